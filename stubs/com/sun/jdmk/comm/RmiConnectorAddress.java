// Stand-in for the outside agent-connector library: a small replacement with only the members
// that this project calls.
package com.sun.jdmk.comm;

/**
 * Where an agent's connector server is found: the RMI registry at host:port and the name the
 * connector server is bound under there.
 */
public class RmiConnectorAddress {

    public RmiConnectorAddress(String host, int port, String name) {
	this.host = host;
	this.port = port;
	this.name = name;
    }

    String getServiceURL() {
	return "service:jmx:rmi:///jndi/rmi://" + host + ":" + port + "/" + name;
    }

    public String toString() {
	return host + ":" + port + "/" + name;
    }

    private String host;
    private int port;
    private String name;
}
