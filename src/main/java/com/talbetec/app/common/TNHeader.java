/*
 * Holds app-wide constants and mutable shared state, plus small helpers for stored text values,
 * several of which treat the marker "BLACK_NULL" as empty. Selecting a profile updates gSelPrefID
 * and persists it under KEY_LAST_PREFID, which getLastPrefID reads back and validates. setTextSize
 * fills gTextSize, which SizeCtrl.conversionFont multiplies into font sizes. Bible references are
 * stored as five "/"-separated fields that pasingBibleString splits, combineBibleString joins and
 * getBibleWord formats for display.
 */
package com.talbetec.app.common;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.BRUtil;

/** Thanks Note Common Header */
public class TNHeader {
	
	public static final String AD_UNIT_ID  = "YOUR_AD_UNIT_ID";
	
	/** Package Name **/
	public static final String MARKET_PKG = "com.example.thanksnote";   
	public static final String MARKET_CAL_PKG = "com.example.scalcu";   
	public static final String MARKET_STANDARD_PKG = "com.example.cstandard"; 	
	public static final String MARKET_RCPTMNG_PKG = "com.example.receipt"; 
	public static final String MARKET_POCKET_PKG = "com.example.pocketm";     
	public static final String MARKET_SRECIVER_PKG = "com.example.receivercard";  
	public static final String MARKET_GALLERY_PKG = "com.example.cpicmng";   	
	public static final String MARKET_DDAY_PKG = "com.example.ggdday";
	public static final String MARKET_DIARY_PKG = "com.example.ggdiary";
	public static final String MARKET_CSTANDARD_PKG = "com.example.cstandard";
	public static final String MARKET_PLAN_PKG = "com.example.cplan";
	public static final String MARKET_TTABLE_PKG = "com.example.ggtimetalbe";
	public static final String MARKET_ATTEND_PKG = "com.example.cdiary"; 
	public static final String MARKET_HOUSE_PKG = "com.example.chouse"; 
	public static final String MARKET_TODO_PKG = "com.example.ggtodo"; 
	public static final String MARKET_NOTEP_PKG = "com.example.ggnotepad"; 
	
	/** File Path Constant Value **/

	public static final String DEF_PATH = Environment.getExternalStorageDirectory().getAbsolutePath(); 	
	/**
	 * The folder paths below are built once, at class load, from the external storage root at that
	 * moment.
	 */
	public static final String GOD_PATH = DEF_PATH + "/godlove"; 	
	public static final String REC_PATH = GOD_PATH + "/reclist/"; 	
	public static final String PIC_PATH = GOD_PATH + "/pic/"; 
	public static final String IMG_TMP_PTH = GOD_PATH + "/temp/";
	
	/**
	 * Backup files take this extension; BACKUPFILE_PATH nests inside BACKUPFOLDER_PATH.
	 */
	public static final String BACKUPFILE_EXP = ".gyt";
	public static final String BACKUPFOLDER_PATH =  
			Environment.getExternalStorageDirectory().getAbsolutePath() + "/ggthanks";
	public static final String BACKUPFILE_PATH =  
			BACKUPFOLDER_PATH + "/backup";	
	public static final String BACKUP_FILE = "backup";
	
	public static final String IMG_PATH_OLD = "/diarypic/"; 	 
	public static final String IMG_PATH_NEW = "/diarypic/"; 
	public static final String IMG_PATH_TEMP = "/temp/"; 
	public static final String IMG_SUFFIX = ".gyf";
	public static final String IMG_TEMP_NAME = "pic";
	/**
	 * Durations in milliseconds: 86,400,000 per day as a long, and 3,600,000 per hour, which fits
	 * an int.
	 */
	public static final long Day1 = 24*60*60*1000L;
	public static final int Hour1 = 60*60*1000;  
	
	/**
	 * Distinct request codes let result and permission callbacks tell the requests apart.
	 */
	public static final int PERMISSION_CODE = 392834;  
	public static final int PERMISSION_CODE_PRO = 392835;  
	public static final int PERMISSION_CODE_REG = 392836;  
	public static final String NONE = "NONE";
	public static final int RESULT_CODE_TIMER = 452154;

