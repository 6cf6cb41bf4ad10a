/*
 * Plays the media and video test decks and checks their players: a tone starting with its slide, a
 * movie placed over its shape and removed when the slide ends, and text commands routed to a
 * sound's players. It also drives one player entry through a proxy player whose state the test
 * sets by hand. The show field is shared by the tests and disposed on the Swing thread after each
 * one; a test that leaves it null skips that. Waiting polls a one-element holder that is refreshed
 * on the Swing thread, so Swing state is never read from the test thread.
 */
package com.tf.xshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.chameleon.AnimatableNode;
import com.tf.chameleon.time.MediaTimeElement;
import com.tf.xshow.swing.ZoomablePanel;

import java.awt.Component;
import java.awt.Rectangle;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.media.Controller;
import javax.media.Player;
import javax.media.Time;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Sounds and movies of the test decks played through the media framework, and the commands that
 * reach their players.
 */
class MediaTest {

    /**
     * Set by each test that starts a show, so the after-each step can dispose it.
     */
    private XShow show;

    @AfterEach
    void end() throws Exception {
        if (show != null) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    show.dispose();
                }
            });
        }
    }

    /** Waits, letting the Swing thread run, until the condition holds. */
    private static void await(final Object[] holds, Runnable check) throws Exception {
        // Runs up to 250 rounds of 20 ms, about five seconds, and each round runs the check on the
        // Swing thread after the work already queued there. The assertion after the loop fails if
        // the holder never became true.
        for (int i = 0; i < 250 && !Boolean.TRUE.equals(holds[0]); i++) {
            Thread.sleep(20);
            SwingUtilities.invokeAndWait(check);
        }
        assertEquals(Boolean.TRUE, holds[0]);
    }

    private PlayerEntry soundPlayer() {
        // Takes the first entry of the manager's player map in iteration order, which is the
        // sound's entry when the slide has one media item. It returns null while the map is still
        // empty.
        Iterator entries = PlayerManager.accessPlayers((PlayerManager) show.getMediaAgent()).values().iterator();
        return entries.hasNext() ? (PlayerEntry) entries.next() : null;
    }

    private void started() throws Exception {
        final Object[] holds = new Object[1];
        await(holds, new Runnable() {
            public void run() {
                // soundPlayer is called twice, and the null check guards the second call.
                holds[0] = Boolean.valueOf(soundPlayer() != null && soundPlayer().isStarted());
            }
        });
    }

    @Test
    void theToneStartsWithItsSlide() throws Exception {
        show = SampleShow.start("media.pptx");
        // Without a sound device the player starts all the same, silently.
        started();
    }

    @Test
    void aMovieShowsOverItsShapeUntilTheSlideEnds() throws Exception {
        show = SampleShow.start("video.pptx");
        final ZoomablePanel screen = show.getScreen();
        screen.setSize(800, 600);
        final Object[] holds = new Object[1];
        await(holds, new Runnable() {
            public void run() {
                // Waits until the screen holds exactly one child that is not the spinner, which
                // means the movie's own component has replaced it.
                holds[0] = Boolean.valueOf(screen.getComponentCount() == 1 && !(screen.getComponent(0) instanceof LoadingSpinner));
            }
        });
        // The frame fills the middle ninth of the slide.
        Rectangle video = screen.getComponent(0).getBounds();
        // On the 800 by 600 screen the centre is (400, 300) and a third of the width is 266, each
        // checked to within one pixel.
        assertEquals(400, video.getCenterX(), 1);
        assertEquals(300, video.getCenterY(), 1);
        assertEquals(800 / 3, video.width, 1);
        // An entry made while its frame was elsewhere takes the frame's bounds when they are updated.
        final PlayerManager players = (PlayerManager) show.getMediaAgent();
        // The first key of the player map is the movie's target, used below to replace its entry.
        final Object target = PlayerManager.accessPlayers(players).keySet().iterator().next();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Player player = PlayerManager.accessEntry(players, target).getPlayer();
                // The new entry reuses the same player but carries bounds of 8 by 6, so only
                // updateBounds can bring back the frame's real rectangle.
                PlayerManager.accessPlayers(players).put(target, new PlayerEntry(player, new Rectangle(0, 0, 8, 6)));
                players.updateBounds();
                players.play(target);
            }
        });
        // Matching the rectangle measured earlier shows that updateBounds replaced the 8 by 6
        // bounds with the frame's own.
        assertEquals(video, screen.getComponent(0).getBounds());
        // Cleared so the next wait starts from false and not from the true left by the first wait.
        holds[0] = null;
        show.gotoNextScene();
        await(holds, new Runnable() {
            public void run() {
                holds[0] = Boolean.valueOf(screen.getComponentCount() == 0);
            }
        });
    }

    @Test
    void commandsAreParsedIntoANameAndArgumentsAndReachTheTargetsPlayers() throws Exception {
        show = SampleShow.start("media.pptx");
        started();
        MediaTimeElement sound = null;
        // The loop has no hasNext check and relies on the slide's timegraph holding a media
        // element; without one, next throws.
        for (Iterator it = show.getCurrentScene().getTimegraph().getElements().iterator(); sound == null;) {
            Object element = it.next();
            sound = element instanceof MediaTimeElement ? (MediaTimeElement) element : null;
        }
        // The sound's shape, as the slide's commands name it, and the sound itself both reach it.
        Object shape = ((AnimatableNode) show.getCurrentScene()).getState().resolveTarget(Integer.valueOf(2));
        CommandInterpreter commands = (CommandInterpreter) show.getCommandInterpreter();
        // Pauses by the shape, plays from the sound's own target and toggles pause again with
        // empty parentheses. After these three commands the volume is 0.25 and the sound is not
        // running.
        commands.execute("togglePause", shape);
        commands.execute("playFrom(0.25,1)", sound.getTarget());
        commands.execute("togglePause()", shape);
        // Running an empty runnable and waiting for it lets the work the commands queued on the
        // Swing thread finish before the assertions.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(0.25, sound.getVolume());
        assertFalse(sound.isRunning());
        // Without a name, or with an unknown one, nothing is done.
        commands.execute("(0.5)", shape);
        commands.execute("stop", shape);
        commands.execute("togglePause)", shape);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(0.25, sound.getVolume());
        assertFalse(sound.isRunning());
    }

    /** A player of the framework in the given state, at the end of its one second, noting its calls. */
    private static Player player(final int[] state, final Component video, final List calls) {
        // Answers the state, the visual component and, for both media time and duration, one
        // second. Every other call returns null and is recorded by name plus the seconds of its
        // first argument, so a seek to zero shows as setMediaTime0.0. Any recorded call with
        // arguments must take a Time first, or the cast fails.
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] { Player.class }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                if ("getState".equals(name)) {
                    return Integer.valueOf(state[0]);
                } else if ("getVisualComponent".equals(name)) {
                    return video;
                } else if ("getMediaTime".equals(name) || "getDuration".equals(name)) {
                    return new Time(1.0);
                }
                calls.add(name + (args != null ? String.valueOf(((Time) args[0]).getSeconds()) : ""));
                return null;
            }
        });
    }

    @Test
    void anEntryShowsItsSpinnerWhileRealizingThenItsVideoInItsBoundsRewoundAtTheEnd() throws Exception {
        show = SampleShow.start();
        ZoomablePanel screen = show.getScreen();
        screen.setSize(960, 720);
        // An array, so the test can change the state the proxy reports between calls.
        int[] state = { Controller.Realizing };
        JLabel video = new JLabel();
        List calls = new ArrayList();
        PlayerEntry entry = new PlayerEntry(player(state, video, calls), new Rectangle(96, 48, 192, 96));
        entry.attach(screen);
        // While the player is realizing, play only places the spinner in the entry's bounds and
        // makes no call on the player.
        entry.play(screen);
        assertFalse(entry.isRealized());
        assertTrue(screen.getComponent(0) instanceof LoadingSpinner);
        assertEquals(new Rectangle(96, 48, 192, 96), screen.getComponent(0).getBounds());
        assertTrue(calls.isEmpty());
        state[0] = Controller.Realized;
        // Once realized, play swaps the spinner for the video component in the same bounds, seeks
        // to zero and starts.
        entry.play(screen);
        assertEquals(1, screen.getComponentCount());
        assertSame(video, screen.getComponent(0));
        assertEquals(new Rectangle(96, 48, 192, 96), video.getBounds());
        assertEquals("[setMediaTime0.0, start]", calls.toString());
        entry.seekTo(2);
        // isStarted follows the reported state, which is set here by hand.
        state[0] = Controller.Started;
        assertTrue(entry.isStarted());
        // Stopping at the reported one second, the end of the duration, records stop and then a
        // seek back to zero, after the earlier seek to 2 seconds.
        entry.stopAndDetach(screen);
        assertEquals(0, screen.getComponentCount());
        assertEquals("[setMediaTime0.0, start, setMediaTime2.0, stop, setMediaTime0.0]", calls.toString());
        // Without bounds (no movie frame on the slide) nothing is placed on the screen.
        new PlayerEntry(player(state, video, calls), null).play(screen);
        assertEquals(0, screen.getComponentCount());
    }
}
