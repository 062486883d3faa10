package com.jaldalor.thanksnote;

import android.view.ViewGroup.LayoutParams;

import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.view.PasswordView;
import com.jaldalor.thanksnote.widget.DailyWidget;

/**
 * Unlocks the widget. PasswordView checks the password and shows the message for a wrong one.
 */
public class WidgetPasswordActivity extends WidgetBaseActivity implements PasswordView.OnPasswordSelectListener {

	@Override
	protected void initControl() {
		PasswordView view = new PasswordView(this, this);
		m_layoutRoot.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		view.show(PasswordView.TYPE_CHECK);
	}

	@Override
	public void onPasswordSelected(PasswordView view, int nType, boolean nResult, String numInput) {
		// A wrong password stores nothing, but close still commits and redraws the widget.
		if (nResult) {
			TNDataCtrl.getPFCMain(this).setBoolean(TNDataCtrl.KEY_PW_OK, true);
			DailyWidget.isPasswordOK = true;
		}
		close();
	}

	@Override
	public void onBackPressed() {
		// Back also goes through close, so the staged date is committed and the widget is redrawn
		// on every exit.
		close();
	}

	/**
	 * The commit also stores the date the widget staged without committing, and the update then
	 * consumes it, so the widget stays on that date.
	 */
	private void close() {
		TNDataCtrl.getPFCMain(this).commit();
		TNHeader.update(this, DailyWidget.class);
		finish();
	}
}
