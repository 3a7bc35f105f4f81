/*
 * A plain model type that adds no fields or behaviour of its own to BaseConfiguration; both
 * constructors only hand off to the base class, so all state and behaviour live there.
 */
package com.pelberio.mobileballistics.models.configuration;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;

import java.math.BigDecimal;
import java.util.Date;

public class BallisticConfiguration extends BaseConfiguration {
    /**
     * Passes every argument straight to the base constructor in the same order, including the
     * optional database ammunition beside the handload ammunition and the overwritten zero range
     * in both yards and meters.
     */
    public BallisticConfiguration(final long id, final Boolean isCompleted, final boolean locked, final Boolean isCurrent, final Date lastModifiedDate, final AmmunitionType ammunitionType, final Optional<ConfigurableDatabaseAmmunition> databaseAmmunition, final HandloadAmmunition handloadAmmunition, final RifleScopeMount rifleScopeMount, final BigDecimal overwrittenZeroRangeYards, final BigDecimal overwrittenZeroRangeMeters, final ZeroRangeSettings zeroRangeSettings, final ExternalConditions externalConditions, final RifleScope selectedRifleScope, final CalculationModel calculationModel) {
        super(id, isCompleted, locked, isCurrent, lastModifiedDate, ammunitionType, databaseAmmunition, handloadAmmunition, rifleScopeMount, overwrittenZeroRangeYards, overwrittenZeroRangeMeters, zeroRangeSettings, externalConditions, selectedRifleScope, calculationModel);
    }

    /**
     * Relies on the base class no-argument constructor, so fields hold whatever defaults it sets.
     */
    public BallisticConfiguration() {
    }
}
