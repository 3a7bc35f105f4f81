/*
 * Declares the abstract binding for fragment_config_expert_mode. It holds final references to ten
 * views: eight decimal list items, a TextView, and the binding of an included toggle. The static
 * inflate overloads pass the layout ID to inflateInternal, and bind wraps an existing view; both
 * use the default DataBindingComponent when none is given. A concrete subclass maps the views and
 * passes them to the protected constructor, which only stores them.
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
 * Data binding base of fragment_config_expert_mode; the binding made is the one of the inflated variant.
 */
public abstract class FragmentConfigExpertModeBinding extends ViewDataBinding {
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout airPressure;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout distanceElevation;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout distanceVelocity;

  @NonNull
  public final android.widget.TextView elevationInfoView;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout elevationPointTwo;

  /**
   * Holds the binding of the included toggle layout, not a view. The subclass sets its two button
   * texts.
   */
  @NonNull
  public final com.pelberio.shared.databinding.ViewButtonToggleBinding inMeasurementPointTwoToggle;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout referenceBallisticCoefficient;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout temperature;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout velocityPointOne;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout velocityPointTwo;

  /**
   * The parameters follow the fields' alphabetical order. Eight of them are DecimalListItemLayout,
   * so a caller that swaps two of those still compiles but binds the wrong view to a field.
   */
  protected FragmentConfigExpertModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout airPressure,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout distanceElevation,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout distanceVelocity,
      android.widget.TextView elevationInfoView,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout elevationPointTwo,
      com.pelberio.shared.databinding.ViewButtonToggleBinding inMeasurementPointTwoToggle,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout referenceBallisticCoefficient,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout temperature,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout velocityPointOne,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout velocityPointTwo) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.airPressure = airPressure;
    this.distanceElevation = distanceElevation;
    this.distanceVelocity = distanceVelocity;
    this.elevationInfoView = elevationInfoView;
    this.elevationPointTwo = elevationPointTwo;
    this.inMeasurementPointTwoToggle = inMeasurementPointTwoToggle;
    this.referenceBallisticCoefficient = referenceBallisticCoefficient;
    this.temperature = temperature;
    this.velocityPointOne = velocityPointOne;
    this.velocityPointTwo = velocityPointTwo;
  }

  @NonNull
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component set through DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root gives layout parameters,
    // and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<FragmentConfigExpertModeBinding>inflateInternal(inflater, R.layout.fragment_config_expert_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view is returned detached.
    return ViewDataBinding.<FragmentConfigExpertModeBinding>inflateInternal(inflater, R.layout.fragment_config_expert_mode, null, false, component);
  }

  public static FragmentConfigExpertModeBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigExpertModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_config_expert_mode.
    return (FragmentConfigExpertModeBinding)bind(component, view, R.layout.fragment_config_expert_mode);
  }
}
