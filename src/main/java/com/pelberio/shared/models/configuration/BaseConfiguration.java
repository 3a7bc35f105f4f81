/*
 * Holds one ballistic configuration as mutable state. Both a catalogue ammunition and a handload
 * are kept, and selectedAmmunitionType decides which one getSelectedAmmunition returns. The select
 * methods set an ammunition and switch the type in one call. The zero range is kept in meters and
 * yards, and each update method converts and overwrites the other unit. The no-arg constructor
 * creates a fresh configuration with empty parts, while the full constructor stores every value
 * exactly as passed.
 */
package com.pelberio.shared.models.configuration;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.RifleScope;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A ballistic configuration: rifle scope, mount, ammunition (from the catalogue or a handload,
 * both kept, one of them selected), external conditions, zero range and drag model.
 */
public class BaseConfiguration {

    public enum AmmunitionType {
        DATABASE,
        HANDLOAD
    }

    /**
     * Has no setter: only the full constructor sets it, and the no-arg constructor leaves it at 0.
     */
    private long id;
    /**
     * Defaults to false here, but the full constructor can store null, so callers that unbox it
     * must allow for that.
     */
    private Boolean completed = false;
    /**
     * Has no setter; it is set only through the full constructor.
     */
    private boolean locked;
    private Boolean current = false;
    /**
     * Set on a new configuration and cleared when the configuration screen saves it. It is not
     * stored.
     */
    private boolean initial;
    private Date lastModifiedDate;
    /**
     * DATABASE by default. In a new configuration getSelectedAmmunition therefore looks at the
     * empty catalogue ammunition and returns null.
     */
    private AmmunitionType selectedAmmunitionType = AmmunitionType.DATABASE;
    /**
     * The full constructor stores whatever Optional it receives, so this empty default holds only
     * for the no-arg constructor.
     */
    private Optional<ConfigurableDatabaseAmmunition> configurableDatabaseAmmunition = Optional.empty();
    private HandloadAmmunition handloadAmmunition;
    private RifleScopeMount rifleScopeMount;
    /**
     * The yards and meters are kept in step only by the two update methods; the full constructor
     * takes both as given without converting.
     */
    private BigDecimal overwrittenZeroRangeYards;
    private BigDecimal overwrittenZeroRangeMeters;
    private ZeroRangeSettings zeroRangeSettings;
    private ExternalConditions externalConditions;
    private RifleScope selectedRifleScope;
    /**
     * G1 by default, so shouldCalculateWithG7 is false until updateCalculationModel sets G7.
     */
    private CalculationModel calculationModel = CalculationModel.G1;

    /**
     * A new configuration: not completed, not current, no scope or ammunition, G1, and empty
     * mount, conditions and zero range settings, as a stored configuration without them is read.
     */
    public BaseConfiguration() {
        this.initial = true;
        this.rifleScopeMount = new RifleScopeMount();
        this.zeroRangeSettings = new ZeroRangeSettings();
        this.externalConditions = new ExternalConditions();
    }

    /**
     * Leaves initial at false, unlike the no-arg constructor. It also stores null parts as passed,
     * without replacing them with empty ones.
     */
    public BaseConfiguration(long id, Boolean completed, boolean locked, Boolean current, Date lastModifiedDate,
                             AmmunitionType selectedAmmunitionType,
                             Optional<ConfigurableDatabaseAmmunition> configurableDatabaseAmmunition,
                             HandloadAmmunition handloadAmmunition, RifleScopeMount rifleScopeMount,
                             BigDecimal overwrittenZeroRangeYards, BigDecimal overwrittenZeroRangeMeters,
                             ZeroRangeSettings zeroRangeSettings, ExternalConditions externalConditions,
                             RifleScope selectedRifleScope, CalculationModel calculationModel) {
        this.id = id;
        this.completed = completed;
        this.locked = locked;
        this.current = current;
        this.lastModifiedDate = lastModifiedDate;
        this.selectedAmmunitionType = selectedAmmunitionType;
        this.configurableDatabaseAmmunition = configurableDatabaseAmmunition;
        this.handloadAmmunition = handloadAmmunition;
        this.rifleScopeMount = rifleScopeMount;
        this.overwrittenZeroRangeYards = overwrittenZeroRangeYards;
        this.overwrittenZeroRangeMeters = overwrittenZeroRangeMeters;
        this.zeroRangeSettings = zeroRangeSettings;
        this.externalConditions = externalConditions;
        this.selectedRifleScope = selectedRifleScope;
        this.calculationModel = calculationModel;
    }

