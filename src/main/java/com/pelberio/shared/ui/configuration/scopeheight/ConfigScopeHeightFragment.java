/*
 * Detail screen with a single decimal input. It binds the sight height, read and written through a
 * measurement-system proxy of the configuration's rifle scope mount, and reports its changes under
 * the SCOPE_HEIGHT observer key.
 */
package com.pelberio.shared.ui.configuration.scopeheight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.shared.R;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.base.fragments.ConfigInputFragment;

/**
 * The sight height: the height of the rifle scope's axis over the bore, in the unit system's
 * unit.
 */
public class ConfigScopeHeightFragment extends ConfigInputFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_config_scope_height, container, false);
    }

    @Override
    protected BaseConfigurationObserverKey getObserverKey() {
        // The key the contract maps to a navigation row, so that row is refreshed after an edit
        // here.
        return BaseConfigurationObserverKey.SCOPE_HEIGHT;
    }

    @Override
    protected void onBindInputs(View view) {
        // A new proxy is made from the configuration's mount on each bind, so the value shows in
        // the unit system current at that time.
        bindInput(view.findViewById(R.id.sightHeight), R.string.PRODUCT_CONFIGURATION_SIGHT_HEIGHT_LABEL,
                applicationController.getMeasurementSystemProxyFactory().createProxy(configuration.getRifleScopeMount()).getSightHeight());
    }
}
