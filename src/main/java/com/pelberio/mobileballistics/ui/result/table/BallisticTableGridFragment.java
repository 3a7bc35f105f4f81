/*
 * Hosts the editable input grid above the ballistic table and connects it to its presenter. On
 * attach it takes the shared result provider from the hosting activity, and on create it builds
 * the presenter from application-wide services and registers it. Once the view exists it asks for
 * grid items, but only if the provider already holds data. The presenter pushes finished items
 * back through setGridItems, which binds them to the layout through a fresh adapter.
 */
package com.pelberio.mobileballistics.ui.result.table;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableGridBinding;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.GridAdapter;
import com.pelberio.shared.ui.base.gridlayout.CustomAdapterProcessor;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

import java.util.ArrayList;

public class BallisticTableGridFragment extends Fragment implements BallisticTableGridContract.View {

    private FragmentResultBallisticTableGridBinding binding;

    private BallisticTableGridContract.Presenter presenter;

    private BallisticResultProvider ballisticResultProvider;
    private BallisticResultProviderActivity ballisticResultProviderActivity;
    private GridAdapter gridAdapter;

    public static BallisticTableGridFragment newInstance()  {
        BallisticTableGridFragment fragment = new BallisticTableGridFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BallisticResultProviderActivity; with any other context, the
        // cast failure is rethrown as a ClassCastException that names that context.
        try {
            ballisticResultProviderActivity = (BallisticResultProviderActivity)context;
            ballisticResultProvider = ballisticResultProviderActivity.getBallisticResultProvider();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement BallisticConfigurationIdProver");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationController applicationController = ApplicationController.getInstance(getContext());

        // Relies on onAttach having run first so that ballisticResultProvider is set; the user
        // settings manager serves as the presenter's measurement system provider.
        presenter = new BallisticTableGridPresenter(
                this,
                applicationController.getResourceProvider(),
                ballisticResultProvider,
                applicationController.getBallisticResultObserverRegistry(),
                applicationController.getUserSettingsManager()
        );

        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_ballistic_table_grid, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While the provider is not yet initialized the grid stays empty here; the presenter
        // builds it later, when it receives the LOADED event.
        if (ballisticResultProvider.isInitialized()) {
            presenter.createGridItems();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter unregisters from the result observer registry here, which matches its
        // registration in onCreate.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setGridItems(ArrayList<BaseGridItem> gridItems) {
        // A new adapter is made on each call, so every rebuild replaces the previous items instead
        // of adding to them.
        gridAdapter = new GridAdapter();
        gridAdapter.setItems(gridItems);
        ((CustomAdapterProcessor) binding.llResultBallisticTableGrid).setAdapter(gridAdapter,true);
    }

    @Override
    public InputMethodManager getInputMethodManager() {
        // Needs the fragment to be attached, because getContext() returns null otherwise.
        return (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
