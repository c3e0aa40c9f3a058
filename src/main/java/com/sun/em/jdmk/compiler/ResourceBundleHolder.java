/*
 * Loads Java2GdmoBundle for the default locale once at class initialization; getString looks up
 * its messages by key.
 */
package com.sun.em.jdmk.compiler;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceBundleHolder {

    private static ResourceBundle bundle = null;

    static {
	bundle = ResourceBundle.getBundle("com.sun.em.jdmk.compiler.Java2GdmoBundle",Locale.getDefault());
    }

    public static String getString(String key) {
	return bundle.getString(key);
    }
}
