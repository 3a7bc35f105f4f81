/*
 * Declares the abstract binding for fragment_config_ammunition_handload. It holds final references
 * to nine views: three text items, three decimal items, a two-value item, a button, and the
 * binding of an included toggle. The static inflate overloads pass the layout ID to
 * inflateInternal, and bind wraps a view that already exists; both use the default
 * DataBindingComponent when no component is given. A concrete subclass maps the views and hands
 * them to the protected constructor, which only stores them.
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
 * Data binding base of fragment_config_ammunition_handload; the binding made is the one of the inflated variant.
 */
public abstract class FragmentConfigAmmunitionHandloadBinding extends ViewDataBinding {
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficient;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficientG7;

  @NonNull
  public final android.widget.Button btnExpertMode;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout bulletname;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout caliber;

  /**
   * Holds the binding of the included toggle layout rather than a plain view. Its button texts are
   * set by the subclass during executeBindings.
   */
  @NonNull
  public final com.pelberio.shared.databinding.ViewButtonToggleBinding inCalculationModelToggle;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout manufacturer;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout muzzleVelocity;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TwoValueListItemLayout vwHandloadBulletWeight;

  /**
   * The parameters follow the fields' alphabetical order. Several share a type, such as the three
   * DecimalListItemLayout items, so a caller that swaps two of them still compiles but wires the
   * wrong view.
   */
  protected FragmentConfigAmmunitionHandloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficient,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficientG7,
      android.widget.Button btnExpertMode,
      com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout bulletname,
      com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout caliber,
      com.pelberio.shared.databinding.ViewButtonToggleBinding inCalculationModelToggle,
      com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout manufacturer,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout muzzleVelocity,
      com.pelberio.shared.ui.base.custom.listitem.TwoValueListItemLayout vwHandloadBulletWeight) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ballisticCoefficient = ballisticCoefficient;
    this.ballisticCoefficientG7 = ballisticCoefficientG7;
    this.btnExpertMode = btnExpertMode;
    this.bulletname = bulletname;
    this.caliber = caliber;
    this.inCalculationModelToggle = inCalculationModelToggle;
    this.manufacturer = manufacturer;
    this.muzzleVelocity = muzzleVelocity;
    this.vwHandloadBulletWeight = vwHandloadBulletWeight;
  }

  @NonNull
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the binding machinery and returns the binding
    // made for it, cast to this type.
    return ViewDataBinding.<FragmentConfigAmmunitionHandloadBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_handload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionHandloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // to nothing.
    return ViewDataBinding.<FragmentConfigAmmunitionHandloadBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_handload, null, false, component);
  }

  public static FragmentConfigAmmunitionHandloadBinding bind(@NonNull View view) {
    // Uses the component set as default through DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigAmmunitionHandloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_config_ammunition_handload.
    return (FragmentConfigAmmunitionHandloadBinding)bind(component, view, R.layout.fragment_config_ammunition_handload);
  }
}
