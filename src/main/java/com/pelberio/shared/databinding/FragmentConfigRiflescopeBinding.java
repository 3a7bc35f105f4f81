/*
 * Exposes the single RecyclerView of fragment_config_riflescope as a public final field. It also
 * provides static factories that inflate that layout or bind an existing view from it.
 * Component-free overloads forward DataBindingUtil.getDefaultComponent() to the @Deprecated
 * variants, which let ViewDataBinding create the concrete subclass.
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
 * Data binding base of fragment_config_riflescope; the binding made is the one of the inflated variant.
 */
public abstract class FragmentConfigRiflescopeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRifleScopes;

  /**
   * The RecyclerView is stored once and never reassigned; it must belong to the root's inflated
   * tree.
   */
  protected FragmentConfigRiflescopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRifleScopes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRifleScopes = rvRifleScopes;
  }

  @NonNull
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not yet in the parent; the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigRiflescopeBinding>inflateInternal(inflater, R.layout.fragment_config_riflescope, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigRiflescopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentConfigRiflescopeBinding>inflateInternal(inflater, R.layout.fragment_config_riflescope, null, false, component);
  }

  public static FragmentConfigRiflescopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigRiflescopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for
    // fragment_config_riflescope.
    return (FragmentConfigRiflescopeBinding)bind(component, view, R.layout.fragment_config_riflescope);
  }
}
