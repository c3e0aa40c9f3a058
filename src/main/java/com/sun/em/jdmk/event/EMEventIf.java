/*
 * Declares adding, delivering and removing EMEventListener instances for EMEvent objects.
 */
package com.sun.em.jdmk.event;

public interface EMEventIf {
    public void addEMEventListener(EMEventListener l);
    public void deliverEvent(EMEvent e);
    public void removeEMEventListener(EMEventListener l);
}
