/*
 * Checks location settings and, when they can be fixed by the user, runs a handshake with the
 * view. On a resolvable failure it pushes the exception to startResolutionStream for the view to
 * act on. It then waits until the view calls onResolutionSucceeded or onResolutionFailed, and that
 * boolean becomes the result. Satisfied settings give true, and other errors pass through.
 */
package at.solvonex.mobile.csslib.location.location.settings.component;

import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;
import at.solvonex.mobile.csslib.rx.RxLogging;
import at.solvonex.mobile.csslib.utils.Optional;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class GoogleLocationSettingsViewModelComponent extends BaseViewModelComponent {

    private final GoogleLocationSettings googleLocationSettings;
    /**
     * Holds the latest resolution outcome; empty means none yet. Because a BehaviorSubject replays
     * its value, it is cleared before each wait so an old outcome is not reused.
     */
    private final BehaviorSubject<Optional<Boolean>> resolutionResultStream =
            BehaviorSubject.createDefault(Optional.empty());

    /**
     * A PublishSubject does not replay, so a resolution request emitted while the view is not
     * subscribed is lost.
     */
    private final PublishSubject<ResolvableApiException> startResolutionStream =
            PublishSubject.create();

    public GoogleLocationSettingsViewModelComponent(GoogleLocationSettings googleLocationSettings) {
        this.googleLocationSettings = googleLocationSettings;
    }

    public Single<Boolean> checkLocationSettings(LocationRequest locationRequest) {
        return googleLocationSettings.checkLocationSettings(locationRequest)
                .map(locationSettingsResponse -> true)
                .onErrorResumeNext(error -> {
                    if (error instanceof ResolvableApiException) {
                        return handleCheckLocationSettingsError((ResolvableApiException) error);
                    }
                    // Only a resolvable failure starts the handshake; any other error reaches the
                    // subscriber unchanged.
                    return Single.error(error);
                });
    }

    private Single<Boolean> handleCheckLocationSettingsError(ResolvableApiException exception) {
        return resolutionResultStream
                .filter(Optional::hasValue)
                .map(Optional::get)
                .firstOrError()
                .doOnDispose(this::clearResolutionResult)
                .doOnSubscribe(disposable -> {
                    clearResolutionResult();
                    startResolution(exception);
                })
                .compose(RxLogging.logSingle(this, "Resolve location settings error"));
    }

    /**
     * Called by the view once the user has completed the resolution; it completes a pending check
     * with true.
     */
    public void onResolutionSucceeded() {
        resolutionResultStream.onNext(Optional.from(true));
    }

    /**
     * Completes a pending check with false.
     */
    public void onResolutionFailed() {
        resolutionResultStream.onNext(Optional.from(false));
    }

    private void clearResolutionResult() {
        resolutionResultStream.onNext(Optional.empty());
    }

    private void startResolution(ResolvableApiException resolutionExceptionCause) {
        startResolutionStream.onNext(resolutionExceptionCause);
    }

    /**
     * The view subscribes here to learn when it must start the resolution for the given exception.
     */
    public PublishSubject<ResolvableApiException> getStartResolutionStream() {
        return startResolutionStream;
    }
}
