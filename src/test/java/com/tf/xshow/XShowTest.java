/*
 * Embeds the show's screen in a plain panel, starts it and paints one frame to check that slide 1
 * fills the panel. It then jumps by slide id, ends and disposes. An unknown id leaves the scene
 * index unchanged, end sets it to -1, and after dispose the show is no longer running.
 */
package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.slideshow.xshow.SlideShowContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * Another program's panel plays a deck it read itself, through the public constructors and calls.
 */
class XShowTest {

    @Test
    void aPanelOfAnotherProgramPlaysTheDeckGoesToASlideAndEnds() throws Exception {
        ShowDocument document = SampleShow.read();
        XShow show = new XShow(document, new SlideShowContext(document));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(show.getScreen());
        panel.setSize(800, 600);
        // Under BorderLayout, laying out gives the screen the panel's 800 by 600 size, which the
        // paint below needs.
        panel.doLayout();
        show.start();
        assertSame(panel, show.getScreen().getParent());
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        show.getScreen().paint(image.getGraphics());
        // Slide 1 fills the panel: its blue box at (160, 220, 400 x 200) of 720 x 540 points.
        assertEquals(new Color(0x1F4E9A), new Color(image.getRGB(400, 356)));
        // Id 258 is the slide at index 2. Id 999 matches no slide, so the index stays at 2.
        show.gotoSlide(258);
        assertEquals(2, show.getCurrentSceneIndex());
        show.gotoSlide(999);
        assertEquals(2, show.getCurrentSceneIndex());
        show.end();
        assertEquals(-1, show.getCurrentSceneIndex());
        show.dispose();
        assertFalse(show.isRunning());
    }
}
