/*
 * Client wraps a remote MBean server reached through an RMI connector and offers create, delete,
 * query, get, set and invoke operations that report integer result codes rather than throwing.
 * connectAgent must succeed first: it builds the shared connectorClient and sets connected, and
 * every other operation calls through that client. When an operation catches a
 * CommunicationException it calls disconnectAgent, which clears connected so a later connectAgent
 * builds a fresh connector. Array-returning methods report their outcome in status[0] of a
 * caller-supplied array. Values cross as strings, converted to typed objects by makeAttributeList
 * on write and back to strings on read, with a type tag such as "JavaIntegerArray" choosing the
 * conversion.
 */
package com.sun.em.jdmk.mpa;

import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;
import com.sun.jdmk.comm.RmiConnectorAddress;
import com.sun.jdmk.comm.RmiConnectorClient;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

public class Client {

  /**
   * Stays null until the first connectAgent call; each connection attempt replaces it with a new
   * connector.
   */
  private  RemoteMBeanServer connectorClient =  null;
  private String domain;
  /**
   * Keeps connectAgent from opening a second connection and disconnectAgent from disconnecting
   * twice.
   */
  private boolean connected;

  private boolean debug;
  /**
   * Result codes returned to callers.
   */
  private static int ASSOC_RELEASED = 46;
  private static int NO_SUCH_OI = 15;
  private static int NO_SUCH_OC = 14;
  private static int DUPLICATE_OI = 25;
  private static int ACCESS_DENIED = 16;
  private static int NO_SUCH_ATTR = 19;
  private static int INVALID_ATTR_VAL = 20;
  private static int GET_LIST_ERR = 21;
  private static int PROCESS_FAILURE = 24;
  private static int INVALID_OI = 33;
  /**
   * SUCCESS is 0 and every failure code is nonzero, so callers test a result against SUCCESS.
   */
  private static int SUCCESS = 0;
  
  private static int CONNECT_FAILED = 200;
  private static int LOST_CONNECTION = 201;
  private static int CANNOT_TRANSLATE = 202;
  private static int UNSUPPORTED_FILTER = 203;
  private static int NO_SUCH_METHOD = 204;


  /**
   * All messages go to standard output, error messages included.
   */
  private static final PrintStream out = System.out;

  /**
   * Constructor
   *
   * @param _debug
   *            - print debug messages.
   */

  public Client(boolean _debug) {
    this.debug = _debug;
    this.connected = false;
  }

  /**
   * Method connectAgent
   *
   * used to make the connection with the MPA-Agent.
   *
   * @param serverIP
   *            - host of agent
   * @param serverPort
   *            - port of agent
   * @param serverName
   *            - name of server
   * @return int
   *
   */

  public int connectAgent(String serverIP, int serverPort, String serverName) {
    if (debug) {
      out.println("Client.connectAgent: connecting to " + serverIP + " " + serverPort + " " + serverName);
    }

    // A repeat call while connected returns SUCCESS without comparing host, port or name against
    // the live connection, so switching agents needs a disconnectAgent call first.
    if (this.connected) {
      return Client.SUCCESS;
    }
    
    try {
    	// Connect to the agent's RMI connector server
    	RmiConnectorAddress agentAddress = new RmiConnectorAddress(serverIP, serverPort, serverName);
    	// connected is still false if connect throws, so the next connectAgent call retries with
    	// another new connector.
    	connectorClient = new RmiConnectorClient();
		connectorClient.connect(agentAddress);
    }
    catch (CommunicationException e) {
		out.println(ResourceBundleHolder.getString("CommunicationException connecting"));

		return Client.CONNECT_FAILED;
	} catch (Throwable e) {
		out.println(ResourceBundleHolder.getString("Connect failed"));
		e.printStackTrace();

		return Client.CONNECT_FAILED;
	}

    // Set only after connect has returned normally.
    this.connected = true;
	if (debug)
		out.println("Client.connectAgent: Connected.");

	return Client.SUCCESS;
  }

  /**
   * Method createObject
   *
   * @param object_class
   * @param object_instance
   * @param att_name
   * @param att_val
   * @param att_lg
   * @return int
   *
   */

