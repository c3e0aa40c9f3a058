/*
 * Models one GDMO ACTION built from a Java method. The caller sets the parameter and reply types,
 * validate() marks the action valid, and writeGdmo then emits the ACTION template. That template
 * takes the ASN.1 module and type names from both types and the registration value from the
 * Registration. An action that is still unresolved or is invalid writes nothing.
 */
package com.sun.em.jdmk.compiler;

import java.io.IOException;
import java.io.Writer;

public class Action extends GdmoWriter
{
    /**
     * Shared type for Serializable parameters; it reports ASN.1 type JavaSerialized in module
     * EM-JDMK.
     */
    private static final Type serialType =
	new JdmkSimpleType("Serializable", "JavaSerialized");


    private String name;

    private Type paramType;
    private Type returnType;

    private String invalidReason;

    public Action(String javaName)
    {
	// Only the first character is lowered, so "DoReset" becomes "doReset"; an empty name would
	// throw.
	name = Java2Gdmo.firstToLower(javaName);
    }

    public String getDeclLine()
    {
    	return name;
    }

    public String getName()
    {
	return name;
    }

    public Type getParamType()
    {
	return paramType;
    }

    public Type getReturnType()
    {
	return returnType;
    }

    public static Type getSerialType()
    {
	return serialType;
    }

    public static boolean isValidParamClassType(Class paramClass)
    {
	boolean result = false;

	try {
	    // If the lookup throws, the method reports an internal error and returns false.
	    Class serialClass = Class.forName("java.io.Serializable");
	    result = serialClass.isAssignableFrom(paramClass);
	}
	catch (Exception e) {
	    Error.reportInternal(e);
	}

	return result;
    }

    public void setParamType(Type type)
    {
	paramType = type;
    }

    public void setReturnType(Type type)
    {
	returnType = type;
    }

    public void validate()
    {
	// Every action passes, but markAsValid only moves an unresolved object to valid, so one
	// already marked invalid stays invalid.
	markAsValid();
    }

    public void writeGdmo
	(Writer out, Registration registration)
	throws IOException
    {
	if (!isValid()) {
	    return;
	}

	out.write(name + " ACTION\n");
	out.write("    BEHAVIOUR " + name +
		  "Behaviour BEHAVIOUR DEFINED AS\n" +
		  "        !action derived from " + getSourceName() +
		  " Java method!;;\n");
	// Both paramType and returnType must be set before writing, since their ASN.1 names are read
	// here.
	out.write("    WITH INFORMATION SYNTAX " +
			   paramType.getAsn1ModuleName() + "." +
			   paramType.getAsn1TypeName() + ";\n");
	out.write("    WITH REPLY SYNTAX " +
			   returnType.getAsn1ModuleName() + "." +
			   returnType.getAsn1TypeName() + ";\n");
	out.write("REGISTERED AS " +
			   registration.getActionReg(name) + ";\n\n");
    }
}
