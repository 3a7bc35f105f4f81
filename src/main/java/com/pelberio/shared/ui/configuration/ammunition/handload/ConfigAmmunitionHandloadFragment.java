/*
 * Hosts the handload ammunition form inside a parent fragment that supplies the application
 * services. On attach it resolves the parent as a SelectAmmunitionActivityContract and, if it
 * implements the listener interface, the grandparent as the configuration listener. The view model
 * is built from the optional arguments and those services. After view creation the fragment
 * subscribes to three view model streams: view items re-render the form and refresh the options
 * menu, expert-mode requests start an activity for a result, and legacy configuration changes go
 * to the grandparent. Expert-mode results and menu confirmation are handed back to the view model.
 */
package com.pelberio.shared.ui.configuration.ammunition.handload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionHandloadBinding;
import com.pelberio.shared.ui.base.menu.MenuConfirmViewModelFragment;
import com.pelberio.shared.ui.configuration.ammunition.SelectAmmunitionActivityContract;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeHandloadAmmunitionArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;

import java.io.Serializable;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class ConfigAmmunitionHandloadFragment extends MenuConfirmViewModelFragment<ConfigAmmunitionHandloadViewModel> {
    /**
     * The key is prefixed with the class's simple name so it cannot clash with other entries in
     * the bundle.
     */
    private static final String ARG_HANDLOAD_ARGS = ConfigAmmunitionHandloadFragment.class.getSimpleName() + ".ARG_HANDLOAD_ARGS";

    private BaseApplicationController applicationController;

    private FragmentConfigAmmunitionHandloadBinding binding;

    private OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;

    private SelectAmmunitionActivityContract selectAmmunitionActivityContract;

    /**
     * Without arguments, onCreateViewModel passes an empty Optional and the stored handload
     * ammunition is shown as it is.
     */
    public static ConfigAmmunitionHandloadFragment newInstance() {
        return new ConfigAmmunitionHandloadFragment();
    }

    /**
     * The arguments go into the fragment's bundle so they are still there when the fragment is
     * recreated, and onCreateViewModel reads them back.
     */
    public static ConfigAmmunitionHandloadFragment newInstance(final ConfigAmmunitionHandloadArgs handloadArgs) {
        final ConfigAmmunitionHandloadFragment configAmmunitionHandloadFragment = new ConfigAmmunitionHandloadFragment();

        final Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_HANDLOAD_ARGS, handloadArgs);
        configAmmunitionHandloadFragment.setArguments(bundle);
        return configAmmunitionHandloadFragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // applicationController has to be set here because onCreateViewModel reads its
            // factories and repositories. A parent that does not implement the contract raises the
            // ClassCastException that is rethrown below.
            selectAmmunitionActivityContract = (SelectAmmunitionActivityContract) getParentFragment();
            applicationController = selectAmmunitionActivityContract.getApplicationController();
            // The listener is optional: when the grandparent does not implement it, legacy
            // configuration changes are dropped in onViewCreated.
            if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof OnBallisticConfigurationChangedListener) {
                onBallisticConfigurationChangedListener = (OnBallisticConfigurationChangedListener) getParentFragment().getParentFragment();
            }
        } catch (final ClassCastException e) {
            throw new RuntimeException(getParentFragment().toString() + " must implement SelectAmmunitionActivityContract");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_ammunition_handload, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleSubscription(getViewModel().getViewItemStream().subscribe(this::render));
        addLifecycleSubscription(getViewModel().getShowExpertModeStream().subscribe(this::showExpertMode));
        // The pair holds the observer key first and the configuration second, while the listener
        // takes them in the reverse order.
        addLifecycleSubscription(getViewModel().getLegacyConfigurationChangedStream().subscribe(pair -> {
            if (onBallisticConfigurationChangedListener != null) {
                onBallisticConfigurationChangedListener.ballisticConfigurationChanged(pair.getSecond(), pair.getFirst());
            }
        }));
    }

    /**
     * Runs for every view item, so every click handler and value is re-bound each time the state
     * changes.
     */
    private void render(final HandloadAmmunitionViewItem viewItem) {
        binding.btnExpertMode.setEnabled(viewItem.isExpertModeButtonEnabled);
        binding.btnExpertMode.setOnClickListener(v -> {
            // Moves focus onto the button before the view model builds the expert-mode arguments
            // from the current configuration.
            v.requestFocus();
            v.requestFocusFromTouch();
            getViewModel().onExpertModeButtonClicked();
        });

        binding.manufacturer.render(viewItem.manufacturer);
        binding.caliber.render(viewItem.caliber);
        binding.bulletname.render(viewItem.bulletName);
        binding.vwHandloadBulletWeight.render(viewItem.bulletWeight);
        binding.muzzleVelocity.render(viewItem.muzzleVelocity);
        binding.ballisticCoefficient.render(viewItem.ballisticCoefficient);
        binding.ballisticCoefficientG7.render(viewItem.ballisticCoefficientG7);

        // The first toggle button stands for G1, so it is checked exactly when G7 is not selected.
        binding.inCalculationModelToggle.setIsFirstButtonChecked(!viewItem.isG7ModeSelected);
        binding.inCalculationModelToggle.setFirstButtonClick(() -> getViewModel().onG1CalculationModelSelected());
        binding.inCalculationModelToggle.setSecondButtonClick(() -> getViewModel().onG7CalculationModelSelected());

        // Invalidating the menu makes onPrepareOptionsMenu run again, so the confirm symbol
        // follows the latest view item.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        // Acts only when the result code is 10002 and the extra holds a ConfigExpertModeResult;
        // all other results are ignored.
        if (resultCode == 10002) {

            Serializable result = data.getSerializableExtra("RESULT_BALLISTIC_COEFFICIENT");

            if (result instanceof ConfigExpertModeResult) {
                getViewModel().onReceivedBallisticCoefficientFromExpertMode((ConfigExpertModeResult) result);
            }
        }
    }

    @Override
    public void onMenuConfirmClicked() {
        getViewModel().onMenuConfirmClicked();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The view item stream starts from a BehaviorSubject that always holds a state, so
        // blockingFirst returns the current item at once instead of waiting.
        final HandloadAmmunitionViewItem viewItem = getViewModel().getViewItemStream().blockingFirst();
        if (viewItem != null) {
            enableConfirmSymbol(viewItem.isConfirmationEnabled);
        }
    }

    @Override
    protected ConfigAmmunitionHandloadViewModel onCreateViewModel() {
        // The Optional is empty when there is no bundle or no handload entry, for example after
        // the no-argument newInstance.
        Optional<ConfigAmmunitionHandloadArgs> arguments =
            Optional.from((getArguments() != null && getArguments().containsKey(ARG_HANDLOAD_ARGS))
                ? (ConfigAmmunitionHandloadArgs) getArguments().getSerializable(ARG_HANDLOAD_ARGS)
                : null);

        return new ConfigAmmunitionHandloadViewModel(
            arguments,
            applicationController.getMeasurementSystemProxyFactory(),
            applicationController.getPersistenceModule().getConfigurationRepository(),
            applicationController.getConfigurationObserverRegistry(),
            applicationController.getResourceProvider()
        );
    }

    /**
     * The expert-mode activity class comes from the parent contract. The request code 10002 is the
     * number onActivityResult checks.
     */
    private void showExpertMode(final ConfigExpertModeHandloadAmmunitionArgs expertModeArgs) {
        Intent intent = new Intent(getContext(), selectAmmunitionActivityContract.getExpertModeActivityClass());
        intent.putExtra("EXTRA_AMMUNITION_ARGUMENT", expertModeArgs);
        startActivityForResult(intent, 10002);
    }
}
