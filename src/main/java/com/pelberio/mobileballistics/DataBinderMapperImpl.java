/*
 * Maps layout resource ids and view tags to the binding classes of this module's layouts, as a
 * DataBinderMapper that the data binding library asks for bindings. A static table turns each
 * layout resource id into a private key from 1 to 12. getDataBinder switches on that key, then
 * picks the screen-size variant class by comparing the root view's tag with the tag strings known
 * for that layout. getLayoutId goes the other way, from a tag string to a layout resource id, and
 * convertBrIdToString turns a binding variable id into its name. All tables are filled in static
 * initializers and are only read afterwards, and collectDependencies returns five more mappers
 * from other packages.
 */
package com.pelberio.mobileballistics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberio.mobileballistics.databinding.ButtonMoaToggleBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentBallisticTurretExplanationBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentBallisticTurretExplanationBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentBallisticTurretExplanationBindingSw720dpLandImpl;
import com.pelberio.mobileballistics.databinding.FragmentBaseTabsBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentBaseTabsBindingSw720dpLandImpl;
import com.pelberio.mobileballistics.databinding.FragmentHomeConfigurationBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentHomeConfigurationBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentMainWrapperBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentMainWrapperBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableGridBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableGridBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableGridBindingSw720dpLandImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableWrapperBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableWrapperBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableWrapperBindingSw720dpLandImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTurretClicksBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTurretClicksBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTurretFlexibleClicksBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTurretFlexibleClicksBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultReticleBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultReticleTabGridBindingImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultReticleTabGridBindingSw720dpImpl;
import com.pelberio.mobileballistics.databinding.FragmentResultReticleTabGridBindingSw720dpLandImpl;
import com.pelberio.mobileballistics.databinding.FragmentZeroRangeInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this mapper does not know; any new key must be positive and must not
   * repeat an existing one.
   */
  private static final int LAYOUT_BUTTONMOATOGGLE = 1;

  private static final int LAYOUT_FRAGMENTBALLISTICTURRETEXPLANATION = 2;

  private static final int LAYOUT_FRAGMENTBASETABS = 3;

  private static final int LAYOUT_FRAGMENTHOMECONFIGURATION = 4;

  private static final int LAYOUT_FRAGMENTMAINWRAPPER = 5;

  private static final int LAYOUT_FRAGMENTRESULTBALLISTICTABLEGRID = 6;

  private static final int LAYOUT_FRAGMENTRESULTBALLISTICTABLEWRAPPER = 7;

  private static final int LAYOUT_FRAGMENTRESULTBALLISTICTURRETCLICKS = 8;

  private static final int LAYOUT_FRAGMENTRESULTBALLISTICTURRETFLEXIBLECLICKS = 9;

  private static final int LAYOUT_FRAGMENTRESULTRETICLE = 10;

  private static final int LAYOUT_FRAGMENTRESULTRETICLETABGRID = 11;

  private static final int LAYOUT_FRAGMENTZERORANGEINFO = 12;

  /**
   * The capacity of 12 matches the twelve puts below; it is only a size hint, so adding more
   * layouts still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each R.layout id appears once here even when the layout has several screen-size variants,
    // because the variant is chosen later from the view's tag and not from this id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_moa_toggle, LAYOUT_BUTTONMOATOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ballistic_turret_explanation, LAYOUT_FRAGMENTBALLISTICTURRETEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_tabs, LAYOUT_FRAGMENTBASETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_configuration, LAYOUT_FRAGMENTHOMECONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_wrapper, LAYOUT_FRAGMENTMAINWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_ballistic_table_grid, LAYOUT_FRAGMENTRESULTBALLISTICTABLEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_ballistic_table_wrapper, LAYOUT_FRAGMENTRESULTBALLISTICTABLEWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_ballistic_turret_clicks, LAYOUT_FRAGMENTRESULTBALLISTICTURRETCLICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_ballistic_turret_flexible_clicks, LAYOUT_FRAGMENTRESULTBALLISTICTURRETFLEXIBLECLICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_reticle, LAYOUT_FRAGMENTRESULTRETICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_reticle_tab_grid, LAYOUT_FRAGMENTRESULTRETICLETABGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zero_range_info, LAYOUT_FRAGMENTZERORANGEINFO);
  }

  /**
   * Builds the binding for a single root view: the layout id selects the case, the view's tag
   * selects the variant class, and the component is handed unchanged to that class's constructor.
   * For example, fragment_base_tabs maps to key 3, and a tag of
   * "layout-sw720dp-land/fragment_base_tabs_0" returns FragmentBaseTabsBindingSw720dpLandImpl,
   * while "layout/fragment_base_tabs_0" returns FragmentBaseTabsBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the lookup yields 0 here, which skips the tag check and
    // the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a known layout whose root view has no tag fails
      // with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case uses exact String.equals, so a tag that is not a String, or that differs in any
      // character, reaches that case's IllegalArgumentException, whose message includes the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_BUTTONMOATOGGLE: {
          if ("layout/button_moa_toggle_0".equals(tag)) {
            return new ButtonMoaToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_moa_toggle is invalid. Received: " + tag);
        }
        // This layout has three variants: sw720dp, sw720dp-land and the default folder. The checks
        // are independent exact matches, so their order does not change which class is returned.
        case  LAYOUT_FRAGMENTBALLISTICTURRETEXPLANATION: {
          if ("layout-sw720dp/fragment_ballistic_turret_explanation_0".equals(tag)) {
            return new FragmentBallisticTurretExplanationBindingSw720dpImpl(component, view);
          }
          if ("layout-sw720dp-land/fragment_ballistic_turret_explanation_0".equals(tag)) {
            return new FragmentBallisticTurretExplanationBindingSw720dpLandImpl(component, view);
          }
          if ("layout/fragment_ballistic_turret_explanation_0".equals(tag)) {
            return new FragmentBallisticTurretExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ballistic_turret_explanation is invalid. Received: " + tag);
        }
        // This layout has no plain sw720dp variant, so a "layout-sw720dp/fragment_base_tabs_0" tag
        // throws here instead of falling back to the default class.
        case  LAYOUT_FRAGMENTBASETABS: {
          if ("layout/fragment_base_tabs_0".equals(tag)) {
            return new FragmentBaseTabsBindingImpl(component, view);
          }
          if ("layout-sw720dp-land/fragment_base_tabs_0".equals(tag)) {
            return new FragmentBaseTabsBindingSw720dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONFIGURATION: {
          if ("layout-sw720dp/fragment_home_configuration_0".equals(tag)) {
            return new FragmentHomeConfigurationBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_home_configuration_0".equals(tag)) {
            return new FragmentHomeConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWRAPPER: {
          if ("layout-sw720dp/fragment_main_wrapper_0".equals(tag)) {
            return new FragmentMainWrapperBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_main_wrapper_0".equals(tag)) {
            return new FragmentMainWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_wrapper is invalid. Received: " + tag);
        }
        // Three variants again; a new variant needs both a branch here and a matching key in
        // InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTRESULTBALLISTICTABLEGRID: {
          if ("layout-sw720dp-land/fragment_result_ballistic_table_grid_0".equals(tag)) {
            return new FragmentResultBallisticTableGridBindingSw720dpLandImpl(component, view);
          }
          if ("layout-sw720dp/fragment_result_ballistic_table_grid_0".equals(tag)) {
            return new FragmentResultBallisticTableGridBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_result_ballistic_table_grid_0".equals(tag)) {
            return new FragmentResultBallisticTableGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_ballistic_table_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTBALLISTICTABLEWRAPPER: {
          if ("layout/fragment_result_ballistic_table_wrapper_0".equals(tag)) {
            return new FragmentResultBallisticTableWrapperBindingImpl(component, view);
          }
          if ("layout-sw720dp-land/fragment_result_ballistic_table_wrapper_0".equals(tag)) {
            return new FragmentResultBallisticTableWrapperBindingSw720dpLandImpl(component, view);
          }
          if ("layout-sw720dp/fragment_result_ballistic_table_wrapper_0".equals(tag)) {
            return new FragmentResultBallisticTableWrapperBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_ballistic_table_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTBALLISTICTURRETCLICKS: {
          if ("layout-sw720dp/fragment_result_ballistic_turret_clicks_0".equals(tag)) {
            return new FragmentResultBallisticTurretClicksBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_result_ballistic_turret_clicks_0".equals(tag)) {
            return new FragmentResultBallisticTurretClicksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_ballistic_turret_clicks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTBALLISTICTURRETFLEXIBLECLICKS: {
          if ("layout-sw720dp/fragment_result_ballistic_turret_flexible_clicks_0".equals(tag)) {
            return new FragmentResultBallisticTurretFlexibleClicksBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_result_ballistic_turret_flexible_clicks_0".equals(tag)) {
            return new FragmentResultBallisticTurretFlexibleClicksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_ballistic_turret_flexible_clicks is invalid. Received: " + tag);
        }
        // Single-variant layouts accept only the default-folder tag, and any other tag throws.
        case  LAYOUT_FRAGMENTRESULTRETICLE: {
          if ("layout/fragment_result_reticle_0".equals(tag)) {
            return new FragmentResultReticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_reticle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTRETICLETABGRID: {
          if ("layout/fragment_result_reticle_tab_grid_0".equals(tag)) {
            return new FragmentResultReticleTabGridBindingImpl(component, view);
          }
          if ("layout-sw720dp-land/fragment_result_reticle_tab_grid_0".equals(tag)) {
            return new FragmentResultReticleTabGridBindingSw720dpLandImpl(component, view);
          }
          if ("layout-sw720dp/fragment_result_reticle_tab_grid_0".equals(tag)) {
            return new FragmentResultReticleTabGridBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_reticle_tab_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZERORANGEINFO: {
          if ("layout/fragment_zero_range_info_0".equals(tag)) {
            return new FragmentZeroRangeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_range_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP; for each key from
    // 1 to 12 the switch has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Array form of the lookup. It returns null for a null or empty array, and otherwise reads the
   * tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout whose first view has no tag it throws; in every other case, including a
    // tagged first view of a known layout, control reaches the null return, because no branch here
    // builds a binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id, where each screen-size variant's tag
   * gives the same id. For example, "layout-sw720dp/fragment_main_wrapper_0" and
   * "layout/fragment_main_wrapper_0" both return R.layout.fragment_main_wrapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so a caller cannot tell them apart from the
    // result alone.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because a missing key gives a null Integer, and unboxing it to int
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 10 gives "viewModel" and 0 gives "_all". Any id
   * outside 0 to 10 returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding five new mapper instances, and the initial capacity of 5
    // matches the five adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.gsm.location.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.mvvm.DataBinderMapperImpl());
    result.add(new com.pelberio.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by id. The ids run from 0 to 10 with no gaps, and after "_all"
   * the names are in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * As a nested class, this runs its static block on first use of sKeys, which means on the
     * first convertBrIdToString call and not when the outer class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "firstButtonClick");
      sKeys.put(2, "firstButtonText");
      sKeys.put(3, "image");
      sKeys.put(4, "isFirstButtonChecked");
      sKeys.put(5, "item");
      sKeys.put(6, "model");
      sKeys.put(7, "secondButtonClick");
      sKeys.put(8, "secondButtonText");
      sKeys.put(9, "viewItem");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Holds the 25 tag strings, one for each layout variant, each mapped to the shared R.layout id
   * of its layout. It is loaded on the first getLayoutId call, apart from the outer class's table.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must match, character for character, a tag string tested in getDataBinder;
      // otherwise getLayoutId and getDataBinder disagree about which variants exist.
      sKeys.put("layout/button_moa_toggle_0", com.pelberio.mobileballistics.R.layout.button_moa_toggle);
      sKeys.put("layout-sw720dp/fragment_ballistic_turret_explanation_0", com.pelberio.mobileballistics.R.layout.fragment_ballistic_turret_explanation);
      sKeys.put("layout-sw720dp-land/fragment_ballistic_turret_explanation_0", com.pelberio.mobileballistics.R.layout.fragment_ballistic_turret_explanation);
      sKeys.put("layout/fragment_ballistic_turret_explanation_0", com.pelberio.mobileballistics.R.layout.fragment_ballistic_turret_explanation);
      sKeys.put("layout/fragment_base_tabs_0", com.pelberio.mobileballistics.R.layout.fragment_base_tabs);
      sKeys.put("layout-sw720dp-land/fragment_base_tabs_0", com.pelberio.mobileballistics.R.layout.fragment_base_tabs);
      sKeys.put("layout-sw720dp/fragment_home_configuration_0", com.pelberio.mobileballistics.R.layout.fragment_home_configuration);
      sKeys.put("layout/fragment_home_configuration_0", com.pelberio.mobileballistics.R.layout.fragment_home_configuration);
      sKeys.put("layout-sw720dp/fragment_main_wrapper_0", com.pelberio.mobileballistics.R.layout.fragment_main_wrapper);
      sKeys.put("layout/fragment_main_wrapper_0", com.pelberio.mobileballistics.R.layout.fragment_main_wrapper);
      sKeys.put("layout-sw720dp-land/fragment_result_ballistic_table_grid_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_table_grid);
      sKeys.put("layout-sw720dp/fragment_result_ballistic_table_grid_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_table_grid);
      sKeys.put("layout/fragment_result_ballistic_table_grid_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_table_grid);
      sKeys.put("layout/fragment_result_ballistic_table_wrapper_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_table_wrapper);
      sKeys.put("layout-sw720dp-land/fragment_result_ballistic_table_wrapper_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_table_wrapper);
      sKeys.put("layout-sw720dp/fragment_result_ballistic_table_wrapper_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_table_wrapper);
      sKeys.put("layout-sw720dp/fragment_result_ballistic_turret_clicks_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_turret_clicks);
      sKeys.put("layout/fragment_result_ballistic_turret_clicks_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_turret_clicks);
      sKeys.put("layout-sw720dp/fragment_result_ballistic_turret_flexible_clicks_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_turret_flexible_clicks);
      sKeys.put("layout/fragment_result_ballistic_turret_flexible_clicks_0", com.pelberio.mobileballistics.R.layout.fragment_result_ballistic_turret_flexible_clicks);
      sKeys.put("layout/fragment_result_reticle_0", com.pelberio.mobileballistics.R.layout.fragment_result_reticle);
      sKeys.put("layout/fragment_result_reticle_tab_grid_0", com.pelberio.mobileballistics.R.layout.fragment_result_reticle_tab_grid);
      sKeys.put("layout-sw720dp-land/fragment_result_reticle_tab_grid_0", com.pelberio.mobileballistics.R.layout.fragment_result_reticle_tab_grid);
      sKeys.put("layout-sw720dp/fragment_result_reticle_tab_grid_0", com.pelberio.mobileballistics.R.layout.fragment_result_reticle_tab_grid);
      sKeys.put("layout/fragment_zero_range_info_0", com.pelberio.mobileballistics.R.layout.fragment_zero_range_info);
    }
  }
}
