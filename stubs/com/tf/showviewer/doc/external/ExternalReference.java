// Plain stand-in for the presentation host's reference to something outside a slide, kept by the document under an index.
package com.tf.showviewer.doc.external;

public class ExternalReference {
}
