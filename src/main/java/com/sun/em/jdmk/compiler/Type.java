package com.sun.em.jdmk.compiler;

import java.util.Vector;

//
// A Java type that has an ASN.1 syntax in the EM-JDMK module, and the
// fixed table of all such types.
//
public abstract class Type
{
    //
    // { boxed or String class, primitive class, ASN.1 type name }
    //
    private static final String[][] simpleTypes = {
	{ "java.lang.String", null, "JavaString" },
	{ "java.lang.Integer", "int", "JavaInteger" },
	{ "java.lang.Short", "short", "JavaShort" },
	{ "java.lang.Long", "long", "JavaLong" },
	{ "java.lang.Byte", "byte", "JavaByte" },
	{ "java.lang.Float", "float", "JavaFloat" },
	{ "java.lang.Double", "double", "JavaDouble" },
	{ "java.lang.Boolean", "boolean", "JavaBoolean" },
    };

    private static final Vector table = new Vector();

    static {
	for (int i = 0; i < simpleTypes.length; i++) {
	    JdmkSimpleType type =
		new JdmkSimpleType(simpleTypes[i][0], simpleTypes[i][2]);
	    table.addElement(type);
	    table.addElement(new JdmkArrayType(type));
	    if (simpleTypes[i][1] != null) {
		table.addElement
		    (new JdmkSimpleType(simpleTypes[i][1], simpleTypes[i][2]));
	    }
	}
	table.addElement(new JdmkSimpleType("void", "JavaVoid"));
    }

    /**
     * The type of the table that matches javaClass, or null when there is none.
     */
    public static Type forClass(Class javaClass)
    {
	for (int i = 0; i < table.size(); i++) {
	    Type type = (Type) table.elementAt(i);
	    if (type.matches(javaClass)) {
		return type;
	    }
	}
	return null;
    }

    public abstract String getAsn1ModuleName();

    public abstract String getAsn1TypeName();

    public abstract String getJavaTypeName();

    public abstract boolean matches(Class javaClass);
}
