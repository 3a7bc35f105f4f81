/*
 * Drives the database-ammunition configuration screen. It keeps a working configuration proxy in
 * configurationStateStream and derives a DatabaseAmmunitionState from it into stateStream.
 * onViewCreated subscribes that derivation, then loads the repository's current configuration
 * once, switches it to database ammunition mode and publishes it. User actions change the held
 * configuration in place through publishConfigurationState and re-emit it, which recomputes the
 * state and, through getViewItemStream, a new view item. Navigation requests go out on
 * PublishSubjects, and edits that pass validation are announced on the legacy change stream;
 * onMenuConfirmClicked saves the configuration and notifies the observer registry.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import androidx.annotation.NonNull;

import at.solvonex.mobile.csslib.log.java.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;
import at.solvonex.mobile.csslib.utils.Optional;
import at.solvonex.mobile.csslib.utils.Pair;
import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;
import at.solvonex.mobile.csslib.utils.SafeFunction;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.domain.models.shared.OptionalExtensionsKt;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.configuration.ammunition.handload.ConfigAmmunitionHandloadArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeDatabaseAmmunitionArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import static com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey.AMMUNITION;
import static com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT;
import static com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey.OVERWRITTEN_MUZZLE_VELOCITY;

/**
 * @deprecated Use configuration components from ui module
 */
@Deprecated
public class ConfigAmmunitionDatabaseViewModel extends BaseViewModel {

    /**
     * One-shot navigation events: as PublishSubjects they replay nothing, so an event emitted
     * while nobody is subscribed is lost.
     */
    private final PublishSubject<ConfigExpertModeDatabaseAmmunitionArgs> showExpertModeStream = PublishSubject.create();
    private final PublishSubject<Empty> showAmmunitionSelectionStream = PublishSubject.create();
    private final PublishSubject<ConfigAmmunitionHandloadArgs> showHandloadAmmunitionConfigurationStream = PublishSubject.create();
    /**
     * Carries an observer key together with the configuration after each accepted change, so
     * listeners learn both what changed and the resulting configuration.
     */
    private final PublishSubject<Pair<BaseConfigurationObserverKey, BaseConfiguration>> legacyConfigurationChangedStream = PublishSubject.create();

    private final AmmunitionRepository ammunitionRepository;
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    private final ConfigurationRepository<BaseConfiguration> configurationRepository;
    private final ConfigurationObserverRegistry configurationObserverRegistry;
    private final ResourceProvider resourceProvider;
    /**
     * Derived screen state. Only bindStateSource writes it, recomputing it from every non-empty
     * configuration emission.
     */
    private final BehaviorSubject<DatabaseAmmunitionState> stateStream;
    /**
     * The working configuration, empty until initialize publishes it. While it is empty, handlers
     * that need it do nothing, except onMenuConfirmClicked, which reads it directly.
     */
    private final BehaviorSubject<Optional<ConfigurationProxy<BaseConfiguration>>> configurationStateStream;

    ConfigAmmunitionDatabaseViewModel(
            @NonNull AmmunitionRepository ammunitionRepository,
            @NonNull BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
            @NonNull ConfigurationRepository<BaseConfiguration> configurationRepository,
            @NonNull ConfigurationObserverRegistry configurationObserverRegistry,
            @NonNull ResourceProvider resourceProvider) {
        this.ammunitionRepository = ammunitionRepository;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.configurationRepository = configurationRepository;
        this.configurationObserverRegistry = configurationObserverRegistry;
        this.resourceProvider = resourceProvider;
        // Seeded so that getViewItemStream yields a view item with no ammunition selected before
        // any configuration is loaded.
        this.stateStream = BehaviorSubject.createDefault(
                DatabaseAmmunitionState.initial(measurementSystemProxyFactory, resourceProvider));
        this.configurationStateStream = BehaviorSubject.createDefault(Optional.empty());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The configuration-to-state mapping never completes by itself because
        // configurationStateStream is not completed here, so it runs as a lifecycle subscription.
        addLifecycleSubscription(bindStateSource()
                .subscribe(
                        () -> Log.i(this, "Finished state source binding"),
                        e -> Log.e(this, "Could not finish state source", e)));
        // Observable.just emits a single trigger and then completes, so initialization runs once
        // per onViewCreated call.
        addLifecycleUseCase(this::initialize, Observable.just(Empty.INSTANCE), "Handling initialization triggers");
    }

