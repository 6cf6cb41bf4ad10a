package com.tf.xshow.space;

import com.tf.drawing.DrawingObject;

import java.awt.Graphics;

/**
 * Path shape view for a {@link ShowShapeModelVariant}.
 */
public class ShowPathShapeVariant extends ShowPathShape {

	/**
	 * Only narrows the model type to ShowShapeModelVariant.
	 */
	public ShowPathShapeVariant(ShowShapeModelVariant model, DrawingObject drawObj) {
		super(model, drawObj);
	}

	/**
	 * The children are painted with the shape, under the same effect.
	 */
	@Override
	protected void paintShapes(Graphics g) {
		super.paintShapes(g);
		paintChildren(g);
	}
}