	public static final String MARKET_URL = "https://play.google.com/store/apps/details?id="+MARKET_PKG;  
	public static final String KEY_DAY = "KEY_DAY";  
	public static final String KEY_MONTH = "KEY_MONTH";  
	public static final String KEY_YEAR = "KEY_YEAR";  
	public static final String KEY_MONTH_SEL = "KEY_MONTH_SEL";  
	public static final String KEY_YEAR_SEL = "KEY_YEAR_SEL";  

	public static final String KEY_MONTH_SAVE = "KEY_MONTH_SAVE";  
	public static final String KEY_YEAR_SAVE = "KEY_YEAR_SAVE";  
	public static final String KEY_TEMP = "KEY_TEMP";  
	
	public static final String KIND_DATE = "KIND_DATE";  
	public static final String KIND_TITLE = "KIND_TITLE";  
	public static final String KIND_MEMO = "KIND_MEMO"; 
	
	public static final int COMMENT_CNT = 65; 
	public static final int RANKING_CNT = 10;
	
	/**
	 * Values for gVersion.
	 */
	public static final int VERSION_FREE_G = 0;
	public static final int VERSION_FREE_T = 1;
	
	public static boolean gIsInit = false; 
	/**
	 * The default profile is the first entry of TNDataCtrl.gArrPreID, so that class is initialized
	 * when this one is.
	 */
	public static String gSelPrefID = TNDataCtrl.gArrPreID[0]; 
	public static int gVersion = VERSION_FREE_G;
	/**
	 * Font scale set by setTextSize; 1 is the default, and SizeCtrl.conversionFont multiplies by
	 * it.
	 */
	public static float gTextSize = 1;
	
	public static int gLinkCount = 0;    
	public static int gTotalCount = 0;    
	public static float gDayAvrn = 0; 
	public static DateForm gLastDate = null;
	/**
	 * ID_KIND_DATE also serves as getKind's fallback for unrecognized strings.
	 */
	public static final int ID_KIND_MEMO = 20;  
	public static final int ID_KIND_DATE = -1;  
	
	///////////////////////////////////////////////////////////////////
	/** Colors **/
	///////////////////////////////////////////////////////////////////
	public static int ColorTitle_p = 0xfff7b4bd;
	/**
	 * Colors are packed ARGB ints with alpha in the top byte, so 0xff entries are opaque and 0xd0
	 * entries partly transparent.
	 */
	public static int ColorTitle_g = 0xff686766;
	public static int ColorLine_p = 0xfff28593;
	public static int ColorLine_g = 0xffaaaaaa;
	public static int ColorHolly = 0xffff262d;
	public static int ColorSat = 0xff2d3bff;
	public static int ColorNormal = 0xff444444;
	public static int ColorHolly2 = 0xd0ff262d;
	public static int ColorNormal2 = 0xd0555555;
	public static int ColorHolly3 = 0xd0ff9ea2;
	public static int ColorSat3 = 0xff9ba5ff;
	public static int ColorChrist = 0xd02c8e23;
	public static int ColorNormal3 = 0xd0aaaaaa;
	public static int ColorTopBG_p = 0xfffcf9f9;
	public static int ColorTopBG_g = 0xfff9f9f9;
	public static int ColorSetLine = 0xffaaaaaa;
	public static int ColorLeft = 0xff909396;
	
	public static int CTextTitle_p = 0xfff28593;
	public static int CTextTitle_g = 0xff666666;
	public static int CTextTitle_b = 0xff49aaff;
	public static int CTextBlack = 0xff444444; 
	public static int CTextDDBlack = 0xff555555; 
	public static int CTextDGray = 0xff666666; 
	public static int CTextDLGray = 0xff777777; 
	public static int CTextGray = 0xff888888; 
	public static int CTextLGray = 0xffaaaaaa; 
	public static int CTextLLGray = 0xffeeeeee; 
	public static int CTextWhite = 0xffffffff; 
	public static int CTextGold = 0xffbbbb33; 

	///////////////////////////////////////////////////////////////////

