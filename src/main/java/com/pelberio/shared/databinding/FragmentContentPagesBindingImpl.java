/*
 * Connects the about-pages layout to a BaseContentPagesViewModel through a two-bit dirty mask: 0x1
 * marks a new view model and 0x2 a full rebind. setViewModel, directly or via setVariable, stores
 * the model and requests a rebind. executeBindings then copies appName and versionText into two
 * TextViews and, only on a full rebind, attaches three click callbacks. Each callback carries a
 * source ID from 1 to 3 and ends in _internalCallbackOnClick, which reads the current model at
 * click time, so clicks follow whichever model is set later without re-registering listeners.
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
 * Binds the about pages to their view model: the app's name and version, and the links to
 * imprint, privacy and licences.
 */
public class FragmentContentPagesBindingImpl extends FragmentContentPagesBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvContentPagesAppName, 1);
    sViewsWithIds.put(R.id.tvContentPagesVersion, 2);
    sViewsWithIds.put(R.id.tvContentPagesImprint, 3);
    sViewsWithIds.put(R.id.tvContentPagesPrivacy, 4);
    sViewsWithIds.put(R.id.tvContentPagesLicenses, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public FragmentContentPagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five text views at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentContentPagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: app name 1, imprint 3,
    // licenses 5, privacy 4, version 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
    // Each listener holds this binding and a fixed source ID that must match a case in
    // _internalCallbackOnClick; for example ID 2 ends in onPrivacyClick.
    mCallback2 = new com.pelberio.shared.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.pelberio.shared.generated.callback.OnClickListener(this, 3);
    // Called after the callbacks exist, because the full-rebind pass it schedules attaches them.
    // mDirtyFlags already holds its all-ones initializer here, since field initializers run before
    // the constructor body.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone suffices: executeBindings tests 0x2 and 0x3, so a full rebind both sets the
      // listeners and refreshes the texts.
      mDirtyFlags = 0x2L;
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
    // Only BR.viewModel is handled; any other ID returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      // A non-null object of another type throws ClassCastException here; null passes and clears
      // the model.
      setViewModel((com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps any pending full-rebind bit, e.g. right after construction the mask goes from
      // 0x2 to 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change callbacks registered on this binding that viewModel changed, before
    // the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a change arriving during the pass sets a fresh
      // bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
    com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel viewModel = mViewModel;
    java.lang.String viewModelAppName = null;
    java.lang.String viewModelVersionText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no model both strings stay null, and setText(null) leaves the TextViews empty rather
      // than showing old text.
      if (viewModel != null) {
        // read viewModel.appName
        viewModelAppName = viewModel.getAppName();
        // read viewModel.versionText
        viewModelVersionText = viewModel.getVersionText();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // Listeners are set only when 0x2 is present; a model change alone (0x1) leaves them in
      // place, which works because the callbacks look up mViewModel at click time.
      this.tvContentPagesImprint.setOnClickListener(mCallback1);
      this.tvContentPagesPrivacy.setOnClickListener(mCallback2);
      this.tvContentPagesLicenses.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvContentPagesAppName.setText(viewModelAppName);
      this.tvContentPagesVersion.setText(viewModelVersionText);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel viewModel = mViewModel;
    // A click before any model is set, or after null is set, does nothing.
    if ((viewModel) == (null)) {
      return;
    }
    // Source IDs come from the constructor: 1 imprint, 2 privacy, 3 licences; any other ID is
    // ignored.
    switch(sourceId) {
      case 1: {
        viewModel.onImprintClick();
        break;
      }
      case 2: {
        viewModel.onPrivacyClick();
        break;
      }
      case 3: {
        viewModel.onLicencesClick();
        break;
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): full rebind (set by invalidateAll)
  flag mapping end*/
}
