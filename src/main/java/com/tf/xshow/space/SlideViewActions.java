package com.tf.xshow.space;

import com.tf.chameleon.space.action.SpaceAction;

import java.awt.Cursor;
import java.awt.Graphics;

/**
 * The cursor, actions and handles of a slide view. A slide has no link of its own (clicks on it
 * go on to the show), and its handles are those of its shapes.
 */
public class SlideViewActions {

    private final SlideView view;

    private String description;

    public SlideViewActions(SlideView view) {
        this.view = view;
    }

    public Cursor getCursor() {
        return Cursor.getDefaultCursor();
    }

    public SpaceAction getPrimaryAction() {
        return null;
    }

    public SpaceAction getSecondaryAction() {
        return null;
    }

    public void paintHandles(Graphics g) {
        view.paintChildren(g);
    }

    /**
     * Called on every change of the node; with no link to rebuild, only the description is made
     * again.
     */
    public void update() {
        description = null;
    }

    public String describe() {
        if (description == null) {
            SlideNode node = (SlideNode) view.getSpace();
            description = "SlideView[" + node.getNodeKey() + ", " + node.getShapeList().size() + " shapes]";
        }
        return description;
    }
}
