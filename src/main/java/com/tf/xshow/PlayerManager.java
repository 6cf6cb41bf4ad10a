/*
 * Keeps one PlayerEntry per media target (a VideoNode or SoundElement), created on first use from
 * the show document's media source and placed at the bounds of the matching MediaSpaceItem. play
 * starts a realized player at once. Otherwise it shows the loading spinner and registers the
 * shared PlayerEventListener. On realize-complete, the listener posts a RealizeCompleteTask to the
 * Swing thread, which calls startPlaying, and startPlaying removes the listener again. The map is
 * synchronized because the listener reads it while entries are added and cleared.
 */
package com.tf.xshow;

import com.tf.chameleon.MediaController;
import com.tf.chameleon.space.SpaceElement;
import com.tf.chameleon.space.SpaceItem;
import com.tf.chameleon.space.SpaceLookup;
import com.tf.chameleon.space.Spacegraph;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.sound.SoundElement;
import com.tf.showviewer.mediasupport.MediaSource;
import com.tf.xshow.space.MediaSpaceItem;
import com.tf.xshow.space.VideoNode;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.media.Player;

class PlayerManager implements MediaController {

	private final XShow				xshow;
	/**
	 * Keys are the targets and values their PlayerEntry; 4 is only the initial capacity.
	 */
	private final Map					players	= Collections.synchronizedMap(new HashMap(4));

	private final PlayerEventListener	listener	= new PlayerEventListener(this, null);

	PlayerManager(XShow xshow) {
		this.xshow = xshow;
	}

	public void stopAll() {
		for (Iterator it = players.values().iterator(); it.hasNext();) {
			PlayerEntry entry = (PlayerEntry) it.next();
			entry.stopAndHide();
		}
		// Clearing drops every entry, so the next call for a target builds a fresh entry from its
		// media source.
		players.clear();
	}

	/**
	 * Stops and detaches every entry but keeps it cached, with the bounds its target has now.
	 */
	public void updateBounds() {
		for (Iterator it = players.entrySet().iterator(); it.hasNext();) {
			Map.Entry mapEntry = (Map.Entry) it.next();
			PlayerEntry entry = (PlayerEntry) mapEntry.getValue();
			entry.stopAndDetach(xshow.getScreen());
			MediaSpaceItem spaceItem = findSpaceItem(mapEntry.getKey());
			// A target no longer found in the current spacegraph gets null bounds, so its visual
			// is not attached again.
			entry.setBounds((spaceItem != null) ? spaceItem.getBounds() : null);
		}
	}

	public void play(Object target) {
		PlayerEntry entry = getOrCreatePlayer(target);
		if (entry != null) {
			if (entry.isRealized()) {
				startPlaying(target);
			} else {
				realizeAndAttach(target);
			}
		}
	}

	public void stop(Object target) {
		// Like the other public entry points, this creates and caches an entry if none exists. An
		// unknown target type or a missing player yields null, and the call then does nothing.
		PlayerEntry entry = getOrCreatePlayer(target);
		if (entry != null) {
			entry.stop();
		}
	}

	public void hide(Object target) {
		PlayerEntry entry = getOrCreatePlayer(target);
		if (entry != null) {
			entry.stopAndDetach(xshow.getScreen());
		}
	}

	public void seek(Object target, long seconds) {
		PlayerEntry entry = getOrCreatePlayer(target);
		if (entry != null) {
			entry.seekTo(seconds);
		}
	}

	public boolean isPlaying(Object target) {
		boolean started = false;
		PlayerEntry entry = getOrCreatePlayer(target);
		if (entry != null) {
			started = entry.isStarted();
		}
		return started;
	}

	private PlayerEntry getOrCreatePlayer(Object target) {
		PlayerEntry entry = (PlayerEntry) players.get(target);
		if (entry == null) {
			MediaSource mediaSource = findMediaSource(target);
			if (mediaSource != null) {
				Player player = mediaSource.getPlayer();
				if (player != null) {
					// Bounds are read only once here, and updateBounds refreshes them later.
					SpaceItem spaceItem = findSpaceItem(target);
					Rectangle videoBounds = (spaceItem != null) ? spaceItem.getBounds() : null;
					entry = new PlayerEntry(player, videoBounds);
					players.put(target, entry);
				}
			}
		}
		return entry;
	}

	private MediaSource findMediaSource(Object target) {
		ShowDocument document = getDocument();
		if (target instanceof VideoNode) {
			VideoNode videoElement = (VideoNode) target;
			return document.getMovieManager().getMediaSource(videoElement.getMediaId());
		} else if (target instanceof SoundElement) {
			SoundElement audioElement = (SoundElement) target;
			return document.getSoundManager().getMediaSource(audioElement.index.intValue());
		}
		return null;
	}

	private ShowDocument getDocument() {
		return ((SlideshowScenario) xshow.getScenario()).getDocument();
	}

	private MediaSpaceItem findSpaceItem(Object target) {
		if (target instanceof SpaceElement) {
			Spacegraph spacegraph = xshow.getCurrentSpacegraph();
			if (spacegraph != null) {
				SpaceItem item = SpaceLookup.findItem(spacegraph.getRoot(), ((SpaceElement) target).getId());
				if (item instanceof MediaSpaceItem) {
					return (MediaSpaceItem) item;
				}
			}
		}
		return null;
	}

	private void startPlaying(Object target) {
		PlayerEntry entry = getOrCreatePlayer(target);
		// Players that have already started are left alone, so a late RealizeCompleteTask after a
		// manual play does not restart them.
		if (entry != null && !entry.isStarted()) {
			entry.getPlayer().removeControllerListener(listener);
			entry.play(xshow.getScreen());
		}
	}

	private void realizeAndAttach(Object target) {
		PlayerEntry entry = getOrCreatePlayer(target);
		// A visible spinner means a realize is already pending, so repeated play calls skip adding
		// the listener and the spinner again.
		if (entry != null && !entry.isPanelVisible()) {
			entry.getPlayer().addControllerListener(listener);
			entry.attach(xshow.getScreen());
		}
	}

	// Package-level access to the private state for the controller listener.
	static Map accessPlayers(PlayerManager manager) {
		return manager.players;
	}

	/**
	 * Goes through getOrCreatePlayer, so it may create and cache an entry for a target not seen
	 * before.
	 */
	static PlayerEntry accessEntry(PlayerManager manager, Object target) {
		return manager.getOrCreatePlayer(target);
	}

	static void accessStartPlaying(PlayerManager manager, Object target) {
		manager.startPlaying(target);
	}
}
