/*
 * Checks LunaDate conversion in both directions and its day arithmetic. assertLuna converts solar
 * to lunar and compares year, month, day and leap flag. It then converts the expected lunar date
 * back, so each case checks both directions. Cases around lunar new year and the leap months of
 * 2020 and 2023 cover month boundaries and leap handling.
 */
package com.talbetec.BRClass.calutil;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class LunaDateTest {

	private static void assertLuna(int y, int m, int d, int ly, int lm, int ld, boolean leap) {
		LunaDate l = LunaDate.toLunaDate(y, m, d);
		assertEquals(ly, l.getYear());
		assertEquals(lm, l.getMonth());
		assertEquals(ld, l.getDay());
		// isLeaf carries the leap-month flag here.
		assertEquals(leap, l.isLeaf());

		Date solar = new LunaDate(ly, lm, ld, leap).toSolarDate();
		assertEquals(y, DateUtils.getYear(solar));
		assertEquals(m, DateUtils.getMonth(solar));
		assertEquals(d, DateUtils.getDay(solar));
	}

	@Test
	public void solarToLunarAndBack() {
		assertLuna(2024, 2, 10, 2024, 1, 1, false);
		assertLuna(2025, 1, 29, 2025, 1, 1, false);
		// Solar new year's day 2001 still falls in the twelfth lunar month of 2000, so the years
		// differ.
		assertLuna(2001, 1, 1, 2000, 12, 7, false);
	}

	@Test
	public void leapMonth() {
		assertLuna(2023, 3, 22, 2023, 2, 1, true);
		assertLuna(2023, 4, 20, 2023, 3, 1, false);
		assertLuna(2020, 5, 23, 2020, 4, 1, true);
	}

	/** 2023 has a leap month after month 2: regular 2/1 is solar 2/20, leap 2/1 solar 3/22. */
	@Test
	public void stepsBackOverMonthsAndLeapMonths() {
		assertEquals(new LunaDate(2023, 3, 9, false), new LunaDate(2023, 3, 10, false).addDays(-1));
		// Regular 3/1 is solar 4/20 (see leapMonth), so the day before it is solar 4/19, the last
		// day of leap month 2.
		assertEquals(LunaDate.toLunaDate(2023, 4, 19), new LunaDate(2023, 3, 1, false).addDays(-1));
		// Leap 2/1 is solar 3/22, so one day earlier is solar 3/21, the end of regular month 2.
		assertEquals(LunaDate.toLunaDate(2023, 3, 21), new LunaDate(2023, 2, 1, true).beforeDays(1));
		assertEquals(LunaDate.toLunaDate(2024, 2, 9), new LunaDate(2024, 1, 1, false).beforeDays(1));
		// afterDays with -1 must agree with beforeDays with 1: lunar 1/1 of 2024 is solar 2/10, so
		// both give 2/9.
		assertEquals(LunaDate.toLunaDate(2024, 2, 9), new LunaDate(2024, 1, 1, false).afterDays(-1));
	}

	@Test
	public void leapMonthComesAfterItsRegularMonth() {
		LunaDate regular = new LunaDate(2023, 2, 20, false); // solar 3/11
		LunaDate leap = new LunaDate(2023, 2, 5, true); // solar 3/26
		// Solar 3/11 to 3/26 is 15 days: the leap day comes later though its day number is
		// smaller, and the reverse gives -15.
		assertEquals(15, regular.getPeriodDays(leap));
		assertEquals(-15, leap.getPeriodDays(regular));
	}
}
