package com.jaldalor.thanksnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.view.BottomView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The start command (README): entries saved before the start, then the app on each tab, each
 * written to target/start-TAB.png.
 */
public class StartTest extends AppTest {

	@Test
	public void startShowsSavedEntriesOnEachTab() throws Exception {
		// Entries are saved for today before start(), so every tab has to find them already stored
		// rather than written through the screens.
		seed(CalendarUtils.getTodayYMD(), "햇살이 좋았다", "점심이 맛있었다");
		start();

		assertFalse(shown("햇살이 좋았다").isEmpty());
		png("start-home");

		// m_bottomView is private to the activity, so it is read through field().
		BottomView bottom = field(mw, "m_bottomView");
		bottom.selectTab(BottomView.TAB_ID_CAL);
		// The tab switch posts its work to the main looper; idle() runs it before the text is
		// looked up.
		idle();
		assertFalse(shown("햇살이").isEmpty());
		png("start-calendar");

		bottom.selectTab(BottomView.TAB_ID_LIST);
		idle();
		assertFalse(shown("점심이 맛있었다").isEmpty());
		png("start-list");
	}

	/** A start while the device is held in landscape scales sizes as the portrait screen does. */
	@Test
	@Config(qualifiers = "+w400dp-land")
	public void landscapeStartScalesToTheScreen() {
		start();

		// The standard size converted must come out as the whole device width and height, even in
		// landscape.
		assertEquals(SizeCtrl.getCurDeviceWidthPixel(), SizeCtrl.transWidth(SizeCtrl.DISPLAY_STANDARD_WIDTH));
		assertEquals(SizeCtrl.getCurDeviceHeightPixel(), SizeCtrl.transHeight(SizeCtrl.DISPLAY_STANDARD_HEIGHT));
	}
}
