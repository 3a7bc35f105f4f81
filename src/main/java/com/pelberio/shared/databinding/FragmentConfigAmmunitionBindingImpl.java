/*
 * Concrete binding for the ammunition configuration layout. The constructor maps the inflated
 * views into three slots, keeps the root linear layout, makes itself the container of the included
 * toggle and marks everything dirty. When the framework rebinds, executeBindings writes two
 * localized labels into the toggle while the text flag is set, then runs the toggle's own
 * bindings. The layout declares no variables, so setVariable stores nothing and onFieldChange
 * never reports a change.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public class FragmentConfigAmmunitionBindingImpl extends FragmentConfigAmmunitionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view IDs to slots in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 3 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits in the root view of slot 0 and its binding fills slot 1. The view with ID
    // flAmmunition fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"view_button_toggle"},
        new int[] {1},
        new int[] {com.pelberio.shared.R.layout.view_button_toggle});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flAmmunition, 2);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows it to a single flag.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentConfigAmmunitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentConfigAmmunitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 is the local field count. Slot 2 becomes flAmmunition and slot 1 becomes the
    // included toggle binding; the order must match the base constructor's parameters.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[1]
        );
    // Makes this binding the container of the toggle binding.
    setContainedBinding(this.inAmmunitionTypeToggle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared so that setRootTag can store this binding on it, which is where
    // bind later finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass sets the texts of the layout's string expressions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only flag that executeBindings tests. Plain assignment, not OR, replaces the
      // starting -1 value.
      mDirtyFlags = 0x2L;
    }
    // The included toggle is invalidated as well, so its bindings rerun in the next pass.
    inAmmunitionTypeToggle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toggle counts as pending here too.
    if (inAmmunitionTypeToggle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any ID without storing the value.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inAmmunitionTypeToggle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock. An invalidateAll that runs concurrently is then
      // either handled now or left for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The labels are set only on the first pass or after invalidateAll; later rebinds skip them.
    if ((dirtyFlags & 0x2L) != 0) {
      // @{@string/PRODUCT_CONFIGURATION_AMMUNITION_DATABASE_LABEL}
      this.inAmmunitionTypeToggle.setFirstButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_DATABASE_LABEL));
      // @{@string/PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_LABEL}
      this.inAmmunitionTypeToggle.setSecondButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_LABEL));
    }
    // The toggle's own pending bindings run last, after its texts have been set above.
    executeBindingsOn(inAmmunitionTypeToggle);
  }
}
