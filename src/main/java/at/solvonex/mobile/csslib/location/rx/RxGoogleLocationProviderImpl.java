/*
 * Exposes the fused location provider through RxJava. getLastLocation turns the provider's
 * last-location Task into a Maybe through RxGoogleApi.fromTask. getLocationUpdates streams
 * locations from a LocationCallback until disposal, which removes those updates. A
 * FusedLocationProviderClient is obtained from the stored Context on every call rather than kept.
 */
package at.solvonex.mobile.csslib.location.rx;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import at.solvonex.mobile.csslib.log.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxGoogleLocationProviderImpl implements RxGoogleLocationProvider {

    private final Context context;

    private final PublishSubject<Location> lastLocationStream = PublishSubject.create();

    public RxGoogleLocationProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public Maybe<Location> getLastLocation() {
        // fromCallable defers creating the client and its Task until subscription; fromTask then
        // turns the Task's outcome into the Maybe's result.
        return Maybe.fromCallable(() -> LocationServices
                .getFusedLocationProviderClient(context)
                .getLastLocation())
                .flatMap(RxGoogleApi::<Location>fromTask);
    }

    @Override
    public Observable<Location> getLocationUpdates(LocationRequest request) {
        return Observable.create(emitter -> {
            // Drops results whose last location is null and anything that arrives after disposal,
            // so subscribers only see real locations.
            final LocationCallback locationCallback =  new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    final Location location = locationResult.getLastLocation();
                    if (emitter.isDisposed() || location == null) {
                        return;
                    }
                    emitter.onNext(location);
                }
            };

            try {
                Log.d(this, "Requesting location updates...");
                // Callbacks are delivered on the Looper of the subscribing thread, as returned by
                // Looper.myLooper().
                LocationServices.getFusedLocationProviderClient(context)
                        .requestLocationUpdates(request, locationCallback, Looper.myLooper());

                // Removing with the same callback instance stops only this subscription's updates.
                emitter.setCancellable(() -> {
                    try {
                        Log.d(this, "Stopping location updates...");
                        LocationServices.getFusedLocationProviderClient(context)
                                .removeLocationUpdates(locationCallback);
                    } catch (Exception ex) {
                        Log.w(this, "Could not stop location updates!", ex);
                    }
                });
            } catch (SecurityException ex) {
                // A SecurityException, raised when location permission is missing, ends the stream
                // with an error if the subscriber is still attached.
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onError(ex);
            }
        });
    }
}
