/*
 * Base type for the turret explanation screen. It exposes a video view and the FrameLayout that
 * wraps it, and offers static factories that inflate or bind
 * R.layout.fragment_ballistic_turret_explanation through ViewDataBinding. The layout has no
 * binding variables, so there are no bindable fields or setters. Callers use only the two view
 * references.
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
 * Data binding base of fragment_ballistic_turret_explanation; the binding made is the one of the inflated variant
 * (layout, layout-sw720dp, layout-sw720dp-land).
 */
public abstract class FragmentBallisticTurretExplanationBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast it to reach any subclass API.
   */
  @NonNull
  public final android.view.View videoView;

  /**
   * Parent frame of videoView in the layout.
   */
  @NonNull
  public final android.widget.FrameLayout videoViewWrapper;

  /**
   * Receives the views already looked up by the concrete variant class and stores them unchanged.
   */
  protected FragmentBallisticTurretExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View videoView,
      android.widget.FrameLayout videoViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.videoViewWrapper = videoViewWrapper;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBallisticTurretExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Which variant binding class is returned depends on the layout the inflater resolves for the
   * current screen.
   */
  @NonNull
  @Deprecated
  public static FragmentBallisticTurretExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBallisticTurretExplanationBinding>inflateInternal(inflater, R.layout.fragment_ballistic_turret_explanation, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static FragmentBallisticTurretExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBallisticTurretExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBallisticTurretExplanationBinding>inflateInternal(inflater, R.layout.fragment_ballistic_turret_explanation, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of creating new views.
   */
  public static FragmentBallisticTurretExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBallisticTurretExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout ID.
    return (FragmentBallisticTurretExplanationBinding)bind(component, view, R.layout.fragment_ballistic_turret_explanation);
  }
}
