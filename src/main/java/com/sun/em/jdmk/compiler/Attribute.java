/*
 * Models one GDMO ATTRIBUTE whose read and write flags come from Java getters and setters.
 * validate() accepts the attribute unless it is write-only, and writeGdmo then emits the attribute
 * template with its ASN.1 syntax and registration. getDeclLine gives the matching property line,
 * using GET-REPLACE when both flags are set and GET otherwise.
 */
package com.sun.em.jdmk.compiler;

import java.io.IOException;
import java.io.Writer;

//
// Representation of a GDMO ATTRIBUTE, usually derives by analyzing a set
// of Java getters/setters.
//
public class Attribute extends GdmoWriter
{
    private String name;
    private Type type;

    private String module;

    private boolean canRead = false;
    private boolean canWrite = false;

    public Attribute(String javaName)
    {
	this(javaName, null);
    }

    public Attribute(String javaName, Type type)
    {
	this.name = Java2Gdmo.firstToLower(javaName);
	this.type = type;
    }

    public String getDeclLine()
    {
	String result = "";

	// Prefix with the GDMO module identifier when one is set
	if (module != null) {
	    result = name + "\"" + module + "\":";
	}

	// For a read-write attribute named "count" this gives "count\t\tGET-REPLACE".
	result += name + "\t\t";

	if (isReadWritable()) {
	    result += "GET-REPLACE";
	}
	else {
	    result += "GET";
	}

	return result;
    }

    public String getName()
    {
	return name;
    }

    public Type getType()
    {
	return type;
    }

    public boolean isReadWritable()
    {
	return canRead && canWrite;
    }

    public boolean isReadable()
    {
	return canRead;
    }

    public void setIsReadable(boolean state)
    {
	canRead = state;
    }

    public void setIsWriteable(boolean state)
    {
	canWrite = state;
    }

    public void setType(Type type)
    {
	this.type = type;
    }

    public void validate()
    {
	// A setter with no getter is reported and left unresolved, so writeGdmo skips it; read-only,
	// read-write and the case with neither flag set are all marked valid.
	if (!canRead && canWrite) {
	    Error.report("setter without matching getter, ignoring method "
			 + getSourceName());
	}
	else {
	    markAsValid();
	}
    }

    public void writeGdmo(Writer out, Registration registration)
	throws IOException
    {
	if (!isValid()) {
	    return;
	}

	out.write(name + " ATTRIBUTE\n");
	// The type must be set by now, either through the constructor or through setType.
	out.write("    WITH ATTRIBUTE SYNTAX " +
			   type.getAsn1ModuleName() + "." +
			   type.getAsn1TypeName() + ";\n");
	out.write("REGISTERED AS " +
			   registration.getAttributeReg(name) + ";\n\n");
    }
}
