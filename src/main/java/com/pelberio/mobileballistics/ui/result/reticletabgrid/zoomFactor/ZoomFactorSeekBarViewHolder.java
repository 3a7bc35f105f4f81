/*
 * Drives a zoom factor seek bar and its labels from a ZoomFactorViewItem. onBind first builds a
 * ZoomRangeCalculator from the item's value and display ranges. It then sets the bar's maximum and
 * progress from that calculator and wires the range labels as single-step buttons. Every progress
 * change rewrites the factor label, but the item's listener hears a new value only when a drag
 * ends or after a pause in label taps. The calculator and the subscription set are kept across
 * binds and are replaced or cleared on each bind.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.zoomFactor;

import android.widget.SeekBar;
import android.widget.TextView;

import at.solvonex.mobile.csslib.log.java.Log;

import com.pelberio.shared.helper.Range;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class ZoomFactorSeekBarViewHolder {
    private static final String MULTIPLIER_SYMBOL = "x";

    /**
     * Holds the tap stream subscription. It is cleared on each bind so that a reused holder stops
     * reporting to a previous item's listener.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    // views
    private final TextView factor;
    private final TextView rangeFrom;
    private final TextView rangeTo;
    private final SeekBar seekBar;

    private ZoomRangeCalculator zoomRangeCalculator;

    public ZoomFactorSeekBarViewHolder(
            TextView factor,
            TextView rangeFrom,
            TextView rangeTo,
            SeekBar seekBar
    ) {
        this.factor = factor;
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.seekBar = seekBar;
    }

    public void onBind(
            ZoomFactorViewItem item,
            boolean enabled
    ) {
        Log.d(this, "Binding zoom factor seek bar: " + item);
        // This must run before the bind helpers, because both of them read the calculator for step
        // counts and factor values.
        this.zoomRangeCalculator = ZoomRangeCalculator.create(new Range<>(item.zoomRangeFrom, item.zoomRangeTo), new Range<>(item.zoomRangeDisplayFrom, item.zoomRangeDisplayTo));

        bindSeekBar(item, enabled);
        bindRange(item);
    }

    private void bindRange(final ZoomFactorViewItem viewItem) {
        rangeFrom.setText(formatRangeValue(viewItem.zoomRangeDisplayFrom));
        rangeTo.setText(formatRangeValue(viewItem.zoomRangeDisplayTo));

        subscriptions.clear();
        final PublishSubject<Integer> progressSubs = PublishSubject.create();
        // Taps that would step past 0 or max are filtered out. A step to the bar's current
        // progress is skipped, and the bar moves at once. The listener is notified only after
        // 350 ms without further taps, so rapid tapping reports once.
        subscriptions.add(
                progressSubs
                        .filter(progress -> progress >= 0 && progress <= seekBar.getMax())
                        .filter(progress -> progress != seekBar.getProgress())
                        .doOnNext(seekBar::setProgress)
                        .debounce(350, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(
                                __ -> updateZoomFactor(viewItem.zoomChangedListener, true),
                                (e) -> Log.e(this, "Failed to propagate change of zoom factor step.", e)
                        )
        );
        // Each tap pushes the neighbouring step, so a tap on the lower bound label at progress 10
        // emits 9.
        rangeFrom.setOnClickListener(v -> progressSubs.onNext(seekBar.getProgress() - 1));
        rangeTo.setOnClickListener(v -> progressSubs.onNext(seekBar.getProgress() + 1));
    }

    private void bindSeekBar(
            final ZoomFactorViewItem viewItem,
            boolean enabled
    ) {
        // With a display range of 2.5 to 15, the bar gets 125 steps, one per tenth of a display
        // unit.
        seekBar.setMax(zoomRangeCalculator.getSteps());
        seekBar.setEnabled(enabled);
        // The item's stored factor is mapped to a step, so a factor of 3.5 on that range lands at
        // step 10 if 3.5 lies inside the value range.
        seekBar.setProgress(zoomRangeCalculator.calculateSteps(viewItem.zoomFactor));

        // Refreshes the factor label for the initial step without notifying the listener, since
        // the user has changed nothing yet.
        updateZoomFactor(viewItem.zoomChangedListener, false);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for drags, label taps and programmatic setProgress alike, so it only
                // updates the label.
                updateZoomFactor(viewItem.zoomChangedListener, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag reports its final value once, when the finger lifts.
                updateZoomFactor(viewItem.zoomChangedListener, true);
            }
        });
    }

    private void updateZoomFactor(
            ZoomFactorViewItem.Listener listener,
            boolean propagateChange
    ) {
        // Reads the bar's current progress instead of taking a step argument, so callers must set
        // the progress first.
        final int steps = seekBar.getProgress();
        final ZoomRangeCalculator.ZoomFactor zoomFactor = zoomRangeCalculator.calculateZoomFactor(steps);
        Log.d(this, "Zoom range step changed: " + steps + ", calculated factor value: " + zoomFactor);
        factor.setText(formatValue(zoomFactor.displayValue));
        if (propagateChange) {
            listener.onZoomFactorChanged(zoomFactor.value);
        }
    }

    /**
     * Range labels drop a trailing zero, so 15 becomes 15x and 2.5 stays 2.5x; separators follow
     * the default locale.
     */
    private String formatRangeValue(BigDecimal value) {
        final DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setMinimumFractionDigits(0);
        return String.format("%s%s", decimalFormat.format(value), MULTIPLIER_SYMBOL);
    }

    /**
     * The factor label always shows one decimal and ends with a colon, so 3 becomes 3.0x:.
     */
    private String formatValue(BigDecimal value) {
        final DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setMinimumFractionDigits(1);
        return String.format("%s%s:", decimalFormat.format(value), MULTIPLIER_SYMBOL);
    }
}
