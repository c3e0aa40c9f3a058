// Stand-in for the outside agent-connector library: a small replacement with only the members
// that this project calls.
package com.sun.jdmk.comm;

/**
 * Unchecked: a connection to an agent that could not be made or was lost.
 */
public class CommunicationException extends RuntimeException {

    public CommunicationException(String message, Throwable cause) {
	super(message, cause);
    }
}
