package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;

/**
 * Password input view with a numeric keypad
 */
public class PasswordView extends BRLinear implements View.OnClickListener, BRImgBtn.OnBtnClickListener {

	/**
	 * constant step number for key
	 */
	public static final int PWINPUT_STEP_START = 0;
	public static final int PWINPUT_STEP_1 = 1;
	public static final int PWINPUT_STEP_2 = 2;
	public static final int PWINPUT_STEP_3 = 3;
	public static final int PWINPUT_STEP_END = 4;

	/**
	 * For type password
	 */
	public static final int TYPE_NEW_SET = 0;
	public static final int TYPE_MODI_SET = 1;
	public static final int TYPE_CHECK = 2;

	/**
	 * For number cnt
	 */
	public static final int NUMBER_CNT = 10;

	/**
	 * Constant id for password
	 */
	private static final int ID_CLEAR = 130;
	private static final int ID_BACK = 131;

	/**
	 * Constant number between 0 and 9
	 */
	public static final int NUM_9 = 9;
	public static final int NUM_4 = 4;

	/**
	 * Number of password digits
	 */
	private static final int INPUT_CNT = 4;

	/**
	 * Set sign for key password
	 */
	private static final String SIGN = "●";

	/**
	 * Components of PasswordView : title, number buttons, cancel button, Ok
	 * button, label, text of label
	 */
	private BRLabel m_lblTitle;
	private BRLinear m_layoutInput;
	private BRLabel[] m_arrlabelOut;

	private BRImgBtn[] m_arrBtnNum;
	private BRImgBtn m_btnBack;
	private BRImgBtn m_btnClear;

	private BRButton m_btnCancel;
	private BRButton m_btnOK;
	private BRButton m_btnCancelTop;

	/**
	 * Setting string old password: sign password, new password: sign password,
	 * step for proccess password input and intenger type
	 */
	private String m_strOldPW;
	private String m_strNewPW;
	private int m_nStepPassword;
	private int m_nType;

	/**
	 * Cursor of the next digit to input (0 - 4)
	 */
	private int m_nCursor;

	/**
	 * The OK posted after the fourth digit, kept so an OK or Cancel pressed first can drop it
	 */
	private Runnable m_autoOK;

	private OnPasswordSelectListener m_listener;

	/**
	 * Constructor class PasswordView
	 * 
	 * @param context
	 * @param _listener
	 */
	public PasswordView(Context context, OnPasswordSelectListener _listener) {
		super(context);

		m_listener = _listener;
		setClickable(true);
		createCotrol();
	}

	/**
	 * Function create View: title bar, sign 4 password and number pad
	 */
	private void createCotrol() {

		// ------------------------------ Variable -----------------------------
		int margin = SizeCtrl.transHeight(4);
		int margin3 = SizeCtrl.transHeightForCheck(75);
		int padding3 = SizeCtrl.transHeightForCheck(100);
		int padding4 = SizeCtrl.transHeight(10);
		int padding5 = SizeCtrl.transHeight(40);

		int textColor = TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE);

