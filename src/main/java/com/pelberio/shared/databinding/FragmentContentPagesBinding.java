/*
 * Exposes the five TextViews of fragment_content_pages and the view model the layout binds to,
 * plus static factories that inflate that layout or bind an existing view. Component-free
 * overloads forward DataBindingUtil.getDefaultComponent() to the @Deprecated variants, which
 * delegate to ViewDataBinding. The view model field is read through getViewModel but written only
 * by the subclass's setViewModel, which must also mark the binding dirty and request a rebind.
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
 * Data binding base of fragment_content_pages; the binding made is the one of the inflated variant.
 */
public abstract class FragmentContentPagesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContentPagesAppName;

  @NonNull
  public final android.widget.TextView tvContentPagesImprint;

  @NonNull
  public final android.widget.TextView tvContentPagesLicenses;

  @NonNull
  public final android.widget.TextView tvContentPagesPrivacy;

  @NonNull
  public final android.widget.TextView tvContentPagesVersion;

  @Bindable
  protected com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel mViewModel;

  protected FragmentContentPagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContentPagesAppName,
      android.widget.TextView tvContentPagesImprint,
      android.widget.TextView tvContentPagesLicenses,
      android.widget.TextView tvContentPagesPrivacy,
      android.widget.TextView tvContentPagesVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContentPagesAppName = tvContentPagesAppName;
    this.tvContentPagesImprint = tvContentPagesImprint;
    this.tvContentPagesLicenses = tvContentPagesLicenses;
    this.tvContentPagesPrivacy = tvContentPagesPrivacy;
    this.tvContentPagesVersion = tvContentPagesVersion;
  }

  /**
   * Abstract because storing the model must be paired with setting a dirty bit and requesting a
   * rebind, which only the concrete subclass handles.
   */
  public abstract void setViewModel(@Nullable com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel viewModel);

  @Nullable
  public com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel getViewModel() {
    // Returns the field without locking; it is null until a view model is set, or after null is
    // set.
    return mViewModel;
  }

  @NonNull
  public static FragmentContentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses root only for layout parameters; the caller then adds the returned
    // root view itself.
    return ViewDataBinding.<FragmentContentPagesBinding>inflateInternal(inflater, R.layout.fragment_content_pages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentContentPagesBinding>inflateInternal(inflater, R.layout.fragment_content_pages, null, false, component);
  }

  public static FragmentContentPagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentPagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for
    // fragment_content_pages.
    return (FragmentContentPagesBinding)bind(component, view, R.layout.fragment_content_pages);
  }
}
