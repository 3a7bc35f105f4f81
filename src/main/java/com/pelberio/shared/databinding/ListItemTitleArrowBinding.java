/*
 * Exposes the divider, the etValue text view and the icon of the list_item_title_arrow layout,
 * plus static ways to inflate or bind it. Every factory passes this layout's id to the library.
 * The ones without a component use DataBindingUtil's default component, so all routes yield the
 * same kind of binding.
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
 * Data binding base of list_item_title_arrow; the binding made is the one of the inflated variant.
 */
public abstract class ListItemTitleArrowBinding extends ViewDataBinding {
  /**
   * The three view fields are final and are filled by the subclass, which picks each one from its
   * bindings array by slot.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView etValue;

  @NonNull
  public final android.widget.ImageView icon;

  protected ListItemTitleArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.widget.TextView etValue,
      android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etValue = etValue;
    this.icon = icon;
  }

  @NonNull
  public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTitleArrowBinding>inflateInternal(inflater, R.layout.list_item_title_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ListItemTitleArrowBinding>inflateInternal(inflater, R.layout.list_item_title_arrow, null, false, component);
  }

  public static ListItemTitleArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTitleArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a list_item_title_arrow inflation for the cast to succeed.
    return (ListItemTitleArrowBinding)bind(component, view, R.layout.list_item_title_arrow);
  }
}
