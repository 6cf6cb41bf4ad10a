/*
 * Empty marker type; LoadProgressListener's constructor takes it as an ignored argument, passed as
 * null.
 */
package com.tf.xshow.app;

class AccessMarker2 {
	
}
