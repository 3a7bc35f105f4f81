/*
 * Drives a device discovery screen. It requests the scan permission when the view is created, asks
 * for the Bluetooth adapter and location services on each start, and, while resumed, combines
 * those three states so that a scan runs only when the combined preconditions report fulfilled;
 * otherwise an error list is shown. Scan results are deduplicated by key, placed between a header
 * and a demo footer, and published into the bound viewItems field, with a timeout list shown if no
 * device appears within the scan timeout. Each published list re-wires click subscriptions that
 * forward device taps and demo-button taps to two streams the hosting screen observes.
 */
package com.pelberio.shared.ui.discovery;

import android.util.Pair;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import at.solvonex.mobile.csslib.location.location.GoogleLocation;
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.log.java.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.shared.PermissionProvider;
import com.pelberio.shared.R;
import com.pelberio.shared.bluetooth.BluetoothScanner;
import com.pelberio.shared.bluetooth.device.SwarovskiBluetoothDevice;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.store.VolatileKeyValueStore;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem;
import com.pelberio.shared.ui.bluetooth.AndroidBluetoothAdapterViewModelComponent;
import com.pelberio.shared.ui.location.SwarovskiGoogleLocationSettingsViewModelComponent;
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * ScreenName is only passed to the analytics component, and BluetoothConnectionType is only passed
 * through to the scanner and the devices it reports.
 */
public class DeviceDiscoveryViewModel<ScreenName extends BaseScreenName, BluetoothConnectionType> extends BaseViewModel {

    /**
     * Delay of the timer in showTimeoutErrorViewItems: 15000 ms, so the timeout list appears 15
     * seconds after a scan starts if it has found no device by then.
     */
    private static final int SCAN_TIMEOUT_MILLISECONDS = 15000;

    /**
     * The bound list is always replaced with a fresh copy in showViewItems, never mutated in
     * place.
     */
    public final ObservableField<List<Object>> viewItems = new ObservableField<>();

    public final ToolbarViewModelComponent toolbarComponent;
    public final AndroidPermissionViewModelComponent androidPermissionComponent;
    public final AndroidBluetoothAdapterViewModelComponent androidBluetoothAdapterComponent;
    public final AnalyticsViewModelComponent<ScreenName> analyticsComponent;
    public final SwarovskiGoogleLocationSettingsViewModelComponent googleLocationSettingsViewModelComponent;

    /**
     * PublishSubjects keep no value, so a click emitted while nothing subscribes to the getters
     * below is lost.
     */
    private final PublishSubject<Object> proceedWithDemoDeviceStream = PublishSubject.create();
    private final PublishSubject<DiscoveredDeviceViewItem> proceedWithBluetoothDeviceStream = PublishSubject.create();
    /**
     * This subject has no default, so combineLatest emits nothing until the permission request
     * answers; the two adapter subjects start at false and do not hold the scan back in the same
     * way.
     */
    private final BehaviorSubject<Boolean> isPermissionGrantedStream = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> isBluetoothAdapterEnabledStream = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> isLocationAdapterEnabledStream = BehaviorSubject.createDefault(false);

    private final String requiredPermission;
    private final ScreenName analyticsScreenName;
    private final SchedulerProvider schedulerProvider;
    private final BluetoothScanner<BluetoothConnectionType> bluetoothScanner;
    private final GoogleLocation googleLocation;

    /**
     * The three header variants are built once in the constructor, and the lists shown always pick
     * one of them by reference.
     */
    private final DeviceDiscoveryHeaderViewItem deviceDiscoveryHeaderViewItem;
    private final DeviceDiscoveryHeaderViewItem deviceDiscoveryHeaderErrorViewItem;
    private final DeviceDiscoveryHeaderViewItem deviceDiscoveryHeaderTimeoutErrorViewItem;
    private final DeviceDiscoveryFooterViewItem deviceDiscoveryFooterViewItem;

    /**
     * Cleared each time a new list is shown and disposed for good in onDestroy.
     */
    private final CompositeDisposable clickSubscriptions = new CompositeDisposable();

