/*
 * Wires the default variant of the result table wrapper: it finds six views by id, stores them in
 * the base's fields and keeps only a dirty flag, since the layout binds no variables.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports true until that pass has run.
 */
package com.pelberio.mobileballistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.R;

public class FragmentResultBallisticTableWrapperBindingImpl extends FragmentResultBallisticTableWrapperBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view IDs to slots in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 7 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the layout's view order and decide which bindings entry each constructor
    // argument reads.
    sViewsWithIds.put(R.id.scrollViewResult, 1);
    sViewsWithIds.put(R.id.llViewResult, 2);
    sViewsWithIds.put(R.id.spinnerUnits, 3);
    sViewsWithIds.put(R.id.spinnerNotation, 4);
    sViewsWithIds.put(R.id.btnRefreshTable, 5);
    sViewsWithIds.put(R.id.cglTableResult, 6);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows it to a single flag.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentResultBallisticTableWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentResultBallisticTableWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed. Slot 5 goes to btnRefreshTable, 6 to cglTableResult, 2 to
    // llViewResult, 1 to scrollViewResult, 4 to spinnerNotation and 3 to spinnerUnits, and a
    // mismatch would cast the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (com.pelberio.shared.ui.base.gridlayout.CustomGridLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.Spinner) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The layout has no binding expressions; the first pass only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough, because no expression reads which part changed.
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
    // Accepts any id and stores nothing, so callers get true even for variables the layout never
    // declares.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, a pass only clears the flag, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
