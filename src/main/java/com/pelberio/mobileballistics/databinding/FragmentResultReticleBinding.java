/*
 * Declares the base binding for fragment_result_reticle. It exposes the included toggle's own
 * binding, the reticle view and the reticle name text view, all set once by the constructor. The
 * static inflate overloads create a binding through inflateInternal with this layout id. The bind
 * overloads look one up for an existing root view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding base of fragment_result_reticle; the binding made is the one of the inflated variant.
 */
public abstract class FragmentResultReticleBinding extends ViewDataBinding {
  /**
   * This field holds a nested binding object rather than a view, so the toggle's views are reached
   * through it.
   */
  @NonNull
  public final com.pelberio.mobileballistics.databinding.ButtonMoaToggleBinding inToggle;

  @NonNull
  public final com.pelberio.mobileballistics.ui.result.reticle.reticleview.ReticleView reticleView;

  @NonNull
  public final android.widget.TextView tvReticleName;

  /**
   * Subclasses pass the include binding first, then reticleView, then tvReticleName, which is
   * field-name order.
   */
  protected FragmentResultReticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelberio.mobileballistics.databinding.ButtonMoaToggleBinding inToggle,
      com.pelberio.mobileballistics.ui.result.reticle.reticleview.ReticleView reticleView,
      android.widget.TextView tvReticleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inToggle = inToggle;
    this.reticleView = reticleView;
    this.tvReticleName = tvReticleName;
  }

  @NonNull
  public static FragmentResultReticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and inflates through the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultReticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource, and the result is cast to this base type.
    return ViewDataBinding.<FragmentResultReticleBinding>inflateInternal(inflater, R.layout.fragment_result_reticle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultReticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultReticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the root unattached, so its XML layout parameters are
    // not applied yet.
    return ViewDataBinding.<FragmentResultReticleBinding>inflateInternal(inflater, R.layout.fragment_result_reticle, null, false, component);
  }

  public static FragmentResultReticleBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the lookup is keyed by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultReticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id extends this base class.
    return (FragmentResultReticleBinding)bind(component, view, R.layout.fragment_result_reticle);
  }
}
