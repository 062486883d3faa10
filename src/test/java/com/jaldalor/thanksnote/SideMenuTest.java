/*
 * Drives the side menu as a user does. tap(String) finds the topmost shown text and clicks it, or
 * the nearest clickable ancestor, while reflected fields reach buttons that have no text. Storage
 * permission is granted or refused through Robolectric's shadows. Backups and restores finish
 * asynchronously, so waitFor and waitForToast poll the main looper. Several tests seed days
 * through AppTest before start(), and the backup tests also change files under
 * TNHeader.BACKUPFOLDER_PATH.
 */
package com.jaldalor.thanksnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.view.MainWindow;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.sub.SelectCalView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.List;

/**
 * What the side menu does, each from the start command's app through MainWindow: the top
 * menu's button opens LeftMenuView, its rows open search, settings and profile.
 */
public class SideMenuTest extends AppTest {

	@Test
	public void searchFindsEntriesByKeywordInPickedRange() {
		seed(new DateForm(2023, 3, 5), "감사 산책");
		// Three of these four days hold the keyword. The picked range 10 to 20 keeps the entries
		// on the 12th and the 20th, and "점심 먹음" lacks the keyword.
		seed(new DateForm(2023, 3, 12), "감사 독서", "점심 먹음");
		seed(new DateForm(2023, 3, 20), "감사 영화");
		seed(new DateForm(2023, 3, 28), "감사 여행");
		start();

		openMenu();
		tap(TNStr.ID_ALL_SEARCH);
		// pickDay finds the day's button by a view id equal to the day number, on the month page
		// the picker currently shows.
		pickDay("m_btnCalStart", 10);
		pickDay("m_btnCalEnd", 20);
		View search = field(mw, "m_searchView");
		((TextView) field(search, "m_inputSearch")).setText("감사");
		tap((View) field(search, "m_btnSearch"));

		assertFalse(shown("감사 독서").isEmpty());
		assertFalse(shown("감사 영화").isEmpty());
		// Only these two, each under its date row: 3/5 and 3/28 are out of range, "점심" lacks the keyword.
		assertEquals(4, ((List<?>) field(search, "m_arrData")).size());

		// Tapping a result opens its option popup, and modify opens RegistView holding that text.
		tap("감사 독서");
		tap(TNStr.ID_MODIFY2);
		assertTrue(((View) field(mw, "m_registView")).isShown());
		assertFalse(shown(field(mw, "m_registView"), "감사 독서").isEmpty());
	}

	@Test
	public void searchWithinOneYearLeavesOutTheSameMonthsOfOtherYears() throws Exception {
		seed(new DateForm(2022, 3, 5), "감사 작년");
		seed(new DateForm(2023, 2, 20), "감사 이월");
		seed(new DateForm(2023, 3, 12), "감사 삼월");
		start();

		openMenu();
		tap(TNStr.ID_ALL_SEARCH);
		View search = field(mw, "m_searchView");
		tap((View) field(search, "m_btnCalStart"));
		SelectCalView cal = field(mw, "m_selectCalView");
		Method select = SelectCalView.class.getDeclaredMethod("selectDay", DateForm.class);
		select.setAccessible(true);
		// Only the start date is set, to 2023-02-01, through the private selectDay. The entry from
		// March 2022 shares a month with a found one and must still be left out.
		select.invoke(cal, new DateForm(2023, 2, 1));
		tap((View) field(cal, "m_btnConfirm"));
		((TextView) field(search, "m_inputSearch")).setText("감사");
		tap((View) field(search, "m_btnSearch"));

		assertFalse(shown("감사 이월").isEmpty());
		assertFalse(shown("감사 삼월").isEmpty());
		assertTrue(shown("감사 작년").isEmpty());
	}

	@Test
	public void passwordLocksOnReturnAndOpensOnlyWithTheRightOne() {
		start();
		openSettings();
		// Turning the switch on opens PasswordView; the digits are entered once to set the
		// password and once to confirm it.
		tap((View) field(field(mw, "m_settingsView"), "switchPW"));
		PasswordView pw = field(mw, "m_passwordView");
		enter(pw, "1357");
		enter(pw, "1357");
		assertFalse(pw.isShown());
		assertTrue(TNDataCtrl.getPFCMain().getBoolean(TNDataCtrl.KEY_SWIDTH_PW, false));

		// A pause and resume alone brings the lock screen back.
		controller.pause().resume();
		idle();
		assertTrue(pw.isShown());
		enter(pw, "2468");
		// A wrong code gives the toast 512 and the lock stays.
		assertEquals(TNStr.get(512), ShadowToast.getTextOfLatestToast());
		assertTrue(pw.isShown());

		tap((View) field(pw, "m_btnClear"));
		enter(pw, "1357");
		assertFalse(pw.isShown());
	}

