/*
 * A modal dialog overlay: a full-size FrameLayout with a translucent dark background and a
 * centered vertical panel. The panel holds a title bar, a center area with a text label or a
 * custom view, and a bottom row of buttons chosen by the type passed to initControl. The show
 * overloads attach the overlay to an activity's content or to a given parent, and close detaches
 * it. Button clicks go through onClick to the optional OnPopupBtnListener, whose boolean result
 * decides whether the popup closes; with no listener, any button closes it. Background taps and
 * the back key close it only when their flags allow.
 */
package com.talbetec.BRClass.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.layout.BaseLayout;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNTheme;
import com.jaldalor.thanksnote.R;

@SuppressWarnings("deprecation")
public class BRPopup extends FrameLayout implements OnClickListener, BackeyInterface {

	/**
	 * Button position codes passed to OnPopupBtnListener; the title-bar close button of the
	 * TOPCLOSE type also reports RETURN_CANCEL.
	 */
	public final static int RETURN_OK = 0;
	public final static int RETURN_CANCEL = 1;
	public final static int RETURN_CENTER = 2;

	/** layout for popup */
	protected LinearLayout mlayoutMain;
	protected BaseLayout mlayoutTop;
	protected BaseLayout mlayoutCenter;
	
	protected LinearLayout mlayoutBottom;

	protected BRLabel mLabelTitle;
	protected BRLabel mLabelText;
	protected BRButton mBtnOK;
	protected BRButton mBtnClose;
	protected BRButton mBtnCenter;
	protected BRButton mBtnCancel;

	/**
	 * Layout types for initControl: FREE hides the whole panel, TOPCLOSE swaps the bottom row for
	 * a close icon in the title bar, and BTN1, BTN2 and BTN3 show one, two or three bottom
	 * buttons.
	 */
	public static final int TYPE_POPUP_FREE		= 0;
	public static final int TYPE_POPUP_TOPCLOSE		= 1;
	public static final int TYPE_POPUP_BTN1			= 2;
	public static final int TYPE_POPUP_BTN2			= 3;
	public static final int TYPE_POPUP_BTN3			= 4;

	private int mType;

	/**
	 * When true, a click that reaches the overlay itself rather than a button closes the popup;
	 * initControl sets it false.
	 */
	private boolean m_isAutoClose;

	/**
	 * When true, which is the initControl default, eventBackkey closes the popup.
	 */
	private boolean m_useBackEvent;

	public interface OnPopupBtnListener {
		/**
		 * Return true to let the popup close itself after the click, or false to keep it open.
		 */
		public boolean onSelectPopupBtn(BRPopup _view, int _btnPos);
	}

	private OnPopupBtnListener mListener;
	public void setOnPopupBtnListener(OnPopupBtnListener _listener) {
		mListener = _listener;
	}

	public BRPopup(Context context) {
		super(context);
		initControl(TYPE_POPUP_FREE);
	}

	public BRPopup(Context context, int _type) {
		super(context);
		initControl(_type);
	}

	public BRPopup(Context context, String _text) {
		super(context);
		initControl(TYPE_POPUP_BTN1);
		setText(_text);
	}

	public BRPopup(Context context, int _type, String _text, OnPopupBtnListener _listener) {
		super(context);
		mListener = _listener;
		initControl(_type);
	    setText(_text);
	}

