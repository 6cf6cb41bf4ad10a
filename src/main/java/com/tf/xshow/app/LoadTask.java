/*
 * Loads a presentation document from a path as an executor task. It opens a file source, asks the
 * factory for a filter matching the source and file name, and reads the document while a listener
 * reports read stages as progress. It then stores the absolute path on the document. Failures are
 * caught rather than thrown: the exception is kept for getError and null is returned as the
 * execute result.
 */
package com.tf.xshow.app;

import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.xshow.Log;

import java.io.IOException;

public class LoadTask extends AbstractShowTask {

	private final String path;
	private Throwable error;
	
	private LoadProgressListener progressListener = new LoadProgressListener(this, null);
	
	public LoadTask(String path) {
		this.path = path;
	}
	
	protected com.tf.showviewer.doc.ShowDocument loadDocument() {
		com.tf.io.XFileSource source = null;
		try {
			setProgress(0.1f);
			
			// Load the document.
			XFile xfile = new XFile(path);
			source = XFUtil.openSource(xfile);
			
			com.tf.showviewer.filter.ShowFilter filter = com.tf.showviewer.filter.ShowFilterFactory.createFilter(
					source, xfile.getName());
			setProgress(0.2f);
			filter.addFilterListener(progressListener);

			com.tf.showviewer.doc.ShowDocument slideDocument = filter
					.readDocument(source);
			filter.removeFilterListener(progressListener);
			
			slideDocument.setFilePath(xfile.getAbsolutePath());
			
			return slideDocument;
		} catch(Exception e) {
			error = e;
			
			return null;
		} finally {
			// The source stays null if opening failed, so only an opened source is closed; a
			// failure while closing is logged rather than reported.
			if(source != null) {
				try {
					source.close();
				} catch(IOException e) {
					Log.logError(e);
				}
			}
		}
	}

	public com.tf.showviewer.doc.ShowDocument getDocument() {
		return (com.tf.showviewer.doc.ShowDocument) result;
	}

	public Throwable getError() {
		return error;
	}

	public String getDescription() {
		return null;
	}

	@Override
	protected Object execute() {
		return loadDocument();
	}
	
	static void reportProgress(LoadTask instance, float progress) {
		instance.setProgress(progress);
	}
}
