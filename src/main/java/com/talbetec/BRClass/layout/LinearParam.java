/*
 * Builds LinearLayout.LayoutParams in one expression. Each constructor passes size and, where
 * given, weight to the superclass, then sets gravity and margins. Constructors without a weight
 * leave the superclass default of 0.
 */
package com.talbetec.BRClass.layout;

import android.widget.LinearLayout;

/**
 * LinearLayout params. Argument order: size, weight, gravity, then margins left, top, right, bottom.
 */
public class LinearParam extends LinearLayout.LayoutParams {

	public LinearParam(int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
	}

	public LinearParam(int _nWidth, int _nHeight, float _fWeight) {
		super(_nWidth, _nHeight, _fWeight);
	}

	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nGravity) {
		super(_nWidth, _nHeight, _fWeight);
		gravity = _nGravity;
	}

	/**
	 * The same margin on all four sides.
	 */
	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nMargin, int _nGravity) {
		// The caller gives the margin before the gravity, but the eight-argument form takes the
		// gravity first, so the two are swapped here.
		this(_nWidth, _nHeight, _fWeight, _nGravity, _nMargin, _nMargin, _nMargin, _nMargin);
	}

	/**
	 * No weight or gravity here, so only size and margins differ from the superclass defaults.
	 */
	public LinearParam(int _nWidth, int _nHeight, int _nLeft, int _nTop, int _nRight, int _nBottom) {
		super(_nWidth, _nHeight);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}

	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nLeft, int _nTop, int _nRight, int _nBottom) {
		super(_nWidth, _nHeight, _fWeight);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}

	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nGravity, int _nLeft, int _nTop, int _nRight, int _nBottom) {
		super(_nWidth, _nHeight, _fWeight);
		gravity = _nGravity;
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}
}
