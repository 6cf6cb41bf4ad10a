/*
 * Drives the player window end to end from the test thread, running Swing work through
 * invokeAndWait. start builds a MainFrame from command-line style arguments and takes the
 * controller from the PLAY action in the content pane. Helpers then wait for loading, fire AppKey
 * actions through the controller panel or ActionKeys through the viewer's screen, find components
 * and dialogs, and paint components for pixel checks. The frame and controller fields are shared
 * by every helper, so start must run first. close shuts the controller, any timegraph window and
 * the frame after each test. Waits poll every 20 ms for at most 500 rounds, about ten seconds.
 */
package com.tf.xshow.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.tf.chameleon.space.Slide;
import com.tf.chameleon.Transformation;
import com.tf.chameleon.Transition;
import com.tf.chameleon.TransitionViewProvider;
import com.tf.chameleon.space.filter.StandardVariant;
import com.tf.chameleon.space.filter.TransitionFilter;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.xshow.XShow;
import com.tf.xshow.XShowSettings;
import com.tf.xshow.space.SlideShowView;
import com.tf.xshow.space.SlideView;
import com.tf.xshow.swing.ActionKeys;
import com.tf.xshow.swing.ScrollMenu;
import com.tf.xshow.swing.ZoomablePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The player's window as MainFrame.main builds it, driven through its controller, actions, menus,
 * dialogs and screen events.
 */
class MainFrameTest {

    /**
     * Set by start on the Swing thread; it stays null until a test starts, which close checks
     * before shutting anything down.
     */
    private MainFrame frame;
    /**
     * Read by every helper through app(); it keeps pointing at the first controller even after a
     * test starts a second frame.
     */
    private AppController app;
    /** Where the frame put itself; without a window manager the toolkit may later report 0, 0. */
    private Point placed;

    /**
     * Runs after each test, and is also called directly by a test that restarts the frame within
     * one test. The later run then disposes the newer frame.
     */
    @AfterEach
    void close() throws Exception {
        edt(new Runnable() {
            public void run() {
                if (frame != null) {
                    app().shutdown();
                    // The timegraph window is its own ownerless JFrame, so disposing the main
                    // frame would not dispose it; the null check covers tests that never opened
                    // it.
                    if (AppController.getTimegraphFrame(app()) != null) {
                        AppController.getTimegraphFrame(app()).dispose();
                    }
                    frame.dispose();
                }
            }
        });
    }

    /**
     * Resolves a classpath resource to a file path and passes it through File, so it compares
     * equal to paths the dialogs report as File paths.
     */
    private static String deck(String name) {
        return new File(MainFrameTest.class.getResource("/" + name).getPath()).getPath();
    }

    /**
     * invokeAndWait throws if called on the event dispatch thread itself, so this and every helper
     * built on it must be called from the test thread.
     */
    private static void edt(Runnable work) throws Exception {
        SwingUtilities.invokeAndWait(work);
    }

