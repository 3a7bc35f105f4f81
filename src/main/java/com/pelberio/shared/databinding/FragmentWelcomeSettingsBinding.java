/*
 * Abstract data binding type for fragment_welcome_settings, giving typed access to the included
 * unit system toggle binding and the country spinner and holding the SettingsViewModelComponent
 * the layout reads from. getModel only reads mModel; storing it and scheduling a rebind is left to
 * the abstract setModel. The static inflate overloads create the binding by inflating the layout,
 * and bind wraps a view that is already inflated; the overloads that take no component pass
 * DataBindingUtil's default component.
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
 * Data binding base of fragment_welcome_settings; the binding made is the one of the inflated variant.
 */
public abstract class FragmentWelcomeSettingsBinding extends ViewDataBinding {
  @NonNull
  public final com.pelberio.shared.databinding.ViewButtonToggleBinding inUnitSystemToggle;

  @NonNull
  public final android.widget.Spinner spSettingsCountry;

  @Bindable
  protected com.pelberio.shared.ui.welcome.SettingsViewModelComponent mModel;

  protected FragmentWelcomeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelberio.shared.databinding.ViewButtonToggleBinding inUnitSystemToggle,
      android.widget.Spinner spSettingsCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inUnitSystemToggle = inUnitSystemToggle;
    this.spSettingsCountry = spSettingsCountry;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mModel and schedules a rebind.
   */
  public abstract void setModel(@Nullable com.pelberio.shared.ui.welcome.SettingsViewModelComponent model);

  @Nullable
  public com.pelberio.shared.ui.welcome.SettingsViewModelComponent getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<FragmentWelcomeSettingsBinding>inflateInternal(inflater, R.layout.fragment_welcome_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentWelcomeSettingsBinding>inflateInternal(inflater, R.layout.fragment_welcome_settings, null, false, component);
  }

  public static FragmentWelcomeSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_welcome_settings layout; the base bind returns a
    // general ViewDataBinding, hence the cast.
    return (FragmentWelcomeSettingsBinding)bind(component, view, R.layout.fragment_welcome_settings);
  }
}
