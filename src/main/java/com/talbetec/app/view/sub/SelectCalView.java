/*
 * A popup date picker drawn over a translucent backdrop. It is a centred panel holding a header
 * with back button and title, a row of year and month arrows around a month label, a three-page
 * Pager of SubCalView month grids, a label with the chosen date, and a confirm button. show() sets
 * m_curYear/m_curMonth from the given date or today, fills the pages around page 1 and selects a
 * day. The arrows and pager swipes change m_curYear/m_curMonth and then refill the pages through
 * setMonthData, which keeps the current month on page m_nViewIndex and its neighbours on the
 * wrapping adjacent pages. Tapping a day stores m_selday and updates the label, and confirm hands
 * m_selday to the SelCalViewListener and hides the view.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRImgBtn.OnBtnClickListener;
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
import com.talbetec.app.view.sub.Pager.OnPagerListener;
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Handles three kinds of input: plain clicks from the arrow and confirm buttons, image-button
 * clicks from the back button, and page changes from the pager.
 */
public class SelectCalView extends BRFrame  implements OnClickListener, OnBtnClickListener , OnPagerListener {
	public final static int CLICK_BLOCK_ID = -10000;
	/**
	 * View ids given to the four arrow buttons in createControl; onClick still tells the buttons
	 * apart by reference, not by id.
	 */
	public final static int BTN_ID_PRE_CAL		= 7;
	public final static int BTN_ID_NXT_CAL		= 8;
	public final static int BTN_ID_PRE_Y_CAL		= 9;
	public final static int BTN_ID_NXT_Y_CAL		= 10;
	public final static int BTN_ID_REGIST_CAL		= 11;
	public final static int BTN_ID_MENU_CAL		= 12;
	public final static int BTN_ID_TODAY		= 20;
	
	/**
	 * Chooses the title in show(date, type); any value other than START or END falls back to the
	 * plain title.
	 */
	public final static int SHOW_TYPE_NORMAL		= 5222;
	public final static int SHOW_TYPE_START			= 5223;
	public final static int SHOW_TYPE_END			= 5224;
	
	
	//color
	public final static int COLOR_LINE			= 0xffc0c0c0; 
	/**
	 * Background of every month grid in SubCalView.
	 */
	public final static int COLOR_BACK			= 0xfff6f6f6; 
	public final static int COLOR_TODAY			= 0xffBBBBAE; 
	public final static int COLOR_SEL_DAY		= 0xffEEEEEE; 
	/**
	 * Text colour of the weekday header labels.
	 */
	public final static int COLOR_DAY			= 0xff999999; 
	
	/**
	 * Panel height left after the header, arrow row, date row and confirm row. SubCalView reads it
	 * to size its day rows, so it must be set before the pages are built.
	 */
	private int m_nPagerHeight;

	/**
	 * -1 means no month has been set yet; changeMonthData and changeYearData fall back to today's
	 * month in that case.
	 */
	private int m_curYear = -1;
	private int m_curMonth = -1;
	/**
	 * Date handed to the listener on confirm; stays null until show or a day tap sets it.
	 */
	private DateForm m_selday;

	/**
	 * Which of the three pager pages (0 to 2) currently shows m_curYear/m_curMonth.
	 */
	private int m_nViewIndex;

	// layout
	private BRButton m_btnLeft;
	private BRButton m_btnLeftY;
	private BRButton m_btnRight;
	private BRButton m_btnRightY;
	private BRButton m_btnConfirm;
	
	// label
	private BRLabel m_labelMonth;
	private BRLabel m_labelSelDay;
	private BRLabel m_labelTitle;
	private BRImgBtn m_btnBack;
	private BRLinear m_layoutBase;
	private BRLinear m_layoutTop;
	
	private Pager m_pager;
	private SubCalView[] m_arrCalView;
	private SelCalViewListener m_listener;
	private DateForm m_today;
	
	/**
	 * Builds the whole view tree at once; the listener is only called when confirm is pressed.
	 */
	public SelectCalView(Context context, SelCalViewListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}

