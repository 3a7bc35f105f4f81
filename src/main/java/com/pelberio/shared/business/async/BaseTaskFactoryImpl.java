/*
 * Builds the background tasks the shared screens run. Loader tasks read straight from the
 * persistence module's repositories. Calculation tasks convert the configuration proxy into the
 * ballistic library's InputModel through the app's converter, call the BallisticCalculator, and
 * pass the DoubleResult through toResult, which yields either a BigDecimal or an AsyncTaskError.
 * Each factory method captures its arguments in an anonymous ManagedAsyncTask, so nothing is read
 * until the task runs. The zero range task is left to subclasses, which also reach the protected
 * collaborators.
 */
package com.pelberio.shared.business.async;

import at.solvonex.mobile.csslib.async.AsyncTaskError;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.java.Log;

import com.pelberio.ballisticcore.BallisticCalculator;
import com.pelberio.ballisticcore.DoubleResult;
import com.pelberio.ballisticcore.ErrorCode;
import com.pelberio.ballisticcore.InputModel;
import com.pelberio.ballisticcore.OutputMode;
import com.pelberio.shared.BasePersistenceModule;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The tasks the shared screens need. Each does its work in doInBackground and reports through
 * AsyncTaskResult; an ErrorCode other than NONE from the ballistic library, or a NaN value,
 * becomes an AsyncTaskError with that code's value. Calculations pick the G7 or G1 routine by the
 * configuration's shouldCalculateWithG7 flag.
 *
 * @param <PM> the app's persistence module
 * @param <C>  the app's converter into the library's InputModel
 * @param <PF> the app's measurement system proxy factory
 */
