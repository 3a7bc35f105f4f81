/*
 * Runs each calculation task that TaskFactoryImpl builds against a real DatabaseClient, the real
 * BallisticCalculator, BallisticLibraryConverter, BallisticResultInterpreter and proxy factory,
 * under Robolectric. setUp saves a product platform and one configuration, then reads that
 * configuration back through the load-current task, and every test works on the copy read back.
 * Tests build tasks from the shared factory and pass them to run, which starts them on the shared
 * AsyncTaskManager and idles the main looper until the one result comes in. They check the results
 * against each other and against reference numbers. ResultProvider stands in for the result
 * screen's settings and reads its scope from the loaded configuration.
 */
package com.pelberio.mobileballistics.business.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import com.pelberio.ballisticcore.BallisticCalculator;
import com.pelberio.ballisticcore.ErrorCode;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactoryImpl;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.reticleresult.TerrainAngleProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult.TableResultProxy;
import com.pelberio.mobileballistics.business.usersettings.SharedPrefsUserSettingsManager;
import com.pelberio.mobileballistics.database.BallisticsDatabase;
import com.pelberio.mobileballistics.database.DatabaseClient;
import com.pelberio.mobileballistics.database.DatabaseConfig;
import com.pelberio.mobileballistics.helper.BallisticLibraryConverter;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClicksCalculationResult;
import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.mobileballistics.ui.result.models.TableResult;
import com.pelberio.mobileballistics.ui.result.models.TerrainAngle;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleItem;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleLineItem;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ClickItem;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.ReticleLine;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.AndroidResourceProvider;
import com.pelberio.shared.ui.resource.ResourceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The calculation tasks as ApplicationController wires them, on a configuration saved in the
 * database, run through the AsyncTaskManager. The rifle: 860 m/s, G1 0.400 / G7 0.200, 9.72 g,
 * 5 cm sight height, zero 100 m, 15 °C, 1013.25 hPa, 78 %; a scope with 0.1 mrad clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFactoryImplTest {

    /**
     * A single manager serves every task in a test; run registers a fresh key for each call, so
     * results of earlier tasks are not picked up again.
     */
    private final AsyncTaskManager asyncTaskManager = new AsyncTaskManager();
    private ResourceProvider resourceProvider;
    private UserSettingsManager userSettingsManager;
    private MeasurementSystemProxyFactory proxyFactory;
    private DatabaseClient persistenceModule;
    private TaskFactory taskFactory;
    private BallisticConfiguration configuration;

    @Before
    public void setUp() {
        final Context context = RuntimeEnvironment.getApplication();
        resourceProvider = new AndroidResourceProvider(context);
        // The proxy factory and the converter are both given this manager, so
        // selectMeasurementSystem changes the units used by proxies that are created after the
        // switch.
        userSettingsManager = new SharedPrefsUserSettingsManager(context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE));
        // Metric is selected before the proxy factory and the saved configuration are created; the
        // imperial test switches later and builds new proxies afterwards.
        selectMeasurementSystem(MeasurementSystem.METRIC);
        proxyFactory = new MeasurementSystemProxyFactoryImpl(userSettingsManager, resourceProvider);
        persistenceModule = new DatabaseClient(new DatabaseConfig(BallisticsDatabase.NAME, BallisticsDatabase.VERSION), context);
        // Must run before any repository is used; tearDown's teardown undoes it after each test.
        persistenceModule.init();
        // The update manager is handed through and not used by any task.
        taskFactory = new TaskFactoryImpl(persistenceModule, new BallisticCalculator(),
                new BallisticLibraryConverter(proxyFactory, userSettingsManager), null, new BallisticResultInterpreter(), proxyFactory);

        // The platform holds exactly one manufacturer and one scope, which the load tasks return
        // at index 0 further down.
        final ProductPlatform platform = new ProductPlatform();
        platform.setAmmunitionDatabase(Collections.singletonList(new AmmunitionManufacturer("Nordhagen")));
        platform.setRifleScopeDatabase(Collections.singletonList(rifleScope()));
        persistenceModule.getProductPlatformRepository().save(platform);

        final HandloadAmmunition handload = new HandloadAmmunition();
        handload.updateMuzzleVelocityMetersPerSecond(new BigDecimal(860));
        handload.setBallisticCoefficient(new BigDecimal("0.400"));
        handload.setBallisticCoefficientG7(new BigDecimal("0.200"));
        handload.updateBulletWeightGrams(new BigDecimal("9.72"));
        // Marked current and completed, as the configuration that the load-current task reads back
        // at the end of setUp.
        final BallisticConfiguration saved = new BallisticConfiguration();
        saved.setCurrent(true);
        saved.setCompleted(true);
        saved.selectHandloadAmmunition(handload);
        saved.updateCalculationModel(CalculationModel.G1);
        saved.getRifleScopeMount().updateSightHeightCentimeters(new BigDecimal(5));
        saved.getZeroRangeSettings().updateDistanceMeters(new BigDecimal(100));
        saved.getExternalConditions().updateTemperatureCelsius(new BigDecimal(15));
        saved.getExternalConditions().updateAirPressureMBar(new BigDecimal("1013.25"));
        saved.getExternalConditions().updateSeaLevelMeters(BigDecimal.ZERO);
        saved.getExternalConditions().setHumidityPercentage(78);
        // The scope is taken from the load task rather than from rifleScope(), so the
        // configuration holds the scope as the database returns it; run blocks until the task has
        // finished.
        saved.setSelectedRifleScope(run(taskFactory.createLoadRifleScopesTask()).getData().get(0));
        persistenceModule.getConfigurationRepository().create(saved);

        // From here on the tests use this reloaded object, not the one built above; changes made
        // to it in a test are not written to the database.
        configuration = (BallisticConfiguration) run(taskFactory.createLoadCurrentConfigurationTask()).getData();
    }

    @After
    public void tearDown() {
        // Runs after every test, so each test starts from its own setUp with a freshly initialised
        // client.
        persistenceModule.teardown();
    }

    /**
     * The scope and its reticle are the source of two checked numbers: the 100 clicks come back as
     * maximumNumberOfClicks, and the offsets of the reticle lines come back as their positions.
     */
    private static RifleScope rifleScope() {
        final RifleScope rifleScope = new RifleScope(101, 1);
        rifleScope.setName("Alpin 2-12x50");
        rifleScope.setZoomRangeTo(new BigDecimal(12));
        rifleScope.setCorrectionFactorPerClick(BigDecimal.TEN);
        rifleScope.setHorizontalCorrectionFactorPerClick(BigDecimal.TEN);
        rifleScope.setNumberOfClicks(100);
        final Reticle reticle = new Reticle(1011);
        final List<ReticleLine> lines = new ArrayList<>();
        // 1, 2 and 3 mrad below the centre.
        for (int i = 1; i <= 3; i++) {
            // Line ids are 10111 to 10113, and the vertical offsets are 20, 40 and 60, so the
            // third line's offset of 60 is the Y position that the reticle test expects.
            final ReticleLine line = new ReticleLine(10110 + i);
            line.setCorrectionFactor(new BigDecimal(100 * i));
            line.setCorrectionFactorMoa(new BigDecimal(3.44 * i));
            line.setDisplayPosition(ReticleLine.DisplayPosition.RIGHT);
            line.setVerticalOffset(20 * i);
            lines.add(line);
        }
        reticle.setReticleLines(lines);
        rifleScope.setReticles(Collections.singletonList(reticle));
        return rifleScope;
    }

    /**
     * The result of save is asserted, so a failed write stops the test instead of letting it run
     * on with the old system.
     */
    private void selectMeasurementSystem(MeasurementSystem measurementSystem) {
        final BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setMeasurementSystem(measurementSystem);
        assertTrue(userSettingsManager.save(userSettings));
    }

    /**
     * A new proxy is made on every call, so each task sees the current state of the shared
     * configuration, such as the G7 switch, and the currently selected measurement system.
     */
    private ConfigurationProxy<BallisticConfiguration> proxy() {
        return proxyFactory.createProxy(configuration);
    }

    /**
     * Waits at most 4000 rounds of a 5 ms sleep plus a looper idle, about 20 s, and stops as soon
     * as the listener has recorded a result; the key includes System.nanoTime so that it differs
     * from the keys of earlier calls.
     */
    private <R> AsyncTaskResult<R> run(ManagedAsyncTask<Void, R> task) {
        final List<AsyncTaskResult<R>> results = new ArrayList<>();
        final String key = "TASK_" + System.nanoTime();
        asyncTaskManager.registerListener(key, new SimpleAsyncTaskListener<R>() {
            @Override
            public void onFinished(AsyncTaskKey finishedKey, AsyncTaskResult<R> result) {
                results.add(result);
            }
        });
        asyncTaskManager.startAsyncTask(new AsyncTaskKey(key), false, task);
        for (int i = 0; i < 4000 && results.isEmpty(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked failure, so run never returns without a
                // result.
                throw new IllegalStateException(e);
            }
            // Runs whatever the manager has posted to the main looper, such as the finish callback
            // that fills results.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the task timed out, no result was recorded and the test fails here; a second callback
        // would also fail here.
        assertEquals(1, results.size());
        return results.get(0);
    }

    /**
     * Table rows of the saved configuration: every interval up to the maximum distance, metres.
     */
    private List<TableEntry> table(int zeroMeters, int interval, int maxDistance, double windSpeed) {
        // The zero range, interval, maximum distance and wind speed go into a fresh
        // ResultProvider. For example, table(100, 50, 400, 10) gives rows at 50, 100 and so on up
        // to 400 m, which is 8 rows.
        final ResultProvider resultProvider = new ResultProvider(zeroMeters);
        resultProvider.setInterval(new BigDecimal(interval));
        resultProvider.setMaxDistance(new BigDecimal(maxDistance));
        resultProvider.setWindSpeed(BigDecimal.valueOf(windSpeed));
        return run(taskFactory.createCalculateTableValuesTask(proxy(), resultProvider)).getData();
    }

    /**
     * Converts to double so that values can be compared with tolerances and with the reference
     * array.
     */
    private static double value(BigDecimal value) {
        return value.doubleValue();
    }

    @Test
    public void tableFollowsTheTrajectoryOfAReferenceComputation() {
        // Row i lies at 50 × (i + 1) m, so row 1 is the 100 m zero and the drop checks start with
        // row 2 against row 1.
        final List<TableEntry> rows = table(100, 50, 400, 10);

        assertEquals(8, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(50 * (i + 1), rows.get(i).getDistanceMeters().intValue());
            if (i > 0) {
                assertTrue(value(rows.get(i).getVelocityMetersPerSecond()) < value(rows.get(i - 1).getVelocityMetersPerSecond()));
                assertTrue(value(rows.get(i).getEnergyJoule()) < value(rows.get(i - 1).getEnergyJoule()));
                assertTrue(Math.abs(value(rows.get(i).getWindageCentimeters())) > Math.abs(value(rows.get(i - 1).getWindageCentimeters())));
            }
            if (i > 1) {
                // Beyond the zero the drop grows.
                assertTrue(value(rows.get(i).getElevationCentimeters()) < value(rows.get(i - 1).getElevationCentimeters()));
            }
        }
        // On the line of sight at the zero, below it beyond (the elevation is in metres).
        assertEquals(0, value(rows.get(1).getElevationCentimeters()), 0.0005);
        assertTrue(value(rows.get(2).getElevationCentimeters()) < 0);

        // Reference numbers of this rifle from a separate point-mass computation (standard G1
        // table): at 200 / 300 / 400 m drop -11.0 / -41.5 / -95.9 cm, drift 23 / 55 / 103 cm,
        // 711 / 643 / 578 m/s, 2458 / 2007 / 1624 J, 1.90 / 4.76 / 8.24 MOA. Tolerance: 3 % (1 cm
        // at least) on drop and drift, 1 % on velocity, energy and MOA.
        final double[][] reference = {{-11.0, 23, 711, 2458, 1.90}, {-41.5, 55, 643, 2007, 4.76}, {-95.9, 103, 578, 1624, 8.24}};
        // Index 3 + 2k selects 200, 300 and 400 m for k = 0, 1 and 2. Elevation is multiplied by
        // 100 to turn metres into centimetres. The tolerance on drop is 3 % with a floor of 1 cm:
        // at -11.0 cm, 3 % is 0.33 cm, so 1 cm is used, while at -95.9 cm it is 2.88 cm. The click
        // check rounds ten times the elevation in mrad, so 1.37 mrad should give 14 clicks.
        for (int k = 0; k < reference.length; k++) {
            final TableEntry row = rows.get(3 + 2 * k);
            assertEquals(reference[k][0], value(row.getElevationCentimeters()) * 100, Math.max(1, Math.abs(reference[k][0]) * 0.03));
            assertEquals(reference[k][1], Math.abs(value(row.getWindageCentimeters())), Math.max(1, reference[k][1] * 0.03));
            assertEquals(reference[k][2], value(row.getVelocityMetersPerSecond()), reference[k][2] * 0.01);
            assertEquals(reference[k][3], value(row.getEnergyJoule()), reference[k][3] * 0.01);
            assertEquals(reference[k][4], value(row.getElevationMOA()), reference[k][4] * 0.01);
            // 0.1 mrad clicks, whole ones.
            assertEquals(Math.round(value(row.getElevationMIL()) * 10), row.getElevationClicks(), 0);
        }

        // Without wind there is no drift.
        for (TableEntry row : table(100, 50, 400, 0)) {
            // With the wind speed at 0, every row must have zero drift to within 1e-9, from 50 m
            // to 400 m.
            assertEquals(0, value(row.getWindageCentimeters()), 1e-9);
        }
    }

    @Test
    public void g7AndImperialUnitsGiveTheirOwnValues() {
        // 274.32 m is exactly 300 yards, the distance that the imperial table's row 11 must match.
        final ResultProvider metric = new ResultProvider(100);
        metric.setShotDistance(new BigDecimal("274.32"));
        final List<TableEntry> metricRows = run(taskFactory.createCalculateTableValuesTask(proxy(), metric)).getData();
        // The shot distance is a row of its own, in order: 250, 274.32, 275.
        final TableEntry at300Yards = metricRows.get(10);
        assertEquals(274.32, value(at300Yards.getDistanceMeters()), 1e-9);

        // The switch is made on the shared configuration and reaches the task through proxy(); it
        // is reset to G1 so that the later steps compare G1 values with G1 values.
        configuration.updateCalculationModel(CalculationModel.G7);
        final TableEntry g7 = run(taskFactory.createCalculateTableValuesTask(proxy(), metric)).getData().get(10);
        // G1 0.400 and G7 0.200 describe nearly the same bullet, through another drag function.
        assertTrue(Math.abs(value(g7.getVelocityMetersPerSecond()) - value(at300Yards.getVelocityMetersPerSecond())) > 0.5);
        configuration.updateCalculationModel(CalculationModel.G1);

        // The imperial ResultProvider is built after the switch, so its zero range proxy is
        // created under the imperial settings.
        selectMeasurementSystem(MeasurementSystem.IMPERIAL);
        final ResultProvider imperial = new ResultProvider(100);
        final List<TableEntry> imperialRows = run(taskFactory.createCalculateTableValuesTask(proxy(), imperial)).getData();
        final TableEntry row = imperialRows.get(11);
        assertEquals(300, row.getDistanceYards().intValue());
        // Converts metres per second to feet per second, within 5 ft/s; for example, 700 m/s
        // should read about 2297 ft/s.
        assertEquals(value(at300Yards.getVelocityMetersPerSecond()) * 3.28084, value(row.getVelocityFeetPerSecond()), 5);
        // The drop in yards.
        assertEquals(value(at300Yards.getElevationCentimeters()) / 0.9144, value(row.getElevationInch()), 0.005);
    }

    @Test
    public void turretClicksForChosenDistances() {
        // 300.4: a distance between the whole units of the calculation (a converted zero range).
        final List<BigDecimal> distances = Arrays.asList(new BigDecimal(100), new BigDecimal(200), new BigDecimal("300.4"), new BigDecimal(2500));
        // The distances cover the zero (100), two rows of the 100 m table (200, and 300.4 near
        // 300) and 2500, which lies past the range the task calculates.
        final BallisticTurretClicksCalculationResult result = run(taskFactory.createCalculateBallisticTurretClicksTask(proxy(), new ResultProvider(100), distances)).getData();
        // Rows are at 100, 200 and 300 m with no wind, so rows.get(i) matches distances.get(i) for
        // i = 1 and 2.
        final List<TableEntry> rows = table(100, 100, 300, 0);

        final List<ClickItem> clicks = result.clickItems;
        // At the zero distance the turret needs no correction.
        assertEquals(0, clicks.get(0).getClicks());
        for (int i = 1; i < 3; i++) {
            assertTrue(clicks.get(i).isClicksFound());
            assertEquals(Math.round(rows.get(i).getElevationClicks()), clicks.get(i).getClicks());
            // clicksToPrevious is the difference from the previous distance; for example, 12
            // clicks at 300.4 after 5 at 200 gives 7.
            assertEquals(clicks.get(i).getClicks() - clicks.get(i - 1).getClicks(), clicks.get(i).getClicksToPrevious());
        }
        // Past the calculated range.
        assertFalse(clicks.get(3).isClicksFound());
        // Equals the setNumberOfClicks(100) value given to the scope in rifleScope().
        assertEquals(100, result.maximumNumberOfClicks);
        assertTrue(result.maximumDistance > 300 && result.maximumDistance < 2000);
    }

    @Test
    public void mostRecommendedDistanceLiesBeyondTheZeroWhereTheTrajectoryPeaks4cmHigh() {
        // The task takes only the configuration proxy, so the distance it finds depends on the
        // saved rifle alone.
        final BigDecimal distance = run(taskFactory.createCalculateZeroRangeTask(proxy())).getData();
        assertTrue(distance.intValue() > 150 && distance.intValue() < 220);

        // Rows run every 1 m from 1 m up to the found distance, so row i lies at i + 1 m and row
        // 99 is at 100 m.
        final List<TableEntry> rows = table(distance.intValue(), 1, distance.intValue(), 0);
        double apex = Double.NEGATIVE_INFINITY;
        for (TableEntry row : rows) {
            apex = Math.max(apex, value(row.getElevationCentimeters()));
        }
        // Elevations are in metres, so 0.04 is the 4 cm apex, within 2 mm.
        assertEquals(0.04, apex, 0.002);
        // The automatic zero for the 10 cm target lets the trajectory peak 5 cm high: farther.
        assertTrue(run(taskFactory.createCalculateZeroRangeAutomaticTask(proxy(), new ResultProvider(100))).getData().intValue() > distance.intValue());
        // The last row is the found zero distance itself, where the trajectory crosses the line of
        // sight again.
        assertEquals(0, value(rows.get(rows.size() - 1).getElevationCentimeters()), 0.0005);

        // Zeroed there, the elevation at the default zero range (100 m) is what the table shows.
        final ZeroRangeProxy zeroRange = new ResultProvider(distance.intValue()).getZeroRangeSettings();
        final BigDecimal elevation = run(taskFactory.createCalculateElevationTask(proxy(), zeroRange)).getData();
        assertEquals(value(rows.get(99).getElevationCentimeters()) * 100, value(elevation), 0.01);
    }

    @Test
    public void reticleLinesMapToIncreasingDistancesWithinTheTargetTolerance() {
        // The task gives each line of the scope's only reticle a distance, based on the zero of
        // 100 m and the 10 cm target.
        final ReticleItem reticleItem = run(taskFactory.createCalculateReticleLineItemsTask(proxy(), new ResultProvider(100))).getData();

        final List<ReticleLineItem> lines = reticleItem.getLines();
        assertEquals(3, lines.size());
        // Starts at the 100 m zero, so the first line must already map to a distance beyond it,
        // and each later line farther still.
        int previous = 100;
        for (ReticleLineItem line : lines) {
            final int distance = Integer.parseInt(line.getValue());
            assertTrue(distance > previous);
            // Left and right values bracket each line's distance; these are the near and far
            // limits given by the target tolerance.
            assertTrue(Integer.parseInt(line.getLeftValue()) < distance && distance < Integer.parseInt(line.getRightValue()));
            previous = distance;
        }
        assertEquals(60, lines.get(2).getPositionFromCenter().getY());
    }

    @Test
    public void ballisticCoefficientIsFoundFromAMeasuredVelocity() {
        // Taken from a G1 0.400 table without wind, so the coefficient task should recover 0.400
        // from it.
        final double velocityAt300 = value(table(100, 100, 300, 0).get(2).getVelocityMetersPerSecond());
        final BallisticCoefficientCalculationInput input = BallisticCoefficientCalculationInput.empty(configuration.getId());
        // The coefficient task wants a proxy typed on BaseConfiguration, so the proxy is cast
        // through its raw type.
        @SuppressWarnings({"unchecked", "rawtypes"})
        final ConfigurationProxy<com.pelberio.shared.models.configuration.BaseConfiguration> baseProxy = (ConfigurationProxy) proxy();
        final BallisticCoefficientCalculationInputProxy inputProxy = proxyFactory.createProxy(input, proxy());
        // Defaults are set first so that fields not set below have values; the two velocities and
        // the distance are then overwritten.
        inputProxy.setDefaultValues();
        inputProxy.getVelocityPointOne().setValue(new BigDecimal(860));
        inputProxy.getVelocityPointTwo().setValue(BigDecimal.valueOf(velocityAt300));
        inputProxy.getDistanceVelocity().setValue(new BigDecimal(300));

        final BigDecimal coefficient = run(taskFactory.createCalculateBallisticCoefficientTask(baseProxy, inputProxy, 78)).getData();
        // Round trip: the measured drop from 860 m/s to the 300 m velocity must give back the
        // saved coefficient within 0.002.
        assertEquals(0.400, value(coefficient), 0.002);
    }

    @Test
    public void aMuzzleVelocityOfZeroGivesAnErrorNotACrash() {
        // Only the loaded copy is changed; the database still holds 860 m/s.
        configuration.getHandloadAmmunition().updateMuzzleVelocityMetersPerSecond(BigDecimal.ZERO);

        // A zero velocity gives a result with no data and an INVALID_INPUT error code instead of
        // an exception.
        final AsyncTaskResult<BigDecimal> zeroRange = run(taskFactory.createCalculateZeroRangeTask(proxy()));
        assertNull(zeroRange.getData());
        assertEquals(ErrorCode.INVALID_INPUT.getValue(), zeroRange.getError().getErrorCode());
        assertNotNull(run(taskFactory.createCalculateBallisticTurretClicksTask(proxy(), new ResultProvider(100), Collections.singletonList(BigDecimal.TEN))).getError());
        assertNotNull(run(taskFactory.createCalculateElevationTask(proxy(), new ResultProvider(200).getZeroRangeSettings())).getError());
        // The table task reports the same input as an empty list rather than an error.
        assertTrue(run(taskFactory.createCalculateTableValuesTask(proxy(), new ResultProvider(100))).getData().isEmpty());
    }

    @Test
    public void loadTasksReadTheDatabase() {
        // All three values come from setUp: the one scope, the one saved configuration and the one
        // manufacturer.
        assertEquals("Alpin 2-12x50", configuration.getSelectedRifleScope().getName());
        assertEquals(1, run(taskFactory.createLoadConfigurationsTask()).getData().size());
        assertEquals("Nordhagen", run(taskFactory.readAmmunitionManufacturersTask()).getData().get(0).getName());
    }

    /**
     * The result screen's settings: the scope of the configuration at its top zoom, its first
     * reticle, a 10 cm target, the table's defaults.
     */
    private class ResultProvider implements BallisticResultProvider {

        private final ZeroRangeProxy zeroRange;
        /**
         * Shot distance, maximum distance, interval, wind and terrain angle are stored in this
         * proxy, which both the setters and the getters below use.
         */
        private final TableResultProxy table = proxyFactory.createProxy(new TableResult());
        private final TerrainAngleProxy terrainAngle = new TerrainAngleProxy(new TerrainAngle(), resourceProvider);
        private final TargetType targetType = new TargetType(1, 10, 4);

        /**
         * Each provider gets its own zero range proxy, created under whichever measurement system
         * is selected when it is constructed.
         */
        ResultProvider(int zeroMeters) {
            final ZeroRangeSettings zeroRangeSettings = new ZeroRangeSettings();
            zeroRangeSettings.updateDistanceMeters(new BigDecimal(zeroMeters));
            zeroRange = proxyFactory.createProxy(zeroRangeSettings);
        }

        /**
         * Setters for display choices do nothing; the tasks only read the fixed values that the
         * getters return.
         */
        @Override public boolean isInitialized() { return true; }
        @Override public ZeroRangeProxy getZeroRangeSettings() { return zeroRange; }
        @Override public long getBallisticConfigurationId() { return configuration.getId(); }
        @Override public void setMoaEnabled(boolean moaEnabled) { }
        @Override public boolean getMoaEnabled() { return false; }
        @Override public void setSelectedReticleId(Integer selectedReticleId) { }
        @Override public void setSelectedTargetTypeId(Integer selectedTargetTypeId) { }
        @Override public void setZoomFactor(BigDecimal zoomFactor) { }
        /**
         * The scope has a single reticle, the one built in rifleScope().
         */
        @Override public Reticle getSelectedReticle() { return getSelectedRifleScope().getReticles().get(0); }
        @Override public TargetType getSelectedTargetType() { return targetType; }
        /**
         * The scope's top zoom, which is 12 for the scope saved in setUp.
         */
        @Override public BigDecimal getZoomFactor() { return getSelectedRifleScope().getZoomRangeTo(); }
        @Override public void setZeroRangeAutomaticModeEnabled(boolean enabled) { }
        @Override public boolean getZeroRangeAutomaticModeEnabled() { return false; }
        @Override public void setReticleResultTerrainAngle(BigDecimal angle) { terrainAngle.getTerrainAngleValue().setValue(angle); }
        @Override public TerrainAngleProxy getReticleResultTerrainAngle() { return terrainAngle; }
        @Override public RifleScope getSelectedRifleScope() { return configuration.getSelectedRifleScope(); }
        @Override public void setShotDistance(BigDecimal shotDistance) { table.getShotDistance().setValue(shotDistance); }
        @Override public void setMaxDistance(BigDecimal maxDistance) { table.getMaxDistance().setValue(maxDistance); }
        @Override public void setInterval(BigDecimal interval) { table.getInterval().setValue(interval); }
        @Override public void setWindSpeed(BigDecimal value) { table.getWindSpeed().setValue(value); }
        @Override public void setWindDirection(BigDecimal value) { table.getWindDirection().setValue(value); }
        @Override public void setTableResultTerrainAngle(BigDecimal angle) { table.getTerrainAngle().setValue(angle); }
        @Override public void setMeasurementUnit(Unit unit) { }
        @Override public void setMeasurementNotation(Notation notation) { }
        /**
         * Unit and notation stay fixed at centimetres and decimal, whatever a task sets.
         */
        @Override public Unit getMeasurementUnit() { return Unit.CENTIMETER; }
        @Override public Notation getMeasurementNotation() { return Notation.DECIMAL; }
        @Override public MeasurementValueWrapper<BigDecimal> getShotDistance() { return table.getShotDistance(); }
        @Override public MeasurementValueWrapper<BigDecimal> getMaxDistance() { return table.getMaxDistance(); }
        @Override public MeasurementValueWrapper<BigDecimal> getInterval() { return table.getInterval(); }
        @Override public MeasurementValueWrapper<BigDecimal> getWindSpeed() { return table.getWindSpeed(); }
        @Override public MeasurementValueWrapper<BigDecimal> getWindDirection() { return table.getWindDirection(); }
        @Override public MeasurementValueWrapper<BigDecimal> getTableResultTerrainAngle() { return table.getTerrainAngle(); }
        /**
         * No turret is provided; the turret task receives its distances directly as a list.
         */
        @Override public BallisticTurretProxy getBallisticTurret() { return null; }
    }
}
