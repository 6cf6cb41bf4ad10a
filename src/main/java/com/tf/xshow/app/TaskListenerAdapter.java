package com.tf.xshow.app;

import com.tf.showviewer.action.ShowTaskEvent;
import com.tf.showviewer.action.ShowTaskListener;

/**
 * ShowTaskListener whose three callbacks do nothing, so subclasses such as OpenFileTaskListener
 * override only the events they handle.
 */
public class TaskListenerAdapter implements ShowTaskListener {

	/**
	 * {@inheritDoc}
	 */
	public void taskUpdated(ShowTaskEvent event) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void taskFinished(ShowTaskEvent event) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void taskStarted(ShowTaskEvent event) {

	}

}
