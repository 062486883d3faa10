package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * LinearLayout; the one-argument constructor keeps LinearLayout's default HORIZONTAL orientation.
 */
public class BRLinear extends LinearLayout {

	public BRLinear(Context context) {
		super(context);
	}

	public BRLinear(Context context, int _nOrientation) {
		super(context);
		// LinearLayout.HORIZONTAL or LinearLayout.VERTICAL.
		setOrientation(_nOrientation);
	}

	/**
	 * _nH on left and right, _nV on top and bottom.
	 */
	public void setPadding(int _nH, int _nV) {
		setPadding(_nH, _nV, _nH, _nV);
	}
}
