package com.sun.em.jdmk.mpa;

/**
 * The <code>ResourceBundle</code> for the <code>Client</code> class.
 * This <code>ResourceBundle</code> can be localized indefinitely by adding NAME_<i>language</i>_<i>country</i> classes.
 */
public class ClientBundle extends ClientBundle_en {

    /**
     * This is the base name that ResourceBundleHolder loads, and it inherits the English contents
     * unchanged.
     */
    private static final String sccsID =
	"@(#)ClientBundle.java\t1.1 98/10/15 Example Vendor";
}
