package com.tf.xshow;

import java.util.Iterator;
import java.util.Set;

import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.RealizeCompleteEvent;
import javax.swing.SwingUtilities;

class PlayerEventListener implements ControllerListener {

	final PlayerManager	manager;

	private PlayerEventListener(PlayerManager manager) {
		super();
		this.manager = manager;
	}

	public void controllerUpdate(ControllerEvent event) {
		if (event instanceof RealizeCompleteEvent) {
			Log.debug(event.toString());
			// Every key already has an entry, so accessEntry below only reads and the key set is
			// not changed during iteration.
			Set mediaElements = PlayerManager.accessPlayers(manager).keySet();
			Controller source = event.getSourceController();
			// The map is locked while it is read: the Swing thread adds and clears entries meanwhile.
			synchronized (PlayerManager.accessPlayers(manager)) {
				for (Iterator it = mediaElements.iterator(); it.hasNext();) {
					Object target = it.next();
					PlayerEntry entry = PlayerManager.accessEntry(manager, target);
					if (entry.getPlayer().equals(source) && entry.isRealized()) {
						// Startup is moved to the Swing event thread because it adds and removes
						// screen components. Only the first entry whose player is the event source is
						// scheduled.
						SwingUtilities.invokeLater(new RealizeCompleteTask(this, target));
						break;
					}
				}
			}
		}
	}

	// Package-visible entry point; the marker only tells it apart from the private constructor.
	PlayerEventListener(PlayerManager manager, SecondaryConstructorMarker marker) {
		this(manager);
	}
}
