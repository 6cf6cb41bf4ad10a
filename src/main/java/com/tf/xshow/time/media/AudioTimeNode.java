package com.tf.xshow.time.media;

import com.tf.showviewer.doc.anim.CTTLMediaNodeAudio;
import com.tf.xshow.time.ContainerTimeNode;

/**
 * The time node of a sound played on the slide.
 */
public class AudioTimeNode extends ShowMediaValue {

    public AudioTimeNode(CTTLMediaNodeAudio node, ContainerTimeNode parent, Long id) {
        super(node, parent, id);
    }
}
