/*
 * Holds an immutable snapshot of the database-ammunition screen: an optional
 * SelectedDatabaseAmmunitionState, plus the factory and resource provider needed to create one.
 * initial starts with nothing selected. updateSource returns a new instance built from a
 * configuration proxy and leaves this one unchanged. Confirmation is enabled only when a
 * selected-ammunition state exists and reports itself valid.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import androidx.annotation.NonNull;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * @deprecated Use configuration components from ui module
 */
@Deprecated
public class DatabaseAmmunitionState {

    @NonNull
    public static DatabaseAmmunitionState initial(
            @NonNull BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
            @NonNull ResourceProvider resourceProvider) {
        return new DatabaseAmmunitionState(Optional.empty(), measurementSystemProxyFactory, resourceProvider);
    }

    /**
     * Stays empty until a configuration with configurable database ammunition arrives. Once set,
     * updateSource never clears it.
     */
    @NonNull public final Optional<SelectedDatabaseAmmunitionState> selectedDatabaseAmmunitionState;
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    private final ResourceProvider resourceProvider;

    private DatabaseAmmunitionState(
            @NonNull Optional<SelectedDatabaseAmmunitionState> selectedDatabaseAmmunitionState,
            @NonNull BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
            @NonNull ResourceProvider resourceProvider) {
        this.selectedDatabaseAmmunitionState = selectedDatabaseAmmunitionState;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.resourceProvider = resourceProvider;
    }

    public boolean isConfirmationEnabled() {
        return selectedDatabaseAmmunitionState
                .map(SelectedDatabaseAmmunitionState::isValid)
                .getOrDefault(false);
    }

    @NonNull
    public DatabaseAmmunitionState updateSource(@NonNull ConfigurationProxy<BaseConfiguration> configurationCopy) {
        return updateSelectedAmmunition(configurationCopy);
    }

    @NonNull
    private DatabaseAmmunitionState updateSelectedAmmunition(
            @NonNull ConfigurationProxy<BaseConfiguration> configurationCopy) {
        Optional<ConfigurableDatabaseAmmunition> configurableDatabaseAmmunition =
                configurationCopy.getConfiguration().getConfigurableDatabaseAmmunition();
        // There are three cases. If ammunition is present and none was tracked, an initial state
        // is created and then updated. If ammunition is present and a state exists, that state is
        // updated. If there is no ammunition, the previous selection is kept, so loading a
        // configuration without ammunition after one with it leaves the old selection in place.
        Optional<SelectedDatabaseAmmunitionState> newSelectedDatabaseAmmunitionState =
                configurableDatabaseAmmunition.hasValue()
                        ? (!selectedDatabaseAmmunitionState.hasValue()
                            ? Optional.from(
                                    SelectedDatabaseAmmunitionState.initial(
                                            measurementSystemProxyFactory,
                                            resourceProvider))
                            : Optional.from(selectedDatabaseAmmunitionState.get()))
                                .map(state -> state.updateSource(configurationCopy, configurableDatabaseAmmunition.get()))
                        : selectedDatabaseAmmunitionState;
        // The factory and resource provider pass unchanged into every derived state.
        return new DatabaseAmmunitionState(
                newSelectedDatabaseAmmunitionState,
                measurementSystemProxyFactory,
                resourceProvider);
    }
}
