package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.thanksnote.R;

/**
 * Combo whose dropdown list ends in an add button; pressing it reports CLICK_ADD_BTN instead of a
 * row index.
 */
public class BRAddCombo extends BRCombo {

	public static int CLICK_ADD_BTN = -0x5bba;

	private BRButton m_btnAdd;

	public BRAddCombo(Context context, OnComboListener _listener) {
		super(context, _listener);
		initControl();
	}

	public BRAddCombo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initControl();
	}

	private void initControl() {
		FrameParam paramL = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		// Leaves one cell height free at the bottom for the add button.
		paramL.bottomMargin = BRSizeDefine.ComboCellHeight;
		mList.setLayoutParams(paramL);

		m_btnAdd = CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
		mlayoutList.addView(m_btnAdd, new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, BRSizeDefine.ComboCellHeight, Gravity.BOTTOM));
	}

	@Override
	protected void showList() {
		super.showList();

		FrameParam params = (FrameParam) mlayoutList.getLayoutParams();
		// The list grows one cell taller than its rows to fit the add button; for example 3 items
		// with mShowIndex 5 gives 4 cell heights. With no show index the height wraps, as in the
		// base class, and the list's bottom margin keeps the add button's cell.
		if (mShowIndex <= 0) {
			params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		} else if (mArrData.size() < mShowIndex) {
			params.height = BRSizeDefine.ComboCellHeight * (mArrData.size() + 1);
		} else {
			params.height = BRSizeDefine.ComboCellHeight * (mShowIndex + 1);
		}
		mlayoutList.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(m_btnAdd)) {
		
			// Passes CLICK_ADD_BTN as the selected index so the listener can tell it apart from a
			// real row.
			mListener.onSelected(this, CLICK_ADD_BTN);
				
		} else
			super.onClick(v);
	}
}
