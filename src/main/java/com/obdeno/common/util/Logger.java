/*
 * Static logging front end: each log call checks its level flag, builds a tag naming the calling
 * class, method and line from the current stack, then writes through the installed LogPrinter if
 * one is set or else through Android's Log. The flags, prefix and printer are public static fields
 * that any code may change at run time.
 */
package com.obdeno.common.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

	public static String tagPrefix ="";
	public static boolean debugEnabled = true;
	public static boolean errorEnabled = true;
	public static boolean infoEnabled = true;
	public static boolean verboseEnabled = true;
	public static boolean warnEnabled = true;
	public static boolean traceEnabled = true;
	public static LogPrinter printer;
	
	
	 // skips the VM's frames (two on Android's VM, one on a JVM host) and the logger's two frames to reach the code that logged
	 public static  StackTraceElement getCallerElement(){
	    	StackTraceElement[] stack = Thread.currentThread().getStackTrace();
	    	return stack[stack[1].getMethodName().equals("getStackTrace") ? 4 : 3];
	    }
	    
	 private static String formatElement(StackTraceElement element){
			   String className=element.getClassName();
		String debugInfo = String.format("%s.%s(L:%d)", className.substring(className.lastIndexOf(".")+1),element.getMethodName(),element.getLineNumber());
	    if(!TextUtils.isEmpty(tagPrefix)){
	        return tagPrefix +":"+debugInfo; 
	    }else{
	        return debugInfo;
	    }
	}

	public static void logDebug( String message) {
	    if (debugEnabled) {
	        // getCallerElement must be called directly here, one frame below the caller's log
	        // call, since it reads a fixed stack depth; calling it through another helper would
	        // name the wrong frame.
	        String tag = formatElement(getCallerElement());
	        if (null != printer) {
	            printer.debug(tag,message);
	        } else {
	            Log.d(tag, message);
	        }
	    }
	}


	public static void logException( String message,
			Throwable exception) {
		// Exceptions are gated by the error flag; there is no separate switch for them.
		if (errorEnabled) {
			String tag = formatElement(getCallerElement());
			if (null != printer) {
				printer.exception(tag,message,exception);
			} else {
				Log.e(tag, message,exception);
			}

		}
	}

	public static void logError(String message) {
		if (errorEnabled) {
	        String tag = formatElement(getCallerElement());
	        if (null != printer) {
	            printer.error(tag,message);
	        } else {
	            // Concatenating with an empty string lets a null message print as "null".
	            Log.e(tag, ""+message);
	        }
		}
	}

	public static void logInfo( String message) {

		if (infoEnabled) {
	        String tag = formatElement(getCallerElement());
	        if (null != printer) {
	            printer.info(tag,message);
	        } else {
	            Log.i(tag, message);
	        }
	    }
	}


	public static void logWarn( String message) {
		if (warnEnabled) {
	        String tag = formatElement(getCallerElement());
	        if (null != printer) {
	            printer.warn(tag,message);
	        } else {
	            Log.w(tag, message);
	        }
	    }
	}



}
