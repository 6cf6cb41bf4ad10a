package com.tf.xshow;

import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.io.XFileSource;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.ShowFilterFactory;
import com.tf.showviewer.slideshow.xshow.Slideshow;

/**
 * The sample deck (slides 256 to 259, the last one hidden) played as the application plays it.
 */
public final class SampleShow {

    private SampleShow() {
    }

    public static ShowDocument read() throws Exception {
        XFile file = new XFile(SampleShow.class.getResource("/basic.pptx").getPath());
        XFileSource source = XFUtil.openSource(file);
        ShowDocument document = ShowFilterFactory.createFilter(source, file.getName()).readDocument(source);
        source.close();
        return document;
    }

    public static XShow start() throws Exception {
        ShowDocument document = read();
        XShow show = new XShow(new XShowSettings(), new SlideshowScenario(Slideshow.create(document), document.getHeader()));
        show.start();
        return show;
    }
}
