/*
 * Base of the result table wrapper, holding final references to its refresh button, result grid,
 * scroll view, inner linear layout and the notation and units spinners. Each field is set once in
 * the constructor from views that a subclass found by id. The static inflate and bind methods all
 * hand R.layout.fragment_result_ballistic_table_wrapper to ViewDataBinding helpers, using
 * DataBindingUtil's default component unless one is given.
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
 * Data binding base of fragment_result_ballistic_table_wrapper; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp, layout-sw720dp-land).
 */
public abstract class FragmentResultBallisticTableWrapperBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnRefreshTable;

  /**
   * Typed directly as CustomGridLayout, unlike the grid layout's base, so a variant with a
   * different class under this id would fail the subclass's cast.
   */
  @NonNull
  public final com.pelberio.shared.ui.base.gridlayout.CustomGridLayout cglTableResult;

  @NonNull
  public final android.widget.LinearLayout llViewResult;

  @NonNull
  public final android.widget.ScrollView scrollViewResult;

  @NonNull
  public final android.widget.Spinner spinnerNotation;

  @NonNull
  public final android.widget.Spinner spinnerUnits;

  /**
   * Parameters come in field-name order, not layout order, so each subclass must match its
   * bindings slots to the right parameter.
   */
  protected FragmentResultBallisticTableWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnRefreshTable,
      com.pelberio.shared.ui.base.gridlayout.CustomGridLayout cglTableResult,
      android.widget.LinearLayout llViewResult,
      android.widget.ScrollView scrollViewResult,
      android.widget.Spinner spinnerNotation,
      android.widget.Spinner spinnerUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefreshTable = btnRefreshTable;
    this.cglTableResult = cglTableResult;
    this.llViewResult = llViewResult;
    this.scrollViewResult = scrollViewResult;
    this.spinnerNotation = spinnerNotation;
    this.spinnerUnits = spinnerUnits;
  }

  @NonNull
  public static FragmentResultBallisticTableWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the overload it calls is deprecated, so callers should stay
    // on this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBallisticTableWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBallisticTableWrapperBinding>inflateInternal(inflater, R.layout.fragment_result_ballistic_table_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultBallisticTableWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBallisticTableWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBallisticTableWrapperBinding>inflateInternal(inflater, R.layout.fragment_result_ballistic_table_wrapper, null, false, component);
  }

  /**
   * The view must come from this layout, because the layout id handed to the generic bind decides
   * what binding is made.
   */
  public static FragmentResultBallisticTableWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBallisticTableWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResultBallisticTableWrapperBinding)bind(component, view, R.layout.fragment_result_ballistic_table_wrapper);
  }
}
