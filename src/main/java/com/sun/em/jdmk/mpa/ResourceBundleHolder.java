package com.sun.em.jdmk.mpa;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class controls access to the appropriate <code>ResourceBundle</code>.
 * This class can easily be extended to support multiple <code>ResourceBundle</code>s.
 */
public class ResourceBundleHolder {

    private static ResourceBundle bundle = null;

    private static final String sccsID =
	"@(#)ResourceBundleHolder.java\t1.1 98/10/15 Example Vendor";

    static {
        // Loaded once at class initialisation with the default locale, so later changes to the
        // default locale are not seen.
        bundle = ResourceBundle.getBundle("com.sun.em.jdmk.mpa.ClientBundle", Locale.getDefault());
    }
    
    /**
     * Allow quick access to <code>ResourceBundle</code> strings in a style similar to that of the <code>System.getProperty</code> methods.
     * @param  key The key to look up
     * @return The value from the <code>ResourceBundle</code>
     */
    public static String getString(String key) {
	// A key with no entry throws MissingResourceException instead of returning null.
	return bundle.getString(key);
    }
}
