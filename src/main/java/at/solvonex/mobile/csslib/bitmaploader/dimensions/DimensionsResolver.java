package at.solvonex.mobile.csslib.bitmaploader.dimensions;

import android.widget.ImageView;

import at.solvonex.mobile.csslib.helper.ImageDimensions;

/**
 * Tells the size a bitmap should be decoded at for an ImageView.
 */
public interface DimensionsResolver {

    ImageDimensions resolveImageDimensions(ImageView imageView);
}
