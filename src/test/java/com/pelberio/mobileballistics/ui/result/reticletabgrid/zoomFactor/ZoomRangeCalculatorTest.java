/*
 * Checks that a zoom range from 2.5x to 15x, passed as both ranges to create, shows 14.9x one step
 * before its last step rather than a value past 15.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.zoomFactor;

import static org.junit.Assert.assertEquals;

import com.pelberio.shared.helper.Range;

import org.junit.Test;

import java.math.BigDecimal;

public class ZoomRangeCalculatorTest {

    @Test
    public void aRangeStartingAtAHalfNeverShowsMoreThanItsEndBeforeTheLastStep() {
        final Range<BigDecimal> range = new Range<>(new BigDecimal("2.5"), new BigDecimal("15"));
        final ZoomRangeCalculator calculator = ZoomRangeCalculator.create(range, range);

        assertEquals("14.9", calculator.calculateZoomFactor(calculator.getSteps() - 1).displayValue.toPlainString());
    }
}
