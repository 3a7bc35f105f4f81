/*
 * Supplies the imperial zero range of a configuration as one wrapper, built in the constructor,
 * whose reads and writes switch target at call time. The switch depends on whether identification
 * of the most recommended distance is on. The value goes either to the configuration's overwritten
 * zero range in yards or to the zero range settings' distance in yards. Both targets are validated
 * against the same imperial ZERO_RANGE configuration.
 */
package com.pelberio.shared.business.measurementsystem.proxies.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialBaseConfigurationProxy<ConfigurationType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory>
        extends BaseConfigurationProxy<ConfigurationType, ProxyFactoryType> {

    private final MeasurementValueWrapper<BigDecimal> zeroRange;

    /**
     * The accessor calls getConfiguration on every read and write, so the configuration passed
     * here must be non-null before the wrapper is used.
     */
    public ImperialBaseConfigurationProxy(ConfigurationType configuration, ProxyFactoryType factory, ResourceProvider resourceProvider) {
        super(configuration, factory, resourceProvider);

        // Reads and writes the calculated distance while the identification is on, the settings'
        // distance otherwise.
        zeroRange = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                // The overwritten distance wins only when identification is on and a value has
                // been stored. For example, with identification on, no overwritten value and
                // settings of 100 yards, the read returns 100. It returns null only when that
                // fallback finds no zero range settings, or when the settings hold no distance.
                if (isMostRecommendedDistanceIdentified() && getConfiguration().getOverwrittenZeroRangeYards() != null) {
                    return getConfiguration().getOverwrittenZeroRangeYards();
                }
                return getConfiguration().getZeroRangeSettings() != null ? getConfiguration().getZeroRangeSettings().getDistanceYards() : null;
            }

            @Override
            public void setValue(BigDecimal value) {
                // The write branches on identification alone. With it on, the value goes to the
                // overwritten distance even if none was stored before, and the next read returns
                // it. With it off, zero range settings must be present.
                if (isMostRecommendedDistanceIdentified()) {
                    getConfiguration().updateOverwrittenZeroRangeYards(value);
                } else {
                    getConfiguration().getZeroRangeSettings().updateDistanceYards(value);
                }
            }
        }, MeasurementValueConfigurations.Imperial.ZERO_RANGE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.ZERO_RANGE), resourceProvider);
    }

    /**
     * Returns the single wrapper built in the constructor.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getZeroRange() {
        return zeroRange;
    }
}
