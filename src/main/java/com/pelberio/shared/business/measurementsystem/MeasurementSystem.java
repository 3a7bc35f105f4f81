package com.pelberio.shared.business.measurementsystem;

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemKt;

import java.util.Locale;

/**
 * Legacy twin of the domain MeasurementSystem. The constant names are the same, so a name stored
 * from one type is read back with the other.
 */
public enum MeasurementSystem {
    METRIC,
    IMPERIAL;

    public static MeasurementSystem getFromLocale(Locale locale) {
        return MeasurementSystem.valueOf(MeasurementSystemKt.toMeasurementSystem(locale).name());
    }
}
