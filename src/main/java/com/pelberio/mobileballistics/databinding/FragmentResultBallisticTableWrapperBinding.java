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
  protected FragmentResultBallisticTableWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentResultBallisticTableWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBallisticTableWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBallisticTableWrapperBinding>inflateInternal(inflater, R.layout.fragment_result_ballistic_table_wrapper, null, false, component);
  }

  public static FragmentResultBallisticTableWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBallisticTableWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResultBallisticTableWrapperBinding)bind(component, view, R.layout.fragment_result_ballistic_table_wrapper);
  }
}
