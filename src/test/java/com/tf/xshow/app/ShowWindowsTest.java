package com.tf.xshow.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.xshow.XShow;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The player's other windows: full screen, the timegraph viewer, and playing again.
 */
class ShowWindowsTest {

    private MainFrame frame;
    private AppController app;

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                app.shutdown();
                if (AppController.getTimegraphFrame(app) != null) {
                    AppController.getTimegraphFrame(app).dispose();
                }
                frame.dispose();
            }
        });
    }

    private void perform(final AppKey key) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                app.getPanel().getActionMap().get(key).actionPerformed(new ActionEvent(frame, 0, null));
            }
        });
    }

    @Test
    void theShowGoesFullScreenAndBackItsTimegraphShowsAndHidesAndPlayRestartsIt() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame = new MainFrame(new String[] { new File(getClass().getResource("/basic.pptx").getPath()).getPath() });
                frame.showWindow();
                app = ((AppAction) ((JComponent) frame.getContentPane().getComponent(0)).getActionMap().get(AppKey.PLAY)).app;
            }
        });
        for (int i = 0; i < 500 && app.getDocument() == null; i++) {
            Thread.sleep(20);
        }
        perform(AppKey.PLAY);
        XShow first = app.getViewer();
        perform(AppKey.FULL_SCREEN);
        Window full = SwingUtilities.getWindowAncestor(app.getPanel());
        assertTrue(app.isDetached());
        assertNotSame(frame, full);
        assertEquals(full.getGraphicsConfiguration().getBounds(), full.getBounds());
        assertTrue(first.getScreen().isShowing());
        perform(AppKey.FULL_SCREEN);
        assertFalse(app.isDetached());
        assertSame(frame, SwingUtilities.getWindowAncestor(app.getPanel()));
        assertFalse(full.isDisplayable());
        perform(AppKey.TIMEGRAPH);
        JFrame timegraph = AppController.getTimegraphFrame(app);
        assertEquals("Timegraph Viewer", timegraph.getTitle());
        assertTrue(timegraph.isShowing());
        JScrollPane scroll = (JScrollPane) timegraph.getContentPane().getComponent(0);
        assertSame(first.getTimegraphCanvas(), scroll.getViewport().getView());
        KeyEvent metaW = new KeyEvent(timegraph, KeyEvent.KEY_PRESSED, 0, InputEvent.META_DOWN_MASK, KeyEvent.VK_W, 'w');
        for (KeyListener listener : timegraph.getKeyListeners()) {
            listener.keyPressed(metaW);
        }
        assertFalse(timegraph.isVisible());
        // Play while a deck is loaded starts it again from slide 1, without the curtain.
        first.gotoNextScene();
        perform(AppKey.PLAY);
        XShow second = app.getViewer();
        assertNotSame(first, second);
        assertEquals(0, second.getCurrentSceneIndex());
        assertTrue(second.getScreen().isShowing());
        assertFalse(AppController.getCurtain(app).isShowing());
        assertSame(second.getTimegraphCanvas(), scroll.getViewport().getView());
    }
}
