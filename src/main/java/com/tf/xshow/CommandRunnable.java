/*
 * Carries one parsed command from CommandInterpreter to the event thread and, when run there,
 * passes the XShow, the command name, the raw argument and the split arguments to CommandExecutor.
 */
package com.tf.xshow;

class CommandRunnable implements Runnable {
	final String commandName;
	final Object argument;
	final String[] arguments;
	final CommandInterpreter interpreter;

	CommandRunnable(
		CommandInterpreter interpreter,
		String commandName, 
		Object argument, 
		String[] arguments) {
		this.interpreter = interpreter;
		this.commandName = commandName;
		this.argument = argument;
		this.arguments = arguments;
	}

	public void run() {
		CommandExecutor.execute(
			CommandInterpreter.getXShow(interpreter),
			commandName,
			argument, 
			arguments);
	}
}
