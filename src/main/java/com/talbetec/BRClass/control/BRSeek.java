/*
 * Draws a horizontal seek bar from three stacked views (a background bar, a fill gauge and a
 * draggable knob) and keeps a position rate from 0 to 100. The knob's left margin is the single
 * position value: setSeek turns a rate into that margin, and dragging the knob turns the margin
 * back into a rate. The width is unknown until onSizeChanged, so setSeek only stores the rate
 * until then. The listener hears only when a drag ends.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.jaldalor.thanksnote.R;

public class BRSeek extends FrameLayout implements View.OnTouchListener 
{
	private View m_vBack;
	private View m_vGauge;
	private View m_vCircle;
	/**
	 * Whole control width in pixels, or -1 until the first size change.
	 */
	private int m_width;
	
	private float m_rate;
	/**
	 * X of the touch-down inside the knob, the grab point held under the finger while dragging.
	 */
	private int m_nStartX;
	
	private OnSeekListener m_listener;
	
	public BRSeek(Context context)
	{
		super(context);
		init();
	}
		
	public BRSeek(Context context, OnSeekListener listener)
	{
		super(context);
		m_listener = listener;
		init();
	}
	
	public void setOnSeekListener(OnSeekListener listener)
	{
		m_listener = listener;
	}
	
	private void init()
	{
		m_vBack = new View(getContext());
		m_vGauge = new View(getContext());
		m_vCircle = new View(getContext());	
		
		m_vCircle.setOnTouchListener(this);
		
		m_vBack.setBackgroundResource(R.drawable.seek_back);
		m_vGauge.setBackgroundResource(R.drawable.seek_gauge);
		m_vCircle.setBackgroundResource(R.drawable.seek_circle2);
						
		// Bar and gauge are inset by half a knob on each side, so their ends lie under the knob's
		// center at 0 and at 100.
		LayoutParams paramB = new LayoutParams(LayoutParams.FILL_PARENT, BRSizeDefine.BarHeight);
		LayoutParams paramG = new LayoutParams(0, BRSizeDefine.BarHeight);
		LayoutParams paramC = new LayoutParams(BRSizeDefine.BarCircle, BRSizeDefine.BarCircle);
		
		paramB.gravity = Gravity.CENTER_VERTICAL;
		paramG.gravity = Gravity.CENTER_VERTICAL;
		paramC.gravity = Gravity.CENTER_VERTICAL;
		
		paramB.leftMargin = BRSizeDefine.BarCircle / 2; 
		paramG.leftMargin = BRSizeDefine.BarCircle / 2; 
		paramB.rightMargin = BRSizeDefine.BarCircle / 2;
		paramG.rightMargin = BRSizeDefine.BarCircle / 2;
		
		addView(m_vBack, paramB);
		addView(m_vGauge, paramG);
		addView(m_vCircle, paramC);
		
		m_width = -1;
		m_rate = 0;
	}
	
	public void setSeek(float rate)
	{
		m_rate = rate;
		if( m_width >= 0 )
		{
			// Knob travel is width minus knob size; for width 300, knob 40 and rate 25, left = 260
			// * 25 / 100 = 65.
			int left = (int)((m_width - BRSizeDefine.BarCircle) * m_rate / 100.f);
			
			LayoutParams paramG = (LayoutParams)m_vGauge.getLayoutParams();
			LayoutParams paramC = (LayoutParams)m_vCircle.getLayoutParams();
			
			paramC.leftMargin = left;
			// With its half-knob left margin, a gauge as wide as the knob's margin ends at the
			// knob's center.
			paramG.width = paramC.leftMargin;
			
			m_vGauge.setLayoutParams(paramG);
			m_vCircle.setLayoutParams(paramC);
		}
	}
	
	public float getSeekRate()
	{
		return m_rate;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Each new width is captured and the knob placed again for it.
		if( m_width != w )
		{
			m_width = w;
			setSeek(m_rate);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
		
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Returning true even before layout keeps the whole gesture on the knob.
		if( m_width >= 0 )
		{
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				m_nStartX = (int) event.getX();
				m_vCircle.setBackgroundResource(R.drawable.seek_touch);
				break;
				
			case MotionEvent.ACTION_MOVE:
				moveSeek((int)event.getX());
				break;
				
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				m_vCircle.setBackgroundResource(R.drawable.seek_circle2);
				if( m_listener != null ) m_listener.onSeekEnded(this, m_rate);
				break;
			}
		}
		return true;
	}
	
	private void moveSeek(int moveX)
	{
		// getX is relative to the knob, which shifts after each step, so gap is the finger's
		// distance from the grab point.
		int gap = m_nStartX - moveX;
	
		LayoutParams paramG = (LayoutParams)m_vGauge.getLayoutParams();
		LayoutParams paramC = (LayoutParams)m_vCircle.getLayoutParams();
		
		paramC.leftMargin -= gap;
		if( paramC.leftMargin < 0 ) 
		{
			paramC.leftMargin = 0;
			m_rate = 0;
		}
		else if( paramC.leftMargin > m_width - BRSizeDefine.BarCircle )
		{
			paramC.leftMargin = m_width - BRSizeDefine.BarCircle;
			m_rate = 100;
		}

		// Whole-number math from the clamped margin; margin 130 on a 260 track gives 50.
		m_rate = (paramC.leftMargin * 100) / (m_width - BRSizeDefine.BarCircle);
		paramG.width = paramC.leftMargin;
		
		m_vGauge.setLayoutParams(paramG);
		m_vCircle.setLayoutParams(paramC);
	}
	
	public interface OnSeekListener
	{
		/**
		 * Called on lift or cancel with the final rate, never during the drag.
		 */
		public void onSeekEnded(BRSeek brSeek, float rate);
	}
}