    /** Lets the Swing thread run what is queued. */
    private static void flush() throws Exception {
        // An empty task returns only after every event queued before it has run.
        edt(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Gives up silently after about ten seconds, so the test's next assertion reports a component
     * that never reached the state.
     */
    private static void waitFor(Component c, boolean showing) throws Exception {
        for (int i = 0; i < 500 && c.isShowing() != showing; i++) {
            Thread.sleep(20);
        }
        flush();
    }

    private void start(final String... args) throws Exception {
        edt(new Runnable() {
            public void run() {
                // The anonymous subclass captures the arguments of every setLocation call, so
                // placed holds the last position the frame chose for itself.
                frame = new MainFrame(args) {
                    public void setLocation(int x, int y) {
                        placed = new Point(x, y);
                        super.setLocation(x, y);
                    }
                };
                frame.showWindow();
                // Taken now: in full screen the panel leaves the frame.
                app = ((AppAction) ((JComponent) frame.getContentPane().getComponent(0)).getActionMap().get(AppKey.PLAY)).app;
            }
        });
    }

    private AppController app() {
        return app;
    }

    private CurtainPanel curtain() {
        return AppController.getCurtain(app());
    }

    /** Waits until a document other than the former one sits behind the play button. */
    private void loaded(Object former) throws Exception {
        // Ends when the document differs from former and the curtain's play button is showing;
        // passing null waits for the first load.
        for (int i = 0; i < 500 && (app().getDocument() == former || !find(curtain(), JButton.class, null).isShowing()); i++) {
            Thread.sleep(20);
        }
        flush();
    }

    /** Starts with the deck and presses PLAY. */
    private XShow play(String name) throws Exception {
        start(deck(name));
        loaded(null);
        // wait true runs PLAY synchronously; the flush after it lets work the action queued finish
        // before the viewer is read.
        perform(AppKey.PLAY, true);
        flush();
        // Returns the viewer the controller holds now; a later PLAY replaces it, so tests keep
        // their own reference.
        return app().getViewer();
    }

    /**
     * Fires the key's action from the controller panel's action map with the frame as source. With
     * wait false it is posted with invokeLater, so the test thread stays free to find and answer a
     * dialog the action keeps open.
     */
    private void perform(final AppKey key, boolean wait) throws Exception {
        Runnable work = new Runnable() {
            public void run() {
                app().getPanel().getActionMap().get(key).actionPerformed(new ActionEvent(frame, 0, null));
            }
        };
        if (wait) {
            edt(work);
        } else {
            SwingUtilities.invokeLater(work);
        }
    }

    /**
     * Unlike perform, this goes through the current viewer's screen action map, so it needs a show
     * that is playing.
     */
    private void act(final ActionKeys key) throws Exception {
        edt(new Runnable() {
            public void run() {
                ZoomablePanel screen = app().getViewer().getScreen();
                screen.getActionMap().get(key).actionPerformed(new ActionEvent(screen, 0, null));
            }
        });
    }

    /**
     * Clicks on the Swing thread, then flushes so events the click queued have run before the test
     * checks state.
     */
    private static void click(final AbstractButton button) throws Exception {
        edt(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        flush();
    }

    /**
     * Depth-first search returning the first component of the type, or null. A non-null text is
     * compared after a cast to AbstractButton, so text is only passed with button types.
     */
    private static Component find(Container c, Class type, String text) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) {
                return k;
            }
            Component found = k instanceof Container ? find((Container) k, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Scans every window for a showing JDialog with this title, retrying up to 500 times at 20 ms,
     * then fails the test with an AssertionError.
     */
    private static JDialog dialog(String title) throws Exception {
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("No dialog " + title);
    }

    /**
     * Paints c into an RGB image of c's current size on the Swing thread; a zero width or height
     * makes the BufferedImage constructor throw.
     */
    private static BufferedImage paint(final JComponent c) throws Exception {
        final BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(new Runnable() {
            public void run() {
                c.paint(image.getGraphics());
                c.paint(image.getGraphics());
            }
        });
        return image;
    }

    @Test
    void startsCentredOnThreeQuartersOfTheScreenWithItsArguments() throws Exception {
        // The arguments after the deck path are read as antialias, frame rate and speed, as the
        // settings assertions below show.
        start(deck("basic.pptx"), "false", "30", "2");
        loaded(null);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        assertEquals("XShow 1.0 alpha", frame.getTitle());
        // Each side is 75% of the screen, truncated: a 1920 x 1080 screen gives 1440 x 810.
        assertEquals(new Dimension((int) (screen.width * 0.75f), (int) (screen.height * 0.75f)), frame.getSize());
        // Centred with integer halves: on that screen 960 - 720 = 240 and 540 - 405 = 135.
        assertEquals(new Point(screen.width / 2 - frame.getWidth() / 2, screen.height / 2 - frame.getHeight() / 2), placed);
        perform(AppKey.PLAY, true);
        XShowSettings settings = (XShowSettings) app().getViewer().getSettings();
        assertEquals(Boolean.FALSE, settings.getAntialias());
        assertEquals(30, settings.getFrameRate());
        assertEquals(2f, settings.getSpeed());
        // Closing here lets the same test start a second frame with no arguments after the deck.
        close();
        // Arguments left out keep their defaults.
        assertEquals(Boolean.TRUE, play("basic.pptx").getSettings().getAntialias());
    }

    @Test
    void opensFromTheUrlDialogAndTheFileChooserBehindARisingProgressBar() throws Exception {
        start(deck("basic.pptx"));
        loaded(null);
        final JProgressBar bar = CurtainPanel.getProgressBar(curtain());
        // Filled by the listener below with one entry per bar change, so the checks can see the
        // whole run of values.
        final List values = new ArrayList();
        bar.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // The bar sits in the loading panel, which shows "Loading..." above it.
                values.add(bar.getParent().isVisible() ? Integer.valueOf(bar.getValue()) : null);
            }
        });
        // Not waited on, because the Open URL dialog is shown while the action is still running.
        perform(AppKey.OPEN_URL, false);
        JDialog ask = dialog("Open URL");
        final JTextField field = (JTextField) find(ask, JTextField.class, null);
        // The URL field starts with the path of the deck already loaded.
        assertEquals(deck("basic.pptx"), new File(field.getText()).getPath());
        field.setText(deck("titled.pptx"));
        // Kept so loaded waits for a different document rather than returning at once.
        Object former = app().getDocument();
        click((AbstractButton) find(ask, JButton.class, "OK"));
        loaded(former);
        assertTrue(app().getDocument().getFilePath().endsWith("titled.pptx"));
        former = app().getDocument();
        // The recorded progress starts at 0, ends at 100, never falls between steps and has more
        // than six entries, so the bar rose in stages.
        assertEquals(0, values.get(0));
        assertEquals(100, values.get(values.size() - 1));
        for (int i = 1; i < values.size(); i++) {
            assertTrue((Integer) values.get(i - 1) <= (Integer) values.get(i), values.toString());
        }
        assertTrue(values.size() > 6, values.toString());
        assertFalse(bar.getParent().isVisible());
        // Slide 1 is shown dimmed behind the play button: its white background reads half grey.
        Rectangle image = curtain().getImageBounds();
        assertEquals(new Color(127, 127, 127), new Color(paint(curtain()).getRGB(image.x + 3, image.y + 3)));
        perform(AppKey.OPEN, false);
        JDialog choose = dialog("Open");
        final JFileChooser chooser = (JFileChooser) find(choose, JFileChooser.class, null);
        // The chooser opens on the file currently loaded.
        assertEquals("titled.pptx", chooser.getSelectedFile().getName());
        // approveSelection on the Swing thread closes the chooser as its Open button would.
        edt(new Runnable() {
            public void run() {
                chooser.setSelectedFile(new File(deck("basic.pptx")));
                chooser.approveSelection();
            }
        });
        loaded(former);
        assertTrue(app().getDocument().getFilePath().endsWith("basic.pptx"));
    }

