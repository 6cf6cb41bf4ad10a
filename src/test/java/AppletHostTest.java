/*
 * Starts the example's applet host on the sample deck, waits for its button to show, then presses
 * play through the root pane's action map. It reads the show's settings back through the screen's
 * next action to check that the antialias, frame rate and speed parameters arrived. Closing the
 * frame is expected to detach the screen and make the frame undisplayable.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.xshow.XShowSettings;
import com.tf.xshow.app.AppKey;
import com.tf.xshow.swing.ActionKeys;
import com.tf.xshow.swing.XShowAction;
import com.tf.xshow.swing.ZoomablePanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The applet in its example's page: examples/AppletHost.java.
 */
class AppletHostTest {

    /**
     * Searches depth first and returns the first component of the type, testing each child before
     * descending into it. It returns null when nothing matches, so callers must handle null.
     */
    private static Component find(Container c, Class type) {
        for (Component k : c.getComponents()) {
            Component found = type.isInstance(k) ? k : k instanceof Container ? find((Container) k, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void theStubsParametersReachTheAppletWhoseDeckPlaysInTheFrameUntilItCloses() throws Exception {
        // Going through File turns the resource URL's path into a platform file path for the
        // host's first argument.
        String deck = new File(AppletHostTest.class.getResource("/basic.pptx").getPath()).getPath();
        // Arguments are positional: the deck, then the values checked below as antialias false,
        // frame rate 30 and speed 2.
        final AppletHost host = new AppletHost(new String[] { deck, "false", "30", "2" });
        // With only the deck given, the speed parameter is absent rather than defaulted.
        assertNull(new AppletHost(new String[] { deck }).getParameter("speed"));
        // A one-element array lets the anonymous runnable hand back the frame it opens on the
        // Swing thread.
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame[0] = host.open();
            }
        });
        final JComponent root = (JComponent) host.applet.getContentPane().getComponent(0);
        // Polls up to 500 times at 20 ms, about ten seconds, until a button exists and is showing;
        // past the limit the loop just ends and the later assertions fail.
        for (int i = 0; i < 500 && (find(root, JButton.class) == null || !find(root, JButton.class).isShowing()); i++) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                root.getActionMap().get(AppKey.PLAY).actionPerformed(new ActionEvent(root, 0, null));
            }
        });
        ZoomablePanel screen = (ZoomablePanel) find(root, ZoomablePanel.class);
        assertTrue(screen.isShowing());
        XShowSettings settings = (XShowSettings) ((XShowAction) screen.getActionMap().get(ActionKeys.NEXT)).getShow().getSettings();
        assertEquals(Boolean.FALSE, settings.getAntialias());
        assertEquals(30, settings.getFrameRate());
        assertEquals(2f, settings.getSpeed());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The closing event goes through the frame's own window handling, as a user's
                // close would.
                frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING));
            }
        });
        // Destroy closed the show.
        assertNull(screen.getParent());
        assertFalse(frame[0].isDisplayable());
    }
}
