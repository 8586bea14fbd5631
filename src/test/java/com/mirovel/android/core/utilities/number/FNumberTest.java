package com.mirovel.android.core.utilities.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class FNumberTest {

    @Test
    public void pricesAreReadInEitherLocaleAndShownTheTurkishWay() {
        assertEquals(1234.56, FNumber.parse("1.234,56").getValue(), 0);
        assertEquals(1234.56, FNumber.parse("1,234.56").getValue(), 0);
        assertEquals("1.234,56", FNumber.parse("1.234,56").toDoubleString());
        assertEquals("1.234", FNumber.of(1234.56).toIntegerString());
        assertEquals("12,50", FNumber.of(12.5).setDecimals(2).toString());
    }

    @Test
    public void aDashOrGarbageIsInvalidAndShownAsADash() {
        assertFalse(FNumber.parse("-").isValid());
        assertEquals("-", FNumber.parse("-").toString());
        assertFalse(FNumber.parse("abc", FNumber.FormatLocale.TR).isValid());
    }
}
