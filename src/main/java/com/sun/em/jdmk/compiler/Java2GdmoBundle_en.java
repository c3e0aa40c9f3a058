/*
 * Supplies the English message table for the compiler's ListResourceBundle lookups. Each entry
 * pairs a key with its text, and here the two are identical, so callers pass the English wording
 * itself as the key. A key must match the string given at the call site character for character,
 * including leading spaces, trailing newlines and spelling, or the lookup will not find it.
 * Entries are grouped by use: general errors, usage text, path resolution, error labels and
 * method-translation messages. Java2GdmoBundle derives from this class, so the same table also
 * serves as the default bundle.
 */
package com.sun.em.jdmk.compiler;

import java.util.ListResourceBundle;

/**
 * English translation of EM Java2Gdmo Compiler Message Text resource resource bundle.
 * This simply returns a list of object arrays containing the
 * property names and the corresponding texts used in
 * em_java2gdmo.
 */
public class Java2GdmoBundle_en extends ListResourceBundle
{
    /**
     * Identification string only; getContents never reads it.
     */
    private static final String sccsID =
        "@(#)Java2GdmoBundle_en.java\t1.1 98/10/15 Example Corp";


    /**
     * ListResourceBundle calls this to build its key lookup, and the shared static table is handed
     * back as is, not copied.
     */
    public Object[][] getContents() {
        return contents;
    }

    //
    // List of property-value pairs.
    //
    static final Object[][] contents = {
        //
        // The first section is for general error messages.
        //
        { "unknown argument: ", "unknown argument: " },
	{ "Does not have a package name.",
	    "Does not have a package name." },
	{ "Unknown Class: ", "Unknown Class: " },
	{ "Baddly formed class or file  name: ",
	    "Baddly formed class or file  name: " },
	{ "Couldn't write to file ", "Couldn't write to file " },

	// usage
        { "usage: em_java2gdmo [options] class1 [class2 ... classn]\n",
            "usage: em_java2gdmo [options] class1 [class2 ... classn]\n" },
	{ "  where \"options\" is one or more of:\n",
	    "  where \"options\" is one or more of:\n" },
	{ "    -help            : print this message\n",
	    "    -help            : print this message\n" },
	{ "    -output <dir>    : select directory GDMO is written into\n",
	    "    -output <dir>    : select directory GDMO is written into\n" },
	{ "    -rootoid <oid>   : select OID all classes are registered under\n",
	 "    -rootoid <oid>   : select OID all classes are registered under\n" },

	// Java2Gdmo
	{ "File ", "File " },
	{ " does not exist", " does not exist" },
	{ "Cannot resolve path of ", "Cannot resolve path of " },
	{ "Could not place ", "Could not place " },
	{ " under a CLASSPATH directory", " under a CLASSPATH directory" },

	// Error.java
	{ "Internal Error: ", "Internal Error: " },
	{ "Unknown", "Unknown" },
	{ "Error: ", "Error: " },
	{ "Warning: ", "Warning: " },

	//Java2GdmoTranslationVisitor
	{ "Ignoring method ", "Ignoring method " },
	{ " expected to have no paramaters, Ignoring.",
	    " expected to have no paramaters, Ignoring.",},
	{ " expected to have a Boolean return type, Ignoring.",
	    " expected to have a Boolean return type, Ignoring.",},
	{ "Method ", "Method "},
	{ " in class ", " in class "},
	{ " expected to have no paramaters. Ignoring.",
	    " expected to have no paramaters. Ignoring." },
	{ "Unable to translate return type ",
	    "Unable to translate return type " },
	{ " expected to have a single paramater. Ignoring.",
	    " expected to have a single paramater. Ignoring." },
	{ " expected to hav zero or one paramater. Ignoring.",
	    " expected to hav zero or one paramater. Ignoring." },
	{ " in method ", " in method "},
	{ "Class ", "Class " },
	{ " cannot be translated into a notification for ",
	    " cannot be translated into a notification for " },
	{ "Ignoring method ", "Ignoring method " },
	{ "getter/setter type mismatch for method ",
	    "getter/setter type mismatch for method " },

        //
        // END OF MATERIAL TO LOCALIZE
        //
    };
}
