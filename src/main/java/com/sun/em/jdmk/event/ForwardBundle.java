package com.sun.em.jdmk.event;

/**
  * Resource bundle for locale US (default locale)
  *
  */

public class ForwardBundle extends ForwardBundle_en {

    /**
     * Adds no entries, so lookups under the base bundle name fall through to the English table.
     */
    private static final String
    sccsID="@(#)ForwardBundle.java\t1.1 98/10/15 Acme Corp";
}