    @NonNull
    Observable<DatabaseAmmunitionViewItem> getViewItemStream() {
        // A new subscriber gets the current state converted at once, then one view item per state
        // change. Each item carries the text-edit callbacks built in convertToViewItem.
        return stateStream
                .map(this::convertToViewItem)
                .doOnNext(item -> at.solvonex.mobile.csslib.log.Log.i(this, "State changed (view item): " + item));
    }

    void onSelectDatabaseAmmunitionClicked() {
        showAmmunitionSelectionStream.onNext(Empty.INSTANCE);
    }

    /**
     * Ignored while no configuration is loaded. Otherwise the ammunition read from the repository
     * replaces the selection, and listeners are told under the AMMUNITION key.
     */
    void onDatabaseAmmunitionSelected(@NonNull Integer ammunitionId) {
        publishConfigurationState(proxy -> {
            Ammunition ammunition = ammunitionRepository.read(ammunitionId, false);
            proxy.getConfiguration().selectDatabaseAmmunition(ammunition);
            dispatchLegacyConfigurationChanged(proxy, AMMUNITION);
        });
    }

    void onTransferDataToHandloadClicked() {
        // Emits handload arguments only when a configuration is loaded and it holds a configurable
        // database ammunition; otherwise the click has no effect.
        Optional<ConfigurationProxy<BaseConfiguration>> currentConfiguration = configurationStateStream.getValue();
        Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> selectedAmmunitionData =
                getSelectedDatabaseAmmunitionProxy(configurationStateStream.getValue());

        if (currentConfiguration.hasValue() && selectedAmmunitionData.hasValue()) {
            ConfigAmmunitionHandloadArgs transferData =
                    ConfigAmmunitionHandloadArgs.from(selectedAmmunitionData.get(), currentConfiguration.get());
            showHandloadAmmunitionConfigurationStream.onNext(transferData);
        }
    }

    void onReceivedBallisticCoefficientFromExpertMode(@NonNull ConfigExpertModeResult result) {
        // Only G7 writes the G7 coefficient; G1 and any other model write the standard one. Both
        // report under OVERWRITTEN_BALLISTIC_COEFFICIENT.
        if (result.calculationModel == CalculationModel.G7) {
            publishAmmunitionValue(
                    ammunition -> ammunition.getBallisticCoefficientG7().setValue(result.ballisticCoefficient),
                    ammunition -> ammunition.getBallisticCoefficientG7().isValid(),
                    OVERWRITTEN_BALLISTIC_COEFFICIENT);
        } else {
            publishAmmunitionValue(
                    ammunition -> ammunition.getBallisticCoefficient().setValue(result.ballisticCoefficient),
                    ammunition -> ammunition.getBallisticCoefficient().isValid(),
                    OVERWRITTEN_BALLISTIC_COEFFICIENT);
        }
    }

    void onMenuConfirmClicked() {
        // Expects initialize to have already published a configuration.
        ConfigurationProxy<BaseConfiguration> configurationProxy = configurationStateStream.getValue().get();
        configurationRepository.save(configurationProxy.getConfiguration());
        // The registry is called once per key, muzzle velocity first, each time with the same
        // configuration. After that the legacy stream gets a single AMMUNITION event.
        List<BaseConfigurationObserverKey> configurationObserversToNotify = new ArrayList<>();
        configurationObserversToNotify.add(OVERWRITTEN_MUZZLE_VELOCITY);
        configurationObserversToNotify.add(OVERWRITTEN_BALLISTIC_COEFFICIENT);
        for (BaseConfigurationObserverKey observerKey : configurationObserversToNotify) {
            configurationObserverRegistry.onConfigurationChanged(
                    observerKey, configurationProxy.getConfiguration());
        }
        dispatchLegacyConfigurationChanged(configurationProxy, AMMUNITION);
    }

