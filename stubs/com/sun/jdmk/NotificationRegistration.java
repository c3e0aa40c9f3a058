// Stand-in for the outside agent-connector library: a small replacement with only the members
// that this project calls.
package com.sun.jdmk;

import javax.management.InstanceNotFoundException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * Lets a client listen to the notifications of an MBean in a remote agent.
 */
public interface NotificationRegistration {
    public void addNotificationListener(ObjectName name, NotificationListener listener,
	    NotificationFilter filter, Object handback) throws InstanceNotFoundException;
}