  public int createObject(String object_class, String object_instance,
      String[] att_name, String[][] att_val, String[] att_lg) {
    if (debug) {
      out.println("Client.createObject");
    }

    try {
    	// A malformed name throws MalformedObjectNameException, which falls through to the
    	// Throwable branch and returns PROCESS_FAILURE.
    	ObjectName objName = new ObjectName(object_instance);
    	ObjectInstance newObj = connectorClient.createMBean(object_class, objName);
    	// Attributes are applied in a second remote call after registration, so if the conversion
    	// or setAttributes fails, the MBean stays registered while the method still returns a
    	// failure code.
    	AttributeList setlist = makeAttributeList(att_name, att_lg, att_val);
    	connectorClient.setAttributes(newObj.getObjectName(), setlist);
	}
	catch (InstanceAlreadyExistsException e1) {
		out.println(ResourceBundleHolder.getString("InstanceAlreadyExistException"));
		return Client.DUPLICATE_OI;
	} catch (CommunicationException e) {
		out.println(ResourceBundleHolder.getString("Lost connection with agent"));
		// Clearing the connection lets the caller recover with connectAgent.
		disconnectAgent();

		return Client.LOST_CONNECTION;
	} catch (Throwable e1) {
		out.println(ResourceBundleHolder.getString("Exception In Client.CreateObject"));
		e1.printStackTrace();

		return Client.PROCESS_FAILURE;
	}

	return Client.SUCCESS;
  }

  /**
   * Method deleteObject
   *
   * @param obj_name
   * @return int
   *
   */
  public int deleteObject(String obj_name) {
	if (debug)
		out.println("Client.deleteObject: " + obj_name);

	try {
		ObjectName objName = new ObjectName(obj_name);
		connectorClient.unregisterMBean(objName);			
	} catch (InstanceNotFoundException e1) {
		out.println(ResourceBundleHolder.getString("object not found"));
		return Client.NO_SUCH_OI;
	} catch (CommunicationException e) {
		out.println(ResourceBundleHolder.getString("Lost connection with agent"));

		disconnectAgent();
		return Client.LOST_CONNECTION;
	} catch (Throwable e1) {
		out.println(ResourceBundleHolder.getString("Delete failed"));
		e1.printStackTrace();

		return Client.PROCESS_FAILURE;
	}

	return Client.SUCCESS;
}

  /**
   * Method disconnectAgent
   *
   *
   */

  public void disconnectAgent() {
	if (debug)
		out.println("Client.disconnectAgent");
				
	// Calling this when not connected does nothing.
	if (!connected)
		return;

	// Cleared first, so that a disconnect that throws on a dead link still lets connectAgent
	// reconnect.
	connected = false;
	try {
		connectorClient.disconnect();
	} catch (Throwable e) {
		out.println(ResourceBundleHolder.getString("Exception disconnecting"));
		e.printStackTrace();
	}
}

  /**
   * Lists every MBean name in a domain by querying the pattern domain + ":*", so "DefaultDomain"
   * becomes "DefaultDomain:*". status needs at least one slot. The returned array is empty on any
   * failure as well as when nothing matches, so only status[0] tells the two apart.
   */
  public String[] getAllObjectNames(String domain, int[] status) {
    if (debug) {
      out.println("Client.getAllObjectNames: " + domain);
    }

    String[] objs = new String[0];

    status[0] = Client.SUCCESS;
    
    try {
    	// Get all MBeans objects names
    	ObjectName objName = new ObjectName(domain + ":*");
    	// A null query expression applies no filter beyond the name pattern.
    	Set names = connectorClient.queryNames(objName, null);

		if (names.size() > 0) {
			// put the list into an array
			objs = new String[names.size()];

			Iterator it = names.iterator();
			// Element order follows the Set's iteration order, which queryNames does not define.
			for (int i = 0; it.hasNext();) {
				String objectName = ((ObjectName) it.next()).toString();
				objs[i++] = objectName;
			}
		}
    }
    catch (CommunicationException e) {
		out.println(ResourceBundleHolder.getString("Lost connection with agent"));

		// disconnect immediately
		disconnectAgent();

		status[0] = Client.LOST_CONNECTION;
	}
    catch (Throwable e2) {
		out.println(ResourceBundleHolder.getString("Exception: getAllObjectNames"));
		e2.printStackTrace();
		status[0] = Client.PROCESS_FAILURE;
    }

    return objs;
 }

