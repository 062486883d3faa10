package com.talbetec.BRClass.layout;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

/**
 * FrameLayout base of most screens; children are placed with FrameParam margins and gravity.
 */
public class BRFrame extends FrameLayout {

	/**
	 * Children without FrameParam get FrameLayout's default top-start gravity.
	 */
	public BRFrame(Context context) {
		super(context);
	}

	/**
	 * The same padding on all four sides.
	 */
	public void setPadding(int _nPadding) {
		setPadding(_nPadding, _nPadding, _nPadding, _nPadding);
	}

	/**
	 * Forwarded from the activity; screens that start activities for a result override it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
