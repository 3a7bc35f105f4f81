/*
 * Connects the web-content layout to a WebContentAnalyticsOptOutViewModel through a three-bit
 * dirty mask: 0x1 for a change in the model's analyticsEnabled ObservableBoolean, 0x2 for a new
 * model, 0x4 for a full rebind. executeBindings shows or hides the opt-out row from
 * isOptOutVisible() and pushes the boolean into the switch. On a full rebind it also installs a
 * checked-change listener that reports toggles through onAnalyticsEnabledChanged.
 * updateRegistration keeps the binding subscribed to the current model's ObservableBoolean, so a
 * set on it returns through onFieldChange as bit 0x1 and triggers another pass.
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
 * Binds the web content page to its view model: whether the analytics opt-out shows, the switch's
 * state, and its changes.
 */
public class FragmentWebContentAnalyticsOptOutBindingImpl extends FragmentWebContentAnalyticsOptOutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wvWebContent, 1);
    sViewsWithIds.put(R.id.llWebContentAnalyticsOptOut, 2);
    sViewsWithIds.put(R.id.swWebContentAnalyticsEnabled, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @NonNull
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallbackAnalyticsEnabledChanged;

  public FragmentWebContentAnalyticsOptOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the web view at 1, the row at 2 and the switch at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Arguments follow the base constructor's order, not slot order: row slot 2, switch 3, web view
   * 1.
   */
  private FragmentWebContentAnalyticsOptOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // one local field: viewModel.analyticsEnabled
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackAnalyticsEnabledChanged = (buttonView, isChecked) -> {
      // The model is read at each toggle, so this one listener follows later setViewModel calls;
      // with no model the toggle is dropped and the switch simply keeps its new state.
      com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel viewModel = mViewModel;
      if ((viewModel) != (null)) {
        viewModel.onAnalyticsEnabledChanged(isChecked);
      }
    };
    // Called last so the listener field is already assigned when the full-rebind pass installs it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 meets all three masks tested in executeBindings (0x7, 0x6, 0x4), so a full rebind
      // redoes visibility, switch state and listener.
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
      // A non-null object of another type throws ClassCastException here; null passes and clears
      // the model.
      setViewModel((com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 meets 0x7 and 0x6 but not 0x4, so a new model refreshes visibility and switch state
      // without reinstalling the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot, registered by updateRegistration in executeBindings; any other
        // slot ID returns false.
        return onChangeViewModelAnalyticsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAnalyticsEnabled(androidx.databinding.ObservableBoolean ViewModelAnalyticsEnabled, int fieldId) {
    // BR._all is the ID an ObservableBoolean reports when its value is set; other IDs are not
    // marked dirty, and false asks for no rebind.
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
      // Copying and clearing under one lock means a change during the pass sets a new bit and gets
      // its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelAnalyticsEnabled = null;
    boolean viewModelAnalyticsEnabledGet = false;
    boolean viewModelOptOutVisible = false;
    int viewModelOptOutVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      // A bare analyticsEnabled change skips this: 0x1 & 0x6 is 0, so the row's visibility is left
      // as it was.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.optOutVisible
          viewModelOptOutVisible = viewModel.isOptOutVisible();
        }
        // With no model, optOutVisible stays false and the row becomes GONE.
        viewModelOptOutVisibleViewVISIBLEViewGONE = ((viewModelOptOutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if (viewModel != null) {
        // read viewModel.analyticsEnabled
        viewModelAnalyticsEnabled = viewModel.analyticsEnabled;
      }
      // Re-registering on each pass moves the observer from an old model's ObservableBoolean to
      // the current one; passing null drops it when the model is cleared.
      updateRegistration(0, viewModelAnalyticsEnabled);

      // With no model or no boolean the value stays false, which unchecks the switch.
      if (viewModelAnalyticsEnabled != null) {
        // read viewModel.analyticsEnabled.get()
        viewModelAnalyticsEnabledGet = viewModelAnalyticsEnabled.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      this.llWebContentAnalyticsOptOut.setVisibility(viewModelOptOutVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // CompoundButtonBindingAdapter.setChecked: only a change is set
      if (this.swWebContentAnalyticsEnabled.isChecked() != viewModelAnalyticsEnabledGet) {
        // Once the listener is installed, setChecked calls it on a real change, so a value pushed
        // from the model is also reported back through onAnalyticsEnabledChanged.
        this.swWebContentAnalyticsEnabled.setChecked(viewModelAnalyticsEnabledGet);
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Installed after the checked state is pushed, so on the first pass the initial sync does
      // not call back into the model.
      this.swWebContentAnalyticsEnabled.setOnCheckedChangeListener(mCallbackAnalyticsEnabledChanged);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.analyticsEnabled
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): full rebind (set by invalidateAll)
  flag mapping end*/
}
