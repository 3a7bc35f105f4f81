/*
 * Declares the typed handle to the fragment_expert_mode layout: twelve final view fields, one of
 * them the binding object of an included toggle layout, plus static factories that either inflate
 * the layout or bind a view already built from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_expert_mode, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract,
 * so a subclass resolves the views and passes them to the protected constructor.
 */
package com.pelberio.shared.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.base.customfont.CustomFontTextView;

public abstract class FragmentExpertModeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final DecimalListItemLayout airPressure;
  @NonNull
  public final DecimalListItemLayout distanceElevation;
  @NonNull
  public final DecimalListItemLayout distanceVelocity;
  @NonNull
  public final CustomFontTextView elevationInfoView;
  @NonNull
  public final DecimalListItemLayout elevationPointTwo;
  @NonNull
  public final ViewButtonToggleBinding inMeasurementPointTwoToggle;
  @NonNull
  public final LinearLayout llExpertMode;
  /**
   * Container view that holds the included toggle layout.
   */
  @NonNull
  public final LinearLayout measurementPointTwoWrapper;
  @NonNull
  public final DecimalListItemLayout referenceBallisticCoefficient;
  @NonNull
  public final DecimalListItemLayout temperature;
  @NonNull
  public final DecimalListItemLayout velocityPointOne;
  @NonNull
  public final DecimalListItemLayout velocityPointTwo;
  /**
   * _localFieldCount is how many observable slots the subclass tracks; the view arguments arrive
   * already found and cast, in the same order as the fields.
   */
  protected FragmentExpertModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecimalListItemLayout airPressure, DecimalListItemLayout distanceElevation,
      DecimalListItemLayout distanceVelocity, CustomFontTextView elevationInfoView,
      DecimalListItemLayout elevationPointTwo, ViewButtonToggleBinding inMeasurementPointTwoToggle,
      LinearLayout llExpertMode, LinearLayout measurementPointTwoWrapper,
      DecimalListItemLayout referenceBallisticCoefficient, DecimalListItemLayout temperature,
      DecimalListItemLayout velocityPointOne, DecimalListItemLayout velocityPointTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airPressure = airPressure;
    this.distanceElevation = distanceElevation;
    this.distanceVelocity = distanceVelocity;
    this.elevationInfoView = elevationInfoView;
    this.elevationPointTwo = elevationPointTwo;
    this.inMeasurementPointTwoToggle = inMeasurementPointTwoToggle;
    // Registers the toggle binding as contained in this one, so the toggle's rebind requests go
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.inMeasurementPointTwoToggle);
    this.llExpertMode = llExpertMode;
    this.measurementPointTwoWrapper = measurementPointTwoWrapper;
    this.referenceBallisticCoefficient = referenceBallisticCoefficient;
    this.temperature = temperature;
    this.velocityPointOne = velocityPointOne;
    this.velocityPointTwo = velocityPointTwo;
  }
  /**
   * Inflates a new view tree with the default binding component, attaching it to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it; the type argument
    // only fixes the static return type.
    return ViewDataBinding.<FragmentExpertModeBinding>inflateInternal(inflater, R.layout.fragment_expert_mode, parent, attachToParent, component);
  }
  @NonNull
  public static FragmentExpertModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExpertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the inflated root stays detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentExpertModeBinding>inflateInternal(inflater, R.layout.fragment_expert_mode, null, false, component);
  }
  /**
   * The view must have been inflated from fragment_expert_mode, because bind is given that layout
   * id to find the matching binding.
   */
  public static FragmentExpertModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentExpertModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns a general ViewDataBinding.
    return (FragmentExpertModeBinding)bind(component, view, R.layout.fragment_expert_mode);
  }
}
