/*
 * Extends the shared fragment type set with four app-specific types and maps a name back to them.
 */
package com.pelberio.mobileballistics.ui.base.fragments;

import com.pelberio.shared.ui.base.fragments.BaseFragmentType;

public class FragmentType extends BaseFragmentType {

  public static final FragmentType RIFLE_SCOPE = new FragmentType("RIFLE_SCOPE");
  public static final FragmentType RETICLE = new FragmentType("RETICLE");
  public static final FragmentType BALLISTIC_TABLE = new FragmentType("BALLISTIC_TABLE");
  public static final FragmentType BALLISTIC_TURRET = new FragmentType("BALLISTIC_TURRET");

  protected FragmentType(String name) {
    super(name);
  }

  /**
   * The shared parse runs first; if its result compares equal to one of the four constants, that
   * constant is returned, so callers get this class's instance, otherwise the shared result is
   * returned unchanged.
   */
  public static BaseFragmentType fromString(String fragmentType) {
    BaseFragmentType type = BaseFragmentType.fromString(fragmentType);

    if (RIFLE_SCOPE.compareTo(type) == 0) {
      return RIFLE_SCOPE;
    }
    if (RETICLE.compareTo(type) == 0) {
      return RETICLE;
    }
    if (BALLISTIC_TABLE.compareTo(type) == 0) {
      return BALLISTIC_TABLE;
    }
    if (BALLISTIC_TURRET.compareTo(type) == 0) {
      return BALLISTIC_TURRET;
    }
    return type;
  }
}
