/*
 * Works out the size to load an image at for an ImageView. For each axis it takes the larger of
 * the layout-params size and the measured view size, and it returns null when the view is null.
 */
package at.solvonex.mobile.csslib.bitmaploader.dimensions;

import android.view.ViewGroup;
import android.widget.ImageView;

import at.solvonex.mobile.csslib.helper.ImageDimensions;

public class ImageViewDimensionsResolver implements DimensionsResolver {

    @Override
    public ImageDimensions resolveImageDimensions(ImageView imageView) {
        if (imageView != null) {
            int width = 0;
            int height = 0;

            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                width = layoutParams.width;
                height = layoutParams.height;
            }

            // Layout params can hold negative constants (MATCH_PARENT is -1 and WRAP_CONTENT is
            // -2), so the max falls back to the measured size. For example, params -1 with a view
            // width of 300 gives 300, and an unmeasured WRAP_CONTENT view gives 0.
            width = Math.max(width, viewWidth);
            height = Math.max(height, viewHeight);

            return new ImageDimensions(width, height);
        }
        return null;
    }
}
