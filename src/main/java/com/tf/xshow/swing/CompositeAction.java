package com.tf.xshow.swing;

import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * An action that performs a set of actions.
 */
public class CompositeAction extends XShowAction {
	
	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;
	
	/** The list of actions. */
	private List<XShowAction> actions;

	public CompositeAction(XShow show) {
		super(show);
		// The initial capacity is 2, and the list grows beyond that.
		this.actions = new ArrayList<XShowAction>(2);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		// Actions run in insertion order with the same event. A child's enabled state is not
		// checked, a duplicate runs twice, and an exception stops the rest.
		for(XShowAction action : actions){
			action.actionPerformed(e);
		}
	}
	
	/**
	 * Adds a new action to the list of actions to perform.
	 * 
	 * @param action
	 *            The action to add to the list.
	 */
	public void addAction(XShowAction action) {
		actions.add(action);
	}

	/**
	 * Removes an action from the list of actions to perform.
	 * 
	 * @param action
	 *            The action to remove from the list.
	 */
	public void removeAction(XShowAction action) {
		// This removes only the first equal entry.
		actions.remove(action);
	}

}
