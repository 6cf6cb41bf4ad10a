// Plain stand-in for the presentation host's shape mappings of a slide in a show.
package com.tf.showviewer.doc;

public class ShapeMappings extends SlideData {
}
