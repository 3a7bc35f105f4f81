/*
 * Builds the ballistic result table shown by the view. The presenter observes ballistic results: a
 * "LOADED" reticle result fills the unit and notation spinners, and a change of table unit or
 * notation restarts the table calculation task. That task's listener turns the returned entries
 * into a flat list of cells and hands it to the view along with the column count. Entries are
 * first filtered by maximum distance, display interval and shot distance, and the header row comes
 * first. onCreate sets up the observer and listener registrations, and onDestroyView undoes both.
 * Both registrations and refreshTable use the same task key string.
 */
package com.pelberio.mobileballistics.ui.result.table;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskProgress;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.business.async.TaskFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.SpinnerItem;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.ResultTable;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.ResultTables;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BallisticTableWrapperPresenter implements BallisticTableWrapperContract.Presenter, BallisticResultObserver {

    private AsyncTaskManager asyncTaskManager;
    private BallisticTableWrapperContract.View view;
    private BallisticResultProvider ballisticResultProvider;
    private TaskFactory taskFactory;
    private ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy;
    private MeasurementSystemProxyFactory proxyFactory;
    private BallisticResultObserverRegistry ballisticResultObserverRegistry;
    private ResourceProvider resourceProvider;
    private BaseUserSettings userSettings;

    public BallisticTableWrapperPresenter(BallisticTableWrapperContract.View view, AsyncTaskManager asyncTaskManager,
                                          BallisticResultProvider ballisticResultProvider, TaskFactory taskFactory,
                                          ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy, MeasurementSystemProxyFactory proxyFactory,
                                          BallisticResultObserverRegistry ballisticResultObserverRegistry, ResourceProvider resourceProvider,
                                          BaseUserSettings userSettings) {
        this.view = view;
        this.asyncTaskManager = asyncTaskManager;
        this.ballisticResultProvider = ballisticResultProvider;
        this.taskFactory = taskFactory;
        this.ballisticConfigurationProxy = ballisticConfigurationProxy;
        this.proxyFactory = proxyFactory;
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;
        this.resourceProvider = resourceProvider;
        this.userSettings = userSettings;
    }

    @Override
    public void onCreate() {

        // Paired with the unregister call in onDestroyView, so result notifications reach this
        // presenter only between the two lifecycle calls.
        ballisticResultObserverRegistry.register(this);
        // The listener is bound to the same key string that refreshTable starts the calculation
        // under, so it receives that task's start and finish.
        this.asyncTaskManager.registerListener("TASK_KEY_TABLE_VALUES_CALCULATE", asyncTaskListener);
    }

    @Override
    public void refreshTable() {

        // The task reads the configuration proxy and the result provider and yields the TableEntry
        // list consumed by asyncTaskListener.onFinished.
        ManagedAsyncTask<Void, List<TableEntry>> task = taskFactory.createCalculateTableValuesTask(ballisticConfigurationProxy, ballisticResultProvider);
        asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_TABLE_VALUES_CALCULATE"), true, task);
    }

    @Override
    public void onDestroyView() {

        ballisticResultObserverRegistry.unregister(this);
        asyncTaskManager.unregisterListener("TASK_KEY_TABLE_VALUES_CALCULATE", asyncTaskListener);
        // Hides the dialog here because, once the listener is unregistered, onFinished can no
        // longer hide it for a calculation still running.
        view.showProgressDialog(false);
    }

    @Override
    public void onReticleResultChanged(String trigger) {

        // Ignores reticle notifications until the provider exists and reports itself initialized,
        // because createUnitSpinner reads the selected rifle scope from it.
        if (ballisticResultProvider != null && ballisticResultProvider.isInitialized()) {
            switch (trigger) {
                // Only the "LOADED" trigger builds the spinners, and any other trigger does
                // nothing.
                case "LOADED": {
                    createUnitSpinner();
                    createNotationSpinner();
                }
            }
        }
    }

    @Override
    public void onTableResultChanged(String trigger) {

        // Uses the same initialization guard as onReticleResultChanged, since refreshTable and the
        // listener read distances and units from the provider.
        if (ballisticResultProvider != null && ballisticResultProvider.isInitialized()) {
            switch (trigger) {
                // A unit change and a notation change both recompute the whole table, and all
                // other triggers are ignored.
                case "TABLE_MEASUREMENT_UNIT_CHANGED":
                case "TABLE_MEASUREMENT_NOTATION_CHANGED":
                    refreshTable();
                    break;
            }
        }
    }

    private void createNotationSpinner() {

        List<SpinnerItem> notationSpinnerItems = new ArrayList<>();

        // Offers every Notation constant, in declaration order.
        for (Notation notation : Notation.values()) {
            notationSpinnerItems.add(notation);
        }

        view.setNotationSpinnerItems(notationSpinnerItems);
    }

    /**
     * The unit options depend on the selected scope's table type, the user's measurement system
     * and the phone layout. Example: StandardMIL, imperial, phone gives INCH, MOA, MIL,
     * SPEED_ENERGY, while metric gives CENTIMETER, MOA, SPEED_ENERGY. A table type not listed in
     * the switch leaves the list empty.
     */
    private void createUnitSpinner() {

        List<SpinnerItem> unitSpinnerItems = new ArrayList<>();
        RifleScope rifleScope = ballisticResultProvider.getSelectedRifleScope();

        switch (rifleScope.getTableType()) {
            case StandardMIL:

                if (userSettings.getMeasurementSystem() == MeasurementSystem.METRIC) {
                    unitSpinnerItems.add(Unit.CENTIMETER);
                    unitSpinnerItems.add(Unit.MOA);
                } else {
                    unitSpinnerItems.add(Unit.INCH);
                    unitSpinnerItems.add(Unit.MOA);
                    unitSpinnerItems.add(Unit.MIL);
                }

                if (view.isPhoneLayout()) {
                    unitSpinnerItems.add(Unit.SPEED_ENERGY);
                }

                break;
            case Standard:
            case X5:
            case X5Metric:
            case StandardWithoutBT:

                // One linear unit, centimeter or inch by measurement system, is followed by MOA.
                // MIL is never offered for these table types.
                unitSpinnerItems.add(userSettings.getMeasurementSystem() == MeasurementSystem.METRIC ? Unit.CENTIMETER : Unit.INCH);
                unitSpinnerItems.add(Unit.MOA);

                if (view.isPhoneLayout()) {
                    unitSpinnerItems.add(Unit.SPEED_ENERGY);
                }

                break;
            case Z8:

                unitSpinnerItems.add(userSettings.getMeasurementSystem() == MeasurementSystem.METRIC ? Unit.CENTIMETER : Unit.INCH);
                unitSpinnerItems.add(Unit.MOA);

                // Only the Z8 and StandardMIL branches offer MIL, and only for imperial users.
                // Example: Z8, metric, phone gives CENTIMETER, MOA, CLICKS, SPEED_ENERGY.
                if (userSettings.getMeasurementSystem() == MeasurementSystem.IMPERIAL) {
                    unitSpinnerItems.add(Unit.MIL);
                }

                // CLICKS is offered only for Z8, and like SPEED_ENERGY only in phone layout.
                if (view.isPhoneLayout()) {
                    unitSpinnerItems.add(Unit.CLICKS);
                    unitSpinnerItems.add(Unit.SPEED_ENERGY);
                }

                break;
        }

        view.setUnitSpinnerItems(unitSpinnerItems);
    }

    /**
     * Listener for the table calculation task. onStarted shows the progress dialog, and onFinished
     * hides it and builds the cells. Progress updates are not used.
     */
    private AsyncTaskListener<List<TableEntry>> asyncTaskListener = new AsyncTaskListener<List<TableEntry>>() {
        @Override
        public void onStarted(AsyncTaskKey taskKey) {
            view.showProgressDialog(true);
        }

        @Override
        public void onProgressUpdate(AsyncTaskKey key, AsyncTaskProgress<List<TableEntry>> taskProgress) {
            // not supported
        }

        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<List<TableEntry>> taskResult) {

            // Hides the dialog before any early return, so a null result, an error or missing data
            // never leaves it showing.
            view.showProgressDialog(false);

            if (taskResult == null) {
                return;
            }

            // An error is only logged, and the view keeps whatever cells it already shows.
            if (taskResult.getError() != null) {
                Log.d(this, taskResult.getError().getErrorMessage());
                return;
            }

            List<TableEntry> tableEntries = taskResult.getData();

            if (tableEntries == null) {
                return;
            }

            RifleScope rifleScope = ballisticResultProvider.getSelectedRifleScope();

            // The table layout is chosen from the phone layout, the provider's current unit and
            // notation, the user's measurement system and the selected scope.
            ResultTables resultTables = ResultTables.create(
                    view.isPhoneLayout(),
                    resourceProvider,
                    ballisticResultProvider.getMeasurementUnit(),
                    userSettings.getMeasurementSystem(),
                    ballisticResultProvider.getMeasurementNotation(),
                    rifleScope);

            ResultTable table = resultTables.createForTableType(rifleScope.getTableType());

            // If no table matches the scope's table type, the view is left unchanged.
            if (table == null) {
                return;
            }

            int columnCount = table.getColumnCount();
            // Cells form one flat row-major list that starts with a copy of the header row.
            // columnCount lets the view break that list into rows.
            ArrayList<TableCell> tableCells = new ArrayList<>(table.getHeaderRow());

            // The shot distance row is added only once, even if the entries
            // contain it more than once.
            boolean isTableShotDistanceShownForTheSecondTime = false;

            // A table has alternated background color of each items for the table.
            boolean alternateItem = true;

            for (int i = 0; i < tableEntries.size(); i++) {

                TableEntry entry = tableEntries.get(i);
                TableEntryProxy tableEntryProxy = proxyFactory.createProxy(entry);

                // quit loop when reaching max distance
                if (DataHelper.round(tableEntryProxy.getDistance().getValue().doubleValue(), 0) >
                        DataHelper.round(ballisticResultProvider.getMaxDistance().getValue().doubleValue(), 0)) {
                    // Distances are compared after rounding to whole numbers. With a maximum of
                    // 300, an entry at 300.4 rounds to 300 and is kept, while 300.6 rounds to 301
                    // and ends the loop. Later entries are not examined.
                    break;
                }

                // Rounding makes an entry at 99.6 match a shot distance of 100.
                boolean isTableShotDistance = DataHelper.round(tableEntryProxy.getDistance().getValue().doubleValue(), 0) ==
                        DataHelper.round(ballisticResultProvider.getShotDistance().getValue().doubleValue(), 0);

                // An entry is kept when its rounded distance is a multiple of the rounded
                // interval, or when it is the shot distance. Example: interval 25 keeps 0, 25, 50
                // and so on, and also 110 if 110 is the shot distance.
                if (DataHelper.round(tableEntryProxy.getDistance().getValue().doubleValue(), 0) %
                        DataHelper.round(ballisticResultProvider.getInterval().getValue().doubleValue(), 0) == 0 || isTableShotDistance) {

                    if (isTableShotDistance) {
                        if (isTableShotDistanceShownForTheSecondTime) {
                            // Later entries at the shot distance are skipped before any row is
                            // built, so alternateItem is not flipped for them.
                            continue;
                        } else {
                            isTableShotDistanceShownForTheSecondTime = true;
                        }
                    }

                    // The row builder gets the unrounded shot distance value along with the
                    // entry's proxy and the stripe flag.
                    List<TableCell> tableRow = table.getDataRow(
                            tableEntryProxy,
                            ballisticResultProvider.getShotDistance().getValue(),
                            alternateItem);

                    tableCells.addAll(tableRow);
                    // The stripe flag flips only for rows actually added. The first data row gets
                    // true, the next false, and so on.
                    alternateItem = !alternateItem;
                }
            }

            view.showTableCells(tableCells, columnCount);
        }
    };
}
