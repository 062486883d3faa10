/*
 * Builds month views for a calendar and supplies date helpers. getMonthData resolves the year and
 * month, counts the month's days and finds the weekday of the 1st. It then creates one SunDay per
 * day, attaches its lunar date from LunaDate and passes it to getHolly. getHolly tags the day from
 * the per-year table arrHolyDate, then from a switch over fixed solar dates, then from a switch
 * over lunar dates, in that order. The other static methods convert between DateForm, "y_m_d"
 * strings and display text whose layout follows App.gIndexLanguge, and do day and month arithmetic
 * with Calendar.
 */
package com.talbetec.BRClass.calutil;

import android.util.Log;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.TNStr;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

	/**
	 * Lunar dates encoded as month * 100 + day, matched against the lunar date of each day in
	 * getHolly; seol_l0 stands for the last day of month 12, whether it is the 29th or the 30th.
	 */
	public static final int daebo = 115;
	public static final int seol_l0 = 1231;
	public static final int seol_l1 = 101;
	public static final int seol_l2 = 102;
	/**
	 * seol_s has the same value as seol_l1, and gwang the same as chu1; this works because solar
	 * constants are tested only against the solar code and lunar constants only against the lunar
	 * code, in separate switches.
	 */
	public static final int seol_s = 101;
	public static final int seok = 408;
	public static final int chu0 = 814;
	public static final int chu1 = 815;
	public static final int chu2 = 816;
	
	/**
	 * Solar dates in the same month * 100 + day form, matched by the first switch in getHolly; for
	 * example sam, 301, matches the 1st of March.
	 */
	public static final int sam = 301;
	public static final int white = 314;
	public static final int jehun = 717;
	public static final int gwang = 815;
	public static final int geunro = 501;
	public static final int child = 505;
	public static final int parent = 508;
	public static final int ticher = 515;
	public static final int kowar = 625;
	public static final int balen = 214;
	public static final int dokdo = 1025;
	public static final int sicmok = 405;
	public static final int hyun = 606;
	public static final int christ = 1225;
	public static final int gae = 1003;
	public static final int han = 1009;

	
	public static final String GUBUN = "\n";
	
	/*
	 * Per-year special dates: the first entry of each row holds the year,
	 * the rest hold solar dates as month * 100 + day with their tag.
	 */
	static Dates[][] arrHolyDate = new Dates[][] {
			{new Dates(2000), 	new Dates(204)},
			{new Dates(2001), 	new Dates(123)},
			{new Dates(2002), 	new Dates(211)},
			{new Dates(2003), 	new Dates(131)},
			{new Dates(2004), 	new Dates(121)},
			{new Dates(2005), 	new Dates(208)},
			{new Dates(2006), 	new Dates(128)},
			{new Dates(2007), 	new Dates(217)},
			{new Dates(2008), 	new Dates(206)},
			{new Dates(2009), 	new Dates(225)},
			{new Dates(2010), 	new Dates(213)},
			{new Dates(2011), 	new Dates(202)},
			{new Dates(2012), 	new Dates(122)},
			{new Dates(2013), 	new Dates(209)},
			{new Dates(2014), 	new Dates(130)},
			{new Dates(2015), 	new Dates(814, "대체공휴일"), 
				new Dates(929, "대체공휴일")},
			{new Dates(2016), 	new Dates(210, "대체공휴일"), 
				new Dates(413, "20대총선"), 
				new Dates(506, "임시공휴일"), 
				new Dates(516, "성년의날", 1),
				new Dates(621, "하지", 1), 
				new Dates(717, "초복", 1),
				new Dates(727, "중복", 1),
				new Dates(805, "올림픽개막", 1),
				new Dates(816, "말복", 1),
				new Dates(1117, "2017수능", 1),
				new Dates(1221, "동지", 1),},
			{new Dates(2017), 	new Dates(127), 
				new Dates(130, "대체공휴일"), 
				new Dates(509, "19대 대선"), 
				new Dates(515, "성년의날", 1),
				new Dates(621, "하지", 1), 
				new Dates(712, "초복", 1),
				new Dates(722, "중복", 1),
				new Dates(811, "말복", 1),
				new Dates(1006, "대체공휴일"),
				new Dates(1116, "2018수능", 1),
				new Dates(1222, "동지", 1),},
			{new Dates(2018), 	new Dates(215), 
				new Dates(507, "대체공휴일"), 
				new Dates(613, "지방선거"), 
				new Dates(621, "하지", 1), 
				new Dates(717, "초복", 1), 
				new Dates(727, "중복", 1),
				new Dates(816, "말복", 1),
				new Dates(926, "대체공휴일"),
				new Dates(1222, "동지", 1),},
			{new Dates(2019), 	new Dates(204), 
				new Dates(506, "대체공휴일")},
			{new Dates(2020), 	new Dates(124), 
				new Dates(127, "대체공휴일"),
				new Dates(415, "선거")},
			{new Dates(2021), 	new Dates(211), 
				new Dates(711, "초복", 1),
				new Dates(721, "중복", 1),
				new Dates(810, "말복", 1),
				new Dates(816, "대체휴일", 0),
				new Dates(1004, "대체휴일", 0),
				new Dates(1011, "대체휴일", 0),},
			{new Dates(2022), 	new Dates(131), 
				new Dates(309, "대통령선거", 0),
				new Dates(601, "지방선거", 0),
				new Dates(716, "초복", 1),
				new Dates(726, "중복", 1),
				new Dates(815, "말복", 1),
				new Dates(912, "대체휴일", 0),
				new Dates(1010, "대체휴일", 0),},
			{new Dates(2023), 	new Dates(121), 
				new Dates(124, "대체휴일", 0),
				new Dates(711, "초복", 1),
				new Dates(721, "중복", 1),
				new Dates(810, "말복", 1),},
			{new Dates(2024), 	new Dates(209), 
				new Dates(212, "대체휴일", 0),
				new Dates(410, "국회의원선거", 0),
				new Dates(506, "대체휴일", 0),
				new Dates(715, "초복", 1),
				new Dates(725, "중복", 1),
				new Dates(814, "말복", 1),},
			{new Dates(2025), 	new Dates(128), },
			{new Dates(2026), 	new Dates(216), },
			{new Dates(2027), 	new Dates(206), },
			{new Dates(2028), 	new Dates(125), },
			{new Dates(2029), 	new Dates(212), },
		};
	
	/**
	 * Fills a MonthForm for the given year and month; a negative year or month means the current
	 * one, so getMonthData(-1, -1) gives the current month. The SunDay array has one entry per
	 * day, index i holding day i + 1.
	 */
	public static MonthForm getMonthData(int nY, int nM){
		MonthForm theData = new MonthForm(nY, nM);
		
		Calendar calC = Calendar.getInstance();
		if (nY < 0)
			theData.year = calC.get(Calendar.YEAR);
		if (nM < 0)
			theData.month = calC.get(Calendar.MONTH) + 1;
		
		// calC stays on the 1st of the month; its day of year and weekday are read below.
		calC.set(theData.year, theData.month - 1, 1);
		if (theData.month == 1 || theData.month == 3 || theData.month == 5 || 
				theData.month == 7 || theData.month == 8 || theData.month == 10 || theData.month == 12){
			theData.dateCnt = 31;
		}else if (theData.month == 4 || theData.month == 6 || theData.month == 9 || theData.month == 11){
			theData.dateCnt = 30;
		}else {
			// February's length comes from the day-of-year gap to March 1 of the same year: for
			// 2024, 61 - 32 = 29, and for 2023, 60 - 32 = 28.
			int newY = theData.year;
			int newM = theData.month + 1;
			
			Calendar calN = Calendar.getInstance();
			calN.set(newY, newM - 1, 1);
			
			theData.dateCnt = calN.get(Calendar.DAY_OF_YEAR) - calC.get(Calendar.DAY_OF_YEAR);
			if (theData.dateCnt <= 0)
				theData.dateCnt = 28;
		}
		
		// startWeek is Calendar's DAY_OF_WEEK for the 1st, from SUNDAY = 1 to SATURDAY = 7.
		theData.startWeek = calC.get(Calendar.DAY_OF_WEEK);
		
		SunDay[] arrDay = new SunDay[theData.dateCnt];
		for (int i = 0; i < theData.dateCnt; i++){
			// Each SunDay receives the resolved year and month, so a negative argument still
			// tags the current month.
			SunDay sDay = new SunDay(theData.year, theData.month, i + 1);
			// getHolly reads lDate, so it must be set before the call below.
			sDay.lDate = LunaDate.toLunaDate(theData.year, theData.month, i + 1);

			getHolly(sDay);
			arrDay[i] = sDay;
		}
		
		theData.arrDay = arrDay;
		Log.v("", "");
		return theData;
	}
	
	/**
	 * Gregorian leap-year rule: 2000 and 2024 give true, while 1900 and 2023 give false.
	 */
	public static boolean isYoonDal(int nYear){
		if (nYear % 400 == 0 || (nYear % 4 == 0 && nYear % 100 != 0)){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the number of days in month nM of year nY, counted as the day-of-year gap to the
	 * next month's 1st.
	 */
	public static int getFinalDay(int nY, int nM){
		Calendar calC = Calendar.getInstance();
		calC.set(nY, nM - 1, 1);
		int days = 0;
		
		// December is fixed at 31 because the next month's 1st falls in the next year, where its
		// day of year restarts at 1 and the difference would turn negative.
		if (nM == 12)
			days = 31;
		else{
			int newY = nY;
			int newM = nM + 1;
			
			Calendar calN = Calendar.getInstance();
			calN.set(newY, newM - 1, 1);
			
			days = calN.get(Calendar.DAY_OF_YEAR) - calC.get(Calendar.DAY_OF_YEAR);
		}
		
		return days;
	}


	/**
	 * Parses the "y_m_d" form written by getDataFromDate, or returns today's date for the literal
	 * "today"; for example, "2024_3_5" gives 2024, 3, 5.
	 */
	public static DateForm getDateFromData(String data) {
		DateForm theDate;
		if ("today".equals(data)){
			Calendar cal = Calendar.getInstance();
			theDate = new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
		}else{

			String[] tmp = data.split("[_]");
			// An empty string, or one whose first part is blank, yields -1 in every field;
			// otherwise three underscore-separated parts are expected.
			if (data.length() > 0 && tmp.length > 0 && tmp[0].trim().length() > 0 )
				theDate = new DateForm(BRUtil.parseInteger(tmp[0]), BRUtil.parseInteger(tmp[1]), BRUtil.parseInteger(tmp[2]));
			else
				theDate = new DateForm(-1, -1, -1);
		}
		
		return theDate;
	}
	
	public static String getDataFromDate(DateForm date) {
		return date.year + "_" + date.month + "_" + date.day;
	}

	public static String getDataFromDate(int y, int m, int d) {
		return y + "_" + m + "_" + d;
	}
	
	public static String getTextYMD(DateForm date) {
		return getTextYMD(date.year, date.month, date.day);
	}
	
	/**
	 * Appends the weekday name from TNStr.arrWeek, in parentheses, to getTextYMD's text.
	 */
	public static String getTextYMDwithWeek(DateForm date) {
		
		String week = "";
		// A NullPointerException from the weekday lookup is caught, and the text is then returned
		// without a weekday.
		try {
			int wd = getWeekDay(date);
			if (wd < 0) wd = 0;
			if (wd > 7) wd = 7;
			// DAY_OF_WEEK runs from 1 to 7 while the array index runs from 0 to 6, so Sunday (1)
			// maps to index 0 and Saturday (7) to 6; a -1 from a failed parse is clamped to 0 and
			// then wraps to 6.
			wd--;

			if (wd < 0)
				wd = 6;
			
			if (wd > -1) {
				week = "(" + TNStr.arrWeek[wd] + ")";
			}else{
				week = "";
			}
		}catch(NullPointerException e) {
			
		}
		
		return getTextYMD(date.year, date.month, date.day) + week;
	}
	
	/**
	 * The Korean setting gives year, month and day with unit suffixes; any other language gives
	 * day, month, year, so 2024, 3, 5 becomes "05 . 03 . 2024".
	 */
	public static String getTextYMD(int y, int m, int d) {
		String txt = "";
		if(App.gIndexLanguge == App.KOR){
			txt = y + "년 " + m + "월 " + d + "일"; 
		} else {
			txt = String.format("%02d . %02d . %d", d, m, y); 
		}
		
		return txt;
	}

	/**
	 * Zero-padded variant: the Korean setting gives "2024-03-05", and other languages get the same
	 * day-first form as getTextYMD.
	 */
	public static String getTextYMD2(DateForm date) {
		String txt = "";
		if(App.gIndexLanguge == App.KOR){
			txt = String.format("%d-%02d-%02d", date.year, date.month, date.day);
		} else {
			txt = String.format("%02d . %02d . %d", date.day, date.month, date.year); 
		}
		return txt;
	}

	/**
	 * The Korean setting gives unpadded "3/5"; other languages put the day first, padded, as
	 * "05.03".
	 */
	public static String getTextMD(int m, int d) {
		String txt = "";
		if(App.gIndexLanguge == App.KOR){
			txt = m + "/" + d;
		} else {
			txt = String.format("%02d.%02d", d, m);
		}
		return txt;
	}
		
	/**
	 * isLeaf adds a leap-month marker in front; the order of month and day follows the language,
	 * as in getTextMD.
	 */
	public static String getTextLunaMD(int m, int d, boolean isLeaf) {
		String txt = "";
		if(App.gIndexLanguge == App.KOR){
			if (isLeaf)
				txt = String.format(" 윤 %02d-%02d", m, d);
			else
				txt = String.format("%02d-%02d", m, d);
		} else {
			if (isLeaf)
				txt = String.format(" leaf %02d.%02d", d, m);
			else
				txt = String.format("%02d.%02d", d, m);
		}
		return txt;
	}
	
	public static String getTextYM(int y, int m) {
		String txt = "";
		if(App.gIndexLanguge == App.KOR){
			txt = ( y + "년 " + m + "월");
		} else {
			txt =  ( m + " . " + y);
		}
		return txt;
	}
	
	/**
	 * Shortens a year of four or more digits to its third and fourth characters, so 2024, 3 gives
	 * "24/3" in Korean and "3.24" otherwise; shorter years stay whole.
	 */
	public static String getTextYM2(int y, int m) {
		String ys = "" + y;
		if (ys.length() > 3) {
			ys = ys.substring(2, 4);
		}
		String txt = "";
		if (App.gIndexLanguge == App.KOR){
			txt = (ys + "/" + m);
		} else {
			txt = (m + "." + ys);
		}
		return txt;
	}
	
	public static DateForm getTodayYMD(){
		Calendar cal = Calendar.getInstance();
		int[] date = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
		
		return new DateForm(date[0], date[1], date[2]);
	}
	
	/**
	 * Counts back from the current moment; Calendar.add carries across month and year ends, so one
	 * day before March 1 gives the last day of February.
	 */
	public static DateForm getBeforeDay(int beforDay){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, - beforDay);
		int[] date = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
		
		return new DateForm(date[0], date[1], date[2]);
	}
	
	/**
	 * Calendar.add pins the day to the end of a shorter month, so one month before March 31 gives
	 * the last day of February.
	 */
	public static DateForm getBeforeMonth(int beforMonth) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, - beforMonth);
		int[] date = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
		
		return new DateForm(date[0], date[1], date[2]);		
	}
	
	/**
	 * Builds the text for 00:00:00 or 23:59:59 of the day and parses it to epoch milliseconds; a
	 * parse failure returns -1.
	 */
	public static long getLongTypeTime(DateForm dateF, boolean isStart){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
		Date date1;
		try {
			if (isStart){
				date1 = df.parse(String.format("%04d%02d%02d000000", dateF.year, dateF.month, dateF.day));
			}else{
				date1 = df.parse(String.format("%04d%02d%02d235959", dateF.year, dateF.month, dateF.day));
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		return date1.getTime();
	}
	
	/**
	 * Steps back one month, wrapping January to December of the previous year, so (2024, 1) gives
	 * (2023, 12). Results before 1930 are clamped to January 1930, so (1930, 1) returns (1930, 1).
	 */
	public static int[] getPreMonth(int y, int m){
		int y2 = y;
		int m2 = m - 1;
		if (m2 <= 0){
			y2 = y - 1;
			m2 = 12;
		}
		if (y2 < 1930){
			y2 = 1930;
			m2 = 1;
		}
		return new int[]{y2, m2};
	}
	
	/**
	 * Steps forward one month, wrapping December to January, so (2024, 12) gives (2025, 1); there
	 * is no upper bound.
	 */
	public static int[] getNextMonth(int y, int m){
		int y2 = y;
		int m2 = m + 1;
		if (m2 >= 13){
			y2 = y + 1;
			m2 = 1;
		}
		return new int[]{y2, m2};
	}
		
	/**
	 * Counts back preDateCnt days from now, as getBeforeDay does.
	 */
	public static DateForm getPreDay(int preDateCnt){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, - preDateCnt);
		
		int[] arr = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
		return new DateForm(arr[0], arr[1], arr[2]);
	}
	
	/**
	 * Sets the given date on a Calendar that keeps the current time of day, then moves back one
	 * day; (2024, 3, 1) gives (2024, 2, 29).
	 */
	public static DateForm getPreDay(DateForm date){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, date.year);
		cal.set(Calendar.MONTH, date.month - 1);
		cal.set(Calendar.DAY_OF_MONTH, date.day);
		cal.add(Calendar.DAY_OF_MONTH, - 1);
		int[] arr = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
		return new DateForm(arr[0], arr[1], arr[2]);
	}
	
	/**
	 * Works the same way moving forward; (2024, 12, 31) gives (2025, 1, 1).
	 */
	public static DateForm getNextDay(DateForm date){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, date.year);
		cal.set(Calendar.MONTH, date.month - 1);
		cal.set(Calendar.DAY_OF_MONTH, date.day);
		cal.add(Calendar.DAY_OF_MONTH, + 1);
		int[] arr = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
		return new DateForm(arr[0], arr[1], arr[2]);
	}
	
	/**
	 * Parses the zero-padded toString form of the date and returns its DAY_OF_WEEK, 1 for Sunday
	 * to 7 for Saturday, or -1 when the text does not parse.
	 */
	public static int getWeekDay(DateForm data) {
		final String DEFALT_DATE_STRING = data.toString();
		final String DEFALT_DATE_TYPE = "yyyy-MM-dd"; 
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(DEFALT_DATE_TYPE);
		Date nDate;
		try {
			nDate = dateFormat.parse(DEFALT_DATE_STRING);
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(nDate);
		
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * Returns {hour, minute, second} of the current local time, with the hour on the 24-hour
	 * clock; the array stays all zero if the formatted text has fewer than three parts.
	 */
	public static int[] getCurrentTime() {
		int[] times = new int[3];
		Calendar.getInstance();
		Date date = new Date(System.currentTimeMillis());
		DateFormat formatter = new SimpleDateFormat("HH:mm:ss");		
		String time = formatter.format(date);
		String[] tmp = time.split(":");
		if (tmp.length > 2) {
			times[0] = BRUtil.parseInteger(tmp[0]);
			times[1] = BRUtil.parseInteger(tmp[1]);
			times[2] = BRUtil.parseInteger(tmp[2]);
		}
		return times;
	}
	
	/**
	 * Returns the day count from the given date to today, counting both ends: today gives 1,
	 * yesterday 2 and tomorrow 0, while a null date returns -1.
	 */
	public static int getDDday(DateForm date) {
		int gDay = -1;
		try {
			if (date != null) {
			    Calendar today = Calendar.getInstance();
			    
			    Calendar dday = Calendar.getInstance();
			    dday.set(date.year, date.month - 1, date.day);
			    
			    // dday keeps today's time of day, so both values are day counts since the epoch
			    // taken at the same clock time.
			    long day = dday.getTimeInMillis()/86400000;
			    long tday = today.getTimeInMillis()/86400000;
			    long count = tday - day;
			    
			    gDay = (int) count + 1;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	    
	    return gDay;
	}
	
	/**
	 * Adds tags to sDay in a fixed order: entries of arrHolyDate for its year, then the fixed
	 * solar date, then the lunar date, so one day can collect several tags. For example, 15 August
	 * 2022 first gets the table's tag with flag 1 and then the solar tag with flag 0.
	 */
	public static void getHolly(SunDay sDay){
		// Both dates are packed as month * 100 + day, so 15 March gives 315, to match the
		// constants.
		int sunDay = sDay.month * 100 + sDay.day;
		int lunDay = sDay.lDate.getMonth() * 100 + sDay.lDate.getDay();
		// A leap month repeats its month number, but the lunar holidays fall in the regular month.
		if (sDay.lDate.isLeaf())
			lunDay = 0;
		// The eve of the lunar new year is the last day of month 12 (or of its leap month), 29 or
		// 30, so it is matched by month length and given the code seol_l0.
		int[] lastDays = LunaDate.getDaysOfMonth(sDay.lDate.getYear(), 12);
		if (sDay.lDate.getMonth() == 12 && sDay.lDate.isLeaf() == (lastDays.length > 1)
				&& sDay.lDate.getDay() == lastDays[lastDays.length - 1])
			lunDay = seol_l0;
		
		// Index 0 of each row holds the year, so only the row for sDay's year is scanned, starting
		// from index 1.
		for (int i = 0; i < arrHolyDate.length; i++){
			if (arrHolyDate[i][0].day == sDay.year){
				for (int j = 1; j < arrHolyDate[i].length; j++){
					if (arrHolyDate[i][j].day == sunDay){
						// Entries built with Dates(d) carry an empty tag and flag 0.
						sDay.addTag(arrHolyDate[i][j].nHolly, arrHolyDate[i][j].tag);
					}
				}
			}
		}
		
		// The solar and lunar switches run independently, so a day that matches in both gets both
		// tags.
		switch (sunDay) {
		case geunro:
			sDay.addTag(1, "근로자의날");
			break;
		case balen:
			sDay.addTag(1, "발렌타인데이");
			break;
		case white:
			sDay.addTag(1, "화이트데이");
			break;
		case jehun:
			sDay.addTag(1, "제헌절");
			break;
		case sicmok:
			sDay.addTag(1, "식목일");
			break;
		case hyun:
			sDay.addTag(0, "현충일");
			break;
		case gwang:
			sDay.addTag(0, "광복절");
			break;
		case gae:
			sDay.addTag(0, "개천절");
			break;
		case christ:
			sDay.addTag(0, "성탄절");
			break;
		case sam:
			sDay.addTag(0, "삼일절");
			break;
		case parent:
			sDay.addTag(1, "어버이날");
			break;
		case kowar:
			sDay.addTag(1, "6.25전쟁");
			break;
		case han:
			sDay.addTag(0, "한글날");
			break;
		case child:
			sDay.addTag(0, "어린이날");
			break;
		case seol_s:
			sDay.addTag(0, "신정");
			break;
		case dokdo:
			sDay.addTag(1, "독도의날");
			break;
		case ticher:
			sDay.addTag(1, "스승의날");
			break;

		default:
			break;
		}
		
		// The neighbouring codes chu0, chu2, seol_l0 and seol_l2 add an empty text with flag 0.
		switch (lunDay) {
		case chu1:
			sDay.addTag(0, "추석");
			break;
		case chu0:
			sDay.addTag(0, "");
			break;
		case chu2:
			sDay.addTag(0, "");
			break;
		case seol_l1:
			sDay.addTag(0, "설날");
			break;
		case seol_l0:
			sDay.addTag(0, "");
			break;
		case seol_l2:
			sDay.addTag(0, "");
			break;
		case seok:
			sDay.addTag(0, "석가탄신일");
			break;
		case daebo:
			sDay.addTag(1, "정월대보름");
			break;

		default:
			break;
		}
	}
}