    void onExpertModeButtonClicked() {
        Optional<SelectedDatabaseAmmunitionState> currentAmmunitionData = stateStream.getValue().selectedDatabaseAmmunitionState;
        Optional<ConfigurationProxy<BaseConfiguration>> currentConfiguration = configurationStateStream.getValue();
        Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> currentAmmunition =
                getSelectedDatabaseAmmunitionProxy(currentConfiguration);

        // Requires both a selected-ammunition state and a loaded configuration. The ammunition
        // proxy passed on is rebuilt from the configuration, not taken from the screen state.
        if (currentAmmunitionData.hasValue() && currentConfiguration.hasValue()) {
            showExpertModeStream.onNext(
                    ConfigExpertModeDatabaseAmmunitionArgs.from(
                            currentAmmunition.get(),
                            currentConfiguration.get()));
        }
    }

    void onG1CalculationModelSelected() {
        // Reported under the ballistic coefficient key, the same key that coefficient edits use.
        publishConfigurationState(proxy -> {
            proxy.getConfiguration().updateCalculationModel(CalculationModel.G1);
            dispatchLegacyConfigurationChanged(proxy, OVERWRITTEN_BALLISTIC_COEFFICIENT);
        });
    }

    void onG7CalculationModelSelected() {
        publishConfigurationState(proxy -> {
            proxy.getConfiguration().updateCalculationModel(CalculationModel.G7);
            dispatchLegacyConfigurationChanged(proxy, OVERWRITTEN_BALLISTIC_COEFFICIENT);
        });
    }

    @NonNull
    private Completable initialize(@NonNull Observable<Empty> triggerStream) {
        // Wraps the repository's current configuration in a measurement-system proxy and forces
        // database ammunition mode before publishing it, replacing whatever
        // configurationStateStream held.
        return triggerStream
                .doOnNext(empty -> publishInitialConfigurationState(() -> {
                    BaseConfigurationProxy proxy = measurementSystemProxyFactory.createProxy(configurationRepository.getCurrentConfiguration());
                    proxy.getConfiguration().updateSelectedAmmunitionMode(BaseConfiguration.AmmunitionType.DATABASE);
                    return proxy;
                }))
                .ignoreElements();
    }

    @NonNull
    private Completable bindStateSource() {
        // The empty seed value is filtered out, so the state only changes once a configuration
        // exists.
        return configurationStateStream
                .filter(Optional::hasValue)
                .doOnNext(optional -> publishState(state -> state.updateSource(optional.get())))
                .ignoreElements();
    }

    @NonNull
    private DatabaseAmmunitionViewItem convertToViewItem(@NonNull DatabaseAmmunitionState state) {
        // Wires the three text inputs back into the model. Each string goes to setStringValue on a
        // new ammunition proxy, and both coefficient fields report under
        // OVERWRITTEN_BALLISTIC_COEFFICIENT.
        return DatabaseAmmunitionViewItem.from(state,
                muzzleVelocity -> publishAmmunitionValue(
                        ammunition -> ammunition.getMuzzleVelocity().setStringValue(muzzleVelocity),
                        ammunition -> ammunition.getMuzzleVelocity().isValid(),
                        OVERWRITTEN_MUZZLE_VELOCITY),
                ballisticCoefficient -> publishAmmunitionValue(
                        ammunition -> ammunition.getBallisticCoefficient().setStringValue(ballisticCoefficient),
                        ammunition -> ammunition.getBallisticCoefficient().isValid(),
                        OVERWRITTEN_BALLISTIC_COEFFICIENT),
                ballisticCoefficientG7 -> publishAmmunitionValue(
                        ammunition -> ammunition.getBallisticCoefficientG7().setStringValue(ballisticCoefficientG7),
                        ammunition -> ammunition.getBallisticCoefficientG7().isValid(),
                        OVERWRITTEN_BALLISTIC_COEFFICIENT),
                resourceProvider);
    }

    private void publishAmmunitionValue(
            @NonNull SafeConsumer<AmmunitionProxy<ConfigurableDatabaseAmmunition>> update,
            @NonNull SafeFunction<AmmunitionProxy<ConfigurableDatabaseAmmunition>, Boolean> isValid,
            @NonNull BaseConfigurationObserverKey legacyObserverKey) {
        // The update runs even when the value turns out invalid; only the legacy notification
        // waits for isValid. If no configurable ammunition is selected, nothing changes, but the
        // configuration is still re-emitted.
        publishConfigurationState(configurationProxy -> {
            Optional<ConfigurableDatabaseAmmunition> selectedAmmunition =
                    configurationProxy.getConfiguration().getConfigurableDatabaseAmmunition();
            if (!selectedAmmunition.hasValue()) {
                return;
            }
            // A new proxy is created on every call over the selected ammunition, so no proxy
            // object is kept between edits.
            AmmunitionProxy<ConfigurableDatabaseAmmunition> ammunitionProxy =
                    measurementSystemProxyFactory.createProxy(selectedAmmunition.get());
            update.accept(ammunitionProxy);
            if (isValid.apply(ammunitionProxy)) {
                dispatchLegacyConfigurationChanged(configurationProxy, legacyObserverKey);
            }
        });
    }

