/*
 * Base for commands run against a target with string parameters. Subclasses implement execute, and
 * logExecution writes a debug line such as "VolumeCommand(0.5) on the target X", where the name
 * comes from toString.
 */
package com.tf.xshow;

abstract class Command {

	private Command() {}

	public abstract void execute(XShow xshow, Object target, String parameters[]);

	protected void logExecution(Object target, String parameters[]) {
		StringBuilder sb = new StringBuilder(this.toString());
		// Null or empty parameters leave out the parenthesised list, giving just "Name on the
		// target X".
		if (parameters != null && parameters.length > 0) {
			sb.append("(");
			for (int i = 0; i < parameters.length; i++) {
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(parameters[i]);
			}
			sb.append(")");
		}
		sb.append(" on the target " + target);
		Log.debug(sb.toString());
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

	// Package-visible entry point; the marker only tells it apart from the private constructor.
	Command(ConstructorMarker marker) {
		this();
	}
}
