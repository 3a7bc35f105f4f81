/*
 * Shows a summary of the current ballistic configuration by connecting a presenter to this
 * fragment. The two lifecycle overrides depend on their order: onAttach must run first, because it
 * casts the host context to BallisticResultProviderActivity and keeps that activity's result
 * provider. onViewCreated then builds a ConfigurationSummaryPresenter from the application
 * controller's services and that provider. It stores the presenter in the inherited presenter
 * field and calls onCreate, which registers the presenter for result changes.
 */
package com.pelberio.mobileballistics.ui.result.configuration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;
import com.pelberio.shared.ui.configuration.summary.BaseConfigurationSummaryFragment;

public class ConfigurationSummaryFragment extends BaseConfigurationSummaryFragment {

    /**
     * Set in onAttach from the host activity and handed to the presenter, which checks it for null
     * and for initialization before showing anything.
     */
    protected BallisticResultProvider ballisticResultProvider;

    public static ConfigurationSummaryFragment newInstance() {
        ConfigurationSummaryFragment configurationListFragment = new ConfigurationSummaryFragment();
        // An empty bundle is attached, so the fragment carries no arguments of its own; all its
        // data comes from the host activity and the application controller.
        Bundle args = new Bundle();
        configurationListFragment.setArguments(args);
        return configurationListFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ApplicationController applicationController = ApplicationController.getInstance(view.getContext());
        PersistenceModule persistenceModule = applicationController.getPersistenceModule();

        // Assigns the presenter field inherited from the base fragment, so the base class works
        // with this subclass-specific presenter.
        presenter = new ConfigurationSummaryPresenter(this, applicationController.getResourceProvider(),
                applicationController.getMeasurementSystemProxyFactory(), persistenceModule.getConfigurationRepository(),
                applicationController.getBallisticResultObserverRegistry(), ballisticResultProvider);
        presenter.onCreate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails for any host that is not a BallisticResultProviderActivity.
            BallisticResultProviderActivity ballisticResultProviderActivity = (BallisticResultProviderActivity) context;
            ballisticResultProvider = ballisticResultProviderActivity.getBallisticResultProvider();
        } catch (ClassCastException e) {
            // Rethrows the cast failure with the context's string form, so the crash message
            // identifies the host that was used.
            throw new ClassCastException(context.toString()
                    + " must implement BallisticConfigurationIdProver");
        }
    }
}
