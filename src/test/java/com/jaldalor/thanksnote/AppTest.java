package com.jaldalor.thanksnote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.MainWindow;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does (create, start, resume, then the posted initControl) and reads
 * what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

	protected ActivityController<BaseActivity> controller;
	protected BaseActivity activity;
	protected MainWindow mw;

	/**
	 * TNHeader's storage paths are fixed when the class loads, as in one app process, while
	 * Robolectric gives each test a new storage folder: the storage is pointed back at them.
	 */
	@Before
	public void keepStoragePaths() {
		// The folder is created here, so the storage points at a folder that exists.
		File dir = new File(TNHeader.DEF_PATH);
		dir.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
	}

	/** Saves entries on a day before the app starts, through TNDataCtrl as the app writes them. */
	protected static void seed(DateForm date, String... contents) {
		TNDataCtrl ctrl = new TNDataCtrl(RuntimeEnvironment.getApplication(), null);
		DailyData day = ctrl.loadDailyData(TNHeader.gSelPrefID, date);
		for (String content : contents) {
			RegistData r = new RegistData(date);
			r.content = content;
			// Each entry needs its own ID from the same control that saves the day.
			r.registID = ctrl.createUniqueID();
			day.arrData.add(r);
		}
		// One save holds every given content, in the order given.
		ctrl.saveDailyData(TNHeader.gSelPrefID, day);
	}

	/** A camera app that answers RegProfileView's capture intent. */
	protected static void installCamera() {
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "camera";
		camera.activityInfo.name = "Camera";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
	}

	protected void start() {
		// setup() runs create, start, resume and makes the window visible.
		controller = Robolectric.buildActivity(BaseActivity.class).setup();
		activity = controller.get();
		// initControl is posted, so the main window exists only after the looper has run.
		idle();
		mw = activity.getMainWindow();
	}

	protected static void idle() {
		// Advances the main looper's clock by 600 ms, running posted and delayed tasks due within
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/** Texts of the shown TextViews under root, containing part. */
	protected static List<TextView> shown(View root, String part) {
		List<TextView> out = new ArrayList<TextView>();
		collect(root, part, out);
		return out;
	}

	private static void collect(View v, String part, List<TextView> out) {
		// A hidden view hides its whole subtree, so its children are not searched.
		if (!v.isShown())
			return;
		// Matches a part of the text, so one call can return several views.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(part))
			out.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), part, out);
	}

	protected List<TextView> shown(String part) {
		return shown(activity.getWindow().getDecorView(), part);
	}

	/** Clicks the shown view with that text, the last one drawn (topmost). */
	protected void click(String text) {
		List<TextView> views = shown(text);
		if (views.isEmpty())
			throw new AssertionError("not shown: " + text);
		// Views are collected in drawing order, so the last match lies on top.
		views.get(views.size() - 1).performClick();
		idle();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// getDeclaredField sees only its own class's fields, so the search climbs the
		// superclasses.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// in a superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Writes what the window shows to target/NAME.png. */
	protected void png(String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// The target folder must already exist; FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
