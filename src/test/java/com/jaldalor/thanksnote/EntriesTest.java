/*
 * Drives MainWindow's screens directly and through reflected fields, idling the main looper after
 * each action. agree() is the common check. It reads the saved day through a fresh TNDataCtrl and
 * then restores TNDataCtrl's static fields. It then compares that list with Home's rows, the
 * Calendar day cell's rows and the List tab's rows. Calendar steps run settle() first, because
 * that view's tasks end on a worker thread.
 */
package com.jaldalor.thanksnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.BottomView;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.MonthListView;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.SelectCalView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entries written, edited, moved, deleted, reordered and shared through the screens,
 * and after each change Home, the Calendar, the List tab and the saved preferences agree.
 */
public class EntriesTest extends AppTest {

	/**
	 * Fixed once when the test instance is built, so every step of a test uses the same three days
	 * even if the clock passes midnight.
	 */
	private final DateForm today = CalendarUtils.getTodayYMD();
	private final DateForm day2 = CalendarUtils.getPreDay(1);
	private final DateForm day3 = CalendarUtils.getPreDay(2);

	@Test
	public void writeEditMoveAndDeleteAgreeOnEveryScreen() throws Exception {
		start();
		RegistView reg = field(mw, "m_registView");
		View pen = field(field(mw, "m_topMenu"), "m_btnRegist");

		pen.performClick();
		idle();
		// Empty content: the toast 517 appears and the editor stays open.
		write(reg, "", RegistView.ID_REGIST);
		assertEquals(TNStr.get(517), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, reg.getVisibility());
		// ID_NEXT saves and keeps the editor open with the input cleared, while ID_REGIST below
		// saves and closes it. No date is picked, so both land on today.
		write(reg, "아침 햇살", RegistView.ID_NEXT);
		assertEquals(View.VISIBLE, reg.getVisibility());
		assertEquals("", ((BRInput) field(reg, "m_inputContent")).getString());
		write(reg, "따뜻한 차", RegistView.ID_REGIST);
		assertEquals(View.GONE, reg.getVisibility());

		pen.performClick();
		idle();
		pickDate(reg, day2);
		write(reg, "친구의 전화", RegistView.ID_REGIST);
		// The Home total counts every entry across days: two today plus one on day2.
		homeTotal(3);
		agree(today, "아침 햇살", "따뜻한 차");
		agree(day2, "친구의 전화");

		// Edit from a Home row: replaced in place.
		touch(row(field(mw, "m_homeView"), "아침 햇살"));
		// The touch opened the row's option popup; this taps its modify choice, which reopens
		// RegistView on that entry.
		click(TNStr.ID_MODIFY2);
		write(reg, "아침 햇살 고마워", RegistView.ID_REGIST);
		agree(today, "아침 햇살 고마워", "따뜻한 차");

		// Edit from the List tab with a new date: moved to that day.
		((BottomView) field(mw, "m_bottomView")).selectTab(BottomView.TAB_ID_LIST);
		MonthListView list = field(mw, "m_monthListView");
		// The List tab shows a chosen day only after select and an idle.
		list.select(day2);
		idle();
		touch(row(list, "친구의 전화"));
		click(TNStr.ID_MODIFY2);
		pickDate(reg, day3);
		write(reg, "친구의 전화", RegistView.ID_REGIST);
		// After the move, day2 has no rows in the List tab's data.
		assertEquals(new ArrayList<String>(), rows(list, day2));
		agree(day2);
		agree(day3, "친구의 전화");

		// Confirmed delete on a Home row removes that entry alone.
		((BottomView) field(mw, "m_bottomView")).selectTab(BottomView.TAB_ID_HOME);
		idle();
		((CellListLayout) row(field(mw, "m_homeView"), "따뜻한 차")).btnDelete.performClick();
		idle();
		// The delete button only asks; the entry goes once the popup's OK is pressed.
		confirm();
		homeTotal(2);
		agree(today, "아침 햇살 고마워");
		agree(day3, "친구의 전화");
	}

	@Test
	public void dailyPopupReordersDeletesAndSharesTheDay() throws Exception {
		seed(today, "하나", "둘", "셋");
		start();
		DailyPopup daily = field(mw, "m_dailyPopup");

		// Home's day header edit opens DailyPopup in drag mode; a drag swaps the first two.
		View header = row(field(mw, "m_homeView"), new RegistData(today).toSetingDay());
		((CellListLayout) header).modi.performClick();
		idle();
		// Moves the cell at 0 to 1, and endEditListCell commits it. agree then expects the new
		// order both saved and on every screen.
		daily.changeEditListCell(field(daily, "m_listViewEdit"), 0, 1);
		daily.endEditListCell();
		idle();
		agree(today, "둘", "하나", "셋");

		// The same day from the Calendar: delete one, then share the day.
		((View) field(daily, "m_btnCancel")).performClick();
		((BottomView) field(mw, "m_bottomView")).selectTab(BottomView.TAB_ID_CAL);
		// The Calendar tab lays out its month on a worker thread, so dayBlock would read a stale
		// page without the wait.
		settle();
		((TextView) field(dayBlock(today), "labelDay")).performClick();
		idle();
		((CellListLayout) row(daily, "하나")).btnDelete.performClick();
		idle();
		confirm();
		agree(today, "둘", "셋");

		((View) field(daily, "m_btnShare")).performClick();
		idle();
		confirm();
		// The share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The text lists the remaining entries numbered in their saved order. The message argument
		// prints the whole text if the check fails.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n1. 둘\n2. 셋"));
	}

