/*
 * Follows a file-loading task. When it starts, the listener shows the controller's curtain and
 * routes the task's progress to it. When it finishes, the listener detaches that progress listener
 * and either installs the loaded document or logs and reports the failure.
 */
package com.tf.xshow.app;

import com.tf.showviewer.action.ShowTaskEvent;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.xshow.Log;

@SuppressWarnings({ "resource", "unused" })
class OpenFileTaskListener extends TaskListenerAdapter {

	final LoadTask task;

	final String fileName;

	final Boolean autoStart;

	final AppController app;

	OpenFileTaskListener(AppController app, LoadTask task, String fileName, Boolean autoStart) {
		this.app = app;
		this.task = task;
		this.fileName = fileName;
		this.autoStart = autoStart;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void taskStarted(ShowTaskEvent event) {
		AppController.showCurtainFor(app, false);
		// taskFinished fetches this same listener from the curtain again to remove it.
		task.setProgressListener(AppController.getCurtain(app).getProgressListener());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void taskFinished(ShowTaskEvent event) {
		task.removeProgressListener(AppController.getCurtain(app).getProgressListener());
		ShowDocument document = task.getDocument();
		// A null document means loading failed, and the cause comes from getError; a
		// FilterException goes to warnFor, any other error to reportErrorFor.
		if (document != null) {
			Log.info("Success to open file: " + fileName); //$NON-NLS-1$
			AppController.setDocumentFor(app, document, autoStart.booleanValue());
		} else {
			Throwable error = task.getError();
			Log.info("Failed to open file: " + fileName + "\ncaused by " + error); //$NON-NLS-1$ //$NON-NLS-2$
			Log.logError(error);
			if(error instanceof FilterException) {
				AppController.warnFor(app, error);
			} else {
				AppController.reportErrorFor(app, error);
			}
			// The curtain is closed here only on failure; this method does not close it on
			// success.
			AppController.getCurtain(app).close();
		}
	}
}