	@Test
	public void passwordOkTappedBeforeTheHalfSecondIsTakenOnce() {
		start();
		openSettings();
		tap((View) field(field(mw, "m_settingsView"), "switchPW"));
		PasswordView pw = field(mw, "m_passwordView");
		View[] keys = field(pw, "m_arrBtnNum");
		for (char c : "1357".toCharArray())
			keys[c - '0'].performClick();
		tap((View) field(pw, "m_btnOK"));
		// Now at the confirm step: no too-few-digits message from a second OK.
		assertNull(ShadowToast.getTextOfLatestToast());
		enter(pw, "1357");
		// Exactly one confirm step took place, and the saved password is the digits as typed.
		assertEquals("1357", TNDataCtrl.getInstance().getPassword());
	}

	@Test
	public void themeAndTextSizeAreSavedAndTheAppRestartsInThem() {
		start();
		openSettings();
		// The theme choice's radio buttons. Confirming restarts into a new MainWindow, so the old
		// reference is kept only for assertNotSame.
		View[] themes = field(field(field(mw, "m_settingsView"), "radioTheme"), "m_arrButtons");
		tap(themes[1]);
		tap(BRStr.ID_CONFIRN);
		MainWindow pink = mw;
		mw = activity.getMainWindow();
		assertNotSame(pink, mw);
		assertEquals(2, TNTheme.gTheme);

		openSettings();
		tap(TNStr.ID_TEXT_SIZE);
		View picker = field(field(mw, "m_settingsView"), "pickerTextSize");
		View[] sizes = field(field(picker, "radio"), "m_arrButtons");
		// The button at index 4 leads to a saved text size of 1.25, as asserted below; confirming
		// again rebuilds the window.
		tap(sizes[4]);
		tap((View) field(picker, "btnConfirm"));
		tap(BRStr.ID_CONFIRN);
		assertNotSame(mw, activity.getMainWindow());
		assertEquals(1.25f, TNHeader.gTextSize, 0);
	}

	@Test
	public void backupClearRestoreBringsEntriesBack() throws Exception {
		seed(CalendarUtils.getTodayYMD(), "햇살이 좋았다");
		start();

		// The storage request is refused: the backup popups close.
		openSettings();
		tap(TNStr.ID_BACKUP_RESTORE);
		// The request code is checked, and the refusal is then delivered straight to the
		// activity's callback.
		assertEquals(TNHeader.PERMISSION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
		activity.onRequestPermissionsResult(TNHeader.PERMISSION_CODE,
				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_DENIED });
		idle();
		assertFalse(((View) field(field(mw, "m_settingsView"), "btnBackup")).isShown());

		// With the permission granted, the same row goes on to the backup choices.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		tap(TNStr.ID_BACKUP_RESTORE);
		tap(TNStr.ID_BACKUP);
		tap(TNStr.ID_MEMORY);
		// The success text is message 526 followed by the file path, so cutting the message's
		// length off leaves the path.
		String path = waitFor(TNStr.get(526)).getText().toString().substring(TNStr.get(526).length());
		assertTrue(new File(path).exists());
		tap(BRStr.ID_CONFIRN);

		// The clear and the restart leave nothing to show, which proves the restore below brings
		// the entry back.
		TNDataCtrl.getInstance().clearAllData(null);
		activity.restartApp();
		idle();
		mw = activity.getMainWindow();
		assertTrue(shown("햇살이 좋았다").isEmpty());

		openSettings();
		tap(TNStr.ID_BACKUP_RESTORE);
		tap(TNStr.ID_RESTORE);
		tap(TNStr.ID_SEARCH_EX);
		waitFor(TNStr.ID_SEARCHRESULT);
		// The search result row shows the full path, so the path from the backup is tapped as
		// text.
		tap(path);
		tap(BRStr.ID_CONFIRN);
		tap(BRStr.ID_CONFIRN);
		// Message 530 is the restore's closing note, which waitFor polls for because the restore
		// ends asynchronously.
		waitFor(TNStr.get(530));
		tap(BRStr.ID_CONFIRN);
		assertFalse(shown("햇살이 좋았다").isEmpty());
	}

