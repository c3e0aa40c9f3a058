/*
 * Maps a one-dimensional Java object array type to an ASN.1 type in module EM-JDMK. The ASN.1 name
 * is either given directly or derived from a simple element type.
 */
package com.sun.em.jdmk.compiler;

public class JdmkArrayType extends Type
{
    private String javaTypeName;
    private String asn1TypeName;

    public JdmkArrayType(JdmkSimpleType base)
    {
	this.javaTypeName = base.getJavaTypeName();
	// The element's ASN.1 name gets "Array" appended, so "X" becomes "XArray", while the Java name
	// stays the element's.
	this.asn1TypeName = base.getAsn1TypeName() + "Array";
    }

    public JdmkArrayType(String javaTypeName, String asn1TypeName)
    {
	this.javaTypeName = javaTypeName;
	this.asn1TypeName = asn1TypeName;
    }

    public String getAsn1ModuleName()
    {
    	return "EM-JDMK";
    }

    public String getAsn1TypeName()
    {
	return asn1TypeName;
    }

    public String getJavaTypeName()
    {
	return javaTypeName;
    }

    public boolean matches(Class javaClass)
    {
	// compare against the JVM name of an object array type
	String hackName = "[L" + javaTypeName + ";";
	// String[] reports "[Ljava.lang.String;", which matches javaTypeName "java.lang.String"; int[]
	// ("[I") and String[][] ("[[L...") never match.
	return
	     ((javaClass.getName().compareTo(hackName) == 0)
	     //arrays of primitives don't appear as
	     //         [LpackageName.typeName;
	     && (javaClass.isArray()));
    }
}