	/**
	 * Adds the rows to m_layoutBase from top to bottom: header, divider line, arrow row, pager,
	 * selected-date row, confirm button.
	 */
	private void createControl() {
		// Semi-transparent black backdrop; being clickable makes this view consume touches outside
		// the panel so they do not reach views underneath.
		setBackgroundColor(0x44000000); 
		setClickable(true);
		
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackground(TNTheme.getDrawable(DrawID.ID_POPUP_BG));
		// Panel of fixed TNSize.SelectCalWidth by TNSize.SelectCalHeight, centred in the backdrop.
		addView(m_layoutBase, new FrameParam(0, 0, 0, 0, TNSize.SelectCalWidth, TNSize.SelectCalHeight, Gravity.CENTER  ));
		
		// top
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(TNTheme.getDrawable(DrawID.ID_HEADER_BG));
		m_layoutBase.addView(m_layoutTop,  LayoutParams.MATCH_PARENT,  TNSize.CommontTopHeight);
		m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, TNSize.HeaderLineSize, TNTheme.getColor(ColorID.ID_COLOR_LINE)));
		
		m_btnBack = new BRImgBtn(getContext(), TNTheme.getImg(ImageID.ID_IMG_CIRCLE), TNTheme.getImg(ImageID.ID_IMG_BACK),
				this);
		LinearParam paramS1 = new LinearParam(TNSize.SizeBtnWidth, TNSize.SizeBtnWidth);
		paramS1.gravity = Gravity.CENTER_VERTICAL;
		paramS1.leftMargin = TNSize.padding5;
		paramS1.rightMargin = TNSize.padding30;
		
		
		
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, TNTheme.getColor(ColorID.ID_COLOR_TEXT_TITLE));
		m_labelTitle.setText(TNStr.ID_SEL_DATE);
		LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
		
		m_layoutTop.addView(m_btnBack, paramS1);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, TNSize.SizeBtnWidth - TNSize.padding30));
		
		
		// move
		BRLinear layoutMove= new BRLinear(getContext(), BRLinear.HORIZONTAL);
		
		
		// The theme picks pink or alternate arrow images; the year buttons reuse down and up
		// arrows while the month buttons use left and right.
		final int imgL = (TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.arrow_left_p : R.drawable.arrow_left_g );
		final int imgR = (TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.arrow_right_p : R.drawable.arrow_right_g);
		final int imgLY = (TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.arrow_down_p : R.drawable.arrow_down_g);
		final int imgRY = (TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.arrow_up_p : R.drawable.arrow_up_g);
		
		m_btnLeft = CreateUtil.createButton(getContext(), imgL, Gravity.CENTER, 15, 0xFFFFFFFF, this);
		m_btnRight = CreateUtil.createButton(getContext(), imgR, Gravity.CENTER, 15, 0xFFFFFFFF, this);
		m_btnLeftY = CreateUtil.createButton(getContext(), imgLY, Gravity.CENTER, 15, 0xFFFFFFFF, this);
		m_btnRightY = CreateUtil.createButton(getContext(), imgRY, Gravity.CENTER, 15, 0xFFFFFFFF, this);
		m_labelMonth = CreateUtil.createLabel(getContext(), Gravity.CENTER, 17, TNHeader.CTextDGray, 0);
		
		
		m_btnLeft.setId(BTN_ID_PRE_CAL);
		m_btnRight.setId(BTN_ID_NXT_CAL);
		m_btnLeftY.setId(BTN_ID_PRE_Y_CAL);
		m_btnRightY.setId(BTN_ID_NXT_Y_CAL);
		
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		layoutMove.addView(m_btnLeftY, new LinearParam(TNSize.CalMoveBtnW, TNSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		layoutMove.addView(m_btnLeft, new LinearParam(TNSize.CalMoveBtnW, TNSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(m_labelMonth, new LinearParam(0, LayoutParams.MATCH_PARENT, 100, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(m_btnRight, new LinearParam(TNSize.CalMoveBtnW, TNSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		layoutMove.addView(m_btnRightY, new LinearParam(TNSize.CalMoveBtnW, TNSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		layoutMove.addView(CreateUtil.createDummyView(getContext(), false, 10));
		
		m_layoutBase.addView(layoutMove, LayoutParams.MATCH_PARENT, TNSize.SelectCalMove);
		
		// pager
		m_pager = new Pager(getContext());
		m_pager.setPageGap(20);
		// Page swipes arrive in onChangedPage.
		m_pager.setOnChangePageListener(this);
		// The pager takes whatever height remains, so changing any of the four fixed row heights
		// changes the day cell size too.
		m_nPagerHeight = TNSize.SelectCalHeight - TNSize.CommontTopHeight - TNSize.SelectCalMove - TNSize.SelectCalDate - TNSize.SelectCalConfirm;
		m_layoutBase.addView(m_pager, new LinearParam(LayoutParams.MATCH_PARENT, m_nPagerHeight));
		
		// Three reused pages: the middle one shows the current month, and the ones at index minus
		// one and plus one, wrapping around 0 to 2, show the previous and next months.
		m_arrCalView = new SubCalView[3];
		int i;
		for (i = 0; i< m_arrCalView.length; i++){
			m_arrCalView[i] = new SubCalView(getContext());
			// Each page's id equals its index in m_arrCalView.
			m_arrCalView[i].setId(i);
		}		
		
		m_pager.setSubView(m_arrCalView, 0, TNSize.SelectCalWidth);
		
		// sel date
		BRFrame layoutYM = new BRFrame(getContext());
		// The only child of layoutYM; it shows the selected date as text from
		// CalendarUtils.getTextYMD.
		m_labelSelDay = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TNHeader.CTextGray);
		LinearParam paramS = new LinearParam(TNSize.SizeBtnWidth, TNSize.MonthBtnHeight);
		LinearParam paramM = new LinearParam(0, LayoutParams.MATCH_PARENT, 130);
		
		FrameParam paramY = new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		LinearParam paramG = new LinearParam(TNSize.SizeBtnWidth, TNSize.MonthBtnHeight);
		paramS.gravity = Gravity.CENTER_VERTICAL;
		paramG.gravity = Gravity.CENTER_VERTICAL;
		layoutYM.addView(m_labelSelDay, paramY);
		m_layoutBase.addView(layoutYM, LayoutParams.MATCH_PARENT, TNSize.SelectCalDate);
		

		m_btnConfirm= CreateUtil.createButton(getContext(), TNStr.ID_CONFIRN,  Gravity.CENTER, TNHeader.CTextBlack, this);
		// Plain bordered rectangle behind the confirm text.
		m_btnConfirm.setBackground(DrawUtil.getRectBorder(0, 0xffCCCCCC, 1, 2));
		m_layoutBase.addView(m_btnConfirm, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SelectCalConfirm, 0, 0, TNSize.padding10, 0, 0));
		
	}

	// public 
	public void show(DateForm date) {
		show(date, SHOW_TYPE_NORMAL);
	}
	
	/**
	 * A null date or a year of 0 or less opens on today's month with today's day selected;
	 * otherwise the date's own year, month and day are used.
	 */
	public void show(DateForm date, int type) {
		m_today = CalendarUtils.getTodayYMD();
		int day = m_today.day;
		if (date == null || date.year <= 0){
			m_curYear = m_today.year;
			m_curMonth = m_today.month;
		}else{ 
			m_curYear = date.year;
			m_curMonth = date.month;
			day = date.day;
		}
		
		// 달력을 보여준다.
		setVisibility(View.VISIBLE);
		// Puts the current month on page 1 so both neighbours exist. It also sets m_nViewIndex and
		// the grid cell ids, which selectDay below relies on, so it must run first.
		setMonthData(1);
		
		// If the page has no cell with this day number, no cell is highlighted, but the label and
		// m_selday still take the date.
		selectDay(new DateForm(m_curYear, m_curMonth, day));
		
		if (type == SHOW_TYPE_START){
			m_labelTitle.setText(TNStr.ID_SEL_DATE_START);
		}else if (type == SHOW_TYPE_END){
			m_labelTitle.setText(TNStr.ID_SEL_DATE_END);
		}else{
			m_labelTitle.setText(TNStr.ID_SEL_DATE);
		}
		

		
		
	}

	/**
	 * GONE also removes the view from layout, not just from sight.
	 */
	public void hide() {
		setVisibility(View.GONE);
	}

	// private 

	private void setTextMonth() {
		// 이번달 문자열로 세팅
		MonthForm moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		// The year and month reported by getMonthData replace the fields before being shown, so
		// later navigation starts from those values.
		m_curYear = moData.year;
		m_curMonth = moData.month;
		
		// Korean shows year then month with the escaped suffixes. Other languages show a
		// zero-padded month, a dot, then the year: month 3 of 1930 becomes "03 . 1930".
		if (App.gIndexLanguge == App.KOR){
			m_labelMonth.setText(m_curYear + "\ub144 " + m_curMonth + "\uc6d4");
		}else{
			m_labelMonth.setText((m_curMonth < 10 ? "0" : "") + m_curMonth + " . " + m_curYear);
		}
		
	}
	

	/**
	 * Records viewIndex as the current page and fills it with the current month, the page before
	 * it (wrapping 0 to 2) with the previous month, and the page after it (wrapping 2 to 0) with
	 * the next. For viewIndex 0 the previous month lands on page 2 and the next on page 1.
	 */
	private void setMonthData( int viewIndex) {
		m_nViewIndex = viewIndex;
		int[] preMonth = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		int[] nextMonth = CalendarUtils.getNextMonth(m_curYear, m_curMonth);

		if (m_pager != null) {
			// At the lower bound, month 1 of 1930, the pager gets setBlockLR(2) instead of 1 and
			// the left page is not refilled, so no earlier month is loaded.
			if (m_curYear == 1930 && m_curMonth == 1){
				m_pager.setBlockLR(2);
			}else{
				m_pager.setBlockLR(1);
				m_arrCalView[((viewIndex - 1 < 0) ? 2 : viewIndex - 1 )].setMonth(preMonth[0], preMonth[1]);
			}
			m_arrCalView[ viewIndex ].setMonth(m_curYear, m_curMonth);
			m_arrCalView[ ((viewIndex + 1 > 2) ? 0 : viewIndex + 1 )].setMonth(nextMonth[0], nextMonth[1]);
		}
		// Runs last so the month label matches the pages just filled.
		setTextMonth();
	}

	/**
	 * Highlights only by day number on the current page; the date's year and month are not
	 * compared with the page's month.
	 */
	private void selectDay(DateForm date){
		m_selday = date;
		m_arrCalView[m_nViewIndex ].selectDay(date.day);
		m_labelSelDay.setText(CalendarUtils.getTextYMD(date.year, date.month, date.day));

	}
	
	
	/**
	 * Jumps to today's month and refills the pages around the current page; the selected date and
	 * its label are left unchanged.
	 */
	private void goToday(){
		DateForm today = CalendarUtils.getTodayYMD();
		m_curYear = today.year;
		m_curMonth = today.month; 
		setTextMonth();
		refresh();
	}
	
	/**
	 * Moves one year up or down while keeping the month, then refills the pages; m_selday is
	 * unchanged.
	 */
	private void changeYearData(boolean isUp){
		if(m_curYear == -1 || m_curMonth == -1){
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		
		if (isUp){
			m_curYear++;
		}else{
			m_curYear--;
			// Only the year is clamped here, so moving down from month 7 of 1930 stays on month 7
			// of 1930.
			if (m_curYear < 1930){
				m_curYear = 1930;
			}
		}
		setTextMonth();
		refresh();
	}
	

	/**
	 * Steps one month with year wrap-around: month 1 going left becomes month 12 of the previous
	 * year, and month 12 going right becomes month 1 of the next year.
	 */
	public void changeMonthData(boolean isLeft) {
		// 이전/다음 달로 이동
		if (m_curYear == -1 || m_curMonth == -1) {
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}	
		

		if (isLeft){
			m_curMonth--;
			if (m_curMonth <= 0){
				m_curYear--;
				m_curMonth = 12;
			}
		}else{
			m_curMonth++;
			if (m_curMonth >= 13) {
				m_curYear ++; 
				m_curMonth = 1;
			}
		}
			
		// Clamps at month 1 of 1930: going left from there gives month 12 of 1929, which is reset
		// to month 1 of 1930.
		if (m_curYear < 1930){
			m_curYear = 1930;
			m_curMonth = 1;
		}
		setTextMonth();
		refresh();
	}
	
	// list
	
	

	class DayItem{
		int day;
		
		public DayItem(int day) {
			this.day = day;
		}
	}


	public void onClickMoveBtn(int id) {
	}
	
	
	
	/**
	 * Buttons are matched by reference; the down and up arrows change the year and the left and
	 * right arrows change the month.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(m_btnConfirm)){
			// Reports the stored date, which may be one from a page the user has since swiped away
			// from, then closes.
			m_listener.onSelectedDate(this, m_selday);
			hide();
		}else if (v.equals(m_btnLeft)){
			changeMonthData(true);
		}else if (v.equals(m_btnRight)){
			changeMonthData(false);
		}else if (v.equals(m_btnLeftY)){
			changeYearData(false);
		}else if (v.equals(m_btnRightY)){
			changeYearData(true);
		}
	}

	public int getYear(){
		return m_curYear;
	}
	
	public int getMonth(){
		return m_curMonth;
	}
	
	/**
	 * Refills all three pages around the current page from m_curYear/m_curMonth and updates the
	 * month label.
	 */
	public void refresh() {
		setMonthData( m_nViewIndex);
		
	}

	/**
	 * Only stores the values; nothing is redrawn or normalised until refresh or another fill runs.
	 */
	public void changeMonth(int nYear, int nMonth) {
		m_curYear = nYear;
		m_curMonth = nMonth;
	}

	/**
	 * One month page: a weekday header over a 6-by-7 grid of 42 DayBlocks. setMonth fills leading
	 * days of the previous month, the month itself and trailing days of the next month; only this
	 * month's cells are clickable, with id and tag equal to their day number.
	 */
	class SubCalView extends BRFrame implements OnClickListener{
		private BRLinear m_layoutWeek;
		private BRLinear[] m_layoutRow;
		private DayBlock[] m_arrVDay;
		
		private BRLinear m_layoutMain;
		private ArrayList<DayItem> m_listDayItem = new ArrayList<SelectCalView.DayItem>(); // 날짜 항목 정보 
		
		
		public SubCalView(Context context) {
			super(context);
			
			BRLinear scrBorder = new BRLinear(getContext());
			addView(scrBorder, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
			m_layoutMain.setBackgroundColor(COLOR_BACK);
			scrBorder.addView(m_layoutMain,  new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			
			createWeekView();
			createDayView();
		}

		/**
		 * Seven equal-width labels starting with Sunday, matching column 0 of the day grid.
		 */
		private void createWeekView() {

			String[] arrTitle = {TNStr.ID_SUN, TNStr.ID_MON, TNStr.ID_TUE, TNStr.ID_WED, TNStr.ID_THU, TNStr.ID_FRI, TNStr.ID_SAT};
			m_layoutWeek = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			m_layoutMain.addView(m_layoutWeek, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.CalMonWeekHeight));
			
			
			for (int i = 0; i < arrTitle.length; i++){
				BRLabel label = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.CENTER, 12, COLOR_DAY);
				m_layoutWeek.addView(label, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
			}
			
		}

		/**
		 * Builds six rows of seven cells in row-major order, so cell index i sits in column i % 7.
		 */
		private void createDayView() {
			m_layoutRow = new BRLinear[6];
			m_arrVDay = new DayBlock[42];
			
			BRLinear layoutDay = new BRLinear(getContext(), BRLinear.VERTICAL);
			layoutDay.setBackgroundColor(Color.TRANSPARENT);
			m_layoutMain.addView(layoutDay, new LinearParam(LayoutParams.MATCH_PARENT, 0, 60));
			
			// Integer split of the space below the header: with 300 left after the header, each
			// row is 50 high. The selection circle is 75% of that, 37 after truncating 37.5.
			int heightView = m_nPagerHeight - TNSize.CalMonWeekHeight;
			int height = heightView / 6;
			int i,j;
			int dayCnt = 0;
			for (i = 0; i< m_layoutRow.length; i++){
				m_layoutRow[i] = new BRLinear(getContext(), BRLinear.HORIZONTAL);
				if (i == 0){
					layoutDay.addView(m_layoutRow[i], new LinearParam(LayoutParams.MATCH_PARENT, height, 0, 0, 1, 0, 1));
				}else{
					layoutDay.addView(m_layoutRow[i], new LinearParam(LayoutParams.MATCH_PARENT, height, 0, 0, 0, 0, 1));
				}
				
				for (j= 0; j < 7; j++){
					m_arrVDay[dayCnt] = new DayBlock(getContext(), (int)(height*0.75F));
					if (j == 0){
						m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, height, 1 , 1, 0, 1, 0));
					}else{
						m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, height, 1 , 0, 0, 1, 0));
					}
					dayCnt++;
				}
			}
			
		}
		
		/**
		 * A holiday flag wins. Otherwise column 0 (Sunday) takes the holiday colour, column 6 the
		 * Saturday colour and the rest the normal colour. isMain picks the plain colours for this
		 * month and the "3" variants for neighbouring months; for example, cell 13 is column 6.
		 */
		private void setHolyDayLabel(SunDay sDay, int i, BRLabel label, boolean isMain){
			// 공휴일 
			if (sDay.isHolly){
				label.setTextColor(isMain ? TNHeader.ColorHolly : TNHeader.ColorHolly3);
			}else{
				
				if (i % 7 == 0){
					label.setTextColor(isMain ? TNHeader.ColorHolly : TNHeader.ColorHolly3);
				}else if ((i % 7) == 6){
					label.setTextColor(isMain ? TNHeader.ColorSat : TNHeader.ColorSat3);
				}else{
					label.setTextColor(isMain ? TNHeader.ColorNormal : TNHeader.ColorNormal3);
				}
			}
			
		}
		/**
		 * Year and month this page shows after normalisation; onClick builds the tapped date from
		 * them.
		 */
		int yearC, monthC;
		String selDay;
		public void setMonth(int nYear, int nMonth){

			yearC = nYear;
			monthC = nMonth;
			
			// Uses the normalised year and month reported by getMonthData for everything below.
			MonthForm moData = CalendarUtils.getMonthData(yearC, monthC);
			yearC = moData.year;
			monthC = moData.month;
			
			int[] pre = CalendarUtils.getPreMonth(yearC, monthC);
			int[] next = CalendarUtils.getNextMonth(yearC, monthC);
			
			MonthForm moDataPre = CalendarUtils.getMonthData(pre[0], pre[1]);
			MonthForm moDataNext = CalendarUtils.getMonthData(next[0], next[1]);
			
			// 한 주의 시작 요일(일요일)
			int dayIdx = Calendar.SUNDAY;
			
			// 이번달 시작 요일 index( 범위: 0 ~ 6 )
			int startDayIdx = moData.startWeek - dayIdx;
			
			// 이번달 마지막 날 다음 칸 index
			int endDayIdx = startDayIdx + moData.dateCnt;
			
			int i, dayCount = 1, dayCountP, dayCountN = 1, id;
			
			boolean isLastVisible = false;
			// First previous-month day to show. With Calendar.SUNDAY being 1, this equals dateCnt
			// minus startDayIdx plus 1. A 31-day previous month with startWeek 4 gives startDayIdx
			// 3, so cells 0 to 2 show 29, 30 and 31.
			dayCountP = moDataPre.dateCnt - moData.startWeek + 2;
			SunDay sDay;
			
			int todayYear, todayMonth, todayMDay ;
			DateForm today = CalendarUtils.getTodayYMD();
			todayYear = today.year;  
			todayMonth = today.month;
			todayMDay = today.day;
			// -10 never matches a day count, so the today mark only appears on the page for
			// today's month.
			if (todayYear != yearC || monthC != todayMonth){
				todayMDay = -10;
			}
			
			// Every cell is cleared before one branch refills it, because the cells are reused
			// from whatever month they showed before. For a 31-day month starting at index 3,
			// cells 34 to 41 show next-month days 1 to 8.
			for (i = 0; i < m_arrVDay.length;i ++){
				id = 0;
				clearLabel(m_arrVDay[i]);
				if (endDayIdx <= i){
					if(m_arrVDay.length - endDayIdx < 7) {
						isLastVisible = true;
					}
					// 다음달 날짜 보여주기 
					m_arrVDay[i].labelDay.setText("" + dayCountN);
					// arrDay is zero-based, hence dayCountN minus 1.
					sDay = moDataNext.arrDay[dayCountN - 1];
					setHolyDayLabel(sDay, i, m_arrVDay[i].labelDay, false);
					
					dayCountN++;
				}else if (startDayIdx > i){
					// 지난달 날짜 보여주기
					m_arrVDay[i].labelDay.setText("" + dayCountP);
					
					sDay = moDataPre.arrDay[dayCountP - 1];
					setHolyDayLabel(sDay, i, m_arrVDay[i].labelDay, false);
					
					dayCountP++;					
				}else if (startDayIdx <= i ){
					sDay = moData.arrDay[dayCount - 1];
					
					// 이번달 보여주기 
					m_arrVDay[i].labelDay.setText("" + dayCount);
					setHolyDayLabel(sDay, i, m_arrVDay[i].labelDay, true);

					// The flags are read back from the colour just applied so selectDay can
					// restore it. Sunday cells also count as holidays because they received the
					// holiday colour.
					if (m_arrVDay[i].labelDay.getTextColor() == TNHeader.ColorHolly){
						m_arrVDay[i].isHolly = true;
					}else if (m_arrVDay[i].labelDay.getTextColor() == TNHeader.ColorSat){
						m_arrVDay[i].isSat = true;
					}
					
					if (todayMDay == dayCount){
						m_arrVDay[i].isToday = true;
					}
					
					// The lunar date is shown only on lunar days 1 and 15.
					if (sDay.lDate.day == 1){
						setLunaLabel(m_arrVDay[i].labelLuna, sDay.lDate);
					}
					if (sDay.lDate.day == 15){
						setLunaLabel(m_arrVDay[i].labelLuna, sDay.lDate);
					}					
					
					id = dayCount;
					dayCount++;
					
					
				}
				
				// Neighbouring-month cells get id 0 and no tag. selectDay's id > 0 test and
				// onClick's tag test depend on this to ignore them.
				if (id > 0){
					m_arrVDay[i].labelDay.setOnClickListener(this);
					m_arrVDay[i].labelDay.setId(id);
					m_arrVDay[i].labelDay.setTag(id);
				}else{
					m_arrVDay[i].labelDay.setOnClickListener(null);
					m_arrVDay[i].labelDay.setId(0);
					m_arrVDay[i].labelDay.setTag(null);
				}
			}
				
		}
		
		
		/**
		 * Linear search; returns the first item with that day, or null.
		 */
		private DayItem findDayItem(int day){
			for (int i = 0; i< m_listDayItem.size(); i++){
				if (day == m_listDayItem.get(i).day){
					return m_listDayItem.get(i);				}
			}
			return null;
		}
		
		
		/**
		 * First resets every current-month cell: the circle is hidden and the colour is restored
		 * from isHolly/isSat, with black otherwise instead of the normal colour setMonth used.
		 * Then the cell whose id equals day gets a dark circle and white text. A day missing from
		 * the month leaves no cell highlighted.
		 */
		public void selectDay(int day) {
			for (int i = 0; i< m_arrVDay.length; i++){    
				if (m_arrVDay[i].labelDay.getId() > 0){
					m_arrVDay[i].vBack.setVisibility(View.GONE);
					if (m_arrVDay[i].isHolly){
						m_arrVDay[i].labelDay.setTextColor(TNHeader.ColorHolly);
					}else if (m_arrVDay[i].isSat){
						m_arrVDay[i].labelDay.setTextColor(TNHeader.ColorSat);
					}else{
						m_arrVDay[i].labelDay.setTextColor(TNHeader.CTextBlack);
					}
				}
				if (m_arrVDay[i].labelDay.getId() == day){
					m_arrVDay[i].vBack.setVisibility(View.VISIBLE);
					m_arrVDay[i].vBack.setBackground(DrawUtil.getCircleBorder(0xff666666, 0, 0));
					m_arrVDay[i].labelDay.setTextColor(Color.WHITE);
				}
			}

		}
	
		int selRowIndex;;
		
		/**
		 * Only cells carrying an Integer tag, which are the current month's days, react. They pass
		 * the date to the outer view, which updates m_selday, the label and the highlight.
		 */
		@Override
		public void onClick(View v) {
			if (v.getTag() != null && v.getTag() instanceof Integer){
				int day = (Integer)v.getTag();
				SelectCalView.this.selectDay(new DateForm(yearC, monthC, day));
			}
		}
		
		
		private void refresh(){
			for (int i = 0; i < m_layoutRow[selRowIndex].getChildCount(); i++){
				DayBlock child = (DayBlock)m_layoutRow[selRowIndex].getChildAt(i);
				
			}
		}
	}
	
	/**
	 * Back closes without notifying the listener and sets this view's id to -1.
	 */
	@Override
	public void onBtnClick(View v) {
		if (v.equals(m_btnBack)){
			hide();
			setId(-1);
		}
	}

	@Override
	public void onPreChangePage(int _currentIndex, View _view, int _status) {
		
	}

	/**
	 * A status of 1 steps back a month and 2 steps forward; any other status keeps the month. The
	 * grid is then rebuilt around the newly shown page, so its neighbours are refilled from it.
	 */
	@Override
	public void onChangedPage(int _viewIndex, View _view, int _status) {
		int[] change = null;
		if (_status == 1){
			change = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		}else if (_status == 2){
			change = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
		}
		
		if (change != null){
			m_curYear = change[0];
			m_curMonth = change[1];
		}
		setMonthData(_viewIndex);
		
	}

	@Override
	public void onTouchPager(View v, MotionEvent event) {

	}


	////////////////////////////////////////////////////////////
	//// ===> day block ==========================
	
	class DayBlock extends BRFrame{
		/**
		 * Cleared by clearLabel and set by setMonth; selectDay uses isHolly and isSat to restore a
		 * cell's colour.
		 */
		public boolean isToday = false;
		public boolean isHolly = false;
		public boolean isSat = false;
		/**
		 * Circle drawn behind the day number when the cell is selected.
		 */
		public View vBack;
		public BRLabel labelDay, labelLuna;
		public BRLinear layoutMo;
		/**
		 * Stacks the circle, the day number and the lunar-date row in one frame; height is the
		 * circle's diameter.
		 */
		public DayBlock(Context context, int height) {
			super(context);
			
			setBackgroundColor(Color.TRANSPARENT);
			
			vBack = new View(getContext());
			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(17);
			labelDay.setBold();
			labelDay.setGravity(Gravity.CENTER);
			
			layoutMo = new BRLinear(getContext(), BRLinear.VERTICAL);
			labelLuna = createLabel();
			
			FrameParam paramM = new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Pushes the lunar row below the day number, with an extra padding5 when the system
			// font scale is 1.3 or more so larger text does not overlap.
			paramM.topMargin = TNSize.CalDayHeight + TNSize.padding10;
			if (getResources().getConfiguration().fontScale >=  1.3f){
				paramM.topMargin += TNSize.padding5;
			}
			addView(vBack, new FrameParam(0, 0, TNSize.padding5, 0, height, height, Gravity.CENTER));
			addView(labelDay, new FrameParam(0, 0, TNSize.padding10 , 0,  LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			addView(layoutMo, paramM);

			layoutMo.addView(labelLuna, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 1, 0, 1, TNSize.padding2));
		}
		
		private BRLabel createLabel(){
			BRLabel label = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 12, TNHeader.CTextBlack);
			label.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
			label.setSingleLine();
			label.setPadding(TNSize.padding5, 0, 0, 0);
			return label;
		}
		
	}

	
	/**
	 * Returns a reused cell to its blank state, including the lunar label's style, which
	 * setLunaLabel changes.
	 */
	private void clearLabel(DayBlock block){
		block.labelDay.setText("");
		block.vBack.setVisibility(View.GONE);
		block.setBackgroundColor(Color.TRANSPARENT);
		
		block.isToday = false;
		block.isHolly = false;
		block.isSat = false;
		
		
		block.labelLuna.setText("");
		block.labelLuna.setTextColor(TNHeader.CTextLGray);
		block.labelLuna.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		block.labelLuna.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		block.labelLuna.setSingleLine();
		block.labelLuna.setTextSize(10.5f);
		block.labelLuna.setBackgroundColor(0x00000000);
		block.labelLuna.setTextScaleX(1.0f);
		
	}
	

	/**
	 * Applies the first nTagCnt tags to the matching labels, so the array must hold at least that
	 * many, and returns that count.
	 */
	private int setHolyLabel(BRLabel[] label, SunDay data){
		for (int i = 0; i < data.nTagCnt; i++){
			setHolyLabel(label[i], data.tag[i], data.nHolly[i]);
		}

		return data.nTagCnt;
	}
	/**
	 * nHolly 0 gets the holiday colour; any other value gets the normal colour.
	 */
	private void setHolyLabel(BRLabel label, String tag, int nHolly){
		label.setText(tag);
		label.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_AUTOFIT);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(11);
		
		if (nHolly == 0){
			label.setTextColor(TNHeader.ColorHolly2);
		}else{
			label.setTextColor(TNHeader.ColorNormal2);
		}
		
	}	
	
	/**
	 * Formats the lunar date as month, dot and two-digit day in parentheses, so month 8 day 1
	 * becomes "(8.01)". Leap months put TNStr.ID_LEAP before the month inside the parentheses.
	 */
	private void setLunaLabel(BRLabel label, LunaDate date){
		
		String text;
		if (date.isLeaf){
			text = String.format("(" + TNStr.ID_LEAP + "%d.%02d" +")", date.month, date.day); 
		}else{
			text = String.format("(%d.%02d)", date.month, date.day); 
		}
		
		label.setText(text);
		label.setGravity(Gravity.CENTER);
		label.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		label.setTextColor(TNHeader.CTextDLGray);
		label.setTextSize(11);
		
	}
	
	/**
	 * Receives the picker and the date chosen when confirm is pressed.
	 */
	public interface SelCalViewListener{
		public void onSelectedDate(SelectCalView calView, DateForm dateForm);
	}
	
}
