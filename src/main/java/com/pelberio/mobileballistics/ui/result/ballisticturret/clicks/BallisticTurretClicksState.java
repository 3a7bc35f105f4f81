/*
 * Immutable snapshot of the ballistic turret click screen: the zero range, the list of clicks, one
 * extra click, the maximum distance and two in-progress flags. Every change returns a new instance
 * built through the private constructor, and the resource provider is carried along for the error
 * labels. initial gives an empty state, and initialize fills it from a turret proxy and spreads
 * the clicks out from the zero range. After that, distance edits, busy flags and calculation
 * results can be applied. The distance getters expect initialize to have run, because they read
 * the clicks and the extra click without checking them.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import at.solvonex.mobile.csslib.utils.Optional;
import at.solvonex.mobile.csslib.utils.SafeFunction;

import com.google.common.collect.ImmutableList;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretProxy;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.ClickItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BallisticTurretClicksState {

    public final Optional<ZeroRangeProxy> zeroRange;

    /**
     * Absent until initialize runs. Once set, its order is the order in which distances are sent
     * for calculation and the order in which result items are matched in
     * setClicksCalculationResult.
     */
    public final Optional<ImmutableList<BallisticTurretClickState>> clicks;

    public final Optional<BallisticTurretClickState> extraClick;

    /**
     * The calculation result methods write into this in place, and setClickCalculationResult reads
     * it to build the error label.
     */
    public final Optional<MeasurementValueWrapper<BigDecimal>> maxDistance;

    public final boolean isCalculatingClicks;

    public final boolean isCalculatingExtraClick;

    /**
     * Used only to look up the texts of the click error message.
     */
    private final ResourceProvider resourceProvider;

    /**
     * All parts are empty and both flags are false; the view model publishes this before the first
     * initialize.
     */
    public static BallisticTurretClicksState initial(ResourceProvider resourceProvider) {
        return new BallisticTurretClicksState(
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                Optional.empty(),
                false,
                false,
                resourceProvider);
    }

    private BallisticTurretClicksState(Optional<ZeroRangeProxy> zeroRange,
                                       Optional<ImmutableList<BallisticTurretClickState>> clicks,
                                       Optional<BallisticTurretClickState> extraClick,
                                       Optional<MeasurementValueWrapper<BigDecimal>> maxDistance,
                                       boolean isCalculatingClicks,
                                       boolean isCalculatingExtraClick,
                                       ResourceProvider resourceProvider) {
        this.zeroRange = zeroRange;
        this.clicks = clicks;
        this.extraClick = extraClick;
        this.maxDistance = maxDistance;
        this.isCalculatingClicks = isCalculatingClicks;
        this.isCalculatingExtraClick = isCalculatingExtraClick;
        this.resourceProvider = resourceProvider;
    }

    public BallisticTurretClicksState initialize(BallisticTurretProxy ballisticTurretProxy, ZeroRangeProxy zeroRangeSettingsProxy) {
        // Each click item from the proxy becomes a click state, in the same order.
        List<BallisticTurretClickState> clicks = Observable.fromIterable(ballisticTurretProxy.getClickItems())
                .map(BallisticTurretClickState::initial)
                .toList().blockingGet();
        BallisticTurretClickState extraClick = BallisticTurretClickState.initial(ballisticTurretProxy.getExtraClickItem());
        // The busy flags are kept from the current state, so an initialize during a running
        // calculation does not clear them. setDefaultDistanceBetweenClicks then replaces the
        // proxy's click distances, and it needs the zero range set here.
        return new BallisticTurretClicksState(Optional.from(zeroRangeSettingsProxy),
                Optional.from(ImmutableList.copyOf(clicks)),
                Optional.from(extraClick),
                Optional.from(ballisticTurretProxy.getMaximumDistance()),
                this.isCalculatingClicks,
                this.isCalculatingExtraClick,
                this.resourceProvider).setDefaultDistanceBetweenClicks();
    }

    /**
     * After the edit, a forward pass moves each click so that none lies before the one ahead of
     * it. An index past the end leaves the clicks untouched, but that pass still runs.
     */
    public BallisticTurretClicksState updateClickDistance(int index, BigDecimal distance) {
        return updateClick(index, state -> state.updateDistanceValue(distance)).setMinimumDistanceBetweenClicks();
    }

    /**
     * No ordering is enforced for the extra click; if it is absent, the new state still has it
     * absent.
     */
    public BallisticTurretClicksState updateExtraClickDistance(BigDecimal distance) {
        return new BallisticTurretClicksState(
                this.zeroRange,
                this.clicks,
                this.extraClick.map(state -> state.updateDistanceValue(distance)),
                this.maxDistance,
                this.isCalculatingClicks,
                this.isCalculatingExtraClick,
                this.resourceProvider);
    }

    /**
     * Returns the distances in click order, which is the order sent to the clicks calculation.
     */
    public List<BigDecimal> getClickDistances() {
        return Observable.fromIterable(this.clicks.get())
                .map(state -> state.clickItem.getDistance().getValue()).toList().blockingGet();
    }

    public BigDecimal getExtraClickDistance() {
        return this.extraClick.get().clickItem.getDistance().getValue();
    }

    public BallisticTurretClicksState setCalculatingClicks(boolean isCalculating) {
        return new BallisticTurretClicksState(
                this.zeroRange,
                this.clicks,
                this.extraClick,
                this.maxDistance,
                isCalculating,
                this.isCalculatingExtraClick,
                this.resourceProvider);
    }

    public BallisticTurretClicksState setCalculatingExtraClick(boolean isCalculating) {
        return new BallisticTurretClicksState(
                this.zeroRange,
                this.clicks,
                this.extraClick,
                this.maxDistance,
                this.isCalculatingClicks,
                isCalculating,
                this.resourceProvider);
    }

    // Places the clicks in fixed steps beyond the zero range.
    private BallisticTurretClicksState setDefaultDistanceBetweenClicks() {
        int spaceBetweenClicks = Preferences.BALLISTIC_TURRET_DEFAULT_DISTANCE_BETWEEN_CLICKS;
        // The first click sits one spacing beyond the zero range and each next click a further
        // spacing out. For example, with a zero range of 100 and a spacing of 50, three clicks get
        // 150, 200 and 250.
        BigDecimal nextClickDistance = this.zeroRange.get().getDistance().getValue().add(BigDecimal.valueOf(spaceBetweenClicks));
        ImmutableList.Builder<BallisticTurretClickState> updatedClicks = ImmutableList.builder();
        for (BallisticTurretClickState click : this.clicks.get()) {
            BallisticTurretClickState updatedClick = click.updateDistanceValue(nextClickDistance);
            updatedClicks.add(updatedClick);
            nextClickDistance = nextClickDistance.add(BigDecimal.valueOf(spaceBetweenClicks));
        }
        return new BallisticTurretClicksState(
                this.zeroRange,
                Optional.from(updatedClicks.build()),
                this.extraClick,
                this.maxDistance,
                this.isCalculatingClicks,
                this.isCalculatingExtraClick,
                this.resourceProvider);
    }

    public BallisticTurretClicksState setClicksCalculationResult(BallisticTurretClicksCalculationResult result) {
        // Stored first because setClickCalculationResult reads it when it builds the error label.
        this.maxDistance.get().setValue(BigDecimal.valueOf(result.maximumDistance));
        ArrayList<BallisticTurretClickState> clicksWithCalculations = new ArrayList<>(this.clicks.get());
        // Result items are matched to clicks by position. Items beyond the current click list are
        // skipped, and clicks with no matching item keep their previous values.
        for (ClickItem clickItem : result.clickItems) {
            int index = result.clickItems.indexOf(clickItem);
            if (index < clicksWithCalculations.size()) {
                BallisticTurretClickState click = clicksWithCalculations.get(index);
                BallisticTurretClickState updatedClick = setClickCalculationResult(click, clickItem, result.maximumNumberOfClicks);
                clicksWithCalculations.set(index, updatedClick);
            }
        }
        return new BallisticTurretClicksState(
                this.zeroRange,
                Optional.from(ImmutableList.copyOf(clicksWithCalculations)),
                this.extraClick,
                this.maxDistance,
                this.isCalculatingClicks,
                this.isCalculatingExtraClick,
                this.resourceProvider);
    }

    public BallisticTurretClicksState setExtraClickCalculationResult(BallisticTurretClicksCalculationResult result) {
        this.maxDistance.get().setValue(BigDecimal.valueOf(result.maximumDistance));
        // Only the first item is used, since the extra click is calculated from a single distance.
        ClickItem clickItem = result.clickItems.get(0);
        Optional<BallisticTurretClickState> extraClick = this.extraClick.map(click -> setClickCalculationResult(click, clickItem, result.maximumNumberOfClicks));
        return new BallisticTurretClicksState(
                this.zeroRange,
                this.clicks,
                extraClick,
                this.maxDistance,
                this.isCalculatingClicks,
                this.isCalculatingExtraClick,
                this.resourceProvider);
    }

    private BallisticTurretClickState setClickCalculationResult(BallisticTurretClickState click, ClickItem clickItem, int maximumNumberOfClicks) {
        // A click shows an error when no clicks were found or when the count reaches the turret's
        // maximum.
        if (!clickItem.isClicksFound() || clickItem.getClicks() >= maximumNumberOfClicks) {
            String clicksLabel = maximumNumberOfClicks + " " + resourceProvider.getString(R.string.RESULT_TABLE_MEASUREMENT_UNIT_CLICKS);
            // The distance is cut to a whole number. For example, a maximum of 812.7 in m with 40
            // clicks gives the error text followed by 812 m / 40 and the clicks unit.
            String distanceLabel = this.maxDistance.get().getValue().intValue() + " " + this.maxDistance.get().getUnit();
            String errorMessage = resourceProvider.getString(R.string.RESULT_BALLISTIC_TURRET_CLICK_ERROR) + " " + distanceLabel + " / " + clicksLabel;
            return click.showErrorMessage(errorMessage);
        }
        // On success the click shows its clicks relative to the previous click, not the total.
        return click.updateClicks(clickItem.getClicksToPrevious());
    }

    private BallisticTurretClicksState updateClick(int index, SafeFunction<BallisticTurretClickState, BallisticTurretClickState> updater) {
        // With no clicks, or with an index at or past the end, the same instance is returned
        // unchanged.
        if (this.clicks.hasValue() && index < this.clicks.get().size()) {
            ArrayList<BallisticTurretClickState> list = new ArrayList<>(this.clicks.get());
            BallisticTurretClickState currentClick = list.get(index);
            BallisticTurretClickState updatedClick = updater.apply(currentClick);
            list.set(index, updatedClick);
            return new BallisticTurretClicksState(
                    this.zeroRange,
                    Optional.from(ImmutableList.copyOf(list)),
                    this.extraClick,
                    this.maxDistance,
                    this.isCalculatingClicks,
                    this.isCalculatingExtraClick,
                    this.resourceProvider);
        } else {
            return this;
        }
    }

    // Moves a click further out if it is not beyond the click before it.
    private BallisticTurretClicksState setMinimumDistanceBetweenClicks() {
        if (!this.clicks.hasValue()) {
            return this;
        }
        ArrayList<BallisticTurretClickState> listOfClicks = new ArrayList<>(this.clicks.get());
        // This is a single forward pass over neighbouring pairs, so a moved click is then compared
        // with the next one. For example, distances 300, 250, 280 with a spacing of 50 become 300,
        // 350, 400. Equal distances stay as they are, because only a strictly larger predecessor
        // causes a move.
        for (int i = 0; i < listOfClicks.size() - 1; i++) {
            BallisticTurretClickState firstElement = listOfClicks.get(i);
            BallisticTurretClickState secondElement = listOfClicks.get(i + 1);
            BigDecimal firstElementDistance = firstElement.clickItem.getDistance().getValue();
            BigDecimal secondElementDistance = secondElement.clickItem.getDistance().getValue();
            // A missing distance on the later click is treated like one that is too short.
            if (secondElementDistance == null || firstElementDistance.doubleValue() > secondElementDistance.doubleValue())
                listOfClicks.set(i + 1, secondElement.updateDistanceValue(firstElementDistance.add(new BigDecimal(Preferences.BALLISTIC_TURRET_DEFAULT_DISTANCE_BETWEEN_CLICKS))));
        }
        return new BallisticTurretClicksState(this.zeroRange, Optional.from(ImmutableList.copyOf(listOfClicks)), this.extraClick, this.maxDistance, this.isCalculatingClicks, this.isCalculatingExtraClick, this.resourceProvider);
    }
}
