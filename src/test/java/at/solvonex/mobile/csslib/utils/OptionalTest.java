package at.solvonex.mobile.csslib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OptionalTest {

    @Test
    public void mapsValuesAndFallsBackToDefaults() {
        assertEquals(Integer.valueOf(4), Optional.from("four").map(String::length).get());
        assertFalse(Optional.from("four").map(s -> null).hasValue());
        assertFalse(Optional.<String>from(null).map(String::length).hasValue());
        assertEquals("default", Optional.<String>empty().getOrDefault("default"));
        assertEquals("value", Optional.from("value").getOrDefault("default"));
        assertNull(Optional.empty().getOrNull());
    }

    @Test
    public void conditionalFromCallsTheSupplierOnlyWhenTheConditionHolds() {
        final int[] calls = {0};
        assertFalse(Optional.from(() -> false, () -> ++calls[0]).hasValue());
        assertEquals(0, calls[0]);
        assertTrue(Optional.from(() -> true, () -> ++calls[0]).hasValue());
        assertEquals(1, calls[0]);
    }
}