	@Test
	public void restoringAnEmptyBackupFileKeepsTheEntries() throws Exception {
		seed(CalendarUtils.getTodayYMD(), "햇살이 좋았다");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// A zero-byte file in the backup folder, made before start so the restore search can find
		// it.
		File empty = new File(TNHeader.BACKUPFOLDER_PATH, "empty.gyt");
		empty.getParentFile().mkdirs();
		empty.createNewFile();
		start();

		openSettings();
		tap(TNStr.ID_BACKUP_RESTORE);
		tap(TNStr.ID_RESTORE);
		tap(TNStr.ID_SEARCH_EX);
		waitFor(TNStr.ID_SEARCHRESULT);
		tap(empty.getPath());
		tap(BRStr.ID_CONFIRN);
		tap(BRStr.ID_CONFIRN);
		// The empty file fails with toast 527, no closing note appears, and the seeded entry is
		// still shown.
		assertEquals(TNStr.get(527), waitForToast());
		assertTrue(shown(TNStr.get(530)).isEmpty());
		assertFalse(shown("햇살이 좋았다").isEmpty());
		empty.delete();
	}

	@Test
	public void aBackupTheStorageRefusesIsToldAsAFailure() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// A file where the backup folder should be: the backup cannot be written.
		File folder = new File(TNHeader.BACKUPFOLDER_PATH);
		File kept = new File(folder.getPath() + ".kept");
		folder.renameTo(kept);
		// The folder is moved aside and a plain file takes its path, so the backup cannot create
		// files there.
		folder.createNewFile();
		try {
			start();
			openSettings();
			tap(TNStr.ID_BACKUP_RESTORE);
			tap(TNStr.ID_BACKUP);
			tap(TNStr.ID_MEMORY);
			assertEquals(TNStr.get(527), waitForToast());
		} finally {
			folder.delete();
			kept.renameTo(folder);
		}
	}

	@Test
	public void restoredEntriesAreReachableAsSoonAsTheRestoreEnds() throws Exception {
		DateForm today = CalendarUtils.getTodayYMD();
		seed(today, "햇살이 좋았다");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		start();
		openSettings();
		tap(TNStr.ID_BACKUP_RESTORE);
		tap(TNStr.ID_BACKUP);
		tap(TNStr.ID_MEMORY);
		File backup = new File(waitFor(TNStr.get(526)).getText().toString().substring(TNStr.get(526).length()));
		tap(BRStr.ID_CONFIRN);

		tap(TNStr.ID_BACKUP_RESTORE);
		tap(TNStr.ID_RESTORE);
		// The direct route browses folder rows by name: first the backup's folder, then its file.
		tap(TNStr.ID_DIRECT);
		browse(backup.getParentFile().getName());
		browse(backup.getName());
		tap(BRStr.ID_CONFIRN);
		waitFor(TNStr.get(530));
		// The closing note still stands, before the restart: the groups are rebuilt already.
		assertEquals(1, TNDataCtrl.getInstance().loadDailyData(TNHeader.gSelPrefID, today).arrData.size());
	}

	@Test
	public void profileNameAndPhotoShowInTheSideMenu() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		installCamera();
		start();
		openMenu();
		tap(TNStr.ID_INPUT_PROFILE);
		((TextView) field(field(mw, "m_regProfileView"), "m_inputName")).setText("지민");

		// The camera writes a photo to the file the capture intent names and returns RESULT_OK.
		tap(TNStr.ID_PIC_ADD);
		tap(TNStr.ID_TAKE_PIC);
		Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A 200x200 red JPEG written to the Uri named in EXTRA_OUTPUT, as a camera would.
		Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		try (OutputStream out = activity.getContentResolver()
				.openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		idle();
		// A second capture, cancelled, keeps that photo.
		tap(TNStr.ID_PIC_ADD);
		tap(TNStr.ID_TAKE_PIC);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		idle();
		tap(TNStr.ID_REGIST);

		GroupData profile = TNDataCtrl.getInstance().getProfile();
		assertEquals("지민", profile.name);
		// picURL is read relative to the app's files folder.
		assertTrue(new File(activity.getFilesDir(), profile.picURL).exists());
		openMenu();
		View menu = field(mw, "m_leftMenu");
		assertFalse(shown(menu, "지민").isEmpty());
		Bitmap shownPic = ((BitmapDrawable) ((ImageView) field(menu, "m_vProPic")).getDrawable()).getBitmap();
		// The centre pixel is checked within ranges, since JPEG compression does not keep pure red
		// exactly.
		int center = shownPic.getPixel(shownPic.getWidth() / 2, shownPic.getHeight() / 2);
		assertTrue(Color.red(center) > 200 && Color.green(center) < 50 && Color.blue(center) < 50);
	}

	@Test
	public void aGalleryPickWithNoRowSavesTheProfileWithoutPhoto() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		start();
		openMenu();
		tap(TNStr.ID_INPUT_PROFILE);
		((TextView) field(field(mw, "m_regProfileView"), "m_inputName")).setText("지민");

		// The provider finds no row for the picked item.
		tap(TNStr.ID_PIC_ADD);
		tap(TNStr.ID_SEL_PIC);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		idle();
		// Toast 520 reports the unusable pick, and the profile then saves with the name alone.
		assertEquals(TNStr.get(520), ShadowToast.getTextOfLatestToast());
		tap(TNStr.ID_REGIST);
		assertEquals("지민", TNDataCtrl.getInstance().getProfile().name);
	}

	private void openMenu() {
		tap((View) field(field(mw, "m_topMenu"), "m_btnMenu"));
	}

	private void openSettings() {
		openMenu();
		tap(TNStr.ID_SETTINGS);
	}

	private static void tap(View v) {
		v.performClick();
		idle();
	}

	/** Taps the topmost shown text equal to text (trimmed), or the row it sits in. */
	private void tap(String text) {
		View hit = null;
		// shown matches by containment, so the loop keeps only exact trimmed matches. The last one
		// found is the topmost drawn.
		for (TextView v : shown(text.trim()))
			if (v.getText().toString().trim().equals(text.trim()))
				hit = v;
		if (hit == null)
			throw new AssertionError("not shown: " + text);
		// Climbs to the first ancestor with a click listener. If none has one, the walk stops at
		// the root and the root is tapped.
		while (!hit.hasOnClickListeners() && hit.getParent() instanceof View)
			hit = (View) hit.getParent();
		tap(hit);
	}

	/** Opens SearchView's date pill, taps that day of the shown month and confirms. */
	private void pickDay(String pill, int day) {
		tap((View) field(field(mw, "m_searchView"), pill));
		SelectCalView cal = field(mw, "m_selectCalView");
		View[] months = field(cal, "m_arrCalView");
		// The day number serves as the view id of that day's button on the current page.
		tap(months[(Integer) field(cal, "m_nViewIndex")].findViewById(day));
		tap((View) field(cal, "m_btnConfirm"));
	}

	private static void enter(PasswordView pw, String digits) {
		View[] keys = field(pw, "m_arrBtnNum");
		// Keys are indexed by digit value; for example, '7' - '0' gives keys[7].
		for (char c : digits.toCharArray())
			tap(keys[c - '0']);
	}

	/** Taps the folder browser's row named name (its button lies under the label). */
	private void browse(String name) {
		for (TextView v : shown(name))
			if (v.getText().toString().equals(name)) {
				// The folder browser's row keeps its button in a field of the label's parent,
				// which is tapped instead of the label.
				tap((View) field(v.getParent(), "btn"));
				return;
			}
		throw new AssertionError("not shown: " + name);
	}

	private String waitForToast() throws InterruptedException {
		// Up to 200 rounds of idle plus a 25 ms sleep. A toast already shown earlier in the test
		// ends the wait at once, and null is returned if none ever appears.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			idle();
			Thread.sleep(25);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/** CustomTask ends on the main looper after its worker thread: loop until the text shows. */
	private TextView waitFor(String text) throws InterruptedException {
		// Idles first so that a result already posted shows on the first round. It returns the
		// last, topmost match and fails after 200 rounds of 25 ms.
		for (int i = 0; i < 200; i++) {
			idle();
			List<TextView> views = shown(text);
			if (!views.isEmpty())
				return views.get(views.size() - 1);
			Thread.sleep(25);
		}
		throw new AssertionError("never shown: " + text);
	}
}