		// ------------------------------- Create Layout -------------------------------
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(TNTheme.getColor(TNTheme.ColorID.ID_COLOR_PW_BG));
		// createTitleBar.
		m_btnCancelTop = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_PW_BTN_BACK), this);
		addView(m_btnCancelTop, CreateUtil.createLinearParams(TNSize.PWBackBtnSize, TNSize.PWBackBtnSize, 0));

		// Title
		m_lblTitle = CreateUtil.createLabel(getContext(), "Password input", Gravity.CENTER, 28, textColor);
		m_lblTitle.setPadding(0, padding4, 0, 0);
		addView(m_lblTitle, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150));
		// sign password Area
		m_layoutInput = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutInput.setPadding(padding3, padding5, padding3, 0);
		addView(m_layoutInput, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150));

		// Digit for sign password: arrLabel, label, color, value TextView
		m_arrlabelOut = new BRLabel[INPUT_CNT];
		// Spacers of weight 1 sit before, between and after the four dots, so the fixed-size dots
		// spread out evenly across the row.
		m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));
		for (int i = 0; i < INPUT_CNT; i++) {
			m_arrlabelOut[i] = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 18, Color.DKGRAY);
			m_arrlabelOut[i].setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_PW_NUM_EMPTY));
			m_layoutInput.addView(m_arrlabelOut[i], CreateUtil.createLinearParams(TNSize.BtnImgSize, TNSize.BtnImgSize, 0));
			m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));
		}

		// Create number pad : four horizontal rows
		BRLinear layoutNum1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		layoutNum1.setPadding(margin3, 0, margin3, 0);
		addView(layoutNum1, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120));
		BRLinear layoutNum2 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		layoutNum2.setPadding(margin3, 0, margin3, 0);
		addView(layoutNum2, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120));
		BRLinear layoutNum3 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		layoutNum3.setPadding(margin3, 0, margin3, 0);
		addView(layoutNum3, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120));
		BRLinear layoutNum4 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		layoutNum4.setPadding(margin3, 0, margin3, 0);
		addView(layoutNum4, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120));

		// Create number button and add into layout
		m_arrBtnNum = new BRImgBtn[NUMBER_CNT];
		for (int i = 0; i < NUMBER_CNT; i++) {
			m_arrBtnNum[i] = createImgBtn(i, i + "", textColor);

			// ID for button back, clear
			if (i == 0) {
				m_btnClear = createImgBtn(i, "Clear", textColor);
				m_btnClear.setId(ID_CLEAR);
				m_btnClear.setTextSize(16);
				layoutNum4.addView(m_btnClear, CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));

				layoutNum4.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));

				m_btnBack = createImgBtn(i, "", textColor);
				m_btnBack.changeImage(TNTheme.getImg(TNTheme.ImageID.ID_PW_BTN_BACK2));
				m_btnBack.setId(ID_BACK);
				layoutNum4.addView(m_btnBack, CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));
			} else {
				// Digits 1-3 go in the third row, 4-6 in the second and 7-9 in the top row, so the
				// pad reads 7-8-9 at the top as on a calculator.
				if (i < 4)
					layoutNum3.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));
				else if (i < 7)
					layoutNum2.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));
				else
					layoutNum1.addView(m_arrBtnNum[i], CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));
			}
		}

		// OK, Cancel Layout
		BRLinear layoutSelect = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		layoutSelect.setPadding(margin, 0, margin, 0);
		addView(layoutSelect, CreateUtil.createLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120));
		
		SpannableString contentOK = new SpannableString("OK");
		contentOK.setSpan(new UnderlineSpan(), 0, contentOK.length(), 0);
		// OK and Cancel are plain buttons handled by onClick, while the pad buttons report through
		// onBtnClick.
		m_btnOK = CreateUtil.createButton(getContext(), 0, Gravity.CENTER, 20, textColor, this);
		m_btnOK.setText(contentOK);
		layoutSelect.addView(m_btnOK,CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));

		SpannableString contentCc = new SpannableString("Cancel");
		contentCc.setSpan(new UnderlineSpan(), 0, contentCc.length(), 0);
		m_btnCancel = CreateUtil.createButton(getContext(), 0, Gravity.CENTER, 20, textColor, this);	
		m_btnCancel.setText(contentCc);
		layoutSelect.addView(m_btnCancel,CreateUtil.createLinearParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, margin));

		// ---------- End ---------the creation of PasswordView ---------

		m_nCursor = PWINPUT_STEP_START;
	}

	/**
	 * Function create number button
	 * 
	 * @param id
	 *            button id
	 * @param text
	 *            button label
	 * @param textColor
	 *            label color
	 * @return the created button
	 */
	private BRImgBtn createImgBtn(int id, String text, int textColor) {
		BRImgBtn btn = new BRImgBtn(getContext(), 0, TNTheme.getImg(TNTheme.ImageID.ID_PW_NUM_EMPTY), this);
		btn.setId(id);
		btn.setTextSize(22);
		btn.setText(text);
		btn.setTextColor(textColor);
		btn.setImageSize(TNSize.PWBtnSize, TNSize.PWBtnSize);

		return btn;
	}

	/**
	 * Show and bring to front into intenger type password
	 */
	public void show(int type) {
		show(type, TNStr.ID_INPUT_PASSWORD);
	}

	/**
	 * Function bring pad to front and process setting type for password: title
	 * text, View control, clear label
	 * 
	 * @param type
	 *            password type
	 * @param text
	 *            title text
	 */
	public void show(int type, String text) {
		m_nType = type;
		bringToFront();
		setVisibility(View.VISIBLE);
		show(text);
		// A check needs only one entry, which onClick compares directly, so no step flow is
		// started; the other types start at step 1, which replaces the title given here.
		if (type != TYPE_CHECK)
			processPWInput(PWINPUT_STEP_1);
	}

	/**
	 * Function set label title and reset value label sign 4 password
	 * 
	 * @param text
	 *            text display for label title
	 */
	private void show(String text) {
		m_lblTitle.setText(text);
		clear();
	}

	/**
	 * Hides the PasswordView
	 */
	public void close() {
		setVisibility(View.GONE);
	}

	/**
	 * Function reset label value sign 4 password
	 */
	private void clear() {
		// Resetting the cursor to 0 here is what lets each new step take a full four digits again.
		m_nCursor = 0;
		for (int i = 0; i < m_arrlabelOut.length; i++) {
			m_arrlabelOut[i].setText("");
			// The custom tag is emptied along with the image, so a later join never picks up an
			// old digit.
			m_arrlabelOut[i].setCustomTag("");
			m_arrlabelOut[i].setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_PW_NUM_EMPTY));
		}
	}

	/**
	 * Function process input password to sign password correctly.
	 * 
	 * @param step
	 *            step sign password
	 */
	private void processPWInput(int step) {
		m_nStepPassword = step;

		// Step 1 always starts a fresh round by dropping both stored strings. A new password has
		// no old one to confirm, so TYPE_NEW_SET starts at step 2.
		if (m_nStepPassword == PWINPUT_STEP_1) {
			m_strOldPW = "";
			m_strNewPW = "";

			if (m_nType == TYPE_NEW_SET)
				m_nStepPassword = PWINPUT_STEP_2;
		}

		switch (m_nStepPassword) {
			case PWINPUT_STEP_1:
				// The stored password is read at the start of step 1 and compared against the
				// entry when OK is pressed.
				m_strOldPW = TNDataCtrl.getInstance().getPassword();
				show(TNStr.get(513));
				break;
			case PWINPUT_STEP_2:
				show(TNStr.get(514));
				break;
			case PWINPUT_STEP_3:
				show(TNStr.get(515));
				break;
			// The listener gets the confirmed new password with a true result; saving it to
			// storage is done by the caller in onPasswordResult right after this returns.
			case PWINPUT_STEP_END:
				BRPopup.showToast(getContext(), TNStr.get(516));
				
				m_listener.onPasswordSelected(this, m_nType, true, m_strNewPW);
				break;
		}
	}

	/**
	 * Function process password input
	 * 
	 * @param isok
	 *            input result
	 * @param content
	 *            entered password
	 */
	private void onPasswordResult(boolean isok, String content) {
		// Steps run as: 1 check the old password (modify only), 2 take the new one, 3 confirm it.
		// A wrong entry at step 1 or 3 vibrates and keeps the same step with the digits still
		// shown.
		switch (m_nStepPassword) {
			case PWINPUT_STEP_1:
				if (content.equals(m_strOldPW))
					processPWInput(PWINPUT_STEP_2);
				else {
					// Vibrate when the password does not match
					try {
						((Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
					BRPopup.showToast(getContext(), TNStr.get(512));
				}
				break;
			case PWINPUT_STEP_2:
				// The first entry of the new password is accepted as is; it is only checked
				// against the second entry at step 3.
				m_strNewPW = content;
				processPWInput(PWINPUT_STEP_3);
				break;
			case PWINPUT_STEP_3:
				if (content.equals(m_strNewPW)) {
					processPWInput(PWINPUT_STEP_END);
					// Saving happens only after both entries of the new password match.
					TNDataCtrl.getInstance().savePassword(m_strNewPW);
				} else {
					// Vibrate when the password does not match
					try {
						((Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
					BRPopup.showToast(getContext(), TNStr.get(512));
				}
				break;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Function reutrn type password
	 * 
	 * @return the password type
	 */
	public int getType() {
		return m_nType;
	}

	/**
	 * Handles the OK and cancel buttons
	 */
	@Override
	public void onClick(View v) {
		// An OK or Cancel pressed first drops the waiting OK, so the entry is handled once.
		removeCallbacks(m_autoOK);
		if (v.equals(m_btnOK)) {
			// OK needs all four digits filled; with fewer it vibrates and shows a message without
			// touching the entry.
			if (m_nCursor < INPUT_CNT) {
				// A missing activity or vibrator service only skips the vibration; the message
				// below is still shown.
				try {
					((Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				BRPopup.showToast(getContext(), TNStr.get(511));
			} else {
				String password = "";
				for (int i = 0; i < m_arrlabelOut.length; i++)
					password += m_arrlabelOut[i].getCustomTag();

				// A check is compared against the stored password here and never goes through the
				// step flow; a mismatch keeps the view open and leaves the digits in place.
				if (m_nType == TYPE_CHECK) {
					if (TNDataCtrl.getInstance().checkPassword(password))
						m_listener.onPasswordSelected(this, m_nType, true, password);
					else {
						// Vibrate when the password does not match
						try {
							((Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
						} catch (NullPointerException e) {
							e.printStackTrace();
						}
						BRPopup.showToast(getContext(), TNStr.get(512));
					}
				} else {
					onPasswordResult(true, password);
				}
			}
		} else if (v.equals(m_btnCancel) || v.equals(m_btnCancelTop)) {
			m_listener.onPasswordSelected(this, m_nType, false, null);
		}
	}

	/**
	 * Function set control to control for ImgButton. Button: ID_CLEAR,
	 * ID_BACK, number.
	 */
	@Override
	public void onBtnClick(View v) {
		if (v.getId() == ID_CLEAR) {
			clear();
		} else if (v.getId() == ID_BACK) {
			// The cursor drops by one and the slot it now points at is emptied; at 0 it goes to
			// -1, no slot is touched, and it is set back to 0, so Back on an empty row does
			// nothing.
			if (m_nCursor >= PWINPUT_STEP_START) {
				m_nCursor--;
				if (m_nCursor >= PWINPUT_STEP_START && m_nCursor < INPUT_CNT) {
					m_arrlabelOut[m_nCursor].setText("");
					m_arrlabelOut[m_nCursor].setCustomTag("");
					m_arrlabelOut[m_nCursor].setBackgroundResource(TNTheme
							.getImg(TNTheme.ImageID.ID_PW_NUM_EMPTY));
				}
				if (m_nCursor < PWINPUT_STEP_START)
					m_nCursor = PWINPUT_STEP_START;
			}
		} else if (v.getId() >= 0 && v.getId() <= NUM_9 && m_nCursor < INPUT_CNT) {
			// The digit is kept in the label's custom tag, not its text, so only a filled-dot
			// image shows; OK later joins the four tags into the password string.
			m_arrlabelOut[m_nCursor].setCustomTag("" + v.getId());
			m_arrlabelOut[m_nCursor].setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_PW_NUM_FULL));
			m_nCursor++;
			if (m_nCursor > INPUT_CNT)
				m_nCursor = INPUT_CNT;

			// Submit automatically once all digits are entered
			if (m_nCursor == INPUT_CNT) {
				// After the fourth digit, OK is pressed for the user after 500 ms, so the last dot
				// is seen filled first. A Back or Clear within that delay lowers the cursor, and
				// OK then reports too few digits.
				postDelayed(m_autoOK = new Runnable() {

					@Override
					public void run() {
						onClick(m_btnOK);
					}
				}, 500);
			}
		}
	}

	/**
	 * Listener for the password result
	 */
	public interface OnPasswordSelectListener {
		public void onPasswordSelected(PasswordView view, int nType, boolean nResult, String numInput);
	}
}
