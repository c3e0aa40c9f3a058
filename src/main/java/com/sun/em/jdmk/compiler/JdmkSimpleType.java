/*
 * Maps one non-array Java class, named by its fully qualified name, to an ASN.1 type in module
 * EM-JDMK.
 */
package com.sun.em.jdmk.compiler;

public class JdmkSimpleType extends Type
{
    private String javaTypeName;
    private String asn1TypeName;

    public JdmkSimpleType(String javaTypeName, String asn1TypeName)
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
	// Only an exact name match counts, so neither a subclass nor an array of the type matches.
	boolean result =
	    ((javaClass.getName().compareTo(javaTypeName)==0) &&
	     (!javaClass.isArray()) );

	return result;
    }
}
