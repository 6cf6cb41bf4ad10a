/*
 * Parses a command string of the form name or name(a,b,...) into a command name and comma-split
 * arguments, then queues a CommandRunnable on the Swing event thread, which later calls
 * CommandExecutor with the owning XShow. Execution is always deferred, so execute returns before
 * the command runs.
 */
package com.tf.xshow;

import com.tf.chameleon.CommandHandler;

import javax.swing.SwingUtilities;

class CommandInterpreter implements CommandHandler {
	private final XShow xshow;
	public CommandInterpreter(XShow xshow) {
		super();
		this.xshow = xshow;
	} 
	
	public void execute(String command, Object arg) {
		String commandName = null;
		String[] commandArg = null;
			
		// A null or empty command still schedules a runnable, with a null name and null arguments.
		if (command != null && command.length() > 0) {
			int pIndex = command.indexOf('(');
			// A '(' at position 0 fails this test, so a string such as "(x)" is taken whole as the
			// command name.
			if (pIndex > 0) { // with parameter
				commandName = command.substring(0, pIndex);
				int closeIndex = command.indexOf(')');
				// Arguments are split only when text sits between the parentheses: "zoom()" gives
				// name "zoom" and null arguments, "zoom(1,2)" gives {"1","2"}, and a missing ')'
				// makes closeIndex -1, which also leaves the arguments null.
				if (closeIndex > pIndex + 1) {
					String commandArgs = command.substring(pIndex + 1, closeIndex);
					commandArg = commandArgs.split(","); // delim
				}
			} else {
				commandName = command;
				// no param
			}
		}

		SwingUtilities.invokeLater(new CommandRunnable(this, commandName, arg, commandArg));
	}

	public void release(String command, Object arg) {
		// no action
	}

	public void prepare(String command, Object arg) {
		// no action
	}

	/**
	 * Lets CommandRunnable reach the private xshow field without a public getter.
	 */
	static XShow getXShow(CommandInterpreter interpreter) {
		return interpreter.xshow;
	}
}
