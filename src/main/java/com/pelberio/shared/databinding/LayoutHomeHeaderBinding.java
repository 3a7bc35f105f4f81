/*
 * Gives typed access to the about button, the icon and the title text of layout_home_header, and
 * holds the MainViewModel the layout is bound to. getViewModel only reads mViewModel, and storing
 * a value is left to the abstract setViewModel. Instances come from the static inflate overloads,
 * which inflate the layout, or from bind, which wraps an already inflated view; the overloads with
 * no component pass DataBindingUtil's default one.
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
 * Data binding base of layout_home_header; the binding made is the one of the inflated variant.
 */
public abstract class LayoutHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btHomeHeaderAbout;

  @NonNull
  public final android.widget.ImageView ivHomeHeaderIcon;

  @NonNull
  public final android.widget.TextView tvHomeHeaderTitle;

  @Bindable
  protected com.pelberio.shared.ui.main.MainViewModel mViewModel;

  /**
   * The subclass hands over the three mapped views, which are kept as final fields from then on.
   */
  protected LayoutHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton btHomeHeaderAbout,
      android.widget.ImageView ivHomeHeaderIcon,
      android.widget.TextView tvHomeHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btHomeHeaderAbout = btHomeHeaderAbout;
    this.ivHomeHeaderIcon = ivHomeHeaderIcon;
    this.tvHomeHeaderTitle = tvHomeHeaderTitle;
  }

  /**
   * Implemented by the concrete binding; this base class never assigns mViewModel itself.
   */
  public abstract void setViewModel(@Nullable com.pelberio.shared.ui.main.MainViewModel viewModel);

  @Nullable
  public com.pelberio.shared.ui.main.MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; otherwise root only supplies its layout
    // parameters.
    return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root view where it is needed.
    return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, null, false, component);
  }

  public static LayoutHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_home_header layout; the general binding the base
    // returns is cast to this type.
    return (LayoutHomeHeaderBinding)bind(component, view, R.layout.layout_home_header);
  }
}
