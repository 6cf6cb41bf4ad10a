// Plain stand-in for the animation engine's scenario: the ordered scenes of a show.
package com.tf.chameleon;

public interface Scenario {
    int getSceneCount();

    Scene getScene(int index);
}
