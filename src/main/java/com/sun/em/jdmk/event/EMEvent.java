/*
 * Holds one event's object class, object name, type, attribute and value as strings, copied in the
 * constructor, alongside the EventObject source.
 */
package com.sun.em.jdmk.event;

import java.util.EventObject;

public class EMEvent extends EventObject {
    
    /**
     * new String throws NullPointerException on a null argument, so all five strings must be
     * non-null.
     */
    public EMEvent(Object source, String oc, String on, String t, String a, String v) {
	super(source);
	objectClass = new String(oc);
	objectName = new String(on);
	type = new String(t);
	attribute = new String(a);
	value = new String(v);
    }
    
    public String getAttribute() {
	return attribute;
    }

    public String getObjectClass() {
	return objectClass;
    }
    
    public String getObjectName() {
	return objectName;
    }
    
    public String getType() {
	return type;
    }
    
    public String getValue() {
	return value;
    }
    
    private String type;
    private String objectClass;
    private String objectName;
    private String attribute;
    private String value;
}
