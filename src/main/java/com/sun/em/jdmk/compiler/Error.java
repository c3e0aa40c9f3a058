/*
 * Prints error, internal-error and warning messages to standard output. Each message starts with
 * the tool prefix and a label looked up in the bundle, and warnings appear only after
 * setIsVerbose(true).
 */
package com.sun.em.jdmk.compiler;

//
//  All error/warning/verbose reporting functions for em_java2gdmo
//
public class Error
{
    final static String prefix = "em_java2gdmo: ";
    static boolean isVerbose = false;

    static void report(String msg)
    {
	System.out.println(prefix +
	   ResourceBundleHolder.getString("Error: ") + msg + "\n");
    }

    static void reportInternal(Exception e) {
	reportInternal
	    (ResourceBundleHolder.getString("Unknown"), e);
    }

    static void reportInternal(String msg, Exception e)
    {
	System.out.println(prefix +
	   ResourceBundleHolder.getString("Internal Error: ") + msg + "\n");
	// A null exception prints just the message, with no stack trace.
	if (e != null) {
	    e.printStackTrace(System.out);
	}
    }

    static void reportWarning(String msg)
    {
	if (isVerbose) {
	    System.out.println
		(prefix + ResourceBundleHolder.getString("Warning: ")
		 + msg);
	}
    }

    static void setIsVerbose(boolean state)
    {
	isVerbose = state;
    }
}
