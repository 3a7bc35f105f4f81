/*
 * Wraps a Geocoder for reverse lookup from coordinates to addresses, either on the calling thread
 * or as a ManagedAsyncTask. The async variant only runs the sync method in the background and puts
 * its list into an AsyncTaskResult.
 */
package at.solvonex.mobile.csslib.helper;

import android.location.Address;
import android.location.Geocoder;

import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.log.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocoderHelper {

    public static final String TASK_KEY_GET_FROM_LOCATION = "TASK_KEY_GET_FROM_LOCATION";

    private static final String TAG = GeocoderHelper.class.getSimpleName();

    private Geocoder geocoder;

    public GeocoderHelper(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    /**
     * Returns a task to get addresses from a latitude and longitude.
     *
     * @return a task to request a list of addresses.
     */
    public ManagedAsyncTask<Void, List<Address>> getFromLocation(
            final double latitude, final double longitude, final int maxResults) {
        // The task is returned unstarted, so the caller must execute it. The coordinates and limit
        // are captured when this method is called.
        return new ManagedAsyncTask<Void, List<Address>>() {
            @Override
            protected AsyncTaskResult<List<Address>> doInBackground(Void... params) {
                AsyncTaskResult<List<Address>> asyncTaskResult = new AsyncTaskResult<List<Address>>();
                asyncTaskResult.setData(getFromLocationSync(latitude, longitude,
                        maxResults));
                return asyncTaskResult;
            }
        };
    }

    /**
     * Returns a list of addresses from a latitude and longitude.
     *
     * @return a list of found addresses.
     */
    public List<Address> getFromLocationSync(double latitude, double longitude,
            int maxResults) {
        // Starts as an empty list, so an IOException gives an empty result instead of an error.
        // Otherwise the geocoder's list is returned unchanged.
        List<Address> addrList = new ArrayList<>();
        try {
            addrList = (geocoder.getFromLocation(latitude, longitude,
                    maxResults));
        } catch (IOException e) {
            Log.w(TAG, "Error at getFromLocationSync with latitude: " + latitude
                    + "; longitude:  " + longitude + "; maxResults: " + maxResults,
                    e);
        }
        return addrList;
    }
}
