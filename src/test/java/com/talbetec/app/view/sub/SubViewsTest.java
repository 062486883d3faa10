/*
 * Robolectric tests feed sub-views unusual input and check the outcome through their private
 * fields, the image matrix, toasts and started intents. One test checks CellImageView's centring
 * translation on both axes. Others check PicturePopup's handling of gallery results, using a fake
 * ContentProvider, and the URI scheme it gives the camera. The rest check that RepeatPicker
 * confirms the repeat it was opened with, and that a SelectKindPopup menu with eight rows scrolls
 * under a simulated finger drag.
 */
package com.talbetec.app.view.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jaldalor.thanksnote.AppTest;
import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.format.PathItem;
import com.talbetec.app.format.RegistData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sub-views whose faulty input no screen of the app gives them today. */
public class SubViewsTest extends AppTest {

	@Test
	public void cellImageIsCentredWhenNarrowerThanTheView() {
		CellImageView v = new CellImageView(RuntimeEnvironment.getApplication());
		// Reused for both 3x3 matrix reads.
		float[] m = new float[9];

		v.setViewSize(300, 100);
		v.layout(0, 0, 300, 100);
		v.setImageBitmap(Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888));
		v.getImageMatrix().getValues(m);
		// The bitmap height matches the view, so the expected offset is (300 - 120) / 2 = 90 on X.
		assertEquals(90f, m[Matrix.MTRANS_X], 0.01f);

		v.setViewSize(100, 300);
		v.layout(0, 0, 100, 300);
		v.setImageBitmap(Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888));
		v.getImageMatrix().getValues(m);
		// The same case turned upright: (300 - 120) / 2 = 90, now on Y.
		assertEquals(90f, m[Matrix.MTRANS_Y], 0.01f);
	}

	/** A gallery that answers "none" with no cursor, "empty" with no row, "noData" without the DATA column. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The last path segment selects the behaviour; any other value, such as "1", gets one
			// row with the requested columns.
			String kind = uri.getLastPathSegment();
			if (kind.equals("none"))
				return null;
			// For "noData" the only column is _id, so the row still exists but has no DATA column
			// to read.
			MatrixCursor c = new MatrixCursor(kind.equals("noData") ? new String[]{"_id"} : projection);
			if (!kind.equals("empty"))
				c.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
			return c;
		}
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void galleryPickWithoutARowAddsNoPicture() {
		start();
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		PicturePopup popup = new PicturePopup(activity, PicturePopup.TYPE_NORMAL, null);
		popup.show(new RegistData(CalendarUtils.getTodayYMD()), activity, true);
		// Read once before the loop, so the assertions rely on the popup adding to this same list
		// object.
		List<PathItem> pics = field(popup, "m_arrURL");

		for (String kind : new String[]{"none", "empty", "noData"}) {
			// Cleared on each pass so the latest toast belongs to this kind alone.
			ShadowToast.reset();
			popup.onActivityResult(PicturePopup.REQ_CODE_SELECT, Activity.RESULT_OK,
					new Intent().setData(Uri.parse("content://gallery/" + kind)));
			// The kind is passed as the assertion message so a failure names its case.
			assertEquals(kind, 0, pics.size());
			assertEquals(kind, TNStr.get(520), ShadowToast.getTextOfLatestToast());
		}
		// A normal one-row result is expected to add the row's path as the first picture.
		popup.onActivityResult(PicturePopup.REQ_CODE_SELECT, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/1")));
		assertEquals("/sdcard/DCIM/a.jpg", pics.get(0).getPath);
	}

	/** Android 7 and later throw on a file: URI handed to another app, as the camera's output. */
	@Test
	public void cameraIsGivenAContentUriForThePhoto() {
		installCamera();
		start();
		PicturePopup popup = new PicturePopup(activity, PicturePopup.TYPE_NORMAL, null);
		popup.show(new RegistData(CalendarUtils.getTodayYMD()), activity, true);
		((View) field(popup, "m_btnTake")).performClick();
		// The next activity started for result is the capture request that the click sent.
		Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
	}

	@Test
	public void repeatPickerOpensWithTheGivenRepeat() {
		start();
		// One-element array so the anonymous listener can write to it; -1 means no selection has
		// been reported.
		final int[] chosen = {-1};
		RepeatPicker picker = new RepeatPicker(activity, new RepeatPicker.onRepeatPickerListenner() {
			public void onSelectedRepeat(int id, DateForm date) { chosen[0] = id; }
			public void onCalendarForRepeat(int id, DateForm date) {}
		});
		picker.show(RepeatPicker.ID_BTN_WEEK);
		((View) field(picker, "m_btnConfirm")).performClick();
		assertEquals(RepeatPicker.ID_BTN_WEEK, chosen[0]);
	}

	@Test
	public void freeMenuScrollsToItsSeventhAndLaterRows() {
		start();
		SelectKindPopup popup = new SelectKindPopup(activity, null);
		activity.addContentView(popup, new ViewGroup.LayoutParams(-1, -1));
		ArrayList<String> menu = new ArrayList<String>();
		// Eight rows, indices 0 to 7.
		for (int i = 1; i <= 8; i++)
			menu.add("메뉴 " + i);
		popup.show(SelectKindPopup.ID_MENU_FREE, "메뉴", menu, null);
		idle();
		View[] rows = field(popup, "m_ArrBtn");
		Rect seen = new Rect();
		// The last row starts fully off-screen.
		assertFalse(rows[7].getGlobalVisibleRect(seen));

		// A finger drags the list up from its sixth row to its first.
		int[] from = new int[2], to = new int[2];
		rows[5].getLocationInWindow(from);
		rows[0].getLocationInWindow(to);
		View root = activity.getWindow().getDecorView();
		long down = SystemClock.uptimeMillis();
		// Horizontal middle of the row; integer division drops any half pixel.
		float x = from[0] + rows[0].getWidth() / 2;
		drag(root, down, MotionEvent.ACTION_DOWN, x, from[1]);
		// Ten steps of a tenth of the distance each; i = 5 puts the finger halfway between the
		// sixth row and the first.
		for (int i = 1; i <= 10; i++)
			drag(root, down, MotionEvent.ACTION_MOVE, x, from[1] + (to[1] - from[1]) * i / 10);
		drag(root, down, MotionEvent.ACTION_UP, x, to[1]);
		idle();
		assertTrue(rows[7].getGlobalVisibleRect(seen));
		// The visible part equals the whole row height, so the last row is fully on screen.
		assertEquals(rows[7].getHeight(), seen.height());
	}

	private static void drag(View root, long down, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		root.dispatchTouchEvent(e);
		e.recycle();
		// Spaces successive events 16 ms apart in uptime, so the drag has a measurable speed.
		SystemClock.sleep(16);
	}
}
