package com.tf.xshow.swing;

import com.tf.chameleon.space.Space;
import com.tf.chameleon.util.Filter;
import com.tf.xshow.space.SlideView;

/**
 * Filters the spaces that trigger a mouse event.
 */
class SpaceFilter implements Filter<Space> {

	/**
	 * The trigger that owns this space filter.
	 */
	final MouseTriggerAction owner;

	/**
	 * Creates a new instance of this space filter.
	 * 
	 * @param owner
	 *            The trigger that owns this space filter.
	 */
	SpaceFilter(MouseTriggerAction owner) {
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean accept(Space space) {
		// a space that is not a slide view is accepted when its owner is a slide
		return space instanceof SlideView || space.getOwner().isSlide();
	}

}
