/*
 * Model for a slide-show shape that wraps a parent AnimationContext, taking its initial bounds and
 * data from it. It reads attribute values by name through AttributeDescriptor. Animation writes go
 * through setAnimValue, which applies the value, marks the shape visible and flags bounds as dirty
 * when the attribute affects geometry. The views recompute their bounds on their next getBounds.
 * Enabled, active, filter, animation and opacity settings are stored as properties under
 * ShapeProperties keys.
 */
package com.tf.xshow.space;

import com.tf.chameleon.space.SpaceNode;
import com.tf.chameleon.space.filter.InputFilter;
import com.tf.chameleon.space.filter.OutputFilter;
import com.tf.chameleon.time.anim.Animation;
import com.tf.chameleon.time.anim.value.AnimValueHolder;
import com.tf.drawing.AnimationContext;
import com.tf.drawing.RgbColor;
import com.tf.drawing.ShapeData;
import com.tf.drawing.ShapeGeometry;
import com.tf.showviewer.doc.drawingmodel.DrawingShapeModel;
import com.tf.showviewer.doc.drawingmodel.TextShapeData;
import com.tf.xshow.Log;
import com.tf.xshow.XShowUtils;
import com.tf.xshow.time.anim.value.AnimatedValue;

import java.awt.Color;
import java.util.List;

public class ShowShapeModel extends DrawingShapeModel implements SlideShape {

	/**
	 * The animated shape, from which base values, data, colors and the toString description are
	 * read.
	 */
	protected final AnimationContext shape;

	protected boolean visible = true;

	/**
	 * Starts true so that a view computes its bounds on the first getBounds call.
	 */
	protected boolean boundsDirty = true;

	public ShowShapeModel(AnimationContext shape) {
		this.shape = shape;
		ShapeGeometry.copy(this.shape.getBounds(), getBounds());
	}

	public AnimationContext getParentShape() {
		return shape;
	}

	public boolean isVisible() {
		return visible;
	}

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

	public boolean isBoundsDirty() {
		return boundsDirty;
	}

	public void setBoundsDirty(boolean dirty) {
		this.boundsDirty = dirty;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getKey() {
		return getId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AnimValueHolder getAnimValue(Object feature) {
		// Reads the current, possibly animated value from this model, while getBaseAnimValue reads
		// the same attribute from the parent shape.
		return AttributeDescriptor.readValue((String)feature, this);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setAnimValue(Object feature, AnimValueHolder value) {
		AttributeDescriptor descriptor = AttributeDescriptor.forName((String)feature);
		if (descriptor != null) {
			AnimatedValue applier = descriptor.getApplier();
			if (applier != null) {
				try {
					// A null holder applies null; any exception from the applier is ignored and
					// the steps below still run.
					applier.apply(this, (value == null) ? null : value.getValue());
				} catch (Exception e) {
					// ignore
				}
			}

			// Any write to a known attribute makes the shape visible, even when applying the value
			// failed.
			setVisible(true);

			if (descriptor.affectsBounds()) {
				// The views check this flag in getBounds and recompute their bounds from the
				// changed geometry.
				boundsDirty = true;
			}
		}
	}

	public AnimValueHolder getBaseAnimValue(Object feature) {
		return AttributeDescriptor.readValue((String)feature, shape);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public AnimValueHolder evaluateAnimValue(Object feature, Object value) {
		value = AttributeDescriptor.evaluate((String)feature, this, value);
		Class valueType = AttributeDescriptor.getValueType((String)feature);
		// Conversion happens only when the evaluated value's class does not fit the descriptor's
		// type. Numbers go through XShowUtils.convertNumber, for example an Integer for a Double
		// attribute. An RgbColor is resolved against the parent shape into a red, green, blue int
		// array. Anything else is logged and passed on unchanged.
		if (valueType != null && value != null && !valueType.isAssignableFrom(value.getClass())) {
			if (value instanceof Number && Number.class.isAssignableFrom(valueType)) {
				value = XShowUtils.convertNumber((Number)value, valueType);
			} else if (value instanceof RgbColor) {
				Color color = ((RgbColor)value).toColor(shape);
				value = new int[] { color.getRed(), color.getGreen(), color.getBlue() };
			} else {
				Log.debug("Failed to evaluate the attribute '" + feature + "'. Could not assign " + value.getClass() + " as "
						+ valueType + ".");
			}
		}
		return AttributeDescriptor.createHolder((String)feature, value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled() {
		// Enabled state is kept in the VISIBILITY property, separate from the visible field the
		// views read.
		return getBoolean(ShapeProperties.VISIBILITY);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEnabled(boolean enabled) {
		setProperty(ShapeProperties.VISIBILITY, Boolean.valueOf(enabled));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isActive() {
		// A shape counts as active when its EVENT_TRIGGER property is set or its data is
		// TextShapeData with non-null text.
		return getBoolean(ShapeProperties.EVENT_TRIGGER) || hasTextContent();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setActive(boolean active) {
		setProperty(ShapeProperties.EVENT_TRIGGER, Boolean.valueOf(active));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public InputFilter getInputFilter() {
		return (InputFilter)getProperty(ShapeProperties.FILTER_TYPE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setInputFilter(InputFilter filterType) {
		setProperty(ShapeProperties.FILTER_TYPE, filterType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OutputFilter getOutputFilter() {
		return (OutputFilter)getProperty(ShapeProperties.FILTER_VARIANT);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOutputFilter(OutputFilter filterVariant) {
		setProperty(ShapeProperties.FILTER_VARIANT, filterVariant);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Animation getAnimation() {
		return (Animation)getProperty(ShapeProperties.FILTER_DIRECTION);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAnimation(Animation direction) {
		setProperty(ShapeProperties.FILTER_DIRECTION, direction);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getOpacity() {
		// Opacity is stored as a Float under FILTER_PARAMETER and unboxed here.
		return ((Float)getProperty(ShapeProperties.FILTER_PARAMETER)).floatValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOpacity(float opacity) {
		setProperty(ShapeProperties.FILTER_PARAMETER, Float.valueOf(opacity));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List getChildren() {
		// The model has no children: this returns null, and addChild and removeChild ignore their
		// argument.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addChild(SpaceNode child) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeChild(SpaceNode child) {
	}

	private boolean hasTextContent() {
		ShapeData data = getData();
		if (data instanceof TextShapeData) {
			return ((TextShapeData)data).getText() != null;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ShapeData getData() {
		// Data is read from the parent shape on every call, so hasTextContent and isActive follow
		// the parent.
		return shape.getData();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Gives the shape description followed by the parent's id in parentheses, for example the
		// description then (7) for id 7.
		sb.append(XShowUtils.getShapeDescription(shape)).append("(").append(shape.getId()).append(")");
		return sb.toString();
	}
}
