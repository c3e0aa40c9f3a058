/*
 * Runs the Java2Gdmo compiler on test classes and checks the GDMO text it writes: the class clause
 * with its declaration lines, each definition's syntax, and the OIDs under the root given by
 * -rootoid. RuleBreaker checks which public methods become attributes or actions and which are
 * left out.
 */
package com.sun.em.jdmk.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.em.jdmk.AgentProcess;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Java2GdmoTest {

    @TempDir
    Path dir;

    String compile(String className, String file) throws Exception {
	// The dotted root 1.2.3 comes back as the arcs "1 2 3" in each REGISTERED AS. NoSuchClass,
	// named after the real class, cannot be loaded, yet the file is still expected for the class
	// that loads.
	Java2Gdmo.main(new String[] { "-output", dir.toString(), "-rootoid", "1.2.3", className, "NoSuchClass" });
	return Files.readString(dir.resolve(file));
    }

    @Test
    void writesTheModuleOfSimpleStandard() throws Exception {
	String gdmo = compile("SimpleStandard", "em_jdmk_unpackaged.gdmo");
	assertTrue(gdmo.startsWith("MODULE \"EM-JDMK-UNPACKAGED\";\n\nsimpleStandard MANAGED OBJECT CLASS\n"), gdmo);
	// Methods are taken in name order (getNbChanges, getState, reset, setState), so nbChanges is
	// attribute 1 and state is attribute 2 under arc 7. State has both a getter and a setter,
	// hence GET-REPLACE.
	assertTrue(gdmo.contains("        ATTRIBUTES\n            nbChanges\t\tGET,\n            state\t\tGET-REPLACE;\n"
				 + "        ACTIONS\n            reset;\n    ;\nREGISTERED AS { 1 2 3 3 1 };\n"), gdmo);
	assertTrue(gdmo.contains("nbChanges ATTRIBUTE\n    WITH ATTRIBUTE SYNTAX EM-JDMK.JavaInteger;\nREGISTERED AS { 1 2 3 7 1 };"), gdmo);
	assertTrue(gdmo.contains("state ATTRIBUTE\n    WITH ATTRIBUTE SYNTAX EM-JDMK.JavaString;\nREGISTERED AS { 1 2 3 7 2 };"), gdmo);
	// reset takes no parameter and returns void, so both its syntaxes are JavaVoid, and as the
	// first action it is { 1 2 3 9 1 }.
	assertTrue(gdmo.contains("    WITH INFORMATION SYNTAX EM-JDMK.JavaVoid;\n    WITH REPLY SYNTAX EM-JDMK.JavaVoid;\n"
				 + "REGISTERED AS { 1 2 3 9 1 };"), gdmo);
    }

    @Test
    void placesAClassFileUnderARelativeClassPathEntry() throws Exception {
	Process run = AgentProcess.java("com.sun.em.jdmk.compiler.Java2Gdmo", "-output", dir.toString(),
					"target/classes/SimpleStandard.class").start();
	String output = new String(run.getInputStream().readAllBytes());
	assertEquals(0, run.waitFor(), output);
	assertTrue(Files.exists(dir.resolve("em_jdmk_unpackaged.gdmo")), output);
    }

    /** Each method after the first four breaks one rule. */
    public static class RuleBreaker {
	public int getCount() { return 0; }
	public void setCount(int count) { }
	public boolean isOn() { return true; }
	/**
	 * Neither Serializable nor Date is in the type table, so the test expects JavaSerialized for
	 * both syntaxes of stamp.
	 */
	public Date stamp(Serializable key) { return null; }

	public String getWithParameter(int index) { return null; }
	public String isWord() { return null; }
	public void setPair(String a, String b) { }
	/**
	 * The getter gives String and the setter gives Integer, so addAccessor marks mixed invalid and
	 * it must not be declared.
	 */
	public String getMixed() { return null; }
	public void setMixed(Integer mixed) { }
	public void twoArguments(int a, int b) { }
	public Object getThing() { return null; }
	public void setOrphan(String orphan) { }
    }

    @Test
    void leavesOutEachMethodThatBreaksARule() throws Exception {
	String gdmo = compile(RuleBreaker.class.getName(), "em_jdmk_com_sun_em_jdmk_compiler.gdmo");
	assertTrue(gdmo.contains("ATTRIBUTES\n            count\t\tGET-REPLACE,\n            on\t\tGET;\n"
				 + "        ACTIONS\n            stamp;\n"), gdmo);
	assertTrue(gdmo.contains("on ATTRIBUTE\n    WITH ATTRIBUTE SYNTAX EM-JDMK.JavaBoolean;"), gdmo);
	assertTrue(gdmo.contains("WITH INFORMATION SYNTAX EM-JDMK.JavaSerialized;\n    WITH REPLY SYNTAX EM-JDMK.JavaSerialized;"), gdmo);
	for (String left : new String[] { "withParameter", "word", "pair", "mixed", "twoArguments", "thing", "orphan" }) {
	    assertFalse(gdmo.contains(left), left);
	}
    }
}
