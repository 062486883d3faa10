/*
 * Holds a year, month and day as public ints and converts them to and from text. The string
 * constructor reads "y-m-d" or "y_m_d", getString writes "y-m-d" or the marker "BLACK_NULL" when
 * any field is 0, and toString writes a zero-padded form. The checkSame methods order two dates by
 * year, then month, then day.
 */
package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.TNHeader;

public class DateForm {
	public static final int error = -100;
	public static final int Slow = -1;
	public static final int  Same = 0;
	public static final int  Fast = 1;
	
	public int year;
	public int month;
	public int day;
	
	public DateForm(){
		year = 0;
		month = 0;
		day = 0;
	}
	
	public DateForm(DateForm date){
		this.year = date.year;
		this.month = date.month;
		this.day = date.day;
	}
	
	public DateForm(int y, int m, int d){
		year = y;
		month = m;
		day = d;
	}	
	
	/**
	 * Tries "-" before "_". Input that has fewer than three parts for both, or that
	 * TNHeader.isEmpty reports empty, leaves the fields at 0, the same state the "BLACK_NULL"
	 * marker gives.
	 */
	public DateForm(String strDate){
		final String none = "BLACK_NULL";
		
		if (TNHeader.isEmpty(strDate)){
			return;
		}
		
		if (strDate.equals(none)){
			year = 0;
			month = 0;
			day = 0;
			return;
		}
		
		String[] date = strDate.split("-");
		if (date.length > 2 ) {
			this.year = BRUtil.parseInteger(date[0]);
			this.month = BRUtil.parseInteger(date[1]);
			this.day = BRUtil.parseInteger(date[2]);
			return;
		}
		
		date = strDate.split("_");
		if (date.length > 2 ) {
			this.year = BRUtil.parseInteger(date[0]);
			this.month = BRUtil.parseInteger(date[1]);
			this.day = BRUtil.parseInteger(date[2]);
			return;
		}
	}
	
	/**
	 * Compares this date with the argument: Same when equal, Fast when this date is earlier and
	 * Slow when it is later; for example, 2024-03-05 against (2024, 4, 1) gives Fast.
	 */
	public int checkSame(int y, int m, int d){
		int check = Slow;
		if (this.year == y && this.month == m && this.day == d)
			check = Same;
		else if (this.year <= y){
			if (this.year < y)
				check = Fast;
			else if (this.month <= m){
				if (this.month < m)
					check = Fast;
				else if (this.day <= d)
					if (this.day < d)
						check = Fast;
					else 
						check = 100;
			}
		}
		
		return check;
	}	
	
	public int checkSame(DateForm date) {
		return checkSame(date.year, date.month, date.day);
	}
	
	/**
	 * Applies the same rule as the instance form, with the first date in place of this.
	 */
	public static int checkSame(int py, int pm, int pd, int ay, int am, int ad){
		int check = Slow;
		if (py == ay && pm == am && pd == ad)
			check = Same;
		else if (py <= ay){
			if (py < ay)
				check = Fast;
			else if (pm <= am){
				if (pm < am)
					check = Fast;
				else if (pd <= ad)
					if (pd < ad)
						check = Fast;
					else 
						check = 100;
			}
		}		
		return check;
	}
	
	public static int checkSame(DateForm dateP, DateForm dateA){
		return checkSame(dateP.year, dateP.month, dateP.day, dateA.year, dateA.month, dateA.day);
	}
	
	/**
	 * Unlike modify, ignores a null argument.
	 */
	public void copy(DateForm date){
		if (date != null) {
			this.year = date.year;
			this.month = date.month;
			this.day = date.day;
		}
	}
	
	public void modify(DateForm date){
		this.year = date.year;
		this.month = date.month;
		this.day = date.day;
	}
	
	public String getString(){
		if (this.year == 0 || this.month == 0 || this.day == 0){
			return "BLACK_NULL";
		}
		
		return this.year + "-" + this.month + "-" + this.day;
	}
	
	public void clear(){
		year = -1;
		month = -1;
		day = -1;
	}
	
	/**
	 * Zero-padded, for example "2024-03-05", which is the form getWeekDay parses.
	 */
	@Override
	public String toString(){
		return String.format("%04d-%02d-%02d", this.year, this.month, this.day);
	}
	
	public String toStringForm(){
		String dateStr = "";
		
		if (App.gIndexLanguge == App.KOR){
			dateStr = String.format("%04d년 %02d월 %02d일", this.year, this.month, this.day);
		}else{
			dateStr = String.format("%04d-%02d-%02d", this.year, this.month, this.day);
		}
		
		return dateStr;
	}
}
