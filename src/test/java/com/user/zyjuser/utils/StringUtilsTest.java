/*
 * Checks StringUtils: the point-in-polygon test used for delivery ranges, and text rules for phone
 * masking, price zeros, blank text, phone and ID numbers, number formatting and padding.
 */
package com.user.zyjuser.utils;

import com.user.zyjuser.bean.MPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void isInsideTellsPointsInAndOutOfADeliveryRange() {
        // an L shape: the notch at the top right is outside
        List<MPoint> range = Arrays.asList(new MPoint(0, 0), new MPoint(2, 0), new MPoint(2, 1),
                new MPoint(1, 1), new MPoint(1, 2), new MPoint(0, 2));
        // (0.5,1.5) lies in the upper arm of the L and (1.5,0.5) in the lower arm.
        assertTrue(StringUtils.IsInside(new MPoint(0.5, 1.5), range));
        assertTrue(StringUtils.IsInside(new MPoint(1.5, 0.5), range));
        // (1.5,1.5) is in the cut-away corner, (0.5,2.5) lies above the shape and (-0.5,0.5) to
        // its left.
        assertFalse(StringUtils.IsInside(new MPoint(1.5, 1.5), range));
        assertFalse(StringUtils.IsInside(new MPoint(0.5, 2.5), range));
        assertFalse(StringUtils.IsInside(new MPoint(-0.5, 0.5), range));
        // Two vertices make a segment with no area, so even a point inside the square is outside.
        assertFalse(StringUtils.IsInside(new MPoint(0.5, 0.5), range.subList(0, 2)));
    }

    @Test
    public void textRules() {
        // The middle four digits of an eleven-digit number are masked.
        assertEquals("138****5678", StringUtils.sdfPhoneNum("13812345678"));
        // ".00" is dropped only when digits come before it; "12.50" and a bare ".00" stay as they
        // are.
        assertEquals("12", StringUtils.deletePriceZero("12.00"));
        assertEquals("12.50", StringUtils.deletePriceZero("12.50"));
        assertEquals(".00", StringUtils.deletePriceZero(".00"));
        assertTrue(StringUtils.isEmpty(null));
        // Text of whitespace only counts as empty, but text with one visible character does not.
        assertTrue(StringUtils.isEmpty(" \t"));
        assertFalse(StringUtils.isEmpty(" a"));
        assertTrue(StringUtils.isMobilePhoneNum("13812345678"));
        // A second digit of 2 is rejected, and so are ten digits.
        assertFalse(StringUtils.isMobilePhoneNum("12812345678"));
        assertFalse(StringUtils.isMobilePhoneNum("1381234567"));
        // Eighteen digits pass; ten fail.
        assertTrue(StringUtils.isChinaIdCard("110101199001011234"));
        assertFalse(StringUtils.isChinaIdCard("1101011990"));
        // 0.125 formats to 0.12, not 0.13.
        assertEquals(0.12, StringUtils.doubleFormat(0.125, "0.00"), 0);
        Locale locale = Locale.getDefault();
        try {
            // With a German locale the formatted text would use a comma, yet 1.5 still comes back.
            Locale.setDefault(Locale.GERMANY); // a comma as decimal separator
            assertEquals(1.5, StringUtils.doubleFormat(1.5, "0.00"), 0);
        } finally {
            Locale.setDefault(locale);
        }
        // Text that is not a number gives "".
        assertEquals("", StringUtils.doubleFormat("abc", "0.00"));
        // A four-character string is padded with eight spaces; three characters are left
        // unchanged.
        assertEquals("        abcd", StringUtils.addDoubleBlank("abcd"));
        assertEquals("abc", StringUtils.addDoubleBlank("abc"));
    }
}