    public long getId() {
        return id;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public boolean getLocked() {
        return locked;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    public boolean isInitial() {
        return initial;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public AmmunitionType getSelectedAmmunitionType() {
        return selectedAmmunitionType;
    }

    /**
     * Switching to HANDLOAD gives the configuration an empty handload ammunition if it has none.
     */
    public void updateSelectedAmmunitionMode(AmmunitionType selectedAmmunitionType) {
        // The type is set first and the handload is created afterwards, only when it is missing.
        // Switching back to DATABASE keeps the handload, so a later switch to HANDLOAD shows it
        // again.
        this.selectedAmmunitionType = selectedAmmunitionType;
        if (selectedAmmunitionType == AmmunitionType.HANDLOAD && handloadAmmunition == null) {
            handloadAmmunition = new HandloadAmmunition();
        }
    }

    /**
     * The ammunition of the selected type: the handload, or the catalogue ammunition with its
     * overwritten values. Null when none of that type is set.
     */
    public BaseAmmunition getSelectedAmmunition() {
        // Example: with HANDLOAD selected this returns the handload even if a catalogue ammunition
        // is also set; with DATABASE selected it returns the unwrapped catalogue value, or null
        // for an empty Optional.
        return selectedAmmunitionType == AmmunitionType.HANDLOAD
                ? handloadAmmunition : configurableDatabaseAmmunition.getOrNull();
    }

    public Optional<ConfigurableDatabaseAmmunition> getConfigurableDatabaseAmmunition() {
        return configurableDatabaseAmmunition;
    }

    /**
     * Selects the catalogue ammunition, without overwritten values, as the configuration's
     * ammunition.
     */
    public void selectDatabaseAmmunition(Ammunition ammunition) {
        // Replaces any earlier catalogue ammunition together with its overwritten values. The four
        // empty Optionals are what leave the new one without overwrites.
        this.configurableDatabaseAmmunition = Optional.from(ammunition).map(selected -> ConfigurableDatabaseAmmunition.create(
                selected, Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
        this.selectedAmmunitionType = AmmunitionType.DATABASE;
    }

    public HandloadAmmunition getHandloadAmmunition() {
        return handloadAmmunition;
    }

    /**
     * Sets the handload and selects it as the configuration's ammunition.
     */
    public void selectHandloadAmmunition(HandloadAmmunition handloadAmmunition) {
        // The catalogue ammunition is left untouched, so selecting DATABASE again brings it back
        // unchanged.
        this.handloadAmmunition = handloadAmmunition;
        this.selectedAmmunitionType = AmmunitionType.HANDLOAD;
    }

    public RifleScopeMount getRifleScopeMount() {
        return rifleScopeMount;
    }

    public BigDecimal getOverwrittenZeroRangeYards() {
        return overwrittenZeroRangeYards;
    }

    public BigDecimal getOverwrittenZeroRangeMeters() {
        return overwrittenZeroRangeMeters;
    }

    /**
     * Also converts and overwrites the yards.
     */
    public void updateOverwrittenZeroRangeMeters(BigDecimal overwrittenZeroRangeMeters) {
        this.overwrittenZeroRangeMeters = overwrittenZeroRangeMeters;
        // Both fields change together. The yards are always the converted meters, replacing any
        // yards value set before.
        this.overwrittenZeroRangeYards = MeasurementValueConverters.METER_TO_YARDS.convert(overwrittenZeroRangeMeters);
    }

    /**
     * Also converts and overwrites the meters.
     */
    public void updateOverwrittenZeroRangeYards(BigDecimal overwrittenZeroRangeYards) {
        this.overwrittenZeroRangeYards = overwrittenZeroRangeYards;
        // This mirrors updateOverwrittenZeroRangeMeters: here the meters are recomputed from the
        // given yards.
        this.overwrittenZeroRangeMeters = MeasurementValueConverters.YARDS_TO_METER.convert(overwrittenZeroRangeYards);
    }

    public ZeroRangeSettings getZeroRangeSettings() {
        return zeroRangeSettings;
    }

    public ExternalConditions getExternalConditions() {
        return externalConditions;
    }

    public RifleScope getSelectedRifleScope() {
        return selectedRifleScope;
    }

    public void setSelectedRifleScope(RifleScope selectedRifleScope) {
        this.selectedRifleScope = selectedRifleScope;
    }

    public CalculationModel getCalculationModel() {
        return calculationModel;
    }

    public void updateCalculationModel(CalculationModel calculationModel) {
        this.calculationModel = calculationModel;
    }

    /**
     * True only for G7; G1 and any other model give false.
     */
    public boolean shouldCalculateWithG7() {
        return calculationModel == CalculationModel.G7;
    }
}
