package com.sun.em.jdmk.mpa;

import java.util.ListResourceBundle;

/**
 * English language base <code>ResourceBundle</code> for the <code>Client</code> class.
 * This <code>ResourceBundle</code> can be localized indefinitely by adding NAME_<i>language</i>_<i>country</i> classes.
 */
public class ClientBundle_en extends ListResourceBundle {

    private static final String sccsID =
	"@(#)ClientBundle_en.java\t1.1 98/10/15 Example Vendor";

    /**
     * Base constructor for ClientBundle_en.  
     * Subclasses of this base class that support a new locale should add a new NAME_<i>language</i>_<i>country</i> class.  
     */
    public ClientBundle_en() {
    }

    /**
     * Returns the contents of this <code>ResourceBundle</code>.
     * @return Object[][] containing all resources for this <code>ListResourceBundle</code>.
     */
    public Object[][] getContents() {
	// Each key is the literal passed to ResourceBundleHolder.getString, and each English value
	// equals its key. A translated bundle must keep every key unchanged, including trailing spaces
	// and embedded newlines. Otherwise getString throws MissingResourceException for that key.
	return contents;
    }

    // default contents (English)
    static final Object[][] contents = {
	{ "Client Main Testing Connect", "Client Main Testing Connect"},	{ "Connect ok", "Connect ok"},
	{ "Connect failed", "Connect failed"},
	{ "\nTesting get_objects_by_class\n", "\nTesting get_objects_by_class\n"},
	{ "\nTesting getAttribute\n", "\nTesting getAttribute\n"},
	{ "CommunicationException connecting", "CommunicationException connecting"},
	{ "Exception connecting", "Exception connecting"},
	{ "Connected.", "Connected."},
	{ "Exception disconnecting", "Exception disconnecting"},
	{ "Lost connection with agent", "Lost connection with agent"},
	{ "InstanceAlreadyExistException", "InstanceAlreadyExistException"},
	{ "Exception In Client.CreateObject", "Exception In Client.CreateObject"},
	{ "Create Success ", "Create Success "},
	{ "object not found", "object not found"},
	{ "Delete failed", "Delete failed"},
	{ "Null pointer exception ", "Null pointer exception "},
	{ "LocalException(Translate): getAttribute ", "LocalException(Translate): getAttribute "},
	{ "Exception: getAttribute ", "Exception: getAttribute "},
	{ "Exception: getAllObjectNames", "Exception: getAllObjectNames"},
	{ "LocalException: getObjectsByClass", "LocalException: getObjectsByClass"},
	{ "Exception: getObjectsByClas", "Exception: getObjectsByClas"},
	{ "EXception: setAttribute", "EXception: setAttribute"},
	{ "NoSuchMethodException: performAction", "NoSuchMethodException: performAction"},
	{ "EXception: performAction", "EXception: performAction"}
    };

}
