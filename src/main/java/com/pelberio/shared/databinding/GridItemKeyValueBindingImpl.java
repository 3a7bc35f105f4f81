/*
 * Binds a key-value grid item layout that has no variables and watches no observables; its only
 * work is giving two text views a bold custom font on each full rebind. Seven binding slots are
 * mapped: slot 0 is the root RelativeLayout, slots 1 and 2 are views without ids found by their
 * tags, and slots 3 to 6 are views found by id. The constructor passes the views to the parent
 * class, clears the tags and calls invalidateAll, so the first executeBindings applies the font.
 */
package com.pelberio.shared.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.databinding.TextViewBindingAdapter;

public class GridItemKeyValueBindingImpl extends GridItemKeyValueBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        // Slots 3 to 6 are found by id; slots 1 and 2 have no entry here and are found by their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewListItemSmallDivider, 3);
        sViewsWithIds.put(R.id.rlListItem, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.valueValidationError, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public GridItemKeyValueBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GridItemKeyValueBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.pelberio.shared.ui.base.customfont.CustomFontEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.pelberio.shared.ui.base.customfont.CustomFontTextView) bindings[5]
            , (com.pelberio.shared.ui.base.customfont.CustomFontTextView) bindings[2]
            , (com.pelberio.shared.ui.base.customfont.CustomFontTextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Clears the tags by which mapBindings found these views.
        this.etValue.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.unit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it triggers the font step.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched, so no change id is handled and none leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so after the first pass the font is applied again only when
        // invalidateAll is called.
        if ((dirtyFlags & 0x1L) != 0) {

            // The same "bold" style goes to both the value field and its unit label.
            TextViewBindingAdapter.setSwarovskiFont(this.etValue, "bold");
            TextViewBindingAdapter.setSwarovskiFont(this.unit, "bold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind (set by invalidateAll)
    flag mapping end*/
}
