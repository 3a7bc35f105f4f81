/*
 * Hosts the expert-mode ballistic coefficient screen. It builds a ConfigExpertModeViewModel from
 * the application controller and the serialized ConfigExpertModeArgs, then renders each emitted
 * ConfigExpertModeViewItem into the data-bound input views. The host context must implement both
 * ConfigExpertModeActivityContract and OnFragmentInteractionListener, and onAttach checks this
 * before the view model is created. Each render invalidates the options menu so
 * onCreateOptionsMenu can set the confirm symbol, shows or clears a single error dialog, and
 * forwards any calculated result to the host. Confirm and toggle clicks go straight to the view
 * model.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.databinding.FragmentConfigExpertModeBinding;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.base.menu.MenuConfirmViewModelFragment;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarFragmentComponent;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeFragment extends MenuConfirmViewModelFragment<ConfigExpertModeViewModel> implements AnalyticsFragmentComponent.ViewProvider, ToolbarFragmentComponent.ViewProvider {

    /**
     * Host context cast in onAttach; it is used there only to reach the application controller.
     */
    private ConfigExpertModeActivityContract configExpertModeActivityContract;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Source of repositories, factories, the analytics manager and the resource provider; it stays
     * null until onAttach runs.
     */
    private BaseApplicationController applicationController;

    /**
     * Set in onCreateView and written by render; the subscription in onViewCreated makes sure
     * rendering starts only after the view exists.
     */
    private FragmentConfigExpertModeBinding binding;

    /**
     * The open error dialog, or null; there is at most one because showErrorDialog hides the
     * previous dialog first.
     */
    private AlertDialog errorDialog;

    {
        // Registered at construction, before onAttach has set applicationController, so the
        // analytics manager is read later through a lambda.
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().analyticsComponent, this, () -> applicationController.getAnalyticsManager()));
    }

    /**
     * Stores the args under the key that onCreateViewModel reads back, so the two strings must
     * stay identical.
     */
    public static ConfigExpertModeFragment newInstance(ConfigExpertModeArgs configExpertModeArgs) {
        ConfigExpertModeFragment fragment = new ConfigExpertModeFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_AMMUNITION_ARGUMENT", configExpertModeArgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // This one cast both checks the contract and fetches the controller; a failed cast
            // becomes a RuntimeException naming the missing interface.
            configExpertModeActivityContract = (ConfigExpertModeActivityContract) context;
            applicationController = configExpertModeActivityContract.getApplicationController();
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement " + ConfigExpertModeActivityContract.class.getSimpleName());
        }

        try {
            // A host that lacks the listener is rejected at attach, not at the first calculated
            // result.
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + OnFragmentInteractionListener.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_expert_mode, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // render runs for each emitted item; a stream error is only logged, and after it no
        // further items arrive.
        addLifecycleSubscription(getViewModel().getViewItemStream().subscribe(this::render, t -> Log.e(this, "View item stream stopped!")));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Waits for the first item of the view item stream if none is available yet, then sets the
        // confirm symbol from its isConfirmationEnabled flag.
        ConfigExpertModeViewItem viewItem = getViewModel().getViewItemStream().blockingFirst();

        if (viewItem != null) {
            enableConfirmSymbol(viewItem.isConfirmationEnabled);
        }
    }

    @Override
    public void onMenuConfirmClicked() {
        getViewModel().onConfirmClick();
    }

    @Override
    protected ConfigExpertModeViewModel onCreateViewModel() {
        ConfigExpertModeArgs configExpertModeArgs = null;

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Same key as in newInstance; without arguments the args stay null.
            configExpertModeArgs = (ConfigExpertModeArgs) arguments.getSerializable("EXTRA_AMMUNITION_ARGUMENT");
        } else {
            Log.w(this, "No ammunition view model passed to fragment.");
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The G7 model gets the G7 title label, and any other model gets the G1 label.
        activity.getSupportActionBar().setTitle(configExpertModeArgs.calculationModel == CalculationModel.G7 ? R.string.PRODUCT_CONFIGURATION_BC_G7_LABEL : R.string.PRODUCT_CONFIGURATION_BC_G1_LABEL);

        // All dependencies come from the controller set in onAttach, so the view model can only be
        // built after attach.
        return new ConfigExpertModeViewModel(
                applicationController.getPersistenceModule().getBallisticCoefficientCalculationInputRepository(),
                applicationController.getPersistenceModule().getConfigurationRepository(),
                applicationController.getPersistenceModule().getAmmunitionRepository(),
                applicationController.getMeasurementSystemProxyFactory(),
                applicationController.getTaskFactory(),
                applicationController.getAsyncTaskManager(),
                applicationController.getResourceProvider(),
                configExpertModeArgs
        );
    }

    @Override
    protected boolean shouldFinishActivityOnMenuConfirm() {
        // Returns false; results reach the host through onBallisticCoefficientCalculated in
        // render.
        return false;
    }

    private void render(ConfigExpertModeViewItem viewItem) {
        binding.velocityPointOne.render(viewItem.velocityPointOne);
        binding.velocityPointTwo.render(viewItem.velocityPointTwo);
        binding.elevationPointTwo.render(viewItem.elevation);
        binding.distanceVelocity.render(viewItem.distanceVelocity);
        binding.distanceElevation.render(viewItem.distanceElevation);
        binding.airPressure.render(viewItem.airPressure);
        binding.temperature.render(viewItem.temperature);

        // The first button stands for velocity, so it is checked exactly when elevation is not
        // selected; click handlers are reattached on every render.
        binding.inMeasurementPointTwoToggle.setIsFirstButtonChecked(!viewItem.isElevationSelected);
        binding.inMeasurementPointTwoToggle.setFirstButtonClick(() -> getViewModel().onVelocityMeasurementPointTwoTypeSelected());
        binding.inMeasurementPointTwoToggle.setSecondButtonClick(() -> getViewModel().onElevationMeasurementPointTwoTypeSelected());

        binding.referenceBallisticCoefficient.render(viewItem.referenceBallisticCoefficient);

        // An empty info text clears the label and sets it to GONE; any text, for example "abc",
        // shows that text and makes the view VISIBLE.
        binding.elevationInfoView.setText(viewItem.elevationInfoText.getOrNull());
        binding.elevationInfoView.setVisibility(viewItem.elevationInfoText.map(text -> View.VISIBLE).getOrDefault(View.GONE));

        // Makes Android rebuild the options menu, which runs onCreateOptionsMenu and refreshes the
        // confirm symbol.
        getActivity().invalidateOptionsMenu();

        // Each item either shows its error, replacing any open dialog, or closes the open one, so
        // the dialog follows the state.
        if (viewItem.errorMessage.hasValue()) {
            showErrorDialog(viewItem.errorMessage.get());
        } else {
            hideErrorDialog();
        }

        // The result is forwarded on every render whose item still carries it, not only on the
        // first.
        if (viewItem.calculatedResult.hasValue()) {
            onFragmentInteractionListener.onBallisticCoefficientCalculated(viewItem.calculatedResult.get());
        }
    }

    private void showErrorDialog(String errorMessage) {
        // Dismissing the old dialog fires its dismiss listener, so the view model also receives
        // onErrorDismissed for that dialog.
        hideErrorDialog();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        // A null listener makes the button simply dismiss the dialog, which then reports through
        // the dismiss listener.
        dialogBuilder.setPositiveButton(R.string.menu_confirm, null);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_dialog_error, null);
        ((TextView) dialogView.findViewById(R.id.errorText)).setText(errorMessage);
        dialogBuilder.setView(dialogView);

        dialogBuilder.setTitle(R.string.ALERT_TITLE_BC_CALCULATION);

        errorDialog = dialogBuilder.create();
        // Outside touches are ignored; the button, the back key or hideErrorDialog still close the
        // dialog, and each close calls onErrorDismissed.
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setOnDismissListener(dialogInterface -> getViewModel().onErrorDismissed());

        errorDialog.show();
    }

    private void hideErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // Cleared even when no dialog was shown, so the field is null whenever no dialog is open.
        errorDialog = null;
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public Toolbar getToolbar() {
        // Looks the toolbar up in the activity layout, not in this fragment's view.
        return getAppCompatActivity().findViewById(R.id.toolbar);
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return applicationController.getResourceProvider();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * The host context must implement this, as onAttach enforces; render passes it each calculated
     * result.
     */
    public interface OnFragmentInteractionListener {
        void onBallisticCoefficientCalculated(ConfigExpertModeResult calculatedInput);
    }
}
