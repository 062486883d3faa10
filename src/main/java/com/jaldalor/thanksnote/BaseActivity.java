/*
 * Hosts the app's single screen: it starts shared singletons and sizing, shows a MainWindow with a
 * full-screen progress overlay on top, and passes lifecycle, permission, activity-result and
 * back-key events to the MainWindow. start() runs from onCreate and again from restartApp(), and
 * it defers size-dependent setup by posting to the MainWindow. Overlays added through
 * addContentView are kept in m_arrChild, so the back key reaches the newest one that implements
 * BackeyInterface before the MainWindow. The app exits only on a second back press within 4
 * seconds.
 */
package com.jaldalor.thanksnote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.view.MainWindow;
import com.jaldalor.thanksnote.widget.DailyWidget;

import java.util.ArrayList;

public class BaseActivity extends Activity {

	private MainWindow m_MainWindow;
	private BRProgressBar m_ProgressBar;
	/**
	 * Overlays in the order they were added, never including the progress bar; the last entry
	 * counts as topmost.
	 */
	private ArrayList<View> m_arrChild;

	public void onCreate(Bundle savedInstanceState) {
		// 타이틀 바 삭제
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		BRLog.e("onCreate MainActivity CStandard : ");
		start();
	}


	/**
	 * Builds every view and singleton from scratch; restartApp calls it again after detaching the
	 * old views, so it also resets m_IsTerminal.
	 */
	private void start() {
		m_IsTerminal = false;
		new App();
		// isInMultiWindowMode exists only from API 24, so older devices skip setting App.gIsMulti
		// here.
		if(Build.VERSION.SDK_INT > 23){
			App.gIsMulti = isInMultiWindowMode();
		}
		new SizeCtrl(this);

		TNStr.init();

		App.setMainActivity(this);

		new TNDataCtrl(this, null);

		// Covers API 19 through 22 inclusive; e.g. SDK 21 initialises the content resolver, while
		// SDK 23 only clears gIsKitkat.
		if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
			App.gIsKitkat = true;
			TNDataCtrl.getInstance().initContetnResolver(getContentResolver());
		} else {
			App.gIsKitkat = false;
		}

		m_arrChild = new ArrayList<View>();

		// Uses "2" when no text size is stored in the main preferences.
		TNHeader.setTextSize(TNDataCtrl.getPFCMain(this).getString("KEY_TEXT_SIZE", "2"));

