package com.sun.em.jdmk.compiler;

import java.util.Hashtable;

//
// Hands out the OIDs a module's classes, attributes and actions are
// registered under: { ROOT K N }, K telling the kind and N counting the
// names of that kind in the order they are first asked for.
//
public class Registration
{
    private final static int CLASS_ARC = 3;
    private final static int ATTRIBUTE_ARC = 7;
    private final static int ACTION_ARC = 9;

    private String moduleName;
    private String rootOid = "1 3 6 1 4 1 42";

    private Hashtable classRegs = new Hashtable();
    private Hashtable attributeRegs = new Hashtable();
    private Hashtable actionRegs = new Hashtable();

    public Registration(String moduleName)
    {
	this.moduleName = moduleName;
    }

    public String getActionReg(String name)
    {
	return getReg(actionRegs, ACTION_ARC, name);
    }

    public String getAttributeReg(String name)
    {
	return getReg(attributeRegs, ATTRIBUTE_ARC, name);
    }

    public String getClassReg(String name)
    {
	return getReg(classRegs, CLASS_ARC, name);
    }

    /**
     * rootOid has its arcs separated by spaces, e.g. "1 2 3".
     */
    public void overrideDefaultReg(String rootOid)
    {
	this.rootOid = rootOid;
    }

    private String getReg(Hashtable regs, int arc, String name)
    {
	Integer number = (Integer) regs.get(name);
	if (number == null) {
	    number = Integer.valueOf(regs.size() + 1);
	    regs.put(name, number);
	}
	return "{ " + rootOid + " " + arc + " " + number + " }";
    }
}
