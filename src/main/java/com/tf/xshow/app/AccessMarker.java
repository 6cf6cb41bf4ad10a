/*
 * Empty marker type; two listener constructors take it as an ignored argument, passed as null.
 */
package com.tf.xshow.app;

class AccessMarker {
	
}
