/*
 * Converts a ballistic configuration to and from its entity by handing each nested part (handload
 * ammunition, selected database ammunition, external conditions, scope mount, rifle scope, zero
 * range settings) to its own converter and formatting numbers through bigDecimalFormat. A selected
 * database ammunition and its overwritten muzzle velocities and ballistic coefficients travel as
 * one optional on the model but as separate columns on the entity, so each direction splits or
 * regroups them. The ammunition type is kept on the entity only as a handload flag.
 */
package com.pelberio.mobileballistics.repositories.converter;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class BallisticConfigurationConverter
        extends BaseConverter<BallisticConfigurationEntity, BallisticConfiguration> {

    public BallisticConfigurationEntity convertToEntity(BallisticConfiguration model) {
        if (model == null) {
            return null;
        }

        BallisticConfigurationEntity entity = new BallisticConfigurationEntity(model.getId());
        entity.setCompleted(model.getCompleted());
        // Only HANDLOAD sets the flag, so every other ammunition type is stored as false.
        entity.setHandloadAmmunition((model.getSelectedAmmunitionType() == BaseConfiguration.AmmunitionType.HANDLOAD));
        // Handload and database ammunition are both written whatever type is selected, so
        // switching the type does not drop the other one's data.
        entity.setHandloadAmmunitionEntity(new HandloadAmmunitionConverter().convertToEntity(model.getHandloadAmmunition()));
        // When no database ammunition is configured, getOrNull yields null and AmmunitionConverter
        // returns null, so no selected ammunition is stored.
        entity.setSelectedAmmunition(new AmmunitionConverter().convertToEntity(model.getConfigurableDatabaseAmmunition().map(ConfigurableDatabaseAmmunition::getAmmunition).getOrNull()));
        entity.setExternalConditions(new ExternalConditionsConverter().convertToEntity(model.getExternalConditions()));
        entity.setRifleScopeMount(new RifleScopeMountConverter().convertToEntity(model.getRifleScopeMount()));
        entity.setSelectedRifleScope(new RifleScopeConverter().convertToEntity(model.getSelectedRifleScope()));
        entity.setZeroRangeSettings(new ZeroRangeSettingsConverter().convertToEntity(model.getZeroRangeSettings()));
        // Each overwritten value comes out of the optional ammunition, so it is null both when
        // there is no ammunition and when that value was not overwritten.
        entity.setOverwrittenMuzzleVelocityFeetPerSecond(bigDecimalFormat.format(
                model.getConfigurableDatabaseAmmunition().flatMap(ConfigurableDatabaseAmmunition::getOverwrittenMuzzleVelocityFeetPerSecond).getOrNull()));
        entity.setOverwrittenMuzzleVelocityMeterPerSecond(bigDecimalFormat.format(
                model.getConfigurableDatabaseAmmunition().flatMap(ConfigurableDatabaseAmmunition::getOverwrittenMuzzleVelocityMeterPerSecond).getOrNull()));
        entity.setOverwrittenBallisticCoefficient(bigDecimalFormat.format(
                model.getConfigurableDatabaseAmmunition().flatMap(ConfigurableDatabaseAmmunition::getOverwrittenBallisticCoefficient).getOrNull()));
        entity.setOverwrittenBallisticCoefficientG7(bigDecimalFormat.format(
                model.getConfigurableDatabaseAmmunition().flatMap(ConfigurableDatabaseAmmunition::getOverwrittenBallisticCoefficientG7).getOrNull()));
        entity.setOverwrittenZeroRangeMeters(bigDecimalFormat.format(model.getOverwrittenZeroRangeMeters()));
        entity.setOverwrittenZeroRangeYards(bigDecimalFormat.format(model.getOverwrittenZeroRangeYards()));
        entity.setCurrent(model.getCurrent());
        entity.setLastModified(model.getLastModifiedDate());
        // Stored as the enum's text; convertToModel reads it back with valueOf.
        entity.setCalculationModel(model.getCalculationModel().toString());
        return entity;
    }

    public BallisticConfiguration convertToModel(BallisticConfigurationEntity entity, boolean fetchLazyProperties) {
        if (entity == null) {
            return null;
        }

        // The fetchLazyProperties flag is passed on unchanged to every nested converter.
        ZeroRangeSettings zeroRangeSettings = new ZeroRangeSettingsConverter()
                .convertToModel(entity.getZeroRangeSettings(), fetchLazyProperties);
        RifleScope rifleScope = new RifleScopeConverter().convertToModel(entity.getSelectedRifleScope(), fetchLazyProperties);
        ExternalConditions externalConditions = new ExternalConditionsConverter().convertToModel(entity.getExternalConditions(), fetchLazyProperties);
        RifleScopeMount rifleScopeMount = new RifleScopeMountConverter().convertToModel(entity.getRifleScopeMount(), fetchLazyProperties);
        HandloadAmmunition handloadAmmunition = new HandloadAmmunitionConverter().convertToModel(entity.getHandloadAmmunitionEntity(), fetchLazyProperties);
        // The overwritten values are regrouped only when the selected ammunition converts to a
        // model; without one the optional stays empty and any stored overwrites are left unread.
        Optional<ConfigurableDatabaseAmmunition> configurableDatabaseAmmunition = Optional.from(new AmmunitionConverter().convertToModel(entity.getSelectedAmmunition(), fetchLazyProperties))
                .map(ammunition -> ConfigurableDatabaseAmmunition.create(
                        ammunition,
                        Optional.from(entity.getOverwrittenMuzzleVelocityFeetPerSecond()).map(bigDecimalFormat::parseNumber),
                        Optional.from(entity.getOverwrittenMuzzleVelocityMeterPerSecond()).map(bigDecimalFormat::parseNumber),
                        Optional.from(entity.getOverwrittenBallisticCoefficient()).map(bigDecimalFormat::parseNumber),
                        Optional.from(entity.getOverwrittenBallisticCoefficientG7()).map(bigDecimalFormat::parseNumber)));

        // Falls back to G1 when the entity holds no calculation model.
        CalculationModel calculationModel = Optional.from(entity.getCalculationModel())
                .map(CalculationModel::valueOf)
                .getOrDefault(CalculationModel.G1);

        // The type is rebuilt from the handload flag: true gives HANDLOAD, false gives DATABASE,
        // even when no database ammunition was stored.
        return new BallisticConfiguration(entity.getId(), entity.isCompleted(), false, entity.isCurrent(), entity.getLastModified(),
                entity.isHandloadAmmunition() ? BaseConfiguration.AmmunitionType.HANDLOAD : BaseConfiguration.AmmunitionType.DATABASE,
                configurableDatabaseAmmunition,
                handloadAmmunition, rifleScopeMount, bigDecimalFormat.parseNumber(entity.getOverwrittenZeroRangeYards()),
                bigDecimalFormat.parseNumber(entity.getOverwrittenZeroRangeMeters()), zeroRangeSettings, externalConditions,
                rifleScope, calculationModel);
    }
}
