/*
 * Data binding lookup for this module, one of the mappers a merged mapper consults; its null, 0
 * and empty answers leave each query to the other mappers.
 */
package at.solvonex.mobile.csslib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This library has no binding layouts and no variables, so every lookup comes back empty.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is never a valid resource id, so it marks a tag that names no layout here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This module adds no further mappers to merge.
    return new ArrayList<DataBinderMapper>(0);
  }
}
