package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserver;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItemConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The configuration screen as its navigation list sees it: the rows (by item type), which
 * observer keys refresh which row, the validity of the current configuration, and the navigation
 * to the detail and result screens.
 */
public interface ConfigScreenContract<ConfigurationType extends BaseConfiguration>
        extends ConfigurationObserver<ConfigurationType>, OnBallisticConfigurationChangedListener<ConfigurationType> {

    HashMap<Integer, NavigationItemConfiguration<ConfigurationType>> createAndGetNavigationItemConfigurations();

    HashMap<BaseConfigurationObserverKey, Integer> getMappedObservationKeys();

    ArrayList<NavigationItem> createAndGetNavigationItemList();

    void changeDetailScreen(BaseFragmentType fragmentType);

    boolean isCurrentConfigValid();

    void navigateToResultScreen();
}
