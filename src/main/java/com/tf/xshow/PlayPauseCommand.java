/*
 * Command that toggles every media player PlayerLookup finds for the target, pausing running
 * players and starting stopped ones. The parameters are ignored.
 */
package com.tf.xshow;

import com.tf.chameleon.time.TimeElement;
import com.tf.chameleon.time.media.MediaElement;

import java.util.Iterator;
import java.util.List;

class PlayPauseCommand extends Command {

	private PlayPauseCommand() {
		super(null);
	}

	@Override
	public void execute(XShow xshow, Object target, String parameters[]) {
		togglePlayback(xshow, target);
	}

	private void togglePlayback(XShow xshow, Object target) {
		List found = PlayerLookup.findPlayers(xshow, target);
		if (!found.isEmpty()) {
			Iterator it = found.iterator();
			TimeElement player;
			while (it.hasNext()) {
				player = (TimeElement) it.next();
				// Each player is judged by its own state, so in a mixed set the previously running
				// players end up paused and the rest end up playing.
				if (player.isRunning()) {
					((MediaElement) player).pause();
				} else {
					((MediaElement) player).play();
				}
			}
		}
	}

	// Package-visible entry point; the marker only tells it apart from the private constructor.
	PlayPauseCommand(ConstructorMarker marker) {
		this();
	}
}
