/*
 * Exposes the opt-out row, the switch and the WebView of fragment_web_content_analytics_opt_out,
 * plus the view model the layout binds to. Static factories inflate the layout or bind an existing
 * view; overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * @Deprecated variants, which delegate to ViewDataBinding. The view model is read through
 * getViewModel but assigned only by the subclass, whose setViewModel also marks the binding dirty
 * and schedules a rebind.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

/**
 * Data binding base of fragment_web_content_analytics_opt_out; the binding made is the one of the inflated variant.
 */
public abstract class FragmentWebContentAnalyticsOptOutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llWebContentAnalyticsOptOut;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat swWebContentAnalyticsEnabled;

  @NonNull
  public final android.webkit.WebView wvWebContent;

  @Bindable
  protected com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel mViewModel;

  /**
   * The three views are stored once and never reassigned; the local field count passed up reserves
   * observer slots for the subclass.
   */
  protected FragmentWebContentAnalyticsOptOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llWebContentAnalyticsOptOut,
      androidx.appcompat.widget.SwitchCompat swWebContentAnalyticsEnabled,
      android.webkit.WebView wvWebContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWebContentAnalyticsOptOut = llWebContentAnalyticsOptOut;
    this.swWebContentAnalyticsEnabled = swWebContentAnalyticsEnabled;
    this.wvWebContent = wvWebContent;
  }

  /**
   * Abstract because storing the model must go with setting a dirty bit and requesting a rebind,
   * done in the concrete subclass.
   */
  public abstract void setViewModel(@Nullable com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel viewModel);

  @Nullable
  public com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel getViewModel() {
    // Unlocked read; null before a model is set or after null is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<FragmentWebContentAnalyticsOptOutBinding>inflateInternal(inflater, R.layout.fragment_web_content_analytics_opt_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentWebContentAnalyticsOptOutBinding>inflateInternal(inflater, R.layout.fragment_web_content_analytics_opt_out, null, false, component);
  }

  public static FragmentWebContentAnalyticsOptOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebContentAnalyticsOptOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for this layout ID.
    return (FragmentWebContentAnalyticsOptOutBinding)bind(component, view, R.layout.fragment_web_content_analytics_opt_out);
  }
}
