/*
 * Exposes the spinner and the title and tolerance text views of grid_item_spinner as final fields
 * set once by the constructor; there is no bound variable, so the binding only saves view lookups.
 * The inflate overloads and bind return whichever concrete binding ViewDataBinding's helpers build
 * for the layout, and the overloads without a component pass DataBindingUtil's default one.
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
 * Data binding base of grid_item_spinner; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp-land).
 */
public abstract class GridItemSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Spinner spinner;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTolerance;

  /**
   * Arguments come in the order spinner, title, tolerance, and subclasses must pass their mapped
   * views in that order.
   */
  protected GridItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Spinner spinner,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTolerance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.tvTitle = tvTitle;
    this.tvTolerance = tvTolerance;
  }

  @NonNull
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated view or only lends its layout
    // parameters.
    return ViewDataBinding.<GridItemSpinnerBinding>inflateInternal(inflater, R.layout.grid_item_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<GridItemSpinnerBinding>inflateInternal(inflater, R.layout.grid_item_spinner, null, false, component);
  }

  public static GridItemSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a grid_item_spinner layout; the general binding the base
    // returns is cast to this type.
    return (GridItemSpinnerBinding)bind(component, view, R.layout.grid_item_spinner);
  }
}
