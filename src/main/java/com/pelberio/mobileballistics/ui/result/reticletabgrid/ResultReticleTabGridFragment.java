/*
 * Hosts the reticle tab grid and serves as the view for its presenter. onAttach takes the result
 * provider from the host activity, onCreate builds the presenter with it and registers it as a
 * result observer, and onViewCreated creates the two spinner adapters before signalling the host.
 * Each call to setGridItems wraps the presenter's list in a fresh GridAdapter and attaches it to
 * the grid layout. A column change detaches all views and reattaches that adapter.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentResultReticleTabGridBinding;
import com.pelberio.mobileballistics.ui.base.tab.TabsFragment;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle.ReticleListAdapter;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype.TargetTypeListAdapter;
import com.pelberio.shared.ui.base.gridlayout.CustomAdapterProcessor;
import com.pelberio.shared.ui.base.gridlayout.CustomGridAdapterProcessor;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

import java.util.ArrayList;

public class ResultReticleTabGridFragment extends TabsFragment implements ResultReticleTabGridContract.View {
    private FragmentResultReticleTabGridBinding binding;
    private ResultReticleTabGridContract.Presenter presenter;
    private ApplicationController applicationController;
    private BallisticResultProviderActivity ballisticResultProviderActivity;
    private ReticleListAdapter reticleListAdapter;
    private TargetTypeListAdapter targetTypeListAdapter;
    private GridAdapter gridAdapter;
    private BallisticResultProvider ballisticResultProvider;

    /**
     * The arguments bundle is empty because the fragment takes its data from the host activity
     * instead.
     */
    public static ResultReticleTabGridFragment newInstance() {
        ResultReticleTabGridFragment frag = new ResultReticleTabGridFragment();
        Bundle args = new Bundle();

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a BallisticResultProviderActivity. Any other context fails the cast,
        // and the ClassCastException is rethrown with the context's description in its message.
        try {
            ballisticResultProviderActivity = (BallisticResultProviderActivity) context;
            ballisticResultProvider = ballisticResultProviderActivity.getBallisticResultProvider();
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BallisticConfigurationIdProver");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applicationController = ApplicationController.getInstance(getContext());
        // Relies on ballisticResultProvider from onAttach, which the fragment lifecycle runs
        // before onCreate.
        presenter = new ResultReticleTabGridPresenter(this, applicationController.getResourceProvider(), applicationController.getPersistenceModule(), applicationController.getBallisticResultObserverRegistry(), ballisticResultProvider);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_reticle_tab_grid, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.reticleListAdapter = new ReticleListAdapter(getContext(), R.layout.list_item_reticle, R.id.tvTitle);
        this.targetTypeListAdapter = new TargetTypeListAdapter(getContext(), R.layout.list_item_target_type, R.id.tvTitle, ApplicationController.getInstance(getContext()).getMeasurementSystemProxyFactory());
        // The adapters are created first because the presenter's createGridItems reads them back
        // through getReticleListAdapter and getTargetTypeListAdapter.
        ballisticResultProviderActivity.onInitialized();
    }

    @Override
    public void onDestroy() {
        // Unregisters the presenter from the observer registry before the fragment is torn down.
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void setGridItems(ArrayList<BaseGridItem> gridItems) {
        // A new adapter is built on every rebuild, so getGridAdapter returns null until the first
        // call.
        gridAdapter = new GridAdapter();
        gridAdapter.setItems(gridItems);
        ((CustomAdapterProcessor) binding.llResultScreenReticleTabGrid).setAdapter(gridAdapter, true);
    }

    @Override
    public void changeGridColumnCount(int count) {
        // Only a grid-capable layout can change its column count; for any other layout the call
        // does nothing. Existing views are removed and the current adapter is reattached, so the
        // items are laid out again in the new number of columns.
        if(binding.llResultScreenReticleTabGrid instanceof CustomGridAdapterProcessor) {
            ((CustomGridAdapterProcessor) binding.llResultScreenReticleTabGrid).removeAllViews();
            ((CustomGridAdapterProcessor) binding.llResultScreenReticleTabGrid).setColumnCount(count);
            ((CustomAdapterProcessor) binding.llResultScreenReticleTabGrid).setAdapter(gridAdapter, true);
        }
    }

    @Override
    public ReticleListAdapter getReticleListAdapter() {
        return reticleListAdapter;
    }
    @Override
    public TargetTypeListAdapter getTargetTypeListAdapter() {
        return targetTypeListAdapter;
    }
    @Override
    public GridAdapter getGridAdapter() {
        return gridAdapter;
    }

    @Override
    public InputMethodManager getInputMethodManager() {
        // Looked up from the context on each call rather than cached.
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
