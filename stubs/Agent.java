// Stand-in for a managed agent: an MBean server with one SimpleStandard MBean, served on loopback
// by the JDK's RMI connector server. Usage: java -cp target/classes Agent [port]  (1099 when none)
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Collections;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

/**
 * Runs until stopped: the exported RMI objects keep the virtual machine alive.
 */
public class Agent {

    public static void main(String[] args) throws Exception {
	int port = (args.length > 0) ? Integer.parseInt(args[0]) : 1099;

	System.setProperty("java.rmi.server.hostname", "localhost");
	RMIServerSocketFactory loopback =
	    p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress());
	LocateRegistry.createRegistry(port, null, loopback);

	MBeanServer server = MBeanServerFactory.createMBeanServer("DefaultDomain");
	server.registerMBean(new SimpleStandard(),
			     new ObjectName("DefaultDomain:type=SimpleStandard,id=1"));

	JMXServiceURL url = new JMXServiceURL(
	    "service:jmx:rmi:///jndi/rmi://localhost:" + port + "/name=RmiConnectorServer");
	JMXConnectorServerFactory.newJMXConnectorServer(url,
	    Collections.singletonMap(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, loopback),
	    server).start();
	System.out.println("Agent ready on localhost:" + port);
    }
}
