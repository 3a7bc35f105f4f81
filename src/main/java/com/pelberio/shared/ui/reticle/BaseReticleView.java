package com.pelberio.shared.ui.reticle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a reticle image as wide as the view, with the height the image's proportions give
 * (square without an image), and the reticle values as child views that subclasses add to
 * {@link #reticleValues}. After every layout that changed the view or followed a new image, the
 * presenter is asked to place the values anew.
 */
public abstract class BaseReticleView<I extends BaseReticleItem, P extends BaseReticleViewPresenter<I>> extends FrameLayout
        implements BaseReticleViewContract.View<I> {

    protected P presenter;

    protected LayoutInflater inflater;

    protected List<View> reticleValues = new ArrayList<>();

    private ImageView reticleImage;

    private Bitmap reticleBitmap;

    private boolean valuesOutdated;

    public BaseReticleView(Context context) {
        super(context);
        init();
    }

    public BaseReticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseReticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        reticleImage = new ImageView(getContext());
        reticleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(reticleImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initPresenter();
    }

    /**
     * Sets {@link #presenter}.
     */
    protected abstract void initPresenter();

    @Override
    public void showReticleImage(String imagePath) {
        reticleBitmap = imagePath != null && new File(imagePath).exists() ? BitmapFactory.decodeFile(imagePath) : null;
        reticleImage.setImageBitmap(reticleBitmap);
        valuesOutdated = true;
        requestLayout();
    }

    @Override
    public void removeReticleValues() {
        for (View value : reticleValues) {
            removeView(value);
        }
        reticleValues.clear();
    }

    /**
     * The values never change the view's size: it follows the width and the image alone.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width;
        if (reticleBitmap != null && reticleBitmap.getWidth() > 0) {
            height = Math.round(width * reticleBitmap.getHeight() / (float) reticleBitmap.getWidth());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if ((changed || valuesOutdated) && reticleBitmap != null) {
            valuesOutdated = false;
            // FIT_CENTER draws the image as large as fits, centred in the image view.
            final float scale = Math.min(reticleImage.getWidth() / (float) reticleBitmap.getWidth(),
                    reticleImage.getHeight() / (float) reticleBitmap.getHeight());
            final int drawnWidth = Math.round(reticleBitmap.getWidth() * scale);
            final int drawnHeight = Math.round(reticleBitmap.getHeight() * scale);
            presenter.onReticleLaidOut(new Size(drawnWidth, drawnHeight),
                    new Point(reticleImage.getLeft() + (reticleImage.getWidth() - drawnWidth) / 2,
                            reticleImage.getTop() + (reticleImage.getHeight() - drawnHeight) / 2),
                    new Size(getWidth(), getHeight()),
                    new Size(reticleBitmap.getWidth(), reticleBitmap.getHeight()));
        }
    }
}
