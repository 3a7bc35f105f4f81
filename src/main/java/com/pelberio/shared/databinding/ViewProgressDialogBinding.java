/*
 * Typed binding for view_progress_dialog, carrying one bindable variable: the
 * ProgressViewModelComponent. setViewModel is left to the subclass, which stores the model and
 * schedules a rebind. getViewModel returns whatever was last stored. The inflate and bind
 * overloads resolve the default component and then create the binding for
 * R.layout.view_progress_dialog, either inflated fresh or wrapped around an existing view.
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
 * Data binding base of view_progress_dialog; the binding made is the one of the inflated variant.
 */
public abstract class ViewProgressDialogBinding extends ViewDataBinding {
  @Bindable
  protected com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent mViewModel;

  /**
   * The subclass passes 2 here, one observer slot each for the view model's progressText and
   * errorMessage.
   */
  protected ViewProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. A null model shows
   * the progress views with empty text.
   */
  public abstract void setViewModel(@Nullable com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent viewModel);

  @Nullable
  public com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent getViewModel() {
    // This is null until setViewModel or setVariable has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the created binding as its binding component.
    return ViewDataBinding.<ViewProgressDialogBinding>inflateInternal(inflater, R.layout.view_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ViewProgressDialogBinding>inflateInternal(inflater, R.layout.view_progress_dialog, null, false, component);
  }

  public static ViewProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_progress_dialog layout.
    return (ViewProgressDialogBinding)bind(component, view, R.layout.view_progress_dialog);
  }
}
