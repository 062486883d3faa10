package com.talbetec.app.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talbetec.BRClass.common.BRPreferNC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The group list and the repeat entries, which no screen writes yet, as a start reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class TNDataCtrlTest
{
	@Test
	public void aStartReadsTheSavedGroupOnceAndRepeatEntriesOnTheirDates()
	{
		Context ctx = RuntimeEnvironment.getApplication();
		BRPreferNC main = new BRPreferNC(ctx, "GGOMCalData");
		// The group record ends in its id, "preference0", which also names the group's own
		// preference file.
		main.setString(TNDataCtrl.KEY_GROUP, "감사<;>BLACK_NULL<;>BLACK_NULL<;>BLACK_NULL<;>preference0<;>");
		main.commit();
		// Saved as saveRepeatData writes it: title, content, time (the date), colour, index, id.
		BRPreferNC group = new BRPreferNC(ctx, "preference0");
		group.setString(TNDataCtrl.KEY_REPEAT, "BLACK_NULL<;>매일 감사<;>2024-03-05<;>BLACK_NULL<;>0<;>7<;>BLACK_NULL");
		group.commit();

		TNDataCtrl ctrl = new TNDataCtrl(ctx, null);
		// The group is listed once, not once per read.
		assertEquals(Arrays.asList("preference0"), ctrl.getGroupID());
		// The repeat entry's date comes back as the text that was saved.
		assertEquals("2024-03-05", ctrl.getRepaetData("preference0").get(0).toString());
	}
}
