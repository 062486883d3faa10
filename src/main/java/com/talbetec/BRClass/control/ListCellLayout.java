/*
 * Horizontal list row of fixed height and solid colour: a white title takes the free width, and an
 * optional square view sits at the right end.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRSizeDefine;

/**
 * Row of BRListPopup: a light title on a coloured cell, with an optional check image at the right.
 */
public class ListCellLayout extends LinearLayout
{
	public BRLabel title;
	public View btn;

	public ListCellLayout(Context context, int cellHeight, int color, boolean useBtn, int btnSize)
	{
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// AbsListView params are used because the row is returned to a list adapter.
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cellHeight));
		setBackgroundColor(color);

		title = new BRLabel(context);
		title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		title.setTextColor(0xffffffff);
		addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		// btn stays null when useBtn is false, so callers must check it before use.
		if (useBtn)
		{
			btn = new View(context);
			LayoutParams param = new LayoutParams(btnSize, btnSize);
			param.rightMargin = BRSizeDefine.Padding;
			addView(btn, param);
		}
	}
}
