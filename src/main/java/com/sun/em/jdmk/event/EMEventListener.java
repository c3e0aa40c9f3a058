/*
 * Marks JMX notification listeners used as event-forwarding listeners.
 */
package com.sun.em.jdmk.event;

import javax.management.NotificationListener;

public interface EMEventListener extends NotificationListener {
}
