/*
 * Supplies only the content view of the progress dialog; BaseDialogFragmentComponent opens and
 * closes the dialog as the view model component's state says, using the provider and scheduler
 * supplier passed through here.
 */
package com.pelberio.shared.ui.dialog.indeterminate;

import android.view.LayoutInflater;
import android.view.View;

import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.databinding.ViewProgressDialogBinding;
import com.pelberio.shared.helper.functional.SafeSupplier;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.dialog.BaseDialogFragmentComponent;

/**
 * Shows a ProgressViewModelComponent as a dialog with an indeterminate progress bar, its progress
 * text and, after a failure, its error message.
 */
public class ProgressDialogFragmentComponent extends BaseDialogFragmentComponent<ProgressViewModelComponent> {

    public ProgressDialogFragmentComponent(ViewModelComponentProvider<ProgressViewModelComponent> viewModelComponentProvider,
                                           SafeSupplier<SchedulerProvider> schedulerProviderSupplier) {
        super(viewModelComponentProvider, schedulerProviderSupplier);
    }

    @Override
    protected View createDialogView() {
        final ViewProgressDialogBinding binding = ViewProgressDialogBinding.inflate(LayoutInflater.from(getContext()));
        // Binding the view model component lets the progress and error texts update through data
        // binding while the dialog stays open.
        binding.setViewModel(getViewModelComponentProvider().getViewModelComponent());
        return binding.getRoot();
    }
}
