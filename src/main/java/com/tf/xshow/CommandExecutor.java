package com.tf.xshow;

/**
 * Runs the commands that command behaviours hand to the show's CommandInterpreter: "togglePause"
 * pauses or plays the target's media, "playFrom(t)" plays it. Other names are ignored.
 */
final class CommandExecutor {

	private CommandExecutor() {
	}

	static void execute(XShow xshow, String commandName, Object argument, String[] arguments) {
		Command command = null;
		if ("togglePause".equals(commandName)) {
			command = new PlayPauseCommand(null);
		} else if ("playFrom".equals(commandName)) {
			command = new VolumeCommand(null);
		}
		if (command == null) {
			Log.debug("Unknown command: " + commandName); //$NON-NLS-1$
			return;
		}
		command.logExecution(argument, arguments);
		command.execute(xshow, argument, arguments);
	}
}