		m_MainWindow = new MainWindow(this);
		this.setContentView(m_MainWindow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Added after setContentView so it is drawn above the main window; the addContentView
		// override leaves it out of m_arrChild.
		m_ProgressBar = new BRProgressBar(this);
		this.addContentView(m_ProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		// Queued on the UI thread so this setup runs after start() returns and the views are
		// attached; sizing classes are initialised before initControl.
		m_MainWindow.post(new Runnable() {

			@Override
			public void run() {

				// onPause clears the main activity reference, so it may be null by the time this
				// runs.
				if (App.getMainActivity() == null) {
					App.setMainActivity(BaseActivity.this);
				}

				SizeCtrl.initData(BaseActivity.this.getWindow());
				BRSizeDefine.init();
				TNSize.init();
				TNHeader.init(BaseActivity.this);

				m_MainWindow.initControl();

				// A stored date opens the daily view for that date; an empty value leaves the
				// default view.
				String date = TNDataCtrl.getPFCMain().getString("KEY_DATE_SEL", "");
				if (TNHeader.isEmpty(date) == false) {
					m_MainWindow.selectDailyView(date);
				}
			}
		});
	}

	public MainWindow getMainWindow() {
		return m_MainWindow;
	}

	public void addContentView(View view, LayoutParams params) {
		super.addContentView(view, params);

		if ((view instanceof BRProgressBar) == false) {
			m_arrChild.add(view);
		}
	}

	/**
	 * Only stops tracking the view; it stays attached to the window.
	 */
	public void removContentView(View view) {
		for (int i = 0 ; i < m_arrChild.size() ; i++) {
			if (m_arrChild.get(i).equals(view)) {
				m_arrChild.remove(view);
			}
		}
	}

	protected void onResume() {
		super.onResume();
		BRLog.e("onResume MainActivity CStandard : ");
		if (m_MainWindow != null) {
			m_MainWindow.onResume();
		}

		App.setMainActivity(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == TNHeader.PERMISSION_CODE) {
			// Anything but a granted first result, including an empty array from a cancelled
			// request, is passed on as a refusal.
			if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				m_MainWindow.cancelPermisson();
			}
		} else if (requestCode == TNHeader.PERMISSION_CODE_PRO) {

			// Only a grant is passed on; a refusal is ignored.
			if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				m_MainWindow.okPermisson(requestCode);
			}
		} else if (requestCode == TNHeader.PERMISSION_CODE_REG) {

			if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			}
		}
	}

	protected void onPause() {
		super.onPause();
		BRLog.e("onPause MainActivity CStandard : ");
		m_MainWindow.onPause();

		// Committed on every pause, so the stored flag reads false whenever the activity leaves
		// the foreground.
		TNDataCtrl.getPFCMain(this).setBoolean("KEY_PW_OK", false);
		TNDataCtrl.getPFCMain(this).commit();

		TNHeader.update(this, DailyWidget.class);
		// Stays null until onResume or onActivityResult sets it again.
		App.setMainActivity(null);
	}

	protected void onDestroy() {
		super.onDestroy();
		m_MainWindow.onDestroy();
	}

	public void showProgress() {
		m_ProgressBar.showProgressBar();
	}

	public void hideProgress() {
		m_ProgressBar.hideProgressBar();
	}

	/**
	 * True during the 4-second window after a first back press.
	 */
	private boolean m_IsTerminal = false;
	@Override
	public void onBackPressed() {
		boolean useEvent = false;
		// Scans from the end so only the newest overlay implementing BackeyInterface receives the
		// key.
		if (m_arrChild.size() > 0) {
			for (int i = m_arrChild.size()-1 ; i >= 0 ; i--) {
				if (m_arrChild.get(i) instanceof BackeyInterface) {
					((BackeyInterface)m_arrChild.get(i)).eventBackkey();
					useEvent = true;
					break;
				}
			}
		}

		if (useEvent == false && m_MainWindow.isPossibleBackKey()) {

			if (m_IsTerminal) {
				m_MainWindow.setVisibility(View.GONE);
				super.onBackPressed();
				this.finish();
			} else {
				// First press arms exit for 4000 ms; e.g. a second press at 3 s exits, while one
				// at 5 s only re-arms it.
				m_MainWindow.postDelayed(new Runnable() {
					@Override
					public void run() {
						m_IsTerminal = false;
					}
				}, 4000);
				// App.getMainActivity() can be null after onPause, so the null pointer is caught
				// here.
				try {
					((Vibrator)App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				m_IsTerminal = true;
				BRPopup.showToast(this, TNStr.get(501));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Restores the reference that onPause cleared while another activity was in front.
		App.setMainActivity(this);
		m_MainWindow.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Detaches each tracked overlay, the main window and the progress bar, then reruns start() to
	 * build new instances; removal happens from the end of the list.
	 */
	public void restartApp() {

		if (m_arrChild.size() > 0) {
			for (int i = m_arrChild.size()-1 ; i >= 0 ; i--) {
				View view = m_arrChild.get(i);
				if (view.getParent() != null) {
					((ViewGroup)view.getParent()).removeView(view);
					view.setFocusable(false);
					m_arrChild.remove(view);
				}
			}
		}

		if (m_MainWindow.getParent() != null) {
			((ViewGroup)m_MainWindow.getParent()).removeView(m_MainWindow);
			m_MainWindow.setFocusable(false);
		}

		m_MainWindow = null;

		if (m_ProgressBar.getParent() != null) {
			((ViewGroup)m_ProgressBar.getParent()).removeView(m_ProgressBar);
			m_ProgressBar.setFocusable(false);
			m_arrChild.remove(m_ProgressBar);
		}

		m_ProgressBar = null;

		start();
	}
}
