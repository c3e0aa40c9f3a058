package com.sun.em.jdmk.compiler;

/**
 * Resource bundle for EM Jdmk Compiler messages.  This is the
 * "main" class which can be used as the default resource bundle.
 * It simply derives from Java2GdmoBundle_en.  This file is about as simple as it gets
 */
public class Java2GdmoBundle extends Java2GdmoBundle_en
{

    /**
     * Adds no entries, so every key resolves to the inherited English contents.
     */
    private static final String sccsID =
        "@(#)Java2GdmoBundle.java\t1.1 98/10/15 Example Corp";

}
