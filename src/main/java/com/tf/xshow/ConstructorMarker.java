/*
 * Empty type that selects the package-visible command constructors.
 */
package com.tf.xshow;

class ConstructorMarker {
}
