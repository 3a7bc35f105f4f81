/*
 * Drives an expert-mode screen that computes a ballistic coefficient from two measured points. On
 * view creation it loads the current configuration and fills in the selected ammunition from the
 * launch arguments. It then loads or creates the stored calculation input for that configuration
 * and seeds it from that ammunition. Three behavior subjects hold the shared state: the
 * configuration proxy, the calculation input proxy and the screen state. Every change to the
 * calculation input is copied into the screen state, which the view reads as view items. A confirm
 * click validates the configuration and input, runs the calculation as a managed async task, saves
 * the input on a positive result and publishes either the result or an error message.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;
import at.solvonex.mobile.csslib.utils.Optional;
import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;
import at.solvonex.mobile.csslib.utils.SafeFunction;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.helper.rx.RxAsync;
import com.pelberio.shared.helper.rx.RxLogging;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.BallisticCoefficientCalculationInputRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;

/**
 * The package-private on... methods take user input and getViewItemStream carries output back; the
 * use-case subscriptions exist only after onViewCreated has run.
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeViewModel extends BaseViewModel {

    /**
     * A publish subject keeps no value, so a confirm click sent before onViewCreated has
     * subscribed handleConfirmSelection is lost rather than replayed.
     */
    private final PublishSubject<Empty> confirmClickStream = PublishSubject.create();

    private final BallisticCoefficientCalculationInputRepository ballisticCoefficientCalculationInputRepository;
    private final ConfigurationRepository<BaseConfiguration> ballisticConfigurationRepository;
    private final AmmunitionRepository ammunitionRepository;
    private final BaseMeasurementSystemProxyFactory<BaseConfiguration, BaseMeasurementSystemProxyFactory> proxyFactory;
    private final BaseTaskFactory taskFactory;
    private final AsyncTaskManager asyncTaskManager;
    private final ResourceProvider resourceProvider;
    private final ConfigExpertModeArgs configExpertModeArgs;

    /**
     * Current screen state; as a behavior subject it hands its latest value to each new
     * subscriber, so getViewItemStream starts with the current state at once.
     */
    private final BehaviorSubject<ConfigExpertModeState> stateStream;
    /**
     * Holds empty until initialization has read or created the calculation input; the proxy inside
     * is then mutated in place by the field callbacks and re-emitted as the same object.
     */
    private final BehaviorSubject<Optional<BallisticCoefficientCalculationInputProxy>> calculationInputStateStream;
    /**
     * Set once per initialization and read only by the confirm handler, which takes its current
     * value without subscribing.
     */
    private final BehaviorSubject<Optional<ConfigurationProxy<BaseConfiguration>>> configurationStateStream;

    /**
     * Registered through addViewModelComponent in the constructor and used in onResume to record
     * the screen.
     */
    final AnalyticsViewModelComponent<BaseScreenName> analyticsComponent;

    ConfigExpertModeViewModel(BallisticCoefficientCalculationInputRepository ballisticCoefficientCalculationInputRepository,
                              ConfigurationRepository<BaseConfiguration> ballisticConfigurationRepository,
                              AmmunitionRepository ammunitionRepository,
                              BaseMeasurementSystemProxyFactory<BaseConfiguration, BaseMeasurementSystemProxyFactory> proxyFactory,
                              BaseTaskFactory taskFactory,
                              AsyncTaskManager asyncTaskManager,
                              ResourceProvider resourceProvider,
                              ConfigExpertModeArgs configExpertModeArgs) {

        this.ballisticCoefficientCalculationInputRepository = ballisticCoefficientCalculationInputRepository;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.ammunitionRepository = ammunitionRepository;
        this.proxyFactory = proxyFactory;
        this.taskFactory = taskFactory;
        this.asyncTaskManager = asyncTaskManager;
        this.resourceProvider = resourceProvider;
        this.configExpertModeArgs = configExpertModeArgs;

        // Each behavior subject needs a seed because publishState reads getValue before emitting;
        // the screen state starts from the resource-based initial state.
        stateStream = BehaviorSubject.createDefault(ConfigExpertModeState.initial(resourceProvider));
        //set initial value to optional.empty() to indicate that no value is available
        calculationInputStateStream = BehaviorSubject.createDefault(Optional.empty());
        //set initial value to optional.empty() to indicate that no value is available
        configurationStateStream = BehaviorSubject.createDefault(Optional.empty());

        analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The shown code never completes the calculation input subject, so this subscription keeps
        // copying calculation input into the screen state for as long as the lifecycle holds it,
        // and the finish log appears only if it ends.
        addLifecycleSubscription(
                bindStateSource()
                        .subscribe(
                                () -> Log.i(this, "Finished state source binding"),
                                e -> Log.e(this, "Could not finish state source", e)
                        )
        );

        // Observable.just emits one trigger and completes, so initialization runs once per
        // onViewCreated; an error from it, such as the exception for unknown arguments, is only
        // logged, and for unknown arguments both proxy streams stay empty.
        addLifecycleUseCase(this::initialize, Observable.just(Empty.INSTANCE), "Handling initialization triggers");
        // Confirm clicks flow into the validation and calculation chain, which needs
        // initialization to have filled both proxy streams first.
        addLifecycleUseCase(this::handleConfirmSelection, confirmClickStream, "Handling confirm selection");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen records it again.
        analyticsComponent.trackScreenByName(BaseScreenName.BALLISTIC_COEFFICIENT);
    }

    /**
     * Each subscriber gets its own mapping, and every state emission builds a fresh view item with
     * fresh field callbacks.
     */
    public Observable<ConfigExpertModeViewItem> getViewItemStream() {
        return stateStream
                .map(this::convertToViewItem)
                .doOnNext(item -> Log.i(this, "State changed (view item): " + item));
    }

    /**
     * Only pushes the event; all work happens in handleConfirmSelection once it has subscribed.
     */
    void onConfirmClick() {
        confirmClickStream.onNext(Empty.INSTANCE);
    }

    void onErrorDismissed() {
        // Clears the error message set by validation or calculation; the rest of the state stays
        // as it is.
        publishState(ConfigExpertModeState::hideErrorMessage);
    }

    void onVelocityMeasurementPointTwoTypeSelected() {
        // Changes the model behind the proxy directly, then publishCalculationInputState re-emits
        // the proxy so bindStateSource copies the new type into the screen state; before
        // initialization the change is skipped.
        publishCalculationInputState(calculationInput -> calculationInput.getBallisticCoefficientCalculationInput()
                .updateMeasurementPointTwoType(BallisticCoefficientMeasurementPointTwoType.VELOCITY)
        );
    }

    void onElevationMeasurementPointTwoTypeSelected() {
        // Same path as the velocity choice, selecting elevation as the second measurement point.
        publishCalculationInputState(calculationInput -> calculationInput.getBallisticCoefficientCalculationInput()
                .updateMeasurementPointTwoType(BallisticCoefficientMeasurementPointTwoType.ELEVATION)
        );
    }

    /**
     * Every non-empty emission, including each in-place edit re-emitted by
     * publishCalculationInputState, refreshes the screen state's source, which in turn rebuilds
     * the view item.
     */
    private Completable bindStateSource() {
        //filter out empty optional (initial state that occurs before the calculationInput is available)
        return calculationInputStateStream
                .filter(Optional::hasValue)
                .doOnNext(calculationInput -> publishState(state -> state.updateSource(calculationInput.get())))
                .ignoreElements();
    }

    private Completable initialize(Observable<Empty> triggerStream) {
        return triggerStream
                .doOnNext(value -> {
                    // The configuration is changed in memory through the proxy; the only
                    // repository write in this class is the calculation input save after a
                    // successful calculation.
                    final BaseConfiguration configuration = ballisticConfigurationRepository.getCurrentConfiguration();
                    final BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory> configurationProxy
                            = proxyFactory.createProxy(configuration);

                    // The argument subtype decides how the selected ammunition is built: handload
                    // arguments describe a new bullet, database arguments name a stored ammunition
                    // to load and adjust.
                    if (configExpertModeArgs instanceof ConfigExpertModeHandloadAmmunitionArgs) {
                        initializeConfigurationForHandloadAmmunition(configurationProxy);
                    } else if (configExpertModeArgs instanceof ConfigExpertModeDatabaseAmmunitionArgs) {
                        initializeConfigurationForDatabaseAmmunition(configurationProxy);
                    } else {
                        throw new IllegalArgumentException("Expert mode must be called with valid arguments!");
                    }

                    // Must run after the configuration step, because it reads the selected
                    // ammunition and calculation model that step has just set.
                    initializeBallisticCoefficientCalculationInput(configurationProxy);
                })
                .ignoreElements();
    }

    private void initializeConfigurationForDatabaseAmmunition(BaseConfigurationProxy<BaseConfiguration,
            BaseMeasurementSystemProxyFactory> configurationProxy) {
        // Loads the stored ammunition by the argument id, selects it in the configuration, sets
        // the calculation model and overrides muzzle velocity and both ballistic coefficients with
        // the argument values, then publishes the configuration proxy.
        publishInitialConfigurationState(() -> {
            final ConfigExpertModeDatabaseAmmunitionArgs databaseAmmunitionArgs =
                    (ConfigExpertModeDatabaseAmmunitionArgs) configExpertModeArgs;
            final Ammunition ammunition = ammunitionRepository.read(
                    databaseAmmunitionArgs.externalAmmunitionId,
                    true
            );

            final BaseConfiguration configuration = configurationProxy.getConfiguration();
            configuration.selectDatabaseAmmunition(ammunition);
            configuration.updateCalculationModel(databaseAmmunitionArgs.calculationModel);

            // get() relies on selectDatabaseAmmunition just above having made the configurable
            // database ammunition present.
            final AmmunitionProxy ammunitionProxy = proxyFactory.createProxy(
                    configuration.getConfigurableDatabaseAmmunition()
                            .get()
            );

            ammunitionProxy.getMuzzleVelocity().setValue(databaseAmmunitionArgs.muzzleVelocity);
            ammunitionProxy.getBallisticCoefficient().setValue(databaseAmmunitionArgs.ballisticCoefficient);
            ammunitionProxy.getBallisticCoefficientG7().setValue(databaseAmmunitionArgs.ballisticCoefficientG7);

            return configurationProxy;
        });
    }

    private void initializeConfigurationForHandloadAmmunition(BaseConfigurationProxy<BaseConfiguration,
            BaseMeasurementSystemProxyFactory> configurationProxy) {
        // Starts from an empty handload ammunition and fills name, caliber, bullet weight in
        // grams, muzzle velocity and both ballistic coefficients from the arguments before
        // publishing the configuration proxy.
        publishInitialConfigurationState(() -> {
            final ConfigExpertModeHandloadAmmunitionArgs handloadAmmunitionArgs =
                    (ConfigExpertModeHandloadAmmunitionArgs) configExpertModeArgs;

            final BaseConfiguration configuration = configurationProxy.getConfiguration();
            configuration.selectHandloadAmmunition(new HandloadAmmunition());
            configuration.updateCalculationModel(handloadAmmunitionArgs.calculationModel);

            final AmmunitionProxy ammunitionProxy = proxyFactory.createProxy(configuration.getHandloadAmmunition());
            ammunitionProxy.setName(handloadAmmunitionArgs.bulletName);
            ammunitionProxy.setCaliber(handloadAmmunitionArgs.caliber);
            ammunitionProxy.getBulletWeightMetric().setValue(handloadAmmunitionArgs.bulletWeightInGrams);
            ammunitionProxy.getMuzzleVelocity().setValue(handloadAmmunitionArgs.muzzleVelocity);
            ammunitionProxy.getBallisticCoefficient().setValue(handloadAmmunitionArgs.ballisticCoefficient);
            ammunitionProxy.getBallisticCoefficientG7().setValue(handloadAmmunitionArgs.ballisticCoefficientG7);

            return configurationProxy;
        });
    }

    /**
     * Reuses the calculation input stored for this configuration id, or creates an empty one with
     * default values when the repository returns null.
     */
    private void initializeBallisticCoefficientCalculationInput(BaseConfigurationProxy<BaseConfiguration, BaseMeasurementSystemProxyFactory> configurationProxy) {
        publishInitialCalculationInputState(() -> {
            final long configurationId = configurationProxy.getConfiguration().getId();
            final BallisticCoefficientCalculationInput calculationInput = ballisticCoefficientCalculationInputRepository.readForConfiguration(configurationId);

            BallisticCoefficientCalculationInputProxy calculationInputProxy;
            if (calculationInput == null) {
                final BallisticCoefficientCalculationInput newCalculationInput = BallisticCoefficientCalculationInput.empty(configurationId);
                calculationInputProxy = proxyFactory.createProxy(newCalculationInput, configurationProxy);
                calculationInputProxy.setDefaultValues();
            } else {
                calculationInputProxy = proxyFactory.createProxy(calculationInput, configurationProxy);
            }

            // Whatever was stored, the reference coefficient and velocity point one are
            // overwritten each time from the selected ammunition. For example, a stored velocity
            // point one of 800 with a muzzle velocity of 820 in the arguments shows 820; the
            // reference coefficient is the one the ammunition gives for the configuration's
            // calculation model.
            BaseAmmunition ammunition = configurationProxy.getConfiguration().getSelectedAmmunition();
            AmmunitionProxy ammunitionProxy = proxyFactory.createProxy(ammunition);
            BigDecimal baseBallisticCoefficient = ammunition
                    .getBallisticCoefficientForCalculationModel(
                            configurationProxy.getConfiguration().getCalculationModel());
            calculationInputProxy.getReferenceBallisticCoefficient().setValue(baseBallisticCoefficient);
            calculationInputProxy.getVelocityPointOne().setValue(ammunitionProxy.getMuzzleVelocity().getValue());

            return calculationInputProxy;
        });
    }

    /**
     * Each click reads the current proxies and runs validation then calculation; onErrorComplete
     * covers that inner chain, so one failed attempt is logged and the confirm stream keeps
     * accepting clicks.
     */
    private Completable handleConfirmSelection(Observable<Empty> confirmSelectionStream) {
        return confirmSelectionStream
                .toFlowable(BackpressureStrategy.DROP)
                .toObservable()
                .flatMapCompletable(ignored -> {
                    // Takes the subjects' current values directly; initialization must already
                    // have published both proxies.
                    final ConfigurationProxy<BaseConfiguration> configurationProxy = configurationStateStream.getValue().get();
                    final BallisticCoefficientCalculationInputProxy calculationInputProxy = calculationInputStateStream.getValue().get();

                    // A false validation result is filtered out and leaves nothing to map, so no
                    // calculation runs and the error message set during validation stays visible.
                    return validateBallisticCoefficientCalculationInput(configurationProxy, calculationInputProxy)
                            .filter(valid -> valid)
                            .flatMapCompletable(valid -> calculateBallisticCoefficient(configurationProxy, calculationInputProxy))
                            .compose(RxLogging.logCompletable(this, "Handling confirm selection"))
                            .onErrorComplete();
                });
    }

    private Single<Boolean> validateBallisticCoefficientCalculationInput(ConfigurationProxy<BaseConfiguration> configurationProxy, BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy) {
        return Single.fromCallable(() -> {
            final BaseConfiguration configuration = configurationProxy.getConfiguration();

            final RifleScopeMountProxy rifleScopeMountProxy = proxyFactory.createProxy(configuration.getRifleScopeMount());
            final AmmunitionProxy ammunitionProxy = proxyFactory.createProxy(configuration.getSelectedAmmunition());
            final ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(configuration.getExternalConditions());
            final ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configuration.getZeroRangeSettings());

            // The velocity point check comes first so its specific message wins; any other invalid
            // part, whether the input, scope mount, ammunition, external conditions or zero range,
            // gets the shared message.
            if (!ballisticCoefficientCalculationInputProxy.areVelocityPointsValid()) {
                publishState(state -> state.showErrorMessage(resourceProvider.getString(
                        R.string.PRODUCT_CONFIGURATION_BC_VELOCITY_POINTS_ERROR))
                );
                return false;
            } else if (!ballisticCoefficientCalculationInputProxy.isValid()
                    || !rifleScopeMountProxy.isValid()
                    || !ammunitionProxy.isValidForBallisticCoefficientCalculation()
                    || !externalConditionsProxy.isValid()
                    || !zeroRangeProxy.isValid()) {
                publishState(state -> state.showErrorMessage(resourceProvider.getString(
                        R.string.PRODUCT_CONFIGURATION_BC_ERROR_MESSAGE))
                );
                return false;
            }

            return true;
        });
    }

    private Completable calculateBallisticCoefficient(ConfigurationProxy<BaseConfiguration> configurationProxy,
                                                      BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy) {
        // Deferred so the proxies and the task are created only when the chain is subscribed,
        // giving each confirm click a new task.
        return Completable
                .defer(() -> {
                    final BaseConfiguration configuration = configurationProxy.getConfiguration();
                    // Humidity is passed to the task separately, taken from the configuration's
                    // external conditions at the time of the click.
                    final ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(configuration.getExternalConditions());

                    final ManagedAsyncTask<Void, BigDecimal> calculateBallisticCoefficientTask =
                            taskFactory.createCalculateBallisticCoefficientTask(
                                    configurationProxy,
                                    ballisticCoefficientCalculationInputProxy,
                                    externalConditionsProxy.getHumidityPercentage().getValue());
                    // Every calculation task carries the same fixed key for the async task
                    // manager.
                    calculateBallisticCoefficientTask.setAsyncTaskKey(
                            new AsyncTaskKey("TASK_KEY_BALLISTIC_COEFFICIENT_CALCULATE"));

                    // Task failures also publish the shared error message and still propagate, so
                    // the caller's logging sees them before onErrorComplete ends that attempt.
                    return RxAsync
                            .fromAsyncTask(calculateBallisticCoefficientTask, asyncTaskManager)
                            .doOnSuccess(result -> {
                                // Results of null or at most 0 count as failure. For example, -1,
                                // 0 or -0.5 shows the error message, while 0.45 is
                                // saved and shown.
                                if (result == null || result.signum() <= 0) {
                                    publishState(state -> state.showErrorMessage(
                                            resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_ERROR_MESSAGE)))
                                    ;
                                } else {
                                    // The input is saved only here, after a positive result, so
                                    // invalid or failed attempts leave the stored input unchanged.
                                    ballisticCoefficientCalculationInputRepository.save(ballisticCoefficientCalculationInputProxy
                                            .getBallisticCoefficientCalculationInput());

                                    // The result pairs the value with the configuration's
                                    // calculation model as read at this moment.
                                    publishState(
                                            state -> state.setCalculatedResult(
                                                    new ConfigExpertModeResult(
                                                            result,
                                                            configuration.getCalculationModel()
                                                    )
                                            )
                                    );
                                }
                            })
                            .doOnError(e ->
                                    publishState(state -> state.showErrorMessage(
                                            resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_BC_ERROR_MESSAGE)))
                            )
                            .ignoreElement();
                });
    }

    private ConfigExpertModeViewItem convertToViewItem(ConfigExpertModeState state) {
        // Wires eight text callbacks into the view item, each passing one string to its field's
        // setStringValue on the live calculation input proxy and re-emitting it; distance has
        // separate callbacks for the velocity and the elevation measurement.
        return ConfigExpertModeViewItem.from(
                state,
                velocityString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getVelocityPointOne()
                                .setStringValue(velocityString)
                ),
                velocityString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getVelocityPointTwo()
                                .setStringValue(velocityString)
                ),
                elevationString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getRelativeElevationOffset()
                                .setStringValue(elevationString)
                ),
                distanceString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getDistanceVelocity()
                                .setStringValue(distanceString)
                ),
                distanceString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getDistanceElevation()
                                .setStringValue(distanceString)
                ),
                pressureString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getAirPressure()
                                .setStringValue(pressureString)
                ),
                temperatureString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getTemperature()
                                .setStringValue(temperatureString)
                ),
                ballisticCoefficientString -> publishCalculationInputState(
                        calculationInput -> calculationInput.getReferenceBallisticCoefficient()
                                .setStringValue(ballisticCoefficientString)
                ),
                resourceProvider
        );
    }

    private void publishState(SafeFunction<ConfigExpertModeState, ConfigExpertModeState> stateMapper) {
        // Screen-state shortcut for the generic read, map and emit helper.
        publishState(stateStream, stateMapper);
    }

    private void publishInitialConfigurationState(SafeCallable<ConfigurationProxy<BaseConfiguration>> stateProvider) {
        // Replaces whatever was there, ignoring the previous value; the provider runs
        // synchronously inside publishState.
        publishState(configurationStateStream, previousState -> Optional.from(stateProvider.call()));
    }

    private void publishInitialCalculationInputState(SafeCallable<BallisticCoefficientCalculationInputProxy> stateProvider) {
        // Like the configuration version, used once per initialization to publish the calculation
        // input proxy.
        publishState(calculationInputStateStream, previousState -> Optional.from(stateProvider.call()));
    }

    private void publishCalculationInputState(SafeConsumer<BallisticCoefficientCalculationInputProxy> latestStateConsumer) {
        // Edits the current proxy in place and emits the same object again, which is what triggers
        // bindStateSource; while the stream is still empty the edit is dropped and the empty value
        // is re-emitted, which bindStateSource filters out.
        publishState(calculationInputStateStream, previousState -> {
            if (previousState.hasValue()) {
                latestStateConsumer.accept(previousState.get());
            }
            return previousState;
        });
    }

    private <T> void publishState(BehaviorSubject<T> stateStream,
                                  SafeFunction<T, T> stateMapper) {
        // Reads the current value, maps it and emits the result; subscribers run synchronously
        // inside onNext, so a field edit updates the screen state before this call returns.
        final T state = stateStream.getValue();
        final T newState = stateMapper.apply(state);
        stateStream.onNext(newState);
    }

    private <RequestType> void addLifecycleUseCase(SafeFunction<Observable<RequestType>, Completable> useCase,
                                                   Observable<RequestType> requestStream,
                                                   String description) {
        // Applies the use case to its request stream once, subscribes, and hands the subscription
        // to addLifecycleSubscription; completion and errors are only logged, so a use case that
        // fails stops handling further requests.
        addLifecycleSubscription(
                useCase.apply(requestStream)
                        .subscribe(
                                () -> at.solvonex.mobile.csslib.log.java.Log.i(this, "Finished: " + description),
                                e -> at.solvonex.mobile.csslib.log.java.Log.e(this, "Error: " + description, e)
                        )
        );
    }
}
