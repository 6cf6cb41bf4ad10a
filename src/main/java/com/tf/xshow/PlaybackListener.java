/*
 * Relays start, stop, pause and resume events from the active scene's timegraph to XShow's
 * state-change listeners, each as a PLAYBACK state change; XShow also calls dispatchState to
 * announce CURRENT_SCENE after a scene change. Each notification builds one StateChangeEvent with
 * the show as source and hands it to every registered listener in registration order.
 */
package com.tf.xshow;

import com.tf.chameleon.time.TimegraphAdapter;
import com.tf.chameleon.time.TimegraphEvent;
import com.tf.xshow.util.StateChangeEvent;
import com.tf.xshow.util.StateChangeListener;

import java.util.Iterator;

class PlaybackListener extends TimegraphAdapter {
	final XShow show;

	PlaybackListener(XShow show) {
		super();
		this.show = show;
	}

	public void started(TimegraphEvent startEvent) {
		notifyStateChanged(ShowState.PLAYBACK);
	}

	public void stopped(TimegraphEvent stopEvent) {
		notifyStateChanged(ShowState.PLAYBACK);
	}

	public void paused(TimegraphEvent pauseEvent) {
		notifyStateChanged(ShowState.PLAYBACK);
	}

	public void resumed(TimegraphEvent resumeEvent) {
		notifyStateChanged(ShowState.PLAYBACK);
	}

	private void notifyStateChanged(ShowState what) {
		// A single event object is shared by all listeners of one notification.
		final StateChangeEvent event = new StateChangeEvent(
			show,
			what);
		
		// Iterates XShow's live list. Adding or removing a listener from inside onStateChanged makes
		// the ArrayList iterator throw ConcurrentModificationException.
		for (Iterator it = XShow
			.getStateChangeListeners(show).
			iterator(); 
			it.hasNext();) {
			StateChangeListener listener = (StateChangeListener) it.next();
			listener.onStateChanged(event);
		}
	}

	/**
	 * Static entry point that lets XShow send states other than PLAYBACK through its own listener
	 * instance.
	 */
	static void dispatchState(
		final PlaybackListener listener, 
		ShowState state) {
		listener.notifyStateChanged(state);
	}
}