  /**
   * Reads one attribute and renders it as strings. The object_lg tag chooses the shape: a tag
   * containing "Array" yields one string per element, and any other tag yields a one-element
   * array. Null values are replaced by getDefaultValue, so "JavaIntegerArray" with elements {5,
   * null} gives {"5", "0"}. On failure an empty array is returned and status[0] holds the code.
   */
  public String[] getAttribute(String object_instance, String attr_name, String object_lg, int[] status) {
    if (debug) {
      out.println("Client.getAttribute: " + object_instance + " "
          + attr_name + " " + object_lg);
    }

    String[] osa = new String[0];
    status[0] = Client.SUCCESS;

    try {
      ObjectName objectName = new ObjectName(object_instance);
      Object obj = connectorClient.getAttribute(objectName, attr_name);
	  if (object_lg.indexOf("Array") > -1) {
		// The value must be an array of objects; a primitive array such as int[] fails this cast
		// and ends as PROCESS_FAILURE.
		Object[] objArray = (Object[])obj;
		osa = new String[objArray.length];
		for (int i = 0; i < objArray.length; i++) {
			try {
				osa[i] = new String(objArray[i].toString());
			} catch (NullPointerException e1) {
				// A null element makes toString throw, and that element gets the tag's default
				// instead.
				osa[i] = getDefaultValue(object_lg);
			}
		}
	  }
	  else {
	  	osa = new String[1];
		try {
			osa[0] = new String(obj.toString());
		} catch (NullPointerException e1) {
			// A null attribute value becomes the default for the tag, e.g. "0.0" for "JavaDouble".
			osa[0] = getDefaultValue(object_lg);
		}
	  }

    }
    catch (InstanceNotFoundException e1) {
		out.println(ResourceBundleHolder.getString("object not found"));
		status[0] = Client.NO_SUCH_OI;
  	}
    catch (AttributeNotFoundException e1) {
		out.println(ResourceBundleHolder.getString("Exception: getAttribute ") + attr_name);
		status[0] = Client.NO_SUCH_ATTR;
  	}
    catch (NullPointerException e1) {
		out.println(ResourceBundleHolder.getString("Null pointer exception ") + attr_name);
		status[0] = Client.INVALID_ATTR_VAL;
  	}	
  	catch (CommunicationException e) {
		out.println(ResourceBundleHolder.getString("Lost connection with agent"));

		// disconnect immediately
		disconnectAgent();

		status[0] = Client.LOST_CONNECTION;
	}
    catch (Throwable e2) {
		out.println(ResourceBundleHolder.getString("Exception: getAttribute "));
		e2.printStackTrace();
		status[0] = Client.PROCESS_FAILURE;
    }

    return osa;
  }

  /**
   * Method getObjectsByClass
   *
   * @param object_class
   * @param domain
   * @param status
   * @return String[]
   *
   */

  public String[] getObjectsByClass(String object_class, String domain,
      int[] status) {
    // Queries every MBean in the domain and keeps those whose reported class name equals
    // object_class exactly, so a subclass or a differently qualified name does not match. The
    // result is empty on failure, with status[0] carrying the code.
    if (debug) {
      out.println("Client.getObjectByClass: object_class=" + object_class
              + " domain=" + domain);
    }
    
    status[0] = Client.SUCCESS;
 
    String[] names = new String[0];
    
    try {
        // Get everything, and find matching classes...
        ObjectName objName = new ObjectName(domain + ":*");

        Set ms = connectorClient.queryMBeans(objName, null);

		// Matches are gathered first because the final array size is unknown until the whole Set
		// has been scanned.
		List result = new LinkedList();

		for (Iterator it = ms.iterator(); it.hasNext(); ) {
			ObjectInstance le = (ObjectInstance) it.next();
			String cn = le.getClassName();
			if (debug) {
				out.println("Client.getObjectByClass: found MBean of class " + cn);
			}		
			if (cn.equals(object_class)) {
				result.add(le.getObjectName().toString());
			}
		}

		names = new String[result.size()];

		for (int i = 0; i < result.size(); i++) {
			names[i] = (String) result.get(i);
			if (debug) {
				out.println("Client.getObjectByClass: adding " + names[i]);
			}
		}
    }
	catch (CommunicationException e) {
		out.println(ResourceBundleHolder.getString("Lost connection with agent"));

		// disconnect immediately
		disconnectAgent();

		status[0] = Client.LOST_CONNECTION;
	}
    catch (Throwable e1) {
		out.println(ResourceBundleHolder.getString("Exception: getObjectsByClas"));
		e1.printStackTrace();
		status[0] = Client.PROCESS_FAILURE;
    }

   return names;
  }

