/*
 * Checks month building in CalendarUtils. Asking for the current month with -1, -1 must match
 * asking for it by year and month, day by day. A lunar holiday must fall only once in a year with
 * a leap month.
 */
package com.talbetec.BRClass.calutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilsTest {

	@Test
	public void currentMonthByNegativeArgumentsKeepsItsTags() {
		MonthForm now = CalendarUtils.getMonthData(-1, -1);
		MonthForm same = CalendarUtils.getMonthData(now.year, now.month);
		// Only the first dateCnt days are compared, the count the month itself reports.
		for (int i = 0; i < same.dateCnt; i++) {
			assertEquals(same.arrDay[i].month, now.arrDay[i].month);
			assertArrayEquals(same.arrDay[i].tag, now.arrDay[i].tag);
		}
	}

	/** 2020 has a leap month 4: regular 4/8 is solar 4/30, leap 4/8 solar 5/30. */
	@Test
	public void leapMonthRepeatsNoLunarHoliday() {
		assertEquals("석가탄신일", CalendarUtils.getMonthData(2020, 4).arrDay[29].tag[0]);
		// The leap-month 4/8, solar 5/30, must not repeat the holiday of the regular 4/8.
		assertFalse(CalendarUtils.getMonthData(2020, 5).arrDay[29].isHolly);
	}
}
