package com.pelberio.mobileballistics.ui.configuration.navigation.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.configuration.ammunition.ConfigExpertModeActivity;
import com.pelberio.mobileballistics.ui.configuration.ammunition.SelectAmmunitionActivity;
import com.pelberio.mobileballistics.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.databinding.FragmentConfigDetailScreenBinding;
import com.pelberio.shared.ui.base.fragments.BaseFragmentProvider;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionDataProvider;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

import java.util.List;

/**
 * Shows one configuration detail screen inside a child container, chosen by a type string given
 * through newInstance. onCreate reads that string from the arguments, and onCreateView sets up the
 * toolbar and asks BaseFragmentProvider for the matching child fragment. Through its contract
 * interfaces, the fragment gives the shared code this app's activity classes and supported
 * external condition types. When a configuration item is selected, it finishes the hosting
 * activity.
 */
public class ConfigScreenDetailFragment extends SwarovskiSharedFragment
        implements OnBallisticConfigurationChangedListener<BallisticConfiguration>,
        ExternalConditionDataProvider,
        SelectAmmunitionActivityContract,
        WebContentActivityContract {

    private static final String ARG_DETAIL_FRAGMENT_TYPE = ConfigScreenDetailFragment.class.getSimpleName() + ".ARG_DETAIL_FRAGMENT_TYPE";

    /**
     * Stays null if the fragment was created without arguments, and is passed that way to
     * BaseFragmentType.fromString.
     */
    private String detailFragmentType = null;

    public ConfigScreenDetailFragment() {
        // Required empty public constructor
    }

    public static ConfigScreenDetailFragment newInstance(String detailViewFragmentType) {
        ConfigScreenDetailFragment fragment = new ConfigScreenDetailFragment();
        Bundle args = new Bundle();
        // The String is stored with putSerializable, and onCreate reads it back with getString,
        // which works because the stored value is a String.
        args.putSerializable(ARG_DETAIL_FRAGMENT_TYPE, detailViewFragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailFragmentType = getArguments().getString(ARG_DETAIL_FRAGMENT_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentConfigDetailScreenBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_detail_screen, container, false);

        // The host must be an AppCompatActivity. The toolbar comes from this fragment's own layout
        // and is installed as the activity's action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(R.string.PRODUCT_CONFIGURATION_TITLE);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // This runs on every onCreateView, including after recreation. Because
        // changeDetailFragment uses replace, the container holds one child rather than a growing
        // stack.
        changeDetailFragment();

        return binding.getRoot();
    }

    @Override
    public void configurationItemSelected() {
        // Selecting an item closes the whole detail screen, so control returns to the screen that
        // launched ConfigScreenDetailActivity.
        getActivity().finish();
    }

    @Override
    public void ballisticConfigurationChanged(BallisticConfiguration configuration, BaseConfigurationObserverKey key) {
        // nothing to do here
    }

    @Override
    public BaseApplicationController getApplicationController() {
        return ApplicationController.getInstance(getContext());
    }

    @Override
    public Class<?> getExpertModeActivityClass() {
        // The shared code gets the concrete expert-mode activity from here, which returns its
        // result with code 10002.
        return ConfigExpertModeActivity.class;
    }

    @Override
    public Class<?> getActivityClass() {
        // For the ammunition contract, the activity class supplied is SelectAmmunitionActivity,
        // not this fragment's host.
        return SelectAmmunitionActivity.class;
    }

    @Override
    public Class<?> getWebContentActivityClass() {
        return WebContentActivity.class;
    }

    @Override
    public List<ExternalConditionType> getSupportedExternalConditionTypes() {
        // Limits the external conditions the shared code offers to the list this app keeps in
        // Preferences.
        return Preferences.EXTERNAL_CONDITION_TYPES;
    }

    private void changeDetailFragment() {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Both the lookup and the transaction use the child fragment manager, so the detail
        // fragment is owned by this fragment and not by the activity.
        final Fragment fragment = BaseFragmentProvider.getDetailFragment(getChildFragmentManager(), BaseFragmentType.fromString(detailFragmentType));
        // If the provider returns null for the type, nothing is committed and the container stays
        // empty.
        if (fragment != null) {
            // The type string is used as the fragment's tag, so the child can be found again by
            // that same string.
            transaction.replace(R.id.flDetailScreenContainer, fragment, detailFragmentType);
            transaction.commitAllowingStateLoss();
        }
    }
}
