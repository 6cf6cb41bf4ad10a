package com.tf.xshow.space;

import com.tf.drawing.DrawingObject;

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
}
