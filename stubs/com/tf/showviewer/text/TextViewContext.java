// Plain stand-in for the presentation host's text view context.
package com.tf.showviewer.text;

public interface TextViewContext {

    float pointsToPixels(float points);
}
