/*
 * Binds the views of an ammunition handload settings layout, whose only included layout is a
 * two-button toggle. A static table maps view IDs, and the place of the include, into 11 slots
 * that mapBindings fills. The constructor passes those slots to the base class and makes the
 * toggle binding a child. A dirty-flag long, guarded by locking on this, records pending work.
 * invalidateAll sets the flag and requests a rebind. executeBindings then takes and clears the
 * flags, sets the toggle's G1 and G7 button texts from string resources, and runs the child
 * binding.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public class FragmentConfigAmmunitionHandloadBindingImpl extends FragmentConfigAmmunitionHandloadBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view IDs to slots in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 11 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // The count matches the 11 slots. The toggle include sits inside the LinearLayout at slot 1,
    // and its binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1,
        new String[] {"view_button_toggle"},
        new int[] {2},
        new int[] {com.pelberio.shared.R.layout.view_button_toggle});
    // ID-mapped views take slots 3 to 10. Slot 0 holds the ScrollView root and slot 1 its
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.manufacturer, 3);
    sViewsWithIds.put(R.id.caliber, 4);
    sViewsWithIds.put(R.id.bulletname, 5);
    sViewsWithIds.put(R.id.vwHandloadBulletWeight, 6);
    sViewsWithIds.put(R.id.muzzleVelocity, 7);
    sViewsWithIds.put(R.id.ballisticCoefficient, 8);
    sViewsWithIds.put(R.id.ballisticCoefficientG7, 9);
    sViewsWithIds.put(R.id.btnExpertMode, 10);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows it to a single flag.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentConfigAmmunitionHandloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentConfigAmmunitionHandloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. The views go in base-parameter order, not slot order; for
    // example, the button is at bindings[10] and the toggle at bindings[2].
    super(bindingComponent, root, 1
        , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[8]
        , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[9]
        , (android.widget.Button) bindings[10]
        , (com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout) bindings[5]
        , (com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout) bindings[4]
        , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[2]
        , (com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout) bindings[3]
        , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[7]
        , (com.pelberio.shared.ui.base.custom.listitem.TwoValueListItemLayout) bindings[6]
        );
    // Registers the toggle binding as a child of this one, so that it runs in this binding's
    // passes.
    setContainedBinding(this.inCalculationModelToggle);
    // Clears the tags of the two bound views. setRootTag then stores this binding on the root
    // view.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The first pass sets the texts of the layout's string expressions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the one bit that executeBindings tests, so setting it reruns every expression.
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so its own expressions are also redone.
    inCalculationModelToggle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings are pending while this binding's flags are nonzero or the toggle binding has work
    // left.
    if (inCalculationModelToggle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable is ignored, and the call still returns true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is also handed to the toggle binding, so that the child observes the same
    // lifecycle.
    inCalculationModelToggle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change is ever handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed under the lock, so an invalidation made during the pass sets
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Right after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so both texts are
    // set. With the flags at 0 the texts stay as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      // @{@string/PRODUCT_CONFIGURATION_BC_MODEL_G1}
      this.inCalculationModelToggle.setFirstButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_BC_MODEL_G1));
      // @{@string/PRODUCT_CONFIGURATION_BC_MODEL_G7}
      this.inCalculationModelToggle.setSecondButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_BC_MODEL_G7));
    }
    // The child runs last, so the texts set above take effect in this same pass.
    executeBindingsOn(inCalculationModelToggle);
  }
}
