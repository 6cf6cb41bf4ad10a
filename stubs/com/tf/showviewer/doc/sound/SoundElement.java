// Plain stand-in for the presentation host's sound: the index of its media in the document's sound manager.
package com.tf.showviewer.doc.sound;

public class SoundElement {

    public Integer index;

    public SoundElement(Integer index) {
        this.index = index;
    }

    public String toString() {
        return "Sound(" + index + ")";
    }
}
