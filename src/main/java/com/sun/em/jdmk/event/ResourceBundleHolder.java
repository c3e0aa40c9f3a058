/*
 * Loads ForwardBundle once for the default locale in a static initializer and serves its strings;
 * unknown keys throw MissingResourceException.
 */
package com.sun.em.jdmk.event;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceBundleHolder {

    private static ResourceBundle bundle = null;

    private static final String
    sccsID="@(#)ResourceBundleHolder.java\t1.1 98/10/15 Acme Corp";

    static {
	bundle = ResourceBundle.getBundle("com.sun.em.jdmk.event.ForwardBundle",Locale.getDefault());
    }

    public static String getString(String key) {
	return bundle.getString(key);
    }
}
