/*
 * The three result tabs that TabsFragment maps its tab views onto.
 */
package com.pelberio.mobileballistics.ui.base.tab;

public enum TabType {
    RETICLE, TABLE, BALLISTIC_TURRET
}
