/*
 * Declares the data-binding type for the config screen layout, exposing its toolbar, the config
 * list container and the detail container as fields. The static inflate and bind overloads hand
 * the work to ViewDataBinding with the layout resource. The data binding library then picks the
 * concrete subclass that matches the layout variant in use, such as the sw720dp implementation.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public abstract class FragmentConfigScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDetailScreenContainer;

  @NonNull
  public final LinearLayout llConfigScreen;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the concrete subclasses once they have located the three views; the local field
   * count tells the base class how many observable fields to track.
   */
  protected FragmentConfigScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDetailScreenContainer, LinearLayout llConfigScreen, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDetailScreenContainer = flDetailScreenContainer;
    this.llConfigScreen = llConfigScreen;
    this.toolbar = toolbar;
  }

  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigScreenBinding>inflateInternal(inflater, R.layout.fragment_config_screen, root, attachToRoot, component);
  }

  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigScreenBinding>inflateInternal(inflater, R.layout.fragment_config_screen, null, false, component);
  }

  public static FragmentConfigScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for fragment_config_screen, which is the
    // subclass chosen for the view's layout variant.
    return (FragmentConfigScreenBinding)bind(component, view, R.layout.fragment_config_screen);
  }
}
