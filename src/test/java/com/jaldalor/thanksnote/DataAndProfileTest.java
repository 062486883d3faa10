/*
 * Three checks over AppTest's storage. Two call TNDataCtrl directly on days seeded before any
 * screen exists. The third starts the app and drives MainWindow and RegProfileView by their
 * methods and by reflected fields.
 */
package com.jaldalor.thanksnote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.LeftMenuView;
import com.talbetec.app.view.RegProfileView;
import com.talbetec.app.view.sub.SelectKindPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A search within one year, an entry saved after a clear, and a profile saved after a cancelled camera. */
public class DataAndProfileTest extends AppTest {

	@Test
	public void searchInsideOneYearKeepsToThatYear() {
		seed(new DateForm(2023, 5, 2), "last year");
		// Same month and day one year apart, so only the year tells the two entries apart.
		seed(new DateForm(2024, 5, 2), "this year");
		TNDataCtrl ctrl = new TNDataCtrl(RuntimeEnvironment.getApplication(), null);
		ctrl.loadAllMonthData();

		// The range 2024-04-27 to 2024-05-03 crosses a month boundary. It takes in 5/2 of both
		// years by month and day, but only 2024 by year.
		ArrayList<RegistData> found = ctrl.getSearchData(TNHeader.gSelPrefID, new DateForm(2024, 4, 27), new DateForm(2024, 5, 3));
		assertEquals(1, found.size());
		assertEquals("this year", found.get(0).content);
	}

	@Test
	public void clearedDataKeepsTheDiarySelected() {
		seed(new DateForm(2024, 5, 2), "before");
		// Clears through the singleton between the two seeds; the second seed still uses
		// TNHeader.gSelPrefID.
		TNDataCtrl.getInstance().clearAllData(null);
		seed(new DateForm(2024, 5, 3), "after");

		TNDataCtrl ctrl = new TNDataCtrl(RuntimeEnvironment.getApplication(), null);
		// The read uses the literal key "preference0" rather than gSelPrefID. The test therefore
		// passes only if the selection after the clear still names that key.
		assertEquals("after", ctrl.loadDailyData("preference0", new DateForm(2024, 5, 3)).arrData.get(0).content);
	}

	@Test
	public void profileSavesAfterTheCameraWasCancelled() {
		installCamera();
		start();

		mw.selectLeftMenu(LeftMenuView.ID_MENU_REGIST_PROFILE);
		// The choice made here starts an activity for result, which the next line takes as the
		// capture intent; installCamera makes that intent resolvable.
		mw.onSelectKindPopup(SelectKindPopup.ID_REG_PROFILE, 1, null);
		Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A cancelled result with null data, delivered before any name is typed.
		shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);

		RegProfileView profile = field(mw, "m_regProfileView");
		((BRInput) field(profile, "m_inputName")).setText("민지");
		BRImgBtn save = field(profile, "m_btnFuc");
		// Presses the save button through onBtnClick with the reflected button itself.
		profile.onBtnClick(save);

		assertEquals("민지", TNDataCtrl.getInstance().getProfile().name);
	}
}
