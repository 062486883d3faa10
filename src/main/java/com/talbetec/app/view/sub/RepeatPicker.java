/*
 * Builds and runs a popup for choosing how an entry repeats: seven weekday toggles, one-choice
 * repeat buttons, an optional end date and a confirm button. Every choice is kept in selectID as
 * bit flags. Weekday flags can be combined, while each other choice replaces what was there. show
 * resets the popup and restores a previous choice. onClick sends taps to selectBtn or to the
 * end-date and confirm handling, which report through onRepeatPickerListenner. The end date lives
 * in m_date, which only show creates, so show must run before selectDate or any click.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.common.TNTheme.ColorID;
import com.talbetec.app.common.TNTheme.ImageID;
import com.jaldalor.thanksnote.R;

public class RepeatPicker extends CommonTopLayout implements View.OnClickListener {
	
	private onRepeatPickerListenner m_listener;
	/**
	 * Holds the five body rows by index. Row 3 (end date) starts GONE.
	 */
	private View[] m_arrRow;
	/**
	 * Weekday labels in Sunday-to-Saturday order. Index j pairs with the flag 1 << j, which
	 * selectBtnForWeek and selectBtn depend on.
	 */
	private BRLabel[] m_arrBtnWeek;
	private BRLabel m_btnDay;
	private BRLabel m_btnWeek;
	private BRLabel m_btnMonth;
	private BRLabel m_btnYear;
	private BRLabel m_btnMonthW;
	private BRLabel m_btnMonth2;
	private BRLabel m_btnMonth3;
	
	private BRButton m_btnCheck;
	private BRLabel m_labelCheck;
	private BRLabel m_labelDate;
	private BRButton m_btnConfirm;
	
	
	/**
	 * Current choice: 0 means nothing chosen. A value below ID_BTN_DAY is an OR of weekday flags,
	 * for example 5 = Sunday + Tuesday. Otherwise it is exactly one of the higher IDs.
	 */
	public int selectID;
	/**
	 * True when an end date should go with the choice. It drives the check icon and whether
	 * m_labelDate shows.
	 */
	private boolean isSelectEnd;
	/**
	 * End date being edited. show replaces it with a new instance each time, and selectDate writes
	 * into it, so it is null until the first show.
	 */
	private DateForm m_date;
	
	private boolean useLunar = true;
	
	public RepeatPicker(Context context, onRepeatPickerListenner listner){
		super(context, TNSize.CommonTLWidth, TNSize.RepeatPOPHeight);
		
		m_listener = listner;
		createControl();
	}
	
	public RepeatPicker(Context context, onRepeatPickerListenner listner, boolean isLunar){
		super(context, TNSize.CommonTLWidth, TNSize.RepeatPOPHeight);
		
		useLunar = isLunar;
		m_listener = listner;
		createControl();
	}
	
	/**
	 * Builds the body rows in a fixed order, top to bottom. Buttons get ids equal to their flag
	 * values, and onClick relies on those ids to tell selection buttons (id > 0) from the other
	 * controls.
	 */
	private void createControl(){
		setTitle(TNStr.ID_REPEAT_TITLE);
		m_layoutBody.setOrientation(BRLinear.VERTICAL);
		
		final int rowCnt = 5;
		BRLinear row;
		int sideM = TNSize.padding30;
		
		LinearParam param;
		// Text colour for all weekday and repeat labels. The selected/unselected state is shown
		// only through the background that selectBtn and clearBtn set.
		int tc = TNTheme.getColor(ColorID.ID_COLOR_TOP_BG);
		
		m_layoutBody.addView(CreateUtil.createDummyView(getContext(), true, 0, TNSize.padding30));
		
		m_arrRow = new View[rowCnt];
		for(int i=0; i<rowCnt; i++){
			row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			m_arrRow[i] = row;
			
			if(i == 0){				
				m_arrBtnWeek = new BRLabel[TNStr.arrWeek.length];
				for(int j=0; j<m_arrBtnWeek.length; j++){
					m_arrBtnWeek[j] = CreateUtil.createLabel(getContext(), TNStr.arrWeek[j], Gravity.CENTER, 14, tc);
					row.addView(m_arrBtnWeek[j], new LinearParam(TNSize.RepeatBtnHeight, TNSize.RepeatBtnHeight));
					m_arrBtnWeek[j].setOnClickListener(this);
					
					switch(j){
					case 0:
						m_arrBtnWeek[0].setId(ID_BTN_SUN);
						break;
					case 1:
						m_arrBtnWeek[1].setId(ID_BTN_MON);
						break;
					case 2:
						m_arrBtnWeek[2].setId(ID_BTN_TUE);
						break;
					case 3:
						m_arrBtnWeek[3].setId(ID_BTN_WEN);
						break;
					case 4:
						m_arrBtnWeek[4].setId(ID_BTN_THU);
						break;
					case 5:
						m_arrBtnWeek[5].setId(ID_BTN_FRI);
						break;
					case 6:
						m_arrBtnWeek[6].setId(ID_BTN_SAT);
						break;
					}
					
					// Puts a weighted spacer between neighbouring buttons but not after the last
					// one, so the first and last labels touch the row edges and the gaps are
					// equal.
					if(j < m_arrBtnWeek.length -1) {
						row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
					}
				}
				
			}	else if(i == 1){
				m_btnDay = CreateUtil.createLabel(getContext(), TNStr.ID_EVERY_DAY, Gravity.CENTER, 14, tc);
				m_btnWeek = CreateUtil.createLabel(getContext(), TNStr.ID_EVERY_WEEK, Gravity.CENTER, 14, tc);
				m_btnMonth = CreateUtil.createLabel(getContext(), TNStr.ID_EVERY_MONTH, Gravity.CENTER, 14, tc);
				
				m_btnDay.setOnClickListener(this);
				m_btnWeek.setOnClickListener(this);
				m_btnMonth.setOnClickListener(this);
				
				m_btnDay.setId(ID_BTN_DAY);
				m_btnWeek.setId(ID_BTN_WEEK);
				m_btnMonth.setId(ID_BTN_MONTH);
				
				// Spacer weights 4, 10, 10, 4 keep the three fixed-width buttons centred, with
				// wider gaps between them than at the edges. Row 2 uses the same pattern.
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 4));
				row.addView(m_btnDay, new LinearParam(TNSize.RepeatBtnWidth1, TNSize.RepeatBtnHeight));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 10));
				row.addView(m_btnWeek, new LinearParam(TNSize.RepeatBtnWidth1, TNSize.RepeatBtnHeight));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 10));
				row.addView(m_btnMonth, new LinearParam(TNSize.RepeatBtnWidth1, TNSize.RepeatBtnHeight));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 4));
				
			}	else if(i == 2){
				m_btnMonthW = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 14, tc);
				m_btnMonth2 = CreateUtil.createLabel(getContext(), TNStr.ID_EVERY_MONTH_2, Gravity.CENTER, 14, tc);
				m_btnMonth3 = CreateUtil.createLabel(getContext(), TNStr.ID_EVERY_MONTH_3, Gravity.CENTER, 14, tc);
				m_btnYear = CreateUtil.createLabel(getContext(), TNStr.ID_EVERY_YEAR, Gravity.CENTER, 14, tc);
				
				m_btnMonthW.setOnClickListener(this);
				m_btnMonth2.setOnClickListener(this);
				m_btnMonth3.setOnClickListener(this);
				m_btnYear.setOnClickListener(this);
				
				m_btnMonthW.setId(ID_BTN_MON_W);
				m_btnMonth2.setId(ID_BTN_MON_2);
				m_btnMonth3.setId(ID_BTN_MON_3);
				m_btnYear.setId(ID_BTN_YEAR);
				
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 4));
				row.addView(m_btnMonth2, new LinearParam(TNSize.RepeatBtnWidth1, TNSize.RepeatBtnHeight));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 10));
				row.addView(m_btnMonth3, new LinearParam(TNSize.RepeatBtnWidth1, TNSize.RepeatBtnHeight));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 10));
				row.addView(m_btnYear, new LinearParam(TNSize.RepeatBtnWidth1, TNSize.RepeatBtnHeight));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 4));
				
			} else if(i == 3) {
				// The pink drawable is the default. Every other theme uses the alternative
				// background for the date label.
				int res = R.drawable.reg_label_bg_p;
				
				if(TNTheme.gTheme != TNTheme.THEME_PINK) {
					res = R.drawable.reg_label_bg_g;
				}
				
				m_btnCheck = CreateUtil.createButton(getContext(), TNTheme.getImg(ImageID.ID_IMG_CHECK_OFF), this);
				m_labelCheck = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TNTheme.getColor(ColorID.ID_COLOR_TEXT));
				m_labelCheck.setText(TNStr.ID_POS_ENDDATE);
				m_labelCheck.setOnClickListener(this);
				m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TNTheme.getColor(ColorID.ID_COLOR_TEXT));
				m_labelDate.setOnClickListener(this);
				m_labelDate.setBackgroundResource(res);
				m_labelDate.setPadding(m_labelDate.getPaddingLeft(), TNSize.padding10, m_labelDate.getPaddingRight(), 0);
				m_labelDate.setOnClickListener(this);
				
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 4));
				row.addView(m_btnCheck, new LinearParam(TNSize.RepeatBtnCheck, TNSize.RepeatBtnCheck));
				row.addView(m_labelCheck, new LinearParam(0, TNSize.RepeatBtnHeight, 25));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 4));
				row.addView(m_labelDate, new LinearParam(0, TNSize.RepeatBtnHeight, 25));
				row.addView(new View(getContext()), new LinearParam(0, LayoutParams.MATCH_PARENT, 4));
				
				row.setVisibility(View.GONE);
				
			} else if(i == 4){
				m_btnConfirm = CreateUtil.createButton(getContext(), TNStr.ID_CONFIRN, 17, TNHeader.CTextWhite, this);
				
				int bgC2 = TNTheme.getColor(ColorID.ID_COLOR_TITLE);
				
				int rad = TNSize.padding10;
				// Radii come in pairs of four corners. Only the last four entries are non-zero, so
				// two corners of the confirm button are rounded.
				float[] radius = new float[] { 0, 0, 0, 0, rad, rad, rad, rad};
				int[] color = new int[] { bgC2, bgC2 };
				
				m_btnConfirm.setBackground(DrawUtil.getGradientRoundRectBorder(radius, color, 0, 0));
				row.addView(m_btnConfirm, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SelectCalConfirm, 0, 0, TNSize.padding20, 0, 0));
			}
			
			// Rows 0 to 3 get the side margin sideM in their params. The confirm row is built
			// without it so its background spans the full width.
			if(i == 4) {
				m_layoutBody.addView(row, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 0, 0, 0, 0, 0));
				
			} else {
				param = new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 0, sideM, 0, sideM, 0);
				m_layoutBody.addView(row, param);
			}
		}
		
	}
	
	public void show(int id, DateForm day) {
		show(id, day, true);
	}
	
	/**
	 * Resets the popup, then restores a previous state. A day with year > 0 counts as an existing
	 * end date and is copied, so later edits don't touch the caller's object. A positive id below
	 * ID_BTN_DAY is taken as a weekday mask and drawn all at once. Any other positive id goes
	 * through selectBtn, for example id 512 highlights the month button. isSelectingCal does not
	 * change what happens.
	 */
	public void show(int id, DateForm day, boolean isSelectingCal){
		super.show();
		
		selectID = 0;
		clearBtn(false);
		
		// A null day or a year of 0 or less means no end date: the box is unchecked and the label
		// is hidden but still takes its space.
		if(day != null && day.year > 0) {
			m_date = new DateForm(day);
			isSelectEnd = true;
			m_btnCheck.setBackImageForBug(TNTheme.getImg(ImageID.ID_IMG_CHECK_ON));
			m_labelDate.setVisibility(View.VISIBLE);
			selectDate(m_date);
			
		} else {
			m_date = new DateForm();
			isSelectEnd = false;
			m_btnCheck.setBackImageForBug(TNTheme.getImg(ImageID.ID_IMG_CHECK_OFF));
			m_labelDate.setVisibility(View.INVISIBLE);
		}
		
		// selectID is set before selectBtnForWeek, because that method reads the mask from the
		// field rather than from a parameter.
		if(id > 0){
			selectID = id;
			if(id < ID_BTN_DAY) {
				selectBtnForWeek();
			} else {
				selectBtn(id);
			}
		}
	}
	
	public void show(int id){
		show(id, null);
	}
	
	@Override
	public void show(){
		// With no arguments, -1 leads to no selected button and no end date.
		show(-1);
	}
	
	/**
	 * Shows the date as text and copies its year, month and day into m_date. This needs m_date to
	 * exist already, which show guarantees.
	 */
	public void selectDate(DateForm date) {
		m_labelDate.setText(CalendarUtils.getTextYMD2(date));
		m_date.year = date.year;
		m_date.month = date.month;
		m_date.day = date.day;
	}
	
	/**
	 * The end-date and confirm controls have no ids, so their getId() is View.NO_ID (-1). That
	 * makes them fail the id > 0 test and fall through to the equality checks below.
	 */
	public void onClick(View v) {
		if(v.getId() > 0){
			selectBtn(v.getId());
			
		} else if(v.equals(m_btnConfirm)){
			// The end date is sent only when something is selected and the box is checked.
			// Otherwise the listener gets null, even if m_date holds a date.
			m_listener.onSelectedRepeat(selectID, (selectID > 0) && isSelectEnd ? m_date : null);
			
		} else if(v.equals(m_labelDate)) {
			m_listener.onCalendarForRepeat(0, m_date);
			
		} else if(v.equals(m_btnCheck) || v.equals(m_labelCheck)) {
			// Checking the box asks the listener for a calendar right away, with id 0 and the
			// current m_date. Unchecking only hides the label and keeps m_date's values for the
			// next check.
			isSelectEnd = !isSelectEnd;
			
			if(isSelectEnd) {
				m_btnCheck.setBackImageForBug(TNTheme.getImg(ImageID.ID_IMG_CHECK_ON));
				m_labelDate.setVisibility(View.VISIBLE);
				m_listener.onCalendarForRepeat(0, m_date);
			} else {
				m_btnCheck.setBackImageForBug(TNTheme.getImg(ImageID.ID_IMG_CHECK_OFF));
				m_labelDate.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	//////////////////////////////////////////////////////
	// btn
	//////////////////////////////////////////////////////
	
	private boolean checkAllWeekBtn(int id){
		// Returns true only if all seven weekday bits are set, that is (id & 127) == 127. For
		// example 127 returns true, 63 (no Saturday) returns false, and 128 (every day) returns
		// false because it has no weekday bits.
		boolean ckeck = true;
		
		if((id & ID_BTN_SUN) <= 0) ckeck = false;
		if((id & ID_BTN_MON) <= 0) ckeck = false;
		if((id & ID_BTN_TUE) <= 0) ckeck = false;
		if((id & ID_BTN_WEN) <= 0) ckeck = false;
		if((id & ID_BTN_THU) <= 0) ckeck = false;
		if((id & ID_BTN_FRI) <= 0) ckeck = false;
		if((id & ID_BTN_SAT) <= 0) ckeck = false;
		
		return ckeck;
	}
	
	/**
	 * Passed to every round-rect background built here, both selected and unselected. Nothing in
	 * this file assigns it, so it keeps its default unless set from outside.
	 */
	public int lineH;
	
	/**
	 * Draws the stored weekday mask. It first resets every button, then highlights each label
	 * whose bit is set, for example mask 5 highlights index 0 (Sunday) and index 2 (Tuesday).
	 */
	private void selectBtnForWeek(){
		this.clearBtn(false);
		
		int tc = TNTheme.getColor(ColorID.ID_COLOR_TITLE);
		
		if((selectID &  ID_BTN_SUN) > 0) {
			m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		}
		
		if((selectID & ID_BTN_MON) > 0) {
			m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		}
		if((selectID & ID_BTN_TUE) > 0) {
			m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		}
		if((selectID & ID_BTN_WEN) > 0) {
			m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		}
		if((selectID & ID_BTN_THU) > 0) {
			m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		}
		if((selectID & ID_BTN_FRI) > 0) {
			m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		}
		if((selectID & ID_BTN_SAT) > 0) {
			m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		}
	}
	
	/**
	 * Handles one selection tap. Example: selectID = 128 (every day) and Monday (2) is tapped.
	 * clearBtn(true) resets only the non-weekday buttons, selectID drops to 0, and the Monday case
	 * sets it to 2 and highlights index 1. Tapping Monday again clears the bit and draws it
	 * unselected. Tapping Day with selectID = 5 resets all buttons, keeps 5 for a moment, then
	 * replaces it with 128.
	 */
	private void selectBtn(int id){
		// Weekday taps leave the other weekday highlights alone so several days can be combined.
		// Any other tap wipes every highlight first.
		this.clearBtn(id < ID_BTN_DAY);
		
		// weekday buttons are toggled as bit flags; the other buttons replace the selection
		if(selectID >= ID_BTN_DAY) selectID = 0;
		if(id >= ID_BTN_DAY) selectID = id;
		
		int tc = TNTheme.getColor(ColorID.ID_COLOR_TITLE);
		// Unselected colour. It matches what clearBtn paints, so a weekday toggled off looks the
		// same as one that was never chosen.
		int tcUn = TNTheme.getColor(ColorID.ID_COLOR_TOP_BG2);
		
		switch(id){
		case ID_BTN_SUN:
			if((selectID & ID_BTN_SUN) > 0) {
				selectID &= (~ID_BTN_SUN);
				m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			} else {
				selectID |= ID_BTN_SUN;
				m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
			break;
		case ID_BTN_MON:
			if((selectID & ID_BTN_MON) > 0) {
				selectID &= (~ID_BTN_MON);
				m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			} else {
				selectID |= ID_BTN_MON;
				m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
			break;
		case ID_BTN_TUE:
			if((selectID & ID_BTN_TUE) > 0) {
				selectID &= (~ID_BTN_TUE);
				m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			} else {
				selectID |= ID_BTN_TUE;
				m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
			break;
		case ID_BTN_WEN:
			if((selectID & ID_BTN_WEN) > 0) {
				selectID &= (~ID_BTN_WEN);
				m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			} else {
				selectID |= ID_BTN_WEN;
				m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
			break;
		case ID_BTN_THU:
			if((selectID & ID_BTN_THU) > 0) {
				selectID &= (~ID_BTN_THU);
				m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			} else {
				selectID |= ID_BTN_THU;
				m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
			break;
		case ID_BTN_FRI:
			if((selectID & ID_BTN_FRI) > 0) {
				selectID &= (~ID_BTN_FRI);
				m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			} else {
				selectID |= ID_BTN_FRI;
				m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
			break;
		case ID_BTN_SAT:
			if((selectID & ID_BTN_SAT) > 0) {
				selectID &= (~ID_BTN_SAT);
				m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
			} else {
				selectID |= ID_BTN_SAT;
				m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
			break;
		case ID_BTN_DAY:
			m_btnDay.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			break;
		case ID_BTN_WEEK:
			m_btnWeek.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			break;
		case ID_BTN_MONTH:
			m_btnMonth.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			break;
		case ID_BTN_YEAR:
			m_btnYear.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			break;
		case ID_BTN_MON_W:
			m_btnMonthW.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			break;
		case ID_BTN_MON_2:
			m_btnMonth2.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			break;
		case ID_BTN_MON_3:
			m_btnMonth3.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			break;
		}
		
		// every weekday selected: switch to "every day"
		if(checkAllWeekBtn(selectID)) {
			// Example: selectID = 63 and Saturday is tapped, giving 127. After 100 ms
			// selectBtn(ID_BTN_DAY) clears all weekday highlights and sets selectID to 128. The
			// check runs after the switch, so the toggled day is drawn first.
			postDelayed(new Runnable() {
				public void run() {
					selectBtn(ID_BTN_DAY);
				}
			}, 100);
		}
	}
	
	/**
	 * Paints buttons in the unselected colour. Passing true skips the weekday row so an existing
	 * weekday selection stays visible. The seven one-choice buttons are always reset. It does not
	 * change selectID.
	 */
	private void clearBtn(boolean isbtnWeek){
		int tc = TNTheme.getColor(ColorID.ID_COLOR_TOP_BG2);
		
		if(!isbtnWeek){			
			for(int i=0; i<m_arrBtnWeek.length; i++){
				m_arrBtnWeek[i].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
			}
		}
		
		m_btnDay.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		m_btnWeek.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		m_btnMonth.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		m_btnYear.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		m_btnMonthW.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		m_btnMonth2.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		m_btnMonth3.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
		
	}
	
	/**
	 * Sets the monthly-by-weekday label text. curWeek 1 to 7 map to Sunday through Saturday, for
	 * example 3 gives the Tuesday string. Any other value gives an empty name between the prefix
	 * and the closing ")".
	 */
	public void setCurWeek(int curWeek) {
		String week = "";
		
		switch(curWeek) {
		case 1:
			week = TNStr.ID_SUN;
			break;
		case 2:
			week = TNStr.ID_MON;
			break;
		case 3:
			week = TNStr.ID_TUE;
			break;
		case 4:
			week = TNStr.ID_WED;
			break;
		case 5:
			week = TNStr.ID_THU;
			break;
		case 6:
			week = TNStr.ID_FRI;
			break;
		case 7:
			week = TNStr.ID_SAT;
			break;
		}
		
		m_btnMonthW.setText(TNStr.ID_EVERY_MONTH_W + week + ")");
	}
	
	//////////////////////////////////////////////////////
	// eventListener
	//////////////////////////////////////////////////////

	public static interface onRepeatPickerListenner {
		/**
		 * Reports the final choice: a selectID value as described above, and an end date or null.
		 */
		public void onSelectedRepeat(int id, DateForm date);
		/**
		 * Called with id 0 and the current m_date when the user taps the date label or checks the
		 * end-date box, so the caller can offer a date, which selectDate can then apply.
		 */
		public void onCalendarForRepeat(int id, DateForm date);
	}
	
	//////////////////////////////////////////////////////
	// ID
	//////////////////////////////////////////////////////

	public static final int ID_BTN_SUN = 1;
	public static final int ID_BTN_MON = 2;
	public static final int ID_BTN_TUE = 4;
	public static final int ID_BTN_WEN = 8;
	public static final int ID_BTN_THU = 16;
	public static final int ID_BTN_FRI = 32;
	public static final int ID_BTN_SAT = 64;
	
	public static final int ID_BTN_DAY = 128;
	public static final int ID_BTN_WEEK = 256;
	public static final int ID_BTN_MONTH = 512;
	public static final int ID_BTN_YEAR = 1024;
	public static final int ID_BTN_MON_W = 2048;
	public static final int ID_BTN_MON_2 = 4096;
	public static final int ID_BTN_MON_3 = 8192;
	
	/**
	 * Next free bit after the repeat IDs. Nothing in this file selects or checks it.
	 */
	public static final int ID_BTN_LUNAR = 16384;
	
}
