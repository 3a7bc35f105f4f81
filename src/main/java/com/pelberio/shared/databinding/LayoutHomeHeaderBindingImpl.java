/*
 * Keeps the home header in step with a MainViewModel: the icon resource and the title text are
 * read from the model, and a click on the about button calls the model's onAboutClick. Setting the
 * model or invalidating sets bits in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The model's title is an ObservableString watched as local field 0, so its notifications
 * arrive through onFieldChange and set bit 0x1.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

/**
 * Binds the home header to the main view model: its icon, its title and the about button.
 */
public class LayoutHomeHeaderBindingImpl extends LayoutHomeHeaderBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the three views in slots 1 to 3 of the bindings array; slot 0 is the root, so
    // mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.ivHomeHeaderIcon, 1);
    sViewsWithIds.put(R.id.tvHomeHeaderTitle, 2);
    sViewsWithIds.put(R.id.btHomeHeaderAbout, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public LayoutHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // one local field: viewModel.title
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root is taken from slot 0. Its tag is cleared, then setRootTag stores this binding on
    // it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
    // Runs after the click listener exists, so the first pass, with only the full-rebind bit set,
    // attaches it and binds the icon and the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the pending bits rather than adding to them, because 0x4 alone already selects
      // every branch of executeBindings.
      mDirtyFlags = 0x4L;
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
      // Bit 0x2 makes the next pass re-read both the icon and the title from the new model, even
      // when the model is null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(com.pelberio.shared.helper.databinding.ObservableString ViewModelTitle, int fieldId) {
    // Only a whole-object notification marks the title dirty; any other field id returns false and
    // changes nothing.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock keeps any bits set while the views are updated below pending for
      // the next pass.
      mDirtyFlags = 0;
    }
    com.pelberio.shared.ui.main.MainViewModel viewModel = mViewModel;
    com.pelberio.shared.helper.databinding.ObservableString viewModelTitle = null;
    java.lang.String viewModelTitleGet = null;
    int viewModelIconResId = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      // Example: a title-only change gives 0x1, and 0x1 & 0x6 is 0, so the icon is neither re-read
      // nor re-set while the title still is.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.iconResId
          viewModelIconResId = viewModel.getIconResId();
        }
      }
      if (viewModel != null) {
        // read viewModel.title
        viewModelTitle = viewModel.title;
      }
      // Points the field-0 listener at the current title object, which is null when there is no
      // model, so a replaced model's title no longer marks this binding dirty.
      updateRegistration(0, viewModelTitle);

      if (viewModelTitle != null) {
        // read viewModel.title.get()
        viewModelTitleGet = viewModelTitle.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      this.btHomeHeaderAbout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With no model the id passed here stays 0.
      this.ivHomeHeaderIcon.setImageResource(viewModelIconResId);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.tvHomeHeaderTitle.setText(viewModelTitleGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.pelberio.shared.ui.main.MainViewModel viewModel = mViewModel;
    // The model is read when the click happens, so a click while no model is set does nothing.
    if ((viewModel) != (null)) {
      viewModel.onAboutClick();
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): full rebind (set by invalidateAll)
  flag mapping end*/
}
