/*
 * Toggle whose only state is m_isOn. setSwitch repaints the track green or grey and moves the knob
 * by changing its gravity, and onClick reuses setSwitch before telling the listener.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.DrawUtil;

/**
 * On/off toggle: a rounded track with a round knob at its left (off) or right (on) end. A tap
 * toggles and tells the listener; setSwitch changes the state silently.
 */
public class BRSwitch extends FrameLayout implements View.OnClickListener
{
	public interface OnSwitchListener
	{
		public void onSwitchChanged(BRSwitch _switch, boolean _onOff);
	}

	private static final int COLOR_ON = 0xff4cd964;
	private static final int COLOR_OFF = 0xffcccccc;

	private FrameLayout m_layoutBack;
	private View m_vKnob;
	private boolean m_isOn;
	private OnSwitchListener m_listener;

	public BRSwitch(Context context)
	{
		super(context);

		m_layoutBack = new FrameLayout(context);
		// The track has a fixed size and is centred, so the switch itself can be laid out larger
		// than the track.
		addView(m_layoutBack, new LayoutParams(BRSizeDefine.SwitchBGWidth, BRSizeDefine.SwitchBGHeight, Gravity.CENTER));

		m_vKnob = new View(context);
		m_vKnob.setBackground(DrawUtil.getRoundRectBorder(BRSizeDefine.SwitchBackBG, 0xffffffff, 0xffbbbbbb, 1));
		// Insets the knob from the track ends by the same gap it has above and below: a 60 px
		// track and a 50 px knob give 5 px, and the gap is never negative.
		int margin = Math.max(0, (BRSizeDefine.SwitchBGHeight - BRSizeDefine.SwitchBackBG) / 2);
		LayoutParams param = new LayoutParams(BRSizeDefine.SwitchBackBG, BRSizeDefine.SwitchBackBG);
		param.setMargins(margin, 0, margin, 0);
		m_layoutBack.addView(m_vKnob, param);

		setOnClickListener(this);
		// Starts off; no listener exists yet, so nothing is reported.
		setSwitch(false);
	}

	public void setOnSwitchListener(OnSwitchListener listener)
	{
		m_listener = listener;
	}

	/**
	 * Does not call the listener.
	 */
	public void setSwitch(boolean on)
	{
		m_isOn = on;
		m_layoutBack.setBackground(DrawUtil.getRoundRectFill(BRSizeDefine.SwitchBGHeight, on ? COLOR_ON : COLOR_OFF));
		LayoutParams param = (LayoutParams) m_vKnob.getLayoutParams();
		// Only the gravity changes, so the knob jumps between the ends without animation.
		param.gravity = Gravity.CENTER_VERTICAL | (on ? Gravity.RIGHT : Gravity.LEFT);
		m_vKnob.setLayoutParams(param);
	}

	public boolean isSwitch()
	{
		return m_isOn;
	}

	@Override
	public void onClick(View v)
	{
		setSwitch(!m_isOn);
		// The listener receives the state after the toggle.
		if (m_listener != null) m_listener.onSwitchChanged(this, m_isOn);
	}
}
