package com.pelberio.shared.ui.configuration.externalconditions;

/**
 * External conditions an app may offer; each app lists the ones it supports, in display order.
 */
public enum ExternalConditionType {
    SEA_LEVEL,
    AIR_PRESSURE,
    HUMIDITY,
    TEMPERATURE
}
