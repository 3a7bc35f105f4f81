package at.solvonex.mobile.csslib.bitmaploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import at.solvonex.mobile.csslib.bitmaploader.dimensions.DimensionsResolver;
import at.solvonex.mobile.csslib.bitmaploader.dimensions.ImageViewDimensionsResolver;
import at.solvonex.mobile.csslib.helper.AsyncTaskHelper;
import at.solvonex.mobile.csslib.helper.ImageDimensions;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Decodes bitmaps in the background and sets them on ImageViews. A view that is handed a newer
 * source before the older one is decoded shows only the newer one.
 *
 * @param <T> the kind of source the bitmaps are decoded from
 */
public class AsyncBitmapLoader<T> {

    /**
     * Decodes one source, sampled down towards the given size when that is known.
     */
    public interface BitmapDecoder<T> {
        Bitmap decode(T source, ImageDimensions dimensions);
    }

    private final BitmapDecoder<T> decoder;
    private final DimensionsResolver dimensionsResolver;
    /**
     * The source each view was last handed; main thread only.
     */
    private final Map<ImageView, T> requestedSources = new WeakHashMap<>();

    public AsyncBitmapLoader(BitmapDecoder<T> decoder, DimensionsResolver dimensionsResolver) {
        this.decoder = decoder;
        this.dimensionsResolver = dimensionsResolver;
    }

    /**
     * A loader of image files, each decoded at about the size of its ImageView.
     */
    public static AsyncBitmapLoader<File> createFileSystemBitmapLoader(Context context) {
        return new AsyncBitmapLoader<>(AsyncBitmapLoader::decodeFile, new ImageViewDimensionsResolver());
    }

    /**
     * Loads the source into the view; a null source clears the view.
     *
     * @param scaleToView true: decode at about the view's size; false: at the image's own size.
     */
    public void loadBitmap(T source, ImageView imageView, boolean scaleToView) {
        requestedSources.put(imageView, source);
        if (source == null) {
            imageView.setImageDrawable(null);
            return;
        }
        final ImageDimensions dimensions = scaleToView ? dimensionsResolver.resolveImageDimensions(imageView) : null;
        AsyncTaskHelper.executeParallel(new AsyncTask<T, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(T... sources) {
                return decoder.decode(sources[0], dimensions);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null && source.equals(requestedSources.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }, source);
    }

    private static Bitmap decodeFile(File file, ImageDimensions dimensions) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        if (dimensions != null && dimensions.getWidth() > 0 && dimensions.getHeight() > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= dimensions.getWidth()
                    && options.outHeight / (sampleSize * 2) >= dimensions.getHeight()) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
