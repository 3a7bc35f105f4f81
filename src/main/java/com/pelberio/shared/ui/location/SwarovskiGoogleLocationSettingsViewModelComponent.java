/*
 * Exposes a stream that asks for location services only when the Bluetooth state allows it. The
 * stream starts with the current Bluetooth state, drops repeats, and ignores states where
 * Bluetooth is unavailable or disabled or the location permission is missing. In the READY state
 * it emits true. In any other remaining state it starts the inherited location settings check once
 * per store lifetime, recording a flag in the key-value store first. After that it emits false
 * without asking again.
 */
package com.pelberio.shared.ui.location;

import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.location.location.settings.component.GoogleLocationSettingsViewModelComponent;

import com.google.android.gms.location.LocationRequest;
import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.shared.business.store.VolatileKeyValueStore;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public class SwarovskiGoogleLocationSettingsViewModelComponent extends GoogleLocationSettingsViewModelComponent {

    private final RxBleClient rxBleClient;

    private final VolatileKeyValueStore volatileKeyValueStore;

    public SwarovskiGoogleLocationSettingsViewModelComponent(final GoogleLocationSettings googleLocationSettings,
                                                             final RxBleClient rxBleClient,
                                                             final VolatileKeyValueStore volatileKeyValueStore) {
        super(googleLocationSettings);
        this.rxBleClient = rxBleClient;
        this.volatileKeyValueStore = volatileKeyValueStore;
    }

    public Observable<Boolean> ensureServicesAreEnabled(final LocationRequest locationRequest) {
        // States that fail the filter produce no emission at all, so subscribers wait rather than
        // receive false.
        return getBleStateStream().filter(this::arePreconditionsForLocationServicesFulfilled)
                                  .flatMapSingle(bleState -> {

                                      final Single<Boolean> locationServiceObservable;

                                      // Any state that passes the filter other than READY takes
                                      // the prompt branch below.
                                      if (areLocationServicesReady(bleState)) {
                                          locationServiceObservable = Single.just(true);
                                      } else {
                                          // fromCallable defers reading the store until
                                          // subscription, so each new Bluetooth state sees the
                                          // flag written by an earlier prompt.
                                          locationServiceObservable = Single.fromCallable(this::hasUserBeenAskedToEnableLocationServices)
                                                                            .flatMap(hasBeenAsked -> hasBeenAsked ? Single.just(false) : enableLocationServices(locationRequest));
                                      }

                                      return locationServiceObservable;
                                  });
    }

    private Observable<RxBleClient.State> getBleStateStream() {
        // startWith emits the current state first, so subscribers get a value immediately.
        // distinctUntilChanged then keeps a repeated state from triggering the chain twice.
        return rxBleClient.observeStateChanges().startWith(rxBleClient.getState()).distinctUntilChanged();
    }

    private boolean arePreconditionsForLocationServicesFulfilled(final RxBleClient.State bleState) {
        return bleState != RxBleClient.State.BLUETOOTH_NOT_AVAILABLE && bleState != RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED && bleState != RxBleClient.State.BLUETOOTH_NOT_ENABLED;
    }

    private boolean areLocationServicesReady(final RxBleClient.State bleState) {
        return bleState == RxBleClient.State.READY;
    }

    private boolean hasUserBeenAskedToEnableLocationServices() {
        // Uses the same key that markLocationServicesResolutionAsShown writes. A missing key
        // counts as not asked.
        return volatileKeyValueStore.getValueOrDefault("KEY_WAS_LOCATION_RESOLUTION_SHOWN", false);
    }

    private Single<Boolean> enableLocationServices(final LocationRequest locationRequest) {
        // The flag is written before the settings check runs, so the request counts as shown even
        // if the check then fails or is declined.
        return markLocationServicesResolutionAsShown().andThen(super.checkLocationSettings(locationRequest));
    }

    private Completable markLocationServicesResolutionAsShown() {
        return Completable.fromAction(() -> volatileKeyValueStore.addOrUpdateValue("KEY_WAS_LOCATION_RESOLUTION_SHOWN", true));
    }
}
