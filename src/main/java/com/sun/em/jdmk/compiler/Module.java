package com.sun.em.jdmk.compiler;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

//
// Representation of a GDMO MODULE: one MANAGED OBJECT CLASS for each Java
// class of a package, with the ATTRIBUTEs and ACTIONs derived from its
// public methods.
//
public class Module extends GdmoWriter
{
    private String name;

    // Parallel lists, one entry per Java class: its GDMO class name, and
    // the Vector of its Attributes and of its Actions
    private Vector classNames = new Vector();
    private Vector classAttributes = new Vector();
    private Vector classActions = new Vector();

    public Module(String name)
    {
	this.name = name;
    }

    public String getName()
    {
	return name;
    }

    /**
     * For example, "com.foo" gives "EM-JDMK-COM-FOO", and the default package ("") gives
     * "EM-JDMK-UNPACKAGED".
     */
    public static String packageNameToModuleName(String packageName)
    {
	if (packageName.length() == 0) {
	    return "EM-JDMK-UNPACKAGED";
	}
	return "EM-JDMK-" + packageName.toUpperCase().replace('.', '-');
    }

    /**
     * Each public method the class itself declares, in name order, becomes part of an attribute
     * (getX, isX, setX) or an action. A method that breaks a rule is reported and left out.
     */
    public void addJavaClass(Class javaClass)
    {
	Hashtable attributeTable = new Hashtable();
	Vector attributes = new Vector();
	Vector actions = new Vector();

	Method[] methods = javaClass.getDeclaredMethods();
	Arrays.sort(methods, Comparator.comparing(Method::getName));

	for (int i = 0; i < methods.length; i++) {
	    Method method = methods[i];
	    if (!Modifier.isPublic(method.getModifiers())) {
		continue;
	    }
	    String methodName = method.getName();
	    Class[] params = method.getParameterTypes();
	    Class returnClass = method.getReturnType();
	    String inClass = ResourceBundleHolder.getString("Method ") + methodName +
		ResourceBundleHolder.getString(" in class ") + javaClass.getName();

	    boolean isGetter = (methodName.startsWith("get") && methodName.length() > 3);
	    boolean isIs = (methodName.startsWith("is") && methodName.length() > 2);

	    if (isGetter || isIs) {
		String ignoring = ResourceBundleHolder.getString("Ignoring method ") + methodName;
		if (params.length != 0) {
		    Error.report(ignoring + ResourceBundleHolder.getString
				 (" expected to have no paramaters, Ignoring."));
		    continue;
		}
		if (isIs && returnClass != Boolean.TYPE && returnClass != Boolean.class) {
		    Error.report(ignoring + ResourceBundleHolder.getString
				 (" expected to have a Boolean return type, Ignoring."));
		    continue;
		}
		Type type = translate(returnClass, methodName);
		if (type != null) {
		    addAccessor(attributeTable, attributes, methodName,
				methodName.substring(isIs ? 2 : 3), type)
			.setIsReadable(true);
		}
	    }
	    else if (methodName.startsWith("set") && methodName.length() > 3) {
		if (params.length != 1) {
		    Error.report(inClass + ResourceBundleHolder.getString
				 (" expected to have a single paramater. Ignoring."));
		    continue;
		}
		Type type = translate(params[0], methodName);
		if (type != null) {
		    addAccessor(attributeTable, attributes, methodName,
				methodName.substring(3), type)
			.setIsWriteable(true);
		}
	    }
	    else {
		if (params.length > 1) {
		    Error.report(inClass + ResourceBundleHolder.getString
				 (" expected to hav zero or one paramater. Ignoring."));
		    continue;
		}
		Type paramType = translate
		    ((params.length == 0) ? Void.TYPE : params[0], methodName);
		Type returnType = translate(returnClass, methodName);
		if (paramType != null && returnType != null) {
		    Action action = new Action(methodName);
		    action.setSourceName(methodName);
		    action.setParamType(paramType);
		    action.setReturnType(returnType);
		    actions.addElement(action);
		}
	    }
	}

	classNames.addElement(Java2Gdmo.firstToLower(javaClass.getSimpleName()));
	classAttributes.addElement(attributes);
	classActions.addElement(actions);
    }

