/*
 * Maps layout resource ids and view tags to data-binding classes for this module's layouts.
 * getDataBinder turns an R.layout id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP
 * and switches on that id. It then compares the root view's tag with the exact tag strings for
 * that layout to pick the plain or screen-size variant binding class. getLayoutId goes the other
 * way, from a tag string through InnerLayoutIdLookup to the R.layout id, and convertBrIdToString
 * resolves binding variable ids through InnerBrLookup. All tables are static and filled once in
 * static initialisers, so instances share them and hold no state of their own.
 */
package com.pelberio.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.databinding.FragmentConfigAmmunitionBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionDatabaseBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionDatabaseBindingSw720dpImpl;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionHandloadBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigDetailScreenBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigExpertModeBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigExternalConditionsBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigNavigationBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigRiflescopeBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigScreenBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigScreenBindingSw720dpImpl;
import com.pelberio.shared.databinding.FragmentContentPagesBindingImpl;
import com.pelberio.shared.databinding.FragmentWebContentAnalyticsOptOutBindingImpl;
import com.pelberio.shared.databinding.FragmentWelcomeSettingsBindingImpl;
import com.pelberio.shared.databinding.GridItemSpinnerBindingImpl;
import com.pelberio.shared.databinding.GridItemSpinnerBindingSw720dpLandImpl;
import com.pelberio.shared.databinding.LayoutHomeHeaderBindingImpl;
import com.pelberio.shared.databinding.ListItemSmallKeyValueBindingImpl;
import com.pelberio.shared.databinding.ListItemTitleArrowBindingImpl;
import com.pelberio.shared.databinding.ListItemTwoValuesArrowWarningBindingImpl;
import com.pelberio.shared.databinding.ToolbarBindingImpl;
import com.pelberio.shared.databinding.ViewButtonToggleBindingImpl;
import com.pelberio.shared.databinding.ViewDialogErrorBindingImpl;
import com.pelberio.shared.databinding.ViewProgressDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods: both getDataBinder overloads, getLayoutId,
 * convertBrIdToString and collectDependencies. Every lookup goes through the static tables
 * declared below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids that the switch in getDataBinder dispatches on. Only their being positive and
   * distinct matters. Gaps such as 12 to 14 or 25 to 32 change nothing, because these private
   * values serve only as switch labels and as values in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_FRAGMENTCONFIGAMMUNITION = 4;

  private static final int LAYOUT_FRAGMENTCONFIGAMMUNITIONDATABASE = 5;

  private static final int LAYOUT_FRAGMENTCONFIGAMMUNITIONHANDLOAD = 6;

  private static final int LAYOUT_FRAGMENTCONFIGDETAILSCREEN = 7;

  private static final int LAYOUT_FRAGMENTCONFIGEXPERTMODE = 8;

  private static final int LAYOUT_FRAGMENTCONFIGEXTERNALCONDITIONS = 9;

  private static final int LAYOUT_FRAGMENTCONFIGNAVIGATION = 10;

  private static final int LAYOUT_FRAGMENTCONFIGRIFLESCOPE = 11;

  private static final int LAYOUT_FRAGMENTCONFIGSCREEN = 12;

  private static final int LAYOUT_FRAGMENTCONTENTPAGES = 14;

  private static final int LAYOUT_FRAGMENTWEBCONTENTANALYTICSOPTOUT = 20;

  private static final int LAYOUT_FRAGMENTWELCOMESETTINGS = 22;

  private static final int LAYOUT_GRIDITEMSPINNER = 24;

  private static final int LAYOUT_LAYOUTHOMEHEADER = 25;

  private static final int LAYOUT_LISTITEMSMALLKEYVALUE = 32;

  private static final int LAYOUT_LISTITEMTITLEARROW = 33;

  private static final int LAYOUT_LISTITEMTWOVALUESARROWWARNING = 34;

  private static final int LAYOUT_TOOLBAR = 35;

  private static final int LAYOUT_VIEWBUTTONTOGGLE = 36;

  private static final int LAYOUT_VIEWDIALOGERROR = 37;

  private static final int LAYOUT_VIEWPROGRESSDIALOG = 38;

  /**
   * Capacity 21 is one slot per layout constant below, so the array fills without growing. Adding
   * a layout means adding a constant, a put here, a switch case and every tag variant in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are R.layout ids and values are the internal ids above. A layout id missing from this
    // table gets 0 from the lookup, so both getDataBinder overloads return null for it without
    // reading any tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_ammunition, LAYOUT_FRAGMENTCONFIGAMMUNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_ammunition_database, LAYOUT_FRAGMENTCONFIGAMMUNITIONDATABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_ammunition_handload, LAYOUT_FRAGMENTCONFIGAMMUNITIONHANDLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_detail_screen, LAYOUT_FRAGMENTCONFIGDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_expert_mode, LAYOUT_FRAGMENTCONFIGEXPERTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_external_conditions, LAYOUT_FRAGMENTCONFIGEXTERNALCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_navigation, LAYOUT_FRAGMENTCONFIGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_riflescope, LAYOUT_FRAGMENTCONFIGRIFLESCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_screen, LAYOUT_FRAGMENTCONFIGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_pages, LAYOUT_FRAGMENTCONTENTPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_content_analytics_opt_out, LAYOUT_FRAGMENTWEBCONTENTANALYTICSOPTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_settings, LAYOUT_FRAGMENTWELCOMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_spinner, LAYOUT_GRIDITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_header, LAYOUT_LAYOUTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_small_key_value, LAYOUT_LISTITEMSMALLKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_title_arrow, LAYOUT_LISTITEMTITLEARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_two_values_arrow_warning, LAYOUT_LISTITEMTWOVALUESARROWWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_toggle, LAYOUT_VIEWBUTTONTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_error, LAYOUT_VIEWDIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_dialog, LAYOUT_VIEWPROGRESSDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why no internal id
    // is 0. A result of 0 means this mapper does not know the layout, and the method falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case in the switch below, and every
    // case either returns a binding or throws. The final return null is therefore reached only for
    // layouts this table does not hold.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's. A view of an
      // unknown layout with no tag yields null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, which is distinct from the
        // IllegalArgumentException thrown by each case for a tag that is present but does not
        // match.
        throw new RuntimeException("view must have a tag");
      }
      // Tags are compared with equals against exact strings, so a tag must carry its resource
      // folder prefix and the _0 suffix. For example, tag layout/toolbar_0 passed with the
      // fragment_config_ammunition layout id reaches case 4, fails its only test and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCONFIGAMMUNITION: {
          if ("layout/fragment_config_ammunition_0".equals(tag)) {
            return new FragmentConfigAmmunitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_ammunition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGAMMUNITIONDATABASE: {
          // This layout accepts two tags, one per resource folder, and each builds its own binding
          // class. The order of the two tests does not matter because the strings are distinct.
          if ("layout-sw720dp/fragment_config_ammunition_database_0".equals(tag)) {
            return new FragmentConfigAmmunitionDatabaseBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_config_ammunition_database_0".equals(tag)) {
            return new FragmentConfigAmmunitionDatabaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_ammunition_database is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGAMMUNITIONHANDLOAD: {
          if ("layout/fragment_config_ammunition_handload_0".equals(tag)) {
            return new FragmentConfigAmmunitionHandloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_ammunition_handload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGDETAILSCREEN: {
          if ("layout/fragment_config_detail_screen_0".equals(tag)) {
            return new FragmentConfigDetailScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_detail_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGEXPERTMODE: {
          if ("layout/fragment_config_expert_mode_0".equals(tag)) {
            return new FragmentConfigExpertModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_expert_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGEXTERNALCONDITIONS: {
          if ("layout/fragment_config_external_conditions_0".equals(tag)) {
            return new FragmentConfigExternalConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_external_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGNAVIGATION: {
          if ("layout/fragment_config_navigation_0".equals(tag)) {
            return new FragmentConfigNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGRIFLESCOPE: {
          if ("layout/fragment_config_riflescope_0".equals(tag)) {
            return new FragmentConfigRiflescopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_riflescope is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGSCREEN: {
          if ("layout/fragment_config_screen_0".equals(tag)) {
            return new FragmentConfigScreenBindingImpl(component, view);
          }
          // Example: R.layout.fragment_config_screen maps to internal id 12, which is this case.
          // The tag layout-sw720dp/fragment_config_screen_0 fails the first test and builds
          // FragmentConfigScreenBindingSw720dpImpl here.
          if ("layout-sw720dp/fragment_config_screen_0".equals(tag)) {
            return new FragmentConfigScreenBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTPAGES: {
          if ("layout/fragment_content_pages_0".equals(tag)) {
            return new FragmentContentPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCONTENTANALYTICSOPTOUT: {
          if ("layout/fragment_web_content_analytics_opt_out_0".equals(tag)) {
            return new FragmentWebContentAnalyticsOptOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_content_analytics_opt_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMESETTINGS: {
          if ("layout/fragment_welcome_settings_0".equals(tag)) {
            return new FragmentWelcomeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMSPINNER: {
          if ("layout/grid_item_spinner_0".equals(tag)) {
            return new GridItemSpinnerBindingImpl(component, view);
          }
          // The second variant of this layout comes from the sw720dp-land folder only. A tag
          // prefixed layout-sw720dp without -land matches neither test and throws.
          if ("layout-sw720dp-land/grid_item_spinner_0".equals(tag)) {
            return new GridItemSpinnerBindingSw720dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEHEADER: {
          if ("layout/layout_home_header_0".equals(tag)) {
            return new LayoutHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSMALLKEYVALUE: {
          if ("layout/list_item_small_key_value_0".equals(tag)) {
            return new ListItemSmallKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_small_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTITLEARROW: {
          if ("layout/list_item_title_arrow_0".equals(tag)) {
            return new ListItemTitleArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_title_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTWOVALUESARROWWARNING: {
          if ("layout/list_item_two_values_arrow_warning_0".equals(tag)) {
            return new ListItemTwoValuesArrowWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_two_values_arrow_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONTOGGLE: {
          if ("layout/view_button_toggle_0".equals(tag)) {
            return new ViewButtonToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGERROR: {
          if ("layout/view_dialog_error_0".equals(tag)) {
            return new ViewDialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRESSDIALOG: {
          if ("layout/view_progress_dialog_0".equals(tag)) {
            return new ViewProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before any lookup, so views[0] is always present when it
    // is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload reads the first view's tag for a known layout and throws if it is missing, but
    // it builds no binding. It returns null in every case that does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result as a tag the map does not
    // hold. Callers get 0 as the single not-found value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing entry from being unboxed. Example:
    // layout-sw720dp/fragment_config_screen_0 and layout/fragment_config_screen_0 both return
    // R.layout.fragment_config_screen.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 10 yields null rather
    // than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below. A new list and new mapper instances are created on
    // every call, in the order the adds appear.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.gsm.location.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. Id 0 is _all, and ids 1 to 10 follow the remaining
   * names in alphabetical order. Capacity 11 equals the number of puts, so the array fills without
   * growing.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // An id added here must not reuse an existing key, because put replaces the earlier name for
      // that id.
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
   * Holds the reverse of the tag tests in getDataBinder. Each of the 24 tag strings accepted by
   * the switch appears here as a key, and its value is the R.layout id whose case accepts that
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 is the 21 layouts plus 3 extra tags for screen-size variants. Those variants are
     * config_ammunition_database, config_screen and grid_item_spinner. Several tags can map to the
     * same R.layout id, but each tag maps to only one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys include the resource folder, so the same file name under layout and layout-sw720dp
      // gives two distinct keys that share one value. Adding a tag here without a matching test in
      // the switch would make getLayoutId accept a tag that getDataBinder rejects.
      sKeys.put("layout/fragment_config_ammunition_0", R.layout.fragment_config_ammunition);
      sKeys.put("layout-sw720dp/fragment_config_ammunition_database_0", R.layout.fragment_config_ammunition_database);
      sKeys.put("layout/fragment_config_ammunition_database_0", R.layout.fragment_config_ammunition_database);
      sKeys.put("layout/fragment_config_ammunition_handload_0", R.layout.fragment_config_ammunition_handload);
      sKeys.put("layout/fragment_config_detail_screen_0", R.layout.fragment_config_detail_screen);
      sKeys.put("layout/fragment_config_expert_mode_0", R.layout.fragment_config_expert_mode);
      sKeys.put("layout/fragment_config_external_conditions_0", R.layout.fragment_config_external_conditions);
      sKeys.put("layout/fragment_config_navigation_0", R.layout.fragment_config_navigation);
      sKeys.put("layout/fragment_config_riflescope_0", R.layout.fragment_config_riflescope);
      sKeys.put("layout/fragment_config_screen_0", R.layout.fragment_config_screen);
      sKeys.put("layout-sw720dp/fragment_config_screen_0", R.layout.fragment_config_screen);
      sKeys.put("layout/fragment_content_pages_0", R.layout.fragment_content_pages);
      sKeys.put("layout/fragment_web_content_analytics_opt_out_0", R.layout.fragment_web_content_analytics_opt_out);
      sKeys.put("layout/fragment_welcome_settings_0", R.layout.fragment_welcome_settings);
      sKeys.put("layout/grid_item_spinner_0", R.layout.grid_item_spinner);
      // This is the only landscape-qualified key. Like the other two variant keys, it points at
      // the same R.layout id as its plain counterpart, so getLayoutId cannot tell the variants
      // apart; only the tag test in getDataBinder does.
      sKeys.put("layout-sw720dp-land/grid_item_spinner_0", R.layout.grid_item_spinner);
      sKeys.put("layout/layout_home_header_0", R.layout.layout_home_header);
      sKeys.put("layout/list_item_small_key_value_0", R.layout.list_item_small_key_value);
      sKeys.put("layout/list_item_title_arrow_0", R.layout.list_item_title_arrow);
      sKeys.put("layout/list_item_two_values_arrow_warning_0", R.layout.list_item_two_values_arrow_warning);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_button_toggle_0", R.layout.view_button_toggle);
      sKeys.put("layout/view_dialog_error_0", R.layout.view_dialog_error);
      sKeys.put("layout/view_progress_dialog_0", R.layout.view_progress_dialog);
    }
  }
}
