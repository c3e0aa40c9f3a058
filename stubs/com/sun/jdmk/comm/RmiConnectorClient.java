// Stand-in for the outside agent-connector library: a small replacement with only the members
// that this project calls. The work is handed on to the JDK's JMX Remote API (RMI connector).
package com.sun.jdmk.comm;

import com.sun.jdmk.NotificationRegistration;

import java.io.IOException;
import java.util.Set;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServerConnection;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/**
 * Connector client for an agent's RMI connector server. Every IOException of the JMX connection
 * is thrown as CommunicationException.
 */
public class RmiConnectorClient implements RemoteMBeanServer, NotificationRegistration {

    public void connect(RmiConnectorAddress address) {
	try {
	    connector = JMXConnectorFactory.connect(new JMXServiceURL(address.getServiceURL()));
	    server = connector.getMBeanServerConnection();
	} catch (IOException e) {
	    throw new CommunicationException("Cannot connect to " + address + ": " + e, e);
	}
    }

    /**
     * Closing a connection that is already lost throws, after letting go of it.
     */
    public void disconnect() {
	try {
	    if (connector != null)
		connector.close();
	} catch (IOException e) {
	    throw lost(e);
	} finally {
	    connector = null;
	    server = null;
	}
    }

    /**
     * True while the agent still answers over this connection.
     */
    public boolean isConnected() {
	try {
	    return server != null && server.getDefaultDomain() != null;
	} catch (IOException e) {
	    return false;
	}
    }

    public ObjectInstance createMBean(String className, ObjectName name)
	throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
	       MBeanException, NotCompliantMBeanException {
	try {
	    return server().createMBean(className, name);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public void unregisterMBean(ObjectName name)
	throws InstanceNotFoundException, MBeanRegistrationException {
	try {
	    server().unregisterMBean(name);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public Set queryNames(ObjectName name, QueryExp query) {
	try {
	    return server().queryNames(name, query);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public Set queryMBeans(ObjectName name, QueryExp query) {
	try {
	    return server().queryMBeans(name, query);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public ObjectInstance getObjectInstance(ObjectName name) throws InstanceNotFoundException {
	try {
	    return server().getObjectInstance(name);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public Object getAttribute(ObjectName name, String attribute)
	throws MBeanException, AttributeNotFoundException, InstanceNotFoundException,
	       ReflectionException {
	try {
	    return server().getAttribute(name, attribute);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public AttributeList setAttributes(ObjectName name, AttributeList attributes)
	throws InstanceNotFoundException, ReflectionException {
	try {
	    return server().setAttributes(name, attributes);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public Object invoke(ObjectName name, String operationName, Object[] params,
			 String[] signature)
	throws InstanceNotFoundException, MBeanException, ReflectionException {
	try {
	    return server().invoke(name, operationName, params, signature);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    public void addNotificationListener(ObjectName name, NotificationListener listener,
	    NotificationFilter filter, Object handback) throws InstanceNotFoundException {
	try {
	    server().addNotificationListener(name, listener, filter, handback);
	} catch (IOException e) {
	    throw lost(e);
	}
    }

    private MBeanServerConnection server() {
	if (server == null)
	    throw new CommunicationException("Not connected", null);
	return server;
    }

    private static CommunicationException lost(IOException e) {
	return new CommunicationException("Lost connection with the agent: " + e, e);
    }

    private JMXConnector connector = null;
    private MBeanServerConnection server = null;
}
