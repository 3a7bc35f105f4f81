/*
 * Drives the sw720dp main wrapper in the same way as the default variant, with the same slot
 * layout and dirty bits. setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes
 * and clears both under the lock, gives the model to the home header binding if either bit was
 * set, then executes the header. Lifecycle owner, invalidation and pending checks all reach the
 * header too, so a caller only ever deals with this outer binding.
 */
package com.pelberio.mobileballistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.BR;
import com.pelberio.mobileballistics.R;

/**
 * Binds the home wrapper on tablets: the main view model goes on to the included header.
 */
public class FragmentMainWrapperBindingSw720dpImpl extends FragmentMainWrapperBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, slot 1 the header binding, slot 2 the frame container, so
    // three in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Declares the header include as a child of view 0 whose binding is stored in slot 1.
    sIncludes.setIncludes(0,
        new String[] {"layout_home_header"},
        new int[] {1},
        new int[] {com.pelberio.shared.R.layout.layout_home_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flMainContainer, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMainWrapperBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMainWrapperBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (com.pelberio.shared.databinding.LayoutHomeHeaderBinding) bindings[1]
        );
    // Registers the header as a child binding so this binding controls when it rebinds.
    setContainedBinding(this.inHomeHeader);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags, leaving 0x4 as the only bit set; executeBindings treats that bit as
      // "push the model again".
      mDirtyFlags = 0x4L;
    }
    // Invalidating the header too keeps its expressions from staying stale after a full rebind.
    inHomeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header's unfinished work also counts, since this binding's pass is what executes it.
    if (inHomeHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than BR.viewModel returns false and leaves state untouched.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.pelberio.shared.ui.main.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelberio.shared.ui.main.MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR rather than assign, so a pending 0x4 bit survives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inHomeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in a single locked block keeps a concurrent setter's new bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelberio.shared.ui.main.MainViewModel viewModel = mViewModel;
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: a fresh binding has flags 0x4, and 0x4 & 0x6 = 4, so the model, null until set,
      // reaches the header. Flags of only 0x1 give 0 here and the push is skipped.
      this.inHomeHeader.setViewModel(viewModel);
    }
    // Executes the header's own bindings on every pass, even when no model was pushed.
    executeBindingsOn(inHomeHeader);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inHomeHeader
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): full rebind (set by invalidateAll)
  flag mapping end*/
}
