/*
 * Shows the saved ballistic configurations on the home screen plus a button to create one,
 * delegating both to HomeConfigurationPresenter. The presenter is built in onViewCreated, loads
 * configurations asynchronously and calls back showConfigurations; clicks go to the presenter,
 * which ends in showConfigurationPage opening the configuration overview activity. The presenter
 * and its listener registration live until onDestroy or until the next view creation replaces
 * them.
 */
package com.pelberio.mobileballistics.ui.home.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;
import at.solvonex.mobile.csslib.ui.recyclerview.OnItemClickListener;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.mobileballistics.databinding.FragmentHomeConfigurationBinding;
import com.pelberio.mobileballistics.ui.configuration.navigation.overview.ConfigScreenOverviewActivity;
import com.pelberio.mobileballistics.ui.home.config.adapter.HomeConfigurationListAdapter;
import com.pelberio.mobileballistics.ui.home.config.adapter.SimpleConfigurationItem;

import java.util.ArrayList;
import java.util.List;

public class HomeConfigurationFragment extends Fragment implements HomeConfigurationContract.View {
    private FragmentHomeConfigurationBinding binding;

    private ApplicationController applicationController;

    private HomeConfigurationContract.Presenter presenter;

    public static HomeConfigurationFragment newInstance() {
        final HomeConfigurationFragment fragment = new HomeConfigurationFragment();

        final Bundle args = new Bundle();
        // The bundle stays empty; this fragment reads no arguments.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_configuration, container, false);
        // The button is routed through onCreateNewConfigurationClick to the presenter that
        // onViewCreated creates.
        binding.btWelcomeConfigurationsNewConfiguration.setOnClickListener(v -> onCreateNewConfigurationClick());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controller is taken from the view's context here, just before the presenter that
        // needs its modules is built.
        applicationController = ApplicationController.getInstance(view.getContext());

        // A new presenter is built on every view creation. Each one registers its listener and
        // starts its own load, so the one from an earlier view is torn down first.
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = new HomeConfigurationPresenter(
                this,
                applicationController.getPersistenceModule(),
                applicationController.getConfigurationDisplayTextBuilder(),
                applicationController.getTaskFactory(),
                applicationController.getAsyncTaskManager(),
                applicationController.getMeasurementSystemProxyFactory(),
                applicationController.getResourceProvider()
        );

        presenter.onCreate();
    }

    public void onCreateNewConfigurationClick() {
        presenter.onCreateConfigurationClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showConfigurations(List<SimpleConfigurationItem> configurationItems) {
        final BaseAdapter<SimpleConfigurationItem> adapter = new HomeConfigurationListAdapter();
        // The cast requires an ArrayList; the presenter's onFinished builds its list as one.
        adapter.setItems((ArrayList<SimpleConfigurationItem>) configurationItems);
        adapter.setOnItemClickListener(onItemClickListener);
        // A new adapter replaces the previous one on each load result.
        this.binding.llWelcomeScreenConfigurationList.setAdapter(adapter, false);
    }

    /**
     * The lambda reads the presenter field at click time, so clicks reach whichever presenter is
     * current rather than the one present at construction.
     */
    private OnItemClickListener<SimpleConfigurationItem> onItemClickListener =
            (item, position) -> presenter.onConfigurationClick(item.getConfigId());

    @Override
    public void showConfigurationPage() {
        final Intent intent = new Intent(getActivity(), ConfigScreenOverviewActivity.class);
        // ScreenName.CONFIGURATION travels as a serializable extra under
        // ARGUMENT_ANALYTICS_SCREEN_NAME for the started activity.
        intent.putExtra("ARGUMENT_ANALYTICS_SCREEN_NAME", ScreenName.CONFIGURATION);
        startActivity(intent);
    }
}