  /**
   * Method main
   *
   * @param args
   *
   */
  public static void main(String[] args) {
    // Manual test driver: args[0] is the agent host, with port 1099 and connector name fixed. When
    // more than one argument is given, args[1], args[2] and args[3] are the object name, attribute
    // name and type tag, so it expects either one argument or at least four.
    Client c2 = new Client(true);
    int result;
    String[] names;
    int[] status = new int[1];

    out.println(ResourceBundleHolder.getString("Client Main Testing Connect"));

    result = c2.connectAgent(args[0], 1099, "name=RmiConnectorServer");
    if (result == Client.SUCCESS) {
      out.println(ResourceBundleHolder.getString("Connect ok"));
    } else {
      out.println(ResourceBundleHolder.getString("Connect failed"));
    }

    out.println(ResourceBundleHolder
        .getString("\nTesting get_objects_by_class\n"));
    // Runs even when the connect failed; the query then reports its failure through status and
    // prints nothing.
    names = c2.getObjectsByClass("SimpleStandard", "DefaultDomain", status);

    for (int i = 0; i < names.length; i++) {
      out.println(" -->" + names[i]);
    }

    if (args.length > 1) {
      out.println(ResourceBundleHolder.getString("\nTesting getAttribute\n"));

      String[] attr = c2.getAttribute(args[1], args[2], args[3],
          status);

      if (status[0] == Client.SUCCESS) {
        for (int i = 0; i < attr.length; i++) {
          out.println(attr[i]);
        }
      } else {
        out.println("Get Failed reason: " + status[0]);
      }
    }
  }

	/**
	 * Converts parallel arrays into a JMX AttributeList. Entry i pairs att_name[i], att_lg[i] and
	 * att_val[i]. The loop length comes from att_val, so the other two arrays need at least that
	 * many entries. Array tags parse every string in att_val[i]; scalar tags read only
	 * att_val[i][0]. A parse error such as a NumberFormatException propagates to the caller, which
	 * reports PROCESS_FAILURE.
	 */
	protected AttributeList makeAttributeList(String[] att_name,
			String[] att_lg, String[][] att_val) {
		AttributeList setlist = new AttributeList();

		for (int i = 0; i < att_val.length; i++) {
			if (att_lg[i].equals("JavaIntegerArray")) {
				Integer[] data = new Integer[att_val[i].length];

				for (int j = 0; j < att_val[i].length; j++) {
					// new Integer("12") gives 12, while a non-numeric string like "x" throws
					// NumberFormatException.
					data[j] = new Integer(att_val[i][j]);
				}

				setlist.add(new Attribute(att_name[i], data));
			} else if (att_lg[i].equals("JavaShortArray")) {
				Short[] data = new Short[att_val[i].length];

				for (int j = 0; j < att_val[i].length; j++) {
					data[j] = new Short(att_val[i][j]);
				}

				setlist.add(new Attribute(att_name[i], data));
			}

			else if (att_lg[i].equals("JavaLongArray")) {
				Long[] data = new Long[att_val[i].length];

				for (int j = 0; j < att_val[i].length; j++) {
					data[j] = new Long(att_val[i][j]);
				}

				setlist.add(new Attribute(att_name[i], data));
			}

			else if (att_lg[i].equals("JavaByteArray")) {
				Byte[] data = new Byte[att_val[i].length];

				for (int j = 0; j < att_val[i].length; j++) {
					data[j] = new Byte(att_val[i][j]);
				}

				setlist.add(new Attribute(att_name[i], data));
			}

			else if (att_lg[i].equals("JavaFloatArray")) {
				Float[] data = new Float[att_val[i].length];

				for (int j = 0; j < att_val[i].length; j++) {
					data[j] = new Float(att_val[i][j]);
				}

				setlist.add(new Attribute(att_name[i], data));
			}

			else if (att_lg[i].equals("JavaDoubleArray")) {
				Double[] data = new Double[att_val[i].length];

				for (int j = 0; j < att_val[i].length; j++) {
					data[j] = new Double(att_val[i][j]);
				}

				setlist.add(new Attribute(att_name[i], data));
			}

			else if (att_lg[i].equals("JavaBooleanArray")) {
				Boolean[] data = new Boolean[att_val[i].length];

				for (int j = 0; j < att_val[i].length; j++) {
					// The Boolean string constructor never throws: "true" in any case gives true,
					// and every other string gives false.
					data[j] = new Boolean(att_val[i][j]);
				}

				setlist.add(new Attribute(att_name[i], data));
			}

			else {
				// Scalar branch. For example, tag "JavaShort" with {"7"} gives Short 7. An
				// unlisted tag containing "Array" passes the String[] unchanged, and any other
				// unlisted tag passes its first string as a plain String.
				if (att_lg[i].equals("JavaInteger"))
					setlist.add(
						new Attribute(att_name[i], new Integer(att_val[i][0])));
				else if (att_lg[i].equals("JavaShort"))
					setlist.add(
						new Attribute(att_name[i], new Short(att_val[i][0])));
				else if (att_lg[i].equals("JavaLong"))
					setlist.add(
						new Attribute(att_name[i], new Long(att_val[i][0])));
				else if (att_lg[i].equals("JavaByte"))
					setlist.add(
						new Attribute(att_name[i], new Byte(att_val[i][0])));
				else if (att_lg[i].equals("JavaFloat"))
					setlist.add(
						new Attribute(att_name[i], new Float(att_val[i][0])));
				else if (att_lg[i].equals("JavaBoolean"))
					setlist.add(new Attribute(att_name[i],
							new Boolean(att_val[i][0])));
				else if (att_lg[i].equals("JavaDouble"))
					setlist.add(new Attribute(att_name[i],
							new Double(att_val[i][0])));
				else if (att_lg[i].indexOf("Array") > -1)
					setlist.add(new Attribute(att_name[i], att_val[i]));
				else
					setlist.add(new Attribute(att_name[i], att_val[i][0]));
			}
		}

		return setlist;
	}
	
