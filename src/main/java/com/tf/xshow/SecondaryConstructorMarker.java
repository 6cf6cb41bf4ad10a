/*
 * Empty type that selects the listener's package-visible constructor.
 */
package com.tf.xshow;

class SecondaryConstructorMarker {}
