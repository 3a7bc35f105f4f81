/*
 * Serializable wrapper around one terrain angle. A protected constructor rebuilds the value by
 * parsing the next string read from an Android Parcel with the shared BigDecimalFormat.
 */
package com.pelberio.mobileballistics.ui.result.models;

import android.os.Parcel;

import com.pelberio.shared.ui.utils.BigDecimalFormat;

import java.io.Serializable;
import java.math.BigDecimal;

public class TerrainAngle implements Serializable {

    private BigDecimal terrainAngleValue;

    public TerrainAngle() {
    }

    protected TerrainAngle(Parcel in) {
        // Reads exactly one string, so the writer must have written this value as a string that
        // the same format can parse.
        this.terrainAngleValue = BigDecimalFormat.getInstance().parseNumber(in.readString());
    }

    public BigDecimal getTerrainAngleValue() {
        return terrainAngleValue;
    }

    public void setTerrainAngleValue(BigDecimal terrainAngleValue) {
        this.terrainAngleValue = terrainAngleValue;
    }
}
