// Plain stand-in for the animation engine's screen: paints the active scene, hit-tests, zooms and pans.
package com.tf.chameleon.swing;

import com.tf.chameleon.AnimatableNode;
import com.tf.chameleon.Chameleon;
import com.tf.chameleon.Log;
import com.tf.chameleon.Scene;
import com.tf.chameleon.ShowModel;
import com.tf.chameleon.Transformation;
import com.tf.chameleon.Transition;
import com.tf.chameleon.TransitionViewProvider;
import com.tf.chameleon.space.Drawable;
import com.tf.chameleon.space.HitItem;
import com.tf.chameleon.space.HitList;
import com.tf.chameleon.space.Slide;
import com.tf.chameleon.space.Space;
import com.tf.chameleon.space.SpaceModel;
import com.tf.chameleon.space.filter.Filter;
import com.tf.chameleon.space.filter.TransitionFilter;
import com.tf.chameleon.space.impl.AbstractSpace;
import com.tf.chameleon.time.TimeEventType;
import com.tf.chameleon.time.anim.EffectTransition;
import com.tf.chameleon.util.TimeValue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputAdapter;

/**
 * The active scene's slide is scaled to fit the panel and centred on black, then zoomed by any
 * positive factor of the fit (the show's panel keeps it within 0.25 to 8) about the origin, the
 * screen point of the slide's top left corner. A slide is
 * painted as its drawable's paintCached, each child's paintCached (under the effect filter its
 * model holds) and the drawable's paintChildren; a space of the engine paints itself. A scene
 * change is drawn with the transition's forward or backward filter over its duration.
 */
public class ScreenPanel extends JComponent {
    private static final long serialVersionUID = 1L;

    private Chameleon show;
    private double zoom = 1;
    private Point2D origin;
    private DragTracker dragTracker;
    private DragState dragState = new DragState(new Point(), 1);
    private BufferedImage fromImage;
    private TransitionFilter transitionFilter;
    private long transitionStart, transitionLength;
    private Timer transitionTimer;
    private Slide lastPainted;
    private boolean reported;
    private boolean clipped = true;

