/*
 * Data binding type for the ammunition configuration layout, exposing a frame layout and the
 * binding of an included button toggle as public fields. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_config_ammunition, using either the given component or
 * DataBindingUtil's default one. bind wraps a view that was already inflated from that layout.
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
 * Data binding base of fragment_config_ammunition; the binding made is the one of the inflated variant.
 */
public abstract class FragmentConfigAmmunitionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flAmmunition;

  /**
   * This is a binding of an included layout, not a view. Its own pending bindings run when this
   * binding executes.
   */
  @NonNull
  public final com.pelberio.shared.databinding.ViewButtonToggleBinding inAmmunitionTypeToggle;

  /**
   * _localFieldCount is the number of observable fields this binding can watch; the subclass
   * passes 1. Both view arguments must be non-null, as the field annotations require.
   */
  protected FragmentConfigAmmunitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flAmmunition,
      com.pelberio.shared.databinding.ViewButtonToggleBinding inAmmunitionTypeToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAmmunition = flAmmunition;
    this.inAmmunitionTypeToggle = inAmmunitionTypeToggle;
  }

  /**
   * Passes DataBindingUtil's default component. When attachToRoot is true the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated, so callers should use the overloads that pick the
    // default component.
    return ViewDataBinding.<FragmentConfigAmmunitionBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and its root layout parameters are not
   * resolved against a parent.
   */
  @NonNull
  public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigAmmunitionBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_config_ammunition, because bind
   * finds the binding by that layout ID.
   */
  public static FragmentConfigAmmunitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigAmmunitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really belongs to this layout.
    return (FragmentConfigAmmunitionBinding)bind(component, view, R.layout.fragment_config_ammunition);
  }
}
