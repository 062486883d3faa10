/*
 * Checks BRRadio in three ways. Images set before the values must not stop the buttons from being
 * built. In check mode, unchecking the only pick must empty the selection. Enabling the group
 * again must keep the selected and the singly disabled buttons off.
 */
package com.talbetec.BRClass.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jaldalor.thanksnote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BRRadioTest
{
	private final Context m_ctx = RuntimeEnvironment.getApplication();

	private static BRCheckButton button(BRRadio radio, int index)
	{
		// Buttons are the radio's direct children, in the order of the values.
		return (BRCheckButton) radio.getChildAt(index);
	}

	@Test
	public void setUpInAnyOrderBuildsEveryButton()
	{
		BRRadio radio = new BRRadio(m_ctx);
		radio.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
		radio.setInitValue(new String[] { "A", "B" });
		// The second list of three replaces the first of two, so the child count follows the
		// newest values.
		radio.setInitValue(new String[] { "A", "B", "C" });
		assertEquals(3, radio.getChildCount());
	}

	@Test
	public void uncheckingLastPickInCheckModeClearsIt()
	{
		BRRadio radio = new BRRadio(m_ctx, new String[] { "A", "B", "C" });
		radio.setTypeSelect(BRRadio.TYPE_SELECT_CHECK);
		// A maximum of three picks keeps a single pick clear of the limit.
		radio.setSelectMaxCnt(3);
		radio.setClickProtect(false);

		button(radio, 1).performClick();
		assertTrue(button(radio, 1).isCheck());
		button(radio, 1).performClick();
		assertFalse(button(radio, 1).isCheck());
		// Unchecking removes the pick from the selection list as well as from the button.
		assertTrue(radio.getSelArrCheckBtn().isEmpty());
	}

	@Test
	public void enablingGroupKeepsProtectedAndDisabledButtons()
	{
		BRRadio radio = new BRRadio(m_ctx, new String[] { "A", "B", "C" });
		radio.setSelectBtnIndex(1);
		radio.setEnabled(false, 2);
		// The group is switched off and on after button 1 is selected and button 2 is disabled on
		// its own; afterwards only button 0 is enabled again.
		radio.setEnabled(false);
		radio.setEnabled(true);

		assertTrue(button(radio, 0).isEnabled());
		assertFalse(button(radio, 1).isEnabled());
		assertFalse(button(radio, 2).isEnabled());
	}
}
