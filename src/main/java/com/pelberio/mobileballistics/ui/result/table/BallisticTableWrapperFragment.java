/*
 * Hosts the ballistic result table with its unit and notation spinners, refresh button and
 * progress dialog, and relays between user input and BallisticTableWrapperPresenter. onAttach
 * takes the shared result provider from the host activity, and onCreate loads the current
 * configuration and builds the presenter. onViewCreated wires the spinners, registers the
 * presenter and signals the activity. Spinner choices are written straight to the result provider,
 * and the presenter sends back spinner items and table cells through the view methods. Scrolling
 * down to the table happens only after the user presses refresh.
 */
package com.pelberio.mobileballistics.ui.result.table;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentResultBallisticTableWrapperBinding;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.base.tab.TabsFragment;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.BallisticResultProviderActivity;
import com.pelberio.mobileballistics.ui.result.table.adapter.TableAdapter;
import com.pelberio.mobileballistics.ui.result.table.spinner.MeasurementAdapter;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.SpinnerItem;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.ui.dialog.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BallisticTableWrapperFragment extends TabsFragment implements BallisticTableWrapperContract.View {

    private BallisticTableWrapperPresenter presenter;
    private BallisticResultProvider ballisticResultProvider;
    private BallisticResultProviderActivity ballisticResultProviderActivity;
    private ApplicationController applicationController;
    private BallisticConfiguration configuration;
    private ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy;
    /**
     * Set only by the refresh button and reset whenever the view is recreated, so cells shown by
     * other updates do not scroll the screen.
     */
    private boolean enableScrollToResult = false;
    /**
     * Created once in onActivityCreated and reused for every table shown, including after the view
     * is recreated.
     */
    private TableAdapter dataAdapter;

    private FragmentResultBallisticTableWrapperBinding binding;

    public static BallisticTableWrapperFragment newInstance()  {
        BallisticTableWrapperFragment fragment = new BallisticTableWrapperFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applicationController = ApplicationController.getInstance(getContext());
        configuration = applicationController.getPersistenceModule().getConfigurationRepository().getCurrentConfiguration();
        ballisticConfigurationProxy = applicationController.getMeasurementSystemProxyFactory().createProxy(configuration);

        // ballisticResultProvider comes from onAttach, which runs before onCreate, so the
        // presenter receives the host activity's provider; the user settings are loaded once here
        // and passed as a value.
        presenter = new BallisticTableWrapperPresenter(
                this,
                applicationController.getAsyncTaskManager(),
                ballisticResultProvider,
                applicationController.getTaskFactory(),
                ballisticConfigurationProxy,
                applicationController.getMeasurementSystemProxyFactory(),
                applicationController.getBallisticResultObserverRegistry(),
                applicationController.getResourceProvider(),
                applicationController.getUserSettingsManager().load()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BallisticResultProviderActivity, as in the grid fragment; otherwise
        // the cast failure is rethrown with the context in the message.
        try {
            ballisticResultProviderActivity = (BallisticResultProviderActivity)context;
            ballisticResultProvider = ballisticResultProviderActivity.getBallisticResultProvider();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement BallisticConfigurationIdProver");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_ballistic_table_wrapper, container, false);
        // A press goes through onTableRefreshed, which turns scrolling on before asking the
        // presenter to refresh.
        binding.btnRefreshTable.setOnClickListener(view -> onTableRefreshed());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enableScrollToResult = false;
        binding.spinnerUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's items are cast to Unit, so this spinner must be filled only with
                // Unit items; the choice is stored in the provider at once.
                Unit selectedUnit = (Unit)binding.spinnerUnits.getAdapter().getItem(i);
                ballisticResultProvider.setMeasurementUnit(selectedUnit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spinnerNotation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Likewise, the notation spinner must hold only Notation items.
                Notation selectedNotation = (Notation)binding.spinnerNotation.getAdapter().getItem(i);
                ballisticResultProvider.setMeasurementNotation(selectedNotation);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Registers for the results of this view; onDestroyView unregisters it again.
        presenter.onCreate();
        // Called after the presenter has registered, so the activity is signalled only once this
        // view can receive result events.
        ballisticResultProviderActivity.onInitialized();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (dataAdapter == null) {
            dataAdapter = new TableAdapter();
        }
    }

    public void onTableRefreshed() {
        // The flag is set before the refresh so that the cells it produces scroll into view.
        enableScrollToResult = true;
        presenter.refreshTable();
    }


    @Override
    public void setUnitSpinnerItems(List<SpinnerItem> spinnerItems) {
        if (binding.spinnerUnits != null) {
            // A new adapter replaces the old one on each call, so the spinner shows exactly the
            // given items.
            MeasurementAdapter measurementAdapter = new MeasurementAdapter(getContext(), R.id.tvValue, spinnerItems);
            binding.spinnerUnits.setAdapter(measurementAdapter);
        }
    }

    @Override
    public void setNotationSpinnerItems(List<SpinnerItem> spinnerItems) {
        if (binding.spinnerNotation != null) {
            MeasurementAdapter measurementAdapter = new MeasurementAdapter(getContext(), R.id.tvValue, spinnerItems);
            binding.spinnerNotation.setAdapter(measurementAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void showTableCells(ArrayList<TableCell> tableCells, int columnCount) {
        if (binding.cglTableResult != null) {
            // Queued before the cells are set, but posted to the current thread's looper, so the
            // scroll runs after this method returns and the new cells are in place.
            focusOnResult();
            dataAdapter.setItems(tableCells);

            // Old cells are removed before the column count changes and the adapter is set again,
            // so cells are not added twice; horizontal orientation fills each row before the next,
            // so 12 cells in 4 columns make 3 rows.
            binding.cglTableResult.removeAllViews();
            binding.cglTableResult.setColumnCount(columnCount);
            binding.cglTableResult.setOrientation(GridLayout.HORIZONTAL);
            binding.cglTableResult.setAdapter(dataAdapter, true);
        }
    }

    @Override
    public boolean isPhoneLayout() {
        return getResources().getBoolean(R.bool.phone_layout);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // Passes an empty title and message; the dialog lives in the child fragment manager,
            // so it belongs to this fragment.
            LoadingDialogFragment.showFragment(getChildFragmentManager(), "", "");
        } else {
            LoadingDialogFragment.dismissFragment(getChildFragmentManager());
        }
    }

    private void focusOnResult() {
        new Handler().post(() -> {
            if (binding.scrollViewResult != null && binding.cglTableResult != null && binding.llViewResult != null && enableScrollToResult) {
                // The target y is the bottom of llViewResult minus the grid's height; for example,
                // a bottom of 2000 and a height of 800 scroll to 1200, so the final grid-height
                // stretch of llViewResult starts at the top.
                binding.scrollViewResult.smoothScrollTo(0, binding.llViewResult.getBottom() - binding.cglTableResult.getHeight());
            }
        });
    }
}
