/*
 * Drives an AlertDialog from a dialog view model component. Once the view exists, it subscribes to
 * the model's isShown flag and button texts and mirrors them onto the dialog on the main thread.
 * Each show builds a fresh dialog with the model's title, message, cancelable flag and a
 * subclass-supplied view, then applies the current button texts. Button clicks and user dismissals
 * are routed back to the model. The dialog field is shared by all these paths, and when the
 * isShown subscription is disposed the dialog is closed without notifying the model.
 */
package com.pelberio.shared.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.databinding.RxDataBinding;
import com.pelberio.shared.helper.functional.SafeSupplier;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent;

public abstract class BaseDialogFragmentComponent<ViewModelComponentType extends BaseDialogViewModelComponent>
        extends SwarovskiBaseFragmentComponent {

    private final ViewModelComponentProvider<ViewModelComponentType> viewModelComponentProvider;
    private final SafeSupplier<SchedulerProvider> schedulerProviderSupplier;
    /**
     * Current dialog: null before the first show and after release. Button updates are ignored
     * while it is null.
     */
    private AlertDialog dialog;

    public BaseDialogFragmentComponent(ViewModelComponentProvider<ViewModelComponentType> viewModelComponentProvider,
                                       SafeSupplier<SchedulerProvider> schedulerProviderSupplier) {

        this.viewModelComponentProvider = viewModelComponentProvider;
        this.schedulerProviderSupplier = schedulerProviderSupplier;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SchedulerProvider schedulerProvider = schedulerProviderSupplier.get();
        // doOnDispose ties releaseDialog to the end of this subscription, so disposing the
        // lifecycle subscriptions also closes the window.
        addLifecycleSubscription(RxDataBinding.fromObservableBooleanReplayLatest(viewModelComponentProvider.getViewModelComponent().isShown)
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .doOnDispose(this::releaseDialog)
                .subscribe(isShown -> {
                    if (isShown) showDialog(); else dismissDialog();
                }, throwable -> Log.e(BaseDialogFragmentComponent.this, "Is dialog shown stream stopped!", throwable)));

        // Button texts can change while the dialog is open, and each change restyles the matching
        // button. Texts that arrive before any dialog exists are dropped, because
        // updateDialogButton checks for null.
        addLifecycleSubscription(RxDataBinding.fromObservableFieldReplayLatest(getViewModelComponentProvider().getViewModelComponent().negativeButtonText)
                    .observeOn(schedulerProvider.getMainThreadScheduler())
                    .subscribe(this::updateNegativeButton));

        addLifecycleSubscription(RxDataBinding.fromObservableFieldReplayLatest(getViewModelComponentProvider().getViewModelComponent().positiveButtonText)
                    .observeOn(schedulerProvider.getMainThreadScheduler())
                    .subscribe(this::updatePositiveButton));
                }

    private void updatePositiveButton(String text) {
        // The listener is set directly on the button, replacing the builder's handler, so a click
        // goes to the model and the dialog closes only when the model hides it.
        updateDialogButton(text, DialogInterface.BUTTON_POSITIVE, view -> getViewModelComponentProvider().getViewModelComponent().onPositiveButtonClick());
    }

    private void updateNegativeButton(String text) {
        updateDialogButton(text, DialogInterface.BUTTON_NEGATIVE, view -> getViewModelComponentProvider().getViewModelComponent().onNegativeButtonClick());
    }

    private void showDialog() {
        // A new dialog is built on every show, reflecting the model's title and message as they
        // are at this moment.
        dialog = createDialog();
        dialog.setCancelable(viewModelComponentProvider.getViewModelComponent().isCancelable());
        dialog.show();
        setMessageFocus();

        // The buttons exist only after show(), so the texts are applied here. Each placeholder is
        // either replaced with real text or the button is hidden when its text is empty.
        updatePositiveButton(getViewModelComponentProvider().getViewModelComponent().positiveButtonText.get());
        updateNegativeButton(getViewModelComponentProvider().getViewModelComponent().negativeButtonText.get());
    }

    private void dismissDialog() {
        if(dialog != null) {
            // dismiss fires the dismiss listener from createDialog, which reports
            // onDialogDismissed to the model.
            dialog.dismiss();
        }
    }

    private void releaseDialog() {
        // The view is gone: close the window without reporting a user dismissal to the view model.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            // Nulling the field makes later button text updates no-ops.
            dialog = null;
        }
    }

    private AlertDialog createDialog() {
        AlertDialog newDialog = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme)
                .setTitle(getViewModelComponentProvider().getViewModelComponent().title.get())
                .setMessage(getViewModelComponentProvider().getViewModelComponent().message.get())
                .setView(createDialogView())
                .setPositiveButton("set positive text empty if not needed", (dialog, which) -> {})
                .setNegativeButton("set negative text empty if not needed", (dialog, which) -> {})
                .setOnDismissListener(dialog ->
                        getViewModelComponentProvider().getViewModelComponent().onDialogDismissed())
                .create();

        // Touches outside the dialog never close it; cancelling with the back button is governed
        // separately by setCancelable in showDialog.
        newDialog.setCanceledOnTouchOutside(false);

        return newDialog;
    }

    private void updateDialogButton(String buttonString, int buttonIndex, View.OnClickListener clickListener) {
        if(getDialog() != null) {
            Button button = getDialog().getButton(buttonIndex);
            if (button != null) {
                setButtonState(buttonString, button, clickListener);
            }
        }
    }

    private void setButtonState(String text, Button button, View.OnClickListener clickListener) {
        // Null or empty text hides the button with GONE and clears its listener. For example, ""
        // from the model removes the negative button entirely.
        if (text == null || text.equals("")) {
            button.setOnClickListener(null);
            button.setVisibility(View.GONE);
        } else {
            button.setOnClickListener(clickListener);
            button.setVisibility(View.VISIBLE);
            button.setText(text);
        }
    }

    private void setMessageFocus() {
        // Makes the standard message view focusable and gives it focus when the dialog has one; a
        // dialog without a message view is left unchanged.
        View textView = this.dialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setFocusableInTouchMode(true);
            textView.setFocusable(true);
            textView.requestFocus();
        }
    }

    public ViewModelComponentProvider<ViewModelComponentType> getViewModelComponentProvider() {
        return viewModelComponentProvider;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    protected abstract View createDialogView();
}
