// Plain stand-in for the animation engine's show model: what a screen shows.
package com.tf.chameleon;

public interface ShowModel {
}
