package com.pelberio.shared.ui.dialog;

import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import com.pelberio.shared.helper.databinding.ObservableString;

/**
 * The state of a dialog, kept in the view model so that it outlives the dialog's view:
 * BaseDialogFragmentComponent opens and closes the dialog as isShown says and takes its texts
 * from here. An empty button text hides that button.
 */
public abstract class BaseDialogViewModelComponent extends BaseViewModelComponent {

    public final ObservableBoolean isShown = new ObservableBoolean();
    public final ObservableString title = new ObservableString();
    public final ObservableString message = new ObservableString();
    public final ObservableString positiveButtonText = new ObservableString();
    public final ObservableString negativeButtonText = new ObservableString();
    /**
     * Empty while no error is shown.
     */
    public final ObservableString errorMessage = new ObservableString("");

    private boolean cancelable;

    public void show(String dialogTitle, boolean cancelable) {
        this.cancelable = cancelable;
        title.set(dialogTitle);
        isShown.set(true);
    }

    public void hide() {
        isShown.set(false);
    }

    public void hideErrorMessage() {
        errorMessage.set("");
    }

    /**
     * Hides the dialog unless it shows an error, which stays until the user closes it.
     */
    protected void hideIfNoErrorIsShown() {
        final String error = errorMessage.get();
        if (error == null || error.isEmpty()) {
            hide();
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void onPositiveButtonClick() {
    }

    public void onNegativeButtonClick() {
    }

    /**
     * The dialog was closed, by this component or by the user (back, when cancelable).
     */
    public void onDialogDismissed() {
        isShown.set(false);
    }
}
