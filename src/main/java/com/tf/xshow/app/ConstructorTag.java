package com.tf.xshow.app;

/**
 * Marker parameter type for package-private constructors that delegate
 * to private ones.
 */
class ConstructorTag {

}
