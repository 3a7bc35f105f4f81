package com.pelberio.shared.ballisticlibrary;

import com.pelberio.ballisticcore.CalculationItem;
import com.pelberio.shared.models.ClickItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads turret clicks out of the ballistic library's calculation items.
 */
public class BallisticResultInterpreter {

    /**
     * The click calculation gives an item every whole unit of distance: a chosen distance takes
     * the nearest item, which lies at most half a unit away. A zero range converted between metres
     * and yards (100 m = 109.36 yd) puts the chosen distances between whole units.
     */
    private static final double DISTANCE_TOLERANCE = 0.5;

    /**
     * One click item per distance, in the order of the distances. Its clicks are the total
     * elevation clicks of the calculation item nearest that distance, rounded to whole clicks. A
     * distance without a calculation item, or whose clicks the library could not give (NaN), gets
     * an item with 0 clicks that is not found.
     */
    public List<ClickItem> getClickItems(List<CalculationItem> calculationItems, List<BigDecimal> distances) {
        final List<ClickItem> clickItems = new ArrayList<>();
        for (BigDecimal distance : distances) {
            final CalculationItem calculationItem = distance != null ? findItem(calculationItems, distance.doubleValue()) : null;
            if (calculationItem != null && !Double.isNaN(calculationItem.getTotalClicks())) {
                clickItems.add(new ClickItem(distance, (int) Math.round(calculationItem.getTotalClicks()), true));
            } else {
                clickItems.add(new ClickItem(distance, 0, false));
            }
        }
        return clickItems;
    }

    /**
     * Sets on each item the clicks from the item before it that has clicks; the first such item
     * counts from 0. Items without clicks are skipped as a reference. Returns the same items in a
     * new list.
     */
    public List<ClickItem> calculateClicksRelativeToPrevious(List<ClickItem> clickItems) {
        int previousClicks = 0;
        for (ClickItem clickItem : clickItems) {
            clickItem.setClicksToPrevious(clickItem.getClicks() - previousClicks);
            if (clickItem.isClicksFound()) {
                previousClicks = clickItem.getClicks();
            }
        }
        return new ArrayList<>(clickItems);
    }

    private static CalculationItem findItem(List<CalculationItem> calculationItems, double distance) {
        CalculationItem nearestItem = null;
        double nearestOffset = DISTANCE_TOLERANCE;
        for (CalculationItem calculationItem : calculationItems) {
            final double offset = Math.abs(calculationItem.getDistance() - distance);
            if (offset <= nearestOffset) {
                nearestItem = calculationItem;
                nearestOffset = offset;
            }
        }
        return nearestItem;
    }
}
