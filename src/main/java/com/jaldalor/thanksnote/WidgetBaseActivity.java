package com.jaldalor.thanksnote;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;

/**
 * Start-up shared by the activities the widget opens: the same steps as BaseActivity.start(),
 * without the main window. The views are built in initControl, after the first layout.
 */
abstract class WidgetBaseActivity extends Activity {

	protected BRFrame m_layoutRoot;

	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, or the platform throws.
		// It runs before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// A process started by the widget may have no App yet; an existing one keeps the main
		// activity it holds.
		if (App.getInstance() == null) {
			new App();
		}
		// isInMultiWindowMode exists from API 24. On older devices gIsMulti keeps its previous
		// value.
		if (Build.VERSION.SDK_INT > 23) {
			App.gIsMulti = isInMultiWindowMode();
		}
		new SizeCtrl(this);
		TNStr.init();
		TNDataCtrl.getInstance(this);

		// Views read the theme when they are created.
		TNTheme.gTheme = TNDataCtrl.getPFCMain(this).getInt(TNDataCtrl.THEME_COLOR, 1);
		TNHeader.setTextSize(TNDataCtrl.getPFCMain(this).getString(TNDataCtrl.KEY_TEXT_SIZE, "2"));

		m_layoutRoot = new BRFrame(this);
		setContentView(m_layoutRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// post runs after the first layout pass, so the window's real size is known when the size
		// tables are filled. initControl can then size views from them.
		m_layoutRoot.post(new Runnable() {
			@Override
			public void run() {
				SizeCtrl.initData(getWindow());
				BRSizeDefine.init();
				TNSize.init();
				TNHeader.init(WidgetBaseActivity.this);

				initControl();
			}
		});
	}

	/**
	 * Runs once on the UI thread. m_layoutRoot is attached and the size tables are ready.
	 */
	protected abstract void initControl();
}
