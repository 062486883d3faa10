/*
 * A horizontal row with a check box view and a title label; clicking either one toggles the
 * checked state and notifies OnCheckListener. The box shows its state by swapping its background.
 * It uses Drawables when a checked Drawable is set, and resource ids otherwise. The enabled
 * overloads can also gray out the label or restore its remembered text color.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.thanksnote.R;

public class BRCheckButton extends LinearLayout implements View.OnClickListener {

	/**
	 * Called only from onClick, after the state has flipped, with the new state.
	 */
	public interface OnCheckListener {
		public void onCheck(BRCheckButton button, boolean _isCheck);
	}
	
	public interface OnCheckTouchListener {
		public void onTouchCheck(View button, MotionEvent event);
	}
	
	/**
	 * Child orders used by setTypeCheckBox: box before label, or label before box.
	 */
	public static final int TYPE_CHECK_BOX_LEFT = 0;
	public static final int TYPE_CHECK_BOX_RIGHT = 1;
	private View m_viewCheckBox;
	
	protected OnCheckListener m_ListenerCheck;
	protected OnCheckTouchListener m_ListenerTouch;
	public void setOnCheckListener(OnCheckListener _listener) {
		m_ListenerCheck = _listener;
	}

	/**
	 * While this is non-null, setBackgroundCheckBox uses the Drawables and ignores the resource
	 * ids.
	 */
	private Drawable m_drawImgCheck;
	
	private Drawable m_drawImgUnCheck;
	
	private boolean m_isCheck;
	
	private boolean m_isAlpha;
	
	private BRLabel m_labelTitle;
	
	/**
	 * Resource ids used when no checked Drawable is set; they are 0 until setCheckBoxImage(int,
	 * int) runs.
	 */
	private int m_nImgCheck;
	
	private int m_nImgUnCheck;
	
	/**
	 * Remembered so that re-enabling can restore the label color after it was grayed.
	 */
	private int m_colorText;

	public BRCheckButton(Context context) {
		super(context);
		initCheckButton();
	}

	public BRCheckButton(Context context,CharSequence _strTitle) {
		super(context);
		initCheckButton();
		setText(_strTitle);
	}

	public BRCheckButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCheckButton();
	}
	
	/**
	 * The box is added first, so it sits on the left by default. The label's weight of 1 gives it
	 * the rest of the width.
	 */
	private void initCheckButton(){
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setOnClickListener(this);
		
		m_viewCheckBox = new View(getContext());
		addView(m_viewCheckBox);
		LinearLayout.LayoutParams paramBox = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		paramBox.gravity = Gravity.CENTER_VERTICAL;
		m_viewCheckBox.setLayoutParams(paramBox);
		m_viewCheckBox.setOnClickListener(this);
		
		m_colorText = BRColor.Black;
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL, 13, BRColor.Black);
		m_labelTitle.setGravity(Gravity.CENTER_VERTICAL);
		addView(m_labelTitle);
		LinearLayout.LayoutParams paramTitle = new LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		paramTitle.weight = 1;
		paramTitle.setMargins(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, SizeCtrl.transHeight(2));
		m_labelTitle.setLayoutParams(paramTitle);
		
		m_nImgCheck = 0;
		m_nImgUnCheck = 0;
		
		m_isAlpha = true;
		// Runs while both resource ids are still 0, which clears the background. The real images
		// are applied a few lines later by setCheckBoxImage.
		setCheck(false);
		
		// Both sides use the width conversion of 48, so the box stays square.
		setCheckImageSize(SizeCtrl.transWidthForCheck(48), SizeCtrl.transWidthForCheck(48));
		setCheckBoxImage(R.drawable.check_on, R.drawable.check_off);
	}
	
	public void setCheckImageSize(int _width, int _height) {
		// Mutates the existing params in place without requesting a layout, so the new size shows
		// on the next layout pass.
		m_viewCheckBox.getLayoutParams().width = _width;
		m_viewCheckBox.getLayoutParams().height = _height;
	}
	
	public void setTypeCheckBox(int _nType) {
		// Removes both children and re-adds them in the new order. A type other than the two
		// constants leaves the row empty.
		removeAllViews();
		switch (_nType) {
		case TYPE_CHECK_BOX_LEFT:
			addView(m_viewCheckBox);
			addView(m_labelTitle);
			break;
		case TYPE_CHECK_BOX_RIGHT:
			addView(m_labelTitle);
			addView(m_viewCheckBox);
			break;
		}
	}
	
	public void setTypeLabelLen(int _nType) {
		m_labelTitle.setTypeLabelLen(_nType);
	}
	
	/**
	 * Clears the Drawables so that setBackgroundCheckBox takes the resource-id branch.
	 */
	public void setCheckBoxImage(int _nCheck, int _nUnCheck) {
		m_nImgCheck = _nCheck;
		m_nImgUnCheck = _nUnCheck;
		m_drawImgCheck = null;
		m_drawImgUnCheck = null;
		setBackgroundCheckBox();
	}
	
	/**
	 * Zeroes the ids. If the checked Drawable passed in is null, the resource branch then applies
	 * id 0 and the box gets no background.
	 */
	public void setCheckBoxImage(Drawable _drawCheck, Drawable _drawUnCheck) {
		m_nImgCheck = 0;
		m_nImgUnCheck = 0;
		m_drawImgCheck = _drawCheck;
		m_drawImgUnCheck = _drawUnCheck;
		setBackgroundCheckBox();
	}
	
	private void setBackgroundCheckBox() {
		// Only the checked Drawable is tested, so a null unchecked Drawable leaves the box blank
		// while it is unchecked.
		if (m_drawImgCheck != null) {
			if (m_isCheck) {
				m_viewCheckBox.setBackground(m_drawImgCheck);
			} else {
				m_viewCheckBox.setBackground(m_drawImgUnCheck);
			}
		} else {
			if (m_isCheck) {
				m_viewCheckBox.setBackgroundResource(m_nImgCheck);
			} else {
				m_viewCheckBox.setBackgroundResource(m_nImgUnCheck);
			}
		}
	}
	
	/**
	 * Updates the state and image without calling the listener; only clicks notify it.
	 */
	public void setCheck(boolean _blCheck) {
		m_isCheck = _blCheck;
		setBackgroundCheckBox();
	}

	/**
	 * Always clears the check before applying the enabled flag.
	 */
	public void setBCheck(boolean _bEnable) {
		setCheck(false);
		setEnabled(_bEnable);
	}
	
	public void setMargin(int _nMargin){
		LinearLayout.LayoutParams p = (LayoutParams) m_viewCheckBox.getLayoutParams();
		// Only the right margin changes, so this sets the gap after the box. The value is
		// converted with transWidth.
		p.rightMargin=SizeCtrl.transWidth(_nMargin);
		m_viewCheckBox.setLayoutParams(p);
	}
	
	public boolean isCheck() {
		return m_isCheck;
	}

	public void setText(CharSequence _strText) {
		m_labelTitle.setText(_strText);
	}

	public CharSequence getText() {
		return m_labelTitle.getText();
	}

	public void setTextColor(int _nColor) {
		m_colorText = _nColor;
		m_labelTitle.setTextColor(_nColor);
	}

	public void setTextSize(float _fSize) {
		// The fraction is truncated before use, for example 13.7 becomes 13.
		int size = (int) _fSize;
		m_labelTitle.setTextSize(size);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	/**
	 * enabled 상태를 설정하고 투명도 사용 여부를 저장한다. 텍스트 색상은 기본 색상으로 되돌린다.
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled, boolean _isAlpha) {
		// Restores the remembered text color whatever the enabled flag is, undoing any earlier
		// gray.
		m_isAlpha = _isAlpha;
		m_labelTitle.setTextColor(m_colorText);
		setEnabled(enabled);
	}
	
	/**
	 * When _isTextGray is false, the label color is left as it was.
	 */
	public void setEnabled(boolean enabled, boolean _isAlpha, boolean _isTextGray) {
		m_isAlpha = _isAlpha;
		if (_isTextGray) {
			if (enabled) {
				m_labelTitle.setTextColor(m_colorText);
			} else {
				m_labelTitle.setTextColor(BRColor.LightGray);
			}
		}
		setEnabled(enabled);
	}
	
	@Override
	public void onClick(View v) {
		// A disabled control ignores clicks. The box and the whole row both route their clicks
		// here.
		if (isEnabled()) {
			if (v.equals(m_viewCheckBox) || v.equals(BRCheckButton.this)) {
				// For example, an unchecked box becomes true, and the listener then receives true.
				setCheck(!m_isCheck);
				if (m_ListenerCheck != null) {
					m_ListenerCheck.onCheck(this, m_isCheck);
				}
			}
		}
	}
}
