/*
 * Holds one solar date with up to three tags, each paired with a code, plus an optional LunaDate;
 * a tag with code 0 marks the day as a holiday.
 */
package com.talbetec.BRClass.calutil;

public class SunDay {
	public final static int MAX = 3;
	
	public   int year;
	public   int month;
	public   int day;
	public   boolean       isHolly;
	public   int[]          nHolly;
	public   String[]       tag;
	public   int            nTagCnt;
	public   LunaDate                  lDate;
	
	public SunDay()
	{
		init();
	}
	
	public SunDay(int p_year,int p_month,int p_day)
	{
		init();
		year = p_year;
		month = p_month;
		day = p_day;
	}
	
	private void init(){
		
		year = -1;
		month = -1;
		day = -1;
		isHolly = false;
		
		nHolly = new int[MAX];
		tag = new String[MAX];
		
		nTagCnt = 0;
		
		lDate = null;
		
		nHolly[0] = -1;
		nHolly[1] = -1;
		nHolly[2] = -1;

		tag[0] = "";
		tag[1] = "";
		tag[2] = "";
	}

	
	/**
	 * Calls past the third tag are dropped, and addTag never clears isHolly once a code 0 has set
	 * it.
	 */
	public void addTag(int p_holly, String p_tag){
		
		if(nTagCnt < MAX){
			nHolly[nTagCnt] = p_holly;
			tag[nTagCnt] = p_tag;
			
			if(p_holly == 0){
				isHolly = true;
			}
			nTagCnt++;
		}
		
	}

}
