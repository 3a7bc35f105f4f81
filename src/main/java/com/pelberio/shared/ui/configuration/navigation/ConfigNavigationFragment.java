/*
 * Builds the navigation list of the configuration screen and wires it to its view model. onAttach
 * keeps the parent fragment as the provider, and onCreateViewModel creates the adapter and the
 * view model from it. The view model and the RecyclerView are given the same adapter instance.
 * onViewCreated sends row taps to the view model and subscribes to four of its streams: the items,
 * single-row updates, the warning and the result screen. Each subscription is added to the
 * fragment's lifecycle subscriptions.
 */
package com.pelberio.shared.ui.configuration.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.databinding.FragmentConfigNavigationBinding;

/**
 * The navigation list of the configuration screen: a row per part of the configuration with its
 * value and a warning icon while it is not valid, then the save button. A row opens its detail
 * screen; the save button saves the configuration and opens the result screen. The parent
 * fragment must be a ConfigScreenContractProvider.
 */
public class ConfigNavigationFragment extends ViewModelFragment<ConfigNavigationViewModel> {

    /**
     * Cast from getParentFragment in onAttach, so a parent that is not a
     * ConfigScreenContractProvider throws a ClassCastException there; the view model, the tap on
     * save and the result navigation all go through it.
     */
    private ConfigScreenContractProvider<?, ?> contractProvider;
    /**
     * Created in onCreateViewModel and handed to both the view model and the RecyclerView, so it
     * must exist before onCreateView attaches it.
     */
    private ConfigNavigationAdapter adapter;
    /**
     * Kept after onCreateView so the warning subscription can reach the warning text view.
     */
    private FragmentConfigNavigationBinding binding;

    @Override
    public void onAttach(Context context) {
        // The view model is made from the parent's contract, so the parent is known before.
        contractProvider = (ConfigScreenContractProvider<?, ?>) getParentFragment();
        super.onAttach(context);
    }

    @Override
    protected ConfigNavigationViewModel onCreateViewModel() {
        final BaseApplicationController applicationController = contractProvider.getApplicationController();
        adapter = new ConfigNavigationAdapter();
        // Besides the contract and the adapter, the view model gets the controller's task manager,
        // task factory, observer registry, user settings, resources, configuration repository and
        // proxy factory.
        return new ConfigNavigationViewModel(contractProvider.getConfigScreenContract(), adapter,
                applicationController.getAsyncTaskManager(), applicationController.getTaskFactory(),
                applicationController.getConfigurationObserverRegistry(), applicationController.getUserSettingsManager(),
                applicationController.getResourceProvider(), applicationController.getPersistenceModule().getConfigurationRepository(),
                applicationController.getMeasurementSystemProxyFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_navigation, container, false);
        // LinearLayoutManager with only a context lays the rows out vertically.
        binding.rvConfigNavigation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvConfigNavigation.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ConfigNavigationViewModel viewModel = getViewModel();

        // The item's type alone decides the action: the save row saves, and any other row passes
        // its fragment type so the view model can open that detail screen.
        adapter.setOnItemClickListener((item, position) -> {
            if (item.getType() == ConfigNavigationAdapter.VIEW_TYPE_SAVE_BUTTON) {
                viewModel.onSavingBallisticConfiguration();
            } else {
                viewModel.onNavigationItemClicked(item.getFragmentType());
            }
        });

        // An error ends the stream under Rx rules, so after the log line the list stops updating
        // until the view is created again.
        addLifecycleSubscription(viewModel.getNavigationItemsStream().subscribe(adapter::setItems,
                error -> Log.e(this, "Stopped showing the navigation items", error)));
        // Emits a row position, and notifyItemChanged redraws only that row.
        addLifecycleSubscription(viewModel.getUpdateNavigationItemOnPositionStream().subscribe(adapter::notifyItemChanged,
                error -> Log.e(this, "Stopped updating the navigation items", error)));
        // GONE, not INVISIBLE, so the list takes up the warning's space while the configuration is
        // valid.
        addLifecycleSubscription(viewModel.getShowWarningStream().subscribe(
                showWarning -> binding.tvConfigNavigationWarning.setVisibility(showWarning ? View.VISIBLE : View.GONE),
                error -> Log.e(this, "Stopped showing the configuration warning", error)));
        // The emitted value is not used; each emission opens the result screen through the
        // parent's contract.
        addLifecycleSubscription(viewModel.getShowConfigurationResultStream().subscribe(
                saved -> contractProvider.getConfigScreenContract().navigateToResultScreen(),
                error -> Log.e(this, "Could not show the result of the configuration", error)));
    }
}
