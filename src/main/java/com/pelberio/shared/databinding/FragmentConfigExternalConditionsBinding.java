/*
 * Exposes the four DecimalListItemLayout views of fragment_config_external_conditions as public
 * final fields. It also offers static entry points that either inflate that layout or attach to a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its @Deprecated twin. Those twins hand the layout ID to
 * ViewDataBinding, which builds the concrete binding and fills the fields once through the
 * protected constructor, so callers can read them right after inflate or bind returns.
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
 * Data binding base of fragment_config_external_conditions; the binding made is the one of the inflated variant.
 */
public abstract class FragmentConfigExternalConditionsBinding extends ViewDataBinding {
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout airPressure;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout humidity;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout seaLevel;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout temperature;

  /**
   * The count sizes ViewDataBinding's table of observed objects; the subclass in this package
   * passes 0 because this layout observes nothing.
   */
  protected FragmentConfigExternalConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout airPressure,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout humidity,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout seaLevel,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout temperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airPressure = airPressure;
    this.humidity = humidity;
    this.seaLevel = seaLevel;
    this.temperature = temperature;
  }

  @NonNull
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters, and the caller adds the
    // returned root view to it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigExternalConditionsBinding>inflateInternal(inflater, R.layout.fragment_config_external_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigExternalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no layout parameters from one until the caller adds it to
    // a container.
    return ViewDataBinding.<FragmentConfigExternalConditionsBinding>inflateInternal(inflater, R.layout.fragment_config_external_conditions, null, false, component);
  }

  public static FragmentConfigExternalConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigExternalConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding creates for this layout ID being a
    // subclass of this class.
    return (FragmentConfigExternalConditionsBinding)bind(component, view, R.layout.fragment_config_external_conditions);
  }
}
