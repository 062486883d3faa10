package com.talbetec.BRClass.calutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Solar date helpers for LunaDate. Months are 1-based.
 */
public class DateUtils {

	/**
	 * Local midnight of the date.
	 */
	public static Date toDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		// Clears the current time fields, so the result is exactly midnight with 0 milliseconds.
		cal.clear();
		// Calendar months are 0-based.
		cal.set(year, month - 1, day);
		return cal.getTime();
	}

	public static Date toDate(String sDate, String pattern) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		// Out-of-range fields, such as a 13th month, throw ParseException instead of rolling over.
		format.setLenient(false);
		return format.parse(sDate);
	}

	/**
	 * Reads yyyyMMdd; separators between the numbers are ignored.
	 */
	public static Date toDate(String sDate) throws ParseException {
		// Separators are dropped, so yyyy.MM.dd and yyyy-MM-dd both become yyyyMMdd before
		// parsing.
		return toDate(sDate.replaceAll("[^0-9]", ""), "yyyyMMdd");
	}

	public static int getYear(Date date) {
		return toCalendar(date).get(Calendar.YEAR);
	}

	public static int getMonth(Date date) {
		return toCalendar(date).get(Calendar.MONTH) + 1;
	}

	public static int getDay(Date date) {
		return toCalendar(date).get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Calendar days from 'from' to 'to' (positive when 'to' is later), counted on the local
	 * calendar dates so that the time of day and offset changes do not shift it.
	 */
	public static int getDaysBetween(Date from, Date to) {
		// The cast to int is exact for any difference under about 5.8 million years.
		return (int) (epochDay(to) - epochDay(from));
	}

	public static Calendar toCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	private static long epochDay(Date date) {
		Calendar cal = toCalendar(date);
		// The same year, month and day in UTC has no offset changes, so the millis are whole days.
		Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		// The division is exact, even before the epoch, because the UTC millis are a whole number
		// of days. For example, 2 × 86400000 gives day 2.
		return utc.getTimeInMillis() / 86400000L;
	}
}
