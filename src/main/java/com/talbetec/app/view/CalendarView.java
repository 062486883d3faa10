/*
 * Shows a scrollable month calendar that pages sideways through three reused month views, with
 * per-day entries loaded for the current preference ID. The current year and month live in
 * m_curYear/m_curMonth; every navigation path (select, month/year buttons, today, page swipe)
 * updates them, notifies the listener through setTextMonth, and then refills the three pages via
 * setMonthData. Refills run through one shared CustomTask that posts the work back to the UI
 * thread and shows a progress indicator until it ends. Each page is a SubCalView holding a 6×7
 * grid of DayBlocks, and each DayBlock holds up to six RowBlock text rows for that day's entries.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.Pager;
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;

public class CalendarView extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener, Pager.OnPagerListener{
	/**
	 * -1 marks "not yet chosen"; refresh, changeYearData and changeMonthData replace it with
	 * today's year and month before using it.
	 */
	private		int						m_curYear	= -1;
	private		int						m_curMonth	= -1;
	
	public static final int				CLICK_BLOCK_ID	= -10000;
	public static final int				BTN_ID_PRE_CAL	= 7;
	public static final int				BTN_ID_NXT_CAL	= 8;
	public static final int				BTN_ID_DW_CAL	= 9;
	public static final int				BTN_ID_UP_CAL	= 10;
	public static final int				BTN_ID_REGIST_CAL	= 11;
	public static final int				BTN_ID_MENU_CAL	= 12;
	
	
	public static final int				BTN_ID_TODAY		= 20;
	public static final int				BTN_ID_MONTH_TEXT	= 21;

	
	public static final int				COLOR_DAY	= 0xFF999999;
	public static final int				COLOR_LINE	= 0xFFC0C0C0;
	public static final int				COLOR_TODAY	= 0xFFBBBBAE;
	public static final int				COLOR_BACK	= 0xFFF6F6F6;
	
	
	private		BRLinear				m_layoutBase;
	private		float 					m_fontScale;

	private 	Pager					m_pager;
	private		SubCalView []			m_arrCalView;
	
	/**
	 * Index (0 to 2) of the pager page that shows m_curYear/m_curMonth; the page before it
	 * cyclically shows the previous month and the one after it the next month.
	 */
	private		int						m_nViewIndex;

	private		boolean					isSpecial	= false;

	/**
	 * Receives month-change notifications from setTextMonth and the change methods, and day
	 * selections from SubCalView.onClick; it is dereferenced without a null check.
	 */
	private		CaldrViewViewListener	m_listener;
	
	
	public CalendarView(Context context, CaldrViewViewListener listener) {
		super(context);
		m_listener	= listener;
		
		createControl();
	}
	
	/**
	 * m_fontScale must be read before the SubCalViews are built, because each DayBlock constructor
	 * reads it to decide how many entry rows to add.
	 */
	private void createControl(){
		setBackgroundColor(0x09000000);
		
		// Starts on the middle of the three pages so that a previous and a next month can sit on
		// either side of it.
		m_nViewIndex	= 1;
		m_layoutBase	= new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setClickable(true);
		m_fontScale = getResources().getConfiguration().fontScale;
		addView(m_layoutBase, new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		DrawUtil.getRectBorder(
				TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TOP_BG),
				TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE),
				TNSize.HeaderLineSize,
				8);

		
		//앞, 뒤(화살표) 버튼의 속성과 레이아웃
		LinearParam		paramS1, paramG1;

		paramS1	= new LinearParam(TNSize.SizeBtnWidth, TNSize.MonthBtnHeight);
		paramG1	= new LinearParam(TNSize.MonthBtnHeight, TNSize.MonthBtnHeight);
		
		paramS1.gravity = Gravity.CENTER_VERTICAL;
		paramS1.leftMargin	= TNSize.padding5;
		
		paramG1.gravity = Gravity.CENTER_VERTICAL;
		paramG1.rightMargin	= TNSize.padding5;
		
		
		LinearParam		paramS, paramG;
		paramS	= new LinearParam(TNSize.SizeBtnWidth, TNSize.MonthBtnHeight);
		paramG	= new LinearParam(TNSize.SizeBtnWidth, TNSize.MonthBtnHeight);
		
		paramS.gravity = Gravity.CENTER_VERTICAL;
		paramG.gravity = Gravity.CENTER_VERTICAL;
		
		paramS1.rightMargin	= TNSize.padding30;
		paramG1.leftMargin	= TNSize.padding30;
		
		m_pager	= new Pager(getContext());
		m_pager.setPageGap(20);
		m_pager.setOnChangePageListener(this);
		
		// Height 0 with weight 1 lets the pager take all the vertical space left in the base
		// layout.
		m_layoutBase.addView(
									m_pager,
									new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		
		// The page ids 0, 1 and 2 match the cyclic indices that setMonthData uses to fill
		// previous, current and next months.
		m_arrCalView	= new SubCalView[3];
		for (int i=0;i<m_arrCalView.length;i++)
		{
			m_arrCalView[i]	= new SubCalView(getContext());
			m_arrCalView[i].setId(i);
		}
		
		m_pager.setSubView(m_arrCalView, 0, LayoutParams.MATCH_PARENT);
	}
	
	/**
	 * Adopts the given date's year and month and redraws; the day field of the date is not used
	 * here.
	 */
	public void select(DateForm date){
		m_curYear = date.year;
		m_curMonth = date.month;
		
		setTextMonth();
		
		refresh();
	}
	
	/**
	 * Lets CalendarUtils.getMonthData normalise the stored year and month, writes the normalised
	 * values back, and reports them to the listener under BTN_ID_MONTH_TEXT. Because setMonthData
	 * also calls this, a navigation can notify the listener more than once.
	 */
	private void setTextMonth(){
		MonthForm moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		
		
		m_curYear = moData.year;
		m_curMonth = moData.month;
		
		m_listener.clickMonthBtn(BTN_ID_MONTH_TEXT, m_curYear, m_curMonth);
	}
	
	/**
	 * Fills the three pages around the given index, treating the index cyclically. For index 0 the
	 * previous month goes to page 2 and the next month to page 1; for index 2 the previous month
	 * goes to page 1 and the next month to page 0.
	 */
	private void setMonthData(int _viewIndex)
	{
		m_nViewIndex	= _viewIndex;
		
		int[]	arrPre	= CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		int[]	arrNext	= CalendarUtils.getNextMonth(m_curYear, m_curMonth);

		if(m_pager != null) {
			
			// January 1930 is the lowest month reachable, so setBlockLR gets 2 instead of 1 and
			// the page before it is left unfilled.
			if (m_curYear == 1930 && m_curMonth == 1) {
				m_pager.setBlockLR(2);
			}
			else {
				m_pager.setBlockLR(1);
				m_arrCalView[(_viewIndex - 1 < 0 ? 2 : _viewIndex - 1)].setMonth(arrPre[0], arrPre[1]);
			}
			m_arrCalView[_viewIndex].setMonth(m_curYear, m_curMonth);
			m_arrCalView[(_viewIndex + 1 > 2 ? 0 : _viewIndex + 1)].setMonth(arrNext[0], arrNext[1]);
		}
		
		setTextMonth();
	}
	
	private void goToday(){
		DateForm today = CalendarUtils.getTodayYMD();
		
		m_curYear = today.year;
		m_curMonth = today.month;
		
		setTextMonth();
		
		refresh();
	}
	
	/**
	 * Moves one year up or down and keeps the month. Going down stops at 1930, so 1930 down stays
	 * 1930; going up has no upper bound here.
	 */
	private void changeYearData(boolean isUp){
		if(m_curYear == -1 || m_curMonth == -1){
			DateForm today = CalendarUtils.getTodayYMD();
			
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		
		
		if(isUp){
			m_curYear++;
			
		} else{
			m_curYear--;
			
			if(m_curYear < 1930) m_curYear = 1930;
		}
		
		int id = isUp ? BTN_ID_UP_CAL : BTN_ID_DW_CAL;
		m_listener.clickMonthBtn(id, m_curYear, m_curMonth);
		
		setTextMonth();
		
		refresh();
	}
	
	/**
	 * Steps one month with year wrap-around. For example, left from 2020/1 gives month 0, which
	 * becomes 2019/12. Left from 1930/1 gives 1929/12, and the clamp below turns it back into
	 * 1930/1.
	 */
	public void changeMonthData(boolean isLeft){
		if(m_curYear == -1 || m_curMonth == -1){
			DateForm today = CalendarUtils.getTodayYMD();
			
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		
		
		if(isLeft){
			m_curMonth--;
			
			if(m_curMonth <= 0){
				m_curYear--;
				m_curMonth = 12;
			}
		} else{
			m_curMonth++;
			
			if(m_curMonth >= 13){
				m_curYear++;
				m_curMonth = 1;
			}
		}
		
		
		// Clamps any result below 1930 to January 1930.
		if(m_curYear < 1930){
			m_curYear	= 1930;
			m_curMonth	= 1;
		}
		
		// The listener hears the raw button id first, then setTextMonth sends BTN_ID_MONTH_TEXT
		// with the normalised values.
		int id = isLeft ? BTN_ID_PRE_CAL : BTN_ID_NXT_CAL;
		m_listener.clickMonthBtn(id, m_curYear, m_curMonth);
		
		setTextMonth();
		
		refresh();
	}

	/**
	 * Routes the navigation button ids to the matching change method. Ids not listed, including
	 * BTN_ID_MONTH_TEXT, do nothing.
	 */
	public void onClickMoveBtn(int _id)
	{
		switch(_id)
		{
		case BTN_ID_NXT_CAL:
			changeMonthData(false);
			break;
		case BTN_ID_PRE_CAL:
			changeMonthData(true);
			break;
		case BTN_ID_DW_CAL:
			changeYearData(false);
			break;
		case BTN_ID_UP_CAL:
			changeYearData(true);
			break;
		case BTN_ID_TODAY:
			goToday();
			break;
		}
	}
	@Override
	public void onClick(View v) {
	}
	
	
	public int getYear(){
		return m_curYear;
	}
	
	public int getMonth(){
		return m_curMonth;
	}
	
	/**
	 * Starts a background refill of the pages unless one is already running. While m_task is
	 * non-null, further calls are dropped, so a refresh requested during a running refill is lost
	 * rather than queued.
	 */
	public void refresh()
	{
		if(m_curYear == -1) {
			DateForm today = CalendarUtils.getTodayYMD();
			
			m_curYear	= today.year;
			m_curMonth	= today.month;
		}
		
		if(m_task == null) {
			m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
				
				@Override
				public Object doing(Object... params) {
					if(App.getMainActivity() != null) {
						App.getMainActivity().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								setMonthData(m_nViewIndex);
							}
						});
					}
					
					return null;
				}
				
				@Override
				public void ended(Object object) {
					if(App.getMainActivity() != null) {
						App.getMainActivity().hideProgress();
					}
					// Clearing m_task here is what lets the next refresh or page change start a
					// new task.
					m_task.cancel(true);
					m_task	= null;
				}
			});
			m_task.start(null);
			
			// The progress indicator is shown after start, and ended hides it.
			if(App.getMainActivity() != null) {
				App.getMainActivity().showProgress();
			}
		}
	}
	
	/**
	 * Only stores the year and month. It neither notifies the listener nor redraws; a later
	 * refresh or select must do that.
	 */
	public void changeMonth(int nYear, int nMonth){
		m_curYear	= nYear;
		m_curMonth	= nMonth;
	}
	
	
	/**
	 * onCalendarSelected fires on a tap on a day number, and clickMonthBtn fires on every month or
	 * year change.
	 */
	public interface CaldrViewViewListener{
		public void onCalendarSelected(CalendarView calView, DateForm select);
		public void clickMonthBtn(int id, int year, int month);
		public String getTypeID();
	}
	
	/**
	 * One pager page: a week-title row above a six-row, seven-column day grid inside a ScrollView,
	 * refilled in place by setMonth each time the page is reused for another month.
	 */
	class SubCalView extends BRFrame implements View.OnClickListener{
		private		BRLinear				m_layoutMain;
		private		BRLinear				m_layoutWeek;
		
		private		BRLinear []				m_layoutRow;
		
		private		DayBlock []				m_arrVDay;
		
		private		ArrayList<DayItem>		m_listDayItem	= new ArrayList<DayItem>();
		
		/**
		 * The month this page currently shows, after normalisation by getMonthData; onClick does
		 * not use these values.
		 */
		int monthC , yearC ; 
		
		public SubCalView(Context context) {
			super(context);
			
			ScrollView scrView = new ScrollView(getContext());
			this.addView(scrView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			BRLinear scrBorder = new BRLinear(getContext());
			
			scrView.addView(scrBorder, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
			m_layoutMain.setBackgroundColor(COLOR_BACK);
			scrBorder.addView(m_layoutMain, new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			
			createWeekView();
			createDayView();
		}
		
		
		private void createWeekView()
		{
			String []		arrTitle	= {		
					TNStr.ID_SUN,
					TNStr.ID_MON,
					TNStr.ID_TUE,
					TNStr.ID_WED,
					TNStr.ID_THU,
					TNStr.ID_FRI,
					TNStr.ID_SAT,
			};
			
			m_layoutWeek	= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			m_layoutMain.addView(m_layoutWeek, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.CalMonWeekHeight));
			for(int i=0;i<arrTitle.length;i++){
				BRLabel			labelWeek	= CreateUtil.createLabel(getContext(),
																			arrTitle[i], 
																			Gravity.CENTER, 12, 
																			COLOR_DAY);
				
				m_layoutWeek.addView(labelWeek, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
			}
		}
		
		/**
		 * Builds all 6×7 = 42 DayBlocks once and reuses them. The first row and the first column
		 * get different trailing LinearParam arguments from the others, over a COLOR_LINE
		 * background.
		 */
		private void createDayView(){
			m_layoutRow		= new BRLinear[6];
			m_arrVDay		= new DayBlock[6 * 7];
			BRLinear dayLay = new BRLinear(getContext(), LinearLayout.VERTICAL);
			dayLay.setBackgroundColor(COLOR_LINE);
			
			m_layoutMain.addView(dayLay, new LinearParam(LayoutParams.MATCH_PARENT, 0, 60));
			int dayCnt = 0;
			for (int i=0;i<m_layoutRow.length;i++)
			{
				m_layoutRow[i]			= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
				
				if (i == 0)
				{
					dayLay.addView(m_layoutRow[i], new LinearParam(LayoutParams.MATCH_PARENT, TNSize.get(2), 0,1,0,1));
				}
				else
				{
					dayLay.addView(m_layoutRow[i], new LinearParam(LayoutParams.MATCH_PARENT, TNSize.get(2), 0,0,0,1));
				}
			
				//Block 구현.
				for(int j=0;j<7;j++){
					m_arrVDay[dayCnt]	= new DayBlock(getContext());
					if(j == 0)
					{
						m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, LayoutParams.MATCH_PARENT, 1, 1,0,1, 0));
					}
					else
					{
						m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, LayoutParams.MATCH_PARENT, 1 ,0,0,1, 0));
					}
					dayCnt++;
				}
			}
		}
		
		
		/**
		 * Clears and refills all 42 cells for the given month: day numbers with weekend and
		 * holiday colours, a today marker, up to count entry texts per day, and an entry-count
		 * badge. The sixth row is hidden first and shown again only when the month reaches into
		 * it.
		 */
		public void setMonth(int nYear, int nMonth)
		{
			m_layoutRow[5].setVisibility(View.GONE);
			yearC = nYear;
			monthC= nMonth; 
			MonthForm moData	= CalendarUtils.getMonthData(yearC, monthC);
			
			yearC	= moData.year;
			monthC	= moData.month;
			
			// With a 1-based startWeek, day 1 lands in cell startWeek-1 and endDayIdx is one past
			// the last day. For example, startWeek 7 and 31 days give cells 6..36, with endDayIdx
			// 37.
			int startDayIdx	= moData.startWeek -1;
			int		endDayIdx	= moData.startWeek + moData.dateCnt -1;
			
			int dayCount	= 1;
			
			boolean		isLastVisible	= false;
			
			DateForm toDay	= CalendarUtils.getTodayYMD();
			int year	= toDay.year;
			int mon		= toDay.month;
			int day		= toDay.day;
			
			int nID		= 0;
			
			// Today's day is replaced by -10 for any other month, so no cell gets the today
			// background.
			if (year != yearC || monthC != mon)
				day		= -10;
			
			MonthData mData	=	TNDataCtrl.getInstance().loadMonthData(TNHeader.gSelPrefID, yearC, monthC);
			
			for (int i=0; i < m_arrVDay.length; i++)
			{
				nID	= 0;
				
				clearLabel(m_arrVDay[i]);
				
				// Cells from endDayIdx on are blanks after the month. The sixth row is needed when
				// fewer than 7 cells remain: 42-37 = 5 shows it, while 42-33 = 9 keeps it hidden.
				if (endDayIdx <= i)
				{
					if (m_arrVDay.length - endDayIdx < 7)
						isLastVisible	= true;
				}
				else if (startDayIdx <= i)
				{
					
					int memoCnt	= 0;
					SunDay sunData	= moData.arrDay[dayCount -1];
					m_arrVDay[i].labelDay.setText(dayCount+"");
					if(sunData.isHolly){
						m_arrVDay[i].labelDay.setTextColor(TNHeader.ColorHolly);
					} else{
						// Weekday colour comes from the column: column 0 uses the holiday colour
						// and column 6 the Saturday colour, unless SunDay marks the date as a
						// holiday.
						if(i % 7 == 0 ){
							m_arrVDay[i].labelDay.setTextColor(TNHeader.ColorHolly);;
						} else if(i % 7 == 6){
							m_arrVDay[i].labelDay.setTextColor(TNHeader.ColorSat);;
						} else{
							m_arrVDay[i].labelDay.setTextColor(TNHeader.ColorNormal);
						}
					}
					
					// The today background stays until clearLabel resets the block background on
					// the next refill.
					if (day == dayCount)
					{
						m_arrVDay[i].setBackgroundResource(R.drawable.img_today);
					}
					
					nID						= dayCount;
					DailyData dData = mData.find(TNHeader.gSelPrefID, nID);
					
					if(dData != null)
					{
						ArrayList<RegistData> arrData = new ArrayList<RegistData>();
						if(dData != null)
							arrData.addAll(dData.arrData);
						
						if(dData != null && !TNHeader.isEmpty( dData.sort) )
						{
							ArrayList<RegistData> m_tmpData = new ArrayList<RegistData>();
							m_tmpData.addAll(arrData);
							arrData.clear();
							
							for(int m = 0; m < m_tmpData.size(); m++)
							{
								arrData.add(m, m_tmpData.get(m));
							}
						}
						
						// count is reset to the row capacity fixed in the DayBlock constructor,
						// and the loop stops after that many entries. memoCnt stays 0, so entry j
						// always goes to row j.
						m_arrVDay[i].count	= m_arrVDay[i].countOrigin;

						for(int j=0;j<arrData.size();j++)
						{
							if(m_arrVDay[i].count <= memoCnt + j)
							{
								break;
							}
							
							RegistData		rData		= arrData.get(j);
							// Entries with empty content or the "BLACK_NULL" marker leave their
							// row blank but still use up one of the count slots.
							if (rData.content.length() > 0 && !"BLACK_NULL".equals(rData.content))
							{
								m_arrVDay[i].arrRow[memoCnt + j].label1.setText(rData.content);
								float cnt = BRUtil.getStringCnt(rData.content);
								m_arrVDay[i].arrRow[memoCnt + j].label1.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
								m_arrVDay[i].arrRow[memoCnt + j].label1.setSingleLine();
								
								// Longer texts are squeezed by character count from
								// BRUtil.getStringCnt. For example, a count of 6.5 matches "> 6"
								// and gets scale 0.7 at size 11.8, while a count of 5 gets only
								// the 0.8 horizontal scale.
								if(cnt > 7)
								{
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextScaleX(0.675f);
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextSize(11.2f);
								}
								else if(cnt > 6)
								{
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextScaleX(0.7f);
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextSize(11.8f);
								}
								else if(cnt > 5)
								{
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextScaleX(0.725f);
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextSize(12.42f);
								}
								else if(cnt > 4)
								{
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextScaleX(0.8f);
								}


								// colorText is taken as a hex RGB string and prefixed with "FF"
								// for full alpha. A value of exactly "FFFFFF" skips setTextColor,
								// leaving the colour set by clearLabel.
								if(rData.colorText != null && rData.colorText.length() > 0 && !"BLACK_NULL".equals(rData.colorText))
								{
									if("FFFFFF".equals(rData.colorText))
										continue;
									
									int color1 = BRUtil.dec("FF"+rData.colorText);
									m_arrVDay[i].arrRow[memoCnt + j].label1.setTextColor(color1);
								}
							}
						}
						
						// The badge shows the total number of entries for the day, which can be
						// higher than the number of rows actually shown.
						if(arrData != null && arrData.size() > 0)
						{
							m_arrVDay[i].labelCount.setText(arrData.size()+"");
							m_arrVDay[i].labelCount.setVisibility(View.VISIBLE);
						}
						
					}
					++dayCount;
					
				}
				
				// Only real days get a click listener and an Integer tag. Blank cells lose them,
				// so a reused cell from a previous month cannot be selected.
				if(nID > 0)
				{
					m_arrVDay[i].labelDay.setOnClickListener(this);
					m_arrVDay[i].labelDay.setId(nID);
					m_arrVDay[i].labelDay.setTag(nID);
				}
				else
				{
					m_arrVDay[i].labelDay.setOnClickListener(null);
					m_arrVDay[i].labelDay.setId(0);
					m_arrVDay[i].labelDay.setTag(null);
				}
			}
			
			if(isLastVisible)
				m_layoutRow[5].setVisibility(View.VISIBLE);
		}
		
		/**
		 * Returns the first item whose day matches by linear scan, or null if none matches.
		 */
		private DayItem findDayItem(int day){
			for(int i = 0; i < m_listDayItem.size(); i++){
				if(day == m_listDayItem.get(i).day){
					return m_listDayItem.get(i);
				}
			}
			return null;
		}
		
		/**
		 * Accepts only Integer tags from 1 to 31 and builds the date from the outer view's current
		 * year and month, not from this page's yearC/monthC.
		 */
		@Override
		public void onClick(View v) {
			if( v.getTag()!=null && (v.getTag() instanceof Integer) )
			{
				int day	= (Integer)v.getTag();
				
				if (0 < day && day < 32)
					m_listener.onCalendarSelected(CalendarView.this, new DateForm(m_curYear, m_curMonth, day));
			}
		}
	}
	
	/**
	 * One grid cell: a full-size day-number label, a top-right count badge, and a vertical stack
	 * of entry rows below the day number.
	 */
	class DayBlock extends BRFrame {
		public BRLabel labelDay;
		public BRLabel labelCount;
		public int count	= 0;
		public int countOrigin	= 0;
		
		public BRLinear	 layoutMo;
		public RowBlock[] arrRow;
		
		public DayBlock(Context context) {
			super(context);
			
			setBackgroundColor(COLOR_BACK);
			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(15.5f);
			
			labelCount = CreateUtil.createLabel(getContext(), Gravity.CENTER, 11, TNHeader.CTextBlack);
			labelCount.setTextColor(0xFFD726FF);
				labelCount.setBackgroundResource(R.drawable.img_count);
			
			layoutMo	= new BRLinear(getContext(), LinearLayout.VERTICAL);
				
			arrRow	= new RowBlock[6];
			
			for(int i=0;i<arrRow.length;++i)
				arrRow[i]	= new RowBlock(getContext());
			
			labelCount.setVisibility(View.INVISIBLE);
			
			FrameParam paramM = new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			// The entry rows start below the day-number area, with extra room when the combined
			// font scale (system scale × app text size) is 1.3 or more.
			paramM.topMargin = TNSize.CalDayHeight;
			if((m_fontScale * TNHeader.gTextSize) >= 1.3f)
			{
				paramM.topMargin		+= TNSize.padding5;
			}
			
			
			addView(labelDay, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			addView(labelCount, new FrameParam(0, TNSize.padding4, 0, TNSize.padding4, TNSize.CalDayCount, TNSize.CalDayCount, Gravity.TOP | Gravity.RIGHT));
			addView(layoutMo, paramM);
			
			layoutMo.addView(arrRow[0], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, TNSize.padding2));
			layoutMo.addView(arrRow[1], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, TNSize.padding2));
			layoutMo.addView(arrRow[2], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, TNSize.padding2));
			
			// Three rows are always added. The branches below add more and set countOrigin to the
			// number of rows actually attached, which caps how many entries setMonth writes.
			countOrigin	= 3;
			count		= countOrigin;
			
			// Row capacity by combined font scale: on a long-display phone 6 rows below 0.85, 5
			// below 1.3, otherwise 4; on other phones 5, 4, or the base 3; on non-phones 5 below
			// 1.3, otherwise 4. For example, 1.0 × 1.0 on a long-display phone gives 5.
			if (App.IsPhone)
			{
				if (SizeCtrl.getLongDisplay())
				{
					if ((m_fontScale * TNHeader.gTextSize) < 0.85f)
					{
						layoutMo.addView(arrRow[3], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						layoutMo.addView(arrRow[4], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						layoutMo.addView(arrRow[5], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						countOrigin	= 6;
						count		= countOrigin;
					}
					else if ((m_fontScale * TNHeader.gTextSize) < 1.3f)
					{
						layoutMo.addView(arrRow[3], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						layoutMo.addView(arrRow[4], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						countOrigin	= 5;
						count		= countOrigin;
					}
					else
					{
						layoutMo.addView(arrRow[3], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						countOrigin	= 4;
						count		= countOrigin;
					}
				}
				else
				{
					if ((m_fontScale * TNHeader.gTextSize) < 0.85f)
					{
						layoutMo.addView(arrRow[3], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						layoutMo.addView(arrRow[4], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						countOrigin	= 5;
						count		= countOrigin;
					}
					else if ((m_fontScale * TNHeader.gTextSize) < 1.3f)
					{
						layoutMo.addView(arrRow[3], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
						countOrigin	= 4;
						count		= countOrigin;
					}
				}
			}
			else
			{
				layoutMo.addView(arrRow[3], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, TNSize.padding2));
				countOrigin	= 4;
				count		= countOrigin;
				
				if ((m_fontScale * TNHeader.gTextSize) < 1.3f)// 글자가 작으면 다섯 번째 줄 추가.
				{
					layoutMo.addView(arrRow[4], new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1,0,1, 0));
					countOrigin	= 5;
					count		= countOrigin;
				}
			}
			
		}
	}
	
	/**
	 * A single entry row holding one left-aligned, single-line label.
	 */
	class RowBlock extends BRLinear
	{
		public BRLabel label1;

		public RowBlock(Context context)
		{
			super(context);
			setOrientation(LinearLayout.VERTICAL);
			label1	= createLabel(true);
			addView(label1, new LinearParam(LayoutParams.MATCH_PARENT, 0, 100));
		}
	}
	
	
	class DayItem{
		int day;
		
		public DayItem(int day){
			this.day = day;
		}
	}


	/**
	 * Shared by refresh and onChangedPage; non-null exactly while a refill is pending, so only one
	 * refill runs at a time.
	 */
	private CustomTask m_task;
	@Override
	public void onBtnClick(View v) {
	}
	@Override
	public void onPreChangePage(int _currentIndex, View _view, int _status) {}
	/**
	 * After a swipe, steps the month back (status 1) or forward (status 2) and makes the landed
	 * page the centre, refilling its neighbours. Any other status redraws the same month around
	 * the new index. It is dropped if a refill is already running.
	 */
	@Override
	public void onChangedPage(final int _viewIndex, View _view, final int _status)
	{
		if(m_task == null) {
			m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
				
				@Override
				public Object doing(Object... params) {
					if(App.getMainActivity() != null) {
						App.getMainActivity().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// The year and month are read and written here, on the UI thread,
								// like every other change to them.
								int[] change = null;
								if(_status == 1) {
									change = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
								} else if(_status == 2) {
									change	= CalendarUtils.getNextMonth(m_curYear, m_curMonth);
								}
								
								
								if(change != null) {
									m_curYear	= change[0];
									m_curMonth	= change[1];
								}
								
								setMonthData(_viewIndex);
							}
						});
					}
					
					return null;
				}
				
				@Override
				public void ended(Object object) {
					if(App.getMainActivity() != null) {
						App.getMainActivity().hideProgress();
					}
					m_task.cancel(true);
					m_task	= null;
				}
			});
			m_task.start(null);
			
			if(App.getMainActivity() != null) {
				App.getMainActivity().showProgress();
			}
		}
	}
	
	@Override
	public void onTouchPager(View v, MotionEvent event) {}
	
	
	/**
	 * Puts an entry label back to its defaults before reuse, undoing any text, colour, scale and
	 * size set by setMonth.
	 */
	private void clearLabel(BRLabel label) {
		// setText is skipped when the label is already empty.
		if(label.getText().length() > 0) {
			label.setText("");
		}
		
		label.setTextColor(TNHeader.CTextBlack);
		label.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_AUTOFIT);
		label.setBackgroundColor(Color.TRANSPARENT);
		label.setTextScaleX(1.0f);
		label.setTextSize(11);
	}
	
	/**
	 * Resets a reused cell, including all six rows, even those not attached to the layout.
	 */
	private void clearLabel(DayBlock block) {
		if(block.labelDay.getText().length() > 0) {
			block.labelDay.setText("");
		}
		if(block.labelCount.getText().length() > 0) {
			block.labelCount.setText("");
		}
		
			// Replacing the background also removes the today drawable set on an earlier fill.
			block.setBackgroundColor(COLOR_BACK);
		
		// The badge ends up GONE after a clear, while the constructor starts it INVISIBLE.
		if(block.labelCount.getVisibility() == View.VISIBLE) {
			block.labelCount.setVisibility(View.GONE);
		}
		for(int i=0;i<block.arrRow.length;++i)
		{
			clearLabel(block.arrRow[i].label1);
			block.arrRow[i].setBackgroundColor(Color.TRANSPARENT);
		}
	}
	
	/**
	 * Fills label[j] for each non-empty tag among the first nTagCnt and returns how many were
	 * non-empty. label must have at least nTagCnt entries, because skipped tags keep their index.
	 */
	private int setHolyLabel(BRLabel[] label, SunDay data) {
		int cnt = data.nTagCnt;
		for(int j=0;j<data.nTagCnt;j++){
			if(data.tag[j].length() > 0) {
				setHolyLabel(label[j], data.tag[j], data.nHolly[j]);
				
			} else {
				cnt--;
			}
		}
		return cnt;
	}
	
	/**
	 * nHolly 0 selects the second holiday colour; any other value selects the second normal
	 * colour.
	 */
	private void setHolyLabel(BRLabel label, String tag, int nHolly) {
		label.setText(tag);
		label.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_AUTOFIT);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(11);
		
		if(nHolly == 0) {
			label.setTextColor(TNHeader.ColorHolly2);
			
		} else {
			label.setTextColor(TNHeader.ColorNormal2);
		}
	}
	
	/**
	 * Formats the lunar date as "(month.day)" with a two-digit day, for example month 3 and day 5
	 * give "(3.05)". A leap month gets the TNStr.ID_LEAP prefix inside the parentheses.
	 */
	private void setLunaLabel(BRLabel label, LunaDate date) {
		String str = null;
		if(date.isLeaf){
			str = String.format("(" + TNStr.ID_LEAP + "%d.%02d)", date.month, date.day);
			
		} else{
			str = String.format("(%d.%02d)", date.month, date.day);
		}
		
		label.setText(str);
		label.setGravity(Gravity.CENTER);
		label.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		label.setTextColor(TNHeader.CTextDLGray);
		label.setTextSize(11);
	}
	
	/**
	 * true gives a left-aligned size-11 black label; false gives a right-aligned size-7 dark-gray
	 * one. Both are single-line with a small left padding.
	 */
	private BRLabel createLabel(boolean isFirst) {
		BRLabel	labelBlk;
		
		if (isFirst)
		{
			labelBlk	= CreateUtil.createLabel(getContext(),
					Gravity.CENTER_VERTICAL | Gravity.LEFT, 11, TNHeader.CTextBlack);
		}
		else
		{
			labelBlk	= CreateUtil.createLabel(getContext(),
					Gravity.CENTER_VERTICAL | Gravity.RIGHT, 7, TNHeader.CTextDGray);
		}
		labelBlk.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		
		labelBlk.setSingleLine();
		labelBlk.setPadding(TNSize.padding2, 0,0,0);
		
		return labelBlk;
	}

}
