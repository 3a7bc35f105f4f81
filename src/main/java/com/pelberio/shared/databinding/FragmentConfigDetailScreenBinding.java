/*
 * Declares the abstract binding for fragment_config_detail_screen, which exposes a toolbar and a
 * FrameLayout container. The static inflate and bind overloads create or find the binding for that
 * layout, using the default DataBindingComponent when no component is given. The protected
 * constructor stores the two views passed in by a concrete subclass.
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
 * Data binding base of fragment_config_detail_screen; the binding made is the one of the inflated variant.
 */
public abstract class FragmentConfigDetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flDetailScreenContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount is given straight to ViewDataBinding. The container comes before the toolbar,
   * and a subclass must pass its views in that order.
   */
  protected FragmentConfigDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flDetailScreenContainer,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDetailScreenContainer = flDetailScreenContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding made for it. Whether
    // the view is added to root follows attachToRoot.
    return ViewDataBinding.<FragmentConfigDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_config_detail_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentConfigDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_config_detail_screen, null, false, component);
  }

  public static FragmentConfigDetailScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigDetailScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_config_detail_screen.
    return (FragmentConfigDetailScreenBinding)bind(component, view, R.layout.fragment_config_detail_screen);
  }
}
