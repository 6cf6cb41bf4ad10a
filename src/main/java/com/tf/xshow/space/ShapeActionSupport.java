package com.tf.xshow.space;

import com.tf.chameleon.space.SpaceModel;
import com.tf.chameleon.space.SpaceNode;
import com.tf.chameleon.space.action.ShapeAction;
import com.tf.chameleon.space.action.SpaceAction;
import com.tf.drawing.ShapeEvent;
import com.tf.drawing.ShapeView;
import com.tf.xshow.XShowUtils;
import com.tf.xshow.space.text.TextRootSpaceView;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * The links of a slide shape view: the click (primary) and hover (secondary) actions, the hand
 * cursor over a shape with a link or linked text, and the images the view caches.
 */
public class ShapeActionSupport {

    private final LockableView view;

    public ShapeActionSupport(LockableView view) {
        this.view = view;
    }

    public Cursor getCursor() {
        SpaceModel model = view.getModel();
        boolean linked = model.isActive() || getPrimaryAction() != null;
        return Cursor.getPredefinedCursor(linked ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR);
    }

    /**
     * The shape's click link, else the link of the first linked run of its text.
     */
    public ShapeAction getPrimaryAction() {
        SpaceAction action = XShowUtils.getForwardAction(view.getModel());
        Object textView = ((ShapeView) view).getTextView();
        if (action == null && textView instanceof TextRootSpaceView) {
            List nodes = ((TextRootSpaceView) textView).getLinkNodes();
            for (int i = 0; action == null && i < nodes.size(); i++) {
                action = XShowUtils.getForwardAction((SpaceNode) nodes.get(i));
            }
        }
        // Links are SlideActions, which are shape actions.
        return (ShapeAction) action;
    }

    public ShapeAction getSecondaryAction() {
        return (ShapeAction) XShowUtils.getBackwardAction(view.getModel());
    }

    /**
     * A show draws no selection handles; the shape itself is painted by paintCached.
     */
    public void paint(Graphics g) {
    }

    /**
     * An image of the shape as large as its bounds.
     */
    public Image createImage() {
        Rectangle r = view.getBounds();
        return paintImage(new BufferedImage(Math.max(1, r.width), Math.max(1, r.height),
                BufferedImage.TYPE_INT_ARGB), r);
    }

    /**
     * Like createImage, in an image made for the device of the graphics.
     */
    public Image renderImage(Graphics g) {
        Rectangle r = view.getBounds();
        return paintImage(((Graphics2D) g).getDeviceConfiguration().createCompatibleImage(
                Math.max(1, r.width), Math.max(1, r.height), Transparency.TRANSLUCENT), r);
    }

    private Image paintImage(Image image, Rectangle r) {
        Graphics g = image.getGraphics();
        g.translate(-r.x, -r.y);
        view.paintCached(g);
        g.dispose();
        return image;
    }

    /**
     * Runs the primary action. A shape event carries no show: the show itself runs the action of a
     * clicked shape with it.
     */
    public void fire() {
        ShapeAction action = getPrimaryAction();
        if (action != null) {
            action.run(null);
        }
    }

    public static boolean isTrigger(ShapeEvent e) {
        return e.getID() == MouseEvent.MOUSE_CLICKED;
    }

    public String describe() {
        return view.getClass().getSimpleName() + "[" + view.getModel() + "]";
    }
}