	/**
	 * Builds the whole view tree and resets both flags, so every constructor must call it exactly
	 * once before any setter is used.
	 */
	protected void initControl(int _type) {
		mType = _type;
		m_isAutoClose = false;
		m_useBackEvent = true;

		// Semi-transparent black scrim; with this class as its own click listener, taps on it
		// reach onClick with v equal to this.
		setBackgroundColor(0x55000000);
		setOnClickListener(this);
		
		mlayoutMain = CreateUtil.creataLinear(getContext(), LinearLayout.VERTICAL, BRColor.Black);
		// The panel gets a fixed width from PopupWidth, wraps its height and sits centered in the
		// overlay.
		FrameParam paramMain = new FrameParam(BRSizeDefine.PopupWidth, LayoutParams.WRAP_CONTENT);
		paramMain.gravity = Gravity.CENTER;
		mlayoutMain.setLayoutParams(paramMain);
		addView(mlayoutMain);
		
		mlayoutTop = new BaseLayout(getContext());
		mlayoutTop.setLayoutParams(new LinearParam(LayoutParams.MATCH_PARENT, BRSizeDefine.PopupTopHeight));
		mlayoutMain.addView(mlayoutTop);

		mLabelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, BRColor.White);
		mLabelTitle.setText(BRStr.ID_NOTICE);
		mLabelTitle.setLayoutParams(new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mlayoutTop.addView(mLabelTitle);
		
		mlayoutCenter = new BaseLayout(getContext());
		// Zero height with weight 1 lets the center area take whatever height is left when setSize
		// fixes the panel height.
		mlayoutCenter.setLayoutParams(new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		mlayoutCenter.setPadding(0, BRSizeDefine.PopupPadding, 0, BRSizeDefine.PopupPadding);
		mlayoutMain.addView(mlayoutCenter);
		
		mLabelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, BRColor.Black);
		mLabelText.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		FrameParam paramText = new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mLabelText.setLayoutParams(paramText);
		mlayoutCenter.addView(mLabelText);

		mlayoutBottom = CreateUtil.creataLinear(getContext(), LinearLayout.HORIZONTAL, 16);
		mlayoutBottom.setLayoutParams(new LinearParam(LayoutParams.MATCH_PARENT, BRSizeDefine.PopupBotHeight));
		mlayoutMain.addView(mlayoutBottom);
		mlayoutBottom.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFF777777, 1, 2));		
		
		// OK is created for every type, including FREE and TOPCLOSE where it is never visible, so
		// setTextButton and initImage can use it without a null check.
		mBtnOK= CreateUtil.createButton(getContext(), BRStr.ID_CONFIRN,  this);
		mBtnOK.setBackgroundColor(Color.TRANSPARENT);
		mBtnOK.setLayoutParams(new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		mlayoutBottom.addView(mBtnOK);

		switch (_type) {
		case TYPE_POPUP_FREE:
			mlayoutMain.setVisibility(GONE);
			break;
		case TYPE_POPUP_BTN1:
			break;
		case TYPE_POPUP_BTN2:
			mBtnCancel= CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
			mBtnCancel.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFF777777, 1, 4));
			mBtnCancel.setLayoutParams(new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
			// Inserting at index 0 places Cancel to the left of OK.
			mlayoutBottom.addView(mBtnCancel, 0);
			
			break;
		case TYPE_POPUP_TOPCLOSE:
			int gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			mBtnClose = CreateUtil.createButton(getContext(), R.drawable.btn_close, this);
			mlayoutTop.addView(mBtnClose,
					new FrameParam(
							0, 0, 0, 0,
							BRSizeDefine.PopupCloseSize,
							BRSizeDefine.PopupCloseSize, gravity));
			// TOPCLOSE drops the whole bottom row, so closing is done only by the title-bar
			// button.
			mlayoutMain.removeView(mlayoutBottom);

			break;
		// Both buttons go in at index 0, so the final order is Cancel, Center, OK; Center has
		// empty text until setTextButton gets three strings.
		case TYPE_POPUP_BTN3:
			mBtnCenter = CreateUtil.createButton(getContext(), "", this);
			mBtnCenter.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFF777777, 1, 4));
			mBtnCenter.setLayoutParams(new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
			mlayoutBottom.addView(mBtnCenter, 0);
			mBtnCancel= CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
			mBtnCancel.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFF777777, 1, 4));
			mBtnCancel.setLayoutParams(new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
			mlayoutBottom.addView(mBtnCancel, 0);
			
			break;
		}
		
		initImage();
	}
	
	private void initImage() {
		mlayoutMain.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_POPUP_BG));
		mLabelTitle.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_HEADER_GRAY_BG));
		if (mBtnOK != null) {
			mBtnOK.setTextColor(0xff777777);
			mBtnOK.setTextSize(16);
		}
		if (mBtnCenter != null) {
			mBtnCenter.setTextColor(0xff777777);
			mBtnCenter.setTextSize(16);
		}
		if (mBtnCancel != null) {
			mBtnCancel.setTextColor(0xff777777);
			mBtnCancel.setTextSize(16);
		}
	}
	
	public BRPopup setAutoClose(boolean _isAutoClose) {
		m_isAutoClose = _isAutoClose;
		
		return this;
	}

	public void setUseBackEvent(boolean _use) {
		m_useBackEvent = _use;
	}

	@SuppressLint("NewApi")
	public BRPopup setSize(int _width, int _height) {
		// The cast relies on the panel still holding the FrameParam set in initControl.
		FrameParam paramMain = (FrameParam) mlayoutMain.getLayoutParams();
		paramMain.width = _width;
		paramMain.height = _height;
		
		mlayoutMain.setLayoutParams(paramMain);
		
		return this;
	}
	
	/**
	 * Each existing button keeps its weight of 1, so this width is a base size and the row's
	 * leftover space is still shared among them. One requestLayout on OK is enough to re-measure
	 * the whole row.
	 */
	public void setButtonWidth(int width) {
		LinearParam pa;
		if (mBtnOK!=null && mBtnOK.getLayoutParams() != null) {
			pa = (LinearParam) mBtnOK.getLayoutParams();
			pa.width = width;
		}
		if (mBtnCenter!=null && mBtnCenter.getLayoutParams() != null) {
			pa = (LinearParam) mBtnCenter.getLayoutParams();
			pa.width = width;
		}
		if (mBtnCancel!=null && mBtnCancel.getLayoutParams() != null) {
			pa = (LinearParam) mBtnCancel.getLayoutParams();
			pa.width = width;
		}
		if (mBtnOK != null) mBtnOK.requestLayout();
	}
	
	/**
	 * The panel switches to wrap content, and the center area gets a fixed size, replacing its
	 * weighted params.
	 */
	public void setInnerSize(int _width, int _height) {
		setSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mlayoutCenter.setLayoutParams(new LinearLayout.LayoutParams(_width, _height) );
	}

	public BRPopup setTextTitle(String _text) {
		mLabelTitle.setText(_text);
		return this;
	}

	public void setText(String _text) {
		mLabelText.setText(_text);
	}
	public void setTextSize(int size){
		mLabelText.setTextSize(size);
	}
	
	public void setBottomMargin(int margin) {
		FrameParam param = (FrameParam) mlayoutMain.getLayoutParams();
		param.bottomMargin = margin;
		mlayoutMain.setLayoutParams(param);
	}
	public void setBottomVisible(boolean use) {
		mlayoutBottom.setVisibility(use? View.VISIBLE : View.GONE);
	}

	/*
	 * String... - ok - (center) - cancel - button
	 */
	public BRPopup setTextButton(String ... text) {
		// The first string goes to OK; with two, the second goes to Cancel; with three, they go to
		// Center and then Cancel. Two strings need a BTN2 or BTN3 popup and three need BTN3, since
		// only those types create those buttons.
		mBtnOK.setText(text[0]);
		if (text.length == 2) {
			mBtnCancel.setText(text[1]);
		} else if(text.length == 3) {
			mBtnCenter.setText(text[1]);
			mBtnCancel.setText(text[2]);
		}
		return this;
	}
	
	/**
	 * A FREE popup adds the view straight onto the overlay, because its panel is hidden. Other
	 * types hide the message label, drop the center's top padding and place the view in the center
	 * area.
	 */
	public void setCustomView(View _view) {
		switch (mType) {
		case TYPE_POPUP_FREE:
			addView(_view);
			break;
		default:
			mLabelText.setVisibility(View.GONE);
			mlayoutCenter.setPadding(0, 0, 0, mlayoutCenter.getPaddingBottom());
			mlayoutCenter.addView(_view);
			break;
		}
	}
	/**
	 * Counts as shown whenever the overlay is attached to any parent.
	 */
	public boolean isShow(){
		if(getParent()!=null)return true;
		else return false;
	}

	public void show(Activity activity, String _text) {
		mLabelText.setText(_text);
		show(activity);
	}
	
	/**
	 * Tries the main activity first, then the daily one; if neither is available, only the text
	 * changes and nothing is shown.
	 */
	public void show(String _text) {
		mLabelText.setText(_text);
		if(App.getInstance()!=null && App.getMainActivity()!=null) show(App.getMainActivity());
		else if(App.getInstance()!=null && App.getDailyActivity()!=null) show(App.getDailyActivity());
	}

	public void show() {
		if(App.getInstance()!=null && App.getMainActivity()!=null) show(App.getMainActivity());
		else if(App.getInstance()!=null && App.getDailyActivity()!=null) show(App.getDailyActivity());
	}
	/**
	 * Does nothing when already attached, unlike show(Activity), which detaches and re-adds.
	 */
	public void show(ViewGroup parent) {
		if (getParent() == null) {
			parent.addView(this);
			setFocusable(true);
			bringToFront();
		}
	}
	
	public void show(ViewGroup parent, int width, int height) {
		show(parent, width, height, null);
	}
	
	public void show(ViewGroup parent, int width, int height, String _text) {
		if (_text != null) {
			mLabelText.setText(_text);
		}
		if (getParent() == null) {
			parent.addView(this, width, height);
			setFocusable(true);
			bringToFront();
		}
	}
	
	public void show(Activity activity, int width, int height) {
		if (getParent() == null) {
			activity.addContentView(this, new FrameLayout.LayoutParams(width, height));
			setFocusable(true);
			bringToFront();
		}
	}
	
	/**
	 * Detaching first keeps addContentView from receiving a view that already has a parent.
	 * Full-size params make the scrim cover the whole screen.
	 */
	public void show(Activity activity) {
		if (getParent() != null) {
			close();
		}
		activity.addContentView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setFocusable(true);
		bringToFront();
	}

	/**
	 * After removing itself from its parent, it also asks the main activity to drop it from its
	 * content list, when that activity exists.
	 */
	public void close() {
		if (getParent() != null) {
			((ViewGroup)getParent()).removeView(this);
			setFocusable(false);
			if(App.getInstance()!=null && App.getMainActivity()!=null) App.getMainActivity().removContentView(this);
		}
	}

	@Override
	public void onClick(View v) {
		// A tap on the scrim, or on panel space outside a button, lands here.
		if (v.equals(this)) {
			if (m_isAutoClose) {
				close();
			}
		} else if (v.equals(mBtnOK)) {
			if (mListener != null) {
				if (mListener.onSelectPopupBtn(this, RETURN_OK)) {
					close();
				}
			} else {
				close();
			}
		} else if (v.equals(mBtnCancel) || v.equals(mBtnClose)) {
			if (mListener != null) {
				if (mListener.onSelectPopupBtn(this, RETURN_CANCEL)) {
					close();
				}
			} else {
				close();
			}
		} else if (v.equals(mBtnCenter)) {
			if (mListener != null) {
				if (mListener.onSelectPopupBtn(this, RETURN_CENTER)) {
					close();
				}
			} else {
				close();
			}
		}
	}

	public BaseLayout getCenterLayout() {
		return mlayoutCenter;
	}

	public static void showToast(Context _context, CharSequence _strData) {
		Toast.makeText(_context, _strData, Toast.LENGTH_LONG).show();
    }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Back-key hook from BackeyInterface; it leaves the popup open when setUseBackEvent(false) was
	 * called.
	 */
	@Override
	public void eventBackkey() {
		if(m_useBackEvent) close();
	}

}
