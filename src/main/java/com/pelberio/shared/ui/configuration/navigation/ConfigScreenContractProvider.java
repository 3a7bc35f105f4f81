package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionDataProvider;

/**
 * The parent of the navigation list (and, on tablets, of the detail screens): hands them the
 * configuration screen's contract, the application controller and the external conditions the app
 * supports.
 */
public interface ConfigScreenContractProvider<ConfigurationType extends BaseConfiguration, ApplicationControllerType extends BaseApplicationController>
        extends ApplicationControllerProvider<ApplicationControllerType>, ExternalConditionDataProvider {

    ConfigScreenContract<ConfigurationType> getConfigScreenContract();
}
