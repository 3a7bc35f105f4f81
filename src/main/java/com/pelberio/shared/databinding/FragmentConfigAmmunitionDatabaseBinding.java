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
 * Data binding base of fragment_config_ammunition_database; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp).
 */
public abstract class FragmentConfigAmmunitionDatabaseBinding extends ViewDataBinding {
  protected FragmentConfigAmmunitionDatabaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigAmmunitionDatabaseBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_database, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigAmmunitionDatabaseBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_database, null, false, component);
  }

  public static FragmentConfigAmmunitionDatabaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigAmmunitionDatabaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConfigAmmunitionDatabaseBinding)bind(component, view, R.layout.fragment_config_ammunition_database);
  }
}
