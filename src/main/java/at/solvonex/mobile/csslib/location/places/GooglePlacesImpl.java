/*
 * Wraps the reactive Places API so that results come back as Singles. Autocomplete responses are
 * mapped to plain-text prediction items, and place fetches are unwrapped to the Place. Each call
 * is logged with its request parameters.
 */
package at.solvonex.mobile.csslib.location.places;

import at.solvonex.mobile.csslib.location.rx.RxGooglePlacesApi;
import at.solvonex.mobile.csslib.location.ui.placesautocomplete.AutocompletePredictionItem;
import at.solvonex.mobile.csslib.rx.RxLogging;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class GooglePlacesImpl implements GooglePlaces {

    private final RxGooglePlacesApi rxGooglePlacesApi;

    /**
     * Package-private, so instances are created only from within this package.
     */
    GooglePlacesImpl(RxGooglePlacesApi rxGooglePlacesApi) {
        this.rxGooglePlacesApi = rxGooglePlacesApi;
    }

    @Override
    public Single<List<AutocompletePredictionItem>> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        // flatMapSingle on this Maybe fails with NoSuchElementException if the API emits nothing.
        // The log label is built when this method is called, not on subscription.
        return rxGooglePlacesApi.findAutocompletePredictions(request)
                .flatMapSingle(response -> convertAutocompletePredictions(response))
                .compose(RxLogging.logSingle(this, "Get autocomplete predictions for query: "
                        + request.getQuery() + ", bounds: " +  request.getLocationRestriction()
                        + ", filter: " + request.getTypeFilter()));
    }

    @Override
    public Single<Place> fetchPlace(FetchPlaceRequest request) {
        // toSingle turns an empty response into a NoSuchElementException error.
        return rxGooglePlacesApi.fetchPlace(request)
                .map(FetchPlaceResponse::getPlace)
                .toSingle()
                .compose(RxLogging.logSingle(this, "Get place details by id: "
                                + request.getPlaceId()));
    }

    private Single<List<AutocompletePredictionItem>> convertAutocompletePredictions(
            FindAutocompletePredictionsResponse response) {
        // Passing null as the style span gives the full text without highlighting. The prediction
        // order is kept, and no predictions yields an empty list.
        return Observable.fromIterable(response.getAutocompletePredictions())
                .map(prediction -> new AutocompletePredictionItem(
                        prediction.getFullText(null).toString(),
                        prediction.getPlaceId()))
                .toList();
    }
}
