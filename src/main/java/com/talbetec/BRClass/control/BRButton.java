package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Button without the platform chrome (minimum size, padding, caps, background), so callers can
 * size it in px.
 */
public class BRButton extends Button
{
	public BRButton(Context context)
	{
		super(context);
		initButton();
	}

	public BRButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initButton();
	}

	private void initButton()
	{
		// setMinWidth and setMinHeight are TextView's limits, and setMinimum* are View's. Both
		// must be 0 for small px sizes to hold.
		setMinWidth(0);
		setMinHeight(0);
		setMinimumWidth(0);
		setMinimumHeight(0);
		setAllCaps(false);
		setBackground(null);
		// Set after the background is cleared, since a background drawable can bring its own
		// padding.
		setPadding(0, 0, 0, 0);
		// From API 21 the state list animator adds the press elevation and shadow. Null removes
		// it.
		if (android.os.Build.VERSION.SDK_INT >= 21)
			setStateListAnimator(null);
	}

	@Override
	public void setTextSize(float size)
	{
		// Size is in design units. SizeCtrl converts it before the platform applies it as sp.
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	/**
	 * setBackgroundResource takes the padding of a 9-patch image, so the current padding is put
	 * back. 0 removes the background.
	 */
	public void setBackImageForBug(int resId)
	{
		int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
		setBackgroundResource(resId);
		setPadding(l, t, r, b);
	}

	public void setEnable(boolean enable)
	{
		setEnabled(enable);
	}

	public void setPaddingLeft(int px)
	{
		setPadding(px, getPaddingTop(), getPaddingRight(), getPaddingBottom());
	}
}
