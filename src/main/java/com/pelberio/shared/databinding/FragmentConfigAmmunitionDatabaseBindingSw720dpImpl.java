/*
 * Binds the views of the large-screen variant of an ammunition database settings layout, a variant
 * that also includes a title-arrow row and a two-button toggle. A static table maps view IDs to
 * slots, and marks where the two included layouts sit, so that mapBindings can fill an array of 12
 * views. The constructor passes those slots to the base class and registers both included bindings
 * as children. A dirty-flag long, guarded by locking on this, records pending work. invalidateAll
 * sets the flag and requests a rebind. executeBindings then sets the toggle's G1 and G7 button
 * texts from string resources and runs both child bindings.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public class FragmentConfigAmmunitionDatabaseBindingSw720dpImpl extends FragmentConfigAmmunitionDatabaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view IDs to slots in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 12 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // The count matches the 12 slots. setIncludes(1, ...) places both includes inside the
    // LinearLayout at slot 1, with list_item_title_arrow bound into slot 2 and view_button_toggle
    // into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1,
        new String[] {"list_item_title_arrow", "view_button_toggle"},
        new int[] {2, 3},
        new int[] {com.pelberio.shared.R.layout.list_item_title_arrow, com.pelberio.shared.R.layout.view_button_toggle});
    sViewsWithIds = new SparseIntArray();
    // ID-mapped views take slots 4 to 11. Slots 0 and 1 hold the ScrollView root and its
    // LinearLayout, which are found without an ID entry.
    sViewsWithIds.put(R.id.bulletWeight, 4);
    sViewsWithIds.put(R.id.muzzleVelocity, 5);
    sViewsWithIds.put(R.id.llBallisticCoefficientWrapper, 6);
    sViewsWithIds.put(R.id.ballisticCoefficient, 7);
    sViewsWithIds.put(R.id.ballisticCoefficientG7, 8);
    sViewsWithIds.put(R.id.expertModeWrapper, 9);
    sViewsWithIds.put(R.id.btnExpertMode, 10);
    sViewsWithIds.put(R.id.btAmmunitionHandload, 11);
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

  public FragmentConfigAmmunitionDatabaseBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentConfigAmmunitionDatabaseBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count. The views are passed in the base constructor's parameter
    // order, not in slot order. Each cast must match the view that mapBindings puts in that slot,
    // or construction fails with a ClassCastException.
    super(bindingComponent, root, 2
        , (com.pelberio.shared.databinding.ListItemTitleArrowBinding) bindings[2]
        , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[7]
        , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[8]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[10]
        , (com.pelberio.shared.ui.base.custom.listitem.TwoValueListItemLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[5]
        );
    // Registers each included binding as a child of this one, so that its bindings run as part of
    // this binding's passes.
    setContainedBinding(this.ammunitionWrapper);
    setContainedBinding(this.inCalculationModelToggle);
    // Clears the tags of the two bound views after mapping. setRootTag then stores this binding on
    // the root, so a later bind on the same view can find it.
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
      // 0x4 is the only bit that executeBindings tests, so this one value is enough to redo every
      // expression.
      mDirtyFlags = 0x4L;
    }
    // Children are invalidated as well, so a full refresh also reruns the included layouts' own
    // expressions.
    ammunitionWrapper.invalidateAll();
    inCalculationModelToggle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bindings are pending if this binding's flags are nonzero or if either child reports
      // pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (ammunitionWrapper.hasPendingBindings()) {
      return true;
    }
    if (inCalculationModelToggle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts and ignores every variable, and always reports it as handled.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ammunitionWrapper.setLifecycleOwner(lifecycleOwner);
    inCalculationModelToggle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered here, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. An invalidation that arrives during the
    // pass then sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After invalidateAll the flags are 0x4, so 0x4 & 0x4 is nonzero and both texts are set. A
    // pass started with the flags at 0 skips them.
    if ((dirtyFlags & 0x4L) != 0) {
      // @{@string/PRODUCT_CONFIGURATION_BC_MODEL_G1}
      this.inCalculationModelToggle.setFirstButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_BC_MODEL_G1));
      // @{@string/PRODUCT_CONFIGURATION_BC_MODEL_G7}
      this.inCalculationModelToggle.setSecondButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_BC_MODEL_G7));
    }
    // The children run after their texts are set above, so the new texts are applied in this same
    // pass.
    executeBindingsOn(ammunitionWrapper);
    executeBindingsOn(inCalculationModelToggle);
  }
}
