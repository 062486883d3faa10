/*
 * Root screen that stacks the three tab views between a top menu and a bottom bar, and adds every
 * secondary screen above them as a full-size overlay hidden with GONE. Child screens report
 * through their listener interfaces. This class routes each report to the right overlay and does
 * every entry write and delete through TNDataCtrl under TNHeader.gSelPrefID. After a change,
 * refreshData recomputes the home figures into TNHeader statics and refreshes only what is
 * showing. The views exist only after initControl. Until then onResume, the back key and
 * onActivityResult return early.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.GoGGomView;
import com.talbetec.app.view.sub.SelRecentDayView;
import com.talbetec.app.view.sub.SelectCalView;
import com.talbetec.app.view.sub.SelectKindPopup;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Root view of the app: top menu, the three tabs and bottom bar, with every other screen stacked
 * above them (GONE until shown). Screens report through their listeners, and entries are
 * written and deleted here.
 */
public class MainWindow extends BRFrame implements TopMenuView.OnTopMenuListener, BottomView.OnBottomListener,
		HomeView.OnHomeListener, CalendarView.CaldrViewViewListener, MonthListView.OnMonthListListener,
		SearchView.OnSearchListener, LeftMenuView.LeftMenuListener, DailyPopup.OnDailyLinstener,
		RegistView.OnRegistListener, PasswordView.OnPasswordSelectListener, RegProfileView.OnRegProfileListener,
		SettingsView.OnSettingsListListener, AddKindPopup.OnAddKindListener, SelectCalView.SelCalViewListener,
		SelRecentDayView.OnSelRecentViewListener, SelectKindPopup.OnSelectKindListener {

	/**
	 * The tab host parts are created in initControl and are null before it.
	 */
	private TopMenuView			m_topMenu;
	private BottomView			m_bottomView;
	private HomeView			m_homeView;
	private CalendarView		m_calendarView;
	private MonthListView		m_monthListView;

	/**
	 * isPossibleBackKey checks these overlays in exactly the reverse of the order initControl adds
	 * them, so the top one closes first.
	 */
	private LeftMenuView		m_leftMenu;
	private SearchView			m_searchView;
	private SettingsView		m_settingsView;
	private GoGGomView			m_goGGomView;
	private DailyPopup			m_dailyPopup;
	private RegistView			m_registView;
	private RegProfileView		m_regProfileView;
	private SelRecentDayView	m_selRecentView;
	private SelectCalView		m_selectCalView;
	private SelectKindPopup		m_selectKind;
	private PasswordView		m_passwordView;

	public MainWindow(Context context) {
		super(context);

		// Views read the theme while they are built, and Home, List and Search read only the cache.
		TNTheme.gTheme = TNDataCtrl.getPFCMain().getInt(TNDataCtrl.THEME_COLOR, TNTheme.THEME_PINK);
		TNDataCtrl.getInstance().loadAllMonthData();
		// The figures are computed here, before any view exists, so the TNHeader counts hold
		// values from the start.
		calcCount();
	}

	/**
	 * Called by BaseActivity once the size tables are set.
	 */
	public void initControl() {
		// A vertical column holds the fixed-height top menu, the content frame and the
		// fixed-height bottom bar.
		BRLinear base = new BRLinear(getContext(), LinearLayout.VERTICAL);
		addView(base, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		BRFrame content = new BRFrame(getContext());
		m_topMenu = new TopMenuView(getContext(), this);
		m_bottomView = new BottomView(getContext(), this);
		base.addView(m_topMenu, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.TopHeight));
		// Height 0 with weight 1 gives the content frame all the height left between the two bars.
		base.addView(content, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		base.addView(m_bottomView, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.CalMoveHeight));

		// All three tabs fill the same content frame. onTabSelected makes the chosen one visible
		// and the others GONE.
		m_homeView = new HomeView(getContext(), this);
		m_calendarView = new CalendarView(getContext(), this);
		m_monthListView = new MonthListView(getContext(), this);
		content.addView(m_homeView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		content.addView(m_calendarView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		content.addView(m_monthListView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// Later is higher: pickers above the screens that use them, the lock above everything.
		m_leftMenu = addOverlay(new LeftMenuView(getContext(), this));
		m_searchView = addOverlay(new SearchView(getContext(), this));
		m_settingsView = addOverlay(new SettingsView(getContext(), this));
		m_goGGomView = addOverlay(new GoGGomView(getContext()));
		m_dailyPopup = addOverlay(new DailyPopup(getContext(), this));
		m_registView = addOverlay(new RegistView(getContext(), this));
		m_regProfileView = addOverlay(new RegProfileView(getContext(), this));
		m_selRecentView = addOverlay(new SelRecentDayView(getContext(), this));
		m_selectCalView = addOverlay(new SelectCalView(getContext(), this));
		m_selectKind = addOverlay(new SelectKindPopup(getContext(), this));
		m_passwordView = addOverlay(new PasswordView(getContext(), this));

		// Starts on the home tab, then places the lock over it when one is needed.
		m_bottomView.selectTab(BottomView.TAB_ID_HOME);
		checkLock();
	}

	/**
	 * Each call adds the view as the newest full-size child of this frame, so it sits above
	 * earlier ones. The view stays hidden until its own show is called.
	 */
	private <T extends View> T addOverlay(T view) {
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		view.setVisibility(GONE);
		return view;
	}

	/**
	 * GONE and INVISIBLE both count as closed.
	 */
	private static boolean isOpen(View view) {
		return view.getVisibility() == VISIBLE;
	}

	/**
	 * Opens DailyPopup on the day the widget's "more" handed over.
	 */
	public void selectDailyView(String date) {
		// Blanks the widget's stored date and commits it before opening the day.
		TNDataCtrl.getPFCMain().setString(TNDataCtrl.KEY_DATE_SEL, "");
		TNDataCtrl.getPFCMain().commit();
		// The date string becomes a DateForm, and the day opens without edit mode.
		showDaily(new DateForm(date), false);
	}

	/**
	 * Entries written from the widget and a new day show on return; the lock comes back.
	 */
	public void onResume() {
		// Before initControl no views exist, so there is nothing to refresh or lock.
		if (m_passwordView == null)
			return;
		// false means an open DailyPopup is not reloaded. Only the figures, the shown tab and an
		// open search are refreshed.
		refreshData(false);
		checkLock();
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void cancelPermisson() {
		m_settingsView.cancelPermisson();
	}

	public void okPermisson(int requestCode) {
		// Only the profile permission code is forwarded. Other codes are ignored.
		if (requestCode == TNHeader.PERMISSION_CODE_PRO)
			m_regProfileView.okPermisson();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive before initControl are dropped.
		if (m_regProfileView != null)
			m_regProfileView.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Closes the topmost open screen and returns false; true when nothing is open (or the lock
	 * shows), so BaseActivity runs its two-press exit.
	 */
	public boolean isPossibleBackKey() {
		// Before the views exist, the back key goes straight to the activity.
		if (m_passwordView == null)
			return true;

		if (isOpen(m_passwordView)) {
			// The startup lock does not close on back. Returning true hands the key to the
			// activity's exit handling.
			if (m_passwordView.getType() == PasswordView.TYPE_CHECK)
				return true;
			// Other password modes take the cancel path, which reports false and closes the view.
			// For TYPE_NEW_SET that also turns the settings switch off.
			onPasswordSelected(m_passwordView, m_passwordView.getType(), false, null);
		} else if (isOpen(m_selectKind)) {
			m_selectKind.hide();
		} else if (isOpen(m_selectCalView)) {
			m_selectCalView.hide();
			// Clears the routing id, so a later onSelectedDate matches no caller.
			m_selectCalView.setId(View.NO_ID);
		} else if (isOpen(m_selRecentView)) {
			m_selRecentView.hide();
		} else if (isOpen(m_regProfileView)) {
			m_regProfileView.preesBackKey();
		} else if (isOpen(m_registView)) {
			// The colour picker is RegistView's second child once created; back closes it first.
			if (m_registView.getChildCount() > 1 && isOpen(m_registView.getChildAt(1)))
				m_registView.preesBackKey();
			else
				m_registView.onBtnClick(RegistView.ID_CANCEL);
		} else if (m_dailyPopup.isShow()) {
			m_dailyPopup.setVisibility(GONE);
		} else if (isOpen(m_goGGomView)) {
			m_goGGomView.preesBackKey();
		} else if (isOpen(m_settingsView)) {
			m_settingsView.preesBackKey();
		} else if (isOpen(m_searchView)) {
			// The search view handles its own back step. Its return value is ignored and the key
			// is still consumed.
			m_searchView.isPossibleBackKey();
		} else if (m_leftMenu.isShow()) {
			m_leftMenu.hide();
		} else {
			return true;
		}
		return false;
	}

	private void checkLock() {
		// The lock shows when a password is switched on and this session has not passed it yet.
		// onPasswordSelected sets KEY_PW_OK after a correct entry.
		if (TNDataCtrl.getPFCMain().getBoolean(TNDataCtrl.KEY_SWIDTH_PW, false)
				&& !TNDataCtrl.getPFCMain().getBoolean(TNDataCtrl.KEY_PW_OK, false))
			m_passwordView.show(PasswordView.TYPE_CHECK);
	}

	/**
	 * Home figures: days in a row with entries up to today, all entries, entries per written day.
	 */
	private void calcCount() {
		// Holds the days that have at least one entry for the current profile.
		HashSet<String> days = new HashSet<String>();
		int total = 0;
		for (MonthData mData : TNDataCtrl.getInstance().getAllData()) {
			// A month with no days for this profile returns null and is skipped.
			ArrayList<DailyData> arrDaily = mData.find(TNHeader.gSelPrefID);
			if (arrDaily == null)
				continue;
			for (DailyData dData : arrDaily) {
				if (dData.arrData.size() > 0) {
					total += dData.arrData.size();
					// Days are stored as DailyData text. The streak loop below matches only if
					// DateForm.toString() gives the same text for the same day.
					days.add(dData.toString());
				}
			}
		}

		int link = 0;
		// Walks back one day at a time from today while each day has entries. No entry today gives
		// 0. Example: entries today, yesterday and three days ago give link 2.
		for (DateForm date = CalendarUtils.getTodayYMD(); days.contains(date.toString()); date = CalendarUtils.getPreDay(date))
			link++;

		TNHeader.gLinkCount = link;
		TNHeader.gTotalCount = total;
		// Entries per written day, with 0 when nothing is written so there is no division by zero.
		// Example: 7 entries over 2 days give 3.5.
		TNHeader.gDayAvrn = days.size() > 0 ? (float) total / days.size() : 0;
	}

	/**
	 * After an entry change: figures again, the shown tab, DailyPopup (isDaily) and SearchView.
	 */
	private void refreshData(boolean isDaily) {
		calcCount();
		// Only the shown tab: a hidden calendar would move the top menu's month.
		if (isOpen(m_homeView))
			m_homeView.refresh();
		else if (isOpen(m_calendarView))
			m_calendarView.refresh();
		else
			m_monthListView.refresh();

		// Only a caller passing true reloads an open DailyPopup. Resume and drag reordering pass
		// false.
		if (isDaily && m_dailyPopup.isShow())
			m_dailyPopup.selectView(null);
		// Search results are rebuilt only while the search is open.
		if (isOpen(m_searchView))
			m_searchView.refresh();
	}

	/**
	 * New entries get an id and go to the end of their day; edits replace by registID in place,
	 * or move to the new day when the date was changed. WidgetRegistActivity saves through here too.
	 */
	public static void saveEntry(RegistData data, int syncType, RegistData origin) {
		// A RegistData is also a DateForm, so the entry's own date picks the day to load.
		DailyData dData = TNDataCtrl.getInstance().loadDailyData(TNHeader.gSelPrefID, data);

		// On an edit with an unchanged date, the entry is replaced in place and keeps its
		// position. Every item with the same registID is replaced.
		if (syncType == RegistView.ID_MODIFY && data.checkSame(origin) == DateForm.Same) {
			for (int i = 0; i < dData.arrData.size(); i++) {
				if (dData.arrData.get(i).registID == data.registID)
					dData.arrData.set(i, data);
			}
		} else {
			// When the date changed, the old copy is removed from its old day and saved first.
			// Then the entry, keeping its registID, is appended to the new day.
			if (syncType == RegistView.ID_MODIFY)
				deleteEntry(origin);
			else
				data.registID = TNDataCtrl.getInstance().createUniqueID();
			dData.arrData.add(data);
		}
		// Only storage is written. The caller must call refreshData to update the views.
		TNDataCtrl.getInstance().saveDailyData(TNHeader.gSelPrefID, dData);
	}

	private static void deleteEntry(RegistData data) {
		DailyData dData = TNDataCtrl.getInstance().loadDailyData(TNHeader.gSelPrefID, data);
		// Runs backwards so remove(i) never shifts an unvisited item. Every item with the id is
		// removed, and the day is saved even when nothing matched.
		for (int i = dData.arrData.size() - 1; i >= 0; i--) {
			if (dData.arrData.get(i).registID == data.registID)
				dData.arrData.remove(i);
		}
		TNDataCtrl.getInstance().saveDailyData(TNHeader.gSelPrefID, dData);
	}

	private void shareDay(DateForm date) {
		// The day's entries become numbered lines, for example "1. first" and "2. second" joined
		// by a newline.
		ArrayList<RegistData> arr = TNDataCtrl.getInstance().loadDailyData(TNHeader.gSelPrefID, date).arrData;
		// An empty day shows a toast instead of the share popup.
		if (arr.size() <= 0) {
			BRPopup.showToast(getContext(), TNStr.get(543));
			return;
		}

		StringBuilder text = new StringBuilder();
		for (int i = 0; i < arr.size(); i++)
			text.append(i > 0 ? "\n" : "").append(i + 1).append(". ").append(TNHeader.checkText(arr.get(i).content));
		new SharePopup(getContext()).show(date, text.toString());
	}

	private void showDaily(DateForm date, boolean isModify) {
		// Made visible first, then loaded with a new DateForm built from the date.
		m_dailyPopup.setVisibility(VISIBLE);
		m_dailyPopup.selectView(new DateForm(date));
		// Edit mode is set only when asked. false leaves the popup's mode as it was.
		if (isModify)
			m_dailyPopup.setModifiMode(true);
	}

	private void showCalendar(int id, DateForm date, int type) {
		// The id names the caller, and onSelectedDate reads it back to route the picked date.
		m_selectCalView.setId(id);
		m_selectCalView.show(date, type);
	}

	// TopMenuView
	@Override
	public void onClickMenuForTop(TopMenuView view, int iBtnID) {
		if (iBtnID == TopMenuView.BTN_ID_MENU) {
			m_leftMenu.show();
		} else if (iBtnID == TopMenuView.BTN_ID_REGIST) {
			m_registView.show();
		} else if (iBtnID == TopMenuView.BTN_ID_LEFT || iBtnID == TopMenuView.BTN_ID_RIGHT) {
			// The top menu has already moved its month.
			if (isOpen(m_calendarView))
				m_calendarView.select(m_topMenu.getDate());
			else if (isOpen(m_monthListView))
				m_monthListView.select(m_topMenu.getDate());
		}
	}

	// BottomView
	@Override
	public void onTabSelected(int id) {
		// Each tab is visible only when its id matches.
		m_homeView.setVisibility(id == BottomView.TAB_ID_HOME ? VISIBLE : GONE);
		m_calendarView.setVisibility(id == BottomView.TAB_ID_CAL ? VISIBLE : GONE);
		m_monthListView.setVisibility(id == BottomView.TAB_ID_LIST ? VISIBLE : GONE);

		if (id == BottomView.TAB_ID_HOME) {
			m_topMenu.setTitle(true, TNStr.ID_APPNAME);
			m_homeView.select();
		} else {
			m_topMenu.setTitle(false, null);
			if (id == BottomView.TAB_ID_CAL)
				m_calendarView.select(m_topMenu.getDate());
			else
				m_monthListView.select(m_topMenu.getDate());
		}
	}

	// HomeView; MonthListView sends the same codes
	@Override
	public void onClickForHome(int btnIndex, RegistData data, ArrayList<String> arrData, Object obj) {
		// data is both the entry and, for the share and list actions, the day it belongs to.
		switch (btnIndex) {
			case HomeView.BTN_ID_ADD:
				m_registView.show(data);
				break;
			case HomeView.BTN_ID_SELECT:
				m_selectKind.show(SelectKindPopup.ID_SEL_REGIST, data);
				break;
			case HomeView.BTN_ID_SHARE:
				shareDay(data);
				break;
			case HomeView.BTN_ID_DELETE:
				// Deletes at once, with no confirmation, then reloads an open DailyPopup.
				deleteEntry(data);
				refreshData(true);
				break;
			case HomeView.BTN_ID_LIST_MODI:
				showDaily(data, true);
				break;
			case HomeView.BTN_ID_SEL_RECENT:
				// The last recent-day choice from preferences, or 2 when none was ever stored.
				m_selRecentView.show(TNDataCtrl.getPFCMain().getInt(TNDataCtrl.KEY_RECENT_DAY, 2));
				break;
			case HomeView.BTN_ID_DATE_START:
				// btnIndex doubles as the picker's routing id. A null date is passed as the start
				// value.
				showCalendar(btnIndex, null, SelectCalView.SHOW_TYPE_START);
				break;
			case HomeView.BTN_ID_DATE_END:
				showCalendar(btnIndex, null, SelectCalView.SHOW_TYPE_END);
				break;
		}
	}

	@Override
	public void onClickForMonthList(int _code, RegistData _obj) {
		// The list sends the home codes, so it goes through the home handler with no list or extra
		// object.
		onClickForHome(_code, _obj, null, null);
	}

	// CalendarView
	@Override
	public void onCalendarSelected(CalendarView calView, DateForm select) {
		showDaily(select, false);
	}

	@Override
	public void clickMonthBtn(int id, int year, int month) {
		// Only the top menu's date moves here.
		m_topMenu.setDate(year, month);
	}

	@Override
	public String getTypeID() {
		return TNHeader.gSelPrefID;
	}

	// SearchView: type 0 a row (a header row has no content), 2 a delete
	@Override
	public void onSelectSearchView(int type, DateForm date) {
		if (type == SearchView.TYPE_CAL_START) {
			showCalendar(type, date, SelectCalView.SHOW_TYPE_START);
		} else if (type == SearchView.TYPE_CAL_END) {
			showCalendar(type, date, SelectCalView.SHOW_TYPE_END);
		} else if (type == 0) {
			// A row with empty content is a day header and opens that day. A real entry opens its
			// action popup.
			if (TNHeader.isEmpty(((RegistData) date).content))
				showDaily(date, false);
			else
				m_selectKind.show(SelectKindPopup.ID_SEL_REGIST, date);
		} else if (type == 2) {
			// A delete row carries the entry itself, so it is cast back to RegistData.
			deleteEntry((RegistData) date);
			refreshData(true);
		}
	}

	// SelectCalView: routed on the id its caller set
	@Override
	public void onSelectedDate(SelectCalView calView, DateForm dateForm) {
		// The id was set by showCalendar. NO_ID or any other value matches no branch, and the date
		// is dropped.
		int id = calView.getId();
		if (id == HomeView.BTN_ID_DATE_START || id == HomeView.BTN_ID_DATE_END)
			m_homeView.selectDate(dateForm, id);
		else if (id == SearchView.TYPE_CAL_START || id == SearchView.TYPE_CAL_END)
			m_searchView.onCalendarSelected(id, dateForm);
		else if (id == RegistView.ID_CALENDAR)
			m_registView.setDate(dateForm);
	}

	// SelRecentDayView
	@Override
	public void selectedRecent(SelRecentDayView view, int idx) {
		m_homeView.selectRecent(idx);
	}

	// LeftMenuView
	@Override
	public void selectLeftMenu(int _menuID) {
		// The menu closes before any screen opens, also for an id that matches no case.
		m_leftMenu.hide();
		switch (_menuID) {
			case LeftMenuView.ID_MENU_SEARCH:
				m_searchView.show();
				break;
			case LeftMenuView.ID_MENU_SETTING:
				m_settingsView.show();
				break;
			case LeftMenuView.ID_MENU_GGOM:
				m_goGGomView.show();
				break;
			case LeftMenuView.ID_MENU_ADDGROUP:
			// Adding a group and registering a profile open the same empty form.
			case LeftMenuView.ID_MENU_REGIST_PROFILE:
				m_regProfileView.show();
				break;
			case LeftMenuView.ID_MENU_MODIGROUP:
				// Editing opens the form filled with the current profile.
				m_regProfileView.show(TNDataCtrl.getInstance().getProfile());
				break;
			case LeftMenuView.ID_MENU_PROFILE:
				m_selectKind.show(SelectKindPopup.ID_MENU_PROFILE, null);
				break;
		}
	}

	@Override
	public void clickBackMenu() {
		m_leftMenu.hide();
	}

	// SelectKindPopup: its rows leave it open
	@Override
	public void onSelectKindPopup(int type, int idx, Object data) {
		// Closed before acting, so the next screen appears without it.
		m_selectKind.hide();
		if (type == SelectKindPopup.ID_MENU_PROFILE)
			m_regProfileView.show(TNDataCtrl.getInstance().getProfile());
		else if (type == SelectKindPopup.ID_REG_PROFILE || type == SelectKindPopup.ID_REG_PIC)
			m_regProfileView.selectPic(idx == 1);
		else if (type == SelectKindPopup.ID_SEL_REGIST && idx == 0)
			new SharePopup(getContext()).show((RegistData) data);
		else if (type == SelectKindPopup.ID_SEL_REGIST && idx == 1)
			confirmDelete((RegistData) data);
		else if (type == SelectKindPopup.ID_SEL_REGIST)
			m_registView.show((RegistData) data);
	}

	private void confirmDelete(final RegistData data) {
		new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int idxBtn) {
				// Only button 0 deletes. true is returned for every button.
				if (idxBtn == 0) {
					deleteEntry(data);
					refreshData(true);
				}
				return true;
			}
		}).show();
	}

	// DailyPopup
	@Override
	public void selectDailyBtn(View _seldView, int _type, RegistData _regData, Object _obj) {
		switch (_type) {
			case DailyPopup.TYPE_DAILY_SELECT:
				m_selectKind.show(SelectKindPopup.ID_SEL_REGIST, _regData);
				break;
			case DailyPopup.TYPE_DAILY_REGIST:
				m_registView.show(_regData);
				break;
			case DailyPopup.TYPE_DAILY_SHARE:
				shareDay(_regData);
				break;
			case DailyPopup.TYPE_DAILY_DELETE:
				// Deletes at once, with no confirmation, unlike the path through SelectKindPopup.
				deleteEntry(_regData);
				refreshData(true);
				break;
			case DailyPopup.TYPE_DAILY_CATEGORY:
				// A new popup is built for each request.
				new AddKindPopup(getContext(), this).show(AddKindPopup.TYPE_CATE);
				break;
		}
	}

	/**
	 * The dragged order is stored as the day's list; the popup keeps showing it as it is.
	 */
	@Override
	public void endedModifyList(DateForm _date, ArrayList<RegistData> _arrList) {
		DailyData dData = TNDataCtrl.getInstance().loadDailyData(TNHeader.gSelPrefID, _date);
		// The day's list becomes a copy of the dragged list, so later changes to _arrList do not
		// reach the saved day.
		dData.arrData = new ArrayList<RegistData>(_arrList);
		TNDataCtrl.getInstance().saveDailyData(TNHeader.gSelPrefID, dData);
		refreshData(false);
	}

	// RegistView
	@Override
	public void onCloseRegist(boolean _bSave, RegistData _data, int _idSyncType, RegistData _dataOrigin, boolean _isHide) {
		// The order is save, then hide, then refresh, so the refreshed views read the saved entry.
		// With _bSave false nothing is written or refreshed.
		if (_bSave)
			saveEntry(_data, _idSyncType, _dataOrigin);
		if (_isHide)
			m_registView.hide(true);
		if (_bSave)
			refreshData(true);
	}

	@Override
	public void onSelectCalendarForRegist(DateForm _dateSel) {
		// Opens the picker in normal mode. ID_CALENDAR routes the picked date back to RegistView.
		showCalendar(RegistView.ID_CALENDAR, _dateSel, SelectCalView.SHOW_TYPE_NORMAL);
	}

	// PasswordView
	@Override
	public void onPasswordSelected(PasswordView view, int nType, boolean nResult, String numInput) {
		if (nType == PasswordView.TYPE_CHECK) {
			// The lock cannot be skipped: cancel leaves the app.
			if (!nResult) {
				((Activity) getContext()).finish();
				return;
			}
			// Marks this session as unlocked, so checkLock skips the lock until the flag is
			// cleared. commit writes it.
			TNDataCtrl.getPFCMain().setBoolean(TNDataCtrl.KEY_PW_OK, true);
			TNDataCtrl.getPFCMain().commit();
		} else if (nType == PasswordView.TYPE_NEW_SET) {
			// A new password's result drives the settings switch, and a cancel turns it off.
			m_settingsView.setSwitchState(nResult);
		}
		// Every path except a failed check closes the view.
		view.close();
	}

	// RegProfileView
	@Override
	public void onSelectForRegProfile(int _type) {
		// _type is ignored, and the same picker opens each time.
		m_selectKind.show(SelectKindPopup.ID_REG_PROFILE, null);
	}

	@Override
	public Activity getActivity() {
		return App.getMainActivity();
	}

	@Override
	public void onCloseRegGroup(boolean _isModiComplete, GroupData _data, boolean isNew) {
		if (_isModiComplete) {
			// Only a completed edit is stored and announced. The form closes and the menu's
			// profile is redrawn either way.
			TNDataCtrl.getInstance().setProfile(_data);
			BRPopup.showToast(getContext(), TNStr.get(547));
		}
		m_regProfileView.hide();
		m_leftMenu.refreshProfile();
	}

	// SettingsView
	@Override
	public void onCloseSettings() {
		m_settingsView.hide();
	}

	@Override
	public void onShowAddKindFromSettings(int type) {
		new AddKindPopup(getContext(), this).show(type);
	}

	@Override
	public void onShowPasswordFromSettings(int type) {
		// Type 0 sets a new password, and any other type changes the existing one.
		m_passwordView.show(type == 0 ? PasswordView.TYPE_NEW_SET : PasswordView.TYPE_MODI_SET);
	}

	// AddKindPopup, also forwarded by SettingsView
	@Override
	public void onSaveAddKind(int type) {
		// DailyPopup's lists are reloaded after any save, whatever type was added.
		m_dailyPopup.setComboData();
	}
}
