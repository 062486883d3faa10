/*
 * One table entry: a year or a month * 100 + day value, with its tag text and flag.
 */
package com.talbetec.BRClass.calutil;

class Dates{
	int day;
	int nHolly;
	String tag;
	
	public Dates(int d) {
		day = d;
		tag = "";
		nHolly = 0;
	}
	
	public Dates(int d, String t) {
		day = d;
		tag = t;
		nHolly = 0;
	}
	
	public Dates(int d, String t, int i) {
		day = d;
		tag = t;
		nHolly = i;
	}
}
