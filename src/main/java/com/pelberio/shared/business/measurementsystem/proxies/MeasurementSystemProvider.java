package com.pelberio.shared.business.measurementsystem.proxies;

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

/**
 * Source of the measurement system the user has chosen.
 */
public interface MeasurementSystemProvider {

    MeasurementSystem getCurrentMeasurementSystem();
}
