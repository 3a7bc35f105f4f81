/*
 * Exposes a RecyclerView and a TextView of fragment_config_navigation as public final fields. It
 * also provides static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * @Deprecated counterparts, which delegate to ViewDataBinding; the concrete subclass fills both
 * fields once through the protected constructor.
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
 * Data binding base of fragment_config_navigation; the binding made is the one of the inflated variant.
 */
public abstract class FragmentConfigNavigationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConfigNavigation;

  @NonNull
  public final android.widget.TextView tvConfigNavigationWarning;

  /**
   * Both views are stored as given and never reassigned, so they must come from the same inflated
   * tree as the root.
   */
  protected FragmentConfigNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvConfigNavigation,
      android.widget.TextView tvConfigNavigationWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConfigNavigation = rvConfigNavigation;
    this.tvConfigNavigationWarning = tvConfigNavigationWarning;
  }

  @NonNull
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent at once; false only uses the
    // parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigNavigationBinding>inflateInternal(inflater, R.layout.fragment_config_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentConfigNavigationBinding>inflateInternal(inflater, R.layout.fragment_config_navigation, null, false, component);
  }

  public static FragmentConfigNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because ViewDataBinding returns the binding registered for
    // fragment_config_navigation, which extends this class.
    return (FragmentConfigNavigationBinding)bind(component, view, R.layout.fragment_config_navigation);
  }
}
