package com.pelberio.shared.business.measurementsystem.proxies.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

/**
 * A configuration seen in the units of one measurement system.
 */
public interface ConfigurationProxy<ConfigurationType extends BaseConfiguration> {

    ConfigurationType getConfiguration();

    /**
     * The distance the configuration is zeroed at: the calculated most recommended distance while
     * its identification is on and one has been found, the distance of the zero range settings
     * otherwise.
     */
    MeasurementValueWrapper<BigDecimal> getZeroRange();

    boolean isValid();
}
