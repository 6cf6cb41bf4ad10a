package com.tf.xshow.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.xshow.SampleShow;
import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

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

    private void press(String key) {
        Object actionKey = screen.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(key));
        screen.getActionMap().get(actionKey).actionPerformed(new ActionEvent(screen, ActionEvent.ACTION_PERFORMED, null));
    }

    private boolean mouse(int id, int modifiers, int x, int clickCount) {
        MouseEvent event = new MouseEvent(screen, id, 0, modifiers, x, 590, clickCount, false, MouseEvent.BUTTON1);
        return MouseActionMap.createDefault().dispatch(event, screen, screen.getActionMap());
    }

    @Test
    void keysStepThroughTheShowAndEndIt() {
        press("PAGE_DOWN");
        assertEquals(1, show.getCurrentSceneIndex());
        press("BACK_SPACE");
        assertEquals(0, show.getCurrentSceneIndex());
        // Escape shows the end scene, which follows the hidden last slide.
        press("ESCAPE");
        assertEquals(4, show.getCurrentSceneIndex());
        press("N");
        assertEquals(-1, show.getCurrentSceneIndex());
    }

    @Test
    void clicksGoOnSwipesNavigateAndADoubleClickEnds() {
        // A click on no shape goes on to the next slide.
        assertTrue(mouse(MouseEvent.MOUSE_CLICKED, 0, 10, 1));
        assertEquals(1, show.getCurrentSceneIndex());
        // A drag of 20 pixels or more to the left goes on, to the right goes back.
        screen.dispatchEvent(new MouseEvent(screen, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 400, 590, 1, false, MouseEvent.BUTTON1));
        assertTrue(mouse(MouseEvent.MOUSE_RELEASED, 0, 370, 0));
        assertEquals(2, show.getCurrentSceneIndex());
        screen.dispatchEvent(new MouseEvent(screen, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 400, 590, 1, false, MouseEvent.BUTTON1));
        assertTrue(mouse(MouseEvent.MOUSE_RELEASED, 0, 430, 1));
        assertEquals(1, show.getCurrentSceneIndex());
        assertTrue(mouse(MouseEvent.MOUSE_CLICKED, 0, 10, 2));
        assertEquals(-1, show.getCurrentSceneIndex());
    }

    @Test
    void pauseSwitchesItsNameAndTogglesSwitchTheScreen() {
        ShowActionMap actions = show.getActionMap();
        actions.get(ActionKeys.PLAY_PAUSE).actionPerformed(null);
        assertTrue(show.isPaused());
        assertEquals("Resume", actions.get(ActionKeys.PLAY_PAUSE).getValue(javax.swing.Action.NAME));
        new ToggleClipAction(show).actionPerformed(null);
        assertEquals(false, screen.isClipped());
        new ToggleFPSAction(show).actionPerformed(null);
        assertEquals(screen, show.getFPSDisplay().getParent());
    }
}
