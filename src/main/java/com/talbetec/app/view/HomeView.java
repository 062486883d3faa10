/*
 * Shows a home screen with a summary box of linked, average and total counts, a row naming the
 * date range, and a list of saved records grouped under per-date header rows, with an empty-state
 * prompt when the search finds nothing. refresh fetches records from TNDataCtrl, either for the
 * stored recent-days choice or for the custom range in m_dataStart and m_dataEnd, then inserts the
 * header rows and fills the labels from TNHeader values. Every user action goes out through
 * OnHomeListener.onClickForHome with a BTN_ID code. The host answers a range request by calling
 * selectDate with the start date and then the end date, and the end call refreshes.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;

import java.util.ArrayList;
import java.util.Comparator;

public class HomeView extends BRFrame implements View.OnClickListener, BRListView.onListGetViewListener {
	
	/**
	 * Action codes passed as btnIndex to onClickForHome; BTN_ID_DATE_START and BTN_ID_DATE_END are
	 * also the typeBtn values selectDate expects back from the host.
	 */
	public static final int BTN_ID_ADD = 11;
	public static final int BTN_ID_SELECT = 12;
	public static final int BTN_ID_SHARE = 13;
	public static final int BTN_ID_REG_DATA = 14;
	public static final int BTN_ID_DELETE = 15;
	public static final int BTN_ID_SEL_YEAR = 16;
	public static final int BTN_ID_SEL_RECENT = 17;
	public static final int BTN_ID_DATE_START = 18;
	public static final int BTN_ID_DATE_END = 19;
	public static final int BTN_ID_LIST_MODI = 20;
	
	public interface OnHomeListener {
		public void onClickForHome(int btnIndex, RegistData data, ArrayList<String> arrData, Object obj);
	}
	
	/**
	 * Receives every action raised by this view; it is dereferenced without a null check, so the
	 * constructor must be given a listener.
	 */
	private OnHomeListener m_listener;
	
	private BRListView m_listView;
	private BRLinear m_layoutMain, m_layoutTop, m_layoutListDate;
	private BRLinear m_lyaoutLEmpty;
	
	/**
	 * Flexible spacers in the empty-state layout, weighted 5 above and 20 below the write button,
	 * so the button sits nearer the message than the bottom edge.
	 */
	private View m_vListMarginT, m_vListMarginB; //뷰 이미지 없을시 여백
	
	private BRLabel m_labelLinkDate, m_labelAvrnDate, m_labelCountTh, m_labelDate;

	private BRLabel m_labelListText;
	
	private BRFrame m_lyaoutList;
	
	private BRButton m_btnListAdd, m_btnSelDate;
	
	/**
	 * Search results with header rows inserted by refresh; a header is a copy of a record whose
	 * content is null, and getView tells the two kinds apart by that null.
	 */
	private ArrayList<RegistData> m_arrData;
	
	/**
	 * Custom range; a year of zero or less in m_dataStart means the saved recent-days range is
	 * used instead.
	 */
	private DateForm m_dataStart, m_dataEnd;
	
	public HomeView(Context context, OnHomeListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}
	
	/**
	 * Builds the view tree once: a top box with the link count on the left half and the average
	 * and total counts stacked on the right half, a date row with the range label and an
	 * underlined change button, and a frame where the list and the empty-state layout overlap and
	 * refresh shows only one of them.
	 */
	private void createControl() {
		final int paddingS = TNSize.padding20;
		final int paddingT = TNSize.padding30;
		final int paddingH1 = TNSize.padding40;
		this.setBackgroundColor(0xFFFAFAFA);
		
		m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
		this.addView(m_layoutMain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setPadding(TNSize.padding20, 0, TNSize.padding20, 0);
		m_layoutTop.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE), 1, 15));
		m_layoutMain.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, TNSize.HomeCountViewH, 0, paddingH1, paddingT, paddingH1, paddingS));
		
		BRLinear layoutTopIn = new BRLinear(getContext(), LinearLayout.VERTICAL);
		
		m_labelAvrnDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, TNHeader.CTextDGray, Color.TRANSPARENT);
		m_labelLinkDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 28, TNHeader.CTextDGray, Color.TRANSPARENT);
		m_labelCountTh = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, TNHeader.CTextDGray, Color.TRANSPARENT);
		
		m_layoutTop.addView(m_labelLinkDate, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
		m_layoutTop.addView(layoutTopIn, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
		layoutTopIn.addView(m_labelAvrnDate, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 0, TNSize.padding15, 0, 0));
		layoutTopIn.addView(m_labelCountTh, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 0, 0, 0, TNSize.padding15));
		
		m_layoutListDate = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutListDate.setPadding(TNSize.padding20, 0, TNSize.padding20, 0);
		m_layoutListDate.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE), 1, 7));
		m_layoutMain.addView(m_layoutListDate, new LinearParam(LinearParam.MATCH_PARENT, TNSize.HomeTextHeight, 0, paddingH1, paddingT, paddingH1, 0));
		
		m_labelDate = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, TNHeader.CTextGray, Color.TRANSPARENT);
		m_btnSelDate = CreateUtil.createButton(getContext(), TNStr.ID_HOME_CHANGE_DATE, 15, TNHeader.CTextGray, this);
		m_btnSelDate.setBackgroundColor(Color.TRANSPARENT);
		m_btnSelDate.setPaintFlags(m_btnSelDate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		m_layoutListDate.addView(m_labelDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		m_layoutListDate.addView(CreateUtil.createDummyView(getContext(), false, 1));
		m_layoutListDate.addView(m_btnSelDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		m_lyaoutList = new BRFrame(getContext());
		m_lyaoutList.setPadding(1);
		m_lyaoutList.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE), 1));
		m_layoutMain.addView(m_lyaoutList, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, paddingH1, 0, paddingH1, paddingT));
		//리스트뷰
		m_listView = new BRListView(getContext(), this);
		// Both children of the frame fill it, so visibility alone decides whether the list or the
		// empty prompt is seen.
		m_lyaoutList.addView(m_listView, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT));
		
		//등록된 데이터가 없을경우
		m_lyaoutLEmpty = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_lyaoutList.addView(m_lyaoutLEmpty, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT));
		
		m_labelListText = CreateUtil.createLabel(getContext(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TITLE) );
		m_labelListText.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		m_labelListText.setLineSpacing(TNSize.HomeTextSpace, 1.0f);
		m_labelListText.setText(TNStr.get(550));
		m_labelListText.setPadding(0, 0, 0, TNSize.padding15);
		
		m_btnListAdd = CreateUtil.createButton(getContext(), 0, "", 20, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TITLE), this);
		// With both offsets at zero the underline spans the whole write text.
		int idxStart = 0;
		int idxEnd = 0;
		SpannableString spanString = new SpannableString(TNStr.ID_WRITE);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		spanString.setSpan(underlineSpan, idxStart, spanString.length() + idxEnd, 0);
		m_btnListAdd.setText(spanString);
		
		m_vListMarginT = new View(getContext());
		m_vListMarginB = new View(getContext());
		
		m_lyaoutLEmpty.addView(m_labelListText, new LinearParam(LinearParam.MATCH_PARENT, TNSize.HomeListEmptyText, 0, TNSize.padding15, 0, 0));
		m_lyaoutLEmpty.addView(m_vListMarginT, new LinearParam(LinearParam.MATCH_PARENT, 0, 5));
		m_lyaoutLEmpty.addView(m_btnListAdd, new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.WRAP_CONTENT, 0, Gravity.CENTER_HORIZONTAL));
		m_lyaoutLEmpty.addView(m_vListMarginB, new LinearParam(LinearParam.MATCH_PARENT, 0, 20));
		
		m_dataStart = new DateForm();
		m_dataEnd = new DateForm();
	}
	
	/**
	 * Called when the screen is shown; it only reloads.
	 */
	public void select() {
		refresh();
	}
	
	/**
	 * Rebuilds the list and the summary labels; it reloads the data on every call, so it can be
	 * called again after any change.
	 */
	public void refresh() {
		// Stored choice from selectRecent; 2 is the default and, like any value not handled below,
		// selects 7 days.
		int idx = TNDataCtrl.getPFCMain().getInt("KEY_RECENT_DAY", 2);
		if( m_dataStart.year <= 0 ) {
			String strTitle = "";
			// iDay is one less than the day count named in each branch, so with idx 0 the search
			// runs from getPreDay(2) up to today for a 3-day title.
			int iDay = 0;
			if (idx == 0) { //3일
				strTitle = TNStr.ID_HOME_RECENT_3;
				iDay = 2;
			} else if (idx == 1) { //5일
				strTitle = TNStr.ID_HOME_RECENT_5;
				iDay = 4;
			}  else if (idx == 3) { //10일
				strTitle = TNStr.ID_HOME_RECENT_10;
				iDay = 9;
			}  else if (idx == 4) { //15일
				strTitle = TNStr.ID_HOME_RECENT_15;
				iDay = 14;
			}  else if (idx == 5) { //30일
				strTitle = TNStr.ID_HOME_RECENT_30;
				iDay = 29;
			} else { //7일
				strTitle = TNStr.ID_HOME_RECENT_7;
				iDay = 6;
			}
			m_labelDate.setText(strTitle);
			DateForm dateS = CalendarUtils.getPreDay(iDay);
			DateForm dateE = CalendarUtils.getTodayYMD();
			
			m_arrData = TNDataCtrl.getInstance().getSearchData(TNHeader.gSelPrefID, dateS, dateE);
		} else {
			m_labelDate.setText(m_dataStart.toString() + " ~ " + m_dataEnd.toString());
			m_arrData = TNDataCtrl.getInstance().getSearchData(TNHeader.gSelPrefID, m_dataStart, m_dataEnd);
		}
		
		if (m_arrData != null && m_arrData.size() > 0) {
			m_lyaoutLEmpty.setVisibility(View.GONE);
			m_listView.setVisibility(View.VISIBLE);
			// Inserts a header row before each run of records whose date differs from the last
			// header's; checkSame returning non-zero starts a new group, and dateTmp holds the
			// current group's date.
			DateForm dateTmp = new DateForm();
			// index numbers records within a group from 0, and indexTmp is the position of the
			// current group's header.
			int index = 0; 
			int indexTmp = -1;
			for( int i = 0; i < m_arrData.size(); i ++ ) {
				RegistData cData = m_arrData.get(i);
				if(cData.checkSame(dateTmp) != 0) {
					RegistData dTmp = new RegistData(cData);
					dTmp.content = null;
					dateTmp.modify(cData);
					// Inserting at i moves cData to i + 1; the i++ below steps past the new header
					// so cData keeps being processed in this pass.
					m_arrData.add(i, dTmp);
					if (i > 0 && index > 0 && indexTmp > -1) {
						// Closing the previous group: its header's index becomes that group's
						// record count.
						m_arrData.get(indexTmp).index = index;
					}
					index = 0;
					indexTmp = i;
					i++;
				}
				cData.index = index;
				// The last group has no following header to close it, so its count is written
				// here. Example: records A and B on one day and C on the next become H1, A, B, H2,
				// C, with A.index 0, B.index 1, C.index 0, H1.index 2 and H2.index 1.
				if (i == (m_arrData.size() - 1) && indexTmp > -1) { //마지막 처리 
					m_arrData.get(indexTmp).index = (index + 1);
				}
				index++;
			}
			// The list size includes the inserted headers.
			m_listView.setSize(m_arrData.size());
			m_listView.notifyDataSetChanged();
		} else {
			m_lyaoutLEmpty.setVisibility(View.VISIBLE);
			m_listView.setVisibility(View.GONE);
			// The prompt text depends on the mode: one message for the recent-days range and
			// another for an empty custom range.
			if( m_dataStart.year <= 0 ) {
				m_labelListText.setText(TNStr.get(550));
			} else {
				m_labelListText.setText(TNStr.get(553));
			}
		}

		m_labelLinkDate.setText(String.format(TNStr.ID_HOME_LINKED, "" + TNHeader.gLinkCount));
		// Rounds the average to one decimal; a trailing .0 is then dropped, so 3.04 shows as 3 and
		// 3.25 shows as 3.3.
		String ss = "" + (float)(Math.round(TNHeader.gDayAvrn * 10))/10;
		int i = ss.indexOf(".0");
		if( i > 0 ) {
			ss = ss.replace(".0", "");
		}
		m_labelAvrnDate.setText(String.format(TNStr.ID_HOME_AVRN, "" + ss));
		m_labelCountTh.setText(String.format(TNStr.ID_HOME_COUNT, "" + TNHeader.gTotalCount));
	}
	
	/**
	 * Indices 0 to 5 save the recent-days choice, clear the custom range by setting its year to
	 * -1, and refresh; index 6 keeps the stored choice and asks the host for a start date.
	 */
	public void selectRecent(int selIndex) {
		if (selIndex != 6) {
			m_dataStart.year = -1;
			TNDataCtrl.getPFCMain().setInt("KEY_RECENT_DAY", selIndex);
			TNDataCtrl.getPFCMain().commit();
		}
		switch (selIndex) {
		case 0 : refresh(); break;
		case 1 : refresh(); break;
		case 2 : refresh(); break;
		case 3 : refresh(); break;
		case 4 : refresh(); break;
		case 5 : refresh(); break;
		case 6 : m_listener.onClickForHome(HomeView.BTN_ID_DATE_START, null, null, null); break; //기간선택
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(m_btnListAdd)) {
			// The add request carries -1 as its object argument; the other requests here pass
			// null.
			m_listener.onClickForHome(BTN_ID_ADD, null, null, -1);
		} else if (v.equals(m_btnSelDate)) {
			m_listener.onClickForHome(BTN_ID_SEL_RECENT, null, null, null);
		} 
	}
	
	/**
	 * Second step of a custom range: the start date is stored, then the end-date request is posted
	 * 100 ms later; the end date is stored and refresh runs, and the nonzero year switches refresh
	 * to this range.
	 */
	public void selectDate(DateForm data, int typeBtn) {
		if (typeBtn == BTN_ID_DATE_START) {
			m_dataStart.copy(data);
			postDelayed(new Runnable() {
				@Override
				public void run() {
					m_listener.onClickForHome(BTN_ID_DATE_END, null, null, null);
				}
			}, 100);
		} else if (typeBtn == BTN_ID_DATE_END) {
			m_dataEnd.copy(data);
			refresh();
		}
	}
	
	
	
	@Override
	public View getView(final BRListView listView, final int position, View convertView, ViewGroup parent) {
		//리스트뷰 관련
		CellListLayout layout;
		if (convertView == null) { 
			layout = new CellListLayout(getContext());
		} else { 
			layout = (CellListLayout) convertView;
		}
		
		final RegistData rData = m_arrData.get(position);
		layout.setIndexNum(rData.index);
		layout.setIndexCell(position);
		// Header rows, which have null content, use the date cell layout; records use the home
		// cell layout.
		layout.setData(rData.content == null ? CellListLayout.TYPE_CELL_DATE : CellListLayout.TYPE_CELL_HOME, rData);

		//삭제버튼 클릭 이벤트
		layout.btnDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int idxBtn) {
						if( idxBtn == 0 ) {
							// The record is looked up by position when the confirm button is
							// chosen, so it comes from m_arrData as it stands at that moment.
							m_listener.onClickForHome(BTN_ID_DELETE, m_arrData.get(position), null, null);
						}
						return true;
					}
				});
				popup.show();
			}
		});
		
		layout.btnDelete.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only a finished tap opens the confirm, and the up is consumed so the click
				// listener does not open a second one; a touch cancelled by a scroll opens none.
				if(event.getAction() == MotionEvent.ACTION_UP) {
					BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener() {
						@Override
						public boolean onSelectPopupBtn(BRPopup popup, int idxBtn) {
							if( idxBtn == 0 ) {
								m_listener.onClickForHome(BTN_ID_DELETE, m_arrData.get(position), null, null);
							}
							return true;
						}
					});
					popup.show();
					return true;
				}
				return false;
			}
		});
		
		// Setting a click listener makes the row clickable, so the row takes the down event and
		// the later up event reaches the touch listener set below.
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		// Header rows expose the modify and share actions and ignore row touches; record rows are
		// the reverse.
		if (rData.content == null) {
			layout.setOnTouchListener(null);
			layout.modi.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					m_listener.onClickForHome(BTN_ID_LIST_MODI, m_arrData.get(position), null, null);
				}
			});
			layout.share.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					m_listener.onClickForHome(BTN_ID_SHARE, m_arrData.get(position), null, null);
				}
			});

		} else {
			//컨텐츠터치 이벤트
			layout.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_UP) {
						// Fires on any finished touch on a record row.
						m_listener.onClickForHome(BTN_ID_SELECT, m_arrData.get(position), null, null);
					}
					//버튼이벤트가 호출되면 true를 반환해서는 안됨
					return false;
				}
			});
			layout.modi.setOnClickListener(null);
			layout.share.setOnClickListener(null);
		}
		
		
		return layout;
	}
	
	
	/**
	 * Compares MonthData by year alone, returning 1 when the first year is greater and 0
	 * otherwise.
	 */
	static class AscCompare implements Comparator<MonthData> {
		@Override
		public int compare(MonthData arg0, MonthData arg1) {
			return arg0.year > arg1.year ? 1 : 0;
		}
	}
}
