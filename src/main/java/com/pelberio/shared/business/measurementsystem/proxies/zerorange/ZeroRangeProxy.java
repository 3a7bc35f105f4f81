package com.pelberio.shared.business.measurementsystem.proxies.zerorange;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;

import java.math.BigDecimal;

/**
 * Zero range settings with their distance in the unit of one measurement system.
 */
public abstract class ZeroRangeProxy {

    private final ZeroRangeSettings zeroRangeSettings;

    public ZeroRangeProxy(ZeroRangeSettings zeroRangeSettings) throws IllegalArgumentException {
        if (zeroRangeSettings == null) {
            throw new IllegalArgumentException("Cannot create ZeroRangeProxy on null object");
        }
        this.zeroRangeSettings = zeroRangeSettings;
    }

    public ZeroRangeSettings getZeroRangeSettings() {
        return zeroRangeSettings;
    }

    public abstract MeasurementValueWrapper<BigDecimal> getDistance();

    public boolean isValid() {
        return getDistance().isValid();
    }

    /**
     * "<value> <unit>", followed by ", <description>" when there is a description. The value is the
     * given one (the configuration's zero range), not necessarily this settings' distance.
     */
    public String getDisplayText(MeasurementValueWrapper<BigDecimal> zeroRange, String description) {
        StringBuilder sb = new StringBuilder();
        sb.append(zeroRange.getStringValue());
        sb.append(" ");
        sb.append(zeroRange.getUnit());
        if (description != null && !description.isEmpty()) {
            sb.append(", ");
            sb.append(description);
        }
        return sb.toString();
    }
}
