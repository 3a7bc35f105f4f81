/*
 * Shows the ballistic configuration overview and routes to detail screens, either inline in a
 * child container or by starting ConfigScreenDetailActivity. Its view model is built from the
 * application controller's services and the screen name in the arguments. The view model emits
 * detail fragment types and result-screen navigation events, which onViewCreated subscribes to for
 * the lifetime of the view. The fragment also acts as provider for several shared contracts: it
 * hands out the view model as the ConfigScreenContract, exposes the activity classes to open, and
 * forwards configuration-change and item-selection callbacks to the view model. Toolbar and
 * analytics components are registered in the constructor and reach the view model through
 * suppliers.
 */
package com.pelberio.mobileballistics.ui.configuration.navigation.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.base.BaseFragment;
import com.pelberio.mobileballistics.ui.configuration.ammunition.ConfigExpertModeActivity;
import com.pelberio.mobileballistics.ui.configuration.ammunition.SelectAmmunitionActivity;
import com.pelberio.mobileballistics.ui.configuration.navigation.detail.ConfigScreenDetailActivity;
import com.pelberio.mobileballistics.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.mobileballistics.ui.result.ResultScreenActivity;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.databinding.FragmentConfigScreenBinding;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.base.fragments.BaseFragmentProvider;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.configuration.navigation.ConfigScreenContract;
import com.pelberio.shared.ui.configuration.navigation.ConfigScreenContractProvider;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.configuration.navigation.overview.ConfigScreenOverviewViewModel;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarFragmentComponent;

import java.util.List;

