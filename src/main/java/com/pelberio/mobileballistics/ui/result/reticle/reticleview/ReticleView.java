/*
 * Draws a reticle with text labels for its lines. setReticleItem hands the item to a
 * ReticleViewPresenter, which computes label positions and calls addReticleValue for each label.
 * Each label is inflated and placed through post, aligned at the bottom so its lower edge meets
 * the computed point, and recorded in the base class's reticleValues list.
 */
package com.pelberio.mobileballistics.ui.result.reticle.reticleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleItem;
import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;
import com.pelberio.shared.ui.reticle.BaseReticleView;
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition;

public class ReticleView extends BaseReticleView<ReticleItem, ReticleViewPresenter> implements ReticleViewContract.View {

    public ReticleView(Context context) {
        super(context);
    }

    public ReticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hook for the base class to create the presenter, with this view as its callback target.
     */
    @Override
    protected void initPresenter() {
        presenter = new ReticleViewPresenter(this);
    }

    public void setReticleItem(ReticleItem reticleItem) {
        presenter.onViewInitialized(reticleItem);
    }

    @Override
    public void addReticleValue(final String lineValue, final ReticleValueDisplayPosition displayPosition, final Point position, final Size containerSize) {
        // Posting queues the view creation on the UI thread, so addReticleValue can be called
        // during layout or from another thread.
        post(new Runnable() {
            @Override
            public void run() {
                TextView tvLineValue = (TextView) inflater.inflate(R.layout.reticle_view_line_value, ReticleView.this, false);
                tvLineValue.setText(lineValue);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvLineValue.getLayoutParams();

                // Bottom padding lifts the text so its bottom edge sits at position.y; for
                // example, container height 400 and y 250 give 150 padding under a bottom-aligned
                // label.
                int bottomPadding = containerSize.getHeight() - position.getY();
                tvLineValue.setPadding(tvLineValue.getPaddingLeft(), tvLineValue.getPaddingTop(), tvLineValue.getPaddingRight(), bottomPadding);

                // A LEFT label ends at position.x, measured as a right margin from the container's
                // right edge (width 300 and x 120 give margin 180); any other label starts at x.
                if (displayPosition == ReticleValueDisplayPosition.LEFT) {
                    layoutParams.rightMargin = containerSize.getWidth() - position.getX();
                    layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                } else {
                    layoutParams.leftMargin = position.getX();
                    layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                }

                ReticleView.this.addView(tvLineValue, layoutParams);
                reticleValues.add(tvLineValue);
            }
        });
    }
}
