/*
 * Slide view whose createShape returns null for every shape, so no shape views are built; it keeps
 * a reference to its owning context.
 */
package com.tf.xshow.app;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.ShapeView;

class NullSlideView extends com.tf.showviewer.slideview.SlideView {

	final ZoomedViewContext owner;

	NullSlideView(ZoomedViewContext owner, com.tf.showviewer.slideview.SlideScrollPane scrollPane) {
		super(scrollPane);
		this.owner = owner;
	}

	@Override
	public ShapeView createShape(DrawingShape shape) {
		return null;
	}

}
