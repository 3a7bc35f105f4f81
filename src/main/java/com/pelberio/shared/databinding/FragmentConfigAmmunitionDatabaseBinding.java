/*
 * Data binding type for the ammunition database layout. It exposes ten public fields: two bindings
 * of included layouts, three decimal list items, one two-value list item, two buttons and two
 * linear layouts. The inflate overloads load R.layout.fragment_config_ammunition_database with
 * either a given component or DataBindingUtil's default one. bind wraps a root view that was
 * already inflated from that layout. Subclasses fill every field through the protected
 * constructor.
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
 * Data binding base of fragment_config_ammunition_database; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp).
 */
public abstract class FragmentConfigAmmunitionDatabaseBinding extends ViewDataBinding {
  /**
   * A binding of an included layout rather than a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final com.pelberio.shared.databinding.ListItemTitleArrowBinding ammunitionWrapper;

  /**
   * ballisticCoefficient and ballisticCoefficientG7 have the same type and come from different
   * slots. Swapping them in the subclass's constructor call would compile and silently swap the
   * views that the two fields name.
   */
  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficient;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficientG7;

  @NonNull
  public final android.widget.Button btAmmunitionHandload;

  @NonNull
  public final android.widget.Button btnExpertMode;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.TwoValueListItemLayout bulletWeight;

  @NonNull
  public final android.widget.LinearLayout expertModeWrapper;

  /**
   * The binding of an included toggle; the subclass sets its button labels from string resources.
   */
  @NonNull
  public final com.pelberio.shared.databinding.ViewButtonToggleBinding inCalculationModelToggle;

  @NonNull
  public final android.widget.LinearLayout llBallisticCoefficientWrapper;

  @NonNull
  public final com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout muzzleVelocity;

  /**
   * Arguments must follow the parameter order declared here. The subclass passes each one cast
   * from its slot in the bindings array, so a view of the wrong type fails with ClassCastException
   * during construction.
   */
  protected FragmentConfigAmmunitionDatabaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelberio.shared.databinding.ListItemTitleArrowBinding ammunitionWrapper,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficient,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout ballisticCoefficientG7,
      android.widget.Button btAmmunitionHandload,
      android.widget.Button btnExpertMode,
      com.pelberio.shared.ui.base.custom.listitem.TwoValueListItemLayout bulletWeight,
      android.widget.LinearLayout expertModeWrapper,
      com.pelberio.shared.databinding.ViewButtonToggleBinding inCalculationModelToggle,
      android.widget.LinearLayout llBallisticCoefficientWrapper,
      com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout muzzleVelocity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ammunitionWrapper = ammunitionWrapper;
    this.ballisticCoefficient = ballisticCoefficient;
    this.ballisticCoefficientG7 = ballisticCoefficientG7;
    this.btAmmunitionHandload = btAmmunitionHandload;
    this.btnExpertMode = btnExpertMode;
    this.bulletWeight = bulletWeight;
    this.expertModeWrapper = expertModeWrapper;
    this.inCalculationModelToggle = inCalculationModelToggle;
    this.llBallisticCoefficientWrapper = llBallisticCoefficientWrapper;
    this.muzzleVelocity = muzzleVelocity;
  }

  /**
   * Passes DataBindingUtil's default component. When attachToRoot is true the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated, so callers should use the overloads that pick the
    // default component.
    return ViewDataBinding.<FragmentConfigAmmunitionDatabaseBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_database, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and its root layout parameters are not
   * resolved against a parent.
   */
  @NonNull
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigAmmunitionDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigAmmunitionDatabaseBinding>inflateInternal(inflater, R.layout.fragment_config_ammunition_database, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_config_ammunition_database,
   * because bind finds the binding by that layout ID.
   */
  public static FragmentConfigAmmunitionDatabaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigAmmunitionDatabaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really belongs to this layout.
    return (FragmentConfigAmmunitionDatabaseBinding)bind(component, view, R.layout.fragment_config_ammunition_database);
  }
}
