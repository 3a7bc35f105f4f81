/*
 * Holds one ballistic setup: flags, a modification date, the calculation model, the selected scope
 * and ammunition, and optional overrides for muzzle velocity, ballistic coefficient and zero
 * range. Four child entities (handload ammunition, scope mount, external conditions and zero range
 * settings) link back through a foreign key equal to this entity's id. Each child is loaded lazily
 * on its first get and then cached. After save or insert writes the configuration,
 * updateReferences re-links and saves every cached child. Because all of these are plain fields
 * with no synchronization, an instance is meant for use from one thread.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.AmmunitionEntity;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity_Table;
import com.pelberio.mobileballistics.entities.RifleScopeEntity;
import com.pelberio.mobileballistics.entities.base.BallisticEntity;

import java.util.Date;

public class BallisticConfigurationEntity extends BallisticEntity {

    /**
     * Boxed Booleans. The constructors set them to false, but a setter can still store null, and
     * unboxing that null in an if statement throws NullPointerException.
     */
    private Boolean completed;
    private Boolean current;
    private Date lastModified;
    private Boolean isHandloadAmmunition;
    private String calculationModel;

    /**
     * Unlike the four children below, these two fields are only read and written through their
     * accessors. They are not queried lazily here and updateReferences does not save them.
     */
    RifleScopeEntity selectedRifleScope = null;
    AmmunitionEntity selectedAmmunition = null;

    /**
     * Overrides are stored as text, with separate fields for each unit. Every setter stores its
     * value independently, so nothing here converts feet per second to metres per second or keeps
     * a pair consistent.
     */
    String overwrittenMuzzleVelocityFeetPerSecond = null;
    String overwrittenMuzzleVelocityMeterPerSecond = null;
    String overwrittenBallisticCoefficient = null;
    String overwrittenBallisticCoefficientG7 = null;
    String overwrittenZeroRangeMeters = null;
    String overwrittenZeroRangeYards = null;

    /**
     * Cache for the lazily loaded children. A null value means the next get runs a query, and a
     * non-null value is returned as is without going back to the database.
     */
    HandloadAmmunitionEntity handloadAmmunition = null;
    RifleScopeMountEntity rifleScopeMount = null;
    ExternalConditionsEntity externalConditions = null;
    ZeroRangeSettingsEntity zeroRangeSettings = null;

    public BallisticConfigurationEntity() {
        super();
        completed = false;
        current = false;
        lastModified = null;
        isHandloadAmmunition = false;
        calculationModel = null;
        handloadAmmunition = null;
        rifleScopeMount = null;
        externalConditions = null;
        zeroRangeSettings = null;
    }

    /**
     * Sets the id after the defaults so that the lazy getters can query children by this id
     * without the rest of the row being loaded.
     */
    public BallisticConfigurationEntity(long id) {
        super();
        completed = false;
        current = false;
        lastModified = null;
        isHandloadAmmunition = false;
        calculationModel = null;
        handloadAmmunition = null;
        rifleScopeMount = null;
        externalConditions = null;
        zeroRangeSettings = null;

        setId(id);
    }

    public Boolean isCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    public Boolean isHandloadAmmunition() {
        return isHandloadAmmunition;
    }

    public Boolean isCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public RifleScopeEntity getSelectedRifleScope() {
        return selectedRifleScope;
    }

    public void setSelectedRifleScope(RifleScopeEntity rifleScope) {
        selectedRifleScope = rifleScope;
    }

    public AmmunitionEntity getSelectedAmmunition() {
        return selectedAmmunition;
    }

    public void setSelectedAmmunition(AmmunitionEntity ammunition) {
        selectedAmmunition = ammunition;
    }

    public void setHandloadAmmunition(Boolean handload) {
        isHandloadAmmunition = handload;
    }

    public String getOverwrittenMuzzleVelocityFeetPerSecond() {
        return overwrittenMuzzleVelocityFeetPerSecond;
    }

    public void setOverwrittenMuzzleVelocityFeetPerSecond(String muzzleVelocityFeetPerSecond) {
        this.overwrittenMuzzleVelocityFeetPerSecond = muzzleVelocityFeetPerSecond;
    }

    public String getOverwrittenMuzzleVelocityMeterPerSecond() {
        return overwrittenMuzzleVelocityMeterPerSecond;
    }

    public void setOverwrittenMuzzleVelocityMeterPerSecond(String muzzleVelocityMeterPerSecond) {
        this.overwrittenMuzzleVelocityMeterPerSecond = muzzleVelocityMeterPerSecond;
    }

    public String getOverwrittenBallisticCoefficient() {
        return overwrittenBallisticCoefficient;
    }

    public void setOverwrittenBallisticCoefficient(String ballisticCoefficient) {
        this.overwrittenBallisticCoefficient = ballisticCoefficient;
    }

    public String getOverwrittenBallisticCoefficientG7() {
        return overwrittenBallisticCoefficientG7;
    }

    public void setOverwrittenBallisticCoefficientG7(String overwrittenBallisticCoefficientG7) {
        this.overwrittenBallisticCoefficientG7 = overwrittenBallisticCoefficientG7;
    }

    /**
     * The first call, or any call while the field is null, selects the handload row whose foreign
     * key equals id. querySingle gives null when there is no match, so a missing row is queried
     * again on every call. A found row stays cached, so later changes made to the database
     * elsewhere are not seen through this instance.
     */
    public HandloadAmmunitionEntity getHandloadAmmunitionEntity() {
        if (handloadAmmunition == null) {
            handloadAmmunition = SQLite.select().from(HandloadAmmunitionEntity.class)
                    .where(HandloadAmmunitionEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.eq(id)).querySingle();
        }

        return handloadAmmunition;
    }

    /**
     * Any non-null value is written by the next save or insert. Setting null clears the cache, so
     * the next get queries the database again.
     */
    public void setHandloadAmmunitionEntity(HandloadAmmunitionEntity handloadAmmunition) {
        this.handloadAmmunition = handloadAmmunition;
    }

    /**
     * Same lazy-load-and-cache pattern as getHandloadAmmunitionEntity, applied to the scope mount
     * table.
     */
    public RifleScopeMountEntity getRifleScopeMount() {
        if (rifleScopeMount == null) {
            rifleScopeMount = SQLite.select().from(RifleScopeMountEntity.class)
                    .where(RifleScopeMountEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.eq(id)).querySingle();
        }

        return rifleScopeMount;
    }

    public void setRifleScopeMount(RifleScopeMountEntity rifleScopeMount) {
        this.rifleScopeMount = rifleScopeMount;
    }

    public ExternalConditionsEntity getExternalConditions() {
        if (externalConditions == null) {
            externalConditions = SQLite.select().from(ExternalConditionsEntity.class)
                    .where(ExternalConditionsEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.eq(id)).querySingle();
        }

        return externalConditions;
    }

    public void setExternalConditions(ExternalConditionsEntity externalConditions) {
        this.externalConditions = externalConditions;
    }

    public ZeroRangeSettingsEntity getZeroRangeSettings() {
        if (zeroRangeSettings == null) {
            zeroRangeSettings = SQLite.select().from(ZeroRangeSettingsEntity.class)
                    .where(ZeroRangeSettingsEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.eq(id)).querySingle();
        }

        return zeroRangeSettings;
    }

    public void setZeroRangeSettings(ZeroRangeSettingsEntity zeroRangeSettings) {
        this.zeroRangeSettings = zeroRangeSettings;
    }

    public String getOverwrittenZeroRangeMeters() {
        return overwrittenZeroRangeMeters;
    }

    public void setOverwrittenZeroRangeMeters(String zeroRangeM) {
        this.overwrittenZeroRangeMeters = zeroRangeM;
    }

    public String getOverwrittenZeroRangeYards() {
        return overwrittenZeroRangeYards;
    }

    public void setOverwrittenZeroRangeYards(String zeroRangeYds) {
        this.overwrittenZeroRangeYards = zeroRangeYds;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public String getCalculationModel() {
        return calculationModel;
    }

    public void setCalculationModel(String calculationModel) {
        this.calculationModel = calculationModel;
    }

    /**
     * The configuration itself is written first and its children after it. A child whose field is
     * still null, because it was never set or loaded, is skipped and left unchanged in the
     * database.
     */
    @Override
    public void save() {
        super.save();

        updateReferences();
    }

    @Override
    public void insert() {
        super.insert();

        updateReferences();
    }

    /**
     * Runs only for children held in memory. This includes children that were lazily loaded,
     * because each getter stores its result in the field, so simply reading a child causes it to
     * be saved again here. Children are handled in this order: zero range, mount, conditions,
     * handload.
     */
    private void updateReferences() {
        if (zeroRangeSettings != null) {
            // The child is linked to this configuration before its own save, so the saved row
            // carries this configuration as its foreign key even if the child previously belonged
            // to another configuration.
            zeroRangeSettings.associateConfiguration(this);
            zeroRangeSettings.save();
        }

        if (rifleScopeMount != null) {
            rifleScopeMount.associateConfiguration(this);
            rifleScopeMount.save();
        }

        if (externalConditions != null) {
            externalConditions.associateConfiguration(this);
            externalConditions.save();
        }

        if (handloadAmmunition != null) {
            handloadAmmunition.associateConfiguration(this);
            handloadAmmunition.save();
        }
    }
}