	/** Get kind constant value from kind string.
	 * @return kind constant value.
	 */
	public static int getKind(String kind) {
		// Only KIND_MEMO maps to ID_KIND_MEMO; KIND_DATE, null and any other string give
		// ID_KIND_DATE.
		int kindRet = ID_KIND_DATE;
		
		if(KIND_MEMO.equals(kind)) {
			kindRet = ID_KIND_MEMO;
		} else if(KIND_DATE.equals(kind)) {
		}
		
		return kindRet;
	}
	
	/** Transform kind to kind string.
	 * @return Kind string.
	 */
	public static String transKind(int kind) {
		// Only ID_KIND_MEMO has a string; every other kind, ID_KIND_DATE included, returns null,
		// so this does not undo getKind for dates.
		String kindRet = null;
		switch(kind){
		case ID_KIND_MEMO:
			kindRet = KIND_MEMO;
			break;
		}
		return kindRet;
	}
	
	public static void init(Context con){

	}


	/** Set size of display font. */
	public static void setTextSize(String _size) {		
		// Options "0" to "4" step from 0.75 to 1.25; "2", null and anything else give 1.
		if("0".equals(_size)){
			gTextSize = 0.75f;
		}else if("1".equals(_size)){
			gTextSize = 0.875f;
		}else if("3".equals(_size)){
			gTextSize = 1.125f;
		}else if("4".equals(_size)){
			gTextSize = 1.25f;
		}else {
			gTextSize = 1;
		}
	} 
	
	/** Selecting Diary ID. */
	public static void selectProfileID(Context con, String prefID){		
		// The static selection changes first, then the id is written under KEY_LAST_PREFID and
		// committed so getLastPrefID can read it back.
		gSelPrefID = prefID;
		
		TNDataCtrl.getPFCMain(con).setString("KEY_LAST_PREFID", prefID);
		TNDataCtrl.getPFCMain(con).commit();
	}

	/** Check null text and process. */
	public static String checkText(String text) {
		// Maps null and the "BLACK_NULL" marker to an empty string; anything else is returned
		// unchanged.
		if(text== null) {
			text = "";
		}else if(text.equals("BLACK_NULL")) {
			text = "";
		}
		return text;
	}
	
	private static boolean isNum(String num) {
		if(num==null) {
			return false;
		}
		
		// Optional sign, digits, optional point and at least one digit: "3.5", "-.5" and "42"
		// match, while "5.", "" and "1e3" do not.
		return num.matches("[-+]?\\d*\\.?\\d+");
	}
	
	/** Return a random color. */
	public static int getRandomColor() {
		// Math.random() stays below 1, so each channel ranges from 0 to 254; alpha is fixed at 100
		// of 255.
		int r = (int)(Math.random()*255);
		int g = (int)(Math.random()*255);
		int b = (int)(Math.random()*255);
		int aColor = Color.argb(100, r, g, b);
		
		return aColor;	
	}
	
	/**
	 * Formats "Book/3/16/4/2" in English as "Book   Chapter3 Verse 16 ~ Chapter4 Verse 2", with
	 * Korean labels when App.gIndexLanguge is App.KOR. The range end is added only if neither of
	 * its fields is NONE; null, empty, "BLACK_NULL" or fewer than five fields give an empty
	 * string.
	 */
	public static String getBibleWord(String data) {
		String returnData = "";
		
		if(data != null && data.length() > 0 && !data.equals("BLACK_NULL")){
			
			String[] tmp = data.split("/"); 
			if ( tmp != null && tmp.length >= 5 ) {			
				returnData = tmp[0] + "  ";
				if(App.gIndexLanguge == App.KOR) {
					returnData += tmp[1] + " 장 "; 
					returnData += tmp[2] + " 절"; 
					if(!tmp[3].equals(NONE) && !tmp[4].equals(NONE)) {
						returnData += "  ~  ";
						returnData += tmp[3] + " 장 "; 
						returnData += tmp[4] + " 절";
					}			
				} else {
					returnData += " Chapter" + tmp[1] ;
					returnData += " Verse " + tmp[2];
					if(!tmp[3].equals(NONE) && !tmp[4].equals(NONE)) {
						returnData += " ~ ";
						returnData += "Chapter" + tmp[3];
						returnData += " Verse " + tmp[4];
					}
				}				
			}
		}
		return returnData;
	}

	
	/**
	 * Returns the raw split, so the array may hold fewer than five fields; null for null, empty or
	 * "BLACK_NULL" input.
	 */
	public static String[] pasingBibleString(String data){		
		if(data != null && data.length() > 0 && !data.equals("BLACK_NULL")){			
			return data.split("/"); 
		} 
		
		return null;
	}

