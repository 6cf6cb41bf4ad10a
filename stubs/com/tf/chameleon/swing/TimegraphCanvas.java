// Plain stand-in for the animation engine's timegraph canvas: lists the running timegraph's nodes.
package com.tf.chameleon.swing;

import com.tf.chameleon.Chameleon;
import com.tf.chameleon.time.TimeElement;
import com.tf.chameleon.time.TimedElement;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** One line per node of the active scene's timegraph: its kind, key and state, indented by depth. */
public class TimegraphCanvas extends JComponent {
    private static final long serialVersionUID = 1L;
    private static final int LINE = 16;

    private final Chameleon show;
    private final ChangeListener repainter = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            revalidate();
            repaint();
        }
    };

    public TimegraphCanvas(Chameleon show) {
        this.show = show;
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        setOpaque(true);
        show.addFrameListener(repainter);
    }

    public void dispose() {
        show.removeFrameListener(repainter);
    }

    private List elements() {
        return show.getCurrentScene() != null ? show.getCurrentScene().getTimegraph().getElements() : Collections.EMPTY_LIST;
    }

    public Dimension getPreferredSize() {
        return new Dimension(480, Math.max(1, elements().size()) * LINE + 8);
    }

    protected void paintComponent(Graphics g) {
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        List elements = elements();
        if (elements.isEmpty()) {
            g.setColor(Color.gray);
            g.drawString("No scene is running.", 8, LINE);
        }
        for (int i = 0; i < elements.size(); i++) {
            TimeElement e = (TimeElement) elements.get(i);
            int depth = 0;
            for (TimeElement p = ((TimedElement) e).getParentElement(); p != null; p = ((TimedElement) p).getParentElement()) {
                depth++;
            }
            g.setColor(e.isRunning() ? new Color(0, 120, 0) : "idle".equals(e.getStateName()) ? Color.gray : Color.black);
            g.drawString(e.toString(), 8 + depth * 16, (i + 1) * LINE);
        }
    }
}
