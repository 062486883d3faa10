/*
 * Sends error messages to the Android log under one fixed tag.
 */
package com.talbetec.BRClass.util;

import android.util.Log;

public class BRLog {
	private static final String TAG = "BRLog";

	public static void e(String _strMsg) {
		Log.e(TAG, _strMsg);
	}
}