	/**
	 * Reverses pasingBibleString for the first five fields; extra fields are dropped, and a
	 * shorter array gives an empty string.
	 */
	public static String combineBibleString(String[] data) {
		String strRet = "";
		
		if ( data != null && data.length >= 5 ) {			
			strRet = data[0] +"/"+data[1] +"/"+data[2] +"/"+data[3] +"/"+data[4];
		}
		
		return strRet;
	}
	
	/**
	 * Splits on ">:>": "Cash>:>card" gives "Cash(card)", "Cash>:>BLACK_NULL" gives "Cash", and
	 * text without the separator comes back unchanged. String.split drops trailing empty parts, so
	 * "Cash>:>" has one part and is also returned unchanged; parts after the second are ignored.
	 */
	public static String transPayString(String data){
		String newData = "";
		
		String[] tmp = data.split(">:>");
		if(tmp.length > 1) {
			if(tmp[1].equals("BLACK_NULL")) {
				newData += tmp[0]; 				
			}else {			
				newData += tmp[0] + "(" + tmp[1] + ")";
			}
		}else {
			newData = data;
		}
		return newData;
	}
		
	/**
	 * Sends the standard widget update broadcast to provider class cls, listing every widget id
	 * currently bound to that provider.
	 */
	public static void update(Activity act, Class cls){
		AppWidgetManager mgr = AppWidgetManager.getInstance(act.getApplicationContext());
		
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		update.setClass(act.getApplicationContext(), cls);
		update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, 
				       mgr.getAppWidgetIds(new ComponentName(act.getApplicationContext(), cls)));

		act.sendBroadcast(update);	
	}
	
	/**
	 * A date counts as empty when it is null or its year is 0 or less.
	 */
	public static boolean isEmpty(DateForm date){
		if(date == null) {
			return true;
		}
		if(date.year > 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Besides null and "", the markers "BLACK_NULL", "FALSE", "false" and "null" count as empty;
	 * other casings such as "False" do not.
	 */
	public static boolean isEmpty(String text){
		if(text != null && text.length() > 0 && 
				!"BLACK_NULL".equals(text) && 
				!"FALSE".equals(text) && !"false".equals(text) && !"null".equals(text)){
			return false;	
		}else {
			return true;
		}
	}
	
	
	/**
	 * Bit k of the parsed mask (1 << k) selects index k modulo 7, and any value of 128 or more
	 * matches every index. With "5", bits 0 and 2 are set, so indexes 0, 2, 7 and 9 match and 1
	 * does not; a negative index leaves a negative remainder and never matches a bit.
	 */
	public static boolean checkRepeat(String repeat, int index){
		int id = BRUtil.parseInteger(repeat);
		
		boolean res = false;
		if(id >= 128){
			res = true;
		}else if((id & 1) > 0 && index%7 == 0){
			res = true;
		}else if((id & 2) > 0 && index%7 == 1){
			res = true;
		}else if((id & 4) > 0 && index%7 == 2){
			res = true;
		}else if((id & 8) > 0 && index%7 == 3){
			res = true;
		}else if((id & 16) > 0 && index%7 == 4){
			res = true;
		}else if((id & 32) > 0 && index%7 == 5){
			res = true;
		}else if((id & 64) > 0 && index%7 == 6){
			res = true;
		}

		return res;
	}
	
	public static String getLastPrefID(Context con){	
		// A stored id is returned only if TNDataCtrl.getPFC finds preferences for it; a missing or
		// unknown id gives an empty string.
		String lastID = TNDataCtrl.getPFCMain(con).getString("KEY_LAST_PREFID", "");

		if(lastID != null && lastID.length() > 0) {
			BRPreferNC diaryPN = TNDataCtrl.getPFC(lastID);
			if(diaryPN != null) {
				return lastID;
			}
		}
	
		return "";
	}	
	
}
