/*
 * Builds a dimmed overlay dialog for writing or editing one RegistData entry, with a date label, a
 * color swatch, a multi-line text field and three bottom buttons. show() decides between new and
 * modify mode from whether the content is empty, copies the data into m_data and m_dataOrigin, and
 * fills the controls. Every click goes through onClick into onBtnClick, which dispatches on the
 * view id. Saving runs putData to pull the text and color back into m_data before calling the
 * listener's onCloseRegist with a result state, and cancelling may first ask through a popup. The
 * inner ColorPicker overlay hands its choice back through setColor.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.common.TNTheme.ColorID;
import com.talbetec.app.common.TNTheme.DrawID;
import com.talbetec.app.common.TNTheme.ImageID;
import com.talbetec.app.format.RegistData;
import com.jaldalor.thanksnote.R;

public class RegistView extends BRFrame
		implements View.OnClickListener {

	/**
	 * Callback to the host. onCloseRegist receives the edited data, the untouched origin copy, one
	 * of the ID_NEW/ID_MODIFY/ID_NEW_NEXT/ID_NOTTING states, and whether the host should hide the
	 * view. onSelectCalendarForRegist asks the host to pick a date, which it is expected to return
	 * through setDate.
	 */
	public interface OnRegistListener {
		public void onCloseRegist(boolean _bSave, RegistData _data, int _idSyncType, RegistData _dataOrigin, boolean _isHide);
		public void onSelectCalendarForRegist(final DateForm _dateSel);
	}

	/**
	 * The 3444x values are view ids that onBtnClick dispatches on. Both the color layout and the
	 * color button carry ID_COLOR, so a tap on either opens the picker.
	 */
	public static final int ID_REGIST 		= 34444 ;
	public static final int ID_CANCEL 		= 34445 ;
	public static final int ID_COLOR 		= 34446 ;
	public static final int ID_CALENDAR 	= 34447 ;
	public static final int ID_NEXT 		= 34448 ;

	/**
	 * The 2001x values are result states passed as _idSyncType to onCloseRegist, not view ids.
	 */
	public static final int ID_NEW			= 20011 ;
	public static final int ID_MODIFY		= 20012 ;
	public static final int ID_NEW_NEXT	= 20013 ;
	public static final int ID_DELETE		= 20014 ;
	public static final int ID_NOTTING 	= 20019 ;

	private OnRegistListener 	m_listener ;

	private RegistData			m_data ;
	/**
	 * Snapshot taken in show() that checkCancel compares against m_data to detect unsaved edits.
	 * In new mode it is a fresh entry dated today, not a copy of the input.
	 */
	private RegistData			m_dataOrigin ;
	private boolean				m_isNew ;
	/**
	 * Color code of the current selection. "BLACK_NULL" marks the default, no-color state, and
	 * putData writes this value into m_data.colorText.
	 */
	private String				m_strColorText = "BLACK_NULL" ;

	private BRLinear			m_layoutBase, m_layoutBot ;
	private BRFrame 			m_layoutTop ;
	private BRLabel 			m_labelTitle, m_labelDate ;
	private BRFrame 			m_layoutDate ;
	private BRLinear 			m_layoutColor ;
	private BRInput 			m_inputContent ;
	private BRButton 			m_btnCancel, m_btnRegist, m_btnNext, m_btnColor ;
	private BRPopup 			m_popupMSG ;

	private ColorPicker 		m_colorPicker ;

	public RegistView(Context context, final OnRegistListener listener) {
		super(context);
		m_listener = listener ;
		createControl() ;
	}

	public RegistView(Context context, final OnRegistListener listener, int flag) {
		super(context);
		m_listener = listener ;
		createControl() ;
	}

	private void createControl() {
		int padding5 	= TNSize.padding5 ;
		int padding10 	= TNSize.padding10 ;
		int padding15 	= TNSize.padding15 ;

		// Being clickable, the full-screen frame consumes touches, so taps on the dimmed area
		// never reach views underneath.
		setClickable(true) ;
		setBackgroundColor(0x33000000);

		// The dialog body sits horizontally centered, offset padding100 from the top, with a fixed
		// note width and height.
		FrameParam paramM = new FrameParam(0, TNSize.padding100, 0, 0, TNSize.RegistNoteWidth, TNSize.RegistNoteHeight, Gravity.CENTER_HORIZONTAL) ;
		m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL) ;
		m_layoutBase.setBackground(TNTheme.getDrawable(DrawID.ID_POPUP_BG, true));
		addView(m_layoutBase, paramM);
		m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(), m_layoutBase.getPaddingTop(), m_layoutBase.getPaddingRight(), m_layoutBase.getPaddingBottom());

		int tcC = TNTheme.getColor(ColorID.ID_COLOR_TEXT_TITLE);

		m_layoutTop = new BRFrame(getContext()) ;
		m_layoutTop.setBackground(TNTheme.getDrawable(DrawID.ID_HEADER_BG));
		m_layoutBase.addView(m_layoutTop, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight));
		m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, TNSize.HeaderLineSize, TNTheme.getColor(ColorID.ID_COLOR_LINE)));

		// Inside the header frame the date sits left, the title centered and the color control
		// right.
		FrameParam paramD = new FrameParam(padding15, 0, 0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
		FrameParam paramC = new FrameParam(0, 0, 0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT);
		FrameParam paramT = new FrameParam(0, 0, 0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);

		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC);

		m_layoutDate = new BRFrame(getContext()) ;
		m_layoutDate.setBackgroundResource(TNTheme.getImg(ImageID.ID_INPUT_BG));
		m_layoutDate.setPadding(0, 0, padding5, 0);
		m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TNHeader.CTextDGray) ;
		m_labelDate.setOnClickListener(this) ;
		m_labelDate.setPadding(padding10, padding10, padding10, padding10) ;
		m_labelDate.setId(ID_CALENDAR) ;

		m_layoutColor = new BRLinear(getContext(), LinearLayout.VERTICAL) ;
		m_layoutColor.setOnClickListener(this) ;
		m_layoutColor.setId(ID_COLOR) ;
		setBacground(m_layoutColor, 1) ;
		m_btnColor = CreateUtil.createButton(getContext(), TNStr.ID_REG_COLOR2, 14, TNHeader.CTextDGray, this) ;
		m_btnColor.setId(ID_COLOR);
		m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
		m_layoutColor.addView(m_btnColor, new LinearParam(TNSize.RegistColorSize,TNSize.RegistColorSize, 0, Gravity.CENTER, padding5, padding5, padding15, 0)) ;

		m_layoutDate.addView(m_labelDate, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) ;

		m_layoutTop.addView(m_layoutDate, paramD) ;
		m_layoutTop.addView(m_labelTitle, paramT) ;
		m_layoutTop.addView(m_layoutColor, paramC) ;

		BRFrame layuotCenter = new BRFrame(getContext()) ;
		m_inputContent = new BRInput(getContext()) ;
		m_inputContent.setTextSize(16);
		m_inputContent.setBackgroundColor(Color.TRANSPARENT);
		m_inputContent.setTextColor(TNHeader.CTextDGray);
		m_inputContent.setTypeReturnKey(EditorInfo.IME_ACTION_UNSPECIFIED);
		m_inputContent.setSingleLine(false);
		m_inputContent.setGravity(Gravity.LEFT | Gravity.TOP);
		// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from replacing the screen with a full-screen
		// extract editor, so the dialog stays visible while typing.
		m_inputContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		// A zero height with weight 1 lets the text area take all vertical space left between the
		// header and the bottom button bar.
		m_layoutBase.addView(layuotCenter, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1, 0, padding15, padding15, padding15, 0));
		layuotCenter.addView(m_inputContent, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, padding10, padding10, padding10, padding10));
		layuotCenter.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, tcC, 1, 15));

		// Each button gets width 0 and weight 1, so the three split the bottom row into equal
		// thirds.
		LinearParam paramA = new LinearParam(0, TNSize.RegistBtnHeight, 1, Gravity.CENTER_VERTICAL) ;
		LinearParam paramE = new LinearParam(0, TNSize.RegistBtnHeight, 1, Gravity.CENTER_VERTICAL) ;
		LinearParam paramN = new LinearParam(0, TNSize.RegistBtnHeight, 1, Gravity.CENTER_VERTICAL) ;

		m_layoutBot = new BRLinear(getContext(), LinearLayout.HORIZONTAL) ;

		m_btnCancel = CreateUtil.createButton(getContext(), 0, Gravity.CENTER, 18, tcC, this) ;
		m_btnRegist = CreateUtil.createButton(getContext(), 0, Gravity.CENTER, 18, tcC, this) ;
		m_btnNext 	= CreateUtil.createButton(getContext(), 0, Gravity.CENTER, 18, tcC, this) ;

		// Each label is wrapped in a SpannableString with an UnderlineSpan covering its whole
		// length, so the button text is drawn underlined.
		SpannableString contentOK = new SpannableString(TNStr.ID_COMPLETE);
		contentOK.setSpan(new UnderlineSpan(), 0, contentOK.length(), 0);
		m_btnRegist.setText(contentOK);
		SpannableString contentCc = new SpannableString(TNStr.ID_CANCEL);
		contentCc.setSpan(new UnderlineSpan(), 0, contentCc.length(), 0);
		m_btnCancel.setText(contentCc);
		SpannableString contentCn = new SpannableString(TNStr.ID_WRITE_NEXT);
		contentCn.setSpan(new UnderlineSpan(), 0, contentCn.length(), 0);
		m_btnNext.setText(contentCn);

		m_btnCancel.setId(ID_CANCEL) ;
		m_btnRegist.setId(ID_REGIST) ;
		m_btnNext.setId(ID_NEXT) ;

		m_layoutBase.addView(m_layoutBot, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, TNSize.RegistBotHeight));
		m_layoutBot.addView(m_btnCancel, paramA);
		m_layoutBot.addView(m_btnRegist, paramE);
		m_layoutBot.addView(m_btnNext, paramN);

		m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);

		m_labelTitle.setText(TNStr.ID_REG_TITLE);
	}

	/**
	 * Reads the visible display frame of the window's decor view into a local Rect when a window
	 * is given; nothing else happens with the result.
	 */
	public void setParent(Activity parent , Window wm) {
		Rect rect = new Rect();
		if(wm != null)
			wm.getDecorView().getWindowVisibleDisplayFrame(rect);
	}

	/**
	 * Type 0 applies the input background and type 1 the input-line background; both set a top
	 * padding of padding10 and zero bottom padding. Any other type leaves the view unchanged.
	 */
	private void setBacground(View _view, int _nType) {
		if(_nType == 0) {
			_view.setBackgroundResource(TNTheme.getImg(ImageID.ID_INPUT_BG));
			_view.setPadding(_view.getPaddingLeft(), TNSize.padding10, _view.getPaddingRight(), 0);
		} else if(_nType == 1) {
			_view.setBackgroundResource(TNTheme.getImg(ImageID.ID_INPUT_LINE));
			_view.setPadding(_view.getPaddingLeft(), TNSize.padding10, _view.getPaddingRight(), 0);
		}
	}

	public void show() {
		show(null) ;
	}

	/**
	 * A null argument or empty content selects new mode: m_data copies the argument, or starts
	 * from today when it is null, so a date passed in is kept. Non-empty content selects modify
	 * mode, where both m_data and m_dataOrigin become copies of the argument.
	 */
	public void show(RegistData _data) {
		boolean res = false ;

		if(_data == null || TNHeader.isEmpty(_data.content)) {
			m_isNew  = true ;
			m_data = (_data == null ? new RegistData(CalendarUtils.getTodayYMD()) : new RegistData(_data)) ;
			m_dataOrigin = new RegistData(CalendarUtils.getTodayYMD()) ;
		}
		else {
			m_isNew = false ;

			m_data = new RegistData(_data) ;
			m_data.copy(_data) ;

			m_dataOrigin = new RegistData(_data) ;
			m_dataOrigin.copy(_data);
		}

		setVisibility(VISIBLE);

		// The date label is filled before the mode-specific setup so it always reflects m_data.
		m_labelDate.setText(CalendarUtils.getTextYMD2(m_data));

		// checkFitst returns true when it has just shown the one-time help popup. In that case the
		// immediate focus request below is skipped, and the popup's button requests focus instead.
		res = checkFitst() ;

		if(m_isNew) {
			initData();
			if(!res) {
				// Focus and the soft keyboard are requested in a posted Runnable so they run after
				// the view has become visible, not during this call.
				m_inputContent.post(new Runnable() {
					public void run() {
						m_inputContent.setFocusableInTouchMode(true);
						m_inputContent.requestFocus();
						InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(m_inputContent, 0);
					}
				});
			}
		} else {
			setData(_data) ;
		}

		res = checkFitst() ;
	}

	/**
	 * Shows the help popup only while the "KEY_HELP_FIRST_IN" preference is false. The flag is set
	 * and committed before the popup appears, so it is shown once per stored preferences. Returns
	 * true only in the call that shows it.
	 */
	private boolean checkFitst() {
		if(!TNDataCtrl.getPFCMain().getBoolean("KEY_HELP_FIRST_IN", false)) {

			TNDataCtrl.getPFCMain().setBoolean("KEY_HELP_FIRST_IN", true);
			TNDataCtrl.getPFCMain().commit() ;

			new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1 , TNStr.get(559), new BRPopup.OnPopupBtnListener() {
				public boolean onSelectPopupBtn(BRPopup _view , int _idReturn ) {
					m_inputContent.post(new Runnable() {
						public void run() {
							m_inputContent.setFocusableInTouchMode(true);
							m_inputContent.requestFocus();
							InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(m_inputContent , 0);
						}
					});
					return true ;
				}
			}).setAutoClose(false).show() ;

			return true ;
		}
		return false ;
	}

	/**
	 * Returns true when a confirmation popup was shown, which tells onBtnClick not to close right
	 * away. In new mode it asks only if some text was typed. In modify mode putData first copies
	 * the current text and color into m_data so that equals can compare them with m_dataOrigin.
	 */
	public boolean checkCancel() {
		boolean res = false ;

		m_inputContent.hideKeyboard() ;

		if(m_isNew) {
			if(m_inputContent.getString().length() > 0) {
				new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3, TNStr.get(537), new BRPopup.OnPopupBtnListener() {
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						// Button index 0 saves through the normal ID_REGIST path. Index 1 does
						// nothing here. Any other index hides the view through preesBackKey and
						// finishes the daily activity if one exists.
						if(_idReturn == 0) {
							onBtnClick(ID_REGIST) ;
						}
						else if(_idReturn != 1) {
							preesBackKey() ;
							if(App.getDailyActivity() != null)
								App.getDailyActivity().finish() ;
						}

						return true ;
					}
				}).setSize(TNSize.BackPopupWidth, LayoutParams.WRAP_CONTENT).setTextButton(TNStr.ID_SAVE,  TNStr.ID_DONT_SAVE, TNStr.ID_CANCEL).show();

				res = true ;
			}
		} else {
			putData() ;

			if(m_dataOrigin != null && !m_data.equals(m_dataOrigin)) {
				// The popup is shown before its listener is attached, so the handler depends on no
				// button being pressed in between. It maps indexes the same way as the new-mode
				// popup.
				BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3) ;
				popup.setTextButton(TNStr.ID_SAVE2,  TNStr.ID_DONT_SAVE, TNStr.ID_CANCEL) ;
				popup.setText(TNStr.get(583)) ;
				popup.setSize(TNSize.BackPopupWidth, LayoutParams.WRAP_CONTENT) ;
				popup.show() ;

				popup .setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						if(_idReturn == 0) {
							onBtnClick(ID_REGIST);
						}
						else if(_idReturn != 1) {
							preesBackKey() ;
							if(App.getDailyActivity() != null)
								App.getDailyActivity().finish() ;
						}
						return true ;
					}
				}) ;

				res = true ;
			}
		}

		return res ;
	}

	/**
	 * Hides the keyboard only when asked, then removes the view from layout with GONE rather than
	 * INVISIBLE.
	 */
	public void hide(boolean _isKHide) {
		if(_isKHide)
			m_inputContent.hideKeyboard() ;
		setVisibility(GONE);
	}

	/**
	 * Resets the controls to a blank, default-colored entry and shows the "write next" button,
	 * which is offered only in new mode.
	 */
	private void initData() {
		m_strColorText = "BLACK_NULL" ;
		m_btnColor.setTextColor(TNHeader.CTextDGray);
		m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
		m_inputContent.setTextColor(TNHeader.CTextBlack);
		m_inputContent.setText("");
		m_btnNext.setVisibility(VISIBLE) ;
	}

	/**
	 * Restores the stored color and text of an existing entry and hides the "write next" button,
	 * since chaining a new note applies only to new entries.
	 */
	private void setData(RegistData _data) {
		setColor(_data.colorText);
		if(!TNHeader.isEmpty(_data.content))
			m_inputContent.setText(_data.content);
		else
			m_inputContent.setText("");

		m_btnNext.setVisibility(GONE) ;
	}

	/**
	 * An empty code restores the default dotted circle. Otherwise "FF" is prefixed to the
	 * six-digit code and the result is passed to BRUtil.dec to get nColor, and a rounded
	 * background is built from two equal stops, giving a solid fill. White gets a gray border with
	 * gray button and body text. Any other color gets white button text, and the body text takes
	 * the color itself.
	 */
	private void setColor(String _color) {
		if(TNHeader.isEmpty(_color)) {
			m_strColorText = "BLACK_NULL" ;
			m_btnColor.setTextColor(TNHeader.CTextDGray);
			m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
			m_inputContent.setTextColor(TNHeader.CTextBlack);
		} else {
			m_strColorText = _color + "" ;

			int rad  = TNSize.padding40 ;
			int nColor = BRUtil.dec("FF" + _color) ;
			float[] radius = {rad , rad , rad , rad , rad , rad , rad , rad} ;

			int[] colors = new int[] {nColor, nColor};

			if("FFFFFF".equals(_color)) {
				Drawable back = DrawUtil.getGradientRoundRectBorder(radius, colors, TNHeader.CTextDGray, 1) ;
				m_btnColor.setBackground(back);
				m_btnColor.setTextColor(TNHeader.CTextDGray);
				m_inputContent.setTextColor(TNHeader.CTextDGray);
			} else {
				Drawable back = DrawUtil.getGradientRoundRectBorder(radius, colors, 0, 0) ;
				m_btnColor.setBackground(back);
				m_btnColor.setTextColor(TNHeader.CTextWhite);
				m_inputContent.setTextColor(nColor);
			}
		}
	}

	/**
	 * Called with the date chosen in the host's calendar. m_data is updated in place and the label
	 * refreshed, while m_dataOrigin stays as it was, so a changed date can count as an edit in
	 * checkCancel.
	 */
	public void setDate(DateForm _date) {
		m_data.copy(_date) ;
		m_labelDate.setText(CalendarUtils.getTextYMD2(m_data));
	}

	/**
	 * Returns false when the only effect was closing an open color picker, and true when the whole
	 * dialog was hidden.
	 */
	public boolean preesBackKey() {
		boolean res = true ;
		m_inputContent.hideKeyboard() ;

		if(m_colorPicker != null && m_colorPicker.getVisibility() == VISIBLE) {
			m_colorPicker.setVisibility(GONE) ;
			res =  false ;
		} else {
			hide(true) ;
		}
		return res ;
	}

	public void onBtnClick(int id) {
		if(id == ID_CANCEL) {
			// The listener receives ID_NOTTING only when checkCancel showed no popup, that is,
			// when nothing needs confirming.
			if(!checkCancel())
				m_listener.onCloseRegist(false, m_data, ID_NOTTING, m_dataOrigin, true) ;
		} else if(id == ID_REGIST) {
			complete(m_isNew ? ID_NEW : ID_MODIFY) ;
		} else if(id == ID_NEXT) {
			// Saves without asking the host to hide (isHide false). On success the dialog reopens
			// with a new entry on the same date: content is set to null, so show treats it as new,
			// keeps the date and clears the text.
			boolean res = complete(ID_NEW_NEXT, false) ;
			if(res) {
				RegistData rData = new RegistData(new DateForm(m_data)) ;
				rData.content = null ;
				show(rData) ;
			}
		} else if(id == ID_COLOR) {
			// The picker is created on first use and added on top of this frame to cover it. Later
			// taps only make it visible again.
			if(m_colorPicker == null) {
				m_colorPicker = new ColorPicker(getContext()) ;
				addView(m_colorPicker , LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT) ;
			}
			m_inputContent.hideKeyboard() ;
			m_colorPicker.setVisibility(VISIBLE);
		} else if(id == ID_CALENDAR) {
			m_inputContent.hideKeyboard() ;
			m_listener.onSelectCalendarForRegist(m_data);
		}
	}

	private void putData() {
		m_data.content = m_inputContent.getString() ;
		m_data.colorText = m_strColorText ;
	}

	/**
	 * Shorthand that saves and asks the host to hide the dialog.
	 */
	private boolean complete(int _resultState) {
		return complete(_resultState , true) ;
	}

	/**
	 * Empty text only shows a toast and returns false, with no listener call, so callers such as
	 * ID_NEXT do not reset the form. Otherwise m_data is refreshed from the controls and passed
	 * with the origin and the result state.
	 */
	private boolean complete(int _resultState , boolean _isHide) {
		boolean res = true ;
		if(m_inputContent.getString().length() <= 0) {
			BRPopup.showToast(getContext() , TNStr.get(517));
			res = false ;
		} else {
			putData() ;
			m_listener.onCloseRegist(true, m_data, _resultState, m_dataOrigin, _isHide) ;
		}
		return res ;
	}

	@Override
	public void onClick(View view) {
		onBtnClick(view.getId()) ;
	}

	/**
	 * Overlay grid of color swatches. Each swatch id is its index in colors, which lets onClick
	 * map a tap straight back to its code.
	 */
	class ColorPicker extends BRFrame implements View.OnClickListener , BRImgBtn.OnBtnClickListener {
		BRLinear layoutBase ;
		BRLinear layoutTop ;
		BRImgBtn btnCancel ;
		BRLabel labelTitle ;

		/**
		 * 25 six-digit codes, laid out five per row in five rows.
		 */
		String[] colors = {
				"FF0010", "FFE400", "22741C", "0A1EFF", "824291", "FF5E00",  "FFBB00", "ABF200", "015DA8",
				"E000A8", "EE866F", "C68A12", "C9D879", "00D8FF", "FF3DE8",  "B84C40", "5F5F23", "2ABB9C", "227480", "F28593", "743515",
				"444444", "888888", "B9B9B9", "F4BEE5"
				} ;

		BRFrame layoutColor ;
		View [] vColor ;

		public ColorPicker(Context context) {
			super(context);
			setClickable(true) ;
			setBackgroundColor(0x22000000);

			layoutBase = new BRLinear(getContext()) ;
			layoutBase.setOrientation(LinearLayout.VERTICAL);
			layoutBase.setBackground(TNTheme.getDrawable(DrawID.ID_POPUP_BG));
			addView(layoutBase, new FrameParam(0, 0, 0, 0, TNSize.RegistColorPopupW, TNSize.RegistColorPopupH, Gravity.CENTER));

			layoutTop = new BRLinear(getContext() , LinearLayout.HORIZONTAL) ;
			layoutTop.setBackground(TNTheme.getDrawable(DrawID.ID_HEADER_BG));
			layoutBase.addView(layoutTop, new LinearParam(LayoutParams.MATCH_PARENT , TNSize.CommontTopHeight)) ;
			layoutBase.addView(CreateUtil.createLineView(getContext(), true, TNSize.HeaderLineSize, TNTheme.getColor(ColorID.ID_COLOR_LINE)));

			LinearParam paramC = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL) ;
			LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT, 1) ;
			LinearParam paramR = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL) ;

			// The title color and the back and circle images are chosen by whether the pink theme
			// is active, with the other variant used for every other theme.
			int tcC = ((TNTheme.gTheme == TNTheme.THEME_PINK) ? TNHeader.CTextTitle_p : TNHeader.CTextTitle_g);
			int imgB = ((TNTheme.gTheme == TNTheme.THEME_PINK) ? R.drawable.img_back_p : R.drawable.img_back_g) ;
			int imgC = ((TNTheme.gTheme == TNTheme.THEME_PINK) ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g) ;
			btnCancel = new BRImgBtn(getContext(), imgC, imgB, this);
			labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC) ;
			labelTitle.setText(TNStr.ID_SEL_COLOR);

			// An empty view the same size as the cancel button balances the header, so the
			// weighted title stays centered.
			View dummy = new View(getContext()) ;

			layoutTop.addView(btnCancel, paramC) ;
			layoutTop.addView(labelTitle, paramT) ;
			layoutTop.addView(dummy, paramR) ;

			layoutColor = new BRFrame(getContext()) ;
			layoutBase.addView(layoutColor, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1)) ;

			vColor = new View[colors.length] ;

			// Swatches are placed by absolute offsets. With gap G and size B, index 0 sits at
			// (G,G), index 4 at (G+4(B+G),G), and index 5 wraps to (G,G+B+G).
			int top = TNSize.RegistColorGap , left = TNSize.RegistColorGap ;

			for( int i = 0 ; i < vColor.length; i++) {
				vColor[i] = new View(getContext()) ;
				vColor[i].setOnClickListener(this);
				vColor[i].setId(i);

				if("FFFFFF".equals(colors[i])) {
					Drawable back2 = DrawUtil.getRoundRectBorder(TNSize.padding7,  Color.WHITE, 0xFF777777 , 1) ;
					vColor[i].setBackground(back2) ;
				} else {
					Drawable back2 = DrawUtil.getRoundRectFill(TNSize.padding7, BRUtil.dec("FF" + colors[i])) ;
					vColor[i].setBackground(back2) ;
				}

				layoutColor.addView(vColor[i], new FrameParam(left, top, TNSize.RegistColorBtn, TNSize.RegistColorBtn)) ;

				// five swatches per row
				if(i%5 == 4) {
					left = TNSize.RegistColorGap ;
					top += TNSize.RegistColorBtn +TNSize.RegistColorGap ;
				} else {
					left += TNSize.RegistColorBtn +TNSize.RegistColorGap ;
				}
			}
		}

		@Override
		public void onClick(View view) {
			// The bounds check limits handling to swatch ids 0 to 24. A valid tap applies the
			// color to the dialog and closes the picker.
			if(view.getId() >= 0 && view.getId() < colors.length) {
				RegistView.this.setColor(colors[view.getId()]);
				setVisibility(GONE);
			}
		}

		@Override
		public void onBtnClick(View view) {
			// Only the header's cancel button closes the picker without changing the color.
			if(view.equals(btnCancel)) {
				setVisibility(GONE);
			}
		}

	}
}
