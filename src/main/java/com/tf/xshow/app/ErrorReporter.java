package com.tf.xshow.app;

import com.tf.xshow.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;

/**
 * This class is responsible for error reporting.
 */
public class ErrorReporter {
	
	private static final String recipient = "reports@mail.example";

	private ErrorReporter() {
		// Not meant to be instantiated; only has static methods.
	}

	/**
	 * Opens a mail to the designated recipient with the message and stack
	 * trace of the given throwable and the system properties included in
	 * the body.
	 * 
	 * @param error
	 *          the error to embed in the body of the email.
	 */
	static void sendErrorReport(final Throwable error) {
		// Throw an exception if the error is null.
		if(error == null) {
			// error must be non-null.
			throw new IllegalArgumentException();
		}

		// Generate the scheme specific portion of a mailto URI.
		String subject = buildSubject(error), body = buildBody(error);
		// The three-argument URI constructor quotes characters illegal in a URI, such as spaces
		// and newlines in the subject and body.
		String schemeSpecificPart = buildMailto(recipient, subject, body);

		try {
			// Launch the mailto URI.
			com.tf.showviewer.util.DesktopUtil.launch(new URI("mailto", schemeSpecificPart, null));
		} catch(Exception e) {
			// A launch failure is only logged; nothing reaches the user.
			Log.logError(e);
		}
	}

	private static String buildSubject(final Throwable error) {
		// Build the subject based on the error message.
		StringBuilder sb = new StringBuilder();
		// A null message is appended as the text "null".
		sb.append("[XShow Error Report] ").append(error.getMessage());

		return sb.toString();
	}

	private static String buildBody(final Throwable error) {
		StringWriter writer = new StringWriter();
		// A PrintWriter over a Writer adds no buffer, so text written through either path lands in
		// order.
		PrintWriter stream = new PrintWriter(writer);

		// Create the body based on the raw message.
		writer.append("-- message --\n").append(error.getMessage());
		writer.append("\n\n-- stack trace --\n");
		error.printStackTrace(stream);
		writer.append("\n\n");
		// Properties.list writes a header line and shortens long values.
		System.getProperties().list(stream);

		return writer.toString();
	}

	private static String buildMailto(final String recipient,
			final String subject, final String body) {
		// Build the URI.
		return recipient + "?subject=" + subject + "&body=" + body;
	}
}
