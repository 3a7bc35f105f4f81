/*
 * Base type for the two-button toggle layout. It holds the two text views, keeps the five bindable
 * values that the concrete binding's setters write and these getters read back, and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.button_moa_toggle. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Callers set texts, actions and the checked flag through
 * the abstract setters, and the change reaches the views on the next binding pass.
 */
package com.pelberio.mobileballistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.R;

/**
 * Data binding base of button_moa_toggle; the binding made is the one of the inflated variant.
 */
public abstract class ButtonMoaToggleBinding extends ViewDataBinding {
  /**
   * The left-hand choice; its activated state equals mIsFirstButtonChecked after each pass that
   * covers that flag.
   */
  @NonNull
  public final android.widget.TextView btMoaToggleFirst;

  /**
   * The other choice; its activated state is always the inverse of mIsFirstButtonChecked, so
   * exactly one of the two views is activated.
   */
  @NonNull
  public final android.widget.TextView btMoaToggleSecond;

  /**
   * Null is allowed and is passed straight to setText on the first view.
   */
  @Bindable
  protected java.lang.String mFirstButtonText;

  @Bindable
  protected java.lang.String mSecondButtonText;

  /**
   * Read when the click happens, not when it is set; null makes a click on the first view do
   * nothing.
   */
  @Bindable
  protected com.pelberio.shared.helper.functional.SafeAction mFirstButtonClick;

  @Bindable
  protected com.pelberio.shared.helper.functional.SafeAction mSecondButtonClick;

  /**
   * Defaults to false, so after the first full pass the second view is activated and the first is
   * not.
   */
  @Bindable
  protected boolean mIsFirstButtonChecked;

  /**
   * The two views are looked up by the subclass before this runs, and the base stores them as
   * given.
   */
  protected ButtonMoaToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btMoaToggleFirst,
      android.widget.TextView btMoaToggleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMoaToggleFirst = btMoaToggleFirst;
    this.btMoaToggleSecond = btMoaToggleSecond;
  }

  /**
   * Implementations store the value, mark its dirty bit, notify listeners of the property, and
   * request a rebind so the view text updates later.
   */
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
   * Implementations update both views' activated state in one pass, never just one of them.
   */
  public abstract void setIsFirstButtonChecked(boolean isFirstButtonChecked);

  public boolean getIsFirstButtonChecked() {
    return mIsFirstButtonChecked;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ButtonMoaToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The concrete binding class returned depends on which layout variant the inflater picks for the
   * current configuration.
   */
  @NonNull
  @Deprecated
  public static ButtonMoaToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ButtonMoaToggleBinding>inflateInternal(inflater, R.layout.button_moa_toggle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ButtonMoaToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonMoaToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ButtonMoaToggleBinding>inflateInternal(inflater, R.layout.button_moa_toggle, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from button_moa_toggle instead of inflating a new one.
   */
  public static ButtonMoaToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonMoaToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout; the layout ID tells the library which
    // binding class to build.
    return (ButtonMoaToggleBinding)bind(component, view, R.layout.button_moa_toggle);
  }
}
