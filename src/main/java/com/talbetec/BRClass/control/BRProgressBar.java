/*
 * A full-screen, clickable, nearly transparent overlay with a centered indeterminate ProgressBar,
 * which blocks touches beneath it while it is visible. showProgressBar and hideProgressBar keep a
 * counter, so overlapping callers must pair their calls, and the overlay hides only when the count
 * reaches zero.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.thanksnote.R;

public class BRProgressBar extends LinearLayout{

	private ProgressBar m_progressbar;
	/**
	 * Number of show calls not yet matched by a hide; hideProgressBar keeps it from going below
	 * zero.
	 */
	private int m_nCount;

	public BRProgressBar(Context context){
		super(context);
		initActivityIndicator(context);
	}

	public BRProgressBar(Context context, AttributeSet attrs){
		super(context, attrs);
		initActivityIndicator(context);
	}

	private void initActivityIndicator(Context context) {

		int size = SizeCtrl.transWidth(60);
		m_nCount = 0;
		
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setGravity(Gravity.CENTER);
		// Being clickable makes the overlay consume taps, so touches do not reach views
		// underneath.
		setClickable(true);
		setVisibility(View.GONE);
		setBackgroundColor(Color.argb(10, 0, 0, 0));
		//Create ProgressBar
		m_progressbar = new ProgressBar(getContext());
		m_progressbar.setLayoutParams(new LinearParam(size, size));
		m_progressbar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
		addView(m_progressbar);
	}

	public void showProgressBar(){
		setVisibility(View.VISIBLE);
		bringToFront();
		m_nCount++;
	}

	public void hideProgressBar(){
		// For example, two shows and one hide leave a count of 1 and the spinner stays up; extra
		// hides reset the count to 0 instead of going negative.
		m_nCount--;
		if(m_nCount <=0){
			setVisibility(View.GONE);
			m_nCount = 0;
		}
	}
}
