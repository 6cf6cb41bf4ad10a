package com.tf.xshow.time.media;

import com.tf.chameleon.time.media.MediaProvider;
import com.tf.chameleon.util.MediaSource;
import com.tf.showviewer.doc.anim.ShowMediaNode;
import com.tf.xshow.time.BaseTimeNode;
import com.tf.xshow.time.ContainerTimeNode;

/**
 * The value node associated with the display media.
 *
 */
public class ShowMediaValue extends BaseTimeNode implements MediaProvider {

    public ShowMediaValue(ShowMediaNode node, ContainerTimeNode parent, Long id) {
        super(node, parent, id);
    }

    /*
     * (non-Javadoc)
     * @see com.tf.chameleon.time.media.MediaProvider#getMediaType()
     */
    public Object getMediaType() {
        // These casts rely on showNode being the ShowMediaNode passed to the constructor.
        return ((ShowMediaNode) showNode).getMediaType();
    }

    /*
     * (non-Javadoc)
     * @see com.tf.chameleon.time.media.MediaProvider#getMediaSource()
     */
    public MediaSource getMediaSource() {
        // The node's source is wrapped in a MediaSource.
        return new MediaSource(((ShowMediaNode) showNode).getSource());
    }

    /**
     * Returns <code>true</code> if this plays in looping. Otherwise, returns <code>false</code>.
     * @see ShowMediaNode#isLooping()
     */
    public Boolean isLooping() {
        return ((ShowMediaNode) showNode).isLooping();
    }
}
