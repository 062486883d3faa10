/*
 * Builds a full-screen search panel that lists registered entries between a start and an end date,
 * optionally narrowed by a keyword. show() resets the keyword and calls refresh(). refresh()
 * rebuilds m_arrData through makeListData() and then shows either the list or an empty-notice
 * label, and getView() draws each entry of m_arrData. Taps on dates and rows are not handled here
 * but reported through OnSearchListener; the host answers a date request by calling
 * onCalendarSelected(), which updates the range and refreshes. The category picker is created on
 * first use and laid over the panel inside the same frame.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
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
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;

public class SearchView extends BRFrame implements BRImgBtn.OnBtnClickListener,
		BRListView.onListGetViewListener, View.OnClickListener, CatePicker.OnCatePickerListener,
		View.OnKeyListener {
	/**
	 * Request codes sent to onSelectSearchView when a date label is tapped. The host must pass the
	 * same code back to onCalendarSelected so that the matching end of the range is updated.
	 */
	public static final int TYPE_CAL_START = 45632;
	public static final int TYPE_CAL_END = 45633;

	/**
	 * Receives every request this view sends out: 0 with a tapped entry, 2 with an entry whose
	 * deletion was confirmed, or a TYPE_CAL_* code with the current date. Entries are passed as
	 * the DateForm argument, so RegistData must be assignable to DateForm.
	 */
	public static interface OnSearchListener {
		public void onSelectSearchView(int type, DateForm date);
	}

	/**
	 * Unfiltered results of the last query for the current date range. makeListData refills it on
	 * every call.
	 */
	private ArrayList<RegistData> m_arrDataAll = new ArrayList<RegistData>();

	// 장부내용 리스트
	private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();

	private BRLinear m_layoutBase;
	private BRLinear m_layoutTop;
	private BRLinear m_layoutRow0;
	private BRLinear m_layoutRow1;

	private BRImgBtn m_btnCancel;
	private BRLabel m_labelTitle;

	private BRLabel m_btnCalStart;
	private BRLabel m_btnCalEnd;
	private BRButton m_btnCategory;

	private BRInput m_inputSearch;
	private BRButton m_btnSearch;

	private BRListView m_listView;

	private OnSearchListener m_listener;

	/**
	 * Filter used by makeListData. It is set only from the input box when a search fires and is
	 * reset to empty by show(), so typed text has no effect until the search button or Enter is
	 * used.
	 */
	private String m_keyword;

	private CatePicker m_catePicker;
	private BRLabel m_labelEmpty;
	/**
	 * Current range bounds. onCalendarSelected may replace either reference with the caller's
	 * object or change the existing object in place.
	 */
	private DateForm m_dateS;
	private DateForm m_dateE;

	/**
	 * The listener is only read later, from click handlers, so it must be non-null by the time
	 * taps arrive.
	 */
	public SearchView(Context context, OnSearchListener listener) {
		super(context);

		m_listener = listener;
		createControl();
	}

	private void createControl() {
		// Being clickable makes the frame consume taps, so touches on empty areas do not fall
		// through to views underneath.
		setClickable(true);

		m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setBackgroundColor(Color.WHITE);
		addView(m_layoutBase, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		final int SPC = TNSize.padding10;
		final int PDL = TNSize.padding15;
		final int PDH = TNSize.padding15;

		// 상단 위치 설정
		// ---------------------------------------------------------------
		Drawable bluebar = DrawUtil.getRectBorder(
				TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TOP_BG),
				TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE), TNSize.HeaderLineSize, 8);
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackground(bluebar);
		m_layoutBase.addView(m_layoutTop, new LinearParam(
				ViewGroup.LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight));

		LinearParam ksideParam = new LinearParam(TNSize.SizeBtnWidth,
				TNSize.SizeBtnWidth, 0, Gravity.CENTER_VERTICAL);
		LinearParam kcenParam = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 130, 0, 0, TNSize.SizeBtnWidth, 0);

		int colorText;
		// The pink theme picks the _p colour and drawables; any other theme value uses the _g set.
		if (TNTheme.gTheme == TNTheme.THEME_PINK) {
			colorText = TNHeader.CTextTitle_p;
		} else {
			colorText = TNHeader.CTextTitle_g;
		}

		int resLeft;
		if (TNTheme.gTheme == TNTheme.THEME_PINK) {
			resLeft = R.drawable.img_back_p;
		} else {
			resLeft = R.drawable.img_back_g;
		}
		
		int resBg ;
		if(TNTheme.gTheme == TNTheme.THEME_PINK){
			resBg = R.drawable.btn_circle2_p;
		}else{
			resBg = R.drawable.btn_circle2_g; 
		}

		
		m_btnCancel = new BRImgBtn(getContext(), resBg, resLeft, this);
		m_labelTitle = CreateUtil
				.createLabel(getContext(), TNStr.ID_ALL_SEARCH, Gravity.CENTER,
						20, colorText);
		m_layoutTop.addView(m_btnCancel, ksideParam);
		m_layoutTop.addView(m_labelTitle, kcenParam);

		// 캘린더 부분
		// -----------------------------------------------------------------------
		m_layoutBase
				.addView(CreateUtil.createLineView(getContext(), true, SPC, 0));

		m_layoutRow0 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutBase.addView(m_layoutRow0, ViewGroup.LayoutParams.MATCH_PARENT,
				TNSize.SearchCtrlHeight);
		m_btnCalStart = CreateUtil.createLabel(getContext(),
				Gravity.CENTER, 13, TNHeader.CTextWhite);
		m_btnCalStart.setOnClickListener(this);

		BRLabel labelTilde = CreateUtil.createLabel(getContext(),
				"~", Gravity.CENTER, 12, TNHeader.CTextDGray);

		m_btnCalEnd = CreateUtil.createLabel(getContext(),
				Gravity.CENTER, 13, TNHeader.CTextWhite);
		m_btnCalEnd.setOnClickListener(this);

		// 구분 라인
		// --------------------------------------------------
		BRLabel labelSeparator = CreateUtil.createLabel(getContext(),
				"|", Gravity.CENTER, 12, TNHeader.CTextDGray);

		m_btnCategory = CreateUtil.createButton(getContext(), "", 0,
				Gravity.CENTER, 13, TNHeader.CTextWhite, this);

		m_btnCalStart.setBackground(DrawUtil.getRoundRectFill(TNSize.padding30,
				0xFFAAAAAA));
		m_btnCalEnd.setBackground(DrawUtil.getRoundRectFill(TNSize.padding30,
				0xFFAAAAAA));
		m_btnCategory.setBackground(DrawUtil.getRoundRectFill(
				TNSize.padding30, 0xFFAAAAAA));

		m_layoutRow0.addView(m_btnCalStart, new LinearParam(
				TNSize.SearchBtnCal, TNSize.SearchBtnHeight, 0, 0, PDL, 0, 0, 0));

		m_layoutRow0.addView(labelTilde, new LinearParam(ViewGroup.LayoutParams.WRAP_CONTENT,
				TNSize.SearchBtnHeight, 0, 0, SPC, 0, SPC, 0));
		m_layoutRow0.addView(m_btnCalEnd, new LinearParam(
				TNSize.SearchBtnCal, TNSize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));

		m_layoutRow0.addView(labelSeparator, new LinearParam(
				ViewGroup.LayoutParams.WRAP_CONTENT, TNSize.SearchBtnHeight, 0, 0, SPC, 0, SPC, 0));
		m_layoutRow0.addView(m_btnCategory, new LinearParam(
				TNSize.SearchBtnCate, TNSize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));

		m_layoutRow1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutBase.addView(m_layoutRow1, ViewGroup.LayoutParams.MATCH_PARENT,
				TNSize.SearchCtrlHeight);

		m_inputSearch = CreateUtil.createInput(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16,
				TNHeader.CTextBlack);
		m_inputSearch.setHint(TNStr.ID_SEARCH_HINT);
		m_inputSearch.setHintTextColor(TNHeader.CTextLGray);
		m_inputSearch.setBackgroundResource(R.drawable.input_g2);
		m_inputSearch.setPadding(TNSize.padding10, 0, 0, 0);
		m_inputSearch.setTypeReturnKey(EditorInfo.IME_ACTION_SEARCH);
		// The search IME action plus this key listener route Enter key-up to the same search path
		// as the button.
		m_inputSearch.setOnKeyListener(this);

		m_btnSearch = CreateUtil.createButton(getContext(),
				R.drawable.img_search_g, this);

		m_layoutRow1.addView(m_inputSearch, new LinearParam(0,
				TNSize.SearchBtnHeight, 1, Gravity.CENTER_VERTICAL, PDL, 0,
				SPC, 0));
		m_layoutRow1.addView(m_btnSearch, new LinearParam(
				TNSize.WidgetSeekHeight, TNSize.WidgetSeekHeight, 0,
				Gravity.CENTER_VERTICAL, SPC, 0, PDH, 0));

		m_layoutBase.addView(CreateUtil.createLineView(getContext(), true,
				1, Color.LTGRAY));

		// 리스트뷰 생성. 라인 포함
		// ---------------------------------------------------------------------
		m_listView = new BRListView(getContext(), this);

		m_labelEmpty = CreateUtil.createLabel(getContext(),
				TNStr.ID_EMPTY_KEYWORD, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 16, TNHeader.CTextDGray);
		m_labelEmpty.setPadding(0, TNSize.padding40, 0, 0);
		m_labelEmpty.setVisibility(GONE);

		// The list and the empty label each get zero height and weight 1. refresh keeps exactly
		// one of them visible, so the visible one fills the rest of the screen.
		m_layoutBase.addView(m_listView, new LinearParam(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		m_layoutBase.addView(m_labelEmpty, new LinearParam(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		// The initial range comes from the shared data controller. A year of -1 marks an unset
		// bound, which falls back to today.
		m_dateS = TNDataCtrl.getInstance().getStartData();
		m_dateE = TNDataCtrl.getInstance().getEndData();

		if (m_dateS.year == -1)
			m_dateS = CalendarUtils.getTodayYMD();

		if (m_dateE.year == -1)
			m_dateE = CalendarUtils.getTodayYMD();

		// 그룹 선택 버튼 숨김
		m_btnCategory.setVisibility(INVISIBLE);
	}

	/**
	 * Re-opening resets the keyword and the category label but keeps the last date range. A picker
	 * left open is closed first.
	 */
	public void show() {
		setVisibility(VISIBLE);

		if (m_catePicker != null) {
			m_catePicker.setVisibility(GONE);
		}

		// 초기화
		m_keyword = "";
		m_btnCategory.setText(TNStr.ID_ALL_CATE);
		setDateText();

		refresh();
	}

	/**
	 * Back key handling: a visible category picker is closed first, and the whole view hides only
	 * when no picker is showing.
	 */
	public void isPossibleBackKey() {
		if (m_catePicker != null && m_catePicker.getVisibility() == VISIBLE) {
			m_catePicker.setVisibility(GONE);
		} else {
			hide();
		}
	}

	/**
	 * The list size includes the inserted date header rows; for example, three entries on two
	 * dates give a size of 5.
	 */
	public void refresh() {
		makeListData();

		if (m_arrData.size() <= 0) {
			m_labelEmpty.setVisibility(VISIBLE);
			m_listView.setVisibility(GONE);
		} else {
			m_labelEmpty.setVisibility(GONE);
			m_listView.setVisibility(VISIBLE);
			m_listView.setSize(m_arrData.size());
			m_listView.notifyDataSetChanged();
		}
	}

	public void hide() {
		setVisibility(GONE);
	}

	private void setDateText() {
		m_btnCalStart.setText(CalendarUtils.getTextYMD2(m_dateS));
		m_btnCalEnd.setText(CalendarUtils.getTextYMD2(m_dateE));
	}

	/**
	 * Works on fresh RegistData objects filled via copy(), so the index numbers and header rows
	 * below are set on those objects and not on the ones held in m_arrDataAll.
	 */
	private void makeListData() {
		m_arrData.clear();

		ArrayList<RegistData> arrDataAll = TNDataCtrl.getInstance()
				.getSearchData(TNHeader.gSelPrefID, m_dateS, m_dateE);

		m_arrDataAll.clear();
		m_arrDataAll.addAll(arrDataAll);

		// 날짜별로 나누기
		DateForm date = new DateForm();
		int num = 0;

		// Temporary Backup data
		ArrayList<RegistData> arrTemp = new ArrayList<RegistData>();
		for (int i = 0; i < m_arrDataAll.size(); i++) {
			RegistData temp = new RegistData();
			temp.copy(m_arrDataAll.get(i));
			arrTemp.add(temp);
		}

		RegistData rData ;

		// Numbers entries within each run of one date. The counter restarts at 0 whenever an
		// entry's date differs from the tracked date, so dates A, A, B get indexes 0, 1, 0. This
		// runs before the keyword filter, so a filtered list can show an entry numbered 1 without
		// one numbered 0.
		for (int i = 0; i < arrTemp.size(); i++) {
			rData = arrTemp.get(i);

			if (rData.checkSame(date) != 0) {
				date.modify(rData);
				num = 0;
			}

			rData.index = num;
			num++;
		}

		// Keeps an entry when its content or its title contains the keyword, using
		// String.contains, which is case-sensitive. A null field simply does not match.
		if (m_keyword.length() > 0) {
			for (int i = 0; i < arrTemp.size(); i++) {
				if ((arrTemp.get(i).content != null && arrTemp.get(i).content
						.contains(m_keyword))
						|| (arrTemp.get(i).title != null && arrTemp.get(i).title
								.contains(m_keyword))) {
					m_arrData.add(arrTemp.get(i));
				}
			}
		} else {
			m_arrData.addAll(arrTemp);
		}

		// 날짜가 달라지는 부분에 날짜 데이터(=날짜만 표시되는 셀) 넣기
		DateForm prevDate = new DateForm();

		// Inserting at i shifts the current entry to i+1, so the extra i++ together with the loop
		// step moves past both rows. For example, [A0, A1, B0] becomes [hdrA, A0, A1, hdrB, B0].
		// The header is built from the entry and marked by a null content, which getView uses to
		// pick the date-only cell.
		for (int i = 0; i < m_arrData.size(); i++) {
			rData = m_arrData.get(i);

			if (rData.checkSame(prevDate) != 0) {
				RegistData dateR = new RegistData(rData);
				dateR.content = null;
				prevDate.modify(rData);

				m_arrData.add(i, dateR);
				i++;
			}
		}
	}

	@Override
	public void onBtnClick(View v) {
		if (v.equals(m_btnCancel)) {
			hide();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(m_btnCalStart)) {
			m_listener.onSelectSearchView(TYPE_CAL_START, m_dateS);
		} else if (v.equals(m_btnCalEnd)) {
			m_listener.onSelectSearchView(TYPE_CAL_END, m_dateE);
		} else if (v.equals(m_btnCategory)) {
			if (m_catePicker == null) {
				m_catePicker = new CatePicker(getContext(), this);
				addView(m_catePicker, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				m_catePicker.hideAddBtn();
			}

			// The "all" label is inserted at index 0, which is why onCateSelected treats index 0
			// as all categories.
			ArrayList<String> listData = TNDataCtrl.getInstance().getCateArray();
			listData.add(0, TNStr.ID_ALL);
			m_catePicker.setComboListData(listData);
			// The keyboard is closed before the full-size picker covers the input.
			m_inputSearch.hideKeyboard();
			m_catePicker.setVisibility(VISIBLE);
		} else if (v.equals(m_btnSearch)) {
			m_keyword = m_inputSearch.getText().toString();
			refresh();
		}
	}

	// 장부내용 리스트를 그려주는 부분
	@Override
	public View getView(BRListView listView, final int position, View convertView,
			ViewGroup parent) {
		final CellListLayout cell;

		// The cast assumes every recycled view came from this method, since only CellListLayout
		// cells are returned.
		if (convertView == null)
			cell = new CellListLayout(getContext());
		else
			cell = (CellListLayout) convertView;

		RegistData rData = m_arrData.get(position);

		// Mode, numbers, data and listeners are set again on every bind, because a recycled cell
		// may still carry them from another position.
		cell.setModifyMode(false);
		cell.setIndexNum(rData.index);
		cell.setIndexCell(position);
		// 883: 날짜만 표시되는 셀, 881: 일반 셀
		cell.setData(
				rData.content == null ? CellListLayout.TYPE_CELL_DATE_DONB
						: CellListLayout.TYPE_CELL_HOME, rData);

		// Delete asks for confirmation first; only button 0 of the two-button popup forwards the
		// entry with code 2. The entry is looked up when the button is pressed, so after a refresh
		// the position indexes the current m_arrData.
		cell.btnDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504),
						new BRPopup.OnPopupBtnListener() {
							@Override
							public boolean onSelectPopupBtn(BRPopup _view,
									int _idReturn) {
								if (_idReturn == 0) {
									m_listener.onSelectSearchView(
											2,
											m_arrData.get(position));
								}
								return true;
							}
						}).show();
			}
		});

		// Any row tap, including a tap on a date header row, reports code 0 with the entry at that
		// position.
		cell.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				m_listener.onSelectSearchView(0,
						m_arrData.get(position));
			}

		});
		return cell;
	}

	/**
	 * When the new start compared with the end returns -1, the end is rewritten from it via copy.
	 * Likewise, when a new end compared with the start returns 1, the start is rewritten. The
	 * picked object itself then becomes the bound, so later changes the caller makes to it are
	 * seen here.
	 */
	public void onCalendarSelected(int type, DateForm date) {
		if (type == TYPE_CAL_START) {
			if (date.checkSame(m_dateE) == -1) {
				m_dateE.copy(date);
			}

			m_dateS = date;
		} else if (type == TYPE_CAL_END) {
			if (date.checkSame(m_dateS) == 1) {
				m_dateS.copy(date);
			}

			m_dateE = date;
		}

		setDateText();
		refresh();
	}

	@Override
	public void onCateSelected(int index, String text) {
		// A null text leaves the label unchanged. Index 0 is the "all" entry that onClick puts at
		// the front of the list. The picker is hidden and the list reloaded in every case.
		if (text != null) {
			if (index == 0)
				m_btnCategory.setText(TNStr.ID_ALL_CATE);
			else
				m_btnCategory.setText(text);
		}

		m_catePicker.setVisibility(GONE);
		refresh();
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP
				&& keyCode == KeyEvent.KEYCODE_ENTER) {
			onClick(m_btnSearch);
		}
		return false;
	}
}
