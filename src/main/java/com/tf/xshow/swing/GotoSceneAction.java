package com.tf.xshow.swing;

import com.tf.chameleon.Log;
import com.tf.xshow.XShow;

import java.awt.event.ActionEvent;

/**
 * Moves the current showing to a determined slide.
 */
public class GotoSceneAction extends XShowAction {

	/** Auto-generated SUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an action for jumping to a determined slide.
	 * 
	 * @param show
	 *            The show that this action acts on.
	 */
	public GotoSceneAction(XShow show){
		super(show);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		//the slide number is set as command string
		String sceneIndexString = e.getActionCommand();
		try{
			//use the given slide number
			int sceneIndex = Integer.parseInt(sceneIndexString);
			show.gotoScene(sceneIndex);
		}catch(NumberFormatException ex){
			Log.error("Cannot parse slide index", ex);
		}
	}

}
