/*
 * Drives the ballistic turret clicks screen by keeping the latest clicks state in a behavior
 * subject and turning every published state into a view item. When the view is created, it
 * registers for reticle result events, builds a configuration proxy, seeds the initial state and
 * starts three streams: initialization, click distance edits and extra click distance edits. Each
 * stream updates the state through publishState and then runs a background calculation, whose busy
 * flag and result are published the same way. The legacy result provider must be attached before
 * onViewCreated, because initialization fires at once and reads the turret and zero range from it.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import androidx.databinding.ObservableField;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.log.java.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;
import at.solvonex.mobile.csslib.rx.RxAsync;
import at.solvonex.mobile.csslib.utils.Pair;
import at.solvonex.mobile.csslib.utils.SafeFunction;

import com.pelberio.mobileballistics.business.async.TaskFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class BallisticTurretClicksViewModel extends BaseViewModel implements BallisticResultObserver {

    public final ObservableField<BallisticTurretClicksViewItem> viewItem = new ObservableField<>();

    /**
     * Holds the current state. publishState reads its latest value and pushes the next one, and a
     * view item is derived from every emission.
     */
    private final BehaviorSubject<BallisticTurretClicksState> stateStream = BehaviorSubject.create();

    /**
     * Fed by reticle events; startWith in onViewCreated adds one trigger at the start.
     */
    private final Subject<Empty> initializeTriggerStream = PublishSubject.create();

    /**
     * Carries the click index paired with the new distance.
     */
    private final Subject<Pair<Integer, BigDecimal>> clicksDistanceChangedStream = PublishSubject.create();

    private final Subject<BigDecimal> extraClickDistanceChangedStream = PublishSubject.create();

    private final BallisticResultObserverRegistry legacyObserverRegistry;

    private final TaskFactory taskFactory;

    private final AsyncTaskManager asyncTaskManager;

    /**
     * The attach and detach methods set and clear this; initialization and both calculations read
     * it.
     */
    private BallisticResultProvider legacyBallisticResultProvider;

    private final MeasurementSystemProxyFactory<BallisticConfiguration, MeasurementSystemProxyFactory> proxyFactory;

    private BaseConfigurationProxy<BallisticConfiguration, MeasurementSystemProxyFactory> configurationProxy;

    private final BallisticConfigurationRepository ballisticConfigurationRepository;

    private final ResourceProvider resourceProvider;

    public BallisticTurretClicksViewModel(BallisticResultObserverRegistry legacyObserverRegistry, TaskFactory taskFactory, AsyncTaskManager asyncTaskManager, MeasurementSystemProxyFactory<BallisticConfiguration, MeasurementSystemProxyFactory> proxyFactory, BallisticConfigurationRepository ballisticConfigurationRepository, ResourceProvider resourceProvider) {
        this.legacyObserverRegistry = legacyObserverRegistry;
        this.taskFactory = taskFactory;
        this.asyncTaskManager = asyncTaskManager;
        this.proxyFactory = proxyFactory;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        this.legacyObserverRegistry.register(this);
        BallisticConfiguration currentConfiguration = this.ballisticConfigurationRepository.getCurrentConfiguration();
        this.configurationProxy = this.proxyFactory.createProxy(currentConfiguration);
        // Published before the subscriptions below, so publishState always finds a current value
        // and the view item mapping receives it as soon as it subscribes.
        this.stateStream.onNext(BallisticTurretClicksState.initial(resourceProvider));
        this.addLifecycleSubscription(
                this.stateStream
                        .map(this::convertToViewItem)
                        .doOnNext(viewItem -> {
                            Log.i(this, "State changed (view item): " + viewItem);
                        })
                        .subscribe(this.viewItem::set, error -> {
                            Log.e(this, "Could not map state to view item!", error);
                        })
        );
        // startWith runs initialize as soon as the view is created, without waiting for a reticle
        // event.
        this.addLifecycleUseCase(this::initialize, this.initializeTriggerStream.startWith(Empty.INSTANCE), "Handling initialization triggers");
        this.addLifecycleUseCase(this::handleClickDistanceChanged, this.clicksDistanceChangedStream, "Handling changed clicks distances");
        this.addLifecycleUseCase(this::handleExtraClickDistanceChanged, this.extraClickDistanceChangedStream, "Handling changed extra click distance");
    }

    @Override
    public void onViewDestroyed() {
        // Unregistered so that reticle events stop reaching this view model once the view is gone.
        this.legacyObserverRegistry.unregister(this);
        super.onViewDestroyed();
    }

    public void onAttachLegacyBallisticResultProvider(BallisticResultProvider legacyBallisticResultProvider) {
        this.legacyBallisticResultProvider = legacyBallisticResultProvider;
    }

    public void onDetachLegacyBallisticResultProvider() {
        this.legacyBallisticResultProvider = null;
    }

    @Override
    public void onTableResultChanged(String event) {

    }

    @Override
    public void onReticleResultChanged(String event) {
        // Only a load or a zero range change restarts initialization; other events are ignored.
        switch (event) {
            case "LOADED":
            case "RETICLE_ZERO_RANGE_CHANGED":
                break;
            default:
                return;
        }
        this.initializeTriggerStream.onNext(Empty.INSTANCE);
    }

    private Completable initialize(Observable<Empty> stream) {
        // Each trigger rebuilds the state from the provider, then runs the clicks and extra click
        // calculations side by side. Because of flatMap, overlapping triggers all run to
        // completion.
        return stream.map(trigger -> this.publishState(state -> state.initialize(this.legacyBallisticResultProvider.getBallisticTurret(), this.legacyBallisticResultProvider.getZeroRangeSettings())))
                .flatMapCompletable(state -> this.calculateClicks(state.getClickDistances()).mergeWith(this.calculateExtraClicks(state.getExtraClickDistance())));
    }

    private Completable handleClickDistanceChanged(Observable<Pair<Integer, BigDecimal>> stream) {
        // Each change starts its own calculation and cancels the one still running, so only the
        // latest change sets the shown result.
        return stream.map(change -> this.publishState(state -> state.updateClickDistance(change.getFirst(), change.getSecond())))
                .switchMapCompletable(state -> this.calculateClicks(state.getClickDistances()));
    }

    private Completable handleExtraClickDistanceChanged(Observable<BigDecimal> stream) {
        // Because of flatMap, extra click calculations can overlap. Each result is applied when it
        // arrives, so a slower earlier one can land after a later one.
        return stream.map(distance -> this.publishState(state -> state.updateExtraClickDistance(distance)))
                .flatMapCompletable(state -> this.calculateExtraClicks(state.getExtraClickDistance()));
    }

    private Completable calculateClicks(List<BigDecimal> distances) {
        // The busy flag is set when the task is subscribed and cleared on success, error or
        // cancellation, such as when switchMapCompletable drops the task. Errors are swallowed, so
        // a failed calculation does not end the stream that started it.
        return RxAsync.fromAsyncTask(this.taskFactory.createCalculateBallisticTurretClicksTask(this.configurationProxy, this.legacyBallisticResultProvider, distances), this.asyncTaskManager)
                .doOnSubscribe(disposable -> this.publishState(state -> state.setCalculatingClicks(true)))
                .doFinally(() -> this.publishState(state -> state.setCalculatingClicks(false)))
                .doOnSuccess(result -> this.publishState(state -> state.setClicksCalculationResult(result)))
                .onErrorComplete().ignoreElement();
    }

    private Completable calculateExtraClicks(BigDecimal distance) {
        // Sends a single distance, so the first item of the result belongs to the extra click.
        return RxAsync.fromAsyncTask(this.taskFactory.createCalculateBallisticTurretClicksTask(this.configurationProxy, this.legacyBallisticResultProvider, Collections.singletonList(distance)), this.asyncTaskManager)
                .doOnSubscribe(disposable -> this.publishState(state -> state.setCalculatingExtraClick(true)))
                .doFinally(() -> this.publishState(state -> state.setCalculatingExtraClick(false)))
                .doOnSuccess(result -> this.publishState(state -> state.setExtraClickCalculationResult(result)))
                .onErrorComplete().ignoreElement();
    }

    private BallisticTurretClicksViewItem convertToViewItem(BallisticTurretClicksState state) {
        return BallisticTurretClicksViewItem.from(state,
                clickState -> {
                    // The index is looked up when the distance changes, in the state this view
                    // item was built from, so it gives the click's position in that state.
                    return clickDistance -> this.clicksDistanceChangedStream.onNext(new Pair<>(state.clicks.get().indexOf(clickState), clickDistance));
                },
                this.extraClickDistanceChangedStream::onNext);
    }

    private BallisticTurretClicksState publishState(SafeFunction<BallisticTurretClicksState, BallisticTurretClicksState> stateMapper) {
        // Reads and replaces the state in two steps, applying the mapper to whatever value the
        // subject holds at that moment. It returns the new state so callers can chain calculations
        // on it.
        BallisticTurretClicksState newState = stateMapper.apply(this.stateStream.getValue());
        this.stateStream.onNext(newState);
        return newState;
    }

    private <RequestType> void addLifecycleUseCase(SafeFunction<Observable<RequestType>, Completable> useCase, Observable<RequestType> requestStream, String description) {
        // Completion and errors of the use case are only logged; an error ends that use case's
        // subscription.
        this.addLifecycleSubscription(useCase.apply(requestStream).subscribe(
                () -> Log.i(this, "Finished: " + description),
                error -> Log.e(this, "Error: " + description, error)
        ));
    }
}
