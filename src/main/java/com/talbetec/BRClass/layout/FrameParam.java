package com.talbetec.BRClass.layout;

import android.widget.FrameLayout;

/**
 * FrameLayout params. Argument order: margins first, then size, then gravity (the reverse of
 * LinearParam).
 */
public class FrameParam extends FrameLayout.LayoutParams {

	public FrameParam(int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
	}

	/**
	 * The same margin on all four sides.
	 */
	public FrameParam(int _nWidth, int _nHeight, int _nMargin) {
		super(_nWidth, _nHeight);
		setMargins(_nMargin, _nMargin, _nMargin, _nMargin);
	}

	/**
	 * Sets left and top margins only; right and bottom stay 0.
	 */
	public FrameParam(int _nLeft, int _nTop, int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
		setMargins(_nLeft, _nTop, 0, 0);
	}

	public FrameParam(int _nLeft, int _nTop, int _nRight, int _nBottom, int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}

	/**
	 * This is the only overload that sets gravity; the others keep the FrameLayout default.
	 */
	public FrameParam(int _nLeft, int _nTop, int _nRight, int _nBottom, int _nWidth, int _nHeight, int _nGravity) {
		super(_nWidth, _nHeight, _nGravity);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}
}
