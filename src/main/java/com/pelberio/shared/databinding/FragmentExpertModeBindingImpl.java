/*
 * Binds the expert-mode layout to its views and keeps only the included toggle in sync, since no
 * other observable is watched. Static tables tell mapBindings where each of the 13 binding slots
 * is: slot 0 is the root scroll view, slot 1 the wrapper holding the toggle include, slot 2 the
 * toggle binding, and slots 3 to 12 views found by id. The constructor unpacks the slots into the
 * parent's fields and calls invalidateAll, which flags a full rebind. executeBindings then writes
 * the two toggle button labels from string resources and forwards pending work to the toggle
 * binding.
 */
package com.pelberio.shared.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentExpertModeBindingImpl extends FragmentExpertModeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total number of binding slots, indexes 0 to 12.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include named view_button_toggle sits inside the view at slot 1, and its binding,
        // inflated from R.layout.view_button_toggle, goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_button_toggle"},
            new int[] {2},
            new int[] {com.pelberio.shared.R.layout.view_button_toggle});
        // Views with an android id map to slots 3 to 12; the private constructor casts bindings[n]
        // by these same numbers, so both tables and the casts must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llExpertMode, 3);
        sViewsWithIds.put(R.id.airPressure, 4);
        sViewsWithIds.put(R.id.temperature, 5);
        sViewsWithIds.put(R.id.distanceVelocity, 6);
        sViewsWithIds.put(R.id.distanceElevation, 7);
        sViewsWithIds.put(R.id.velocityPointOne, 8);
        sViewsWithIds.put(R.id.velocityPointTwo, 9);
        sViewsWithIds.put(R.id.elevationPointTwo, 10);
        sViewsWithIds.put(R.id.referenceBallisticCoefficient, 11);
        sViewsWithIds.put(R.id.elevationInfoView, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public FragmentExpertModeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentExpertModeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: only the toggle binding, handled as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[4]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[7]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[6]
            , (com.pelberio.shared.ui.base.customfont.CustomFontTextView) bindings[12]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[10]
            , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[11]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[5]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[8]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[9]
            );
        // Slot 0 is the root itself, kept here because the parent class has no field for it.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tags mapBindings used to find these views; setRootTag then tags the root with
        // this binding so bind can find it later.
        this.scrollView.setTag(null);
        this.measurementPointTwoWrapper.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the button labels are written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already makes executeBindings do all of its
                // work.
                mDirtyFlags = 0x2L;
        }
        // The toggle's own flags are reset too, so it also redraws fully when executeBindingsOn
        // reaches it.
        inMeasurementPointTwoToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when either this binding or the included toggle still has changes that have
            // not been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inMeasurementPointTwoToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inMeasurementPointTwoToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toggle; any other id is not watched here and returns false,
        // requesting no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInMeasurementPointTwoToggle((com.pelberio.shared.databinding.ViewButtonToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInMeasurementPointTwoToggle(com.pelberio.shared.databinding.ViewButtonToggleBinding InMeasurementPointTwoToggle, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; a single-property id returns false
        // and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The labels are constant strings, so they are written only on a full rebind; flag 0x1
        // alone skips this block and only reaches the call below.
        if ((dirtyFlags & 0x2L) != 0) {
            inMeasurementPointTwoToggle.setFirstButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_VELOCITY_POINT_TWO_LABEL));
            inMeasurementPointTwoToggle.setSecondButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_ELEVATION_POINT_TWO_LABEL));
        }
        // Runs the toggle's pending bindings after its texts were set, whichever flags were dirty.
        executeBindingsOn(inMeasurementPointTwoToggle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inMeasurementPointTwoToggle
        flag 1 (0x2L): full rebind (set by invalidateAll)
    flag mapping end*/
}
