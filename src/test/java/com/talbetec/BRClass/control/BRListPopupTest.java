/*
 * Calls setDefaultData on popups built both ways with the same width and offsets. The popup built
 * from an array puts its list, child 1, at width 200 with left-top gravity when the last flag is
 * true. The titled popup built from a list and a direction puts its list, in the center layout, at
 * width 200 with right-bottom gravity when the flag is false.
 */
package com.talbetec.BRClass.control;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.talbetec.BRClass.util.BRUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BRListPopupTest
{
	@Test
	public void setDefaultDataPlacesTheListInBothLayouts()
	{
		Context ctx = RuntimeEnvironment.getApplication();
		String[] rows = { "A", "B" };

		BRListPopup plain = new BRListPopup(ctx, rows);
		plain.setDefaultData(200, 40, 10, 20, true);
		// Child 1 of the plain popup is the list the data is placed on.
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) plain.getChildAt(1).getLayoutParams();
		assertEquals(200, p.width);
		assertEquals(Gravity.LEFT | Gravity.TOP, p.gravity);

		BRListPopup titled = new BRListPopup(ctx, BRUtil.getArrayListToString(rows), BRListPopup.LIST_DIRECTION_DOWN, true);
		titled.setDefaultData(200, 40, 10, 20, false);
		// In the titled form the list is the first child of the center layout.
		p = (FrameLayout.LayoutParams) titled.getCenterLayout().getChildAt(0).getLayoutParams();
		assertEquals(200, p.width);
		assertEquals(Gravity.RIGHT | Gravity.BOTTOM, p.gravity);
	}
}
