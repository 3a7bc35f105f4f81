/*
 * Binds the sw720dp variant of the flexible turret clicks layout, using the same six IDs and slots
 * as the default variant. The public constructor maps the root FrameLayout and the six click items
 * into a 7-slot array. The private constructor casts those slots into the base fields. Rebinding
 * state is a single dirty flag guarded by the instance lock. invalidateAll raises the flag and
 * requests a pass, executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.pelberio.mobileballistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.R;

public class FragmentResultBallisticTurretFlexibleClicksBindingSw720dpImpl extends FragmentResultBallisticTurretFlexibleClicksBinding {

  /**
   * Null includes mean the sw720dp layout is mapped without nested bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view IDs to slots in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 7 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clickZeroRange, 1);
    sViewsWithIds.put(R.id.clickOne, 2);
    sViewsWithIds.put(R.id.clickTwo, 3);
    sViewsWithIds.put(R.id.clickThree, 4);
    sViewsWithIds.put(R.id.clickFour, 5);
    sViewsWithIds.put(R.id.extraClickItem, 6);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows it to a single flag.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentResultBallisticTurretFlexibleClicksBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the highest slot in sViewsWithIds, which is 6 for extraClickItem, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentResultBallisticTurretFlexibleClicksBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow field-name order, so the slots are taken as 5, 2, 4, 3, 1, 6. A cast fails
    // with ClassCastException if this variant places another view type under an ID.
    super(bindingComponent, root, 0
        , (com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout) bindings[5]
        , (com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout) bindings[2]
        , (com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout) bindings[4]
        , (com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout) bindings[3]
        , (com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout) bindings[1]
        , (com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Removes the layout tag from the root before the binding itself is stored on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The layout has no binding expressions; the first pass only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any variable id yields true and is discarded, since no variables are held.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this reset, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
