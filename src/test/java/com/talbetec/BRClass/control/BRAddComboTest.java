/*
 * Opens a BRAddCombo with three rows and no show index set, then checks that its list layout wraps
 * its content in height.
 */
package com.talbetec.BRClass.control;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BRAddComboTest
{
	@Test
	public void listWithoutShowIndexWrapsItsRows()
	{
		// The listener does nothing, since only the list layout is checked.
		BRAddCombo combo = new BRAddCombo(RuntimeEnvironment.getApplication(), new BRCombo.OnComboListener()
		{
			public void onSelected(BRCombo combo, int index)
			{
			}
		});
		combo.setList(new String[] { "A", "B", "C" });
		combo.performClick();

		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, combo.mlayoutList.getLayoutParams().height);
	}
}
