/*
 * Base of the result table grid layout, with one container view and static inflate and bind entry
 * points. All of them pass R.layout.fragment_result_ballistic_table_grid to ViewDataBinding
 * helpers, and those without a component use DataBindingUtil's default one.
 */
package com.pelberio.mobileballistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.R;

/**
 * Data binding base of fragment_result_ballistic_table_grid; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp, layout-sw720dp-land).
 */
public abstract class FragmentResultBallisticTableGridBinding extends ViewDataBinding {
  /**
   * Typed as plain View because the variants put different classes here: the default variant casts
   * it to CustomLinearLayout, and the sw720dp ones to CustomGridLayout. Callers must cast before
   * using layout-specific methods.
   */
  @NonNull
  public final android.view.View llResultBallisticTableGrid;

  /**
   * The shown subclasses pass 0 here, since nothing in the layout is observed.
   */
  protected FragmentResultBallisticTableGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llResultBallisticTableGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llResultBallisticTableGrid = llResultBallisticTableGrid;
  }

  @NonNull
  public static FragmentResultBallisticTableGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach choice on unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBallisticTableGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBallisticTableGridBinding>inflateInternal(inflater, R.layout.fragment_result_ballistic_table_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultBallisticTableGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBallisticTableGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached from any parent.
    return ViewDataBinding.<FragmentResultBallisticTableGridBinding>inflateInternal(inflater, R.layout.fragment_result_ballistic_table_grid, null, false, component);
  }

  public static FragmentResultBallisticTableGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBallisticTableGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to the generic bind chooses which binding is built for the view.
    return (FragmentResultBallisticTableGridBinding)bind(component, view, R.layout.fragment_result_ballistic_table_grid);
  }
}
