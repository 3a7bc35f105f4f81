/*
 * Returns the configuration fragment for a BaseFragmentType. It prefers a fragment the given
 * FragmentManager already holds, tagged with the type's string. Otherwise it falls back to one
 * instance per type, created once when the class loads and shared by every caller.
 */
package com.pelberio.shared.ui.base.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.ui.configuration.ammunition.ConfigAmmunitionFragment;
import com.pelberio.shared.ui.configuration.externalconditions.ConfigConditionsFragment;
import com.pelberio.shared.ui.configuration.riflescope.ConfigRifleScopeFragment;
import com.pelberio.shared.ui.configuration.scopeheight.ConfigScopeHeightFragment;
import com.pelberio.shared.ui.configuration.zerorange.ConfigZeroRangeFragment;

import java.util.HashMap;

@Deprecated
@kotlin.Deprecated(message = "Use configuration component from ui module")
public class BaseFragmentProvider {

    /**
     * BaseFragmentType does not override equals or hashCode, so lookups here match only the
     * constant instances. Those include the constants that fromString returns for the five known
     * names.
     */
    protected static HashMap<BaseFragmentType, Fragment> fragmentHashMap = new HashMap<>();

    static {
        fragmentHashMap.put(BaseFragmentType.RIFLE_SCOPE, new ConfigRifleScopeFragment(Optional.empty()));
        fragmentHashMap.put(BaseFragmentType.SCOPE_HEIGHT, new ConfigScopeHeightFragment());
        fragmentHashMap.put(BaseFragmentType.AMMUNITION, new ConfigAmmunitionFragment());
        fragmentHashMap.put(BaseFragmentType.CONDITIONS, new ConfigConditionsFragment());
        fragmentHashMap.put(BaseFragmentType.ZERO_RANGE, new ConfigZeroRangeFragment());
    }

    /**
     * A fragment already in the manager under the tag's value wins. Otherwise the shared
     * instance is returned, or null for a type with no entry.
     */
    public static Fragment getDetailFragment(FragmentManager fragmentManager, final BaseFragmentType tag) {
        final Fragment fragment = fragmentManager.findFragmentByTag(tag.getValue());

        if (fragment != null) {
            return fragment;
        }

        // A type built by fromString from any other name finds no entry here and yields null.
        return fragmentHashMap.get(tag);
    }

}
