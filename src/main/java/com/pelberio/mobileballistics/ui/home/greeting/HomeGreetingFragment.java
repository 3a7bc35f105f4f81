/*
 * Shows the greeting screen with a button for creating a new configuration. onCreateView inflates
 * the layout, builds a HomeGreetingPresenter from the application's persistence module and sends
 * the button click to it. The presenter then calls back into showConfigurationScreen, which starts
 * the configuration overview activity.
 */
package com.pelberio.mobileballistics.ui.home.greeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.mobileballistics.ui.configuration.navigation.overview.ConfigScreenOverviewActivity;

public class HomeGreetingFragment extends Fragment implements HomeGreetingContract.View {

    private HomeGreetingContract.Presenter presenter;

    public HomeGreetingFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle, so no state is passed in.
     */
    public static HomeGreetingFragment newInstance() {
        HomeGreetingFragment fragment = new HomeGreetingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_greeting, container, false);

        ApplicationController controller = ApplicationController.getInstance(view.getContext());
        // A new presenter is made every time the view is created and replaces the earlier one held
        // in the field.
        presenter = new HomeGreetingPresenter(this, controller.getPersistenceModule());

        View createNewConfigurationButton = view.findViewById(R.id.btWelcomeScreenNewConfiguration);
        createNewConfigurationButton.setOnClickListener(v -> {
            presenter.onCreateConfigurationClick();
        });
        return view;
    }

    @Override
    public void showConfigurationScreen() {
        Intent startConfiguration = new Intent(getActivity(), ConfigScreenOverviewActivity.class);
        // The screen name extra uses a literal key, so the receiving activity has to read exactly
        // the same string.
        startConfiguration.putExtra("ARGUMENT_ANALYTICS_SCREEN_NAME", ScreenName.CONFIGURATION);
        startActivity(startConfiguration);
    }
}
