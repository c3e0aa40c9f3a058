package com.sun.em.jdmk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the programs as the README does: the agent from stubs/ on a free loopback port, and any
 * other class from target/classes.
 */
public class AgentProcess {

    public static int freePort() throws IOException {
	try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
	    return socket.getLocalPort();
	}
    }

    /** Returns once the agent says it is ready. */
    public static Process start(int port) throws IOException {
	Process agent = java("Agent", String.valueOf(port)).start();
	String line = new BufferedReader(new InputStreamReader(agent.getInputStream())).readLine();
	assertEquals("Agent ready on localhost:" + port, line);
	return agent;
    }

    public static ProcessBuilder java(String... args) {
	List<String> command = new ArrayList<>(Arrays.asList(
	    System.getProperty("java.home") + "/bin/java", "-cp", "target/classes"));
	command.addAll(Arrays.asList(args));
	return new ProcessBuilder(command).redirectErrorStream(true);
    }
}
