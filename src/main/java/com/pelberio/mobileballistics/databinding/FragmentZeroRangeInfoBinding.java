/*
 * Abstract data binding for the fragment_zero_range_info layout, holding its one TextView as
 * resultInfo. The inflate overloads without a component fill in DataBindingUtil's default
 * component and delegate to inflateInternal with this layout's id. bind wraps a view that is
 * already inflated instead.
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
 * Data binding base of fragment_zero_range_info; the binding made is the one of the inflated variant.
 */
public abstract class FragmentZeroRangeInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView resultInfo;

  protected FragmentZeroRangeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView resultInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and marked non-null, so callers can use resultInfo straight after inflate or bind
    // without a findViewById lookup.
    this.resultInfo = resultInfo;
  }

  @NonNull
  public static FragmentZeroRangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeroRangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view, which is
    // not added to it; this is standard LayoutInflater behaviour.
    return ViewDataBinding.<FragmentZeroRangeInfoBinding>inflateInternal(inflater, R.layout.fragment_zero_range_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeroRangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeroRangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view's layout_* attributes from XML get no parent to
    // produce layout params.
    return ViewDataBinding.<FragmentZeroRangeInfoBinding>inflateInternal(inflater, R.layout.fragment_zero_range_info, null, false, component);
  }

  public static FragmentZeroRangeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeroRangeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_zero_range_info, since the base bind is asked
    // for exactly that layout id.
    return (FragmentZeroRangeInfoBinding)bind(component, view, R.layout.fragment_zero_range_info);
  }
}
