/*
 * Shows a dimmed full-screen overlay with a centred panel where the user picks one of six
 * recent-day spans or a separate term option below them. The constructor builds the whole view
 * tree once. After that, show() marks the current choice and makes the overlay visible. A tap on a
 * day cell or on the bottom label sends that view's id to the listener and hides the overlay,
 * while the header's back button only hides it.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.common.TNTheme.ColorID;
import com.talbetec.app.common.TNTheme.DrawID;
import com.talbetec.app.common.TNTheme.ImageID;

public class SelRecentDayView extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener
{
	/**
	 * Each value equals both the array index of a day cell and the view id reported to the
	 * listener; BTN_ID_ANOTHER is the id given to the bottom label.
	 */
	public static final int BTN_ID_DAY3 = 0;
	public static final int BTN_ID_DAY5 = 1;
	public static final int BTN_ID_DAY7 = 2;
	public static final int BTN_ID_DAY10 = 3;
	public static final int BTN_ID_DAY15 = 4;
	public static final int BTN_ID_DAY30 = 5;
	public static final int BTN_ID_ANOTHER = 6;
	
	public static interface OnSelRecentViewListener
	{
		public void selectedRecent(SelRecentDayView view, int idx);
	}
	
	private BRLinear m_layoutBase, m_layoutTop;
	private BRImgBtn m_btnBack;
	private BRLabel m_labelTitle, m_labelAnother;
	
	/**
	 * Holds one cell per entry of TNStr.gArrTextDay; the rows below place indices 0 to 5, so that
	 * array needs at least six entries.
	 */
	private BtnCLick m_arrBtnClick[];
	
	private OnSelRecentViewListener m_listener;
	
	public SelRecentDayView(Context context, OnSelRecentViewListener listener)
	{
		super(context);
		
		m_listener = listener;
		
		createControl();
	}
	private void createControl()
	{
		// Being clickable, the dimmed backdrop consumes touches, so views beneath the overlay do
		// not receive them while it is visible.
		setBackgroundColor(0x44000000);
		setClickable(true);
		
		m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setBackground(TNTheme.getDrawable(DrawID.ID_POPUP_BG));
		addView(m_layoutBase, new FrameParam(0, 0, 0, 0, TNSize.SelRecentWidth, TNSize.SelRecentHeight, Gravity.CENTER));
		
//		=== Top
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackground(TNTheme.getDrawable(DrawID.ID_HEADER_BG));
		m_layoutBase.addView(m_layoutTop, LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight);
		m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, TNSize.HeaderLineSize, TNTheme.getColor(ColorID.ID_COLOR_LINE)));
		
		m_btnBack = new BRImgBtn(getContext(), TNTheme.getImg(ImageID.ID_IMG_CIRCLE), TNTheme.getImg(ImageID.ID_IMG_BACK),this);
		LinearParam paramS = new LinearParam(TNSize.SizeBtnWidth, TNSize.SizeBtnWidth);
		paramS.gravity = Gravity.CENTER_VERTICAL;
		paramS.leftMargin = TNSize.padding5;
		paramS.rightMargin = TNSize.padding30;
		
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, TNTheme.getColor(ColorID.ID_COLOR_TEXT_TITLE));
		m_labelTitle.setText(TNStr.ID_HOME_CHANGE_DATE);
		LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT,1);
		m_layoutTop.addView(m_btnBack, paramS);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, TNSize.SizeBtnWidth - TNSize.padding30));

