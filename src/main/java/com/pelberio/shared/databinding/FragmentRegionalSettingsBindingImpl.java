/*
 * Keeps the regional-settings layout in step with a RegionalSettingsViewModel: a section title
 * text view and an included two-button toggle for metric or imperial units. setViewModel and each
 * observed field raise bits in mDirtyFlags and request a rebind; executeBindings then reads only
 * the view-model values whose bits are set, re-registers their observables and pushes the values
 * into the title and the toggle. Both toggle buttons get SafeAction callbacks that lead back into
 * _internalCallbackRun, which calls the click handler of whichever view model is current. The
 * shown code touches mDirtyFlags only under the instance lock, apart from its initial value.
 */
package com.pelberio.shared.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;
import com.pelberio.shared.helper.databinding.ObservableString;

public class FragmentRegionalSettingsBindingImpl extends FragmentRegionalSettingsBinding implements com.pelberio.shared.generated.callback.SafeAction.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 binding slots: 0 the root LinearLayout, 1 the title text view, 2 the FrameLayout
        // holding the toggle include, 3 the toggle binding, 4 the toolbar found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include inside the view at slot 2 puts its binding into slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"view_button_toggle"},
            new int[] {3},
            new int[] {com.pelberio.shared.R.layout.view_button_toggle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final com.pelberio.shared.ui.base.customfont.CustomFontTextView textView;
    // click callbacks of the toggle buttons
    @Nullable
    private final com.pelberio.shared.helper.functional.SafeAction metricButtonCallback;
    /**
     * Source id 2, used for the imperial button.
     */
    @Nullable
    private final com.pelberio.shared.helper.functional.SafeAction imperialButtonCallback;

    public FragmentRegionalSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegionalSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (Toolbar) bindings[4]
            );
        // Clears the tags by which mapBindings found these views.
        this.llMeasurementSystemButtons.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.textView = (com.pelberio.shared.ui.base.customfont.CustomFontTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        metricButtonCallback = new com.pelberio.shared.generated.callback.SafeAction(this, 1);
        imperialButtonCallback = new com.pelberio.shared.generated.callback.SafeAction(this, 2);
        // Sets flag 0x40 so the first pass runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this one bit makes
                // every value be read and written.
                mDirtyFlags = 0x40L;
        }
        // The toggle's flags are reset as well, so its own next pass redraws everything.
        inToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelberio.shared.ui.settings.RegionalSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelberio.shared.ui.settings.RegionalSettingsViewModel ViewModel) {
        // The field is set before the flag so the pass that requestRebind schedules reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask (0x61, 0x64, 0x68, 0x70), so all four
            // observables are looked up again on the new model and the old model's registrations
            // are replaced.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number a value is watched under; each case casts the object to
        // the type watched in that slot and sets that slot's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsImperialSystemChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInToggle((com.pelberio.shared.databinding.ViewButtonToggleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelToggleImperialText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelSystemOfUnitsSectionTitle((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelToggleMetricText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsImperialSystemChecked(android.databinding.ObservableBoolean ViewModelIsImperialSystemChecked, int fieldId) {
        // ObservableBoolean.set reports a whole-object change, so BR._all is the id that arrives;
        // bit 0x1 then selects the checked-state branch (mask 0x61).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInToggle(com.pelberio.shared.databinding.ViewButtonToggleBinding InToggle, int fieldId) {
        // Bit 0x2 is in no mask of executeBindings, so a toggle change only leads to the
        // executeBindingsOn call at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleImperialText(com.pelberio.shared.helper.databinding.ObservableString ViewModelToggleImperialText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects mask 0x64, the imperial button text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemOfUnitsSectionTitle(com.pelberio.shared.helper.databinding.ObservableString ViewModelSystemOfUnitsSectionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects mask 0x68, the section title.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleMetricText(com.pelberio.shared.helper.databinding.ObservableString ViewModelToggleMetricText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 selects mask 0x70, the metric button text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when a branch runs with no model or no
        // observable: texts become null and the metric button ends up checked.
        java.lang.String viewModelToggleImperialText = null;
        java.lang.String viewModelToggleMetricText = null;
        java.lang.String viewModelSystemOfUnitsSectionTitle = null;
        // mViewModel is read once, so every branch in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.pelberio.shared.ui.settings.RegionalSettingsViewModel viewModel = mViewModel;
        boolean viewModelIsImperialSystemCheckedInverse = false;
        ObservableBoolean viewModelIsImperialSystemCheckedObservable = null;
        ObservableString viewModelToggleImperialTextObservable = null;
        ObservableString viewModelSystemOfUnitsSectionTitleObservable = null;
        ObservableString viewModelToggleMetricTextObservable = null;
        boolean viewModelIsImperialSystemChecked = false;

        // 0x7d is the union of all view-model bits and 0x40, everything except 0x2, so a pass
        // caused only by the toggle reads nothing here.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 combines the checked state 0x1, a new model 0x20 and a full rebind 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isImperialSystemChecked
                        viewModelIsImperialSystemCheckedObservable = viewModel.isImperialSystemChecked;
                    }
                    // Watches slot 0 on the current observable, or drops the watch when it is
                    // null, so only the current model's field reports changes.
                    updateRegistration(0, viewModelIsImperialSystemCheckedObservable);

                    if (viewModelIsImperialSystemCheckedObservable != null) {
                        viewModelIsImperialSystemChecked = viewModelIsImperialSystemCheckedObservable.get();
                    }

                    // read !viewModel.isImperialSystemChecked
                    viewModelIsImperialSystemCheckedInverse = !viewModelIsImperialSystemChecked;
            }
            // Example: if only toggleImperialText fires, dirtyFlags is 0x4; 0x4 & 0x64 is nonzero
            // while 0x61, 0x68 and 0x70 give zero, so only this value is read and only
            // setSecondButtonText runs.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleImperialText
                        viewModelToggleImperialTextObservable = viewModel.toggleImperialText;
                    }
                    // Slot 2 watches the imperial button text.
                    updateRegistration(2, viewModelToggleImperialTextObservable);

                    if (viewModelToggleImperialTextObservable != null) {
                        // read viewModel.toggleImperialText.get()
                        viewModelToggleImperialText = viewModelToggleImperialTextObservable.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.systemOfUnitsSectionTitle
                        viewModelSystemOfUnitsSectionTitleObservable = viewModel.systemOfUnitsSectionTitle;
                    }
                    // Slot 3 watches the section title.
                    updateRegistration(3, viewModelSystemOfUnitsSectionTitleObservable);

                    if (viewModelSystemOfUnitsSectionTitleObservable != null) {
                        viewModelSystemOfUnitsSectionTitle = viewModelSystemOfUnitsSectionTitleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleMetricText
                        viewModelToggleMetricTextObservable = viewModel.toggleMetricText;
                    }
                    // Slot 4 watches the metric button text.
                    updateRegistration(4, viewModelToggleMetricTextObservable);

                    if (viewModelToggleMetricTextObservable != null) {
                        viewModelToggleMetricText = viewModelToggleMetricTextObservable.get();
                    }
            }
        }
        // The callbacks are final fields that never change, so they are handed to the toggle only
        // on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.inToggle.setFirstButtonClick(metricButtonCallback);
            this.inToggle.setSecondButtonClick(imperialButtonCallback);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.inToggle.setFirstButtonText(viewModelToggleMetricText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The first button is the metric one, so it is checked exactly when
            // isImperialSystemChecked is false; a missing model or observable leaves the value
            // false, which checks metric.
            this.inToggle.setIsFirstButtonChecked(viewModelIsImperialSystemCheckedInverse);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.inToggle.setSecondButtonText(viewModelToggleImperialText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // This is the data binding library's adapter, which leaves the view alone when the new
            // text equals the shown text.
            TextViewBindingAdapter.setText(this.textView, viewModelSystemOfUnitsSectionTitle);
        }
        // Always runs, so a change flagged only by 0x2 still reaches the toggle's views.
        executeBindingsOn(inToggle);
    }
    // source 1: metric button, source 2: imperial button
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // Dispatches on the id given to each SafeAction in the constructor; any other id does
        // nothing.
        if (sourceId == 2) {
            _internalCallbackRun_2(sourceId);
        } else if (sourceId == 1) {
            // localize variables for thread safety
            com.pelberio.shared.ui.settings.RegionalSettingsViewModel viewModel = mViewModel;
            // The model is read once into a local, so the null check and the call use the same
            // reference.
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click while no view model is set is ignored.
            if (viewModelJavaLangObjectNull) {

                viewModel.onMetricButtonClick();
            }
        }
    }
    /**
     * Same as the metric branch, but calls the imperial handler.
     */
    private void _internalCallbackRun_2(int sourceId) {
        // localize variables for thread safety
        com.pelberio.shared.ui.settings.RegionalSettingsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onImperialButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isImperialSystemChecked
        flag 1 (0x2L): inToggle
        flag 2 (0x4L): viewModel.toggleImperialText
        flag 3 (0x8L): viewModel.systemOfUnitsSectionTitle
        flag 4 (0x10L): viewModel.toggleMetricText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind (set by invalidateAll)
    flag mapping end*/
}