    public void validate()
    {
	for (int i = 0; i < classNames.size(); i++) {
	    validateAll((Vector) classAttributes.elementAt(i));
	    validateAll((Vector) classActions.elementAt(i));
	}
	markAsValid();
    }

    public void writeGdmo(Writer out, Registration registration)
	throws IOException
    {
	out.write("MODULE \"" + name + "\";\n\n");

	for (int i = 0; i < classNames.size(); i++) {
	    String className = (String) classNames.elementAt(i);
	    Vector attributes = (Vector) classAttributes.elementAt(i);
	    Vector actions = (Vector) classActions.elementAt(i);

	    out.write(className + " MANAGED OBJECT CLASS\n");
	    out.write("    DERIVED FROM \"Rec. X.721 | ISO/IEC 10165-2 : 1992\":top;\n");
	    out.write("    CHARACTERIZED BY " + className + "Package PACKAGE\n");
	    writeDeclLines(out, "ATTRIBUTES", attributes);
	    writeDeclLines(out, "ACTIONS", actions);
	    out.write("    ;\n");
	    out.write("REGISTERED AS " + registration.getClassReg(className) + ";\n\n");

	    writeAll(out, registration, attributes);
	    writeAll(out, registration, actions);
	}
    }

    //
    // The attribute a getter or setter belongs to, made on first use. A type
    // other than the one already found marks the attribute invalid.
    //
    private Attribute addAccessor(Hashtable attributeTable, Vector attributes,
				  String methodName, String javaName, Type type)
    {
	Attribute attribute = (Attribute) attributeTable.get(javaName);
	if (attribute == null) {
	    attribute = new Attribute(javaName, type);
	    attribute.setSourceName(methodName);
	    attributeTable.put(javaName, attribute);
	    attributes.addElement(attribute);
	}
	else if (!attribute.getType().getAsn1TypeName().equals(type.getAsn1TypeName())) {
	    Error.report(ResourceBundleHolder.getString
			 ("getter/setter type mismatch for method ") + methodName);
	    attribute.markAsInvalid();
	}
	return attribute;
    }

    //
    // The type for javaClass; a Serializable class outside the table gets
    // the serial type. Anything else is reported and gives null.
    //
    private Type translate(Class javaClass, String methodName)
    {
	Type type = Type.forClass(javaClass);
	if (type == null && Action.isValidParamClassType(javaClass)) {
	    type = Action.getSerialType();
	}
	if (type == null) {
	    Error.report(ResourceBundleHolder.getString("Unable to translate return type ") +
			 javaClass.getName() +
			 ResourceBundleHolder.getString(" in method ") + methodName);
	}
	return type;
    }

    private void validateAll(Vector writers)
    {
	for (int i = 0; i < writers.size(); i++) {
	    ((GdmoWriter) writers.elementAt(i)).validate();
	}
    }

    private void writeAll(Writer out, Registration registration, Vector writers)
	throws IOException
    {
	for (int i = 0; i < writers.size(); i++) {
	    ((GdmoWriter) writers.elementAt(i)).writeGdmo(out, registration);
	}
    }

    //
    // One clause listing the declaration lines of the valid entries, the
    // last ended by ';'; left out when none is valid.
    //
    private void writeDeclLines(Writer out, String clause, Vector writers)
	throws IOException
    {
	Vector lines = new Vector();
	for (int i = 0; i < writers.size(); i++) {
	    GdmoWriter writer = (GdmoWriter) writers.elementAt(i);
	    if (writer.isValid()) {
		lines.addElement((writer instanceof Attribute) ?
				 ((Attribute) writer).getDeclLine() :
				 ((Action) writer).getDeclLine());
	    }
	}
	if (lines.size() == 0) {
	    return;
	}
	out.write("        " + clause + "\n");
	for (int i = 0; i < lines.size(); i++) {
	    out.write("            " + lines.elementAt(i) +
		      ((i + 1 < lines.size()) ? ",\n" : ";\n"));
	}
    }
}
