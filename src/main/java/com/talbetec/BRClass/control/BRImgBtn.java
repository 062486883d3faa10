/*
 * Clickable frame that stacks an optional background, a square icon in the centre and a text label
 * over both; a click on any part reports the button itself to the current listener.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;

/**
 * Frame with an optional background, a centred icon and an optional centred text over it.
 */
public class BRImgBtn extends FrameLayout
{
	public interface OnBtnClickListener
	{
		public void onBtnClick(View v);
	}

	private View m_vImg;
	private BRLabel m_label;
	private OnBtnClickListener m_listener;

	public BRImgBtn(Context context, int bgRes, int imgRes, OnBtnClickListener listener)
	{
		// The icon takes the toolkit's default square size BRSizeDefine.BtnImgSize.
		this(context, bgRes, imgRes, BRSizeDefine.BtnImgSize, listener);
	}

	public BRImgBtn(Context context, int bgRes, int imgRes, int imgSize, OnBtnClickListener listener)
	{
		super(context);
		m_listener = listener;
		if (bgRes != 0)
			setBackgroundResource(bgRes);

		m_vImg = new View(context);
		// The icon is a plain view's background, so the image stretches to the given size.
		m_vImg.setBackgroundResource(imgRes);
		addView(m_vImg, new LayoutParams(imgSize, imgSize, Gravity.CENTER));

		m_label = new BRLabel(context);
		m_label.setGravity(Gravity.CENTER);
		m_label.setPadding(0, 0, 0, 0);
		// Added after the icon, so the text draws over it; it fills the frame and centres itself.
		addView(m_label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// A later external setOnClickListener replaces this one.
		setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The field is read at click time, so setOnBtnClickListener can replace or clear
				// the listener later.
				if (m_listener != null) m_listener.onBtnClick(BRImgBtn.this);
			}
		});
	}

	public void setOnBtnClickListener(OnBtnClickListener listener)
	{
		m_listener = listener;
	}

	public void changeImage(int resId)
	{
		m_vImg.setBackgroundResource(resId);
	}

	public void setImageSize(int w, int h)
	{
		// Reuses the FrameLayout params set in the constructor, which keeps the centre gravity.
		LayoutParams param = (LayoutParams) m_vImg.getLayoutParams();
		param.width = w;
		param.height = h;
		m_vImg.setLayoutParams(param);
	}

	public void setText(CharSequence text)
	{
		m_label.setText(text);
	}

	public void setTextColor(int color)
	{
		m_label.setTextColor(color);
	}

	public void setTextSize(float size)
	{
		m_label.setTextSize(size);
	}
}
