/*
 * Holds typed references to the main wrapper's frame container and its included header binding,
 * plus the view model variable that subclasses pass on to that header. Every static inflate or
 * bind overload ends in a ViewDataBinding helper given R.layout.fragment_main_wrapper, so callers
 * get a binding already tied to the inflated views. The overloads without a component argument use
 * DataBindingUtil's default one.
 */
package com.pelberio.mobileballistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.R;

/**
 * Data binding base of fragment_main_wrapper; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp).
 */
public abstract class FragmentMainWrapperBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flMainContainer;

  @NonNull
  public final com.pelberio.shared.databinding.LayoutHomeHeaderBinding inHomeHeader;

  /**
   * Written by the subclass's setViewModel, which then calls notifyPropertyChanged with
   * BR.viewModel, so observers of this bindable property see each change.
   */
  @Bindable
  protected com.pelberio.shared.ui.main.MainViewModel mViewModel;

  /**
   * Subclasses pass views taken from their own bindings array; the shown subclasses pass 1 for
   * _localFieldCount.
   */
  protected FragmentMainWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flMainContainer,
      com.pelberio.shared.databinding.LayoutHomeHeaderBinding inHomeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMainContainer = flMainContainer;
    this.inHomeHeader = inHomeHeader;
  }

  public abstract void setViewModel(@Nullable com.pelberio.shared.ui.main.MainViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public com.pelberio.shared.ui.main.MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainWrapperBinding>inflateInternal(inflater, R.layout.fragment_main_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached.
    return ViewDataBinding.<FragmentMainWrapperBinding>inflateInternal(inflater, R.layout.fragment_main_wrapper, null, false, component);
  }

  public static FragmentMainWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to the generic bind decides which binding is built, so the view should
    // come from fragment_main_wrapper.
    return (FragmentMainWrapperBinding)bind(component, view, R.layout.fragment_main_wrapper);
  }
}
