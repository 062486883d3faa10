package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Single-line text field by default; font sizes are design units like BRLabel's.
 */
public class BRInput extends EditText
{
	public BRInput(Context context)
	{
		super(context);
		// On one line the return key sends the IME action instead of a newline.
		setSingleLine(true);
	}

	@Override
	public void setTextSize(float size)
	{
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	public String getString()
	{
		return getText().toString();
	}

	/**
	 * Sets the IME action of the return key, e.g. EditorInfo.IME_ACTION_SEARCH.
	 */
	public void setTypeReturnKey(int imeAction)
	{
		// Replaces all IME options, not only the action.
		setImeOptions(imeAction);
	}

	/**
	 * Safe when detached: a null window token is ignored by the input method manager.
	 */
	public void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	public static void hideKeyboard(Activity activity)
	{
		if (activity == null) return;
		View v = activity.getCurrentFocus();
		// With no focused view, the decor view's token still names the activity's window.
		if (v == null) v = activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
