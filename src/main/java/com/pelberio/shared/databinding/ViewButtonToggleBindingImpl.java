/*
 * Keeps the two toggle buttons in step with five variables. Each setter stores its value and sets
 * one bit of mDirtyFlags under the object lock; for the texts and the checked state, it also
 * requests a rebind. executeBindings swaps the bits out and applies only the updates whose mask
 * they hit. Every mask includes bit 0x20, so invalidateAll reapplies everything. Clicks reach
 * _internalCallbackOnClick with the id given to each OnClickListener, and that id picks the action
 * to run.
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
 * Binds the two toggle buttons: their texts, which one is chosen (activated) and what a click on
 * each runs.
 */
public class ViewButtonToggleBindingImpl extends ViewButtonToggleBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The buttons take slots 1 and 2 and the root takes slot 0, so mapBindings is asked for 3
    // slots.
    sViewsWithIds.put(R.id.btToggleFirst, 1);
    sViewsWithIds.put(R.id.btToggleSecond, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ViewButtonToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewButtonToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
    // Ids 1 and 2 here are the sourceId values that the click switch tells apart.
    mCallback2 = new com.pelberio.shared.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A plain assignment of the full-rebind bit, which selects every branch of executeBindings.
      mDirtyFlags = 0x20L;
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
    if (BR.firstButtonText == variableId) {
      setFirstButtonText((java.lang.String) variable);
    }
    else if (BR.secondButtonText == variableId) {
      setSecondButtonText((java.lang.String) variable);
    }
    else if (BR.firstButtonClick == variableId) {
      setFirstButtonClick((com.pelberio.shared.helper.functional.SafeAction) variable);
    }
    else if (BR.secondButtonClick == variableId) {
      setSecondButtonClick((com.pelberio.shared.helper.functional.SafeAction) variable);
    }
    else if (BR.isFirstButtonChecked == variableId) {
      // The cast unboxes, so the value for this id must be a non-null Boolean.
      setIsFirstButtonChecked((boolean) variable);
    }
    else {
      // Unknown ids return false and leave the binding as it was.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstButtonText(@Nullable java.lang.String FirstButtonText) {
    this.mFirstButtonText = FirstButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.firstButtonText);
    super.requestRebind();
  }

  @Override
  public void setSecondButtonText(@Nullable java.lang.String SecondButtonText) {
    this.mSecondButtonText = SecondButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondButtonText);
    super.requestRebind();
  }

  /**
   * The click runs the action set last, so no rebind is needed.
   */
  @Override
  public void setFirstButtonClick(@Nullable com.pelberio.shared.helper.functional.SafeAction FirstButtonClick) {
    this.mFirstButtonClick = FirstButtonClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.firstButtonClick);
  }

  @Override
  public void setSecondButtonClick(@Nullable com.pelberio.shared.helper.functional.SafeAction SecondButtonClick) {
    this.mSecondButtonClick = SecondButtonClick;
    synchronized(this) {
      // As with the first action, bit 0x8 is recorded but no branch of executeBindings tests it by
      // itself, and no rebind is requested.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.secondButtonClick);
  }

  @Override
  public void setIsFirstButtonChecked(boolean IsFirstButtonChecked) {
    this.mIsFirstButtonChecked = IsFirstButtonChecked;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isFirstButtonChecked);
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
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits in one locked step keeps any bits set during the updates
      // below for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String firstButtonText = mFirstButtonText;
    java.lang.String secondButtonText = mSecondButtonText;
    boolean isFirstButtonChecked = mIsFirstButtonChecked;
    // Computed only when 0x30 hits; otherwise it stays false and is not used.
    boolean isFirstButtonCheckedInverse = false;

    if ((dirtyFlags & 0x30L) != 0) {
      // read !isFirstButtonChecked
      isFirstButtonCheckedInverse = !isFirstButtonChecked;
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
      // Listeners are attached only on a full rebind, since the same two objects serve for the
      // binding's whole life.
      this.btToggleFirst.setOnClickListener(mCallback1);
      this.btToggleSecond.setOnClickListener(mCallback2);
    }
    // Example: after setFirstButtonText and setIsFirstButtonChecked the bits are 0x11. Then 0x11 &
    // 0x21 sets the first text, 0x11 & 0x22 is 0 so the second text is kept, and 0x11 & 0x30
    // updates both activated states.
    if ((dirtyFlags & 0x21L) != 0) {
      this.btToggleFirst.setText(firstButtonText);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.btToggleSecond.setText(secondButtonText);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // After this step exactly one button is activated: the first when the flag is true, the
      // second when it is false.
      this.btToggleFirst.setActivated(isFirstButtonChecked);
      this.btToggleSecond.setActivated(isFirstButtonCheckedInverse);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.pelberio.shared.helper.functional.SafeAction firstButtonClick = mFirstButtonClick;
        if ((firstButtonClick) != (null)) {
          // The action field is read at click time, so the action set last runs, and with none set
          // the click does nothing.
          firstButtonClick.run();
        }
        break;
      }
      case 2: {
        com.pelberio.shared.helper.functional.SafeAction secondButtonClick = mSecondButtonClick;
        if ((secondButtonClick) != (null)) {
          secondButtonClick.run();
        }
        break;
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): firstButtonText
      flag 1 (0x2L): secondButtonText
      flag 2 (0x4L): firstButtonClick
      flag 3 (0x8L): secondButtonClick
      flag 4 (0x10L): isFirstButtonChecked
      flag 5 (0x20L): full rebind (set by invalidateAll)
  flag mapping end*/
}
