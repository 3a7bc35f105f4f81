/*
 * Turns the shared ballistic result provider's table inputs into six editable key-value grid items
 * and keeps them consistent with result events. Each item shows a provider value with its unit and
 * writes edits straight back through a setter lambda. The presenter registers with the result
 * observer registry in onCreate and unregisters in onDestroy. Between those calls, zero-range and
 * max-distance events move the allowed ranges of shot and max distance and revalidate the held
 * items, while LOADED rebuilds the whole grid. Shot distance edits are dropped once the
 * measurement system differs from the one captured at construction.
 */
package com.pelberio.mobileballistics.ui.result.table;

import android.view.inputmethod.InputMethodManager;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemKeyValue;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BallisticTableGridPresenter implements BallisticTableGridContract.Presenter, BallisticResultObserver {

    private final BallisticTableGridContract.View view;
    private final ResourceProvider resourceProvider;
    private final BallisticResultProvider ballisticResultProvider;
    private final BallisticResultObserverRegistry ballisticResultObserverRegistry;
    private final MeasurementSystemProvider measurementSystemProvider;
    /**
     * Both items are kept so that range changes can revalidate them; they are null until
     * createGridItems first runs and are replaced on each rebuild.
     */
    private GridItemKeyValue maxDistanceGridItem;
    private GridItemKeyValue shotDistanceGridItem;
    /**
     * Captured once in the constructor and compared by reference for each shot distance edit.
     */
    private MeasurementSystem initialMeasurementSystem;

    /**
     * Resolves the keyboard service through the view only when a grid item asks for it, not at
     * construction.
     */
    private final GridItemKeyValue.InputMethodManagerProvider inputMethodManagerProvider = new GridItemKeyValue.InputMethodManagerProvider() {
        @Override
        public InputMethodManager getInputMethodManager() {
            return view.getInputMethodManager();
        }
    };

    public BallisticTableGridPresenter(
            BallisticTableGridContract.View view,
            ResourceProvider resourceProvider,
            BallisticResultProvider ballisticResultProvider,
            BallisticResultObserverRegistry ballisticResultObserverRegistry,
            MeasurementSystemProvider measurementSystemProvider
        ) {
        this.view = view;
        this.resourceProvider = resourceProvider;
        this.ballisticResultProvider = ballisticResultProvider;
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;
        this.measurementSystemProvider = measurementSystemProvider;
        this.initialMeasurementSystem = measurementSystemProvider.getCurrentMeasurementSystem();
    }

    @Override
    public void onCreate() {
        ballisticResultObserverRegistry.register(this);
    }

    @Override
    public void createGridItems() {
        // List order is the order handed to the view: shot distance, terrain angle, max distance,
        // wind speed, wind direction, interval. Each call builds new items and overwrites the two
        // held fields.
        ArrayList<BaseGridItem> gridItems = new ArrayList<>();
        gridItems.add(createShotDistanceGridItem());
        gridItems.add(createTerrainAngleGridItem());
        gridItems.add(createMaxDistanceGridItem());
        gridItems.add(createWindVelocityGridItem());
        gridItems.add(createWindIncidentGridItem());
        gridItems.add(createIntervalGridItem());

        this.view.setGridItems(gridItems);
    }

    private BaseGridItem createIntervalGridItem() {
        // Every item here follows the same pattern: localized title, a true flag, the current
        // value as text, its unit, the value wrapper itself, and a lambda that stores an edited
        // value in the provider.
        return new GridItemKeyValue(
                resourceProvider.getString(R.string.RESULT_TABLE_INTERVAL_TITLE),
                true,
                ballisticResultProvider.getInterval().getStringValue(),
                ballisticResultProvider.getInterval().getUnit(),
                ballisticResultProvider.getInterval(),
                resourceProvider,
                newValue -> ballisticResultProvider.setInterval(newValue),
                inputMethodManagerProvider
        );
    }

    private BaseGridItem createWindIncidentGridItem() {
        return new GridItemKeyValue(
                resourceProvider.getString(R.string.RESULT_TABLE_WIND_DIRECTION_TITLE),
                true,
                ballisticResultProvider.getWindDirection().getStringValue(),
                ballisticResultProvider.getWindDirection().getUnit(),
                ballisticResultProvider.getWindDirection(),
                resourceProvider,
                newValue -> ballisticResultProvider.setWindDirection(newValue),
                inputMethodManagerProvider
        );
    }

    private BaseGridItem createWindVelocityGridItem() {
        return new GridItemKeyValue(
                resourceProvider.getString(R.string.RESULT_TABLE_WIND_SPEED_TITLE),
                true,
                ballisticResultProvider.getWindSpeed().getStringValue(),
                ballisticResultProvider.getWindSpeed().getUnit(),
                ballisticResultProvider.getWindSpeed(),
                resourceProvider,
                newValue -> ballisticResultProvider.setWindSpeed(newValue),
                inputMethodManagerProvider
        );
    }

    private BaseGridItem createMaxDistanceGridItem() {
        // Stored in a field as well as returned, so onReticleResultChanged can revalidate it after
        // the zero range moves its minimum.
        maxDistanceGridItem = new GridItemKeyValue(
                resourceProvider.getString(R.string.RESULT_TABLE_MAX_DISTANCE_TITLE),
                true,
                ballisticResultProvider.getMaxDistance().getStringValue(),
                ballisticResultProvider.getMaxDistance().getUnit(),
                ballisticResultProvider.getMaxDistance(),
                resourceProvider,
                newValue -> ballisticResultProvider.setMaxDistance(newValue),
                inputMethodManagerProvider
        );
        return maxDistanceGridItem;
    }

    private BaseGridItem createTerrainAngleGridItem() {
        return new GridItemKeyValue(
                resourceProvider.getString(R.string.RESULT_RETICLE_TERRAIN_ANGEL_TITLE),
                true,
                ballisticResultProvider.getTableResultTerrainAngle().getStringValue(),
                ballisticResultProvider.getTableResultTerrainAngle().getUnit(),
                ballisticResultProvider.getTableResultTerrainAngle(),
                resourceProvider,
                newValue -> ballisticResultProvider.setTableResultTerrainAngle(newValue),
                inputMethodManagerProvider
        );
    }

    private BaseGridItem createShotDistanceGridItem() {
        MeasurementValueWrapper<BigDecimal> shotDistance = ballisticResultProvider.getShotDistance();
        String stringValue = "";
        // compareTo ignores scale, so a value of 100.0 against a default of 100 counts as
        // unchanged, and the field starts empty instead of showing the default.
        if (shotDistance.getDefaultValue().compareTo(shotDistance.getValue()) != 0) {
            stringValue = shotDistance.getStringValue();
        }
        shotDistanceGridItem = new GridItemKeyValue(
                resourceProvider.getString(R.string.RESULT_TABLE_SHOT_DISTANCE_TITLE),
                true,
                stringValue,
                shotDistance.getUnit(),
                shotDistance,
                resourceProvider,
                newValue -> {
                    // Edits made after the measurement system has changed are silently ignored,
                    // which leaves the provider's shot distance as it was.
                    if (shouldValueUpdatesForShotDistanceBeAccepted()) {
                        ballisticResultProvider.setShotDistance(newValue);
                    }
                },
                inputMethodManagerProvider
        );
        return shotDistanceGridItem;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so result events stop reaching this presenter.
        ballisticResultObserverRegistry.unregister(this);
    }

    @Override
    public void onReticleResultChanged(String event) {
        // Events other than the two handled cases are ignored.
        switch (event) {
            case "RETICLE_ZERO_RANGE_CHANGED":
                // The zero range distance becomes the lower bound of both shot and max distance;
                // for example, a zero range of 100 puts any shot or max distance below 100 outside
                // its range.
                BigDecimal zeroRange = ballisticResultProvider.getZeroRangeSettings().getDistance().getValue();
                ballisticResultProvider.getShotDistance().getRange().setMin(zeroRange);
                ballisticResultProvider.getMaxDistance().getRange().setMin(zeroRange);

                // The items are null until createGridItems has run, so an event that arrives
                // before the grid exists only updates the ranges.
                if (shotDistanceGridItem != null) {
                    shotDistanceGridItem.validateInput();
                }
                if (maxDistanceGridItem != null) {
                    maxDistanceGridItem.validateInput();
                }
                break;
            case "LOADED":
                // Rebuilds all six items from the freshly loaded provider values and hands them to
                // the view again.
                createGridItems();
                break;
        }
    }

    @Override
    public void onTableResultChanged(String event) {
        switch (event) {
            case "TABLE_MAX_DISTANCE_CHANGED":
                // Caps shot distance at the current max distance, so together with the zero-range
                // rule its range runs from zero range to max distance, for example 100 to 500.
                ballisticResultProvider.getShotDistance().getRange().setMax(ballisticResultProvider.getMaxDistance().getValue());
                if (shotDistanceGridItem != null) {
                    shotDistanceGridItem.validateInput();
                }
                break;
        }
    }

    private boolean shouldValueUpdatesForShotDistanceBeAccepted() {
        // shot distance updates are only accepted while the measurement system is the one present at creation
        return initialMeasurementSystem == measurementSystemProvider.getCurrentMeasurementSystem();
    }
}
