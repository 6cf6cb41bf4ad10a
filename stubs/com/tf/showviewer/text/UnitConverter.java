// Plain stand-in for the presentation host's text unit converter: document units to pixels and back.
package com.tf.showviewer.text;

public interface UnitConverter {

    double scaleToPixels(double documentUnits);

    float toDocumentUnits(float pixels);
}
