/*
 * Thin gate over android.util.Log: every method writes only while the static debug flag is true,
 * and that flag starts false, so logging stays off until some code sets it.
 */
package com.gallavia.ksing.utils;

import android.util.Log;

public class Logger {

	public static boolean debug = false;
	public static boolean showdebug = false;
	
	public static void error(String TAG, String log) {
		if (debug) {
			Log.e(TAG, log);
		}
	}
	
	public static void info(String TAG, String log) {
		if (debug) {
			Log.i(TAG, log);
		}
	}

	public static void debug(String TAG, String log, Throwable throwable) {
		if (debug) {
			Log.d(TAG, log, throwable);
		}
	}
	
	public static void log(String log) {
		if (debug) {
			Log.i("Logger", log);
		}
	}

	public static void log(String TAG, String log) {
		if (debug) {
			Log.i(TAG, log);
		}
	}

	/**
	 * Unlike the other log overloads, this one writes at error level and includes the throwable's
	 * stack trace.
	 */
	public static void log(String TAG, String log, Throwable throwable) {
		if (debug) {
			Log.e(TAG, log, throwable);
		}
	}

	public static void traceLog(String TAG, Object value) {
		if (debug) {
			// Frame 0 is traceLog itself, so the loop starts at 1 and stops before 5. It prints at
			// most the four nearest callers, then the value, or nothing for null.
			StackTraceElement[] stack =  (new Throwable()).getStackTrace();
			StringBuilder strber = new StringBuilder();
			for (int i = 1; i < stack.length && i < 5; i++) {
				strber.append( String.format("%s.%s; %s: Line: %s\n", stack[i].getClassName(), stack[i].getMethodName(), stack[i].getFileName(), stack[i].getLineNumber() ) );
			}
			strber.append(value == null ? "" : value.toString());
			Log.i(TAG, strber.toString());
		}
	}
	
	public static void logResult(Object result)
    {
		if (debug) {
	        // Index 1 is the method that called logResult; its file and line head the message
	        // under the fixed tag "trace".
	        StackTraceElement caller = new Throwable().getStackTrace()[1];
	        StringBuilder strber = new StringBuilder();
	        strber.append(caller.getFileName()).append(": Line ");
	        strber.append(caller.getLineNumber()).append("---result------------------------->");
	        strber.append(result == null ? "" : result.toString());
	        Log.i("trace", strber.toString());
		}
    }
	
}
