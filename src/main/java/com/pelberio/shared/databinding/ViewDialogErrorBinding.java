/*
 * Typed binding for the view_dialog_error layout that exposes its single text view. The inflate
 * overloads without a component pass the default binding component on to the overloads that take
 * one, which inflate R.layout.view_dialog_error through inflateInternal. The bind overloads wrap a
 * view of that layout that was already inflated. The layout id tells the data binding library
 * which concrete binding to create.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

/**
 * Data binding base of view_dialog_error; the binding made is the one of the inflated variant.
 */
public abstract class ViewDialogErrorBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. The layout binds no expression to this view, so its text is set
   * by whoever holds the binding.
   */
  @NonNull
  public final android.widget.TextView errorText;

  /**
   * The local field count tells the base class how many observables the subclass may register. The
   * implementation passes 0 because it watches none.
   */
  protected ViewDialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
  }

  @NonNull
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ViewDialogErrorBinding>inflateInternal(inflater, R.layout.view_dialog_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is neither attached nor given layout parameters from one.
    return ViewDataBinding.<ViewDialogErrorBinding>inflateInternal(inflater, R.layout.view_dialog_error, null, false, component);
  }

  public static ViewDialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_dialog_error layout, because the layout id picks the
    // binding class that is built.
    return (ViewDialogErrorBinding)bind(component, view, R.layout.view_dialog_error);
  }
}
