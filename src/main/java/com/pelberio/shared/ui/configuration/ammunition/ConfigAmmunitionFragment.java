/*
 * Swaps one child screen in and out of the ammunition frame. The toggle's buttons and the database
 * screen's transfer callback each replace the frame's content, and every switch sets the toggle
 * first so that button and screen agree. The shown screen is read back from the child fragment
 * manager instead of being kept in a field, so the fragment also follows a screen restored after
 * recreation. Requests for the application controller and the activity classes are passed on to
 * the parent fragment captured in onAttach.
 */
package com.pelberio.shared.ui.configuration.ammunition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionBinding;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.fragments.SwarovskiSharedFragment;
import com.pelberio.shared.ui.configuration.ammunition.database.ConfigAmmunitionDatabaseFragment;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadArgs;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadFragment;

/**
 * The ammunition detail screen: a toggle between catalogue ammunition
 * ({@link ConfigAmmunitionDatabaseFragment}) and a handload ({@link ConfigAmmunitionHandloadFragment}),
 * which it shows as its child. It starts with the kind the current configuration uses. The
 * children find the activities they start and the application controller through this fragment,
 * which takes them from its own parent; that parent (the detail screen) must implement
 * {@link SelectAmmunitionActivityContract}.
 */
public class ConfigAmmunitionFragment extends SwarovskiSharedFragment
        implements SelectAmmunitionActivityContract<BaseApplicationController>, ConfigAmmunitionDatabaseFragment.OnFragmentInteractionListener {

    /**
     * Set in onAttach and read by the three contract methods, which therefore work only after
     * attach.
     */
    private SelectAmmunitionActivityContract<?> parentContract;
    private FragmentConfigAmmunitionBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails here rather than later, so a parent without the contract stops the
        // fragment as soon as it attaches, with the parent named in the message.
        try {
            parentContract = (SelectAmmunitionActivityContract<?>) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException(getParentFragment() + " must implement SelectAmmunitionActivityContract");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_ammunition, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.inAmmunitionTypeToggle.setFirstButtonClick(() -> {
            // A tap on the button of the screen already shown does nothing, so that screen is not
            // replaced by a fresh instance.
            if (!(getShownScreen() instanceof ConfigAmmunitionDatabaseFragment)) {
                showDatabaseScreen();
            }
        });
        binding.inAmmunitionTypeToggle.setSecondButtonClick(() -> {
            if (!(getShownScreen() instanceof ConfigAmmunitionHandloadFragment)) {
                showHandloadScreen(ConfigAmmunitionHandloadFragment.newInstance());
            }
        });

        final Fragment shownScreen = getShownScreen();
        if (shownScreen == null) {
            // First start: the kind of ammunition the configuration uses.
            final BaseConfiguration configuration =
                    getApplicationController().getPersistenceModule().getConfigurationRepository().getCurrentConfiguration();
            // Without a current configuration, or with any ammunition type other than handload,
            // the catalogue screen is shown.
            if (configuration != null && configuration.getSelectedAmmunitionType() == BaseConfiguration.AmmunitionType.HANDLOAD) {
                showHandloadScreen(ConfigAmmunitionHandloadFragment.newInstance());
            } else {
                showDatabaseScreen();
            }
        } else {
            // Recreated: the child manager brought the screen back.
            binding.inAmmunitionTypeToggle.setIsFirstButtonChecked(shownScreen instanceof ConfigAmmunitionDatabaseFragment);
        }
    }

    /**
     * "Transfer to handload": the handload screen starts from the catalogue ammunition's values.
     */
    @Override
    public void onShowHandloadScreen(ConfigAmmunitionHandloadArgs args) {
        // Replaces whatever screen is shown, including an earlier handload screen, and unchecks
        // the first button.
        showHandloadScreen(ConfigAmmunitionHandloadFragment.newInstance(args));
    }

    private void showDatabaseScreen() {
        binding.inAmmunitionTypeToggle.setIsFirstButtonChecked(true);
        // A replace leaves at most one screen in the frame; the commit is asynchronous, so
        // getShownScreen may still return the old screen right after this call.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flAmmunition, ConfigAmmunitionDatabaseFragment.newInstance(getActivityClass()))
                .commit();
    }

    private void showHandloadScreen(ConfigAmmunitionHandloadFragment handloadFragment) {
        binding.inAmmunitionTypeToggle.setIsFirstButtonChecked(false);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flAmmunition, handloadFragment)
                .commit();
    }

    private Fragment getShownScreen() {
        // Returns the frame's current child, or null before the first screen has been committed;
        // the toggle clicks and onViewCreated decide what to do by its class.
        return getChildFragmentManager().findFragmentById(R.id.flAmmunition);
    }

    @Override
    public BaseApplicationController getApplicationController() {
        return parentContract.getApplicationController();
    }

    @Override
    public Class<?> getExpertModeActivityClass() {
        return parentContract.getExpertModeActivityClass();
    }

    @Override
    public Class<?> getActivityClass() {
        return parentContract.getActivityClass();
    }
}
