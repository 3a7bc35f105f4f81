/*
 * Holds the screen names passed to analytics as a fixed set of shared constants, each built on the
 * shared base screen-name type.
 */
package com.pelberio.mobileballistics.business.google.analytics.dataobjects;

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;

public class ScreenName extends BaseScreenName {

    public static final ScreenName RETICLE = new ScreenName("Reticle");
    public static final ScreenName TABLE = new ScreenName("Table");
    public static final ScreenName BT = new ScreenName("BT");
    public static final ScreenName BTF = new ScreenName("BTF");

    /**
     * Private, so these four constants are the only instances of this class.
     */
    private ScreenName(final String name) {
        super(name);
    }

}
