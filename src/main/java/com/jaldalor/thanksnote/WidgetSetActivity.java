package com.jaldalor.thanksnote;

import android.view.Gravity;

import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.view.WidgetSetView;
import com.jaldalor.thanksnote.widget.DailyWidget;

/**
 * Widget appearance settings. WidgetSetView commits the values itself; this only redraws the
 * widget after a save.
 */
public class WidgetSetActivity extends WidgetBaseActivity implements WidgetSetView.OnWidgetSetListener {

	private WidgetSetView m_widgetSetView;

	@Override
	protected void initControl() {
		// Alpha 0x44 dims the screen behind the centred panel.
		m_layoutRoot.setBackgroundColor(0x44000000);

		m_widgetSetView = new WidgetSetView(this, this);
		m_widgetSetView.setParent(this, getWindow());
		m_layoutRoot.addView(m_widgetSetView, new FrameParam(0, 0, 0, 0, TNSize.WidgetSetWidth, TNSize.WidgetSetHeight, Gravity.CENTER));
	}

	@Override
	public void onClose(boolean bSave) {
		if (bSave) {
			// A cancel leaves the widget as it was drawn.
			TNHeader.update(this, DailyWidget.class);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// isPossibleBackKey is true when it only closed a picker.
		if (m_widgetSetView == null || !m_widgetSetView.isPossibleBackKey()) {
			finish();
		}
	}
}