public class ConfigScreenOverviewFragment extends
    BaseFragment<ConfigScreenOverviewViewModel<BallisticConfiguration, BaseScreenName>>
    implements
    ConfigScreenContractProvider<BallisticConfiguration, ApplicationController>,
    OnBallisticConfigurationChangedListener<BallisticConfiguration>,
    ToolbarFragmentComponent.ViewProvider,
    SelectAmmunitionActivityContract<ApplicationController>,
    WebContentActivityContract,
    AnalyticsFragmentComponent.ViewProvider{

    /**
     * Assigned in onCreateView, so getToolbar only works once the view has been inflated.
     */
    private FragmentConfigScreenBinding binding;

    /**
     * Stores the screen name in the arguments so that onCreateViewModel can read it back; the
     * framework restores arguments, so this also holds after the fragment is recreated.
     */
    public static ConfigScreenOverviewFragment newInstance(BaseScreenName screenName) {
        ConfigScreenOverviewFragment fragment = new ConfigScreenOverviewFragment();

        Bundle args = new Bundle();
        args.putSerializable(ConfigScreenOverviewActivity.ARGUMENT_ANALYTICS_SCREEN_NAME, screenName);
        fragment.setArguments(args);

        return fragment;
    }

    public ConfigScreenOverviewFragment() {
        // Components are added in the constructor but get lambdas, so getViewModel and
        // applicationController are resolved only when a component calls them, not while the
        // fragment is being constructed.
        addFragmentComponent(new ToolbarFragmentComponent(this,
            () -> getViewModel().getToolbarViewModelComponent(),
            true,
            R.string.PRODUCT_CONFIGURATION_TITLE));

        // The analytics manager supplier reads the inherited applicationController field at call
        // time rather than capturing it now, while it may still be unset.
        addFragmentComponent(new AnalyticsFragmentComponent<>(
            () -> getViewModel().getAnalyticsComponent(), this,
            () -> applicationController.getAnalyticsManager()));
    }

    /**
     * Chooses between inline and separate screens by whether the inflated layout contains
     * flDetailScreenContainer: a layout with that container shows the detail next to the overview,
     * and one without it starts a new activity.
     */
    private void changeDetailScreen(BaseFragmentType detailFragmentType) {
        if (getView().findViewById(R.id.flDetailScreenContainer) != null) {
            //Detail container present: show the detail fragment inline
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The detail fragment is obtained through BaseFragmentProvider using the child
            // fragment manager, so it is nested under this fragment.
            transaction.replace(R.id.flDetailScreenContainer,
                BaseFragmentProvider.getDetailFragment(getChildFragmentManager(), detailFragmentType));
            // commitAllowingStateLoss lets the swap go through even after state has been saved, at
            // the cost that the change may not survive a state restore.
            transaction.commitAllowingStateLoss();
        } else {
            // Single-pane case: only the type's string value is passed, under
            // EXTRA_DETAIL_FRAGMENT_TYPE.
            Intent intent = new Intent(getContext(), ConfigScreenDetailActivity.class);

            Bundle args = new Bundle();
            args.putString(ConfigScreenDetailActivity.EXTRA_DETAIL_FRAGMENT_TYPE,
                detailFragmentType.getValue());

            intent.putExtras(args);
            getContext().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_screen, container,
            false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In the error handler, an error ends the stream, so after a logged error no further
        // detail changes are shown on this view.
        addLifecycleSubscription(getViewModel().getShowDetailScreenStream()
            .subscribe(this::changeDetailScreen,
                error -> Log.e(this, "Stopped listening for detail screen changes", error)));

        // Each emission starts the result screen; the emitted value itself is ignored.
        addLifecycleSubscription(getViewModel().getNavigateToResultScreen()
            .subscribe(v -> startActivity(new Intent(getContext(), ResultScreenActivity.class)),
                error -> Log.e(this, "Could not navigate to result screen", error)));
    }

    @Override
    protected boolean shouldRetainViewModel() {
        return true;
    }

    @Override
    protected ConfigScreenOverviewViewModel<BallisticConfiguration, BaseScreenName> onCreateViewModel() {
        // This local shadows the inherited field and is fetched directly from the context.
        ApplicationController applicationController = ApplicationController.getInstance(getContext());

        // Reads back the value stored by newInstance; it is null when the launching intent carried
        // no screen name.
        BaseScreenName screenName = (BaseScreenName) getArguments()
            .getSerializable(ConfigScreenOverviewActivity.ARGUMENT_ANALYTICS_SCREEN_NAME);

        return new ConfigScreenOverviewViewModel<>(
            applicationController.getConfigurationObserverRegistry(),
            applicationController.getResourceProvider(),
            applicationController.getMeasurementSystemProxyFactory(),
            applicationController.getPersistenceModule().getConfigurationRepository(),
            true,
            screenName);
    }

    /**
     * The view model itself implements the contract, so contract callers talk directly to it.
     */
    @Override
    public ConfigScreenContract<BallisticConfiguration> getConfigScreenContract() {
        return getViewModel();
    }

    @Override
    public ApplicationController getApplicationController() {
        return applicationController;
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        // Precondition: the host activity must be an AppCompatActivity, or this cast throws.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public ResourceProvider getResourceProvider() {
        // Goes through getApplicationController, so it returns the same controller's resource
        // provider as the one used elsewhere in this fragment.
        return getApplicationController().getResourceProvider();
    }

    @Override
    public Class<?> getExpertModeActivityClass() {
        return ConfigExpertModeActivity.class;
    }

    @Override
    public Class<?> getActivityClass() {
        return SelectAmmunitionActivity.class;
    }

    @Override
    public Class<?> getWebContentActivityClass() {
        return WebContentActivity.class;
    }

    @Override
    public List<ExternalConditionType> getSupportedExternalConditionTypes() {
        // The supported external condition types come from a fixed list in Preferences, not from
        // the view model.
        return Preferences.EXTERNAL_CONDITION_TYPES;
    }

    /**
     * Configuration changes are forwarded unchanged, together with the key of the observer that
     * caused them.
     */
    @Override
    public void ballisticConfigurationChanged(BallisticConfiguration ballisticConfiguration,
        BaseConfigurationObserverKey originObserverKey) {
        getViewModel().ballisticConfigurationChanged(ballisticConfiguration, originObserverKey);
    }

    @Override
    public void configurationItemSelected() {
        getViewModel().configurationItemSelected();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
