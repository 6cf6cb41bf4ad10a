/*
 * Formats each log record as "[LEVEL:XShow] message" followed by a newline and, when the record
 * carries a throwable, its full stack trace. Any exception while rendering the trace is swallowed,
 * leaving only the header line.
 */
package com.tf.xshow;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

class LogFormatter extends SimpleFormatter {
	public String format(LogRecord record) {
		String msg = this.formatMessage(record);

		StringBuffer ret = new StringBuffer();
		ret.append("[").append(record.getLevel().getName()).append(":XShow] ");
		ret.append(msg).append("\n");

		Throwable error = record.getThrown();
		if (error != null) {
			try {
				StringWriter strWriter = new StringWriter();
				PrintWriter pWriter = new PrintWriter(strWriter);
				error.printStackTrace(pWriter);
				pWriter.close();
				ret.append(strWriter.toString());
			} catch (Exception ex) {
				// Ignore this.
			}
		}

		return ret.toString();
	}
}
