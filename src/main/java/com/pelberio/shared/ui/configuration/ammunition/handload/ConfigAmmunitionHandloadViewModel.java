/*
 * Holds the handload ammunition edit state in two BehaviorSubjects: an optional configuration
 * proxy and the form state derived from it. onViewCreated binds the form state to every non-empty
 * configuration, then loads the current configuration, switches it to handload mode and, when
 * arguments are present, overwrites its handload ammunition with them. Each form edit changes the
 * configuration proxy in place and re-emits it, which rebuilds the form state; edits that pass
 * their validity check are also published on the legacy change stream. Only confirmation saves the
 * configuration to the repository and notifies the observer registry.
 */
package com.pelberio.shared.ui.configuration.ammunition.handload;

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
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeHandloadAmmunitionArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class ConfigAmmunitionHandloadViewModel extends BaseViewModel {
    /**
     * PublishSubjects replay nothing, so only events emitted after the fragment has subscribed
     * reach it.
     */
    private final PublishSubject<ConfigExpertModeHandloadAmmunitionArgs> showExpertModeStream = PublishSubject.create();
    private final PublishSubject<Pair<BaseConfigurationObserverKey, BaseConfiguration>>
            legacyConfigurationChangedStream = PublishSubject.create();

    private final Optional<ConfigAmmunitionHandloadArgs> arguments;
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    private final ConfigurationRepository<BaseConfiguration> configurationRepository;
    private final ConfigurationObserverRegistry configurationObserverRegistry;
    private final ResourceProvider resourceProvider;

    /**
     * Starts with the initial state, so a new subscriber to getViewItemStream gets an item at
     * once.
     */
    private final BehaviorSubject<HandloadAmmunitionState> stateStream;
    /**
     * Stays empty until initialize runs. Until then publishConfigurationState skips its update and
     * the confirm and expert-mode handlers cannot get a proxy.
     */
    private final BehaviorSubject<Optional<ConfigurationProxy<BaseConfiguration>>> configurationStateStream;

    public ConfigAmmunitionHandloadViewModel(final Optional<ConfigAmmunitionHandloadArgs> arguments, final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory, final ConfigurationRepository<BaseConfiguration> configurationRepository, final ConfigurationObserverRegistry configurationObserverRegistry, final ResourceProvider resourceProvider) {
        this.arguments = arguments;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.configurationRepository = configurationRepository;
        this.configurationObserverRegistry = configurationObserverRegistry;
        this.resourceProvider = resourceProvider;

        this.stateStream = BehaviorSubject.createDefault(HandloadAmmunitionState.initial(measurementSystemProxyFactory, resourceProvider));
        this.configurationStateStream = BehaviorSubject.createDefault(Optional.empty());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // For the whole lifecycle, every non-empty configuration proxy is copied into the form
        // state through updateSource.
        addLifecycleSubscription(
                bindStateSource().subscribe(
                        () -> Log.i(this, "Finished state source binding"),
                        e -> Log.e(this, "Could not finish state source", e)
                )
        );

        // The single Empty trigger makes initialize load the configuration exactly once per
        // onViewCreated.
        addLifecycleUseCase(
                this::initialize,
                Observable.just(Empty.INSTANCE),
                "Handling initialization triggers"
        );
    }

    /**
     * Every state emission becomes a new view item whose callbacks point back into this view
     * model.
     */
    Observable<HandloadAmmunitionViewItem> getViewItemStream() {
        return stateStream
                .map(this::convertToViewItem)
                .doOnNext(item -> at.solvonex.mobile.csslib.log.Log.i(this, "State changed (view item): " + item));
    }

    /**
     * The returned coefficient goes into the G7 field only when the result's model is G7; any
     * other model writes the G1 field. The configuration's calculation model itself is left
     * unchanged.
     */
    void onReceivedBallisticCoefficientFromExpertMode(final ConfigExpertModeResult result) {
        if (result.calculationModel == CalculationModel.G7) {
            publishAmmunitionValue(
                    proxy -> proxy.getBallisticCoefficientG7().setValue(result.ballisticCoefficient),
                    proxy -> proxy.getBallisticCoefficientG7().isValid(),
                    BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT
            );
        } else {
            publishAmmunitionValue(
                    proxy -> proxy.getBallisticCoefficient().setValue(result.ballisticCoefficient),
                    proxy -> proxy.getBallisticCoefficient().isValid(),
                    BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT
            );
        }
    }

    /**
     * The Optional's get requires that initialize has already published a configuration. The steps
     * run in order: save to the repository, notify the observer registry, then publish the legacy
     * change under the AMMUNITION key.
     */
    void onMenuConfirmClicked() {
        final ConfigurationProxy<BaseConfiguration> configurationProxy = this.configurationStateStream.getValue().get();

        configurationRepository.save(configurationProxy.getConfiguration());
        configurationObserverRegistry.onConfigurationChanged(
                BaseConfigurationObserverKey.AMMUNITION,
                configurationProxy.getConfiguration()
        );

        dispatchLegacyConfigurationChanged(
                configurationProxy,
                BaseConfigurationObserverKey.AMMUNITION
        );
    }

    /**
     * Form edits change this same configuration in place, so the expert-mode arguments contain the
     * values as they are on screen, valid or not.
     */
    void onExpertModeButtonClicked() {
        final ConfigurationProxy<BaseConfiguration> configurationProxy = this.configurationStateStream.getValue().get();

        final AmmunitionProxy<HandloadAmmunition> ammunitionProxy =
                measurementSystemProxyFactory.createProxy(
                        configurationStateStream.getValue().get().getConfiguration().getHandloadAmmunition()
                );

        showExpertModeStream.onNext(ConfigExpertModeHandloadAmmunitionArgs.from(ammunitionProxy, configurationProxy));
    }

    /**
     * Switching the model always publishes a legacy change under the overwritten ballistic
     * coefficient key; no validity check applies.
     */
    void onG1CalculationModelSelected() {
        publishConfigurationState(proxy -> {
            proxy.getConfiguration().updateCalculationModel(CalculationModel.G1);
            dispatchLegacyConfigurationChanged(proxy, BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        });
    }

    void onG7CalculationModelSelected() {
        publishConfigurationState(proxy -> {
            proxy.getConfiguration().updateCalculationModel(CalculationModel.G7);
            dispatchLegacyConfigurationChanged(proxy, BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT);
        });
    }

    /**
     * Replaces whatever the configuration stream held with a new proxy built from the repository's
     * current configuration.
     */
    private Completable initialize(final Observable<Empty> triggerStream) {
        return triggerStream.doOnNext(empty -> publishInitialConfigurationState(() -> {
            final BaseConfigurationProxy proxy =
                    measurementSystemProxyFactory.createProxy(
                            configurationRepository.getCurrentConfiguration()
                    );

            // The handload mode is set whether or not arguments were passed.
            proxy.getConfiguration().updateSelectedAmmunitionMode(BaseConfiguration.AmmunitionType.HANDLOAD);
            final AmmunitionProxy<HandloadAmmunition> ammunitionProxy =
                    measurementSystemProxyFactory.createProxy(proxy.getConfiguration()
                            .getHandloadAmmunition());

            final HandloadAmmunition ammunition = ammunitionProxy.getAmmunition();
            if (arguments.hasValue()) {
                ammunition.setManufacturer(arguments.get().manufacturer);
                ammunition.setCaliber(arguments.get().caliber);
                ammunition.setName(arguments.get().bulletName);
                // The arguments carry the values each proxy produced with getStringValue, so
                // setting them back with setStringValue restores the same measurements.
                ammunitionProxy.getBulletWeightMetric().setStringValue(arguments.get().bulletWeightInGrams);
                ammunitionProxy.getMuzzleVelocity().setStringValue(arguments.get().muzzleVelocity);
                ammunitionProxy.getBallisticCoefficient().setStringValue(arguments.get().ballisticCoefficient);
                ammunitionProxy.getBallisticCoefficientG7().setStringValue(arguments.get().ballisticCoefficientG7);
                // A calculation model passed in the arguments replaces the stored one.
                proxy.getConfiguration().updateCalculationModel(arguments.get().calculationModel);
            }

            return proxy;
        })).ignoreElements();
    }

    /**
     * The filter keeps updateSource from ever receiving an empty Optional, which the configuration
     * stream holds before initialize.
     */
    private Completable bindStateSource() {
        return configurationStateStream.filter(Optional::hasValue)
                .doOnNext(configurationProxy -> publishState(state -> state.updateSource(configurationProxy.get())))
                .ignoreElements();
    }

    /**
     * Manufacturer, caliber and name always count as valid, so every edit to them is published;
     * the numeric fields are published only when their proxy reports a valid value. Invalid values
     * are still stored in the configuration.
     */
    private HandloadAmmunitionViewItem convertToViewItem(final HandloadAmmunitionState state) {
        return HandloadAmmunitionViewItem.from(state,
                manufacturer -> publishAmmunitionValue(proxy -> proxy.getAmmunition().setManufacturer(manufacturer),
                proxy -> true,
                BaseConfigurationObserverKey.AMMUNITION),
                caliber -> publishAmmunitionValue(proxy -> proxy.setCaliber(caliber),
                        proxy -> true,
                        BaseConfigurationObserverKey.AMMUNITION),
                name -> publishAmmunitionValue(proxy -> proxy.setName(name),
                        proxy -> true,
                        BaseConfigurationObserverKey.AMMUNITION),
                new TwoValueMeasurementInputViewItem.Listener() {
                    @Override public void onValueOneChanged(final String valueOne) {
                        publishAmmunitionValue(proxy -> {
                            proxy.getBulletWeightMetric().setStringValue(valueOne);
                            // Emptying the metric entry resets the imperial bullet weight to its
                            // default value; onValueTwoChanged does the same the other way round.
                            if (valueOne.isEmpty()) {
                                proxy.getBulletWeightImperial().setDefaultValue();
                            }
                        },
                        proxy -> proxy.getBulletWeightMetric().isValid(),
                        BaseConfigurationObserverKey.AMMUNITION);
                    }
                    @Override public void onValueOneFocused() {
                        // Focusing a bullet weight field only runs that field's validation on the
                        // form state; the configuration is not touched.
                        publishState(HandloadAmmunitionState::validateBulletWeightValueOne);
                    }
                    @Override public void onValueTwoChanged(final String valueTwo) {
                        publishAmmunitionValue(proxy -> {
                            proxy.getBulletWeightImperial().setStringValue(valueTwo);
                            if (valueTwo.isEmpty()) {
                                proxy.getBulletWeightMetric().setDefaultValue();
                            }
                        },
                        proxy -> proxy.getBulletWeightImperial().isValid(),
                        BaseConfigurationObserverKey.AMMUNITION);
                    }
                    @Override public void onValueTwoFocused() {
                        publishState(HandloadAmmunitionState::validateBulletWeightValueTwo);
                    }
                },
                value -> publishAmmunitionValue(proxy -> proxy.getMuzzleVelocity().setStringValue(value),
                    proxy -> proxy.getMuzzleVelocity().isValid(),
                    BaseConfigurationObserverKey.AMMUNITION),
                value -> publishAmmunitionValue(proxy -> proxy.getBallisticCoefficient().setStringValue(value),
                    proxy -> proxy.getBallisticCoefficient().isValid(),
                    BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT),
                value -> publishAmmunitionValue(proxy -> proxy.getBallisticCoefficientG7().setStringValue(value),
                    proxy -> proxy.getBallisticCoefficientG7().isValid(),
                    BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT),
                resourceProvider
        );
    }

    /**
     * A new ammunition proxy wraps the configuration's handload ammunition on every edit, and
     * update changes it in place. The configuration is then re-emitted, which refreshes the form
     * state. For example, a muzzle velocity text that fails isValid stays in the configuration and
     * on screen, but legacy listeners are not told about it.
     */
    private void publishAmmunitionValue(final SafeConsumer<AmmunitionProxy<HandloadAmmunition>> update,
                                        final SafeFunction<AmmunitionProxy<HandloadAmmunition>, Boolean> isValid,
                                        final BaseConfigurationObserverKey legacyObserverKey) {
        publishConfigurationState(proxy -> {
            final AmmunitionProxy<HandloadAmmunition> handloadAmmunitionProxy = measurementSystemProxyFactory.createProxy(
                    proxy.getConfiguration().getHandloadAmmunition());

            update.accept(handloadAmmunitionProxy);

            // only valid values are forwarded to the legacy listeners
            if (isValid.apply(handloadAmmunitionProxy)) {
                dispatchLegacyConfigurationChanged(proxy, legacyObserverKey);
            }
        });
    }

    /**
     * A missing proxy or configuration is dropped silently instead of being emitted.
     */
    private void dispatchLegacyConfigurationChanged(ConfigurationProxy<BaseConfiguration> configurationProxy, final BaseConfigurationObserverKey observerKey) {
        if (configurationProxy != null && configurationProxy.getConfiguration() != null) {
            this.legacyConfigurationChangedStream.onNext(new Pair<>(observerKey, configurationProxy.getConfiguration()));
        }
    }

    /**
     * The use case turns the request stream into a Completable. Completion and errors are only
     * logged, and an error ends that subscription.
     */
    private <RequestType> void addLifecycleUseCase(final SafeFunction<Observable<RequestType>, Completable> useCase,
                                                   final Observable<RequestType> requestStream,
                                                   final String description) {
        addLifecycleSubscription(
                useCase.apply(requestStream)
                        .subscribe(
                                () -> Log.i(this, "Finished: " + description),
                                e -> Log.e(this, "Error: " + description, e)
                        )
        );
    }

    /**
     * The same Optional is emitted again after the proxy has been changed in place, which is what
     * makes bindStateSource rebuild the form state. An empty Optional is re-emitted without
     * calling update.
     */
    private void publishConfigurationState(final SafeConsumer<ConfigurationProxy<BaseConfiguration>> update) {
        publishState(configurationStateStream, configurationState -> {
            if (configurationState.hasValue()) {
                update.accept(configurationState.get());
            }
            return configurationState;
        });
    }

    private void publishInitialConfigurationState(final SafeCallable<ConfigurationProxy<BaseConfiguration>> configurationProvider) {
        publishState(configurationStateStream, configurationState -> Optional.from(configurationProvider.call()));
    }

    private void publishState(final SafeFunction<HandloadAmmunitionState, HandloadAmmunitionState> update) {
        publishState(stateStream, update);
    }

    /**
     * Subjects call subscribers synchronously inside onNext, so bindStateSource's nested
     * publishState has already run when this call returns.
     */
    private <T> void publishState(final BehaviorSubject<T> stateStream, final SafeFunction<T, T> update) {
        stateStream.onNext(update.apply(stateStream.getValue()));
    }

    public Observable<ConfigExpertModeHandloadAmmunitionArgs> getShowExpertModeStream() {
        return showExpertModeStream;
    }

    /**
     * The pair holds the observer key first and the changed configuration second.
     */
    public PublishSubject<Pair<BaseConfigurationObserverKey, BaseConfiguration>> getLegacyConfigurationChangedStream() { return legacyConfigurationChangedStream; }
}
