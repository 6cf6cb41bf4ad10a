// Plain stand-in for the presentation host's view context: what a view of the document needs.
package com.tf.showviewer;

import com.tf.showviewer.doc.ShowDocument;

public interface ShowViewContext {

    ShowDocument getShowDocument();

    int getDpi();
}
