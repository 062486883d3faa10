/*
 * Drives the home-screen widget end to end under Robolectric. Each test seeds entries, adds the
 * widget through the update broadcast, reads the views the shadow manager rebuilt from the last
 * pushed RemoteViews, and taps views to fire their PendingIntents. A tap that starts an activity
 * is turned into a built activity, so the test can type, pick or enter digits in it and then check
 * that finishing it pushed fresh views. The Launcher shadow turns each by-provider push into a
 * by-id one, so every update lands on widgetId.
 */
package com.jaldalor.thanksnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.RegistView;
import com.jaldalor.thanksnote.widget.DailyWidget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * DailyWidget on Robolectric's home screen, and the three activities its buttons open.
 */
@Config(shadows = WidgetTest.Launcher.class)
public class WidgetTest extends AppTest {

	/**
	 * DailyWidget pushes its views by provider name; a launcher applies them to every widget of
	 * that provider, which Robolectric's AppWidgetManager does only for the by-id form.
	 */
	@Implements(AppWidgetManager.class)
	public static class Launcher extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// Looks up the ids bound to the provider and reuses the by-id path, which applies the
			// same views to each of them.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by addWidget; widget, shows, text and tap all read it, so addWidget must run first in
	 * each test.
	 */
	private int widgetId;

