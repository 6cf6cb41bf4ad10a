/*
 * Viewport whose x and y offsets are always zero; package code creates it through the
 * ConstructorTag constructor, passing null.
 */
package com.tf.xshow.app;

import com.tf.showviewer.documentview.Viewport;

@SuppressWarnings("serial")
class ZeroOffsetViewport implements Viewport {

	private ZeroOffsetViewport() {

	}

	/**
	 * {@inheritDoc}
	 */
	public int getOffsetX() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getOffsetY() {
		return 0;
	}

	ZeroOffsetViewport(ConstructorTag tag) {
		this();
	}
}
