package com.jaldalor.thanksnote;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.MainWindow;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.sub.SelectCalView;
import com.jaldalor.thanksnote.widget.DailyWidget;

import java.util.ArrayList;

/**
 * Writes a new entry on the widget's day, or edits the entry of the tapped row (KEY_DATE_ID).
 */
public class WidgetRegistActivity extends WidgetBaseActivity
		implements RegistView.OnRegistListener, SelectCalView.SelCalViewListener {

	private RegistView m_registView;
	private SelectCalView m_selectCalView;
	private ArrayList<View> m_arrChild = new ArrayList<View>();
	private String m_strDate;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// RegistView's discard path finishes the daily activity, and BRPopup shows on it.
		App.setDailyActivity(this);
		// Read before initControl runs. If nothing is staged, initControl falls back to today.
		m_strDate = TNDataCtrl.getPFCMain(this).getString(TNDataCtrl.KEY_DATE_SEL, "");
	}

	@Override
	protected void initControl() {
		m_registView = new RegistView(this, this);
		m_registView.setParent(this, getWindow());
		m_layoutRoot.addView(m_registView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		m_selectCalView = new SelectCalView(this, this);
		m_selectCalView.setVisibility(View.GONE);
		m_layoutRoot.addView(m_selectCalView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		DateForm date = new DateForm(m_strDate);
		if (TNHeader.isEmpty(date)) {
			date = CalendarUtils.getTodayYMD();
		}

		// The row's id is used once, so a later plain write does not become an edit.
		String id = TNDataCtrl.getPFCMain().getString(TNDataCtrl.KEY_DATE_ID, "");
		TNDataCtrl.getPFCMain().setString(TNDataCtrl.KEY_DATE_ID, "");
		TNDataCtrl.getPFCMain().commit();

		RegistData rData = new RegistData(date);
		// If no row matches (no staged id, or the row is gone), rData stays a new entry on date.
		// If several rows match, the last one wins.
		for (RegistData item : TNDataCtrl.getInstance(this).loadDailyData(TNHeader.gSelPrefID, date).arrData) {
			if (id.equals("" + item.registID)) {
				rData = item;
			}
		}
		m_registView.show(rData);
	}

	@Override
	public void onCloseRegist(boolean _bSave, RegistData _data, int _idSyncType, RegistData _dataOrigin, boolean _isHide) {
		if (_bSave) {
			MainWindow.saveEntry(_data, _idSyncType, _dataOrigin);
			// Redraws the widget only after a save. Leaving without saving is covered by onPause.
			updateWidget();
		}

		// "Write next" saves without hiding and stays open.
		if (!_bSave || _isHide) {
			finish();
		}
	}

	@Override
	public void onSelectCalendarForRegist(DateForm _dateSel) {
		m_selectCalView.show(_dateSel);
	}

	@Override
	public void onSelectedDate(SelectCalView calView, DateForm dateForm) {
		m_registView.setDate(dateForm);
	}

	/**
	 * Records every overlay added to the window, so onBackPressed can hand the key to the newest
	 * one.
	 */
	public void addContentView(View view, LayoutParams params) {
		super.addContentView(view, params);
		m_arrChild.add(view);
	}

	@Override
	public void onBackPressed() {
		// BRPopup closes without telling this activity, so detached children are dropped here.
		for (int i = m_arrChild.size()-1 ; i >= 0 ; i--) {
			View view = m_arrChild.get(i);
			if (view.getParent() == null) {
				m_arrChild.remove(i);
			} else if (view instanceof BackeyInterface) {
				((BackeyInterface)view).eventBackkey();
				return;
			}
		}

		// Null when back is pressed before the posted initControl has run.
		if (m_registView == null) {
			finish();
		} else if (m_selectCalView.getVisibility() == View.VISIBLE) {
			m_selectCalView.hide();
		} else if (m_registView.preesBackKey()) {
			// preesBackKey closed no color picker but hid the view, so it is shown again and the
			// cancel path decides (save/discard popup, or a close).
			m_registView.setVisibility(View.VISIBLE);
			m_registView.onBtnClick(RegistView.ID_CANCEL);
		}
	}

	/**
	 * The widget's date is staged again each time, because every update consumes KEY_DATE_SEL.
	 */
	private void updateWidget() {
		// m_strDate is staged as read, even when empty.
		TNDataCtrl.getPFCMain(this).setString(TNDataCtrl.KEY_DATE_SEL, m_strDate);
		TNDataCtrl.getPFCMain(this).commit();
		TNHeader.update(this, DailyWidget.class);
	}

	protected void onPause() {
		super.onPause();
		// Runs every time the activity leaves the foreground, saved or not.
		updateWidget();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Clears only its own registration, so a daily activity set later is not unset.
		if (App.getDailyActivity() == this) {
			App.setDailyActivity(null);
		}
	}
}
