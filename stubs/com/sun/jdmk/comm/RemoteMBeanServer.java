// Stand-in for the outside agent-connector library: a small replacement with only the members
// that this project calls.
package com.sun.jdmk.comm;

import java.util.Set;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

/**
 * The MBean server of a remote agent, as a connector client reaches it. A connection that fails
 * or is lost surfaces as CommunicationException.
 */
public interface RemoteMBeanServer {

    public void connect(RmiConnectorAddress address);

    public void disconnect();

    public boolean isConnected();

    public ObjectInstance createMBean(String className, ObjectName name)
	throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
	       MBeanException, NotCompliantMBeanException;

    public void unregisterMBean(ObjectName name)
	throws InstanceNotFoundException, MBeanRegistrationException;

    public Set queryNames(ObjectName name, QueryExp query);

    public Set queryMBeans(ObjectName name, QueryExp query);

    public ObjectInstance getObjectInstance(ObjectName name) throws InstanceNotFoundException;

    public Object getAttribute(ObjectName name, String attribute)
	throws MBeanException, AttributeNotFoundException, InstanceNotFoundException,
	       ReflectionException;

    public AttributeList setAttributes(ObjectName name, AttributeList attributes)
	throws InstanceNotFoundException, ReflectionException;

    public Object invoke(ObjectName name, String operationName, Object[] params,
			 String[] signature)
	throws InstanceNotFoundException, MBeanException, ReflectionException;
}
