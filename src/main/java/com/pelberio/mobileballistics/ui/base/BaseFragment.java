/*
 * Base fragment for view-model screens: it fetches the ApplicationController when attached, offers
 * a helper that swaps child fragments, and asks for its view model to be retained.
 */
package com.pelberio.mobileballistics.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import com.pelberio.mobileballistics.ApplicationController;

public abstract class BaseFragment<T extends ViewModel> extends ViewModelFragment<T> {

  /**
   * Null until onAttach has run, so it must not be used from the constructor.
   */
  public ApplicationController applicationController;

  public BaseFragment() {
    // Empty constructor is required for Fragment subclasses
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    applicationController = ApplicationController.getInstance(getContext());
  }

  protected void replaceFragment(int containerId, Fragment fragment) {
    getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
  }

  @Override protected boolean shouldRetainViewModel() {
    return true;
  }
}
