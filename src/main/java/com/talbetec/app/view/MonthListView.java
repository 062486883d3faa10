/*
 * Lists one month's records, each day's entries led by a date header row, or shows an empty
 * message with a write button when the month has none. select, onClickMoveBtn and goToday set
 * m_curYear and m_curMonth and then call refresh. refresh fetches days 1 to 31 of that month from
 * TNDataCtrl, inserts the header rows and numbers the entries before resizing the list. getView
 * binds each cell from m_arrData by position and sends delete, modify, share and select actions to
 * the listener with HomeView codes and the row's RegistData.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;

import java.util.ArrayList;

public class MonthListView extends BRFrame implements 
View.OnClickListener, BRListView.onListGetViewListener
{
	public interface OnMonthListListener{
		public void onClickForMonthList(int _code,RegistData _obj);
	}
	private OnMonthListListener m_listener;
	/**
	 * -1 marks that no month has been chosen yet; the month and year moves then start from today's
	 * date.
	 */
	private int	m_curYear		= -1;
	private int	m_curMonth		= -1;
	
	// Layout
	private BRLinear 	m_layoutMain;
	private BRFrame		m_lyaoutList;
	private BRLinear 	m_lyaoutLEmpty;
	private BRListView	m_listView;
	private BRLabel 	m_labelListText;
	private BRButton	m_btnListAdd;
	private View		m_vListMarginT;
	private View		m_vListMarginB;
	/**
	 * Holds the query result plus the inserted header rows, which have null content. List
	 * positions index it directly, and the click handlers read it by position when tapped, not
	 * when bound.
	 */
	private ArrayList<RegistData> m_arrData;
	
	public MonthListView(Context _context,OnMonthListListener _listener) {
		super(_context);
		m_listener = _listener;
		createControl();
	}
	private void createControl(){
		setBackgroundColor(0xfffafafa);
		
		m_layoutMain = new BRLinear(getContext(),BRLinear.VERTICAL);
		addView(m_layoutMain,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		
		m_lyaoutList = new BRFrame(getContext());
		m_lyaoutList.setPadding(1);
		m_lyaoutList.setBackground(DrawUtil.getRectBorder(0x00000000,TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE),1));
		// The list frame takes all the remaining height; the list and the empty-state layout are
		// stacked inside it, and refresh shows one while setting the other GONE.
		m_layoutMain.addView(m_lyaoutList,new LinearParam(LinearParam.MATCH_PARENT,0,1,0,0,0,0));
		
		m_listView = new BRListView(getContext(),this);
		m_lyaoutList.addView(m_listView,new LinearParam(LinearParam.MATCH_PARENT,LinearParam.MATCH_PARENT));
		
		m_lyaoutLEmpty = new BRLinear(getContext(),BRLinear.VERTICAL);
		m_lyaoutList.addView(m_lyaoutLEmpty,new LinearParam(LinearParam.MATCH_PARENT,LinearParam.MATCH_PARENT));
		
		m_labelListText = CreateUtil.createLabel(getContext(), 
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 
				20,
				TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TITLE));
		m_labelListText.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		m_labelListText.setLineSpacing(TNSize.HomeTextSpace, 1);
		m_labelListText.setText(TNStr.get(550));
		m_labelListText.setPadding(0, 0, 0, TNSize.padding15);
		
		m_btnListAdd = CreateUtil.createButton(getContext(), 0, "", 20,
				TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TITLE), this);
		
		// An UnderlineSpan over the full length underlines the whole button label.
		SpannableString content = new SpannableString(TNStr.ID_WRITE);
		content.setSpan(new UnderlineSpan(), 0, content.length(),0);
		m_btnListAdd.setText(content);
		
		m_vListMarginT = new View(getContext());
		m_vListMarginB = new View(getContext());
		int ml = TNSize.padding15;
		m_lyaoutLEmpty.addView(m_labelListText, new LinearParam(
				LinearParam.MATCH_PARENT, TNSize.HomeListEmptyText, 0, ml, 0, 0));
		// Leftover height is split 5:20 between the spacers around the button, so with 250 px
		// spare it gets 50 above and 200 below, sitting high under the message.
		m_lyaoutLEmpty.addView(m_vListMarginT, new LinearParam(LinearParam.MATCH_PARENT,0,5));
		m_lyaoutLEmpty.addView(m_btnListAdd,new LinearParam(
				LinearParam.WRAP_CONTENT,LinearParam.WRAP_CONTENT,0,Gravity.CENTER_HORIZONTAL));
		m_lyaoutLEmpty.addView(m_vListMarginB, new LinearParam(LinearParam.MATCH_PARENT,0,20));
		
	}
	public void select(DateForm _select){
		m_curYear = _select.year;
		m_curMonth = _select.month;
		refresh();
	}
	public void refresh() {
	    
	    DateForm start = new DateForm(m_curYear,m_curMonth,1);
	    DateForm end = new DateForm(m_curYear,m_curMonth,31);
	    m_arrData = 
	            TNDataCtrl.getInstance().getSearchData(TNHeader.gSelPrefID,start,end);
	    
	    // A null or empty result switches to the empty layout with message 552 and hides the list.
	    if(m_arrData == null || m_arrData.size() <= 0){
	        m_lyaoutLEmpty.setVisibility(View.VISIBLE);
	        m_listView.setVisibility(View.GONE);
	        m_labelListText.setText(TNStr.get(552));
	    }
	    else{
	        m_lyaoutLEmpty.setVisibility(View.GONE);
	        m_listView.setVisibility(View.VISIBLE);
	        

	        // The loop walks the growing list; num counts entries in the current day and tmpDayN
	        // is that day's header index. For entries A1 and A2 on one day and B1 on the next, the
	        // list becomes [HA, A1, A2, HB, B1] with HA.index 2, HB.index 1, A1 0, A2 1 and B1 0.
	        // Headers end up holding their day's entry count, and entries their 0-based place
	        // within the day.
	        DateForm date = new DateForm();
	        int num = 0;
	        int tmpDayN = -1;
	        for(int i = 0; i <m_arrData.size();i++){
	            RegistData rData = m_arrData.get(i);
	            if(rData.checkSame(date) != 0){

	                // insert a date header row before the first entry of each day
	                RegistData dateR = new RegistData(rData);
	                dateR.content = null;
	                date.modify(rData);
	                // Inserting at i pushes rData to i+1; the i++ below puts i back on it so it is
	                // numbered, and size() is read on every pass so the loop still reaches the
	                // end.
	                m_arrData.add(i,dateR);
	                if(i > 0){
	                    // A new day closes the previous one: its header takes the previous day's
	                    // count.
	                    if(num > 0 && tmpDayN > -1){
	                        m_arrData.get(tmpDayN).index= num;
	                    }
	                }
	                num = 0;
	                tmpDayN = i;
	                i++;
	            }
	            rData.index = num;
	            // The last day has no later header to close it, so its header is set here; num+1
	            // counts the current entry before num++ runs.
	            if(i == m_arrData.size()-1){
	                if(tmpDayN > -1){
	                    m_arrData.get(tmpDayN).index= num+1;
	                }
	            }
                num++;
	        }
	        // The size includes the header rows, matching the positions getView receives.
	        m_listView.setSize(m_arrData.size());
            m_listView.notifyDataSetChanged();
	    }
        
	}

	/**
	 * Unknown ids are ignored; the previous and next buttons move by a month, the down and up
	 * buttons by a year.
	 */
	public void onClickMoveBtn(int _ID) {
		switch(_ID){
		case CalendarView.BTN_ID_TODAY:
			goToday();
			break;
		case CalendarView.BTN_ID_PRE_CAL:
			changeMonthData(true);
			break;
		case CalendarView.BTN_ID_NXT_CAL:
			changeMonthData(false);
			break;
		case CalendarView.BTN_ID_DW_CAL:
			changeYearData(false);
			break;
		case CalendarView.BTN_ID_UP_CAL:
			changeYearData(true);
			break;
		}
	}
	/**
	 * Only a lower bound is kept: going down stops at 1930 while going up has no limit, and the
	 * month is left unchanged.
	 */
	private void changeYearData(boolean _up){
		if(m_curYear == -1 || m_curMonth==-1){
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		if(_up){
			m_curYear++;
		}
		else{
			m_curYear--;
			if(m_curYear < 1930){
				m_curYear = 1930;
			}
		}
		refresh();

	}
	/**
	 * _left moves back a month. Months wrap across years, e.g. January 2020 left gives December
	 * 2019; falling below 1930 resets to January 1930, so January 1930 left stays there.
	 */
	public void changeMonthData(boolean _left) {
		if(m_curYear == -1 || m_curMonth==-1){
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		if(_left){
			m_curMonth--;
			if(m_curMonth <= 0){
				m_curYear--;
				m_curMonth = 12;
			}
		}
		else{
			m_curMonth++;
			if(m_curMonth >= 13){
				m_curYear++;
				m_curMonth = 1;
			}
		}
		if(m_curYear < 1930){
			m_curYear = 1930;
			m_curMonth = 1;
		}
		refresh();
	}
	private void goToday() {
		DateForm today = CalendarUtils.getTodayYMD();
		m_curYear = today.year;
		m_curMonth = today.month;
		refresh();
	}
	@Override
	public void onClick(View v) {
		// With records shown, the listener gets a null record; on an empty month it gets a new
		// record dated the 1st of the shown month with null content.
		if(v.equals(m_btnListAdd)){
			RegistData obj = null;
			if(m_arrData!= null && m_arrData.size() > 0){
				m_listener.onClickForMonthList(HomeView.BTN_ID_ADD,obj);
			}
			else{
				RegistData rData = new RegistData(new DateForm(m_curYear,m_curMonth,1));
				rData.content = null;
				m_listener.onClickForMonthList(HomeView.BTN_ID_ADD,rData);
			}
			
		}
	}

	@Override
	public View getView(BRListView v, final int position, View view, ViewGroup parent) {
		CellListLayout cell;
		
		// Cells are reused, so every listener below is set or cleared on each bind.
		if(view==null){
			cell = new CellListLayout(getContext());
		}
		else{
			cell = (CellListLayout)view;
		}
		RegistData rData = m_arrData.get(position);
		// A header receives its day's entry count here and an entry its place within the day, as
		// refresh set them.
		cell.setIndexNum(rData.index);
		cell.setIndexCell(position);
		cell.setData((rData.content==null)?CellListLayout.TYPE_CELL_DATE:CellListLayout.TYPE_CELL_HOME, rData);
		// Opens a confirm dialog with message 504; a return of 0 sends DELETE with the record
		// found at this position when the button is pressed.
		cell.btnDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BRPopup pop =new BRPopup(getContext(),BRPopup.TYPE_POPUP_BTN2,
						TNStr.get(504),new BRPopup.OnPopupBtnListener() {
					
					@Override
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						if(_idReturn == 0){
							m_listener.onClickForMonthList(HomeView.BTN_ID_DELETE, m_arrData.get(position));
						}
						return true;

					}
				});
				pop.show();	
			}
		});
		cell.btnDelete.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only a finished tap opens the confirm, and the up is consumed so the click
				// listener above does not open a second one; a touch cancelled by a scroll opens
				// none. Returning false for the other events leaves normal touch handling in place.
				if(event.getAction() == MotionEvent.ACTION_UP){
					BRPopup pop =new BRPopup(getContext(),BRPopup.TYPE_POPUP_BTN2,
							TNStr.get(504),new BRPopup.OnPopupBtnListener() {
						
						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
							if(_idReturn == 0){
								m_listener.onClickForMonthList(HomeView.BTN_ID_DELETE, m_arrData.get(position));
							}
							return true;
	
						}
					});
					pop.show();		
					return true;
				}
				return false;
			}
		});
		// Setting a click listener marks the cell clickable, so its own touch handling claims
		// ACTION_DOWN and the later ACTION_UP can reach the select touch listener.
		cell.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// Header rows take modify and share clicks and drop the select touch listener. Entry rows
		// select on ACTION_UP and clear modify and share, so a reused cell keeps no listener from
		// its last row type.
		if(rData.content == null){
			cell.setOnTouchListener(null);
			cell.modi.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					m_listener.onClickForMonthList(HomeView.BTN_ID_LIST_MODI, m_arrData.get(position));
				}
			});
			cell.share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					m_listener.onClickForMonthList(HomeView.BTN_ID_SHARE, m_arrData.get(position));
				}
			});
		}
		else{
			cell.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_UP){
						m_listener.onClickForMonthList(HomeView.BTN_ID_SELECT, m_arrData.get(position));
					}
					// Returning false passes the event on to the cell's own touch handling.
					return false;
				}
			});
			cell.modi.setOnClickListener(null);
			cell.share.setOnClickListener(null);
		}
		return cell;
	}

}
