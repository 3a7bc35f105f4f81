/*
 * Declares the base binding for fragment_result_reticle_tab_grid, which has three layout variants.
 * It exposes one view field, set by the constructor, plus static inflate and bind helpers. All of
 * these reach inflateInternal or bind with this layout id. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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
 * Data binding base of fragment_result_reticle_tab_grid; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp, layout-sw720dp-land).
 */
public abstract class FragmentResultReticleTabGridBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast it before using methods of a specific view class.
   */
  @NonNull
  public final android.view.View llResultScreenReticleTabGrid;

  protected FragmentResultReticleTabGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llResultScreenReticleTabGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llResultScreenReticleTabGrid = llResultScreenReticleTabGrid;
  }

  @NonNull
  public static FragmentResultReticleTabGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultReticleTabGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the resource, and the result is cast to this base type.
    return ViewDataBinding.<FragmentResultReticleTabGridBinding>inflateInternal(inflater, R.layout.fragment_result_reticle_tab_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultReticleTabGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultReticleTabGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and left unattached, so its XML layout parameters are
    // not applied yet.
    return ViewDataBinding.<FragmentResultReticleTabGridBinding>inflateInternal(inflater, R.layout.fragment_result_reticle_tab_grid, null, false, component);
  }

  public static FragmentResultReticleTabGridBinding bind(@NonNull View view) {
    // Expects the root view of this layout, since the lookup is keyed by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultReticleTabGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id extends this base class.
    return (FragmentResultReticleTabGridBinding)bind(component, view, R.layout.fragment_result_reticle_tab_grid);
  }
}
