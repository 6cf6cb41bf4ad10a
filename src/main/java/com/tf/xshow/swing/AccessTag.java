package com.tf.xshow.swing;

/**
 * An empty class used only as an extra parameter of the synthetic access
 * constructors.
 *
 */
class AccessTag {
}
