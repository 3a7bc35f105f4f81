/*
 * Base type for the tab bar layout. It exposes the tab group, three tab buttons and the two
 * dividers between them, and offers static inflate and bind factories keyed to
 * R.layout.fragment_base_tabs. The layout declares no binding variables, so the type holds only
 * view references; the default and wide-landscape variant classes fill them from the same slot
 * order. Factories without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Data binding base of fragment_base_tabs; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp-land).
 */
public abstract class FragmentBaseTabsBinding extends ViewDataBinding {
  /**
   * Sits between ivTabAbsehen and ivTabTable in the variants' slot order (slots 2, 3, 4).
   */
  @NonNull
  public final android.view.View dividerBetweenReticleAndTable;

  /**
   * Sits between ivTabTable and ivTabBT (slots 4, 5, 6).
   */
  @NonNull
  public final android.view.View dividerBetweenTableAndBT;

  /**
   * Each tab field here is a CompoundImageTextButton as found in the layout; the cast happens in
   * the variant constructor.
   */
  @NonNull
  public final com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton ivTabAbsehen;

  @NonNull
  public final com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton ivTabBT;

  @NonNull
  public final com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton ivTabTable;

  /**
   * Slot 1, directly under the root; the three tabs and two dividers follow it in slots 2 to 6.
   */
  @NonNull
  public final com.pelberio.mobileballistics.ui.base.custom.CustomChangeableStateViewGroup llTabViewGroup;

  /**
   * The variant classes pass the views in the parameter order, not the slot order, so a new view
   * must be added to both in matching places.
   */
  protected FragmentBaseTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerBetweenReticleAndTable,
      android.view.View dividerBetweenTableAndBT,
      com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton ivTabAbsehen,
      com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton ivTabBT,
      com.pelberio.mobileballistics.ui.base.custom.CompoundImageTextButton ivTabTable,
      com.pelberio.mobileballistics.ui.base.custom.CustomChangeableStateViewGroup llTabViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBetweenReticleAndTable = dividerBetweenReticleAndTable;
    this.dividerBetweenTableAndBT = dividerBetweenTableAndBT;
    this.ivTabAbsehen = ivTabAbsehen;
    this.ivTabBT = ivTabBT;
    this.ivTabTable = ivTabTable;
    this.llTabViewGroup = llTabViewGroup;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBaseTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding class returned depends on which fragment_base_tabs variant the inflater resolves.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseTabsBinding>inflateInternal(inflater, R.layout.fragment_base_tabs, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static FragmentBaseTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseTabsBinding>inflateInternal(inflater, R.layout.fragment_base_tabs, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_base_tabs.
   */
  public static FragmentBaseTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout ID.
    return (FragmentBaseTabsBinding)bind(component, view, R.layout.fragment_base_tabs);
  }
}
