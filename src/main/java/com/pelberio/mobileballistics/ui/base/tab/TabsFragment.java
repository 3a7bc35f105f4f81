/*
 * Shows a row of result tabs, reports the tab the user picks to the hosting activity, and lets a
 * caller show, hide or relabel single tabs. onCreateView inflates the layout, fills the
 * view-id-to-TabType map and restores the active index from saved state before it wires up the tab
 * group. The tab group then calls onStateChanged, which stores an index and passes the TabType to
 * the activity captured in onAttach. The TabsView methods and setActiveTab all use the binding, so
 * they only work after onCreateView has run.
 */
package com.pelberio.mobileballistics.ui.base.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentBaseTabsBinding;
import com.pelberio.mobileballistics.ui.base.custom.CustomChangeableStateViewGroup;

import java.util.HashMap;

public class TabsFragment extends Fragment implements CustomChangeableStateViewGroup.OnStateChangedListener, TabsView {

    private FragmentBaseTabsBinding binding;

    private static final String BUNDLE_KEY_ACTIVE = "BUNDLE_KEY_ACTIVE";

    /**
     * Filled in onCreateView. A view id that is not in the map gives null, and switching on a null
     * enum in onStateChanged throws NullPointerException.
     */
    private HashMap<Integer, TabType> mappedTabs = new HashMap<>();

    private OnTabStateChangedListener listener;

    /**
     * Index handed to setActivatedView. onStateChanged stores 0 for RETICLE, 2 for TABLE and 4 for
     * BALLISTIC_TURRET, and onSaveInstanceState keeps it across recreation.
     */
    private int activeTab = 0;

    public static TabsFragment newInstance() {
        return new TabsFragment();
    }

    public TabsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_tabs, container, false);

        mappedTabs.put(R.id.ivTabAbsehen, TabType.RETICLE);
        mappedTabs.put(R.id.ivTabBT, TabType.BALLISTIC_TURRET);
        mappedTabs.put(R.id.ivTabTable, TabType.TABLE);

        // The index is restored before setActivatedView, so a recreated fragment reopens on the
        // tab that was active before, not on index 0.
        if(savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_ACTIVE)) {
            activeTab = savedInstanceState.getInt(BUNDLE_KEY_ACTIVE);
        }

        binding.llTabViewGroup.setStateChangedListener(this);
        binding.llTabViewGroup.setActivatedView(activeTab);

        return binding.getRoot();
    }

    /**
     * The binding is assigned only in onCreateView, so calling this earlier dereferences null.
     */
    public void setActiveTab(int activePosition) {
        activeTab = activePosition;
        binding.llTabViewGroup.setActivatedView(activeTab);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_KEY_ACTIVE, activeTab);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching fails at once. This
        // keeps listener non-null from attach until detach.
        if (context instanceof OnTabStateChangedListener) {
            listener = (OnTabStateChangedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment no longer points at an activity it has left. A
        // tab event after this point would hit a null listener.
        listener = null;
    }

    @Override
    public void onStateChanged(int selectedViewId) {

        TabType type = mappedTabs.get(selectedViewId);

        // Turns the tapped tab into the index that is saved. For example, tapping ivTabTable gives
        // TABLE, which stores 2.
        switch (type) {
            case RETICLE:
                activeTab = 0;
                break;
            case BALLISTIC_TURRET:
                activeTab = 4;
                break;
            case TABLE:
                activeTab = 2;
                break;
            default:
                activeTab = 0;
        }

        // The TabType is forwarded, not the index, so the activity never sees the numeric index
        // values.
        listener.onTabStateChanged(type);
    }

    @Override
    public void hideBallisticTurretTab() {
        // The tab and its divider are hidden together so that no divider is left standing next to
        // a missing tab. showBallisticTurretTab reverses both.
        if (binding.ivTabBT != null) {
            binding.ivTabBT.setVisibility(View.GONE);
        }
        if (binding.dividerBetweenTableAndBT != null) {
            binding.dividerBetweenTableAndBT.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBallisticTurretTab() {
        if (binding.ivTabBT != null) {
            binding.ivTabBT.setVisibility(View.VISIBLE);
        }
        if (binding.dividerBetweenTableAndBT != null) {
            binding.dividerBetweenTableAndBT.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBallisticTurretTab(String text) {
        if (binding.ivTabBT != null) {
            binding.ivTabBT.setText(text);
        }
    }

    @Override
    public void hideReticleResultTab() {
        if (binding.ivTabAbsehen != null) {
            binding.ivTabAbsehen.setVisibility(View.GONE);
        }
        if (binding.dividerBetweenReticleAndTable != null) {
            binding.dividerBetweenReticleAndTable.setVisibility(View.GONE);
        }

    }

    @Override
    public void showReticleResultTab() {
        if (binding.ivTabAbsehen != null) {
            binding.ivTabAbsehen.setVisibility(View.VISIBLE);
        }
        if (binding.dividerBetweenReticleAndTable != null) {
            binding.dividerBetweenReticleAndTable.setVisibility(View.VISIBLE);
        }
    }

    public interface OnTabStateChangedListener {
        void onTabStateChanged(TabType type);
    }
}
