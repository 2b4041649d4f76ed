/*
 * Receives each level of log output in place of Android's Log when set as Logger's printer, with
 * the caller tag already built.
 */
package com.obdeno.common.util;

public interface LogPrinter {
	void debug( String tag, String message);

	void error( String tag, String message);

	void exception( String tag, String message,
			Throwable exception);

	void info( String tag, String message);

	void warn( String tag, String message);
}
