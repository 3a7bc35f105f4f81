/*
 * Holds ammunition typed in by the user. The ballistic values go to BaseAmmunition through the
 * super constructor, and this class adds only a local id and a free-text manufacturer.
 * getManufacturerName and getManufacturer both read that one field.
 */
package com.pelberio.shared.models;

import java.math.BigDecimal;

/**
 * Ammunition the user enters by hand, stored with the configuration under a local id. The
 * manufacturer is free text.
 */
public class HandloadAmmunition extends BaseAmmunition {

    /**
     * There is no setter, so the id is set only by the full constructor; the no-arg constructor
     * leaves it at 0.
     */
    private long id;
    private String manufacturer;

    /**
     * Leaves every field at its default (id 0, manufacturer null).
     * BaseConfiguration.updateSelectedAmmunitionMode creates its empty handload this way.
     */
    public HandloadAmmunition() {
    }

    public HandloadAmmunition(long id, BigDecimal ballisticCoefficient, BigDecimal ballisticCoefficientG7, BigDecimal bulletWeightGrains,
                              BigDecimal bulletWeightGrams, String caliber, BigDecimal muzzleVelocityFeetPerSecond,
                              BigDecimal muzzleVelocityMetersPerSecond, String name, String manufacturer) {
        super(ballisticCoefficient, ballisticCoefficientG7, bulletWeightGrains, bulletWeightGrams, caliber,
                muzzleVelocityFeetPerSecond, muzzleVelocityMetersPerSecond, name);
        this.id = id;
        this.manufacturer = manufacturer;
    }

    public long getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Returns the same field as getManufacturer, so this is null until a manufacturer is set.
     */
    @Override
    public String getManufacturerName() {
        return manufacturer;
    }
}