@SuppressWarnings("unchecked")
public abstract class BaseTaskFactoryImpl<PM extends BasePersistenceModule<? extends BaseConfiguration>, C extends BaseBallisticLibraryConverter, PF>
        implements BaseTaskFactory {

    /**
     * Named after the interface, so log lines carry the tag BaseTaskFactory whichever subclass
     * runs.
     */
    private static final String TAG = BaseTaskFactory.class.getSimpleName();

    /**
     * Decimals of a calculated ballistic coefficient, as many as the coefficient is shown with.
     */
    private static final int BALLISTIC_COEFFICIENT_SCALE = 3;

    /**
     * Given once in the constructor and protected so subclasses can build their own tasks on them.
     */
    protected final PM persistenceModule;
    protected final BallisticCalculator ballisticCalculator;
    protected final C ballisticLibraryConverter;
    protected final UpdateManager updateManager;
    protected final BallisticResultInterpreter ballisticResultInterpreter;
    protected final PF proxyFactory;

    public BaseTaskFactoryImpl(PM persistenceModule, BallisticCalculator ballisticCalculator, C ballisticLibraryConverter,
                               UpdateManager updateManager, BallisticResultInterpreter ballisticResultInterpreter, PF proxyFactory) {
        this.persistenceModule = persistenceModule;
        this.ballisticCalculator = ballisticCalculator;
        this.ballisticLibraryConverter = ballisticLibraryConverter;
        this.updateManager = updateManager;
        this.ballisticResultInterpreter = ballisticResultInterpreter;
        this.proxyFactory = proxyFactory;
    }

    @Override
    public ManagedAsyncTask<Void, List<RifleScope>> createLoadRifleScopesTask() {
        return new ManagedAsyncTask<Void, List<RifleScope>>() {
            @Override
            protected AsyncTaskResult<List<RifleScope>> doInBackground(Void... params) {
                return new AsyncTaskResult<>(persistenceModule.getRifleScopeRepository().readAll(true));
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, BaseConfiguration> createLoadCurrentConfigurationTask() {
        return new ManagedAsyncTask<Void, BaseConfiguration>() {
            @Override
            protected AsyncTaskResult<BaseConfiguration> doInBackground(Void... params) {
                // A missing current configuration arrives as null data, not as an error, so
                // callers check the data as well as the error.
                return new AsyncTaskResult<>(persistenceModule.getConfigurationRepository().getCurrentConfiguration());
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<AmmunitionManufacturer>> readAmmunitionManufacturersTask() {
        return new ManagedAsyncTask<Void, List<AmmunitionManufacturer>>() {
            @Override
            protected AsyncTaskResult<List<AmmunitionManufacturer>> doInBackground(Void... params) {
                return new AsyncTaskResult<>(persistenceModule.getAmmunitionManufacturerRepository().readAll(false));
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<String>> readAmmunitionCalibersTask(final String manufacturerName) {
        return new ManagedAsyncTask<Void, List<String>>() {
            @Override
            protected AsyncTaskResult<List<String>> doInBackground(Void... params) {
                // The manufacturer read without lazy properties comes with its ammunition.
                final AmmunitionManufacturer manufacturer = persistenceModule.getAmmunitionManufacturerRepository().read(manufacturerName, false);
                // The TreeSet drops duplicates and sorts by natural String order, which is
                // case-sensitive: calibers "7mm", ".308" and "7mm" give [".308", "7mm"], because
                // '.' sorts before digits.
                final TreeSet<String> calibers = new TreeSet<>();
                // An unknown manufacturer, or one with no ammunition list, gives an empty list
                // rather than an error.
                if (manufacturer != null && manufacturer.getAmmunition() != null) {
                    for (Ammunition ammunition : manufacturer.getAmmunition()) {
                        // Null calibers are skipped because a naturally ordered TreeSet throws
                        // NullPointerException on null.
                        if (ammunition.getCaliber() != null) {
                            calibers.add(ammunition.getCaliber());
                        }
                    }
                }
                // Copied into an ArrayList to fit the List result; iteration keeps the sorted
                // order.
                return new AsyncTaskResult<>(new ArrayList<>(calibers));
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<Ammunition>> readAmmunitionTask(final String caliberName, final String manufacturerName) {
        return new ManagedAsyncTask<Void, List<Ammunition>>() {
            @Override
            protected AsyncTaskResult<List<Ammunition>> doInBackground(Void... params) {
                // Filtering by caliber and manufacturer, and any ordering, happen in the
                // repository.
                return new AsyncTaskResult<>(persistenceModule.getAmmunitionRepository().readWithCaliberName(caliberName, manufacturerName, false));
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateElevationTask(final ConfigurationProxy<? extends BaseConfiguration> configurationProxy,
                                                                           final ZeroRangeProxy zeroRangeProxy) {
        return new ManagedAsyncTask<Void, BigDecimal>() {
            @Override
            protected AsyncTaskResult<BigDecimal> doInBackground(Void... params) {
                // The InputModel is built from both the configuration and the zero range proxy.
                final InputModel inputModel = ballisticLibraryConverter.convert(configurationProxy, zeroRangeProxy, OutputMode.INTERVAL);
                // The distance queried is the default value of the zero range's distance wrapper,
                // which must therefore be set; it is widened to double for the library.
                final double distance = zeroRangeProxy.getDistance().getDefaultValue().doubleValue();
                // The configuration's G7 flag alone picks the routine; both routines take the same
                // inputs.
                final DoubleResult elevation = configurationProxy.getConfiguration().shouldCalculateWithG7()
                        ? ballisticCalculator.calculateElevationForG7(inputModel, distance)
                        : ballisticCalculator.calculateElevationForG1(inputModel, distance);
                // Scale -1 means the elevation is returned unrounded, at whatever precision the
                // double has.
                return toResult(elevation, -1, "elevation");
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateBallisticCoefficientTask(final ConfigurationProxy<BaseConfiguration> configurationProxy,
                                                                                      final BallisticCoefficientCalculationInputProxy inputProxy,
                                                                                      final Integer humidityPercentage) {
        return new ManagedAsyncTask<Void, BigDecimal>() {
            @Override
            protected AsyncTaskResult<BigDecimal> doInBackground(Void... params) {
                // Air pressure and temperature are the measured ones of the input.
                final InputModel inputModel = ballisticLibraryConverter.convertForBallisticCofficientCalculation(configurationProxy, inputProxy);
                // Without a humidity the InputModel keeps what the converter set.
                if (humidityPercentage != null) {
                    inputModel.setHumidity(humidityPercentage);
                }
                // Read once and used by whichever branch runs.
                final boolean g7 = configurationProxy.getConfiguration().shouldCalculateWithG7();
                final double velocityPointOne = toDouble(inputProxy.getVelocityPointOne().getValue());
                final DoubleResult ballisticCoefficient;
                // Only ELEVATION selects the elevation method; any other type, null included,
                // falls through to the two-velocity method.
                if (inputProxy.getBallisticCoefficientCalculationInput().getMeasurementPointTwoType() == BallisticCoefficientMeasurementPointTwoType.ELEVATION) {
                    // The elevation method works from the first velocity, a reference coefficient,
                    // the distance and the offset measured there.
                    final double referenceBallisticCoefficient = toDouble(inputProxy.getReferenceBallisticCoefficient().getValue());
                    final double distance = toDouble(inputProxy.getDistanceElevation().getValue());
                    final double elevationOffset = toDouble(inputProxy.getRelativeElevationOffset().getValue());
                    ballisticCoefficient = g7
                            ? ballisticCalculator.calculateBallisticCoefficientFromElevationForG7(inputModel, velocityPointOne, referenceBallisticCoefficient, distance, elevationOffset)
                            : ballisticCalculator.calculateBallisticCoefficientFromElevationForG1(inputModel, velocityPointOne, referenceBallisticCoefficient, distance, elevationOffset);
                } else {
                    // The velocity method takes the first velocity, the distance and the second
                    // velocity, in that argument order.
                    final double distance = toDouble(inputProxy.getDistanceVelocity().getValue());
                    final double velocityPointTwo = toDouble(inputProxy.getVelocityPointTwo().getValue());
                    ballisticCoefficient = g7
                            ? ballisticCalculator.calculateBallisticCoefficientForG7(inputModel, velocityPointOne, distance, velocityPointTwo)
                            : ballisticCalculator.calculateBallisticCoefficientForG1(inputModel, velocityPointOne, distance, velocityPointTwo);
                }
                // Rounded HALF_UP to three decimals: 0.24351 becomes 0.244 and 0.2434 becomes
                // 0.243.
                return toResult(ballisticCoefficient, BALLISTIC_COEFFICIENT_SCALE, "ballistic coefficient");
            }
        };
    }

    /**
     * The library's value, rounded HALF_UP to the scale when one is given (scale &gt;= 0), or the
     * error.
     */
    private static AsyncTaskResult<BigDecimal> toResult(DoubleResult doubleResult, int scale, String calculation) {
        // The error code is read first because it also supplies the AsyncTaskError's code on
        // failure.
        final ErrorCode errorCode = doubleResult.getErrorCode();
        // A NaN value fails even when the code is NONE; the error then carries NONE's value.
        if (errorCode == ErrorCode.NONE && !Double.isNaN(doubleResult.getValue())) {
            // valueOf goes through Double.toString, so 0.1 stays 0.1 instead of the long binary
            // expansion that new BigDecimal(double) would give.
            final BigDecimal value = BigDecimal.valueOf(doubleResult.getValue());
            return new AsyncTaskResult<>(scale >= 0 ? value.setScale(scale, RoundingMode.HALF_UP) : value);
        }
        final AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
        // The message names the calculation, for example "elevation", and the error code.
        result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating " + calculation + ": " + errorCode));
        // Logged at debug level only; the caller gets the error through the result.
        Log.d(TAG, "Error Code while calculating " + calculation + ": " + errorCode);
        return result;
    }

    /**
     * A missing value becomes NaN, which the library reports as invalid input.
     */
    private static double toDouble(Object value) {
        // Any Number works, BigDecimal and Integer alike; a BigDecimal of 0.45 gives 0.45.
        return value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
    }
}
