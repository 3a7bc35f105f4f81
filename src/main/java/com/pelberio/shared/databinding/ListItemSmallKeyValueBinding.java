/*
 * Gives typed access to the key and value text views of the list_item_small_key_value layout, plus
 * static factories that inflate or bind it. Each factory ends in the library's inflateInternal or
 * bind with this layout's id. The forms without a component fill in DataBindingUtil's default one.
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
 * Data binding base of list_item_small_key_value; the binding made is the one of the inflated variant.
 */
public abstract class ListItemSmallKeyValueBinding extends ViewDataBinding {
  /**
   * Set once from the subclass's bindings array; because it is final, it never changes after
   * construction.
   */
  @NonNull
  public final android.widget.TextView tvKey;

  @NonNull
  public final android.widget.TextView tvValue;

  protected ListItemSmallKeyValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvKey,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSmallKeyValueBinding>inflateInternal(inflater, R.layout.list_item_small_key_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSmallKeyValueBinding>inflateInternal(inflater, R.layout.list_item_small_key_value, null, false, component);
  }

  public static ListItemSmallKeyValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSmallKeyValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ListItemSmallKeyValueBinding)bind(component, view, R.layout.list_item_small_key_value);
  }
}
