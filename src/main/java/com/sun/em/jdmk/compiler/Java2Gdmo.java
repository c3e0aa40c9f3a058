package com.sun.em.jdmk.compiler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class Java2Gdmo
{
    //
    // Convert a file name (DIR/DIR/DIR/classname.class) to a Java className
    // (package.package.className), relative to a CLASSPATH entry.
    //
    static String fileName2ClassName(String name)
    {
	// A missing file or a path that cannot be canonicalized ends the run with status 1.
	File file = new File(name);

	//if file doesn't exist don't bother resolving with CLASSPATH
	if (!file.exists()) {
	    Error.report
		(ResourceBundleHolder.getString("File ") +
		 name + ResourceBundleHolder.getString(" does not exist"));
	    System.exit(1);
	}

	//NOTE: getCanonicalPath should strip leading,trailing and embedded
	//      file separators and resolve any relative file pathing
	try {
	    name = file.getCanonicalPath();
	}
	catch(Exception e) {
	    Error.report(ResourceBundleHolder.getString("Cannot resolve path of ") +
			 name);
	    System.exit(1);
	}

	String classpath = System.getProperty("java.class.path");
	String delim = System.getProperty("path.separator");
	char delimChar = delim.charAt(0);
	String fileSep = System.getProperty("file.separator");
	char fileSepChar = fileSep.charAt(0);

	//two phases:
	// 1) build list of directories/archives from CLASSPATH
	int previous = 0;
	int next = 0;

	Vector pathv = new Vector();
	// Entries are split on path.separator. For "a:b" with ':' this gives "a", then the tail "b" is
	// added below.
	while( (next = classpath.indexOf(delimChar, previous + 1)) != -1) {
	    String subpath = classpath.substring(previous, next);
	    previous = next + 1;

	    pathv.addElement(subpath);
	}
	// pick up final entry in CLASSPATH, which might as well be first...
	String subpath = classpath.substring(previous);
	pathv.addElement(subpath);

	// 2) match classname against directories/archives
	boolean match = false;
	int s = pathv.size();
	int i;
	// The first CLASSPATH entry whose canonical path is a plain string prefix of the canonical
	// path wins, so entry order matters.
	for (i = 0; i < s; i++) {
	    subpath = (String)pathv.elementAt(i);
	    try {
		subpath = new File(subpath).getCanonicalPath();
	    } catch (IOException e) {
	    }
	    if (name.startsWith(subpath)) {
		match = true;
		break;
	    }
	}

	if (!match) {
	    Error.report
		(ResourceBundleHolder.getString("Could not place ")
			+ name +
		 ResourceBundleHolder.getString(" under a CLASSPATH directory"));
	    System.exit(1);
	}

	// strip the CLASSPATH entry and a leading file separator
	String remainder = name.substring(subpath.length(), name.length());
	if (remainder.startsWith(fileSep)) {
	    remainder = remainder.substring(1, remainder.length());
	}
	remainder = remainder.replace(fileSepChar, '.');

	// drop the ".class" suffix
	return remainder.substring(0, remainder.length() - 6);
    }

    /**
     * str must be non-empty; substring(0, 1) throws on "". For example, "Reset" becomes "reset".
     */
    public static String firstToLower(String str)
    {
	String firstChar = str.substring(0, 1);
	firstChar = firstChar.toLowerCase();
	String restOfString = str.substring(1, str.length());
	return firstChar + restOfString;
    }

    /**
     *        Main function for the compiler
     */
    public static void main(String argv[])
    {
	String out = "";
	String rootOid = "";

	// Argument indexes
	int argIndex, nameIndex = 0;

	boolean useRootOid = false;

	Hashtable moduleTable = new Hashtable();

	// Process out the compiler options
	//
	for (argIndex = 0;
	     argIndex < argv.length && argv[argIndex].startsWith("-");
	     argIndex++) {
	    String compilerArg = argv[argIndex];
	    if (compilerArg.compareTo("-help") == 0 ||
		compilerArg.compareTo("-h") == 0) {
		printUsageAndExit();
	    }
	    else if (compilerArg.compareTo("-rootoid") == 0) {
		if (argIndex + 1 == argv.length) {
		    printUsageAndExit();
		}
		// OID dots become spaces, e.g. "1.3.6" gives "1 3 6".
		rootOid = argv[argIndex + 1].replace('.', ' ');
		useRootOid = true;
		argIndex++;
	    }
	    else if (compilerArg.compareTo("-output") == 0) {
		if (argIndex + 1 == argv.length) {
		    printUsageAndExit();
		}
		out = argv[argIndex + 1];
		// The trailing "/" lets out prefix file names. With no -output, files go to the current
		// directory.
		out += "/";
		argIndex++;
	    }
	    else if (compilerArg.compareTo("-verbose") == 0) {
		Error.setIsVerbose(true);
	    }
	    else {
		System.out.println
		    (ResourceBundleHolder.getString("unknown argument: ") +
		     compilerArg);
		printUsageAndExit();
	    }
	}

	// At least one class name is required.
	if (argIndex == argv.length) {
		printUsageAndExit();
	}

	// load the class
	for (nameIndex = argIndex; nameIndex < argv.length; nameIndex++) {
	    String name = argv[nameIndex];

	    // If they pass in a filename, do a conversion first to get
	    // the name of the corresponding Java class
	    if (name.endsWith(".class")) {
		name = fileName2ClassName(name);
	    }

	    String packageName = null;
	    Class javaClass = null;
	    //
	    // Construct a Java Class representation for the Java class provided
	    //
	    try {
		javaClass = Class.forName(name);
		String realName = javaClass.getName();
		int index = realName.lastIndexOf(".");
		//If not package name then class exists in default package
		if (index == -1) {
		    Error.reportWarning(realName +
			ResourceBundleHolder.getString("Does not have a package name."));
		    packageName = "";
		}
		else {
		    packageName = name.substring(0,index);
		    name = name.substring(index + 1, name.length());
		}
	    }
	    catch (ClassNotFoundException e) {
		Error.report(ResourceBundleHolder.getString("Unknown Class: ") +
			     name);
		// An unknown class is reported and skipped; the remaining names are still processed.
		continue;
	    }
	    catch (IllegalArgumentException e) {
		Error.report
		    (ResourceBundleHolder.getString("Baddly formed class or file  name: ")
		     + name);
		System.exit(1);
	    }
	    catch (Exception e) {
		Error.reportInternal(e);
		continue;
	    }


	    // Classes from the same package share one Module, so each package produces exactly one
	    // output file.
	    Module module;
	    if (moduleTable.containsKey(packageName)) {
		module = (Module) moduleTable.get(packageName);
	    }
	    else {
		module = new Module(Module.packageNameToModuleName(packageName));
		module.setSourceName(packageName);

		moduleTable.put(packageName, module);
	    }

	    module.addJavaClass(javaClass);
	}

	// If no class loaded, the run exits with status 1 without writing anything.
	if (moduleTable.size() < 1) {
	    System.exit(1);
	}

	Enumeration pE = moduleTable.keys();
	while(pE.hasMoreElements()) {
	    String value = (String) pE.nextElement();
	    Module module = (Module)moduleTable.get(value);

	    Registration registration = new Registration(module.getName());
	    if (useRootOid) {
		registration.overrideDefaultReg(rootOid);
	    }

	    String fName = out + packageNameToFileName(value);

	    Writer fw;
	    try {
		// Each module is validated just before it is written. An IOException ends the whole run;
		// any other exception is reported and the next module is still processed.
		fw = new FileWriter(fName);

		module.validate();
		module.writeGdmo(fw, registration);

		fw.close();
	    }
	    catch(IOException e) {
		Error.report(ResourceBundleHolder.getString("Couldn't write to file ") +
			    fName);
		System.exit(1);
	    }
	    catch(Exception e) {
		Error.reportInternal(e);
	    }
	}
    }


    /**
     * For example, "com.foo" gives "em_jdmk_com_foo.gdmo". The default package ("") gives
     * "em_jdmk_unpackaged.gdmo".
     */
    public static String packageNameToFileName(String name)
    {
	if (name.length() == 0) {
	    return "em_jdmk_unpackaged.gdmo";
	}
	else {
	    return "em_jdmk_" + name.replace('.','_') + ".gdmo";
	}
    }


   /*
    * Prints usage
    */
    private static void printUsageAndExit()
    {
	// Each usage line is looked up in the bundle by its English text. The run always exits with
	// status 1.
	String usageString = ResourceBundleHolder.getString
				("usage: em_java2gdmo [options] class1 [class2 ... classn]\n");
	usageString += ResourceBundleHolder.getString
				("  where \"options\" is one or more of:\n");
        usageString += ResourceBundleHolder.getString
				("    -help            : print this message\n");
        usageString += ResourceBundleHolder.getString
				("    -output <dir>    : select directory GDMO is written into\n");
        usageString += ResourceBundleHolder.getString
				("    -rootoid <oid>   : select OID all classes are registered under\n");
        System.out.println(usageString);
	System.exit(1);
    }
}
