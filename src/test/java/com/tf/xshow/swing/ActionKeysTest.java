/*
 * Starts the sample deck on an 800 x 600 screen before each test and disposes it afterwards. Named
 * key presses go through SampleShow.press and a click through MouseActionMap's default map, and
 * the scene index is checked after each.
 */
package com.tf.xshow.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.xshow.SampleShow;
import com.tf.xshow.XShow;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Keys and mouse gestures on the screen of the sample deck, through the screen's own maps.
 */
class ActionKeysTest {

    private XShow show;
    private ZoomablePanel screen;

    @BeforeEach
    void play() throws Exception {
        show = SampleShow.start();
        screen = show.getScreen();
        screen.setSize(800, 600);
    }

    @AfterEach
    void end() {
        show.dispose();
    }

    @Test
    void keysStepThroughTheShowAndEndIt() {
        // PAGE_DOWN steps one scene forward and BACK_SPACE one back.
        SampleShow.press(screen, "PAGE_DOWN", null);
        assertEquals(1, show.getCurrentSceneIndex());
        SampleShow.press(screen, "BACK_SPACE", null);
        assertEquals(0, show.getCurrentSceneIndex());
        // Escape shows the end scene, which follows the hidden last slide.
        SampleShow.press(screen, "ESCAPE", null);
        assertEquals(4, show.getCurrentSceneIndex());
        SampleShow.press(screen, "N", null);
        // N on the end scene ends the show, and the index becomes -1.
        assertEquals(-1, show.getCurrentSceneIndex());
    }

    @Test
    void aClickOnNoShapeGoesOn() {
        // A single click at (10, 590), near the bottom-left corner of the 800 x 600 screen.
        MouseEvent click = new MouseEvent(screen, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 590, 1, false, MouseEvent.BUTTON1);
        // dispatch returns true when the default map handled the click.
        assertTrue(MouseActionMap.createDefault().dispatch(click, screen, screen.getActionMap()));
        assertEquals(1, show.getCurrentSceneIndex());
    }
}
