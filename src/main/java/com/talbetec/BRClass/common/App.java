/*
 * Keeps process-wide state for the app: a language index, device and screen flags, and a single
 * Application instance that the static accessors use. The constructor stores that instance. The
 * static activity setters and getters read and write the main and daily activity fields through
 * it, so they need the Application object to exist first. On Android it is created before any
 * activity.
 */
package com.talbetec.BRClass.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jaldalor.thanksnote.BaseActivity;

public class App extends Application {
	public static int KOR = 0;
	public static int ENG =1;
	/**
	 * Defaults to KOR; BRStr compares this index against KOR to pick Korean or English text.
	 */
	public static int gIndexLanguge = KOR;
	
	public static boolean gIsKitkat = false;
	public static boolean gIsMulti = false;
	
	public static boolean IsPhone = true;
	public static boolean IsSmall = false;
	public static boolean IsFHD = false;
	public static boolean IsQHD = false;
	
	private static App instance;
	
	private BaseActivity m_MainActivity;
	private Activity m_DailyActivity;
	
	
	public App() {
		super();
		// Every static activity accessor dereferences this field, so they all depend on this
		// constructor having run.
		instance = this;
	}

	public static App getInstance() {
		return instance;
	}
	
	public static void setMainActivity(BaseActivity act) {
		instance.m_MainActivity = act;
	}
	
	public static BaseActivity getMainActivity() {
		return instance.m_MainActivity;
	}

	public static void setDailyActivity(Activity act) {
		instance.m_DailyActivity = act;
	}
	
	public static Activity getDailyActivity() {
		return instance.m_DailyActivity;
	}
	
	/**
	 * Returns the absolute path of the app's private files directory for the given context.
	 */
	public static String getDefURL(Context _context){
		return _context.getFilesDir().getAbsolutePath();
	}


}
