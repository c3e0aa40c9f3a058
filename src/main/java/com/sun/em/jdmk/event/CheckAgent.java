package com.sun.em.jdmk.event;

import java.util.Enumeration;

/**
 * Background poller. Every interval milliseconds it retries each known agent, and it stops once
 * Forward.agentHash is found empty.
 */
class CheckAgent implements Runnable {

    public CheckAgent(int i) {
	interval = i;
    }

    public void run() {
    
	while (true) {

	    try {
		Thread.sleep(interval);
	    } catch (InterruptedException e) {
		System.out.println(e);
	    }

	    if (Forward.agentHash.isEmpty())
		break;

	    Enumeration enumeration = Forward.agentHash.elements();
	    while (enumeration.hasMoreElements()) {
		as = (AgentStruct)enumeration.nextElement();
		as.getClient();
		
		try {
		    // A connected agent returns at once, so only dropped agents are reconnected.
		    as.establishConnection();
		} catch (Exception e) {
		    if (Forward.debug==1)
			System.out.println(e.getMessage());
		    // Any failure whose message is missing or lacks "Already connected" counts as the agent
		    // being down, and its client is disconnected.
		    if (e.getMessage() == null || e.getMessage().indexOf("Already connected")==-1) {
			if (Forward.debug==1) {
			    String agentId = new String(as.getAgentHost()+as.getPort());
			    System.out.println(agentId+ResourceBundleHolder.getString(" is not responding"));
			}
			//agent is down -- clean up
			try {
			    as.disconnect();
			} catch (Exception e2) {
			    e2.printStackTrace();
			}
		    }
		}
	    }
	}
    }

    private final int RECONNECT = 1;
    private final int CONNECT = 0;
    AgentStruct as;
    int interval;
}
