/*
 * Model behind a progress dialog. It holds the progress text and button state, and offers Rx
 * transformers that open the dialog when a stream is subscribed and close it on completion or
 * disposal. When the stream fails, the dialog switches to an error state with a single OK button.
 * Cancelable variants end the wrapped stream when the negative button emits on an internal cancel
 * subject. The stored completion action runs after the dialog hides, either on stream completion
 * or on an OK click, and any exception it throws is logged rather than propagated.
 */
package com.pelberio.shared.ui.dialog.indeterminate;

import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.ui.components.dialog.DialogViewItem;
import com.pelberio.shared.ui.dialog.BaseDialogViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

public class ProgressViewModelComponent extends BaseDialogViewModelComponent {
    public final ObservableString progressText = new ObservableString();
    public final ObservableBoolean buttonVisible = new ObservableBoolean();

    private final ResourceProvider resourceProvider;
    private Action onProgressComplete;
    /**
     * Emits once per negative-button click. Every active cancelable transformer uses it in
     * takeUntil, so a single click ends all of their wrapped streams.
     */
    private final PublishSubject<Object> cancelStream = PublishSubject.create();

    public ProgressViewModelComponent(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /**
     * Stores this run's completion action and text, clears any earlier error, and resets the
     * buttons to match cancelable.
     */
    public void show(String dialogTitle, boolean cancelable, String progressText, Action onProgressComplete) {
        super.show(dialogTitle, cancelable);
        this.onProgressComplete = onProgressComplete;
        this.progressText.set(progressText);
        hideErrorMessage();
        resetDialogButtons(cancelable);
    }

    public void render(DialogViewItem dialogViewItem) {
        if(dialogViewItem.isShown()) {
            // Rendered items are always non-cancelable and get a no-op completion action.
            show(dialogViewItem.getTitle(), false, dialogViewItem.getContent(), () -> {
                // do nothing
            });
        } else {
            hide();
        }
    }

    private void setProgressText(String text) {
        progressText.set(text);
    }

    public Boolean getButtonVisible() {
        return buttonVisible.get();
    }

    void setButtonVisible(Boolean visible) {
        buttonVisible.set(visible);
    }

    public <T> ObservableTransformer<T, T> showNonCancelableProgress(String dialogTitle, String progressText, String errorText) {
        return sourceObservable -> sourceObservable
                .doOnSubscribe(disposable -> show(dialogTitle, false, progressText, null))
                .doOnDispose(this::hideIfNoErrorIsShown)
                .doOnError(throwable -> handleOnError(errorText))
                .doOnComplete(this::onProgressComplete);
    }

    public CompletableTransformer showNonCancelableProgressFromCompletable(String dialogTitle, String progressText, String errorText) {
        return sourceCompletable -> sourceCompletable
                .doOnSubscribe(disposable -> show(dialogTitle, false, progressText, null))
                .doOnDispose(this::hideIfNoErrorIsShown)
                .doOnError(throwable -> handleOnError(errorText))
                .doOnComplete(this::onProgressComplete);
    }

    public <T> ObservableTransformer<T, T> showProgress(String dialogTitle, String progressText, String errorText, Action onProgressCancel) {
        return sourceObservable -> sourceObservable
                .doOnSubscribe(disposable -> show(dialogTitle, true, progressText, null))
                .doOnDispose(this::hideIfNoErrorIsShown)
                .doOnError(throwable -> handleOnError(errorText))
                .doOnComplete(this::onProgressComplete)
                .takeUntil(cancelStream.doOnNext(shouldCancel -> callSafely(onProgressCancel)));
    }

    /**
     * Shows a cancelable progress dialog without a cancel callback.
     */
    public <T> ObservableTransformer<T, T> showProgress(String dialogTitle, String gattOperationProgress, String gattOperationErrorMessage) {
        return showProgress(dialogTitle, gattOperationProgress, gattOperationErrorMessage, null);
    }

    public ObservableTransformer<String, String> showProgress(String dialogTitle, String gattOperationErrorMessage, Action onProgressCancel) {
        // Each emitted string becomes the progress text; for example, emitting "50%" replaces the
        // empty initial text.
        return sourceObservable -> sourceObservable
                .doOnSubscribe(disposable -> show(dialogTitle, true, "", null))
                .doOnNext(this::setProgressText)
                .doOnError(throwable -> handleOnError(gattOperationErrorMessage))
                .doOnComplete(this::onProgressComplete)
                .takeUntil(cancelStream.doOnNext(shouldCancel -> callSafely(onProgressCancel)));
    }


    @Override
    public void onPositiveButtonClick() {
        super.onPositiveButtonClick();
        onProgressComplete();
    }

    @Override
    public void onNegativeButtonClick() {
        super.onNegativeButtonClick();
        onProgressCancel();
    }

    /**
     * Shared by stream completion and the OK button: the dialog is hidden first, then the stored
     * action runs.
     */
    private void onProgressComplete() {
        hide();
        callSafely(onProgressComplete);
    }

    private void onProgressCancel() {
        hide();
        // The dialog is hidden before the emission, so the cancelled streams end with the dialog
        // already closed.
        cancelStream.onNext(RxEmptyObject.OBJECT);
    }

    private void handleOnError(final String errorText) {
        // Error mode: empty negative text removes Cancel and OK becomes the only button.
        errorMessage.set(errorText);
        negativeButtonText.set("");
        positiveButtonText.set(resourceProvider.getString(R.string.DIALOG_BUTTON_OK));
    }

    private void resetDialogButtons(boolean cancelable) {
        String oldNegativeText = negativeButtonText.get();
        // For example, cancelable=true gives Cancel text and an empty positive text, so only
        // Cancel shows; cancelable=false hides both buttons.
        String newNegativeText = cancelable ? resourceProvider.getString(R.string.DIALOG_BUTTON_CANCEL) : "";
        negativeButtonText.set(newNegativeText);
        // notifyChange tells observers again even if set stored the same text as before, such as
        // "" twice in a row; it is skipped when the old value was null.
        if (oldNegativeText != null) {
            negativeButtonText.notifyChange();
        }

        String oldPositiveText = positiveButtonText.get();
        String newPositiveText = "";
        positiveButtonText.set(newPositiveText);
        if (oldPositiveText != null) {
            positiveButtonText.notifyChange();
        }
    }

    private void callSafely(Action action) {
        if (action == null) {
            return;
        }

        try {
            // Any exception from the action is logged without its stack trace and swallowed, so a
            // failing callback cannot break the stream or the click handler.
            action.run();
        } catch (Exception exception) {
            Log.e(this, "Could not execute action.");
        }
    }
}
