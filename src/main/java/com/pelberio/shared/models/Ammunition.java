/*
 * Holds one catalogue ammunition record. The shared bullet values go to BaseAmmunition, while the
 * database id, the external id and the manufacturer are kept here as final fields. Jackson builds
 * instances through the annotated constructor, matching each JSON property by name.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Ammunition of the catalogue, identified by its external id. The manufacturer is set only when
 * the ammunition is read from the database; in catalogue data it is the enclosing manufacturer.
 */
public class Ammunition extends BaseAmmunition {

    /**
     * Primitive, so by default Jackson passes 0 when the JSON has no id; externalId is an Integer
     * and may be null.
     */
    private final long id;
    private final Integer externalId;
    private final AmmunitionManufacturer manufacturer;

    @JsonCreator
    public Ammunition(@JsonProperty("id") long id,
                      @JsonProperty("externalId") Integer externalId,
                      @JsonProperty("ballisticCoefficient") BigDecimal ballisticCoefficient,
                      @JsonProperty("ballisticCoefficientG7") BigDecimal ballisticCoefficientG7,
                      @JsonProperty("bulletWeightGrains") BigDecimal bulletWeightGrains,
                      @JsonProperty("bulletWeightGrams") BigDecimal bulletWeightGrams,
                      @JsonProperty("caliber") String caliber,
                      @JsonProperty("muzzleVelocityFeetPerSecond") BigDecimal muzzleVelocityFeetPerSecond,
                      @JsonProperty("muzzleVelocityMetersPerSecond") BigDecimal muzzleVelocityMetersPerSecond,
                      @JsonProperty("name") String name,
                      @JsonProperty("manufacturer") AmmunitionManufacturer manufacturer) {
        // The base constructor assigns the fields directly, so the grain/gram and feet/metre
        // values are kept exactly as given and are not converted into each other.
        super(ballisticCoefficient, ballisticCoefficientG7, bulletWeightGrains, bulletWeightGrams, caliber,
                muzzleVelocityFeetPerSecond, muzzleVelocityMetersPerSecond, name);
        this.id = id;
        this.externalId = externalId;
        this.manufacturer = manufacturer;
    }

    public long getId() {
        return id;
    }

    public Integer getExternalId() {
        return externalId;
    }

    public AmmunitionManufacturer getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getManufacturerName() {
        // Null-safe, because ammunition read without its manufacturer, as in catalogue data, has
        // no name to give.
        return manufacturer == null ? null : manufacturer.getName();
    }
}
