/*
 * English ListResourceBundle in which each message key maps to identical text, so lookups through
 * ResourceBundleHolder return the key itself; ForwardBundle extends it as the default-locale
 * bundle.
 */
package com.sun.em.jdmk.event;

import java.util.ListResourceBundle;

/**
  * Resource bundle for locale US (default locale)
  *
  */

public class ForwardBundle_en extends ListResourceBundle {

    public Object[][] getContents() {return contents;}

    private static final String
    sccsID="@(#)ForwardBundle_en.java\t1.1 98/10/15 Acme Corp";

    /**
     * A key used in code but missing here makes ResourceBundle.getString throw
     * MissingResourceException.
     */
    static final Object[][] contents = {
	{"hostname not entered", "hostname not entered"},
	{"debugging enabled...", "debugging enabled..."},
	{"poll is ", "poll is "},
	{"already connected with this agent", "already connected with this agent"},
	{"em_jdmkfwd: The connection to ", "em_jdmkfwd: The connection to "},
	{", port ", ", port "},
	{" failed!", " failed!"},
	{"Make sure there is an agent running on this port.", "Make sure there is an agent running on this port."},
	{"connection to ", "connection to "},
	{" succeeded.", " succeeded."},
	{"the agent was never registered", "the agent was never registered"},
	{" is not responding", " is not responding"},
	{"new object not found", "new object not found"}
    };  
}
