// Plain stand-in for the animation engine's media agent: whoever plays a show's media.
package com.tf.chameleon;

public interface MediaAgent {
}
