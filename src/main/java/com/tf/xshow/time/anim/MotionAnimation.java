/*
 * Exposes a motion animation: its kind is fixed as "location.relative", and its path is parsed
 * from the document's path string into a GeneralPath.
 */
package com.tf.xshow.time.anim;

import com.tf.chameleon.time.anim.MotionBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateMotionBehavior;
import com.tf.showviewer.util.PathParser;
import com.tf.xshow.Log;
import com.tf.xshow.time.ContainerTimeNode;

import java.awt.geom.GeneralPath;

/**
 * Represents an motion animation node (no children).
 */
public class MotionAnimation extends AnimationBehavior implements MotionBehavior {

    public MotionAnimation(CTTLAnimateMotionBehavior animateMotionBehavior,
                           ContainerTimeNode parent,
                           Long id) {
        super(animateMotionBehavior, parent, id);
    }

    @Override
    public Object getKind() {
        // This kind never contains "fill", so the base class never drops the target of a motion
        // animation.
        return "location.relative";
    }

    public GeneralPath getPath() {
        String pathString = ((CTTLAnimateMotionBehavior)showNode).getPath();
        GeneralPath generalPath = null;
        try {
            // Any exception thrown while parsing is logged and yields null, so callers must handle
            // a null path.
            generalPath = PathParser.parse(pathString);
        } catch (Exception e) {
            Log.logError("Unable to parse the following path: " + pathString, e);
        }
        return generalPath;
    }
}
