/*
 * Shows the welcome settings panel through data binding. onCreateViewModel builds a
 * SettingsOverviewViewModel from the application's user settings manager and resource provider.
 * onCreateView inflates the binding layout and sets the settings component from getViewModel() as
 * the binding's model.
 */
package com.pelberio.mobileballistics.ui.home.settingsoverview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.base.BaseFragment;
import com.pelberio.shared.databinding.FragmentWelcomeSettingsBinding;

public class SettingsOverviewFragment extends BaseFragment<SettingsOverviewViewModel> {

    public SettingsOverviewFragment() {
        // Required empty public constructor
    }

    public static SettingsOverviewFragment newInstance() {
        SettingsOverviewFragment fragment = new SettingsOverviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentWelcomeSettingsBinding fragmentWelcomeSettingsBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_welcome_settings, container, false);

        // The model is set before the root is returned, because the layout's binding expressions
        // read from it.
        fragmentWelcomeSettingsBinding.setModel(getViewModel().getSettingsComponent());

        return fragmentWelcomeSettingsBinding.getRoot();
    }


    @Override
    protected SettingsOverviewViewModel onCreateViewModel() {
        // applicationController is not declared here; it comes from BaseFragment.
        return new SettingsOverviewViewModel(applicationController.getUserSettingsManager(), applicationController.getResourceProvider());
    }
}
