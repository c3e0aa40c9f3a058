/*
 * main builds a Forward, which parses arguments, falls back to the local host name, calls native
 * platformConnect and starts a CheckAgent thread, then runs itself on another thread calling
 * native pollNativeSide each second. The static agentHash, keyed by host and port joined, is
 * shared with CheckAgent: connectAgent adds connected agents, and CheckAgent reconnects or
 * disconnects them on each poll. CheckAgent's loop ends at the first wake-up that finds the table
 * empty.
 */
package com.sun.em.jdmk.event;

import java.net.InetAddress;
import java.util.Hashtable;

public class Forward implements Runnable {

    static {
	System.loadLibrary("emjdmkfwd");
    }

    public Forward(String[] args) {
	agentHash = new Hashtable();

	//get args
	parseCommandLine(args);

	// If the lookup fails, hostname stays null and is passed as such to platformConnect.
	if (hostname == null) {
	    if (debug == 1)
		System.out.println(ResourceBundleHolder.getString("hostname not entered"));
	    try {
		InetAddress ia = InetAddress.getLocalHost();
		hostname = new String(ia.getHostName());
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	}

	platformConnect(hostname,debug);
	
	// pollInterval is in milliseconds, as CheckAgent passes it to Thread.sleep; the default 60000
	// is one minute.
	ca = new CheckAgent(pollInterval); 
	(new Thread(ca)).start();

    }
    
    public int connectAgent(String host,String port) {
	
	//check if this agent exists otherwise create new AgentStruct 
	
	String agentId;
	
	// Example: host "alpha" and port "8086" give the key "alpha8086".
	agentId = new String(host+port);
	
	//check to see if in hash already
	
	if (agentHash.containsKey(agentId)) {	    
	    if (debug == 1)
		System.out.println(ResourceBundleHolder.getString("already connected with this agent"));
	    // Returns 1 both when the agent was already present and on success; 0 only when connecting
	    // fails.
	    return 1;
	} else {
	    try {
		AgentStruct as = new AgentStruct(host,port);
		as.establishConnection();
		// Stored only after establishConnection succeeds, so CheckAgent never polls an agent that
		// never connected.
		agentHash.put(agentId,as);
	    } catch (Throwable e) {
		System.out.println(ResourceBundleHolder.getString("em_jdmkfwd: The connection to ")+host+ResourceBundleHolder.getString(", port ")+port+ResourceBundleHolder.getString(" failed!"));
		System.out.println(ResourceBundleHolder.getString("Make sure there is an agent running on this port."));
		e.printStackTrace();
		return 0;
	    }
	    
	    if (debug == 1)
		System.out.println(ResourceBundleHolder.getString("connection to ")+host+", "+port+ResourceBundleHolder.getString(" succeeded."));
	    
	    return 1;
	}
    }

    public void disconnectAgent(String agentId) {

	AgentStruct as=null;

	if ((as=(AgentStruct)agentHash.get(agentId))!=null) { 
	    try {
		// The entry stays in agentHash, so CheckAgent's next pass reconnects this agent.
		as.disconnect();
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	} else
	    if (debug == 1)
		System.out.println(ResourceBundleHolder.getString("the agent was never registered"));

	return;
    }

    public static void main (String[] args) {
	    

	Forward forward = new Forward(args);
	(new Thread(forward)).start();
    }

    public void parseCommandLine(String[] args) {
	if (args.length < 1)
	    return;
	
	// -host and -poll consume two slots even with no value after them; ["-poll","5000","-debug"]
	// moves i from 0 to 2 to 3.
	for (int i=0;i<args.length;) {
	    
	    if (args[i].equals("-debug")) {
		System.out.println(ResourceBundleHolder.getString("debugging enabled..."));
		debug = 1;
		i++;
		continue;
	    } 
	    
	    if (args[i].equals("-host")) {
		if ((i+1)<args.length) {
		    hostname = new String(args[i+1]);
		}
		i=i+2;
		continue;
	    }
	    
	    if (args[i].equals("-poll")) {
		if ((i+1)<args.length) {
		    // A non-numeric value throws NumberFormatException out of the constructor.
		    pollInterval = new Integer(args[i+1]);
		    System.out.println(ResourceBundleHolder.getString("poll is ")+pollInterval);
		}
		i=i+2;
		continue;
	    } 

	    //skip unrecognized arguments
	    i++;
	}
    }

    public native void platformConnect(String name,int debug); 

    public native void pollNativeSide();

    public native int  sendPmiEvent(String type,String agentHost,String[] objectClasses, String[] objectNames);

    public void run () {
	while (true) {
	    try {
		Thread.sleep(1000);
	    } catch (InterruptedException e) {
		System.out.println(e);
	    }
	    pollNativeSide();
	}
    }

    public CheckAgent ca = null;

    private static final String
    sccsID="@(#)Forward.java\t1.7 01/02/09 Acme Corp";


    public static Hashtable agentHash = null;

    private final int CONNECT = 0;

    public static Integer pollInterval = new Integer(60000);
    public static int debug=0;
    public static String hostname = null;

}
