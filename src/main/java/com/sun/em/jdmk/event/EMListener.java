package com.sun.em.jdmk.event;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Objects;
import java.util.Vector;

import javax.management.AttributeChangeNotification;
import javax.management.Notification;
import javax.management.ObjectName;

/**
 * Per-MBean listener that forwards notifications through native calls, tagged with the agent host
 * and class given at creation.
 */
public class EMListener implements EMEventListener,Serializable {

    public EMListener (String agentHost,String objectClass) {
	this.agentHost = agentHost;
	this.objectClass=objectClass;

	try {
	    // Loads the library behind the native send methods. A load failure is an Error, so it
	    // propagates past this catch.
	    System.loadLibrary("emjdmkfwd");
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    

    
    /**
     * Appends every element of any Java array to v as a String; a null element stays null.
     */
    public void addToVector(Vector v, Object objArray) {
	int size = Array.getLength(objArray);
	for (int i =0; i<size; i++) {
	    v.add(Objects.toString(Array.get(objArray,i),null));
	}
    }

    public String getObjectClass() {
	return objectClass;
    }
    
    public void handleNotification(Notification n,Object hb) {
		
	synchronized (new Object()) {
	    String type = n.getType();
	    // The notification source must be an ObjectName, or the cast fails.
	    String objectName = ((ObjectName)n.getSource()).toString();
	    
	    Vector newVector = new Vector();
	    Vector oldVector = new Vector();
	    
	    if (type.equals(AttributeChangeNotification.ATTRIBUTE_CHANGE)) {
		AttributeChangeNotification an = (AttributeChangeNotification)n;
		String attribute = an.getAttributeName();
		
		// Types whose name ends in "Array" are expanded element by element. Other values are sent
		// as single Strings, so a number or boolean is sent as its text.
		if (an.getAttributeType().endsWith("Array")) {
		    //reformat arrays to vectors
		    an.getOldValue();
		    addToVector(oldVector,an.getOldValue());
		    addToVector(newVector,an.getNewValue());
		} else {
		    newVector.add(Objects.toString(an.getNewValue(),null));
		    oldVector.add(Objects.toString(an.getOldValue(),null));
		}
		
		sendPmiAvcEvent(agentHost,objectClass,objectName,attribute,newVector,oldVector);
	    } else {
		// All other notifications pass on only their message text.
		String m = n.getMessage();
		sendPmiGenericEvent(type,agentHost,objectClass,objectName,m);
	    }
	} 
    }
    
    public native int   sendPmiAvcEvent(String agentHost, String objectClass, String objectName,String attribute,Vector newVector, Vector oldVector);
    
    public native int   sendPmiGenericEvent(String type, String agentHost, String objectClass,String objectName, String message);
    
 
    private String agentHost = null;
    private String objectClass = null;
}
