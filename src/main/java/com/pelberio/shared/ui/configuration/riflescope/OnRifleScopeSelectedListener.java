package com.pelberio.shared.ui.configuration.riflescope;

/**
 * Is told the id of the rifle scope the user picked.
 */
public interface OnRifleScopeSelectedListener {

    void onRifleScopeSelected(Integer rifleScopeId);
}
