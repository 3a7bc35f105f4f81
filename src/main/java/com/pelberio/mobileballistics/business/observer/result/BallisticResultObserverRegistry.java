/*
 * Contract for a registry that holds result observers and relays reticle or table changes to them
 * with a cause string.
 */
package com.pelberio.mobileballistics.business.observer.result;

public interface BallisticResultObserverRegistry {

    /**
     * Cause values for reticle notifications, going by their prefix; LOADED is grouped with them.
     */
    String RETICLE_ZERO_RANGE_CHANGED = "RETICLE_ZERO_RANGE_CHANGED";
    String RETICLE_TARGET_TYPE_CHANGED = "RETICLE_TARGET_TYPE_CHANGED";
    String RETICLE_CHANGED = "RETICLE_CHANGED";
    String LOADED = "LOADED";
    String RETICLE_MOA_CHANGED = "RETICLE_MOA_CHANGED";

    /**
     * Cause values for table notifications.
     */
    String TABLE_MAX_DISTANCE_CHANGED = "TABLE_MAX_DISTANCE_CHANGED";
    String TABLE_SHOT_DISTANCE_CHANGED = "TABLE_SHOT_DISTANCE_CHANGED";
    String TABLE_INTERVAL_CHANGED = "TABLE_INTERVAL_CHANGED";
    String TABLE_TERRAIN_ANGLE_CHANGED = "TABLE_TERRAIN_ANGLE_CHANGED";
    String TABLE_MEASUREMENT_UNIT_CHANGED = "TABLE_MEASUREMENT_UNIT_CHANGED";
    String TABLE_MEASUREMENT_NOTATION_CHANGED = "TABLE_MEASUREMENT_NOTATION_CHANGED";
    String TABLE_WIND_DIRECTION_CHANGED = "TABLE_WIND_DIRECTION_CHANGED";
    String TABLE_WIND_SPEED_CHANGED = "TABLE_WIND_SPEED_CHANGED";

    void register(BallisticResultObserver ballisticResultObserver);

    void unregister(BallisticResultObserver ballisticResultObserver);

    /**
     * Callers invoke these after a change so registered observers are notified.
     */
    void onReticleResultChanged(String cause);

    void onTableResultChanged(String cause);
}
