package com.tf.xshow.swing;

import com.tf.xshow.ShowState;
import com.tf.xshow.XShow;

import javax.swing.AbstractAction;

/**
 * An action that is tied to a specific showing. 
 */
public abstract class XShowAction extends AbstractAction {

	/**
	 * The show that is acted on when this event is executed
	 */
	protected final XShow show;

	/**
	 * Creates a new action that is tied to the given showing.
	 * @param show The specific showing where the action is applied.
	 */
	protected XShowAction(XShow show){
		// The show is fixed for the lifetime of the action.
		this.show = show;
	}

	/**
	 * Gets the attached showing.
	 * @return the attached showing.
	 */
	public XShow getShow(){
		return show;
	}

	/**
	 * Gets the screen that is attached with this action.
	 * @return the attached screen.
	 */
	public ZoomablePanel getScreen(){
		// The screen is read from the show on every call, not cached.
		return show.getScreen();
	}

	/**
	 * Gets the list of the states that this action requires to be notified of.
	 * This method can be overridden together with the refresh method.
	 * @return a collection of the required states.
	 */
	public ShowState[] getRequiredStates(){
		// A new empty array is returned on each call. Subclasses return the states whose changes
		// should lead to refresh.
		return new ShowState[0];
	}

	/**
	 * Refreshes the command to reflect some specific changing.
	 */
	public void refresh(){
		//to be overridden
	}

}
