package com.tf.xshow;

import com.tf.chameleon.time.TimegraphAdapter;
import com.tf.chameleon.time.TimegraphEvent;
import com.tf.xshow.util.StateChangeEvent;
import com.tf.xshow.util.StateChangeListener;

import java.util.Iterator;

/**
 * Turns timegraph start, stop, pause and resume into PLAYBACK state changes for XShow's listeners.
 */
class PlaybackListener extends TimegraphAdapter {
	final XShow show;

	PlaybackListener(XShow show) {
		super();
		this.show = show;
	}

	public void started(TimegraphEvent startEvent) {
		notifyStateChanged(StateChangeType.PLAYBACK);
	}

	public void stopped(TimegraphEvent stopEvent) {
		notifyStateChanged(StateChangeType.PLAYBACK);
	}

	public void paused(TimegraphEvent pauseEvent) {
		notifyStateChanged(StateChangeType.PLAYBACK);
	}

	public void resumed(TimegraphEvent resumeEvent) {
		notifyStateChanged(StateChangeType.PLAYBACK);
	}

	private void notifyStateChanged(StateChangeType what) {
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
	 * Lets XShow.sceneChanged reuse this dispatch path for CURRENT_SCENE.
	 */
	static void dispatchState(
		final PlaybackListener listener, 
		StateChangeType state) {
		listener.notifyStateChanged(state);
	}
}
