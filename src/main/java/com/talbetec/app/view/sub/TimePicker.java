/*
 * Builds a time-entry panel with one to three number wheels, an AM/PM column for hour types and a
 * confirm button, then hosts it inside a BRPopup created at the end of construction. The type
 * fixed at construction decides which wheels exist and how setTime() and confirm translate values.
 * Hour types take and report 24-hour values but show a 1 to 12 wheel plus the AM/PM choice held in
 * isAMPM. Confirm reports up to three values to the listener, with -1 in unused slots, and then
 * closes the popup.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.UIPicker;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.common.TNTheme.ColorID;
import com.talbetec.app.common.TNTheme.DrawID;
import com.talbetec.app.common.TNTheme.ImageID;

public class TimePicker extends FrameLayout implements View.OnClickListener
{
	/**
	 * TYPE_TIME_M has one 0 to 59 wheel and TYPE_TIME_MS has two. TYPE_TIME_HM has a 1 to 12 wheel
	 * and one 0 to 59 wheel, and TYPE_TIME_HMS has a 1 to 12 wheel and two 0 to 59 wheels.
	 */
	static public final int TYPE_TIME_M = 2996;
	static public final int TYPE_TIME_MS = 2997;
	static public final int TYPE_TIME_HM = 2998;
	static public final int TYPE_TIME_HMS = 2999;

	/**
	 * show() and hide() act on this popup, which holds this view as its custom content.
	 */
	private BRPopup m_popup;
	
	static public interface OnTimerPickerListener
	{
		public void onSelectedTime(TimePicker frame, int data1, int data2, int data3);
	}
	
	protected BRLinear m_layoutTop;
	
	protected BRImgBtn m_btnBack;
	protected BRLabel m_labelTitle;
	
	private LinearLayout layoutMain;
	private Button btnAM, btnPM;
	private UIPicker m_up;
	private BRButton m_btnConfirm;
	
	/**
	 * True means AM is selected; when it is false, confirm adds 1200 to the packed hour-minute
	 * value.
	 */
	private boolean isAMPM;
	private int nCellHeight;
	
	private OnTimerPickerListener m_listener;
	private int nType;
	
	public TimePicker(Context context, int type, OnTimerPickerListener listener)
	{
		super(context);
		
		m_listener = listener; nType = type;
		createControl();
	}
	private void createControl()
	{
		setBackgroundColor(0x44000000);
		
		// Width and height are scaled from the same base by the same call, so the panel comes out
		// square.
		int popupWidth = SizeCtrl.transHeightForCheck(600);
		int pupupHeight = SizeCtrl.transHeightForCheck(600);
		int apWidth = SizeCtrl.transHeightForCheck(200);
		int btnHeight = SizeCtrl.transHeightForCheck(70);
		int fontHeight = SizeCtrl.transHeightForCheck(120);
		
		layoutMain = new LinearLayout(getContext());
		layoutMain.setOrientation(LinearLayout.VERTICAL);
		layoutMain.setBackground(TNTheme.getDrawable(DrawID.ID_POPUP_BG));
		addView(layoutMain, new LayoutParams(popupWidth, pupupHeight, Gravity.CENTER));

		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackground(TNTheme.getDrawable(DrawID.ID_HEADER_BG));
		layoutMain.addView(m_layoutTop, LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight);
		
		int tcC = TNTheme.getColor(ColorID.ID_COLOR_TEXT);
		int imgB = TNTheme.getImg(ImageID.ID_IMG_BACK);
		int imgC = TNTheme.getImg(ImageID.ID_IMG_CIRCLE);
		m_btnBack = new BRImgBtn(getContext(), imgC, imgB, new BRImgBtn.OnBtnClickListener()
		{
			@Override
			public void onBtnClick(View v)
			{
				hide();
			}
		});
		
		
		LinearParam paramB = new LinearParam(TNSize.SizeBtnWidth, TNSize.SizeBtnWidth);
		paramB.gravity = Gravity.CENTER_VERTICAL;
		paramB.leftMargin = TNSize.padding5;
		paramB.rightMargin = TNSize.padding30;
		
		LinearParam paramF = new LinearParam(TNSize.SizeBtnWidth, TNSize.MonthBtnHeight);
		paramF.gravity = Gravity.CENTER_VERTICAL;
		paramF.rightMargin = TNSize.padding5;
		paramF.leftMargin = TNSize.padding30;
		
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC);
		m_labelTitle.setText(TNStr.ID_SETTIME);
		LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT,1);
		m_layoutTop.addView(m_btnBack, paramB);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, TNSize.SizeBtnWidth - TNSize.padding30));
		

		int bgL = TNTheme.getColor(ColorID.ID_COLOR_LINE);
		View line = new View(getContext());
		line.setBackgroundColor(bgL);
		layoutMain.addView(line, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.HeaderLineSize));
		
		// Creates and configures m_up before it is added to layoutContent below, so the type must
		// be one of the four constants.
		switch (nType)
		{
		case TYPE_TIME_M:
			m_up = new UIPicker(getContext(), 0);
			m_up.setWheelInfo(0, 0, 59, "%02d");
			m_up.setGubunTitle(TNStr.getTImeGubun(3));
			break;
			
		case TYPE_TIME_MS:
			m_up = new UIPicker(getContext(), 1);
			m_up.setWheelInfo(0, 0, 59, "%02d");
			m_up.setWheelInfo(1, 0, 59, "%02d");
			m_up.setGubunTitle(TNStr.getTImeGubun(2));
			break;
		case TYPE_TIME_HM:
			m_up = new UIPicker(getContext(), 1);
			// The hour wheel holds 1 to 12, so wheel position p stands for hour p + 1; setTime and
			// onClick both convert with this offset.
			m_up.setWheelInfo(0, 1, 12);
			m_up.setWheelInfo(1, 0, 59, "%02d");
			m_up.setGubunTitle(TNStr.getTImeGubun(1));
			break;
		case TYPE_TIME_HMS:
			m_up = new UIPicker(getContext(), 2);
			m_up.setWheelInfo(0, 1, 12);
			m_up.setWheelInfo(1, 0, 59, "%02d");
			m_up.setWheelInfo(2, 0, 59, "%02d");
			m_up.setGubunTitle(TNStr.getTImeGubun(0));
			break;
		}
		
		
		BRLinear layoutContent = new BRLinear(getContext());	
		BRLinear layoutAP = new BRLinear(getContext(), LinearLayout.VERTICAL);	
		layoutMain.addView(layoutContent, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		layoutContent.addView(layoutAP, new LinearParam(apWidth, LayoutParams.MATCH_PARENT));	
		layoutContent.addView(m_up, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, 0, 0, 0, TNSize.padding15, 0));
		
		btnAM = CreateUtil.createButton(getContext(), 0, TNStr.ID_AM, this);
		btnPM = CreateUtil.createButton(getContext(), 0, TNStr.ID_PM, this);
		btnAM.setTextColor(Color.WHITE);
		btnPM.setTextColor(Color.WHITE);
		
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));
		layoutAP.addView(btnAM, new LinearParam(TNSize.RepeatBtnHeight, TNSize.RepeatBtnHeight, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));
		layoutAP.addView(btnPM, new LinearParam(TNSize.RepeatBtnHeight, TNSize.RepeatBtnHeight, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));

		m_btnConfirm = CreateUtil.createButton(getContext(), TNStr.ID_CONFIRN, Gravity.CENTER, TNHeader.CTextBlack, this);
		m_btnConfirm.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 2));
		layoutMain.addView(m_btnConfirm, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SelectCalConfirm, 0, 0, TNSize.padding10, 0, 0));	
		
		// This runs after btnAM and btnPM exist, because setSelectAP sets their backgrounds. Hour
		// types start on AM, and other types hide the column.
		if(nType == TYPE_TIME_HMS || nType == TYPE_TIME_HM)
			setSelectAP(true);
		else
			layoutAP.setVisibility(View.GONE);
		
		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_FREE);
		m_popup.setCustomView(this);
	}
	/**
	 * Records the choice and paints the chosen button in the title colour and the other in the top
	 * background colour.
	 */
	private void setSelectAP(boolean isAM)
	{
		this.isAMPM = isAM;

		int lineH =	TNSize.padding2;
		int tc = TNTheme.getColor(ColorID.ID_COLOR_TITLE);
		int tcUn = TNTheme.getColor(ColorID.ID_COLOR_TOP_BG2);
		
		if(isAM)
		{
			btnAM.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			btnPM.setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
		}else{

			btnAM.setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			btnPM.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			
		}
		
	}
	/**
	 * Takes values in wheel order. For hour types, time[0] is a 24-hour hour, and the array must
	 * hold two values for HM and three for HMS.
	 */
	public void setTime(int ...time)
	{
		switch (nType)
		{
		case TYPE_TIME_M:
			m_up.setPickerData(time[0]);
			break;
		case TYPE_TIME_MS:
			m_up.setPickerData(time[0], time[1]);
			break;
		case TYPE_TIME_HM:
		case TYPE_TIME_HMS:
			// Splits the 24-hour hour into a 1 to 12 hour plus AM/PM: 0 becomes 12 AM, 12 becomes
			// 12 PM and 15 becomes 3 PM.
			int hour = time[0];
			boolean isAM = true;
			
			if(hour >= 12)
			{
				isAM = false;
				hour -= 12;
			}
			// the hour wheel runs 1..12, so hour 0 is shown as 12
			if(hour == 0)hour = 12;
			setSelectAP(isAM);
			// Subtracting 1 turns the shown hour into its wheel position, so 3 PM sets position 2
			// with PM selected.
			if(nType == TYPE_TIME_HMS)m_up.setPickerData(hour-1, time[1], time[2]);
			else m_up.setPickerData(hour-1, time[1]);
			
			break;
		}
	}
	public void show()
	{
		m_popup.show();
	}
	public void hide()
	{
		m_popup.close();
	}
	/**
	 * Confirm reads the wheels and reports the result, while the AM and PM buttons only change the
	 * selection.
	 */
	@Override
	public void onClick(View v)
	{
		if(v.equals(m_btnConfirm))
		{
			// Values come back in wheel order; for the 0 to 59 wheels they are passed on as the
			// values themselves.
			int time[] = m_up.getData();
			switch (nType)
			{
			case TYPE_TIME_M:
				m_listener.onSelectedTime(this, time[0], -1, -1);

				break;
			case TYPE_TIME_MS:
				m_listener.onSelectedTime(this, time[0], time[1], -1);

				break;
			case TYPE_TIME_HMS:
			case TYPE_TIME_HM:
				// Undoes setTime's mapping: position 2 becomes hour 3, and position 11 becomes 12
				// and then 0, so 12 AM reports 0 and 12 PM reports 0 plus 12.
				time[0] ++;
				if(time[0] == 12)time[0] =0;
				
				// Packs hour and minute as hhmm so PM can add 1200. Since minutes stay below 100,
				// data/100 is the 24-hour hour; for example, 3:30 PM gives 330 + 1200 = 1530 and
				// reports 15.
				int data = time[0] * 100 + time[1];
				if(!isAMPM)data += 1200;
				
				if(nType == TYPE_TIME_HMS)
					m_listener.onSelectedTime(this, data/100, time[1], time[2]);
				
				if(nType == TYPE_TIME_HM)
					m_listener.onSelectedTime(this, data/100, time[1], -1);
			}
			// The listener runs before the popup closes.
			hide();
		} else if(v.equals(btnAM))
		{
			setSelectAP(true);
		} else if(v.equals(btnPM))
		{
			setSelectAP(false);
		}
	}
}
