/*
 * Wraps a TerrainAngle so its single BigDecimal value can be read, written and validated through a
 * MeasurementValueWrapper set up with the TERRAIN_ANGLE configuration. Reads and writes through
 * the wrapper go straight to the wrapped TerrainAngle, and isValid checks whatever value that
 * object holds at call time.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.reticleresult;

import com.pelberio.mobileballistics.ui.result.models.TerrainAngle;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class TerrainAngleProxy {
    private TerrainAngle terrainAngle;
    private final ResourceProvider resourceProvider;
    private final MeasurementValueWrapper<BigDecimal> terrainAngleValue;

    /**
     * Rejects a null angle with IllegalArgumentException before anything is built, so the accessor
     * below never dereferences null.
     */
    public TerrainAngleProxy(TerrainAngle terrainAngle, ResourceProvider resourceProvider) throws IllegalArgumentException {
        if (terrainAngle == null) {
            throw new IllegalArgumentException("Cannot create Terrain Angle Proxy on null object");
        }
        this.terrainAngle = terrainAngle;
        this.resourceProvider = resourceProvider;
        // The accessor captures the constructor argument, which is the same object stored in the
        // field, and hits it on every get and set. The validator is derived from the same
        // TERRAIN_ANGLE constant as the configuration.
        terrainAngleValue = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return terrainAngle.getTerrainAngleValue();
            }

            @Override
            public void setValue(BigDecimal value) {
                terrainAngle.setTerrainAngleValue(value);
            }
        }, MeasurementValueConfigurations.TERRAIN_ANGLE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.TERRAIN_ANGLE), resourceProvider);
    }

    public TerrainAngle getTerrainAngle() {
        return terrainAngle;
    }

    public MeasurementValueWrapper<BigDecimal> getTerrainAngleValue() {
        return terrainAngleValue;
    }

    public boolean isValid() {
        // Reads the current value through the wrapper and hands it back to the same wrapper's
        // validate, so the result follows later setValue calls.
        return getTerrainAngleValue().validate(getTerrainAngleValue().getValue());
    }
}
