/*
 * Drives the sample decks through the show's action map, synthetic mouse events and hand ticks of
 * the current scene's timegraph. It then checks shape state, painted pixels, the cursor, the scene
 * index and the transition filters that a provider records. Each test body runs inside play, on
 * the Swing thread, after the screen is sized to 800 by 600. The show is disposed whether the body
 * returns or throws. The helpers read the shared show and screen fields, so they only work within
 * a play body.
 */
package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.chameleon.Transformation;
import com.tf.chameleon.Transition;
import com.tf.chameleon.TransitionViewProvider;
import com.tf.chameleon.space.Slide;
import com.tf.chameleon.space.filter.StandardFilter;
import com.tf.chameleon.space.filter.StandardVariant;
import com.tf.chameleon.util.ChameleonColor;
import com.tf.xshow.space.SlideAction;
import com.tf.xshow.space.SlideNode;
import com.tf.xshow.space.SlideShape;
import com.tf.xshow.swing.ActionKeys;
import com.tf.xshow.swing.ZoomablePanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Animations, transitions and links of the sample decks, played on the Swing thread (where the
 * engine ticks) with its clock stepped by hand. The screen is 800 x 600 pixels: 10/9 of a point.
 */
class ShowJobsTest {

    /**
     * Both fields are set by play and read by the helpers.
     */
    private XShow show;
    private ZoomablePanel screen;