    public DeviceDiscoveryViewModel(ResourceProvider resourceProvider,
                                    @StringRes int toolbarTitleString,
                                    @StringRes int headerStringResource,
                                    @StringRes int errorHeaderStringResource,
                                    @StringRes int errorDetailsStringResource,
                                    @StringRes int timeoutErrorHeaderStringResource,
                                    @StringRes int timeoutErrorDetailsStringResource,
                                    BluetoothScanner<BluetoothConnectionType> bluetoothScanner,
                                    RxBleClient rxBleClient,
                                    VolatileKeyValueStore volatileKeyValueStore,
                                    GoogleLocationSettings googleLocationSettings,
                                    GoogleLocation googleLocation,
                                    SchedulerProvider schedulerProvider,
                                    ScreenName analyticsScreenName,
                                    PermissionProvider permissionProvider) {
        this.bluetoothScanner = bluetoothScanner;
        this.googleLocation = googleLocation;
        this.schedulerProvider = schedulerProvider;
        this.analyticsScreenName = analyticsScreenName;
        // The permission is fixed at construction from the provider's scan permission and
        // requested in onViewCreated.
        this.requiredPermission = permissionProvider.getScan();
        this.toolbarComponent = addViewModelComponent(new ToolbarViewModelComponent());
        this.androidPermissionComponent = addViewModelComponent(new AndroidPermissionViewModelComponent());
        this.androidBluetoothAdapterComponent = addViewModelComponent(new AndroidBluetoothAdapterViewModelComponent(volatileKeyValueStore, rxBleClient));
        this.analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
        this.googleLocationSettingsViewModelComponent = addViewModelComponent(new SwarovskiGoogleLocationSettingsViewModelComponent(googleLocationSettings, rxBleClient, volatileKeyValueStore));
        // The normal header takes the toolbar title as its second text and false as its flag,
        // while the two error variants below pass true.
        this.deviceDiscoveryHeaderViewItem = new DeviceDiscoveryHeaderViewItem(resourceProvider.getString(headerStringResource), resourceProvider.getString(toolbarTitleString), false);
        this.deviceDiscoveryHeaderErrorViewItem = new DeviceDiscoveryHeaderViewItem(resourceProvider.getString(errorDetailsStringResource), resourceProvider.getString(errorHeaderStringResource), true);
        this.deviceDiscoveryHeaderTimeoutErrorViewItem = new DeviceDiscoveryHeaderViewItem(resourceProvider.getString(timeoutErrorDetailsStringResource), resourceProvider.getString(timeoutErrorHeaderStringResource), true);
        this.deviceDiscoveryFooterViewItem = new DeviceDiscoveryFooterViewItem(resourceProvider.getString(R.string.DEMO_MODE_BUTTON_TEXT));
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Permission is requested once per view creation; the answer is kept in a BehaviorSubject,
        // so later resumes reuse it.
        addLifecycleSubscription(subscribeForPermissionRequest());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adapter and location checks are tied to the start lifecycle, so they are asked for again
        // on each start.
        addLifecycleSubscription(subscribeForBluetoothAdapterStateChanges(), SubscriptionType.START);
        addLifecycleSubscription(subscribeForLocationAdapterStateChanges(), SubscriptionType.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning lives only between resume and pause; disposing this subscription also disposes
        // the inner scan created by switchMap.
        addLifecycleSubscription(subscribeForBluetoothDevices(), SubscriptionType.RESUME);
        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clickSubscriptions.dispose();
    }

    private Disposable subscribeForPermissionRequest() {
        // Each permission result is pushed into the subject that gates scanning.
        return androidPermissionComponent.requestPermission(requiredPermission)
                .subscribe(isPermissionGrantedStream::onNext,
                        e -> Log.e(this, "Could not request permission!", e));
    }

    private Disposable subscribeForBluetoothAdapterStateChanges() {

        return androidBluetoothAdapterComponent.ensureAdapterIsEnabled()
                .subscribe(isBluetoothAdapterEnabledStream::onNext,
                        e -> Log.e(this, "Could not enable bluetooth adapter!", e));
    }

    private Disposable subscribeForLocationAdapterStateChanges() {
        return googleLocationSettingsViewModelComponent.ensureServicesAreEnabled(googleLocation.getLocationRequest())
                .subscribe(isLocationAdapterEnabledStream::onNext,
                        e -> Log.e(this, "Could not enable location adapter!", e));
    }

    private Disposable subscribeForBluetoothDevices() {
        // Each of the three subjects replays its latest value, so on each resume the combined
        // state is rebuilt immediately from the last known answers.
        return Observable.combineLatest(isPermissionGrantedStream, isBluetoothAdapterEnabledStream, isLocationAdapterEnabledStream, DeviceDiscoveryPreconditions::new)
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .map(DeviceDiscoveryPreconditions::areFulfilled)
                .distinctUntilChanged()
                .switchMap(preconditionsAreFulfilled -> preconditionsAreFulfilled ? searchForDevices() : getErrorViewItems().toObservable())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(this::showViewItems,
                        e -> Log.e(this, "Error at searching for devices.", e));
    }

    @SuppressWarnings("ConstantConditions")
    private Observable<List<Object>> searchForDevices() {

        return bluetoothScanner.searchForDevices(0)
                .map(this::createDiscoveredDeviceViewItem)
                .scan(new ArrayList<DiscoveredDeviceViewItem>(), (discoveredDevices, discoveredDeviceViewItem) -> {
                    if (!containsDiscoveredDevice(discoveredDevices, discoveredDeviceViewItem)) {
                        discoveredDevices.add(0, discoveredDeviceViewItem);
                    }
                    return discoveredDevices;
                })
                .filter(discoveredDevices -> !discoveredDevices.isEmpty())
                .map(this::getViewItems)
                .compose(showTimeoutErrorViewItems())
                .onErrorResumeNext(e -> {
                    Log.e(this, "Error at searching for BT devices", e);
                    return getErrorViewItems().toObservable();
                })
                // Show only the header and the footer until the first devices are found.
                .startWith(getViewItems(Collections.emptyList()));
    }

    private DiscoveredDeviceViewItem createDiscoveredDeviceViewItem(Pair<UUID, SwarovskiBluetoothDevice<BluetoothConnectionType>> serviceUuidAndNewDevice) {
        // The MAC address becomes the item's first value, which is what getKey is compared on when
        // deduplicating; the service UUID from the pair is passed last.
        return new DiscoveredDeviceViewItem(
                serviceUuidAndNewDevice.second.getMacAddress(),
                serviceUuidAndNewDevice.second.getName(),
                false,
                true,
                serviceUuidAndNewDevice.first
        );
    }

    private ObservableTransformer<List<Object>, List<Object>> showTimeoutErrorViewItems() {
        // publish shares one upstream subscription between the timer's takeUntil and the merge, so
        // the scan is not started twice. The timer fires once unless a device list comes first,
        // and device lists arriving after the timeout still pass through and replace the timeout
        // list.
        return observable -> observable.publish(shared ->
                // Emits the timeout error items unless the upstream emits before the timeout,
                // and passes the upstream items through.
                Observable.timer(SCAN_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
                        .map(ignored -> getTimeoutErrorViewItems())
                        .takeUntil(shared)
                        .mergeWith(shared));
    }

    private Single<List<Object>> getErrorViewItems() {
        // fromCallable builds the list lazily on each subscription, so each switch to the error
        // state yields a new list.
        return Single.fromCallable(() -> Arrays.asList(deviceDiscoveryHeaderErrorViewItem, deviceDiscoveryFooterViewItem));
    }

    private List<Object> getTimeoutErrorViewItems() {
        return Arrays.asList(deviceDiscoveryHeaderTimeoutErrorViewItem, deviceDiscoveryFooterViewItem);
    }

    /**
     * With no devices the result is just header and footer; with devices [B, A] it is header, B,
     * A, footer.
     */
    private List<Object> getViewItems(List<DiscoveredDeviceViewItem> deviceViewItems) {
        final List<Object> viewItems = new ArrayList<>();
        viewItems.add(deviceDiscoveryHeaderViewItem);
        viewItems.addAll(deviceViewItems);
        viewItems.add(deviceDiscoveryFooterViewItem);
        return viewItems;
    }

    private void showViewItems(List<Object> viewItems) {
        // Disposes the listeners of the previous list, so only the items currently shown can
        // forward clicks.
        clickSubscriptions.clear();
        // Each KeyOnlyViewItem in the list has its clicks forwarded as a discovered device for as
        // long as this list stays shown.
        clickSubscriptions.add(Observable.fromIterable(viewItems)
                .filter(viewItem -> viewItem instanceof KeyOnlyViewItem)
                .flatMapCompletable(deviceViewItem -> ((KeyOnlyViewItem) deviceViewItem).getClicksStream()
                        .flatMapCompletable(ignored -> Completable.fromAction(() -> handleDeviceClick((DiscoveredDeviceViewItem) deviceViewItem))))
                .subscribe(
                        () -> Log.i(this, "Finished subscribing for clicks on KeyOnlyViewItem."),
                        e -> Log.e(this, "Error handling click event of device items.", e)
                )
        );

        // Footer clicks trigger the demo stream; the footer instance is the same in every list,
        // but its subscription is renewed each time.
        clickSubscriptions.add(Observable.fromIterable(viewItems)
                .filter(viewItem -> viewItem instanceof DeviceDiscoveryFooterViewItem)
                .flatMap(deviceViewItem -> ((DeviceDiscoveryFooterViewItem) deviceViewItem).getClicksStream())
                .subscribe(this::handleStartDemoButtonClick,
                        e -> Log.e(this, "Error handling click event for demo button.", e))
        );

        // A new list object is set so the ObservableField sees a different reference and notifies
        // its bindings.
        this.viewItems.set(new ArrayList<>(viewItems));
    }

    private void handleDeviceClick(DiscoveredDeviceViewItem deviceViewItem) {
        proceedWithBluetoothDeviceStream.onNext(deviceViewItem);
    }

    private void handleStartDemoButtonClick(Object ignored) {
        proceedWithDemoDeviceStream.onNext(RxEmptyObject.OBJECT);
    }

    /**
     * Linear search by key over the current list; blockingGet returns immediately because
     * fromIterable emits synchronously.
     */
    private boolean containsDiscoveredDevice(List<DiscoveredDeviceViewItem> discoveredDevices, DiscoveredDeviceViewItem newDiscoveredDevice) {
        return Observable.fromIterable(discoveredDevices)
                .any(discoveredDeviceViewItem -> discoveredDeviceViewItem.getKey().equals(newDiscoveredDevice.getKey()))
                .blockingGet();
    }

    /**
     * Exposed as Observable so callers can only subscribe, not emit.
     */
    public Observable<Object> getProceedWithDemoDeviceScreenStream() {
        return proceedWithDemoDeviceStream;
    }

    public Observable<DiscoveredDeviceViewItem> getProceedWithBluetoothDeviceStream() {
        return proceedWithBluetoothDeviceStream;
    }

}
