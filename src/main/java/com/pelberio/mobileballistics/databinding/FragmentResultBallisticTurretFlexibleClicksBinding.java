/*
 * Declares the shared base for the flexible turret clicks layout variants. It has six public
 * click-item view fields, which is the five of the plain clicks layout plus clickFour, each set
 * once by the constructor. The inflate overloads inflate
 * fragment_result_ballistic_turret_flexible_clicks through inflateInternal. The bind overloads
 * look up a binding for an existing root view under the same layout id. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The concrete subclass returned follows
 * from which layout resource variant was inflated.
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
 * Data binding base of fragment_result_ballistic_turret_flexible_clicks; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp).
 */
public abstract class FragmentResultBallisticTurretFlexibleClicksBinding extends ViewDataBinding {
  /**
   * Like the other click fields, clickFour is final and set only by the constructor; the
   * annotation promises callers a non-null view.
   */
  @NonNull
  public final com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickFour;

  @NonNull
  public final com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickOne;

  @NonNull
  public final com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickThree;

  @NonNull
  public final com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickTwo;

  @NonNull
  public final com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickZeroRange;

  @NonNull
  public final com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout extraClickItem;

  /**
   * The parameter order sorts by field name, starting with clickFour. Because all six parameters
   * share one type, passing them in slot order would compile yet bind the wrong views.
   */
  protected FragmentResultBallisticTurretFlexibleClicksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickFour,
      com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickOne,
      com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickThree,
      com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickTwo,
      com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout clickZeroRange,
      com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClickItemLayout extraClickItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickFour = clickFour;
    this.clickOne = clickOne;
    this.clickThree = clickThree;
    this.clickTwo = clickTwo;
    this.clickZeroRange = clickZeroRange;
    this.extraClickItem = extraClickItem;
  }

  @NonNull
  public static FragmentResultBallisticTurretFlexibleClicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBallisticTurretFlexibleClicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below; the layout id picks the
    // resource, and the result is cast to this base type.
    return ViewDataBinding.<FragmentResultBallisticTurretFlexibleClicksBinding>inflateInternal(inflater, R.layout.fragment_result_ballistic_turret_flexible_clicks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultBallisticTurretFlexibleClicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultBallisticTurretFlexibleClicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached. Its XML layout parameters are not
    // applied until the caller adds it to a container.
    return ViewDataBinding.<FragmentResultBallisticTurretFlexibleClicksBinding>inflateInternal(inflater, R.layout.fragment_result_ballistic_turret_flexible_clicks, null, false, component);
  }

  public static FragmentResultBallisticTurretFlexibleClicksBinding bind(@NonNull View view) {
    // Works only on a view that is the root of this layout, since the lookup is keyed by its
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBallisticTurretFlexibleClicksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being one of this class's
    // subclasses.
    return (FragmentResultBallisticTurretFlexibleClicksBinding)bind(component, view, R.layout.fragment_result_ballistic_turret_flexible_clicks);
  }
}
