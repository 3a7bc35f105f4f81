/*
 * Shows the values of an ammunition chosen from a database and lets the user pick another one,
 * refine ballistic coefficients in expert mode, switch between the G1 and G7 model, or pass the
 * data on to handload configuration. A view model drives the screen. onViewCreated subscribes to
 * its streams, render redraws the binding from each view item, and navigation streams start
 * activities whose results onActivityResult hands back to the view model. onAttach takes the
 * application controller and the handload navigation from the parent fragment, and
 * onCreateViewModel reads that controller to build the view model.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.R;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionDatabaseBinding;
import com.pelberio.shared.ui.base.menu.MenuConfirmViewModelFragment;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeDatabaseAmmunitionArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;

import java.io.Serializable;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class ConfigAmmunitionDatabaseFragment extends MenuConfirmViewModelFragment<ConfigAmmunitionDatabaseViewModel> {

    private static String ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS =
            ConfigAmmunitionDatabaseFragment.class.getSimpleName() + ".ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS";

    /**
     * The selection activity class is stored as a Serializable in the argument Bundle, so it
     * survives fragment recreation. showAmmunitionSelection reads it back from there.
     */
    public static ConfigAmmunitionDatabaseFragment newInstance(Class ammunitionSelectionActivityClass) {
        ConfigAmmunitionDatabaseFragment f = new ConfigAmmunitionDatabaseFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS, ammunitionSelectionActivityClass);
        f.setArguments(args);
        return f;
    }


    private BaseApplicationController applicationController;
    private SelectAmmunitionActivityContract selectAmmunitionActivityContract;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    private FragmentConfigAmmunitionDatabaseBinding binding;
    private OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The parent fragment must implement SelectAmmunitionActivityContract; a
            // ClassCastException is rethrown as a RuntimeException that names the parent.
            selectAmmunitionActivityContract = (SelectAmmunitionActivityContract) getParentFragment();
            applicationController = selectAmmunitionActivityContract.getApplicationController();
            // The grandparent listener is optional. When the grandparent is not a listener, the
            // field stays null and legacy configuration changes are dropped in onViewCreated.
            if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof OnBallisticConfigurationChangedListener) {
                onBallisticConfigurationChangedListener = (OnBallisticConfigurationChangedListener) getParentFragment().getParentFragment();
            }
        } catch (ClassCastException e) {
            throw new RuntimeException(getParentFragment() + " must implement SelectAmmunitionActivityContract");
        }

        try {
            // The same parent fragment must also implement OnFragmentInteractionListener, checked
            // separately so the error names the missing interface.
            onFragmentInteractionListener = (OnFragmentInteractionListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException(getParentFragment() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_ammunition_database, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleSubscription(getViewModel().getViewItemStream().subscribe(this::render));
        addLifecycleSubscription(getViewModel().getShowExpertModeStream().subscribe(this::showExpertMode));
        addLifecycleSubscription(getViewModel().getShowAmmunitionSelectionStream().subscribe(e -> showAmmunitionSelection()));
        // The method reference is evaluated at subscribe time, so onFragmentInteractionListener
        // must already have been set by onAttach.
        addLifecycleSubscription(getViewModel().getShowHandloadAmmunitionConfigurationStream().subscribe(onFragmentInteractionListener::onShowHandloadScreen));
        addLifecycleSubscription(getViewModel().getLegacyConfigurationChangedStream().subscribe(c -> {
            if (onBallisticConfigurationChangedListener != null) {
                // The pair's second element is passed first and its first element second, matching
                // the listener's parameter order.
                onBallisticConfigurationChangedListener.ballisticConfigurationChanged(c.getSecond(), c.getFirst());
            }
        }));
    }

    /**
     * Runs for every view item, so click listeners and toggle callbacks are reattached on each
     * emission rather than once.
     */
    private void render(final DatabaseAmmunitionViewItem item) {
        binding.expertModeWrapper.setVisibility(item.isExpertModeButtonShown ? View.VISIBLE : View.GONE);
        binding.btnExpertMode.setEnabled(item.isExpertModeButtonEnabled);
        binding.btnExpertMode.setOnClickListener(v -> {
            // The button takes focus, including in touch mode, before the view model is notified
            // of the click.
            v.requestFocus();
            v.requestFocusFromTouch();
            getViewModel().onExpertModeButtonClicked();
        });
        // Ammunition
        binding.ammunitionWrapper.getRoot().setOnClickListener(v -> getViewModel().onSelectDatabaseAmmunitionClicked());

        binding.ammunitionWrapper.icon.setImageResource(R.mipmap.arrowright);

        // When no ammunition is chosen yet, the row shows the choose prompt instead of a name and
        // hides its divider.
        if (item.isAmmunitionSelectionTextShown) {
            binding.ammunitionWrapper.etValue.setText(getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_CHOOSE_LABEL));
            binding.ammunitionWrapper.divider.setVisibility(View.GONE);
        } else {
            binding.ammunitionWrapper.etValue.setText(item.ammunitionText);
            binding.ammunitionWrapper.divider.setVisibility(View.VISIBLE);
        }
        binding.bulletWeight.render(item.bulletWeight);
        binding.muzzleVelocity.render(item.muzzleVelocity);

        // The coefficient section stays visible if either the G1 or the G7 row is visible; each
        // row then applies its own visibility in render.
        boolean showBallisticCoefficients = item.ballisticCoefficient.isVisible || item.ballisticCoefficientG7.isVisible;
        binding.llBallisticCoefficientWrapper.setVisibility(showBallisticCoefficients ? View.VISIBLE : View.GONE);
        binding.ballisticCoefficient.render(item.ballisticCoefficient);
        binding.ballisticCoefficientG7.render(item.ballisticCoefficientG7);

        binding.btAmmunitionHandload.setOnClickListener(v -> getViewModel().onTransferDataToHandloadClicked());
        binding.btAmmunitionHandload.setVisibility(item.isTransferToHandloadButtonShown ? View.VISIBLE : View.GONE);

        // The first toggle button stands for G1, so it is checked exactly when G7 is not selected.
        binding.inCalculationModelToggle.setIsFirstButtonChecked(!item.isG7ModeSelected);
        binding.inCalculationModelToggle.setFirstButtonClick(() -> getViewModel().onG1CalculationModelSelected());
        binding.inCalculationModelToggle.setSecondButtonClick(() -> getViewModel().onG7CalculationModelSelected());

        // Invalidating the menu makes onPrepareOptionsMenu run again, so the confirm symbol
        // follows the latest isConfirmationEnabled.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * The database picker is launched with 10000 and expert mode with 10002.
     */
    private static final int REQUEST_CODE_SELECT_AMMUNITION_DATABASE = 10000;
    private static final int REQUEST_CODE_SELECT_AMMUNITION_EXPERT_MODE = 10002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent, such as a cancelled activity without data, are ignored.
        if (data == null) {
            return;
        }
        // The branch is chosen by resultCode, not requestCode. A result code of 10002 is read as
        // an expert mode result, and any other code with data is handled as a database selection.
        if (resultCode == REQUEST_CODE_SELECT_AMMUNITION_EXPERT_MODE) {
            // Expert mode
            Serializable serializableExtra = data.getSerializableExtra("RESULT_BALLISTIC_COEFFICIENT");
            // A missing extra, or one of another type, is skipped without notifying the view
            // model.
            if (serializableExtra instanceof ConfigExpertModeResult) {
                getViewModel().onReceivedBallisticCoefficientFromExpertMode((ConfigExpertModeResult) serializableExtra);
            }
        } else {
            // Ammunition database selection
            final Integer ammunitionId = data.getIntExtra("EXTRA_AMMUNITION_ID", -1);
            // If the extra is absent, -1 is passed on to the view model as the id.
            getViewModel().onDatabaseAmmunitionSelected(ammunitionId);
        }
    }

    private void showAmmunitionSelection() {
        // Reads the activity class stored by newInstance; the fragment must have been created
        // through that factory for the argument to exist.
        Class ammunitionSelectionActivityClass = (Class) getArguments().getSerializable(ARG_AMMUNITION_SELECTION_ACTIVITY_CLASS);
        final Intent intent = new Intent(getContext(), ammunitionSelectionActivityClass);
        startActivityForResult(intent, REQUEST_CODE_SELECT_AMMUNITION_DATABASE);
    }

    private void showExpertMode(final ConfigExpertModeDatabaseAmmunitionArgs arguments) {
        final Intent intent = new Intent(getContext(), selectAmmunitionActivityContract.getExpertModeActivityClass());
        // The view model's expert mode arguments travel to the activity as a Serializable extra.
        intent.putExtra("EXTRA_AMMUNITION_ARGUMENT", arguments);
        startActivityForResult(intent, REQUEST_CODE_SELECT_AMMUNITION_EXPERT_MODE);
    }

    @Override
    public void onMenuConfirmClicked() {
        getViewModel().onMenuConfirmClicked();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // blockingFirst waits on the calling thread for the stream's first item, then applies its
        // confirmation flag to the menu.
        final DatabaseAmmunitionViewItem item = getViewModel().getViewItemStream().blockingFirst();
        if (item != null) {
            enableConfirmSymbol(item.isConfirmationEnabled);
        }
    }

    @Override
    protected ConfigAmmunitionDatabaseViewModel onCreateViewModel() {
        // Uses the controller set in onAttach to gather the repositories, proxy factory, observer
        // registry and resource provider that the view model needs.
        final BasePersistenceModule persistenceModule = applicationController.getPersistenceModule();
        return new ConfigAmmunitionDatabaseViewModel(
                persistenceModule.getAmmunitionRepository(),
                applicationController.getMeasurementSystemProxyFactory(),
                persistenceModule.getConfigurationRepository(),
                applicationController.getConfigurationObserverRegistry(),
                applicationController.getResourceProvider());
    }

    /**
     * Implemented by the parent fragment, which receives the arguments emitted when the view model
     * requests the handload configuration screen.
     */
    public interface OnFragmentInteractionListener {
        void onShowHandloadScreen(ConfigAmmunitionHandloadArgs args);
    }
}
