package com.tf.xshow;

import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.io.XFileSource;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.ShowFilterFactory;
import com.tf.showviewer.slideshow.xshow.Slideshow;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * The sample deck (slides 256 to 259, the last one hidden) played as the application plays it,
 * and its screen's keys pressed.
 */
public final class SampleShow {

    private SampleShow() {
    }

    public static ShowDocument read() throws Exception {
        return read("basic.pptx");
    }

    /** A deck of the test resources, read as the application reads it. */
    public static ShowDocument read(String deck) throws Exception {
        XFile file = new XFile(SampleShow.class.getResource("/" + deck).getPath());
        XFileSource source = XFUtil.openSource(file);
        ShowDocument document = ShowFilterFactory.createFilter(source, file.getName()).readDocument(source);
        source.close();
        // As the application's load does: linked media resolve against the deck's folder.
        document.setFilePath(file.getAbsolutePath());
        return document;
    }

    public static XShow start() throws Exception {
        return start("basic.pptx");
    }

    /** The deck of the test resources, started as the application starts it. */
    public static XShow start(String deck) throws Exception {
        ShowDocument document = read(deck);
        XShow show = new XShow(new XShowSettings(), new SlideshowScenario(Slideshow.create(document), document.getHeader()));
        show.start();
        return show;
    }

    /** Performs the action that the screen binds to the key stroke, with the command it hands on. */
    public static void press(JComponent screen, String keyStroke, String command) {
        Object key = screen.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(keyStroke));
        screen.getActionMap().get(key).actionPerformed(new ActionEvent(screen, ActionEvent.ACTION_PERFORMED, command));
    }
}
