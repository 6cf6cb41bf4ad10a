/*
 * Drives the sample deck's screen through typed keys, its popup menu and synthetic mouse events,
 * and checks the zoom, the origin and the debug toggles. Each test starts a fresh show and sizes
 * the screen to 800 by 600, which puts the centre at (400, 300). Pan and zoom are checked by
 * reading getOrigin and getZoom before and after each input. The show is disposed after every
 * test.
 */
package com.tf.xshow.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.xshow.Log;
import com.tf.xshow.SampleShow;
import com.tf.xshow.XShow;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Zoom, pan and the debug toggles of the sample deck's screen; the build runs this class with
 * -Dtfo.xshow.experiment=true and -Dtfo.xshow.debug=true.
 */
class ZoomTest {

    private XShow show;
    private ZoomablePanel screen;

    @BeforeEach
    void play() throws Exception {
        show = SampleShow.start();
        screen = show.getScreen();
        // The zoom-about-centre check relies on this size for its centre at (400, 300).
        screen.setSize(800, 600);
    }

    @AfterEach
    void end() {
        show.dispose();
    }

    /** A typed key, whose character the binding hands on as the command. */
    private void type(char c) {
        SampleShow.press(screen, "typed " + c, String.valueOf(c));
    }

    private void mouse(int id, int modifiers, int x, int y) {
        // A button-1 event at time 0 with a click count of 0 that is no popup trigger; only the
        // id, the modifiers and the position vary.
        screen.dispatchEvent(new MouseEvent(screen, id, 0, modifiers, x, y, 0, false, MouseEvent.BUTTON1));
    }

    private Point2D origin() {
        return screen.getOrigin();
    }

    @Test
    void keysAndTheMenuZoomWithinAQuarterAndEightTimesAShiftDragPansAndFitRestores() {
        // Kept to check that '0' later restores the fitted origin as well as the zoom.
        Point2D fitted = origin();
        type('+');
        assertEquals(2.0, screen.getZoom());
        type('=');
        type('+');
        type('+');
        // From 2, the three steps up end at 8, so a step at the top of the range holds at 8.
        assertEquals(8.0, screen.getZoom());
        JMenu zoom = null;
        // Keeps the last popup entry that is a JMenu titled "Zoom".
        for (Component c : screen.getComponentPopupMenu().getComponents()) {
            zoom = c instanceof JMenu && "Zoom".equals(((JMenu) c).getText()) ? (JMenu) c : zoom;
        }
        ((JMenuItem) zoom.getMenuComponent(1)).doClick();
        // The Zoom menu's second item is the 25% preset, the bottom of the range.
        assertEquals("25%", ((JMenuItem) zoom.getMenuComponent(1)).getText());
        assertEquals(0.25, screen.getZoom());
        type('-');
        // A step down at the lowest zoom keeps 0.25.
        assertEquals(0.25, screen.getZoom());
        // A drag with Shift moves the slide with the mouse and is no swipe.
        Point2D before = origin();
        mouse(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, 400, 300);
        mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, 450, 330);
        mouse(MouseEvent.MOUSE_RELEASED, InputEvent.SHIFT_DOWN_MASK, 450, 330);
        // The press at (400, 300) and the drag to (450, 330) move the origin by exactly (50, 30),
        // and the show stays on scene 0.
        assertEquals(new Point2D.Double(before.getX() + 50, before.getY() + 30), origin());
        assertEquals(0, show.getCurrentSceneIndex());
        // A drag with Ctrl zooms by a fiftieth for each pixel upwards.
        mouse(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, 400, 300);
        mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK | InputEvent.CTRL_DOWN_MASK, 400, 250);
        // Dragging 50 pixels up adds 50 fiftieths, which is 1, to 0.25, giving 1.25. The drag is
        // never released.
        assertEquals(1.25, screen.getZoom(), 1e-9);
        type('0');
        assertEquals(1.0, screen.getZoom());
        assertEquals(fitted, origin());
    }

    @Test
    void stepsGoToTheNextPresetAboutTheCentreAndValuesAreClamped() {
        // Out-of-range values are clamped: 10 becomes 8 and 0.1 becomes 0.25.
        screen.setZoom(10);
        assertEquals(8.0, screen.getZoom());
        screen.setZoom(0.1);
        assertEquals(0.25, screen.getZoom());
        type('/');
        assertEquals(1.0, screen.getZoom());
        // Between presets, + goes up to the next one and - down to the one before.
        new ZoomAction(show).actionPerformed(new ActionEvent(screen, 0, "1.5"));
        type('+');
        assertEquals(2.0, screen.getZoom());
        new ZoomAction(show).actionPerformed(new ActionEvent(screen, 0, "1.5"));
        type('_');
        assertEquals(1.0, screen.getZoom());
        // The slide's point at the screen's centre stays there.
        Point2D o = origin();
        type('+');
        Point2D p = origin();
        // The centre stays fixed, so doubling the zoom doubles its distance from the origin. For
        // example, an origin x of 100 is 300 from the centre; at zoom 2 that distance becomes 600,
        // so the origin x becomes -200.
        assertEquals((400 - o.getX()) * 2, 400 - p.getX(), 1e-9);
        assertEquals((300 - o.getY()) * 2, 300 - p.getY(), 1e-9);
        // '*' brings the zoom from 2 back to 1.
        type('*');
        assertEquals(1.0, screen.getZoom());
    }

    @Test
    void debugKeysToggleTheFrameRateAndClipAndDebugLinesAreLogged() {
        // Collects only the level of each published record.
        final List lines = new ArrayList();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                lines.add(record.getLevel());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // The handler is removed in finally, so it does not outlive the test even when an
        // assertion fails.
        Logger.getLogger(Log.class.getName()).addHandler(handler);
        try {
            SampleShow.press(screen, "F", null);
            SampleShow.press(screen, "C", null);
            // With "F", the frame-rate display is added to the screen; with "C", clipping is
            // turned off.
            assertEquals(screen, show.getFPSDisplay().getParent());
            assertFalse(screen.isClipped());
            // Slide 3 moves on by itself: its times are a debug line.
            show.gotoSlide(258);
            // The FINE record must have arrived by the time gotoSlide returns, because nothing is
            // awaited. The seen levels serve as the failure message.
            assertTrue(lines.contains(Level.FINE), lines.toString());
        } finally {
            Logger.getLogger(Log.class.getName()).removeHandler(handler);
        }
    }
}
