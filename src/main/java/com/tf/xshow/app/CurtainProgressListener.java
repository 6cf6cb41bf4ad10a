/*
 * Mirrors load progress onto the curtain's progress bar: a start resets it to the minimum, a
 * finish fills it to the maximum, and each change scales the reported fraction by the maximum.
 */
package com.tf.xshow.app;

import com.tf.showviewer.action.ProgressEvent;
import com.tf.showviewer.action.ProgressListener;

class CurtainProgressListener implements ProgressListener {
	final CurtainPanel curtain;

	private CurtainProgressListener(CurtainPanel curtain) {
		this.curtain = curtain;
	}

	public void progressStarted(ProgressEvent e) {
		CurtainPanel.getProgressBar(curtain).setValue(
				CurtainPanel.getProgressBar(curtain).getMinimum());
	}

	public void progressFinished(ProgressEvent e) {
		CurtainPanel.getProgressBar(curtain).setValue(
				CurtainPanel.getProgressBar(curtain).getMaximum());
	}

	public void progressChanged(ProgressEvent e) {
		// Treats the progress as a fraction of the full bar, measured from zero; with the bar's
		// default range of 0 to 100, a progress of 0.35 sets the value 35.
		int curr = (int)(e.getProgress() *
				CurtainPanel.getProgressBar(curtain).getMaximum());
		CurtainPanel.getProgressBar(curtain).setValue(curr);
	}

	CurtainProgressListener(CurtainPanel curtain, AccessMarker marker) {
		this(curtain);
	}
}
