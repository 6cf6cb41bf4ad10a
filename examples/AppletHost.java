// Plays the browser's part for the XShow applet (com.tf.xshow.app.AppletViewer): a frame holds the
// applet, its stub gives the page's parameters url, antialias, resolution and speed, and the applet
// is started with init and start and ended with stop and destroy when the frame closes. Run from the
// project's folder:
//     java -cp target/xshow.jar examples/AppletHost.java deck.pptx [antialias resolution speed]

import com.tf.xshow.app.AppletViewer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub {

    private static final String[] PARAMETERS = { "url", "antialias", "resolution", "speed" };

    private final String[] values;

    final AppletViewer applet = new AppletViewer();

    /** The values of the parameters, in the order url, antialias, resolution, speed. */
    public AppletHost(String[] values) {
        this.values = values;
    }

    public static void main(final String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new AppletHost(args).open().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            }
        });
    }

    /** Shows the applet in a frame, as a page would, and starts it. */
    public JFrame open() {
        JFrame frame = new JFrame("XShow applet");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
            }
        });
        applet.setStub(this);
        frame.add(applet);
        frame.setSize(800, 600);
        applet.init();
        applet.start();
        frame.setVisible(true);
        return frame;
    }

    public String getParameter(String name) {
        for (int i = 0; i < PARAMETERS.length && i < values.length; i++) {
            if (PARAMETERS[i].equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    public boolean isActive() {
        return true;
    }

    /** The page is the working folder. */
    public URL getDocumentBase() {
        try {
            return new File(".").getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL getCodeBase() {
        return getDocumentBase();
    }

    /** No page holds other applets. */
    public AppletContext getAppletContext() {
        return null;
    }

    /** The frame sizes the applet. */
    public void appletResize(int width, int height) {
    }
}
