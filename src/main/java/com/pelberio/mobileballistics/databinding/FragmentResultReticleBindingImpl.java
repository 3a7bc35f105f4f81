/*
 * Binds the reticle layout, whose root LinearLayout holds an included button_moa_toggle layout, a
 * reticle name label and a reticle view. mapBindings fills a 4-slot array in which slot 1 holds
 * the include's own binding rather than a view. The constructor links that child binding to this
 * one. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to the
 * child after handling this binding's own dirty flag under the instance lock.
 */
package com.pelberio.mobileballistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.R;

public class FragmentResultReticleBindingImpl extends FragmentResultReticleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view IDs to slots in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 4 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 4 binding slots so each slot index can carry include data.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Declares that the root at index 0 contains one include of button_moa_toggle whose binding
    // goes in slot 1. That is why bindings[1] can later be cast to ButtonMoaToggleBinding.
    sIncludes.setIncludes(0,
        new String[] {"button_moa_toggle"},
        new int[] {1},
        new int[] {com.pelberio.mobileballistics.R.layout.button_moa_toggle});
    // Slots 2 and 3 follow the include's slot 1, for tvReticleName and reticleView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvReticleName, 2);
    sViewsWithIds.put(R.id.reticleView, 3);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows it to a single flag.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentResultReticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentResultReticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 is passed here, unlike the layouts without includes. The slot
    // arguments are 1, 3 and 2, matching the base parameter order.
    super(bindingComponent, root, 1
        , (com.pelberio.mobileballistics.databinding.ButtonMoaToggleBinding) bindings[1]
        , (com.pelberio.mobileballistics.ui.result.reticle.reticleview.ReticleView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Registers this binding as inToggle's container, so rebind requests from the included binding
    // are routed through this one.
    setContainedBinding(this.inToggle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The layout has no binding expressions; the first pass only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks this binding pending; the child is invalidated separately on the
      // next line.
      mDirtyFlags = 0x2L;
    }
    // Cascades invalidation so the include's bindings rerun along with this one's.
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
    // Pending work in the include counts as pending here, even when this binding's own flag is
    // zero.
    if (inToggle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the parent and the include use the same lifecycle.
    inToggle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings within this pass, after this binding's flag is cleared.
    executeBindingsOn(inToggle);
  }
}
