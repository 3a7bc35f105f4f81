package com.pelberio.mobileballistics.ui.base.tab;

/**
 * Lets a caller show or hide the ballistic turret and reticle tabs and change the text of the
 * turret tab.
 */
public interface TabsView {

    void hideBallisticTurretTab();

    void showBallisticTurretTab();

    void setBallisticTurretTab(String text);

    void hideReticleResultTab();

    void showReticleResultTab();

}
