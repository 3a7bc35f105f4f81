/*
 * Static helpers for the app's assets folder: they build a file URL for an asset, read a whole
 * asset as a string, or open it as a stream.
 */
package at.solvonex.mobile.csslib.helper;

import android.content.Context;

import at.solvonex.mobile.csslib.log.Log;

import java.io.IOException;
import java.io.InputStream;

public class AssetsHelper {

    public static final String ANDROID_ASSET_DIR_PATH = "file:///android_asset/";

    public static final String getAssetUrl(String relativeUrl) {
        return ANDROID_ASSET_DIR_PATH + relativeUrl;
    }

    /**
     * Returns null when the asset cannot be opened or read; the failure is only logged. The
     * finally block closes the stream on both paths.
     */
    public static String getFileContent(String location, Context context) {
        String fileContent = null;

        InputStream inputStream = null;

        try {
            inputStream = context.getAssets().open(location);
            fileContent = StreamHelper.convertStreamToString(inputStream);
        } catch (IOException e) {
            Log.w(AssetsHelper.class,
                    "Could not load file from assets folder.", e);
        } finally {
            StreamHelper.close(inputStream);
        }
        return fileContent;
    }

    /**
     * The caller owns the returned stream and must close it. The result is null when opening
     * fails.
     */
    public static InputStream openFileInputStream(String location, Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(location);
        } catch (IOException e) {
            Log.w(AssetsHelper.class,
                    "Could open file input stream from assets folder.", e);
            StreamHelper.close(inputStream);
        }
        return inputStream;
    }
}