	/** Adds the widget as a launcher does: bind, then the update broadcast. */
	private void addWidget() {
		AppWidgetManager mgr = AppWidgetManager.getInstance(app);
		// createWidget binds a new id and inflates the layout, and the broadcast then lets
		// DailyWidget fill it; idle runs that work before any assertion reads the views.
		widgetId = shadowOf(mgr).createWidget(DailyWidget.class, R.layout.widget_daily);
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, DailyWidget.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetId }));
		idle();
	}

	private View widget(int id) {
		// Reads from the view tree the shadow built from the last views pushed for widgetId.
		return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(id);
	}

	/** Whether the view and its parents inside the widget are visible (the widget has no window). */
	private boolean shows(int id) {
		View root = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
		// The walk covers the target and every ancestor up to and including root, stopping at
		// root's parent, so a view that is visible itself but sits in a hidden layout still counts
		// as not shown.
		for (View v = root.findViewById(id); v != root.getParent(); v = (View) v.getParent())
			if (v.getVisibility() != View.VISIBLE)
				return false;
		return true;
	}

	private String text(int id) {
		return ((TextView) widget(id)).getText().toString();
	}

	/** Taps a widget view (its PendingIntent) and builds the activity it started, if any. */
	private <T extends Activity> T tap(int id, Class<T> started) {
		widget(id).performClick();
		idle();
		// A null class means the tap is expected to change the widget in place rather than open a
		// screen.
		if (started == null)
			return null;
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(started.getName(), intent.getComponent().getClassName());
		// The started intent is passed in, so the activity sees the same extras the widget put on
		// it.
		T act = Robolectric.buildActivity(started, intent).setup().get();
		idle();
		return act;
	}

	private static void clickText(Activity act, String part) {
		List<TextView> views = shown(act.getWindow().getDecorView(), part);
		assertFalse("not shown: " + part, views.isEmpty());
		// When the text matches several views, the last one found gets the click.
		views.get(views.size() - 1).performClick();
		idle();
	}

	private static void write(WidgetRegistActivity act, String content) {
		RegistView view = field(act, "m_registView");
		((EditText) field(view, "m_inputContent")).setText(content);
		view.findViewById(RegistView.ID_REGIST).performClick();
		idle();
	}

	@Test
	public void widgetShowsTheDayAndWritesThroughRegistActivity() {
		DateForm today = CalendarUtils.getTodayYMD();
		seed(today, "햇살이 좋았다", "점심이 맛있었다");
		addWidget();
		assertEquals(CalendarUtils.getTextYMDwithWeek(today), text(R.id.text_day));
		assertEquals("1. 햇살이 좋았다", text(R.id.list_tv1));
		assertEquals("2. 점심이 맛있었다", text(R.id.list_tv2));

		// Steps the widget back one day; no entries were seeded for yesterday, so the empty layout
		// shows.
		tap(R.id.btn_left_month_p, null);
		String yesterday = CalendarUtils.getTextYMDwithWeek(CalendarUtils.getPreDay(today));
		assertEquals(yesterday, text(R.id.text_day));
		assertTrue(shows(R.id.layout_list_empty));

		WidgetRegistActivity act = tap(R.id.btn_app_write_p, WidgetRegistActivity.class);
		write(act, "어제도 감사");
		// Saving finishes the activity, and the widget stays on yesterday, now listing the new
		// entry as row 1.
		assertTrue(act.isFinishing());
		assertEquals(yesterday, text(R.id.text_day));
		assertEquals("1. 어제도 감사", text(R.id.list_tv1));

		// A tapped row opens its entry for editing; the edit replaces it, and the row's id is
		// used only once.
		act = tap(R.id.list_tv1, WidgetRegistActivity.class);
		assertEquals("어제도 감사", ((EditText) field(field(act, "m_registView"), "m_inputContent")).getText().toString());
		// The stored date id is already blank once the edit screen is open, so the id is read only
		// once.
		assertEquals("", TNDataCtrl.getPFCMain().getString(TNDataCtrl.KEY_DATE_ID, ""));
		write(act, "어제도 정말 감사");
		assertEquals("1. 어제도 정말 감사", text(R.id.list_tv1));
		// An empty second row shows the edit replaced the entry instead of adding one.
		assertEquals("", text(R.id.list_tv2));
	}

	@Test
	public void aTappedButtonLeavesTheWholeWidgetForTheLauncherToRedraw() {
		DateForm today = CalendarUtils.getTodayYMD();
		seed(today, "햇살이 좋았다");
		addWidget();
		tap(R.id.btn_app_set_p, null);

		// A launcher that restarts or rotates draws the widget again from the views pushed last.
		shadowOf(AppWidgetManager.getInstance(app)).reconstructWidgetViewAsIfPhoneWasRotated(widgetId);
		assertEquals("1. 햇살이 좋았다", text(R.id.list_tv1));
		tap(R.id.btn_left_month_p, null);
		assertEquals(CalendarUtils.getTextYMDwithWeek(CalendarUtils.getPreDay(today)), text(R.id.text_day));
	}

	@Test
	public void setActivityChangesTheRowCount() {
		seed(CalendarUtils.getTodayYMD(), "하나", "둘", "셋", "넷", "다섯", "여섯", "일곱");
		addWidget();
		// Seven entries fill all seven rows under the current row count.
		assertTrue(shows(R.id.list_tv7));

		WidgetSetActivity act = tap(R.id.btn_app_set_p, WidgetSetActivity.class);
		clickText(act, "7개");
		clickText(act, "5개");
		((View) field(field(act, "m_widgetSetView"), "m_btnSave")).performClick();
		idle();
		assertTrue(act.isFinishing());
		assertTrue(shows(R.id.list_tv5));
		assertFalse(shows(R.id.list_tv6));
		// With five rows shown out of seven entries, the more label counts the rest: 7 - 5 = 2.
		assertEquals("더보기 (+2)", text(R.id.list_more));
	}

	@Test
	public void passwordKeepsTheWidgetLockedUntilTheRightOne() {
		seed(CalendarUtils.getTodayYMD(), "햇살이 좋았다");
		TNDataCtrl.getInstance().savePassword("1234");
		TNDataCtrl.getPFCMain().setBoolean("KEY_SWIDTH_PW", true);
		// The password and its switch are committed before addWidget so DailyWidget reads them
		// when it first draws.
		TNDataCtrl.getPFCMain().commit();
		addWidget();
		assertTrue(shows(R.id.layout_lock));
		assertFalse(shows(R.id.layout_list));

		WidgetPasswordActivity act = tap(R.id.btn_lock, WidgetPasswordActivity.class);
		enter(act, "1111");
		// A wrong code shows the toast text TNStr holds under 512, keeps the activity open and
		// leaves the lock layout shown.
		assertEquals(TNStr.get(512), ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
		assertTrue(shows(R.id.layout_lock));

		((View) field(pad(act), "m_btnClear")).performClick();
		enter(act, "1234");
		assertTrue(act.isFinishing());
		assertFalse(shows(R.id.layout_lock));
		assertEquals("1. 햇살이 좋았다", text(R.id.list_tv1));
	}

	private static PasswordView pad(WidgetPasswordActivity act) {
		// The password pad is the first child of the activity's root layout.
		return (PasswordView) ((ViewGroup) field(act, "m_layoutRoot")).getChildAt(0);
	}

	/** Presses the digits on the pad; the fourth submits by itself after 500 ms. */
	private static void enter(WidgetPasswordActivity act, String digits) {
		View[] keys = field(pad(act), "m_arrBtnNum");
		for (char c : digits.toCharArray())
			keys[c - '0'].performClick();
		// A single idle after the last key lets the delayed submit run before the caller checks
		// the result.
		idle();
	}
}
