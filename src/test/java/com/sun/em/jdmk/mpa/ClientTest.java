/*
 * Starts one agent for the whole class and checks the status codes Client gives for connecting,
 * creating, deleting, listing, getting, setting, invoking and losing a connection. JUnit builds a
 * new instance for each test, and each one connects a fresh client first. Tests that change the
 * agent use their own object names, because the agent is shared by all tests in any order. FIRST
 * is the MBean the agent registers at start.
 */
package com.sun.em.jdmk.mpa;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.em.jdmk.AgentProcess;

import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {

    static final String CONNECTOR = "name=RmiConnectorServer";
    static final String FIRST = "DefaultDomain:type=SimpleStandard,id=1";
    static final String[] STATE = { "State" };
    static final String[] STRING = { "JavaString" };

    static int port;
    static Process agent;
    Client client = new Client(false);
    /**
     * The Client writes its result code into element 0; 0 means success.
     */
    int[] status = new int[1];

    @BeforeAll
    static void startAgent() throws Exception {
	port = AgentProcess.freePort();
	agent = AgentProcess.start(port);
    }

    @AfterAll
    static void stopAgent() {
	agent.destroy();
    }

    @BeforeEach
    void connect() {
	assertEquals(0, client.connectAgent("localhost", port, CONNECTOR));
    }

    String get(String name, String attribute, String type) {
	String[] value = client.getAttribute(name, attribute, type, status);
	assertEquals(0, status[0]);
	return value[0];
    }

    @Test
    void connectsAgainAfterDisconnectAndRefusesAMissingAgent() throws Exception {
	client.disconnectAgent();
	assertEquals(0, client.connectAgent("localhost", port, CONNECTOR));
	client.disconnectAgent();
	// 200 when no agent listens, because freePort releases the port it found.
	assertEquals(200, client.connectAgent("localhost", AgentProcess.freePort(), CONNECTOR));
    }

    @Test
    void createsAnMBeanWithItsAttributesOnce() {
	String name = "DefaultDomain:type=SimpleStandard,id=created";
	assertEquals(0, client.createObject("SimpleStandard", name, STATE, new String[][] { { "made" } }, STRING));
	assertEquals("made", get(name, "State", "JavaString"));
	// Creating a name that already exists gives 25.
	assertEquals(25, client.createObject("SimpleStandard", name, STATE, new String[][] { { "again" } }, STRING));
    }

    @Test
    void deletesAnMBeanOnce() {
	String name = "DefaultDomain:type=SimpleStandard,id=deleted";
	assertEquals(0, client.createObject("SimpleStandard", name, new String[0], new String[0][], new String[0]));
	assertEquals(0, client.deleteObject(name));
	// A second delete of the same name gives 15.
	assertEquals(15, client.deleteObject(name));
    }

    @Test
    void listsTheNamesOfADomainAndTheObjectsOfAClass() {
	assertTrue(Arrays.asList(client.getAllObjectNames("DefaultDomain", status)).contains(FIRST));
	assertEquals(0, status[0]);
	assertTrue(Arrays.asList(client.getObjectsByClass("SimpleStandard", "DefaultDomain", status)).contains(FIRST));
	// The class name must match in full, so "Simple" finds nothing and gives an empty array.
	assertArrayEquals(new String[0], client.getObjectsByClass("Simple", "DefaultDomain", status));
    }

    @Test
    void getsAnAttributeAndReportsAMissingOne() {
	assertEquals("initial state", get(FIRST, "State", "JavaString"));
	client.getAttribute(FIRST, "Colour", "JavaString", status);
	// 19 for an attribute the MBean does not have.
	assertEquals(19, status[0]);
    }

    @Test
    void setsAttributesAndPerformsAnAction() {
	String name = "DefaultDomain:type=SimpleStandard,id=changed";
	assertEquals(0, client.createObject("SimpleStandard", name, new String[0], new String[0][], new String[0]));
	assertEquals(0, client.setAttribute(name, STATE, new String[][] { { "changed" } }, STRING));
	assertEquals("changed", get(name, "State", "JavaString"));
	// setState counts each change, and values come back as strings, so one change gives "1".
	assertEquals("1", get(name, "NbChanges", "JavaInteger"));

	Object[] reply = client.performAction(name, "reset", new Object[0], "JavaVoid", "JavaVoid", status);
	assertEquals(0, status[0]);
	// A void reply comes back as the single string "NULL".
	assertArrayEquals(new Object[] { "NULL" }, reply);
	assertEquals("0", get(name, "NbChanges", "JavaInteger"));
    }

    @Test
    void reportsALostConnectionAndLetsGoOfIt() throws Exception {
	// A second agent, so that killing it leaves the shared one running for the other tests.
	int lostPort = AgentProcess.freePort();
	Process lost = AgentProcess.start(lostPort);
	Client lostClient = new Client(false);
	assertEquals(0, lostClient.connectAgent("localhost", lostPort, CONNECTOR));
	lost.destroy();
	lost.waitFor();
	lostClient.getAllObjectNames("DefaultDomain", status);
	// 201 reports the lost connection. The client lets go of it, so the next connect is tried
	// again and, with no agent, gives 200.
	assertEquals(201, status[0]);
	assertEquals(200, lostClient.connectAgent("localhost", lostPort, CONNECTOR));
    }
}
