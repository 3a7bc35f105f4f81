/*
 * Resolves the fragment for a fragment type. A fragment already held by the FragmentManager is
 * preferred, then the shared BaseFragmentProvider, then this app's own map. The map is filled
 * once, when the class is initialised, so lookups from it return the same instance each time.
 */
package com.pelberio.mobileballistics.ui.base.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelberio.mobileballistics.ui.result.ballisticturret.wrapper.BallisticTurretWrapperFragment;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleWrapperFragment;
import com.pelberio.mobileballistics.ui.result.table.BallisticTableWrapperFragment;
import com.pelberio.shared.ui.base.fragments.BaseFragmentProvider;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;

import java.util.HashMap;

public class FragmentProvider {

  protected static HashMap<FragmentType, Fragment> fragmentHashMap = new HashMap<>();

  static {
    fragmentHashMap.put(FragmentType.RETICLE, ReticleWrapperFragment.newInstance());
    fragmentHashMap.put(FragmentType.BALLISTIC_TABLE, BallisticTableWrapperFragment.newInstance());
    fragmentHashMap.put(FragmentType.BALLISTIC_TURRET,
        BallisticTurretWrapperFragment.newInstance());
  }

  public static Fragment getDetailFragment(FragmentManager fragmentManager,
      BaseFragmentType fragmentType) {
    // The tag is String.valueOf(fragmentType), so a fragment is only found here if it was added
    // under that same string.
    Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(fragmentType));
    // if no fragment was retained, create a new one
    if (fragment == null) {
      fragment = BaseFragmentProvider.getDetailFragment(fragmentManager, fragmentType);
      if (fragment == null) {
        fragment = fragmentHashMap.get(fragmentType);
      }
    }
    return fragment;
  }
}
