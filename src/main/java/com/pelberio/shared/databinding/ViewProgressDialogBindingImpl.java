/*
 * Maps the view model's two observable strings onto the dialog's four views. setViewModel, or a
 * change reported on progressText or errorMessage, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits under the lock, then reads and re-registers
 * only the strings whose bits, or the model or full-rebind bits, are set. It then writes the
 * matching views. An empty or null error message shows the progress bar and progress text and
 * hides the error text; any other message does the reverse.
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
 * Binds the progress dialog's content: the bar and the progress text while there is no error, the
 * error message once there is one.
 */
public class ViewProgressDialogBindingImpl extends ViewProgressDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are looked up by id. mapBindings finds all four through their binding tags, with slot
   * 0 holding the root.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ViewProgressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The four slots are the root layout, the progress bar, the progress text and the error text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two observer slots: 0 for progressText and 1 for errorMessage. The same numbers
    // come back as localFieldId in onFieldChange.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags served only for mapBindings to find the views, so they are cleared once each view
    // is held.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Flag 0x8 makes the first pass read and write everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in both masks 0xd and 0xe, so both halves of executeBindings run.
      mDirtyFlags = 0x8L;
    }
    // This schedules executeBindings rather than running it at once. Several changes before it
    // runs are therefore applied in one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bindings stay pending until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent ViewModel) {
    // The field is written before the flag, so a pass triggered by the flag already sees the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Listeners on this binding's own viewModel property learn of the swap.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. An unknown slot is ignored and returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgressText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
      case 1 :
        return onChangeViewModelErrorMessage((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressText(com.pelberio.shared.helper.databinding.ObservableString ViewModelProgressText, int fieldId) {
    // Only a whole-object change (BR._all) marks the string dirty. A report for any other property
    // id returns false, so no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x1 falls only in mask 0xd, so only the progress text is read and written again.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessage(com.pelberio.shared.helper.databinding.ObservableString ViewModelErrorMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x2 falls only in mask 0xe, so the error text and all three visibilities are recomputed.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change arriving during the pass sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once. A null model leaves every string null.
    com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent viewModel = mViewModel;
    com.pelberio.shared.helper.databinding.ObservableString viewModelProgressText = null;
    java.lang.String viewModelProgressTextGet = null;
    com.pelberio.shared.helper.databinding.ObservableString viewModelErrorMessage = null;
    java.lang.String viewModelErrorMessageGet = null;
    boolean viewModelErrorMessageEmpty = false;
    int viewModelErrorMessageEmptyViewVISIBLEViewGONE = 0;
    int viewModelErrorMessageEmptyViewGONEViewVISIBLE = 0;

    // 0xf covers all four flags, so a pass with no flags set writes nothing.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        // 0xd means progressText changed, a new model, or a full rebind. For example, setViewModel
        // gives 0x4; then 0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4, so both halves run.
        if (viewModel != null) {
          // read viewModel.progressText
          viewModelProgressText = viewModel.progressText;
        }
        // Registering null drops the observer on the previous string. A replaced model therefore
        // stops feeding the dialog.
        updateRegistration(0, viewModelProgressText);
        if (viewModelProgressText != null) {
          // read viewModel.progressText.get()
          viewModelProgressTextGet = viewModelProgressText.get();
        }
      }
      // 0xe means errorMessage changed, a new model, or a full rebind.
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.errorMessage
          viewModelErrorMessage = viewModel.errorMessage;
        }
        // This moves the slot 1 observer to the current error string, or clears it when the string
        // is null.
        updateRegistration(1, viewModelErrorMessage);
        if (viewModelErrorMessage != null) {
          // read viewModel.errorMessage.get()
          viewModelErrorMessageGet = viewModelErrorMessage.get();
        }
        // read android.text.TextUtils.isEmpty(viewModel.errorMessage.get())
        viewModelErrorMessageEmpty = android.text.TextUtils.isEmpty(viewModelErrorMessageGet);
        // TextUtils.isEmpty is true for null and "". A null model or a null message therefore
        // counts as no error.
        viewModelErrorMessageEmptyViewVISIBLEViewGONE = viewModelErrorMessageEmpty ? View.VISIBLE : View.GONE;
        viewModelErrorMessageEmptyViewGONEViewVISIBLE = viewModelErrorMessageEmpty ? View.GONE : View.VISIBLE;
      }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {
      // The progress bar and progress text are visible exactly when there is no error message.
      this.mboundView1.setVisibility(viewModelErrorMessageEmptyViewVISIBLEViewGONE);
      this.mboundView2.setVisibility(viewModelErrorMessageEmptyViewVISIBLEViewGONE);
      this.mboundView3.setText(viewModelErrorMessageGet);
      this.mboundView3.setVisibility(viewModelErrorMessageEmptyViewGONEViewVISIBLE);
    }
    // Written apart from the error block. For example, flag 0x1 alone gives 0x1 & 0xe = 0, so only
    // this setText runs and no visibility is touched.
    if ((dirtyFlags & 0xdL) != 0) {
      this.mboundView2.setText(viewModelProgressTextGet);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.progressText
      flag 1 (0x2L): viewModel.errorMessage
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): full rebind (set by invalidateAll)
  flag mapping end*/
}
