/*
 * Holds the descriptive fields shared by ammunition models, with persistence methods inherited
 * from BaseModel. Every value is a String that starts as null and is stored exactly as given.
 * Subclasses add their own identity and links.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class BaseAmmunitionEntity extends BaseModel {
    /**
     * Numbers are kept as text, so parsing and validation are left to whoever reads them.
     */
    private String ballisticCoefficient = null;
    private String ballisticCoefficientG7 = null;
    /**
     * Grains and grams are separate fields, and no setter converts one into the other. Keeping the
     * pair consistent is the caller's job, and the same holds for the two muzzle velocity fields.
     */
    private String bulletWeightGrains = null;
    private String bulletWeightGrams = null;
    private String caliber = null;
    private String muzzleVelocityFeetPerSecond = null;
    private String muzzleVelocityMetersPerSecond = null;
    private String name = null;

    public String getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    public void setBallisticCoefficient(String ballisticCoefficient) {
        this.ballisticCoefficient = ballisticCoefficient;
    }

    public String getBallisticCoefficientG7() {
        return ballisticCoefficientG7;
    }

    public void setBallisticCoefficientG7(String ballisticCoefficientG7) {
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
    }

    public String getBulletWeightGrains() {
        return bulletWeightGrains;
    }

    public void setBulletWeightGrains(String bulletWeightGrains) {
        this.bulletWeightGrains = bulletWeightGrains;
    }

    public String getBulletWeightGrams() {
        return bulletWeightGrams;
    }

    public void setBulletWeightGrams(String bulletWeightGrams) {
        this.bulletWeightGrams = bulletWeightGrams;
    }

    public String getMuzzleVelocityFeetPerSecond() {
        return muzzleVelocityFeetPerSecond;
    }

    public void setMuzzleVelocityFeetPerSecond(String muzzleVelocityFeetPerSecond) {
        this.muzzleVelocityFeetPerSecond = muzzleVelocityFeetPerSecond;
    }

    public String getMuzzleVelocityMetersPerSecond() {
        return muzzleVelocityMetersPerSecond;
    }

    public void setMuzzleVelocityMetersPerSecond(String muzzleVelocityMetersPerSecond) {
        this.muzzleVelocityMetersPerSecond = muzzleVelocityMetersPerSecond;
    }

    public String getCaliber() {
        return caliber;
    }

    public void setCaliber(String caliber) {
        this.caliber = caliber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