    private void publishConfigurationState(@NonNull SafeConsumer<ConfigurationProxy<BaseConfiguration>> update) {
        // Changes the held proxy in place and re-emits the same Optional. A BehaviorSubject does
        // not skip repeated values, so bindStateSource still recomputes the state. When the
        // Optional is empty, update is skipped and the empty value is re-emitted, which
        // bindStateSource filters out.
        publishState(configurationStateStream,
                optional -> {
                    if (optional.hasValue()) {
                        update.accept(optional.get());
                    }
                    return optional;
                });
    }

    private void publishInitialConfigurationState(@NonNull SafeCallable<ConfigurationProxy<BaseConfiguration>> provider) {
        // Ignores the current value: whatever was held is replaced by the provider's result.
        publishState(configurationStateStream, optional -> Optional.from(provider.call()));
    }

    private void publishState(@NonNull SafeFunction<DatabaseAmmunitionState, DatabaseAmmunitionState> mapper) {
        publishState(stateStream, mapper);
    }

    private <T> void publishState(@NonNull BehaviorSubject<T> stateSubject,
                                  @NonNull SafeFunction<T, T> mapper) {
        // Read, map, emit: each mapper sees the value the previous publish left. For example, the
        // first updateSource starts from the seeded state with nothing selected.
        T current = stateSubject.getValue();
        T newState = mapper.apply(current);
        stateSubject.onNext(newState);
    }

    private <RequestType> void addLifecycleUseCase(
            @NonNull SafeFunction<Observable<RequestType>, Completable> useCase,
            @NonNull Observable<RequestType> requestStream,
            @NonNull String description) {
        // Logs completion or error under the given description. The subscription is registered
        // through addLifecycleSubscription, like the state binding.
        addLifecycleSubscription(
                useCase.apply(requestStream)
                        .subscribe(
                                () -> Log.i(this, "Finished: " + description),
                                e -> Log.e(this, "Error: " + description, e)));
    }

    private void dispatchLegacyConfigurationChanged(@NonNull ConfigurationProxy<BaseConfiguration> proxy,
                                                    @NonNull BaseConfigurationObserverKey observerKey) {
        // Nothing is emitted when the proxy or its configuration is null.
        if (proxy != null && proxy.getConfiguration() != null) {
            legacyConfigurationChangedStream.onNext(new Pair<>(observerKey, proxy.getConfiguration()));
        }
    }

    @NonNull
    private Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> getSelectedDatabaseAmmunitionProxy(
            @NonNull Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy) {
        // Empty when no configuration is loaded or it has no configurable database ammunition;
        // otherwise a new ammunition proxy from the factory.
        return OptionalExtensionsKt.flatMap(
                configurationProxy.map(ConfigurationProxy::getConfiguration),
                configuration -> configuration.getConfigurableDatabaseAmmunition().getOrNull())
                .map(measurementSystemProxyFactory::createProxy);
    }

    /**
     * Typed as Observable, so callers get subscription methods without the subject's emit methods
     * in the type.
     */
    @NonNull
    public Observable<ConfigExpertModeDatabaseAmmunitionArgs> getShowExpertModeStream() {
        return showExpertModeStream;
    }

    @NonNull
    public Observable<ConfigAmmunitionHandloadArgs> getShowHandloadAmmunitionConfigurationStream() {
        return showHandloadAmmunitionConfigurationStream;
    }

    @NonNull
    public Observable<Empty> getShowAmmunitionSelectionStream() {
        return showAmmunitionSelectionStream;
    }

    @NonNull
    public Observable<Pair<BaseConfigurationObserverKey, BaseConfiguration>> getLegacyConfigurationChangedStream() {
        return legacyConfigurationChangedStream;
    }
}