    @Test
    void unreadableDecksWarnOrOfferAReportAndCloseTheCurtain() throws Exception {
        // No loaded wait here: the deck cannot be read, so a warning dialog appears in place of
        // the play button.
        start(deck("notadeck.pptx"));
        JDialog warning = dialog("Warning");
        String message = (String) ((JOptionPane) find(warning, JOptionPane.class, null)).getMessage();
        assertTrue(message.startsWith("Warning: notadeck.pptx is not a presentation"), message);
        click((AbstractButton) find(warning, JButton.class, "OK"));
        waitFor(warning, false);
        // After the warning, both the progress panel and the play button stay hidden.
        assertFalse(CurtainPanel.getProgressBar(curtain()).getParent().isVisible());
        assertFalse(find(curtain(), JButton.class, null).isVisible());
        // Any other error, such as a missing file, asks to send a report; Yes writes the mail.
        app().openUrl(new File("missing.pptx").getAbsolutePath(), false);
        JDialog report = dialog("Error Report");
        // Where the desktop can send mail, Yes would open a mail client, so the test stops here.
        // Otherwise the mailto link is written to System.err, which is captured below.
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MAIL));
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream former = System.err;
        // Autoflush makes the captured text complete by the time it is read.
        System.setErr(new PrintStream(err, true));
        try {
            click((AbstractButton) find(report, JButton.class, "Yes"));
            waitFor(report, false);
        } finally {
            System.setErr(former);
        }
        // The link carries the report subject, URL-encoded, followed by details that include the
        // exception's class name.
        assertTrue(err.toString().contains("mailto:reports@mail.example?subject=[XShow%20Error%20Report]%20"), err.toString());
        assertTrue(err.toString().contains("java.io.FileNotFoundException"), err.toString());
        assertFalse(CurtainPanel.getProgressBar(curtain()).getParent().isVisible());
    }

    @Test
    void playShowsTheFirstSlideScaledToFit() throws Exception {
        XShow show = play("basic.pptx");
        ZoomablePanel screen = show.getScreen();
        assertTrue(screen.isShowing());
        // Painted offscreen so single pixels can be read at slide coordinates.
        BufferedImage image = paint(screen);
        // The 720 x 540 point slide fills the screen's height or width, centred.
        double scale = Math.min(screen.getWidth() / 720.0, screen.getHeight() / 540.0);
        // Letterbox offsets: an 800 x 500 screen gives scale min(1.111, 0.926) = 0.926, x0 = (800
        // - 666.7) / 2 = 66 and y0 = 0.
        int x0 = (int) ((screen.getWidth() - 720 * scale) / 2), y0 = (int) ((screen.getHeight() - 540 * scale) / 2);
        // The point 20, 20 lies on the slide's white background, outside the box.
        assertEquals(Color.white, new Color(image.getRGB(x0 + (int) (20 * scale), y0 + (int) (20 * scale))));
        // The blue box (160, 220, 400 x 200 points): its fill, its black outline and its text.
        assertEquals(new Color(0x1F4E9A), new Color(image.getRGB(x0 + (int) (500 * scale), y0 + (int) (400 * scale))));
        // A strip 1 pixel wide from 418 to 422 points straddles the box's bottom edge at 220 + 200
        // = 420, and must hold an outline pixel.
        assertTrue(dark(image, x0 + 360 * scale, y0 + 418 * scale, 1, 4 * scale) > 0);
        // More than 20 dark pixels in the box's left part are taken as its text.
        assertTrue(dark(image, x0 + 165 * scale, y0 + 300 * scale, 135 * scale, 40 * scale) > 20);
        // The slide's cached image is painted again when a zoom changes its size.
        final SlideView view = (SlideView) show.getCurrentSlide().getView();
        // The target image is twice the view's size to match the 2x zoom set below.
        final BufferedImage zoomed = new BufferedImage(view.getSize().width * 2, view.getSize().height * 2, BufferedImage.TYPE_INT_RGB);
        edt(new Runnable() {
            public void run() {
                ((SlideShowView) view.getDocumentView()).setZoom(2f);
                view.paintCached(zoomed.getGraphics());
            }
        });
        // A white bottom-right corner shows the repainted cache covers the doubled size.
        assertEquals(Color.white, new Color(zoomed.getRGB(zoomed.getWidth() - 3, zoomed.getHeight() - 3)));
    }

    /**
     * Counts pixels whose red channel is under 60, scanning from the truncated start up to x + w
     * and y + h.
     */
    private static int dark(BufferedImage image, double x, double y, double w, double h) {
        int dark = 0;
        for (int i = (int) x; i < x + w; i++) {
            for (int j = (int) y; j < y + h; j++) {
                dark += new Color(image.getRGB(i, j)).getRed() < 60 ? 1 : 0;
            }
        }
        return dark;
    }

    /**
     * Returns the index-th entry of the screen popup menu's ScrollMenu; the cast assumes the menu
     * holds one.
     */
    private static AbstractButton slideItem(XShow show, int index) {
        return (AbstractButton) ((ScrollMenu) find(show.getScreen().getComponentPopupMenu(), ScrollMenu.class, null))
            .getMenuComponent(index);
    }

    @Test
    void theMenuTheEndsHiddenSlidesAndHistoryChooseTheSceneAndTheEndSceneLeadsToTheCurtain() throws Exception {
        XShow show = play("basic.pptx");
        // PREVIOUS on the first scene leaves it there, and with no jump made yet LAST_VIEWED is
        // disabled.
        act(ActionKeys.PREVIOUS);
        assertEquals(0, show.getCurrentSceneIndex());
        assertFalse(show.getActionMap().get(ActionKeys.LAST_VIEWED).isEnabled());
        // Jumping to scene 2 from the menu gives LAST_VIEWED a place to return to.
        click(slideItem(show, 2));
        assertEquals(2, show.getCurrentSceneIndex());
        assertTrue(show.getActionMap().get(ActionKeys.LAST_VIEWED).isEnabled());
        // LAST_VIEWED swaps between the two latest scenes: 2 to 0, then 0 back to 2.
        act(ActionKeys.LAST_VIEWED);
        assertEquals(0, show.getCurrentSceneIndex());
        act(ActionKeys.LAST_VIEWED);
        assertEquals(2, show.getCurrentSceneIndex());
        // The hidden slide 4 is passed over both ways, but the menu reaches it.
        act(ActionKeys.NEXT);
        assertEquals(4, show.getCurrentSceneIndex());
        act(ActionKeys.PREVIOUS);
        assertEquals(2, show.getCurrentSceneIndex());
        click(slideItem(show, 3));
        assertEquals(3, show.getCurrentSceneIndex());
        act(ActionKeys.PREVIOUS);
        assertEquals(2, show.getCurrentSceneIndex());
        // END goes to scene 4, and NEXT from there closes the viewer and brings the curtain and
        // its play button back.
        act(ActionKeys.END);
        assertEquals(4, show.getCurrentSceneIndex());
        act(ActionKeys.NEXT);
        assertNull(app().getViewer());
        assertTrue(curtain().isShowing());
        assertTrue(find(curtain(), JButton.class, null).isShowing());
    }

    @Test
    void pauseStopsTheClockUntilResumeFromThePopupMenu() throws Exception {
        XShow show = play("basic.pptx");
        JMenuItem pause = (JMenuItem) find(show.getScreen().getComponentPopupMenu(), JMenuItem.class, "Pause");
        // Lets the clock advance before pausing.
        Thread.sleep(100);
        click(pause);
        // The timegraph time read now must stay unchanged while 200 ms pass.
        double paused = show.getCurrentScene().getTimegraph().getTime();
        Thread.sleep(200);
        assertEquals(paused, show.getCurrentScene().getTimegraph().getTime());
        // The same menu item toggles, and its text now reads Resume.
        assertEquals("Resume", pause.getText());
        click(pause);
        Thread.sleep(200);
        assertTrue(show.getCurrentScene().getTimegraph().getTime() > paused);
        assertEquals("Pause", pause.getText());
    }

    @Test
    void thePopupMenuListsTheSlidesByTitleAndMarksTheCurrentOne() throws Exception {
        XShow show = play("titled.pptx");
        JPopupMenu menu = show.getScreen().getComponentPopupMenu();
        StringBuilder items = new StringBuilder();
        for (Component c : menu.getComponents()) {
            items.append(c instanceof JSeparator ? "-" : ((JMenuItem) c).getText()).append("|");
        }
        // Each item's text is joined with '|', with '-' standing for a separator.
        assertEquals("Next|Previous|Last Viewed|-|Go to Slide|-|Pause|End Show|", items.toString());
        final ScrollMenu slides = (ScrollMenu) find(menu, ScrollMenu.class, null);
        assertEquals(2, slides.getMenuComponentCount());
        AbstractButton first = (AbstractButton) slides.getMenuComponent(0), second = (AbstractButton) slides.getMenuComponent(1);
        assertEquals("1 Opening", first.getText());
        // The second item's number is in parentheses, unlike the first's.
        assertEquals("(2) Hidden ending", second.getText());
        // Only the current slide's item is selected; clicking another moves the selection.
        assertTrue(first.isSelected());
        click(second);
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
    }

    @Test
    void aDragOfTwentyPixelsPushesTheSlidesItsWayAndADoubleClickEnds() throws Exception {
        final XShow show = play("basic.pptx");
        final ZoomablePanel screen = show.getScreen();
        // The screen's own provider is kept so the wrapper still draws every transition after
        // recording it.
        final TransitionViewProvider drawn = screen.getTransitionViewProvider();
        final List pushes = new ArrayList();
        // Records the filter variant of each Transition for the direction taken, forward or
        // backward.
        show.setTransitionViewProvider(new TransitionViewProvider() {
            public void sceneChanging(Slide from, Slide to, Transformation t, boolean forward) {
                if (t instanceof Transition) {
                    Transition push = (Transition) t;
                    pushes.add(((TransitionFilter) (forward ? push.getForwardFilter() : push.getBackwardFilter())).getVariant());
                }
                drawn.sceneChanging(from, to, t, forward);
            }
        });
        // Press at x 400 and release at 381: a 19-pixel move changes nothing, while the 20-pixel
        // move below does.
        drag(screen, 400, 381);
        assertEquals(0, show.getCurrentSceneIndex());
        // To the left: the next slide comes in from the right; to the right: the previous one from the left.
        drag(screen, 400, 380);
        assertEquals(1, show.getCurrentSceneIndex());
        drag(screen, 380, 400);
        assertEquals(0, show.getCurrentSceneIndex());
        // Exactly two pushes were recorded, so the 19-pixel drag started no transition.
        assertEquals(Arrays.asList(StandardVariant.RIGHT, StandardVariant.LEFT), pushes);
        // A click with count 2 ends the show and clears the viewer.
        mouse(screen, MouseEvent.MOUSE_CLICKED, 0, 400, 2);
        assertNull(app().getViewer());
    }

    /**
     * Presses with button 1 held at from and releases at to, both at y 300, with no drag events
     * between.
     */
    private static void drag(ZoomablePanel screen, int from, int to) throws Exception {
        mouse(screen, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, from, 1);
        mouse(screen, MouseEvent.MOUSE_RELEASED, 0, to, 0);
    }

    /**
     * Dispatches a synthetic button-1 mouse event at (x, 300) straight to the screen on the Swing
     * thread.
     */
    private static void mouse(final ZoomablePanel screen, final int id, final int modifiers, final int x, final int count)
            throws Exception {
        edt(new Runnable() {
            public void run() {
                screen.dispatchEvent(new MouseEvent(screen, id, System.currentTimeMillis(), modifiers, x, 300, count, false,
                    MouseEvent.BUTTON1));
            }
        });
    }

    @Test
    void theShowGoesFullScreenAndBackItsTimegraphShowsAndHidesAndPlayRestartsIt() throws Exception {
        XShow first = play("basic.pptx");
        // The first press moves the controller panel into another window covering its screen's
        // bounds; the second moves it back into the frame and disposes that window.
        perform(AppKey.FULL_SCREEN, true);
        Window full = SwingUtilities.getWindowAncestor(app().getPanel());
        assertTrue(app().isDetached());
        assertNotSame(frame, full);
        assertEquals(full.getGraphicsConfiguration().getBounds(), full.getBounds());
        assertTrue(first.getScreen().isShowing());
        perform(AppKey.FULL_SCREEN, true);
        assertFalse(app().isDetached());
        assertSame(frame, SwingUtilities.getWindowAncestor(app().getPanel()));
        assertFalse(full.isDisplayable());
        perform(AppKey.TIMEGRAPH, true);
        JFrame timegraph = AppController.getTimegraphFrame(app);
        assertEquals("Timegraph Viewer", timegraph.getTitle());
        assertTrue(timegraph.isShowing());
        JScrollPane scroll = (JScrollPane) timegraph.getContentPane().getComponent(0);
        assertSame(first.getTimegraphCanvas(), scroll.getViewport().getView());
        // Meta+W is fed straight to the timegraph frame's key listeners, which leave the window
        // not visible.
        KeyEvent metaW = new KeyEvent(timegraph, KeyEvent.KEY_PRESSED, 0, InputEvent.META_DOWN_MASK, KeyEvent.VK_W, 'w');
        for (KeyListener listener : timegraph.getKeyListeners()) {
            listener.keyPressed(metaW);
        }
        assertFalse(timegraph.isVisible());
        // Play while a deck is loaded starts it again from slide 1, without the curtain.
        first.gotoNextScene();
        perform(AppKey.PLAY, true);
        XShow second = app().getViewer();
        assertNotSame(first, second);
        assertEquals(0, second.getCurrentSceneIndex());
        assertTrue(second.getScreen().isShowing());
        assertFalse(curtain().isShowing());
        // The timegraph scroll pane is kept and now shows the new viewer's canvas.
        assertSame(second.getTimegraphCanvas(), scroll.getViewport().getView());
    }

    @Test
    void theReadersEventsSpreadTheProgressOverTheSlides() throws Exception {
        // Runs without a frame: the task and both listeners are built directly.
        LoadTask task = new LoadTask("deck.pptx");
        final List values = new ArrayList();
        task.setProgressListener(new CurtainProgressListener(null, null) {
            public void progressChanged(com.tf.showviewer.action.ProgressEvent e) {
                // Progress is rounded to two decimals before it is collected.
                values.add(Float.valueOf(Math.round(e.getProgress() * 100) / 100f));
            }
        });
        LoadProgressListener reader = new LoadProgressListener(task, null);
        // Traced from the expected list: types 0 to 2 give 0.3, 0.4 and 0.5. Type 3 with second
        // and third values i and n gives 0.6 + 0.4 × (i + 1) / n, so (1, 4) gives 0.8 and (3, 4)
        // gives 1. With n of 0 it stays at 0.6, and type 9 gives 0.2.
        int[][] events = { { 0, -1, 0 }, { 1, -1, 0 }, { 2, -1, 0 }, { 3, 0, 4 }, { 3, 1, 4 }, { 3, 3, 4 }, { 3, 0, 0 }, { 9, 0, 0 } };
        for (int[] e : events) {
            reader.readEnded(new FilterEvent(this, e[0], e[1], e[2]));
        }
        flush();
        // Types 0 to 2 step by a tenth; slides share the rest; unknown types report the start.
        assertEquals(Arrays.asList(0.3f, 0.4f, 0.5f, 0.7f, 0.8f, 1f, 0.6f, 0.2f), values);
    }
}
