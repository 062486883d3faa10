package com.jaldalor.thanksnote;

import static org.junit.Assert.assertFalse;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.app.view.BottomView;

import org.junit.Test;

/**
 * The start command (README): entries saved before the start, then the app on each tab, each
 * written to target/start-TAB.png.
 */
public class StartTest extends AppTest {

	@Test
	public void startShowsSavedEntriesOnEachTab() throws Exception {
		seed(CalendarUtils.getTodayYMD(), "햇살이 좋았다", "점심이 맛있었다");
		start();

		assertFalse(shown("햇살이 좋았다").isEmpty());
		png("start-home");

		BottomView bottom = field(mw, "m_bottomView");
		bottom.selectTab(BottomView.TAB_ID_CAL);
		idle();
		assertFalse(shown("햇살이").isEmpty());
		png("start-calendar");

		bottom.selectTab(BottomView.TAB_ID_LIST);
		idle();
		assertFalse(shown("점심이 맛있었다").isEmpty());
		png("start-list");
	}
}
