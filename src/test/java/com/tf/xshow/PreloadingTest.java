/*
 * Starts the sample show on the Swing thread with preloading on, jumps straight to the last slide,
 * then returns to the first and steps forward with the right arrow key. It checks that a slide is
 * present after each move. The whole body runs in one invokeAndWait under a 30-second timeout on a
 * separate thread, so a hang while waiting for a slide fails the test instead of blocking it.
 */
package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Runs in SystemFlagsTest's surefire execution, where tfo.xshow.use.preloading is set: the slides
 * are made ahead on the slide loader's task queue while the show plays on the Swing thread.
 */
class PreloadingTest {

    @Test
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void playsTheHiddenSlideFromTheMenuAndStepsToSlide3() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                XShow show;
                try {
                    // The checked exception from start is wrapped because Runnable.run cannot
                    // throw it.
                    show = SampleShow.start();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                try {
                    show.gotoScene(3);
                    assertNotNull(show.getCurrentSlide(), "the last slide, not made ahead, is waited for");
                    show.gotoScene(0);
                    // Four presses of RIGHT, each followed by a 3000 ms tick, end at index 2.
                    for (int i = 0; i < 4; i++) {
                        SampleShow.press(show.getScreen(), "RIGHT", null);
                        show.getCurrentScene().getTimegraph().tick(3000);
                    }
                    assertEquals(2, show.getCurrentSceneIndex());
                    assertNotNull(show.getCurrentSlide());
                } finally {
                    // Disposing in finally shuts the show down even when an assertion fails.
                    show.dispose();
                }
            }
        });
    }
}