    private final ChangeListener frameListener = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            if (show.getCurrentSlide() != lastPainted) {
                layoutComponents();
            }
            repaint();
        }
    };

    private final TransitionViewProvider transitionViewProvider = new TransitionViewProvider() {
        public void sceneChanging(Slide from, Slide to, Transformation transformation, boolean forward) {
            startTransition(from, transformation, forward);
        }
    };

    public ScreenPanel(Chameleon show) {
        this.show = show;
        init();
    }

    protected void init() {
        setLayout(null);
        setOpaque(true);
        setBackground(Color.black);
        MouseInputAdapter mouse = new MouseInputAdapter() {
            public void mousePressed(MouseEvent e) {
                dragTracker = new DragTracker(e.getPoint(), getOrigin());
                dragState = new DragState(e.getPoint(), zoom);
                requestFocusInWindow();
            }

            public void mouseReleased(MouseEvent e) {
                final DragTracker ended = dragTracker;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (dragTracker == ended) {
                            dragTracker = null;
                        }
                    }
                });
            }

            public void mouseMoved(MouseEvent e) {
                HitItem item = hitTest(e.getPoint()).find(null);
                Cursor cursor = item != null ? item.getDrawable().getCursor() : null;
                setCursor(cursor != null ? cursor : Cursor.getDefaultCursor());
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                layoutComponents();
            }
        });
        show.addFrameListener(frameListener);
    }

    public void setModel(ShowModel model) {
        if (model instanceof Chameleon && model != show) {
            show.removeFrameListener(frameListener);
            show = (Chameleon) model;
            show.addFrameListener(frameListener);
        }
        repaint();
    }

    /** Drops the components added over the screen. */
    public void resetChildren() {
        removeAll();
        fromImage = null;
        repaint();
    }

    public TransitionViewProvider getTransitionViewProvider() {
        return transitionViewProvider;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        if (zoom > 0) {
            this.zoom = zoom;
            transformChanged();
        }
    }

    /** The screen point of the slide's top left corner. */
    public Point2D getOrigin() {
        if (origin != null) {
            return (Point2D) origin.clone();
        }
        AffineTransform at = transformOf(show.getCurrentSlide());
        return new Point2D.Double(at.getTranslateX(), at.getTranslateY());
    }

    public void setOrigin(double x, double y) {
        origin = new Point2D.Double(x, y);
        transformChanged();
    }

    public void scrollTo(double x, double y) {
        setOrigin(x, y);
    }

    /** Back to the slide fitted and centred. */
    public void fit() {
        zoom = 1;
        origin = null;
        transformChanged();
    }

    /** From slide pixels to screen pixels. */
    protected AffineTransform getTransform() {
        return transformOf(show.getCurrentSlide());
    }

    /** From the pixels of the slide to screen pixels: fitted, zoomed, at the origin or centred. */
    private AffineTransform transformOf(Slide slide) {
        Dimension d = sizeOf(slide);
        double scale = fitScale(d) * zoom;
        AffineTransform at = origin != null ? AffineTransform.getTranslateInstance(origin.getX(), origin.getY())
            : AffineTransform.getTranslateInstance((getWidth() - d.width * scale) / 2, (getHeight() - d.height * scale) / 2);
        at.scale(scale, scale);
        return at;
    }

    /** Called after the transform changed, to place what was added over the screen. */
    protected void layoutComponents() {
    }

    private void transformChanged() {
        layoutComponents();
        repaint();
    }

    /** Whether a slide is drawn only inside its own bounds. */
    public boolean isClipped() {
        return clipped;
    }

    public void setClipped(boolean clipped) {
        this.clipped = clipped;
        repaint();
    }

    public DragTracker getDragTracker() {
        return dragTracker;
    }

    public DragState getDragState() {
        return dragState;
    }

    public void recreateBufferStrategy() {
        repaint();
    }

    public void next() {
        show.postTimingEvent(TimeEventType.NEXT.create(null, TimeValue.valueOf(System.currentTimeMillis())));
    }

    /** To the end scene when one follows the current scene, else the show ends. */
    public void end() {
        int last = show.getSceneCount() - 1;
        Scene scene = last > show.getCurrentSceneIndex() ? show.getScenario().getScene(last) : null;
        show.gotoScene(scene != null && !(scene instanceof AnimatableNode) ? last : -1);
    }

    public void exit() {
        show.gotoScene(-1);
    }

    /** The elements of the shown slide under the screen point, topmost first. */
    public HitList hitTest(Point p) {
        List items = new ArrayList();
        Slide slide = show.getCurrentSlide();
        Drawable view = slide != null ? slide.getView() : null;
        List shapes = view != null ? view.getShapes() : null;
        try {
            Point2D q = getTransform().inverseTransform(p, null);
            Point at = new Point((int) Math.floor(q.getX()), (int) Math.floor(q.getY()));
            for (int i = shapes != null ? shapes.size() - 1 : -1; i >= 0; i--) {
                Object shape = shapes.get(i);
                if (shape instanceof Drawable && ((Drawable) shape).containsPoint(at)) {
                    items.add(new HitItem(slide instanceof Space ? (Space) slide : null, (Drawable) shape));
                }
            }
        } catch (NoninvertibleTransformException e) {
            // nothing is hit on an empty screen
        } catch (RuntimeException e) {
            report(e);
        }
        return new HitList(items);
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        double progress = 1;
        if (fromImage != null) {
            progress = (System.currentTimeMillis() - transitionStart) / (double) transitionLength;
            if (progress >= 1) {
                fromImage = null;
                transitionTimer.stop();
            } else {
                g2.drawImage(fromImage, 0, 0, null);
            }
        }
        Slide slide = show.getCurrentSlide();
        if (fromImage == null) {
            g2.setColor(Color.black);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        if (slide != null) {
            Graphics2D sg = (Graphics2D) g2.create();
            sg.transform(getTransform());
            Dimension d = sizeOf(slide);
            if (fromImage != null && transitionFilter != null) {
                Graphics2D fg = transitionFilter.prepare(sg, new Rectangle2D.Double(0, 0, d.width, d.height), progress);
                paintSlide(fg, slide);
                fg.dispose();
            } else {
                paintSlide(sg, slide);
            }
            sg.dispose();
        }
        g2.dispose();
        if (slide != lastPainted) {
            // text is laid out while painting, so a new slide is painted twice
            lastPainted = slide;
            repaint();
        }
    }

    private void paintSlide(Graphics2D g, Slide slide) {
        Dimension d = sizeOf(slide);
        if (clipped) {
            g.clipRect(0, 0, d.width, d.height);
        }
        if (show.getSettings().getAntialias() == null || show.getSettings().getAntialias().booleanValue()) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        try {
            if (slide instanceof AbstractSpace) {
                ((AbstractSpace) slide).paint(g);
                return;
            }
            Color background = show.getSettings().getBackgroundColor();
            g.setColor(background != null ? background : Color.white);
            g.fillRect(0, 0, d.width, d.height);
            Drawable view = slide.getView();
            if (view == null) {
                return;
            }
            view.paintCached(g);
            List shapes = view.getShapes();
            for (int i = 0; shapes != null && i < shapes.size(); i++) {
                if (shapes.get(i) instanceof Drawable) {
                    paintShape(g, (Drawable) shapes.get(i));
                }
            }
            view.paintChildren(g);
        } catch (RuntimeException e) {
            report(e);
        }
    }

    private void paintShape(Graphics2D g, Drawable shape) {
        Graphics2D sg = g;
        SpaceModel model = shape.getModel();
        float opacity = 1f;
        boolean filtered = model != null && model.getInputFilter() instanceof TransitionFilter && shape.getBounds() != null;
        try {
            if (filtered) {
                // the model keeps the effect's progress where a renderer reads opacity: the filter draws it
                opacity = model.getOpacity();
                double reveal = model.getAnimation() == EffectTransition.OUT ? 1 - opacity : opacity;
                sg = ((TransitionFilter) model.getInputFilter()).prepare(g, shape.getBounds(), reveal);
                model.setOpacity(1f);
            }
            shape.paintCached(sg);
        } catch (RuntimeException e) {
            report(e);
        } finally {
            if (filtered) {
                model.setOpacity(opacity);
            }
            if (sg != g) {
                sg.dispose();
            }
        }
    }

    private void startTransition(Slide from, Transformation transformation, boolean forward) {
        fromImage = null;
        Filter filter = null;
        long length = 0;
        if (transformation instanceof Transition) {
            Transition t = (Transition) transformation;
            filter = forward ? t.getForwardFilter() : t.getBackwardFilter();
            length = t.getDuration() != null ? t.getDuration().toMillis() : 0;
        }
        if (!(filter instanceof TransitionFilter) || length <= 0 || getWidth() <= 0 || getHeight() <= 0 || !isShowing()) {
            return;
        }
        BufferedImage image = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.black);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (from != null) {
            g.transform(transformOf(from));
            paintSlide(g, from);
        }
        g.dispose();
        fromImage = image;
        transitionFilter = (TransitionFilter) filter;
        transitionStart = System.currentTimeMillis();
        transitionLength = length;
        if (transitionTimer == null) {
            transitionTimer = new Timer(1000 / Math.max(1, show.getSettings().getFrameRate()), new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    repaint();
                }
            });
        }
        transitionTimer.start();
    }

    private static Dimension sizeOf(Slide slide) {
        Dimension d = slide != null ? slide.getSize() : null;
        return d != null && d.width > 0 && d.height > 0 ? d : new Dimension(800, 600);
    }

    private double fitScale(Dimension d) {
        return Math.min(getWidth() / (double) d.width, getHeight() / (double) d.height);
    }

    private void report(RuntimeException e) {
        if (!reported) {
            reported = true;
            Log.error("Cannot draw the scene", e);
        }
    }
}