//		==== BODY ====
		m_arrBtnClick = new BtnCLick[TNStr.gArrTextDay.length];
		// A cell's id is its index, and onClick passes it straight to the listener, so the
		// listener gets i for the cell showing gArrTextDay[i].
		for(int i = 0; i<m_arrBtnClick.length; i++)
		{
			m_arrBtnClick[i] = new BtnCLick(getContext(), TNStr.gArrTextDay[i]);
			m_arrBtnClick[i].setOnClickListener(this);
			m_arrBtnClick[i].setId(i);
		}
		
		BRLinear row1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		row1.addView(m_arrBtnClick[0], new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		row1.addView(m_arrBtnClick[1], new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		row1.addView(m_arrBtnClick[2], new LinearParam(0, LayoutParams.MATCH_PARENT, 1));

		BRLinear row2 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);		
		row2.addView(m_arrBtnClick[3], new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		row2.addView(m_arrBtnClick[4], new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		row2.addView(m_arrBtnClick[5], new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		
		m_labelAnother = CreateUtil.createLabel(getContext(), TNStr.ID_SEL_TERM, Gravity.CENTER, 18, TNHeader.CTextDLGray);
		m_labelAnother.setOnClickListener(this);
		m_labelAnother.setId(BTN_ID_ANOTHER);
		
		// The height under the header is split by weight 10:10:6, so each row gets 10/26 of the
		// remaining panel height and the label gets 6/26.
		m_layoutBase.addView(row1, new LinearParam(LayoutParams.MATCH_PARENT, 0, 10));
		m_layoutBase.addView(row2, new LinearParam(LayoutParams.MATCH_PARENT, 0, 10));
		m_layoutBase.addView(m_labelAnother, new LinearParam(LayoutParams.MATCH_PARENT, 0, 6));
		
		row1.setBackground(DrawUtil.getRectBorder(0, TNTheme.getColor(ColorID.ID_COLOR_LINE), 2, 8));
		row2.setBackground(DrawUtil.getRectBorder(0, TNTheme.getColor(ColorID.ID_COLOR_LINE), 2, 8));
		
		// Only the first two cells of each row get a border of their own; the third cell shows
		// just its row's border drawable.
		m_arrBtnClick[0].setBackground(DrawUtil.getRectBorder(0, TNTheme.getColor(ColorID.ID_COLOR_LINE), 2, 4));
		m_arrBtnClick[1].setBackground(DrawUtil.getRectBorder(0, TNTheme.getColor(ColorID.ID_COLOR_LINE), 2, 4));
		m_arrBtnClick[3].setBackground(DrawUtil.getRectBorder(0, TNTheme.getColor(ColorID.ID_COLOR_LINE), 2, 4));
		m_arrBtnClick[4].setBackground(DrawUtil.getRectBorder(0, TNTheme.getColor(ColorID.ID_COLOR_LINE), 2, 4));
	}
	
	/**
	 * Clears the check from every cell before marking one, so at most one cell is checked. Here
	 * now is a cell index; values outside 0 to 5, such as BTN_ID_ANOTHER or -1, leave all cells
	 * unchecked.
	 */
	public void show(int now)
	{
		setVisibility(VISIBLE);
		for(int i=0; i<m_arrBtnClick.length; i++)m_arrBtnClick[i].unSelect();
		
		if(now>=0 && now <=5)
			m_arrBtnClick[now].select();
	}
	public void hide()
	{
		setVisibility(View.GONE);
	}
	
	/**
	 * A day cell is a square check view of RecentCheckSize centred behind a label that fills the
	 * cell, so the check image sits under the day text.
	 */
	class BtnCLick extends BRFrame
	{
		BRLabel text;
		View back;
		public BtnCLick(Context context, String t)
		{
			super(context); back = new View(getContext());
			
			text = CreateUtil.createLabel(getContext(), t, Gravity.CENTER, 26, TNHeader.CTextDLGray);
			addView(back, new FrameParam(0, 0, 0, 0, TNSize.RecentCheckSize, TNSize.RecentCheckSize, Gravity.CENTER));
			addView(text, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		public void select()
		{
			back.setBackgroundResource(TNTheme.getImg(ImageID.ID_RECENT_CHECK));
		}
		/**
		 * Colour 0 is fully transparent and replaces the check image set by select().
		 */
		public void unSelect()
		{
			back.setBackgroundColor(0);
		}
	}

	/**
	 * Serves the day cells and the bottom label, since all of them were registered with this
	 * listener. The listener must be non-null, and it is called before the overlay hides.
	 */
	@Override
	public void onClick(View v)
	{
		m_listener.selectedRecent(this, v.getId());
		hide();			
	}
	/**
	 * Receives BRImgBtn clicks; the back button was created with this listener and only closes the
	 * overlay without reporting a choice.
	 */
	@Override
	public void onBtnClick(View v)
	{
		if(v.equals(m_btnBack))
		{
			hide();
		} else if(v.equals(m_labelAnother))
		{
			m_listener.selectedRecent(this, v.getId());
			hide();			
		}

	}
}
