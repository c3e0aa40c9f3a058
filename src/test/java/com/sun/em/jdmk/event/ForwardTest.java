/*
 * Starts an agent and the event forwarder as child processes, and drives the forwarder through its
 * standard input with "connect host port" commands. It checks the forwarder's output as a Client
 * creates, changes, resets and deletes an MBean, then checks a repeated connect and a connect to a
 * port with no agent. Last, it kills the agent and restarts it on the same port, and events must
 * arrive again.
 */
package com.sun.em.jdmk.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import com.sun.em.jdmk.AgentProcess;
import com.sun.em.jdmk.mpa.Client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ForwardTest {

    static final int POLL = 5000;

    BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    StringBuilder seen = new StringBuilder();

    /** Reads the forwarder's output up to the first line that holds text. */
    void await(String text) throws InterruptedException {
	// The deadline is set once, so one call waits at most 3 × POLL = 15000 ms in all. Each line
	// read up to the match is used up, so successive awaits must name lines in the order the
	// forwarder prints them.
	long end = System.currentTimeMillis() + 3 * POLL;
	for (String line; (line = lines.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
	    seen.append(line).append('\n');
	    if (line.contains(text))
		return;
	}
	fail("no line with \"" + text + "\" in:\n" + seen);
    }

    Client createAndConnect(int port, String name) {
	Client client = new Client(false);
	assertEquals(0, client.connectAgent("localhost", port, "name=RmiConnectorServer"));
	assertEquals(0, client.createObject("SimpleStandard", name, new String[0], new String[0][], new String[0]));
	return client;
    }

    @Test
    void forwardsAnAgentsEventsAndFollowsItThroughARestart() throws Exception {
	int port = AgentProcess.freePort();
	Process agent = AgentProcess.start(port);
	Process forward = AgentProcess.java("-Djava.library.path=target/native", "com.sun.em.jdmk.event.Forward",
					    "-host", "localhost", "-debug", "-poll", String.valueOf(POLL)).start();
	try {
	    PrintStream platform = new PrintStream(forward.getOutputStream(), true);
	    BufferedReader output = new BufferedReader(new InputStreamReader(forward.getInputStream()));
	    // Reading the output on its own thread keeps the forwarder from blocking on a full pipe,
	    // and lets await time out on the queue.
	    new Thread(() -> output.lines().forEach(lines::add)).start();

	    platform.println("connect localhost " + port);
	    await("connection to localhost, " + port + " succeeded.");
	    // The forwarder reports 1 for a connect that succeeded; a failed connect further down
	    // reports 0.
	    await("connect localhost " + port + " returned 1");

	    String name = "DefaultDomain:type=SimpleStandard,id=2";
	    Client client = createAndConnect(port, name);
	    await("event CREATE localhost SimpleStandard " + name);
	    client.setAttribute(name, new String[] { "State" }, new String[][] { { "changed" } }, new String[] { "JavaString" });
	    await("attribute change localhost SimpleStandard " + name + " State old [initial state] new [changed]");
	    client.performAction(name, "reset", new Object[0], "JavaVoid", "JavaVoid", new int[1]);
	    // After the single change above, reset takes NbChanges from 1 back to 0.
	    await("attribute change localhost SimpleStandard " + name + " NbChanges old [1] new [0]");
	    client.deleteObject(name);
	    await("event DELETE localhost SimpleStandard " + name);

	    platform.println("connect localhost " + port);
	    await("already connected with this agent");
	    // freePort closes the port it found, so no agent listens there and this connect fails.
	    int nobody = AgentProcess.freePort();
	    platform.println("connect localhost " + nobody);
	    await("em_jdmkfwd: The connection to localhost, port " + nobody + " failed!");
	    await("connect localhost " + nobody + " returned 0");

	    agent.destroy();
	    agent.waitFor();
	    await("localhost" + port + " is not responding");
	    agent = AgentProcess.start(port);
	    // Waits one poll period plus two seconds, so the forwarder can find the restarted agent
	    // before the new MBean is created and its CREATE event is sent.
	    Thread.sleep(POLL + 2000);
	    createAndConnect(port, name);
	    await("event CREATE localhost SimpleStandard " + name);
	} finally {
	    forward.destroy();
	    agent.destroy();
	}
    }
}
