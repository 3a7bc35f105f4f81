/*
 * Base binding for the view_button_toggle layout. It exposes the two toggle text views and holds
 * five bindable values: the two button texts, the two click actions and whether the first button
 * is checked. Getters return the stored values. The setters are abstract, so the subclass can
 * store each value, mark its dirty bit and ask for a rebind. Static factories inflate or bind the
 * layout through the library with this layout's id, using DataBindingUtil's default component
 * unless one is given.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

/**
 * Data binding base of view_button_toggle; the binding made is the one of the inflated variant.
 */
public abstract class ViewButtonToggleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btToggleFirst;

  @NonNull
  public final android.widget.TextView btToggleSecond;

  /**
   * Stays null until set; the subclass passes a null text straight to setText.
   */
  @Bindable
  protected java.lang.String mFirstButtonText;

  @Bindable
  protected java.lang.String mSecondButtonText;

  /**
   * Read by the subclass at click time; a null value means a click does nothing.
   */
  @Bindable
  protected com.pelberio.shared.helper.functional.SafeAction mFirstButtonClick;

  @Bindable
  protected com.pelberio.shared.helper.functional.SafeAction mSecondButtonClick;

  /**
   * Primitive, so it is false until set. The subclass marks the first button activated when it is
   * true and the second button otherwise.
   */
  @Bindable
  protected boolean mIsFirstButtonChecked;

  protected ViewButtonToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btToggleFirst,
      android.widget.TextView btToggleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btToggleFirst = btToggleFirst;
    this.btToggleSecond = btToggleSecond;
  }

  public abstract void setFirstButtonText(@Nullable java.lang.String firstButtonText);

  @Nullable
  public java.lang.String getFirstButtonText() {
    return mFirstButtonText;
  }

  public abstract void setSecondButtonText(@Nullable java.lang.String secondButtonText);

  @Nullable
  public java.lang.String getSecondButtonText() {
    return mSecondButtonText;
  }

  public abstract void setFirstButtonClick(@Nullable com.pelberio.shared.helper.functional.SafeAction firstButtonClick);

  @Nullable
  public com.pelberio.shared.helper.functional.SafeAction getFirstButtonClick() {
    return mFirstButtonClick;
  }

  public abstract void setSecondButtonClick(@Nullable com.pelberio.shared.helper.functional.SafeAction secondButtonClick);

  @Nullable
  public com.pelberio.shared.helper.functional.SafeAction getSecondButtonClick() {
    return mSecondButtonClick;
  }

  /**
   * The subclass's setVariable unboxes its argument for this setter, so a null value for this
   * variable throws a NullPointerException there.
   */
  public abstract void setIsFirstButtonChecked(boolean isFirstButtonChecked);

  public boolean getIsFirstButtonChecked() {
    return mIsFirstButtonChecked;
  }

  @NonNull
  public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewButtonToggleBinding>inflateInternal(inflater, R.layout.view_button_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with no parent.
    return ViewDataBinding.<ViewButtonToggleBinding>inflateInternal(inflater, R.layout.view_button_toggle, null, false, component);
  }

  public static ViewButtonToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewButtonToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ViewButtonToggleBinding)bind(component, view, R.layout.view_button_toggle);
  }
}