	@Test
	public void aTappedEntryIsSharedOrDeletedAlone() throws Exception {
		seed(today, "하나", "둘", "셋");
		start();

		touch(row(field(mw, "m_homeView"), "둘"));
		click(TNStr.ID_SHARE);
		// The option popup is already hidden when the share's confirm is pressed.
		assertFalse(((View) field(mw, "m_selectKind")).isShown());
		confirm();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// Only the tapped entry is shared; its two neighbours are absent.
		assertTrue(text, text.endsWith("\n둘") && !text.contains("하나") && !text.contains("셋"));

		touch(row(field(mw, "m_homeView"), "셋"));
		click(TNStr.ID_DELETE2);
		confirm();
		agree(today, "하나", "둘");
	}

	@Test
	public void aDeleteTapAsksOnceAndAScrollNever() throws Exception {
		seed(today, "하나");
		start();
		// The same delete button behaviour is checked on Home, the List tab and the Calendar's
		// DailyPopup.
		asksOnce(((CellListLayout) row(field(mw, "m_homeView"), "하나")).btnDelete);

		((BottomView) field(mw, "m_bottomView")).selectTab(BottomView.TAB_ID_LIST);
		MonthListView list = field(mw, "m_monthListView");
		list.select(today);
		idle();
		asksOnce(((CellListLayout) row(list, "하나")).btnDelete);

		((BottomView) field(mw, "m_bottomView")).selectTab(BottomView.TAB_ID_CAL);
		settle();
		((TextView) field(dayBlock(today), "labelDay")).performClick();
		idle();
		asksOnce(((CellListLayout) row(field(mw, "m_dailyPopup"), "하나")).btnDelete);
	}

