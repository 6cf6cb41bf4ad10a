// Plain stand-in for the presentation host's per-slide show data.
package com.tf.showviewer.doc;

public class SlideData {
}
