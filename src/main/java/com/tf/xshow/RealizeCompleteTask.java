/*
 * Runnable posted to the Swing event thread that starts playback of its target once the player is
 * realized.
 */
package com.tf.xshow;

class RealizeCompleteTask implements Runnable {
	final Object							target;
	final PlayerEventListener	owner;

	RealizeCompleteTask(PlayerEventListener owner, Object target) {
		super();
		this.owner = owner;
		this.target = target;
	}

	public void run() {
		PlayerManager.accessStartPlaying(owner.manager, target);
	}
}
