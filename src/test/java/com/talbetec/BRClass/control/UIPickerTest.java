/*
 * Shows a one-wheel UIPicker inside a FrameLayout and checks that its title colour is dark by
 * luminance. It then presses confirm and expects the listener to get the preset value and the
 * picker to leave its parent.
 */
package com.talbetec.BRClass.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UIPickerTest
{
	private static View find(View root, String text)
	{
		ArrayList<View> out = new ArrayList<View>();
		root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view may carry the text, so a title and a button with the same text would
		// fail here.
		assertEquals(text, 1, out.size());
		return out.get(0);
	}

	@Test
	public void shownPickerHasReadableTitleAndConfirms()
	{
		Context ctx = RuntimeEnvironment.getApplication();
		FrameLayout parent = new FrameLayout(ctx);
		UIPicker picker = new UIPicker(ctx, UIPicker.TYPE_PICKER_ONE);
		picker.setWheelInfo(0, 0, 59);
		// Wheel 0 runs from 0 to 59; 5 is the preset value that confirm reports as "5".
		picker.setPickerData(5);
		picker.setTitle("시간");
		// A one-element array lets the anonymous listener store the value for the test to read.
		final String[] got = new String[1];
		picker.setOnPickerDataListener(new UIPicker.OnPickerDataListener()
		{
			public void onData(String _dat1, String _dat2, String _dat3)
			{
				got[0] = _dat1;
			}
		});
		picker.show(parent);

		TextView title = (TextView) find(picker, "시간");
		// A luminance under 0.5 means a dark title colour.
		assertTrue(Color.luminance(title.getCurrentTextColor()) < 0.5f);

		find(picker, "확인").performClick();
		assertArrayEquals(new String[] { "5" }, got);
		// Confirming removes the picker from the parent it was shown in.
		assertNull(picker.getParent());
	}
}
