/*
 * Command that sets the volume of every media player PlayerLookup finds for the target from the
 * first parameter, then starts each one playing.
 */
package com.tf.xshow;

import com.tf.chameleon.time.TimeElement;
import com.tf.chameleon.time.media.MediaElement;

import java.util.Iterator;
import java.util.List;

class VolumeCommand extends Command {

	private VolumeCommand() {
		super(null);
	}

	@Override
	public void execute(XShow xshow, Object target, String parameters[]) {
		setVolume(xshow, target, parameters);
	}

	private void setVolume(XShow xshow, Object target, String parameters[]) {
		List found = PlayerLookup.findPlayers(xshow, target);
		if (!found.isEmpty()) {
			Iterator it = found.iterator();
			TimeElement player;
			double volume;
			String volumeStr;
			while (it.hasNext()) {
				player = (TimeElement) it.next();
				// The volume falls back to 0 when the first parameter is null or not a number, so
				// "abc" mutes the player. The string is parsed again for each player.
				volume = 0;
				volumeStr = parameters[0];
				if (volumeStr != null) {
					try {
						volume = Double.parseDouble(volumeStr);
					} catch (NumberFormatException e) {
						volume = 0;
					}
				}
				((MediaElement) player).setVolume(volume);
				((MediaElement) player).play();
			}
		}
	}

	// Package-visible entry point; the marker only tells it apart from the private constructor.
	VolumeCommand(ConstructorMarker marker) {
		this();
	}
}
