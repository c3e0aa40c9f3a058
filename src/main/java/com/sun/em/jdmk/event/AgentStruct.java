/*
 * Connects over RMI to one JMX agent at a host and port, listens to its MBean server delegate, and
 * attaches an EMListener to every other MBean it finds. establishConnection must run before
 * createListener, since it sets the client and the listener table, and each new connection
 * rebuilds both. handleNotification turns delegate notifications into CREATE, DELETE or raw-type
 * events for the native sendPmiEvent, adding or dropping table entries as MBeans come and go.
 * establishConnection and handleNotification share the lock on this object.
 */
package com.sun.em.jdmk.event;

import com.sun.jdmk.NotificationRegistration;
import com.sun.jdmk.comm.RemoteMBeanServer;
import com.sun.jdmk.comm.RmiConnectorAddress;
import com.sun.jdmk.comm.RmiConnectorClient;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

public class AgentStruct implements NotificationListener {

    /**
     * A non-numeric port makes new Integer throw NumberFormatException, which connectAgent catches
     * as a Throwable.
     */
    public AgentStruct(String host, String p) {
        agentHost = host;
	//now convert to an Integer
	port = new Integer(p);
    }

    public void createListener(String objectName, String oClass) {
	try {
	    ObjectName on = new ObjectName(objectName);
	    EMListener el = new EMListener(agentHost,oClass);
	
	    ((NotificationRegistration)client).addNotificationListener(
						 on,el,null,null);
	    
	    // The table is keyed by the name string; handleNotification reads the stored class back
	    // from here when an MBean is no longer registered.
	    listenerHash.put(objectName,el);
	}
	catch (Exception e) {
	    // Failures are printed rather than thrown, so eventRegister goes on with the remaining
	    // MBeans.
	    System.out.println("event_debug:    "+e);
	}
    }
    
    public void deleteListener(String handback) {
	try {
	    // Only the table entry is removed; after this, a later notification for the name falls
	    // back to deriving the class from the name.
	    listenerHash.remove(handback);
	}
	
	catch (Exception e) {
	    e.printStackTrace();
	}
	
    }
    
    public void disconnect() throws Exception {
	client.disconnect();
	return;
    }

    public synchronized void establishConnection() throws Exception {
	try {
	    // Connects only when there is no client or it is down; otherwise it returns early and
	    // keeps the existing table and listeners.
	    if ((client == null) || (!client.isConnected())) {
		RmiConnectorAddress addr = new RmiConnectorAddress(agentHost,port,"name=RmiConnectorServer");
		client = new RmiConnectorClient();
		client.connect(addr);
	    } else
		return;
	}
	catch (Exception e) {
	    throw e;
	}
	// A fresh table follows every new connection, and eventRegister refills it from the MBeans the
	// agent now holds.
	listenerHash = new Hashtable();
	eventRegister();
    }
    
    private void eventRegister () throws Exception {
	ObjectInstance oi = null;

	try {
	    ObjectName on = new ObjectName("JMImplementation:type=MBeanServerDelegate");
	     ((NotificationRegistration)client).addNotificationListener(on,this,null,null);
	     
	    //establish listener for each object except the delegate
	    Set s = client.queryMBeans(new ObjectName("*:*"),null);
	    Iterator it = s.iterator();
	    while (it.hasNext()) {
		oi = (javax.management.ObjectInstance) it.next();
		// The delegate is skipped because this object itself is its listener.
		if (!oi.getObjectName().toString().equals("JMImplementation:type=MBeanServerDelegate"))
		    createListener(oi.getObjectName().toString(),oi.getClassName());
		}
	}
	catch(Exception e) {
	    throw e;
	}
    }

    public String getAgentHost() {
	return agentHost;
    }

    public RemoteMBeanServer getClient() {
        return client;
    }

    public String getPort() {
        return port.toString();
   }

    public void handleNotification(Notification n,Object hb) {
	// Shares this object's lock with establishConnection, which replaces the client and the table.
	synchronized (this) {
	    if (n instanceof MBeanServerNotification) {
		ObjectName source = ((MBeanServerNotification)n).getMBeanName();
		String objectName = source.toString();
		String cn = null;
		try {
		    // A newly registered MBean can still be asked for its class. For any other type the
		    // class comes from the listener stored when it was created, or from the name below
		    // when none was stored.
		    if (n.getType().equals("JMX.mbean.registered"))
			cn = client.getObjectInstance(source).getClassName();
		    else if (listenerHash.containsKey(objectName))
			cn = ((EMListener)listenerHash.get(objectName)).getObjectClass();
		    else
			throw new InstanceNotFoundException(objectName);
		}
		catch (InstanceNotFoundException infe) {
		    //derive the class name from the 'type=' key
		    int loc = objectName.indexOf("type=");
		    if (loc>=0) {
			// Example: "d:type=Foo,name=x" gives "Foo,name=x" after the five characters of
			// "type=", then "Foo" once cut at the comma; a name without "type=" gives "".
			cn = objectName.substring(loc+5);
			loc = cn.indexOf(",");
			if (loc >= 0)
			    cn = cn.substring(0,loc);
		    } else cn = new String("");

		}

		String[] objectClasses = null;	
		String[] objectNames = null;	
		// The native call takes arrays, so this one object is sent as a single-element array.
		objectClasses = new String[1];
		objectNames = new String[1];

		objectClasses[0] = cn;
		objectNames[0] = objectName;
		String type = null;

		// An unregistered MBean has its table entry dropped before the event goes out; a
		// registered one gets a listener first.
		if (n.getType().equals("JMX.mbean.unregistered")) {
		    //delete listener
		    deleteListener(objectName);
		    type = new String("DELETE");
		} else if (n.getType().equals("JMX.mbean.registered")) {
		    //create listener
		    createListener(objectName,cn);
		    type = new String("CREATE");
		} else
		    type = n.getType();

		sendPmiEvent(type,agentHost,objectClasses,objectNames);
	    }
	else  
	    System.out.println("Event not an instance of MBeanServerNotification\n");
	}
    }
    
    /**
     * Resolved from the native library that Forward loads in its static initializer.
     */
    public native int sendPmiEvent(String type,String agentHost,String[] objectClass, String[] objectName);
    
    private final int CONNECT = 0;
    private String agentHost;
    private Integer port;
    private RemoteMBeanServer client = null;
    private Hashtable listenerHash = null;
    private static final String
    sccsID="@(#)AgentStruct.java\t1.9 03/03/11 Acme Corp";
}
