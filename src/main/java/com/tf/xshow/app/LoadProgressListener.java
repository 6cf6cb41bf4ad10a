/*
 * Converts filter read events into load-task progress. Each finished read reports 0.2 plus a step
 * chosen by the event type, and type 3 moves further toward 1 using the event's item counts.
 */
package com.tf.xshow.app;

class LoadProgressListener implements
		com.tf.showviewer.filter.event.FilterListener {

	private static final float BASE_PROGRESS = 0.2f;
	final LoadTask task;

	private LoadProgressListener(LoadTask task) {
		this.task = task;
	}

	public void readEnded(com.tf.showviewer.filter.event.FilterEvent event) {
		LoadTask.reportProgress(task, computeProgress(event));
	}

	public void readStarted(
			com.tf.showviewer.filter.event.FilterEvent event) {
		// Do nothing.
	}

	private float computeProgress(com.tf.showviewer.filter.event.FilterEvent event) {
		float progress = BASE_PROGRESS;

		switch(event.getType()) {
		case 0:
			progress += 0.1f;
			break;
		case 1:
			progress += 0.2f;
			break;
		case 2:
			progress += 0.3f;
			break;
		case 3:
			progress += 0.4f;

			// If the progress event gives us size hints, use those
			// to calculate even more weighted progress.
			int total = event.getTotalCount();
			int done = event.getCurrentIndex();
			if(total > 0 && done >= 0) {
				// Fills the remaining gap by the share of items done; e.g. progress 0.6 at index 1
				// of 4 gives 0.6 + 0.4 * 2 / 4 = 0.8, and the last index reaches 1.0.
				progress += (1.0f - progress) * (done + 1) / total;
			}
			break;
		default:
			break;
		}
		return progress;
	}

	LoadProgressListener(LoadTask task, AccessMarker2 marker) {
		this(task);
	}
}
