/*
 * Base type for the home configuration screen. It exposes a button and a custom linear layout for
 * the configuration list, and offers static inflate and bind factories keyed to
 * R.layout.fragment_home_configuration. No binding variables exist, so callers work only with the
 * two view references. Factories without a component use DataBindingUtil.getDefaultComponent().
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
 * Data binding base of fragment_home_configuration; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp).
 */
public abstract class FragmentHomeConfigurationBinding extends ViewDataBinding {
  /**
   * Typed as a Button from the layout; the cast happens in the variant constructor.
   */
  @NonNull
  public final android.widget.Button btWelcomeConfigurationsNewConfiguration;

  /**
   * A CustomLinearLayout from the shared library's gridlayout package.
   */
  @NonNull
  public final com.pelberio.shared.ui.base.gridlayout.CustomLinearLayout llWelcomeScreenConfigurationList;

  /**
   * Stores the views found by the variant class; the base does no lookup itself.
   */
  protected FragmentHomeConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btWelcomeConfigurationsNewConfiguration,
      com.pelberio.shared.ui.base.gridlayout.CustomLinearLayout llWelcomeScreenConfigurationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWelcomeConfigurationsNewConfiguration = btWelcomeConfigurationsNewConfiguration;
    this.llWelcomeScreenConfigurationList = llWelcomeScreenConfigurationList;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHomeConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Which variant binding class comes back depends on the layout the inflater resolves for the
   * screen.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeConfigurationBinding>inflateInternal(inflater, R.layout.fragment_home_configuration, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static FragmentHomeConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeConfigurationBinding>inflateInternal(inflater, R.layout.fragment_home_configuration, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_configuration.
   */
  public static FragmentHomeConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views of this layout ID.
    return (FragmentHomeConfigurationBinding)bind(component, view, R.layout.fragment_home_configuration);
  }
}