  /**
   * Method performAction
   *
   * @param obj_name
   * @param op_name
   * @param op_value
   * @param op_lg
   * @param op_res_lg
   * @param status
   * @return Object[]
   *
   */

  public Object[] performAction(String obj_name, String op_name, Object[] op_value, String op_lg, String op_res_lg, int[] status) {
    // Invokes an operation that takes zero or one argument. op_lg decides both the argument and
    // the signature, and op_res_lg decides how the result is wrapped. Successful paths return from
    // inside the try block; a failure returns {""} with the code in status[0].
    if (debug) {
  		out.println("performAction: " + obj_name);
  		out.println(" name-> " + op_name);
  		out.println(" in type-> " + op_lg);
  		out.println(" reply type-> " + op_res_lg);
  
  		for (int i = 0; i < op_value.length; i++) {
  			out.println(" info-> " + op_value[i].toString());
  		}
    }
    
    status[0] = Client.SUCCESS;
	try {
	  ObjectName operName = new ObjectName(obj_name);
	  String[] parm_begin = new String[1];
	  Object[] parms = new Object[1];
	
      // An "Array" tag passes the whole op_value as one argument, "JavaVoid" passes no arguments,
      // and any other tag passes only op_value[0].
      if (op_lg.indexOf("Array") > -1)
		parms[0] = op_value;
	  else if (op_lg.equals("JavaVoid"))
	    parms = null;
	  else
		parms[0] = op_value[0];
		
	  // operation signature as class names
	  if (op_lg.equals("JavaString"))
		parm_begin[0] = "java.lang.String";
	  else if (op_lg.equals("JavaInteger"))
		parm_begin[0] = "java.lang.Integer";
	  else if (op_lg.equals("JavaFloat"))
		parm_begin[0] = "java.lang.Float";
	  else if (op_lg.equals("JavaBoolean"))
		parm_begin[0] = "java.lang.Boolean";
	  else if (op_lg.equals("JavaDouble"))
	  	parm_begin[0] = "java.lang.Double";
	  else if (op_lg.equals("JavaVoid"))
	  	parm_begin = null;
	  else if (op_lg.equals("JavaStringArray"))
		parm_begin[0] = "[Ljava.lang.String;";
	  else if (op_lg.equals("JavaIntegerArray"))
		parm_begin[0] = "[Ljava.lang.Integer;";
	  else if (op_lg.equals("JavaFloatArray"))
		parm_begin[0] = "[Ljava.lang.Float;";
	  else if (op_lg.equals("JavaBooleanArray"))
		parm_begin[0] = "[Ljava.lang.Boolean;";
	  else if (op_lg.equals("JavaDoubleArray"))
	  	parm_begin[0] = "[Ljava.lang.Double;";
	  		
	  // Tags not listed in the signature chain above, such as "JavaLong", leave parm_begin[0]
	  // null.
	  Object res = connectorClient.invoke(operName, op_name, parms, parm_begin);			
	  // An "Array" result is returned as the server's own Object[], "JavaVoid" yields {"NULL"},
	  // and anything else is wrapped in a one-element array.
	  if (op_res_lg.indexOf("Array") > -1) {
		Object[] resArray = (Object[])res;
	    if (debug) {
	      out.println("\treply-> " + res.toString());
	    }	  	
	    return resArray;
	  }
	  else if (op_res_lg.equals("JavaVoid")) {
	  	Object[] outParam = new Object[1];
	    outParam[0] = "NULL";
	  	if (debug) {
	  	  out.println("\treply-> " + outParam[0]);
	  	}
	  	return(outParam);
	  }
	  else {
	  	Object[] outParam = new Object[1];
	  	outParam[0] = res;
	  	if (debug) {
	  	  out.println("\treply-> " + outParam[0].toString());
	  	}
	  	return(outParam);
	  }
    } catch (InstanceNotFoundException e) {
		out.println(ResourceBundleHolder
			.getString("object not found"));
		status[0] = Client.NO_SUCH_OI;
    } catch (CommunicationException e) {
		out.println(ResourceBundleHolder
			.getString("Lost connection with agent"));

		// disconnect immediately
		disconnectAgent();
		status[0] = Client.LOST_CONNECTION;
    } catch (Exception e2) {
		out.println(ResourceBundleHolder
			.getString("EXception: performAction"));
		e2.printStackTrace();

		status[0] = Client.PROCESS_FAILURE;
	}
	
	
	// Reached only after one of the catch blocks, with status[0] already set to the failure code.
	Object[] outValue = new Object[1];
	outValue[0] = new String("");
	return(outValue);
   }

