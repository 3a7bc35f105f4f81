/*
 * Binding for the default tab bar layout. The constructor maps seven slots from the root, hands
 * slots 1 to 6 to the base in its parameter order, keeps slot 0 as the root and calls
 * invalidateAll. With no variables or observed fields, each pass only resets the dirty flag, and
 * hasPendingBindings reports true until it does.
 */
package com.pelberio.mobileballistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.R;

public class FragmentBaseTabsBindingImpl extends FragmentBaseTabsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view IDs to slots in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 7 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTabViewGroup, 1);
    sViewsWithIds.put(R.id.ivTabAbsehen, 2);
    sViewsWithIds.put(R.id.dividerBetweenReticleAndTable, 3);
    sViewsWithIds.put(R.id.ivTabTable, 4);
    sViewsWithIds.put(R.id.dividerBetweenTableAndBT, 5);
    sViewsWithIds.put(R.id.ivTabBT, 6);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows it to a single flag.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentBaseTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is one root slot plus the six IDs in sViewsWithIds; a new ID needs a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBaseTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-parameter example: ivTabTable has slot 4 and is passed as the fifth view argument,
    // after ivTabBT from slot 6.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton) bindings[2]
        , (com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton) bindings[6]
        , (com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton) bindings[4]
        , (com.pelberio.mobileballistics.ui.base.custom.CustomChangeableStateViewGroup) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root, so a later bind on the same view can find it.
    setRootTag(root);
    // The layout has no binding expressions; the first pass only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the start value of -1 becomes just 0x1.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True only between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every ID as set and drops the value; nothing here reads a variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
