/*
 * Wraps a GoogleApiClient connection in an RxJava Observable. Subscribing registers a pair of
 * callbacks and starts connecting; a successful connection emits the client, and a failed one ends
 * the stream with a GoogleApiConnectionException. Disposing unregisters both callbacks and
 * disconnects. Both subscription and disposal run on the Android main thread, and since onComplete
 * is never called, the connection lasts as long as the subscription.
 */
package at.solvonex.mobile.csslib.location.rx;

import android.os.Bundle;

import at.solvonex.mobile.csslib.log.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxGoogleApiClientImpl implements RxGoogleApiClient {

    /**
     * Shared by every subscription to connect(); each subscription adds its own callbacks and
     * calls disconnect on this same instance when disposed.
     */
    final GoogleApiClient googleApiClient;

    public RxGoogleApiClientImpl(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    @Override
    public Observable<GoogleApiClient> connect() {
        return Observable.<GoogleApiClient>create(emitter -> {
            try {
                final GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        Log.d(this, "Connected GoogleApiClient.");
                        if (emitter.isDisposed()) {
                            return;
                        }
                        // Emits the same client instance on each onConnected call with no
                        // onComplete after it, so the stream stays open until it is disposed.
                        emitter.onNext(googleApiClient);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        // Suspension is only logged; the stream neither errors nor completes, so
                        // subscribers keep waiting.
                        Log.d(this, "GoogleApiClient connection suspended.");
                    }
                };

                final GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Log.d(this, "GoogleApiClient connection failed with error code: " + connectionResult.getErrorCode());
                        if (emitter.isDisposed()) {
                            return;
                        }
                        // Wraps the ConnectionResult so subscribers receive the failure together
                        // with its details.
                        final GoogleApiConnectionException exception = new GoogleApiConnectionException(connectionResult);
                        emitter.onError(exception);
                    }
                };

                // The callbacks are registered before connect() so that a result reported right
                // after connecting is not missed.
                googleApiClient.registerConnectionCallbacks(connectionCallbacks);
                googleApiClient.registerConnectionFailedListener(connectionFailedListener);
                Log.d(this, "Connecting GoogleApiClient ...");
                googleApiClient.connect();

                // Runs on disposal, on the main thread because of unsubscribeOn; errors here are
                // only logged because the subscriber is already gone.
                emitter.setCancellable(() -> {
                    try {
                        Log.d(this, "Disconnecting GoogleApiClient ...");
                        googleApiClient.unregisterConnectionCallbacks(connectionCallbacks);
                        googleApiClient.unregisterConnectionFailedListener(connectionFailedListener);
                        googleApiClient.disconnect();
                        Log.d(this, "Disconnected GoogleApiClient");
                    } catch (Exception ex) {
                        Log.w(this, "Could not disconnect GoogleApiClient!", ex);
                    }
                });
            } catch (Exception ex) {
                Log.e(this, "Could not connect GoogleApiClient!", ex);
                // Covers failures while registering or connecting, reported only if the subscriber
                // is still there.
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onError(ex);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }

}
