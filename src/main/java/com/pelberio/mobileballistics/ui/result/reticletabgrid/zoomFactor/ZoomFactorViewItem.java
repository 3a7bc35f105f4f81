/*
 * Immutable value holder for binding the zoom seek bar. It carries the current zoom factor, the
 * bounds of the value range and the display range, and the listener to call with a newly chosen
 * factor.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.zoomFactor;

import java.math.BigDecimal;

public class ZoomFactorViewItem {

	public final BigDecimal zoomFactor;
	/**
	 * At the ends of the bar, the value bounds are what the listener receives, while the display
	 * bounds set the step count and the range labels.
	 */
	public final BigDecimal zoomRangeFrom;
	public final BigDecimal zoomRangeDisplayFrom;
	public final BigDecimal zoomRangeTo;
	public final BigDecimal zoomRangeDisplayTo;
	public final Listener zoomChangedListener;

	public ZoomFactorViewItem(
			BigDecimal zoomFactor,
			BigDecimal zoomRangeFrom,
			BigDecimal zoomRangeDisplayFrom,
			BigDecimal zoomRangeTo,
			BigDecimal zoomRangeDisplayTo,
			Listener zoomChangedListener
	) {
		this.zoomFactor = zoomFactor;
		this.zoomRangeFrom = zoomRangeFrom;
		this.zoomRangeTo = zoomRangeTo;
		this.zoomRangeDisplayFrom = zoomRangeDisplayFrom;
		this.zoomRangeDisplayTo = zoomRangeDisplayTo;
		this.zoomChangedListener = zoomChangedListener;
	}

	@Override
	public String toString() {
		return "ZoomFactorViewItem{" +
				"zoomFactor=" + zoomFactor +
				", zoomRangeFrom=" + zoomRangeFrom +
				", zoomRangeDisplayFrom=" + zoomRangeDisplayFrom +
				", zoomRangeTo=" + zoomRangeTo +
				", zoomRangeDisplayTo=" + zoomRangeDisplayTo +
				", zoomChangedListener=" + zoomChangedListener +
				'}';
	}

	/**
	 * Called with the value-range factor, not the display value, when a change is propagated.
	 */
	public interface Listener {
		void onZoomFactorChanged(BigDecimal zoomFactor);
	}
}