  /**
   * Converts the values with makeAttributeList and writes them in one remote call. The
   * AttributeList that setAttributes returns is not examined, so SUCCESS means the call completed,
   * not that the server applied each attribute.
   */
  public int setAttribute(String object_instance, String[] att_name,
      String[][] att_val, String[] att_lg) {
    if (debug) {
      out.println("Client.setAttribute");
    }

    try {
      ObjectName objName = new ObjectName(object_instance);
      AttributeList setlist = makeAttributeList(att_name, att_lg, att_val);
		connectorClient.setAttributes(objName, setlist);
    }
    catch (InstanceNotFoundException e1) {
		out.println(ResourceBundleHolder.getString("object not found"));
		return Client.NO_SUCH_OI;
	}
    catch (CommunicationException e) {
		out.println(ResourceBundleHolder.getString("Lost connection with agent"));
		// disconnect immediately
		disconnectAgent();
		return Client.LOST_CONNECTION;
	}
    catch (Throwable e2) {
		out.println(ResourceBundleHolder.getString("EXception: setAttribute"));
		e2.printStackTrace();

		return Client.PROCESS_FAILURE;
    }

    return Client.SUCCESS;
  }

  /**
   * Matches substrings of the tag in the order listed, so "JavaIntegerArray" hits "Integer" and
   * gives "0", and a tag matching nothing falls back to the empty string.
   */
  static String getDefaultValue(String object_lg) {
    if (object_lg.indexOf("Integer") > -1) {
      return new String("0");
    } else if (object_lg.indexOf("Short") > -1) {
      return new String("0");
    } else if (object_lg.indexOf("Long") > -1) {
      return new String("0");
	} else if (object_lg.indexOf("Byte") > -1) {
      return new String("0");
    } else if (object_lg.indexOf("Float") > -1) {
      return new String("0.0");
    } else if (object_lg.indexOf("Double") > -1) {
      return new String("0.0");
    } else if (object_lg.indexOf("Boolean") > -1) {
      return new String("false");
    } else if (object_lg.indexOf("String") > -1) {
      return new String("");
    } else if (object_lg.indexOf("Serialized") > -1) {
      return new String("");
    } else if (object_lg.indexOf("External") > -1) {
      return new String("");
    } else {
      return new String("");
    }
  }
}