    private void play(String deck, final Runnable steps) throws Exception {
        show = SampleShow.start(deck);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    screen = show.getScreen();
                    // The size is set before the steps so that pixel coordinates in the tests map
                    // onto slide positions.
                    screen.setSize(800, 600);
                    steps.run();
                } finally {
                    // The finally block disposes even when an assertion throws, so a failing test
                    // does not leave the show running.
                    show.dispose();
                }
            }
        });
    }

    private void key(ActionKeys key, long thenMillis) {
        // The current scene is looked up after the action, so when the action changes the slide,
        // the tick goes to the new slide.
        show.getActionMap().get(key).actionPerformed(new ActionEvent(screen, ActionEvent.ACTION_PERFORMED, null));
        show.getCurrentScene().getTimegraph().tick(thenMillis);
    }

    private void mouse(int id, int x, int y) {
        // The click count is 1 only for clicks and 0 for moves; button 1 is passed either way.
        MouseEvent event = new MouseEvent(screen, id, 0, 0, x, y, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, MouseEvent.BUTTON1);
        screen.dispatchEvent(event);
    }

    private SlideShape shape(int id) {
        return (SlideShape) ((SlideNode) show.getCurrentScene()).getState().resolveTarget(Integer.valueOf(id));
    }

    /** How far the green box has moved right, as a part of the slide's width (9144000 EMU). */
    private double moved() {
        // Measured from the parent's left edge, so a result of 0.25 is a quarter of 9144000, that
        // is 2286000 EMU.
        return (shape(4).getBounds().x - shape(4).getParentShape().getBounds().x) / 9144000.0;
    }

    private double rotation() {
        // The animated value of r is read as a Number, in degrees as the checks for 0, 180 and 360
        // show.
        return ((Number) shape(4).getAnimValue("r").getValue()).doubleValue();
    }

    @Test
    void clicksFadeInSpinMoveAndRecolourAndPreviousStepsBack() throws Exception {
        play("basic.pptx", new Runnable() {
            public void run() {
                // After the first NEXT, shape 3 is still hidden. 250 ms into the second it is
                // showing at about half opacity, and the spin has not begun.
                key(ActionKeys.NEXT, 0);
                assertFalse(shape(3).isEnabled());
                key(ActionKeys.NEXT, 250);
                assertTrue(shape(3).isEnabled());
                assertEquals(0.5, shape(3).getOpacity(), 0.2);
                assertEquals(0.0, rotation(), 1e-9);
                // The two further ticks reach the middle and then the end of the spin, where the
                // rotation is a full 360 and the opacity 1.
                show.getCurrentScene().getTimegraph().tick(1250);
                assertEquals(180, rotation(), 60);
                show.getCurrentScene().getTimegraph().tick(1100);
                assertEquals(360, rotation(), 1e-6);
                assertEquals(1f, shape(3).getOpacity(), 1e-6);
                // The move speeds up and slows down: a quarter of its time covers less than a quarter.
                key(ActionKeys.NEXT, 500);
                // Half a second into the move the box has covered more than 0.5% of the width but
                // less than 0.05, a fifth of the quarter it travels.
                assertTrue(moved() > 0.005 && moved() < 0.25 * 0.2, "moved " + moved());
                show.getCurrentScene().getTimegraph().tick(500);
                // After another 500 ms it is at about half the quarter, 0.125. After 1100 ms more
                // it rests at the full 0.25.
                assertEquals(0.125, moved(), 0.01);
                show.getCurrentScene().getTimegraph().tick(1100);
                assertEquals(0.25, moved(), 1e-3);
                // A click at (400, 478) starts shape 5's change of fill colour to red.
                mouse(MouseEvent.MOUSE_CLICKED, 400, 478);
                show.getCurrentScene().getTimegraph().tick(1100);
                assertEquals(new ChameleonColor(Color.red), shape(5).getAnimValue("fillcolor").getValue());
                // Each PREVIOUS undoes one step: the move back to 0 with the spin kept, then the
                // fade and spin, and the third leaves the show at scene 0.
                key(ActionKeys.PREVIOUS, 0);
                assertEquals(0.0, moved(), 1e-9);
                assertEquals(360, rotation(), 1e-6);
                key(ActionKeys.PREVIOUS, 0);
                assertFalse(shape(3).isEnabled());
                assertEquals(0.0, rotation(), 1e-9);
                key(ActionKeys.PREVIOUS, 0);
                assertEquals(0, show.getCurrentSceneIndex());
            }
        });
    }

    /** The red pixels painted in text.pptx's title box (spid 2). */
    private int redTitlePixels() {
        // Paints the whole screen into an RGB image. It then counts the pixels in the band x 70 to
        // 729, y 70 to 151 whose red is above 200 and whose green and blue are below 80.
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        screen.paint(image.getGraphics());
        int red = 0;
        for (int x = 70; x < 730; x++) {
            for (int y = 70; y < 152; y++) {
                Color c = new Color(image.getRGB(x, y));
                red += (c.getRed() > 200 && c.getGreen() < 80 && c.getBlue() < 80) ? 1 : 0;
            }
        }
        return red;
    }

    @Test
    void titleTextTurnsRedThenBoldAndPreviousTakesTheBoldBack() throws Exception {
        play("text.pptx", new Runnable() {
            public void run() {
                assertEquals(0, redTitlePixels());
                key(ActionKeys.NEXT, 600);
                int plain = redTitlePixels();
                // More than 500 red pixels shows the title turned red. Bold must add at least 20%
                // more, and PREVIOUS must restore the plain count exactly.
                assertTrue(plain > 500, "red pixels " + plain);
                key(ActionKeys.NEXT, 10);
                assertTrue(redTitlePixels() > plain * 1.2, "bold red pixels " + redTitlePixels() + ", plain " + plain);
                key(ActionKeys.PREVIOUS, 0);
                assertEquals(plain, redTitlePixels());
            }
        });
    }

    @Test
    void slidesEnterWithTheirTransitionAndSlide3GoesOnAfterFiveSeconds() throws Exception {
        final List filters = new ArrayList();
        play("basic.pptx", new Runnable() {
            public void run() {
                // Records one entry per scene change: the transition's forward or backward filter
                // by direction, or null when there is no transition. The list index therefore
                // follows the order of the changes.
                show.setTransitionViewProvider(new TransitionViewProvider() {
                    public void sceneChanging(Slide from, Slide to, Transformation transformation, boolean forward) {
                        Transition t = (Transition) transformation;
                        filters.add(t == null ? null : forward ? t.getForwardFilter() : t.getBackwardFilter());
                    }
                });
                key(ActionKeys.NEXT, 3000);
                key(ActionKeys.NEXT, 3000);
                key(ActionKeys.NEXT, 3000);
                // The last step waits 5100 ms and the show is still at index 2; 200 ms more moves
                // it on without a key.
                key(ActionKeys.NEXT, 5100);
                assertEquals(2, show.getCurrentSceneIndex());
                show.getCurrentScene().getTimegraph().tick(200);
                assertEquals(4, show.getCurrentSceneIndex());
                key(ActionKeys.PREVIOUS, 0);
                assertEquals(2, show.getCurrentSceneIndex());
            }
        });
        // Only entries 0, 1 and 3 are checked; entry 3 is a backward filter, so the wipe from the
        // left comes back as a wipe to the right.
        assertEquals(StandardFilter.FADE.create(null), filters.get(0));
        assertEquals(StandardFilter.WIPE.create(StandardVariant.LEFT), filters.get(1));
        assertEquals(StandardFilter.WIPE.create(StandardVariant.RIGHT), filters.get(3));
    }

    @Test
    void buttonsShowAHandAndJumpAndTheLinkedTextBrowses() throws Exception {
        play("basic.pptx", new Runnable() {
            public void run() {
                show.gotoScene(2);
                // Over (222, 228) the cursor becomes a hand, and over an empty spot it returns to
                // the default.
                mouse(MouseEvent.MOUSE_MOVED, 222, 228);
                assertEquals(Cursor.HAND_CURSOR, screen.getCursor().getType());
                mouse(MouseEvent.MOUSE_MOVED, 400, 560);
                assertEquals(Cursor.DEFAULT_CURSOR, screen.getCursor().getType());
                // A hit test at (120, 455) finds the linked text's drawable, whose primary action
                // takes the link target as its title.
                SlideAction link = (SlideAction) screen.hitTest(new Point(120, 455)).find(null).getDrawable().getPrimaryAction();
                assertEquals("http://example.com/", link.getTitle());
                // Clicking (578, 228) goes to index 1. After going back to scene 2, clicking (222,
                // 228) goes to index 0.
                mouse(MouseEvent.MOUSE_CLICKED, 578, 228);
                assertEquals(1, show.getCurrentSceneIndex());
                show.gotoScene(2);
                mouse(MouseEvent.MOUSE_CLICKED, 222, 228);
                assertEquals(0, show.getCurrentSceneIndex());
            }
        });
    }
}
