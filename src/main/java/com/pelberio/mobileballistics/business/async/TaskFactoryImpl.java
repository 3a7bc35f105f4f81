/*
 * Implements the task factory by wrapping each job in an anonymous ManagedAsyncTask whose
 * doInBackground does the work. The calculation tasks share one pattern. The
 * BallisticLibraryConverter turns the configuration proxy and the result provider into an
 * InputModel. The configuration's shouldCalculateWithG7 flag then picks the G7 or the G1 entry
 * point of BallisticCalculator. Finally, the returned ErrorCode decides between a value result and
 * an AsyncTaskResult that carries an AsyncTaskError. Reticle-based tasks share
 * getCorrectionFactors, which scales the selected reticle's line factors into doubles. Loading
 * tasks read straight from the PersistenceModule repositories.
 */
package com.pelberio.mobileballistics.business.async;

import at.solvonex.mobile.csslib.async.AsyncTaskError;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.java.Log;
import at.solvonex.mobile.csslib.utils.Optional;

import com.google.common.collect.ImmutableList;
import com.pelberio.ballisticcore.BallisticCalculator;
import com.pelberio.ballisticcore.CalculationItem;
import com.pelberio.ballisticcore.CalculationResult;
import com.pelberio.ballisticcore.DoubleResult;
import com.pelberio.ballisticcore.ErrorCode;
import com.pelberio.ballisticcore.InputModel;
import com.pelberio.ballisticcore.ReticleOutput;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.helper.BallisticLibraryConverter;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClicksCalculationResult;
import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleItem;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleLineItem;
import com.pelberio.shared.ballisticlibrary.BallisticResultInterpreter;
import com.pelberio.shared.business.async.BaseTaskFactoryImpl;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.update.UpdateManager;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.helper.Point;
import com.pelberio.shared.models.ClickItem;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.ReticleLine;
import com.pelberio.shared.models.RifleScope;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskFactoryImpl extends BaseTaskFactoryImpl<PersistenceModule, BallisticLibraryConverter, MeasurementSystemProxyFactory> implements TaskFactory {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = TaskFactory.class.getSimpleName();

    /**
     * All collaborators go straight to the base class. The persistenceModule, ballisticCalculator,
     * ballisticLibraryConverter, ballisticResultInterpreter and proxyFactory used below are
     * inherited from it.
     */
    public TaskFactoryImpl(final PersistenceModule persistenceModule, final BallisticCalculator ballisticCalculator, final BallisticLibraryConverter ballisticLibraryConverter, final UpdateManager updateManager, final BallisticResultInterpreter ballisticResultInterpreter, final MeasurementSystemProxyFactory measurementSystemProxyFactory) {
        super(persistenceModule, ballisticCalculator, ballisticLibraryConverter, updateManager, ballisticResultInterpreter, measurementSystemProxyFactory);
    }

    @Override
    public ManagedAsyncTask<Void, List<BallisticConfiguration>> createLoadConfigurationsTask() {
        // Each call builds a new task object, so a task instance is not shared between callers.
        return new ManagedAsyncTask<Void, List<BallisticConfiguration>>() {
            @Override
            protected AsyncTaskResult<List<BallisticConfiguration>> doInBackground(final Void... params) {
                // The true argument is passed to the repository unchanged, and the list is
                // returned as loaded, with no filtering or error handling here.
                final List<BallisticConfiguration> configurations = persistenceModule.getConfigurationRepository().getConfigurations(true);
                return new AsyncTaskResult<>(configurations);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateZeroRangeTask(final ConfigurationProxy ballisticConfigurationProxy ) {
        return new ManagedAsyncTask<Void, BigDecimal>() {
            @Override
            protected AsyncTaskResult<BigDecimal> doInBackground(Void... params) {
                try {
                    final InputModel inputModel = ballisticLibraryConverter.convertForZeroRangeCalculation(ballisticConfigurationProxy, null);
                    DoubleResult doubleResult;
                    // The G7 flag is read from the configuration when the task runs, not when it
                    // is created, so a change made before the task runs is used.
                    if (ballisticConfigurationProxy.getConfiguration().shouldCalculateWithG7()) {
                        doubleResult = ballisticCalculator.calculateGEEForG7(inputModel);
                    } else {
                        doubleResult = ballisticCalculator.calculateGEEForG1(inputModel);
                    }
                    final ErrorCode errorCode = doubleResult.getErrorCode();
                    // A NONE code alone is not enough, and a NaN value also counts as failure,
                    // because BigDecimal.valueOf throws NumberFormatException on NaN.
                    if ((errorCode == ErrorCode.NONE) && (!Double.isNaN(doubleResult.getValue()))) {
                        // BigDecimal.valueOf goes through Double.toString, so 123.4 stays 123.4
                        // instead of becoming its long binary expansion.
                        final BigDecimal zeroRange = BigDecimal.valueOf(doubleResult.getValue());
                        return new AsyncTaskResult<>(zeroRange);
                    } else {
                        final AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
                        // The library's numeric error code becomes the task error code, and the
                        // code's name goes into the message.
                        result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating GEE: " + errorCode.toString()));
                        Log.d(TAG, "Error Code while calculating GEE: " + errorCode.toString());
                        return result;
                    }
                } catch (final Exception e) {
                    final AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
                    result.setError(new AsyncTaskError(1, "Can't calculate GEE."));
                    Log.e(TAG, "Can't calculate GEE", e);
                    return result;
                }
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, BigDecimal> createCalculateZeroRangeAutomaticTask(final ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy, final BallisticResultProvider resultProvider) {
        return new ManagedAsyncTask<Void, BigDecimal>() {
            @Override
            protected AsyncTaskResult<BigDecimal> doInBackground(final Void... params) {
                // Unlike the plain zero range task, this conversion receives the result provider,
                // and the body has no catch block.
                final InputModel inputModel = ballisticLibraryConverter.convertForZeroRangeCalculation(ballisticConfigurationProxy, resultProvider);
                // The factors come from the currently selected reticle. With no reticle, or with
                // no lines, the list is empty.
                final List<Double> correctionFactorsPerMil = getCorrectionFactors(resultProvider.getSelectedReticle());
                // The tolerance is converted from centimeters to meters, for example 20 cm gives
                // 0.2.
                final double tolerance = resultProvider.getSelectedTargetType().getToleranceCentimeters() / 100.0;
                ReticleOutput reticleOutput;
                if (ballisticConfigurationProxy.getConfiguration().shouldCalculateWithG7()) {
                    reticleOutput = ballisticCalculator.calculateAutomaticZeroDistanceForG7(inputModel, correctionFactorsPerMil, tolerance);
                } else {
                    reticleOutput = ballisticCalculator.calculateAutomaticZeroDistanceForG1(inputModel, correctionFactorsPerMil, tolerance);
                }
                final ErrorCode errorCode = reticleOutput.getErrorCode();
                // The success rule is the same as for the plain zero range: the code must be NONE
                // and the zero range must not be NaN, otherwise the task returns an error result.
                if ((errorCode == ErrorCode.NONE) && (!Double.isNaN(reticleOutput.getCalculationZeroRange()))) {
                    final BigDecimal zeroRange = BigDecimal.valueOf(reticleOutput.getCalculationZeroRange());
                    return new AsyncTaskResult<>(zeroRange);
                } else {
                    final AsyncTaskResult<BigDecimal> result = new AsyncTaskResult<>();
                    result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating zero range automatic mode: " + errorCode.toString()));
                    Log.d(TAG, "Error Code while calculating zero range automatic mode: " + errorCode.toString());
                    return result;
                }
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, BallisticTurretClicksCalculationResult> createCalculateBallisticTurretClicksTask(final ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy, final BallisticResultProvider resultProvider, final List<BigDecimal> distancesForExtraClicks) {
        return new ManagedAsyncTask<Void, BallisticTurretClicksCalculationResult>() {
            @Override
            protected AsyncTaskResult<BallisticTurretClicksCalculationResult> doInBackground(final Void... params) {
                // The click calculation has its own conversion, separate from the ones for table
                // values and reticle lines.
                final InputModel inputModel = ballisticLibraryConverter.convertForClickCalculation(ballisticConfigurationProxy, resultProvider);
                CalculationResult calculationResult;
                if (ballisticConfigurationProxy.getConfiguration().shouldCalculateWithG7()) {
                    calculationResult = ballisticCalculator.calculateG7(inputModel);
                } else {
                    calculationResult = ballisticCalculator.calculateG1(inputModel);
                }
                final ErrorCode errorCode = calculationResult.getErrorCode();
                // Only a NONE code produces a result. Any other code becomes an error result and
                // skips the maximum distance search.
                if (errorCode == ErrorCode.NONE) {
                    final List<CalculationItem> calculationItems = calculationResult.getCalculationItems();
                    List<ClickItem> clickItems = new ArrayList<>();
                    // Null items still give a result with an empty click list, so the caller still
                    // receives the scope's click count.
                    if (calculationItems != null) {
                        // The interpreter first builds absolute click items from the calculated
                        // items plus distancesForExtraClicks, then turns them into differences
                        // from each preceding item.
                        final List<ClickItem> absoluteClickItems = ballisticResultInterpreter.getClickItems(calculationItems, distancesForExtraClicks);
                        clickItems = ballisticResultInterpreter.calculateClicksRelativeToPrevious(absoluteClickItems);
                    } else {
                        Log.w(TAG, "CalculateBallisticTurretClicks did not return any calculation items");
                    }

                    final BallisticConfiguration ballisticConfiguration = ballisticConfigurationProxy.getConfiguration();
                    final RifleScope selectedRifleScope = ballisticConfiguration.getSelectedRifleScope();
                    // With no scope selected, Integer.MAX_VALUE is the getOrDefault fallback,
                    // which leaves the click count practically unbounded.
                    final Integer numberOfClicksForSelectedRifleScope = Optional.from(selectedRifleScope).map(RifleScope::getNumberOfClicks).getOrDefault(Integer.MAX_VALUE);
                    // This stays 0 whenever the search below throws, for example when
                    // calculationItems is null, no item passes the filters, or no scope is
                    // selected.
                    double maximumDistance = 0;
                    try {
                        // Picks the last item, in list order, whose rounded total clicks fit
                        // within the scope's click count. NaN clicks are dropped first because
                        // Math.round turns NaN into 0, which would pass the second filter.
                        @SuppressWarnings("ConstantConditions")
                        final CalculationItem maximumItem = Observable.fromIterable(calculationItems)
                                .filter(calculationItem -> !Double.isNaN(calculationItem.getTotalClicks()))
                                .filter(calculationItem -> Math.round(calculationItem.getTotalClicks()) <= selectedRifleScope.getNumberOfClicks())
                                .blockingLast();
                        final int maximumItemIndex = calculationItems.indexOf(maximumItem);
                        // If the last fitting item is also the last calculated item, its own
                        // distance is the maximum; otherwise the maximum lies halfway to the next
                        // item.
                        if (maximumItemIndex + 1 >= calculationItems.size()) {
                            maximumDistance = maximumItem.getDistance();
                        } else {
                            final CalculationItem notMeetingItem = calculationItems.get(maximumItemIndex + 1);
                            // For example, a fitting item at 200 followed by an item at 300 gives
                            // 200 + (300 - 200) / 2 = 250.
                            maximumDistance = maximumItem.getDistance() + ((notMeetingItem.getDistance() - maximumItem.getDistance()) / 2);
                        }
                    } catch (final Exception exception) {
                        // The failure is only logged, and the result is still built with a maximum
                        // distance of 0.
                        Log.i(this, "Could not calculate maximum distance.", exception);
                    }
                    // ImmutableList.copyOf takes a snapshot of the click items, so later changes
                    // to the local list don't reach the result.
                    final BallisticTurretClicksCalculationResult result = new BallisticTurretClicksCalculationResult(ImmutableList.copyOf(clickItems), numberOfClicksForSelectedRifleScope, maximumDistance);
                    return new AsyncTaskResult<>(result);
                } else {
                    final AsyncTaskResult<BallisticTurretClicksCalculationResult> result = new AsyncTaskResult<>();
                    result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating ballistic turret clicks: " + errorCode.toString()));
                    Log.d(TAG, "Error in ballistic library while calculating ballistic turret clicks: " + errorCode.toString());
                    return result;
                }
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, ReticleItem> createCalculateReticleLineItemsTask(final ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy,
                                                                                   final BallisticResultProvider resultProvider) {
        return new ManagedAsyncTask<Void, ReticleItem>() {
            @Override
            protected AsyncTaskResult<ReticleItem> doInBackground(final Void... params) {
                // Both selections are read when the task runs. Without a reticle, its lines or a
                // target type, the task ends with null instead of an AsyncTaskResult.
                final Reticle reticle = resultProvider.getSelectedReticle();
                final TargetType targetType = resultProvider.getSelectedTargetType();
                if (reticle != null && reticle.getReticleLines() != null && targetType != null) {
                    final ReticleItem reticleItem = new ReticleItem();
                    // The image path and name are copied before any line is built, so both the MOA
                    // and the mil branch carry them.
                    reticleItem.setImagePath(reticle.getImagePath());
                    reticleItem.setReticleName(reticle.getName());
                    final List<ReticleLineItem> reticleLineItems = new ArrayList<>();
                    reticleItem.setLines(reticleLineItems);
                    // The pattern "#.##" prints at most two decimals and drops trailing zeros, so
                    // 1.50 prints as 1.5 and 2.0 prints as 2.
                    final DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    // In MOA mode the stored MOA factors are shown directly, and the ballistic
                    // library is not called.
                    if (resultProvider.getMoaEnabled()) {
                        // don't calculate anything and use already retrieved factors from database.
                        for (int i = 0; i < reticle.getReticleLines().size(); i++) {
                            final ReticleLineItem reticleLineItem = new ReticleLineItem();
                            reticleLineItems.add(reticleLineItem);
                            final BigDecimal correctionFactorMoa = reticle.getReticleLines().get(i).getCorrectionFactorMoa();
                            // Only factors greater than zero get a text, and lines with zero or
                            // negative factors have no value. BigDecimal.compareTo returns exactly
                            // 1 when the value is greater, which this test relies on.
                            if (correctionFactorMoa.compareTo(BigDecimal.ZERO) == 1) {
                                reticleLineItem.setValue(decimalFormat.format(correctionFactorMoa));
                            }
                            reticleLineItem.setDisplayPosition(reticle.getReticleLines().get(i).getDisplayPosition());
                            // In both modes the position comes from the reticle's stored
                            // horizontal and vertical offsets.
                            final Point positionFromCenter = new Point(reticle.getReticleLines().get(i).getHorizontalOffset(), reticle.getReticleLines().get(i).getVerticalOffset());
                            reticleLineItem.setPositionFromCenter(positionFromCenter);
                        }
                    } else {
                        // Mil mode asks the library for line values, using the same scaled factors
                        // as the automatic zero range task.
                        final List<Double> correctionFactorsPerMil = getCorrectionFactors(reticle);
                        final InputModel inputModel = ballisticLibraryConverter.convertForReticleLines(ballisticConfigurationProxy, resultProvider);
                        // This is the same centimeter-to-meter conversion as the tolerance in the
                        // automatic zero range task, for example 30 cm gives 0.3.
                        final double targetWidthInMeters = (targetType.getToleranceCentimeters() / 100.0);
                        ReticleOutput reticleOutput;
                        if (ballisticConfigurationProxy.getConfiguration().shouldCalculateWithG7()) {
                            reticleOutput = ballisticCalculator.calculateReticleLinesForG7(inputModel, correctionFactorsPerMil, targetWidthInMeters);
                        } else {
                            reticleOutput = ballisticCalculator.calculateReticleLinesForG1(inputModel, correctionFactorsPerMil, targetWidthInMeters);
                        }
                        final ErrorCode errorCode = reticleOutput.getErrorCode();
                        if (errorCode == ErrorCode.NONE) {
                            // Output line i is paired with reticle line i for its position, so the
                            // library must return lines in the reticle's order and no more lines
                            // than the reticle has.
                            for (int i = 0; i < reticleOutput.getReticleLines().size(); i++) {
                                final ReticleLineItem reticleLineItem = new ReticleLineItem();
                                reticleLineItems.add(reticleLineItem);
                                final com.pelberio.ballisticcore.ReticleLine reticleLine = reticleOutput.getReticleLines().get(i);
                                // A negative line value leaves the item without text. Otherwise
                                // the value is rounded with RoundingMode.HALF_UP before it is
                                // formatted.
                                if (reticleLine.getReticleLineValue() >= 0) {
                                    reticleLineItem.setValue(decimalFormat.format(DataHelper.round(reticleLine.getReticleLineValue(), 0, RoundingMode.HALF_UP, false)));
                                }
                                // Left and right values, taken from the line's minimum and
                                // maximum, are set only when the target has a positive tolerance,
                                // and each one is skipped if it is negative.
                                if (targetType.getToleranceCentimeters() > 0) {
                                    if (reticleLine.getMinReticleLineValue() >= 0) {
                                        reticleLineItem.setLeftValue(decimalFormat.format(DataHelper.round(reticleLine.getMinReticleLineValue(), 0, RoundingMode.HALF_UP, false)));
                                    }
                                    if (reticleLine.getMaxReticleLineValue() >= 0) {
                                        reticleLineItem.setRightValue(decimalFormat.format(DataHelper.round(reticleLine.getMaxReticleLineValue(), 0, RoundingMode.HALF_UP, false)));
                                    }
                                }
                                reticleLineItem.setDisplayPosition(reticle.getReticleLines().get(i).getDisplayPosition());
                                final Point positionFromCenter = new Point(reticle.getReticleLines().get(i).getHorizontalOffset(), reticle.getReticleLines().get(i).getVerticalOffset());
                                reticleLineItem.setPositionFromCenter(positionFromCenter);
                            }
                        } else {
                            // A library error discards the partly filled ReticleItem and returns
                            // only the error.
                            final AsyncTaskResult<ReticleItem> result = new AsyncTaskResult<>();
                            result.setError(new AsyncTaskError(errorCode.getValue(), "Error in ballistic library while calculating reticle line values: " + errorCode.toString()));
                            Log.d(TAG, "Error in ballistic library while calculating reticle line values: " + errorCode.toString());
                            return result;
                        }
                    }
                    return new AsyncTaskResult<>(reticleItem);
                } else {
                    Log.w(TAG, "unable to calculate ReticleLine Values. Calculation params are invalid");
                }
                // This is reached only when the selections are invalid, and the task then delivers
                // null rather than an error result.
                return null;
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<TableEntry>> createCalculateTableValuesTask(final ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy,
                                                                                   final BallisticResultProvider resultProvider) {
        return new ManagedAsyncTask<Void, List<TableEntry>>() {
            @Override
            protected AsyncTaskResult<List<TableEntry>> doInBackground(final Void... params) {
                // Table values use their own conversion and, unlike the other calculations, read
                // the items without checking the ErrorCode.
                final InputModel inputModel = ballisticLibraryConverter.convertForTableValues(ballisticConfigurationProxy, resultProvider);
                final List<CalculationItem> calculationItems;
                if (ballisticConfigurationProxy.getConfiguration().shouldCalculateWithG7()) {
                    calculationItems = ballisticCalculator.calculateG7(inputModel).getCalculationItems();
                } else {
                    calculationItems = ballisticCalculator.calculateG1(inputModel).getCalculationItems();
                }
                final List<TableEntry> tableEntries = new ArrayList<>();
                // Builds one TableEntry for each calculated item, in the library's order.
                for (final CalculationItem item : calculationItems) {
                    final TableEntry tableEntry = new TableEntry();
                    // The proxy is created around tableEntry, and only tableEntry itself is kept
                    // in the list.
                    final TableEntryProxy tableEntryProxy = proxyFactory.createProxy(tableEntry);
                    // Each field is set only when the library value is not NaN, because new
                    // BigDecimal(double) throws NumberFormatException on NaN. The constructor
                    // keeps the exact binary expansion, unlike BigDecimal.valueOf in the zero
                    // range tasks.
                    if (!Double.isNaN(item.getDistance())) {
                        tableEntryProxy.getDistance().setValue(new BigDecimal(item.getDistance()));
                    }
                    if (!Double.isNaN(item.getSyReal_())) {
                        tableEntryProxy.getElevation().setValue(new BigDecimal(item.getSyReal_()));
                    }
                    if (!Double.isNaN(item.getSyRealMoa_())) {
                        tableEntryProxy.setElevationMOA(new BigDecimal(item.getSyRealMoa_()));
                    }
                    if (!Double.isNaN(item.getTotalClicks())) {
                        // Elevation clicks are passed as the raw double, while windage clicks
                        // below are wrapped in a BigDecimal.
                        tableEntryProxy.setElevationClicks(item.getTotalClicks());
                    }
                    if (!Double.isNaN(item.getWinddrift())) {
                        tableEntryProxy.getWindage().setValue(new BigDecimal(item.getWinddrift()));
                    }
                    if (!Double.isNaN(item.getWinddriftMoa())) {
                        tableEntryProxy.setWindageMOA(new BigDecimal(item.getWinddriftMoa()));
                    }
                    if (!Double.isNaN(item.getMilWinddrift())) {
                        tableEntryProxy.setWindageMIL(new BigDecimal(item.getMilWinddrift()));
                    }
                    if (!Double.isNaN(item.getMil())) {
                        tableEntryProxy.setElevationMIL(new BigDecimal(item.getMil()));
                    }
                    if (!Double.isNaN(item.getTotalClicksDrift())) {
                        tableEntryProxy.setWindageClicks(new BigDecimal(item.getTotalClicksDrift()));
                    }
                    if (!Double.isNaN(item.getVges())) {
                        tableEntryProxy.getVelocity().setValue(new BigDecimal(item.getVges()));
                    }
                    if (!Double.isNaN(item.getEnergie())) {
                        tableEntryProxy.getEnergy().setValue(new BigDecimal(item.getEnergie()));
                    }
                    tableEntries.add(tableEntry);
                }
                return new AsyncTaskResult<>(tableEntries);
            }
        };
    }

    @Override
    public ManagedAsyncTask<Void, List<TargetType>> createLoadTargetTypesTask() {
        return new ManagedAsyncTask<Void, List<TargetType>>() {
            @Override
            protected AsyncTaskResult<List<TargetType>> doInBackground(final Void... params) {
                // Target types are read with the same true flag as the configurations and are
                // returned without checks.
                final List<TargetType> targetTypes = persistenceModule.getTargetTypeRepository().readAll(true);
                return new AsyncTaskResult<>(targetTypes);
            }
        };
    }

    /**
     * Returns one double for each reticle line, in line order, each equal to the stored correction
     * factor divided by 1000, so 2.5 becomes 0.0025. A null reticle or a null line list gives an
     * empty list, not null.
     */
    private List<Double> getCorrectionFactors(final Reticle reticle) {
        final List<Double> correctionFactors = new ArrayList<>();
        if ((reticle != null) && (reticle.getReticleLines() != null)) {
            // get re-calculated correction factors from selected reticle
            for (int i = 0; i < reticle.getReticleLines().size(); i++) {
                final Double correctionFactor = reticle.getReticleLines().get(i).getCorrectionFactor().doubleValue() / 1000;
                correctionFactors.add(correctionFactor);
            }
        }
        return correctionFactors;
    }
}
