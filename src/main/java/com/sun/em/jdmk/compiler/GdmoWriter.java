package com.sun.em.jdmk.compiler;

import java.io.IOException;
import java.io.Writer;

//
//  This has only package level access.
//
//
abstract class GdmoWriter
{
    // Object Validity
    //
    private final int VALID = 0;
    private final int INVALID = 1;
    private final int UNRESOLVED = 2;

    /**
     * Objects start UNRESOLVED. markAsValid only promotes from UNRESOLVED, so an object marked
     * INVALID stays invalid and writeGdmo skips it.
     */
    int objectValidity = UNRESOLVED;

    // Name of source entity that caused this meta-information to be
    // gathered
    //
    private String sourceName = "unknown";

    public String getSourceName()
    {
	return sourceName;
    }

    public boolean isValid()
    {
	return (objectValidity == VALID);
    }

    void markAsInvalid()
    {
	objectValidity = INVALID;
    }

    // Only an unresolved object can become valid
    void markAsValid()
    {
	if (objectValidity == UNRESOLVED) {
	    objectValidity = VALID;
	}
    }

    public void setSourceName(String sourceName)
    {
	this.sourceName = sourceName;
    }

    public abstract void validate();

    public abstract void writeGdmo(Writer out, Registration registration)
	throws IOException;
}
