/*
 * A full-size overlay that shows a spinning progress bar beside an optional message, inside a
 * centred box with a themed background. It starts hidden. show sizes the box, brings it to the
 * front and makes it visible; changeText updates the message in place, and hide removes it with
 * GONE.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNTheme;

public class BRDoing extends FrameLayout {
	private LinearLayout m_layoutMain;
	private BRLabel m_labelText;

	public BRDoing(Context context) {
		super(context);

		createControl();
	}

	private void createControl() {
		LayoutParams paramM = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramM.gravity = Gravity.CENTER;

		// A width-scaled value of 40, used as the margin around the spinner and to the right of
		// the label.
		int padding = SizeCtrl.transWidth(40);

		m_layoutMain = new LinearLayout(getContext());
		m_layoutMain.setOrientation(LinearLayout.HORIZONTAL);
		m_layoutMain.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_POPUP_BG));
		addView(m_layoutMain, paramM);

		ProgressBar bar = new ProgressBar(getContext());
		LinearLayout.LayoutParams paramP = new LinearLayout.LayoutParams(BRSizeDefine.ProgressSize,
				BRSizeDefine.ProgressSize);
		paramP.setMargins(padding, padding, padding, padding);
		m_layoutMain.addView(bar, paramP);

		m_labelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, Color.BLACK, 0);
		m_labelText.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		LinearLayout.LayoutParams paramL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		paramL.rightMargin = padding;
		m_layoutMain.addView(m_labelText, paramL);

		// Stays invisible until show is called.
		hide();
	}

	public void show(String text) {
		LayoutParams paramM = (LayoutParams) m_layoutMain.getLayoutParams();

		// text must be non-null. Empty text hides the label and lets the box wrap the spinner
		// alone; otherwise the box takes the fixed ProgressWidth.
		if (text.length() <= 0) {
			m_labelText.setVisibility(View.GONE);
			paramM.width = LayoutParams.WRAP_CONTENT;
		} else {
			m_labelText.setVisibility(View.VISIBLE);
			paramM.width = BRSizeDefine.ProgressWidth;
			m_labelText.setText(text);
		}

		m_layoutMain.setLayoutParams(paramM);

		// Raises the overlay above sibling views so it covers them while shown.
		bringToFront();
		setVisibility(View.VISIBLE);
	}

	public void changeText(String text) {
		m_labelText.setText(text);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * Only VISIBLE counts; both GONE and INVISIBLE return false.
	 */
	public boolean isShow() {
		return getVisibility() == View.VISIBLE;
	}
}
