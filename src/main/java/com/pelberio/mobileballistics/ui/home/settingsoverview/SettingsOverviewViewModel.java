/*
 * Wraps a single SettingsViewModelComponent set up for this app's welcome settings panel. The
 * component is registered with the base view model and exposed for the fragment's data binding.
 */
package com.pelberio.mobileballistics.ui.home.settingsoverview;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.mobileballistics.R;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.welcome.SettingsOptions;
import com.pelberio.shared.ui.welcome.SettingsViewModelComponent;

public class SettingsOverviewViewModel extends BaseViewModel {

    private final SettingsViewModelComponent settingsViewModelComponent;

    public SettingsOverviewViewModel(UserSettingsManager userSettingsManager, ResourceProvider resourceProvider) {
        // addViewModelComponent registers the component, and its return value is kept for
        // getSettingsComponent. SettingsOptions receives a false flag and then string resource ids
        // for the header, country, language, interface language, unit system with its imperial and
        // metric choices, and info labels.
        settingsViewModelComponent = addViewModelComponent(new SettingsViewModelComponent(
                userSettingsManager, resourceProvider, new SettingsOptions(false,
                R.string.SETTINGS_HEADER_LABEL, R.string.SETTINGS_COUNTRY_LABEL,
                R.string.SETTINGS_LANGUAGE_LABEL, R.string.SETTINGS_INTERFACE_LANGUAGE,
                R.string.SETTINGS_UNIT_SYSTEM_LABEL, R.string.SETTINGS_UNIT_SYSTEM_IMPERIAL,
                R.string.SETTINGS_UNIT_SYSTEM_METRIC, R.string.SETTINGS_INFO_LABEL)));
    }

    public SettingsViewModelComponent getSettingsComponent() {
        return settingsViewModelComponent;
    }
}
