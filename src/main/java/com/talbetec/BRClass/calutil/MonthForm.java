/*
 * Describes one calendar month: its year, month, day count, start week and a SunDay array, with
 * comparisons of year and month and a field copy that fills a form from another.
 */
package com.talbetec.BRClass.calutil;

public   class MonthForm {
	
	public 	    int             year                     = -1  ;
	public 	    int             month                    = -1  ;
	public      int             dateCnt                  = -1  ;
	public 	    int             startWeek                = -1  ;
	public      SunDay[]        arrDay                   = null ;

	
	/**
	 * Results of checkSame: Same when year and month match, Fast when this form's month comes
	 * before the other, Slow when it comes after.
	 */
	public final static int     error                = -100 ;
	public final static int     Same                 = 0    ;
	public final static int     Fast                  = 1   ;
	public final static int     Slow                 = -1   ;
	
	public MonthForm()
	{
		year                     = -1  ;
		month                    = -1  ;
		dateCnt                  = -1  ;
		startWeek                = -1  ;
		arrDay                   = null ;

	}
	
	public MonthForm(int p_year,int p_month)
	{
		year                     = p_year  ;
		month                    = p_month  ;
		dateCnt                  = -1  ;
		startWeek                = -1  ;
		arrDay                   = null ;
	}
	
	/**
	 * With isSetData true, every field is replaced by those of the form CalendarUtils.getMonthData
	 * returns for the same year and month.
	 */
	public MonthForm(int p_year,int p_month,boolean isSetData)
	{
		year                     = p_year  ;
		month                    = p_month  ;
		dateCnt                  = -1  ;
		startWeek                = -1  ;
		arrDay                   = null ;
		
		if(isSetData){
			copy(CalendarUtils.getMonthData(p_year, p_month));
		}
	}
	
	/**
	 * Year decides first, and month only when the years match; for example this 2023/5 against
	 * 2024/1 has the smaller year and returns Fast (1).
	 */
	public int checkSame(MonthForm p_form){
		
		int ret = Slow;
		
		if (    year == p_form.year && month == p_form.month
		) {
			ret = Same;
		}else{
			if (    year > p_form.year)
			{
				ret = Slow;
			}else if (    year == p_form.year) {
				if (    month > p_form.month) {
					ret = Slow;
				} else if (    month < p_form.month) {
					ret = Fast;
				}else{
					ret = error;
				}
			}else{
				ret = Fast;
			}
			
		}
		
		return ret;
	}
	
	public int checkSame(int p_year, int p_month){
		
		int ret = Slow;
		
		if (    year == p_year && month == p_month
		) {
			ret = Same;
		}else{
			if (    year > p_year)
			{
				ret = Slow;
			}else if (    year == p_year) {
				if (    month > p_month) {
					ret = Slow;
				} else if (    month < p_month) {
					ret = Fast;
				}else{
					ret = error;
				}
			}else{
				ret = Fast;
			}
			
		}
		
		return ret;
	}

	/**
	 * Static form of the same order, with year1/month1 in this form's place: 2024/3 against 2024/1
	 * gives Slow (-1).
	 */
	public static int checkSame(int year1, int month1,int year2, int month2){
		
		int ret = Slow;
		
		if (year1 == year2 && month1 == month2) {
			ret = Same;
		}else{
			if (year1 > year2) {
				ret = Slow;
			}else if ( year1 == year2) {
				if (month1 > month2) {
					ret = Slow;
				} else if (month1 < month2) {
					ret = Fast;
				}else{
					ret = error;
				}
			}else{
				ret = Fast;
			}
			
		}
		
		return ret;
	}

	
	/**
	 * arrDay is assigned, not cloned, so both forms share one SunDay array afterwards.
	 */
	public void copy(MonthForm p_form){
		year                     = p_form.year;
		month                    = p_form.month;
		dateCnt                  = p_form.dateCnt;
		startWeek                = p_form.startWeek;
		arrDay                   = p_form.arrDay;
	}

}