	/** A touch cancelled by a scroll opens no confirm, a tap opens one; Cancel closes it. */
	private void asksOnce(View delete) {
		// A DOWN and then a CANCEL 10 ms later, as a parent does when a scroll takes over the
		// touch.
		delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		delete.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 1, 1, 0));
		idle();
		// No confirm popup may open from the cancelled touch.
		assertEquals(0, popups().size());
		touch(delete);
		assertEquals(1, popups().size());
		((View) field(popups().get(0), "mBtnCancel")).performClick();
		idle();
	}

	/**
	 * Counts only direct children of the content view that are BRPopups, which is where confirm
	 * also looks.
	 */
	private List<BRPopup> popups() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		List<BRPopup> out = new ArrayList<BRPopup>();
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof BRPopup)
				out.add((BRPopup) content.getChildAt(i));
		return out;
	}

	@Test
	public void dailyPopupTakesTheSizeOfASplitScreenWindowOnRestart() {
		start();
		// Moved into a split-screen window flatter than a phone, the app starts again there.
		shadowOf(activity).setInMultiWindowMode(true);
		// Adds qualifiers to the current configuration: 360dp wide and 320dp high, so the window
		// is wider than it is tall.
		RuntimeEnvironment.setQualifiers("+w360dp-h320dp");
		activity.restartApp();
		idle();
		// Read again after the restart, so later field reads look at the window the activity now
		// holds.
		mw = activity.getMainWindow();
		View box = field(field(mw, "m_dailyPopup"), "m_layoutMain");
		assertEquals(SizeCtrl.transHeightForCheck(460), box.getLayoutParams().height);
	}

	private static void write(RegistView reg, String text, int btn) {
		((BRInput) field(reg, "m_inputContent")).setText(text);
		// Presses the button by id after the text is set; RegistView reads the input at that
		// point.
		reg.onBtnClick(btn);
		idle();
	}

	/** RegistView's date label, then SelectCalView's answer. */
	private void pickDate(RegistView reg, DateForm date) throws Exception {
		((View) field(reg, "m_labelDate")).performClick();
		idle();
		SelectCalView cal = field(mw, "m_selectCalView");
		assertEquals(View.VISIBLE, cal.getVisibility());
		// selectDay is private. Calling it reflectively picks any date without paging through
		// months by taps.
		Method select = SelectCalView.class.getDeclaredMethod("selectDay", DateForm.class);
		select.setAccessible(true);
		select.invoke(cal, date);
		((View) field(cal, "m_btnConfirm")).performClick();
		idle();
	}

	/** The shown list row holding that text. */
	private static View row(View screen, String text) {
		// Takes the first match, so the text should be unique on that screen.
		List<TextView> found = shown(screen, text);
		assertFalse("not shown: " + text, found.isEmpty());
		View v = found.get(0);
		// Climbs to the enclosing CellListLayout; this throws rather than returns when none
		// encloses the text.
		while (!(v instanceof CellListLayout))
			v = (View) v.getParent();
		return v;
	}

	/** A tap: down, then up (a lone up on a recycled row arrives as a cancel). */
	private static void touch(View v) {
		// obtain(downTime, eventTime, action, x, y, metaState): a tap at (1,1) lasting 10 ms.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	/** OK on the topmost popup. */
	private void confirm() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The last BRPopup child is drawn on top. If no popup is open, top stays null and the
		// field read below throws.
		BRPopup top = null;
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof BRPopup)
				top = (BRPopup) content.getChildAt(i);
		((View) field(top, "mBtnOK")).performClick();
		idle();
	}

	private void homeTotal(int total) {
		// Example: a total of 3 formats ID_HOME_COUNT with "3", and Home must show a text
		// containing the result.
		assertFalse(shown(field(mw, "m_homeView"), String.format(TNStr.ID_HOME_COUNT, "" + total)).isEmpty());
	}

	/** Entries of that day as a screen's rows hold them (date headers have no content). */
	private static List<String> rows(View screen, DateForm date) {
		List<String> out = new ArrayList<String>();
		// Home and the List tab both keep their rows in a field of this name, with date headers
		// mixed in.
		List<RegistData> arr = field(screen, "m_arrData");
		for (RegistData r : arr)
			if (r.content != null && r.checkSame(date) == 0)
				out.add(r.content);
		return out;
	}

	/** Calendar tasks run on a worker thread; wait for the month to be laid out. */
	private void settle() throws Exception {
		CalendarView cal = field(mw, "m_calendarView");
		// Polls up to 200 times with 10 ms sleeps while a calendar task is pending. When time runs
		// out it returns quietly and leaves the later assertions to fail.
		for (int i = 0; i < 200 && field(cal, "m_task") != null; i++) {
			Thread.sleep(10);
			idle();
		}
	}

	private Object dayBlock(DateForm date) {
		CalendarView cal = field(mw, "m_calendarView");
		// The current page is the one at m_nViewIndex. A day block matches when its label equals
		// the day number, e.g. "3" for the 3rd, and the first match is returned.
		Object page = ((Object[]) field(cal, "m_arrCalView"))[(Integer) field(cal, "m_nViewIndex")];
		for (Object block : (Object[]) field(page, "m_arrVDay"))
			if (((TextView) field(block, "labelDay")).getText().toString().equals("" + date.day))
				return block;
		throw new AssertionError("no calendar day " + date);
	}

	/** The saved day (a new TNDataCtrl over the prefs), Home as left, then the Calendar and List tabs. */
	private void agree(DateForm date, String... texts) throws Exception {
		List<String> want = Arrays.asList(texts);
		// TNDataCtrl's cache and singleton are static: keep the app's while a new one reads the prefs.
		Map<Field, Object> app = new HashMap<Field, Object>();
		for (Field f : TNDataCtrl.class.getDeclaredFields()) {
			// Only static, non-final fields are saved, since those are the ones a new instance can
			// overwrite and the only ones set() can put back.
			if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
				f.setAccessible(true);
				app.put(f, f.get(null));
			}
		}
		List<String> saved = new ArrayList<String>();
		for (RegistData r : new TNDataCtrl(activity, null).loadDailyData(TNHeader.gSelPrefID, date).arrData)
			saved.add(r.content);
		// Restored before the assertion, so the app's static state is back even when the saved
		// check fails.
		for (Map.Entry<Field, Object> e : app.entrySet())
			e.getKey().set(null, e.getValue());
		assertEquals("saved " + date, want, saved);

		BottomView bottom = field(mw, "m_bottomView");
		View home = field(mw, "m_homeView");
		if (home.getVisibility() != View.VISIBLE) {
			bottom.selectTab(BottomView.TAB_ID_HOME);
			idle();
		}
		assertEquals("home " + date, want, rows(home, date));

		bottom.selectTab(BottomView.TAB_ID_CAL);
		settle();
		CalendarView cal = field(mw, "m_calendarView");
		// settle runs again after select, so dayBlock reads the page once any task that the select
		// started has ended.
		cal.select(date);
		settle();
		List<String> cells = new ArrayList<String>();
		for (Object row : (Object[]) field(dayBlock(date), "arrRow")) {
			String t = ((TextView) field(row, "label1")).getText().toString();
			// Rows with an empty label1 are unused slots and are skipped.
			if (!t.isEmpty())
				cells.add(t);
		}
		assertEquals("calendar " + date, want, cells);

		bottom.selectTab(BottomView.TAB_ID_LIST);
		MonthListView list = field(mw, "m_monthListView");
		list.select(date);
		idle();
		assertEquals("list " + date, want, rows(list, date));

		// Every check ends on Home, so the test's next steps start from there.
		bottom.selectTab(BottomView.TAB_ID_HOME);
		idle();
	}
}
