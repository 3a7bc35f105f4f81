/*
 * Handles the create-configuration click on the greeting screen. It stores a new configuration
 * marked as current through the repository, then tells the view to open the configuration screen.
 */
package com.pelberio.mobileballistics.ui.home.greeting;

import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;

public class HomeGreetingPresenter implements HomeGreetingContract.Presenter {

    private HomeGreetingContract.View view;
    private PersistenceModule persistenceModule;

    public HomeGreetingPresenter(HomeGreetingContract.View view, PersistenceModule persistenceModule){
        this.view = view;
        this.persistenceModule = persistenceModule;
    }

    @Override
    public void onCreateConfigurationClick() {
        BallisticConfigurationRepository repository = persistenceModule.getConfigurationRepository();
        BallisticConfiguration config = new BallisticConfiguration();
        config.setCurrent(true);
        // The configuration is created before navigation, so it exists by the time the next screen
        // is shown.
        repository.create(config);
        view.showConfigurationScreen();
    }
}
