package com.tf.xshow.time.media;

import com.tf.showviewer.doc.anim.CTTLMediaNodeVideo;
import com.tf.xshow.time.ContainerTimeNode;

/**
 * The time node of a movie played on the slide.
 */
public class VideoTimeNode extends ShowMediaValue {

    public VideoTimeNode(CTTLMediaNodeVideo node, ContainerTimeNode parent, Long id) {
        super(node, parent, id);
    }
}
