/*
 * Builds BRTable grids inside a real Activity with SizeCtrl set up, then reads cell views and
 * their layout params. It covers the default text size, a layout wide enough for margins,
 * rebuilding with setInitValue, block merging, and a background change on a table without lines.
 */
package com.talbetec.BRClass.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetec.BRClass.util.SizeCtrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BRTableTest
{
	private Activity m_activity;

	@Before
	public void setUp()
	{
		// setup() runs the activity through create, start and resume, so it has a window and
		// display.
		m_activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The screen sizes BRTable converts through, as BaseActivity sets them up.
		new SizeCtrl(m_activity);
	}

	/** Plain parameters: no style arrays, so the table fills in its defaults. */
	private static BRTableParam param(int rows, int... widths)
	{
		BRTableParam param = new BRTableParam();
		param.nRow = rows;
		// The column count is taken from the widths, so the two always agree.
		param.nCol = widths.length;
		param.arrCellColSize = widths;
		return param;
	}

	private static RelativeLayout.LayoutParams cell(BRTable table, int row, int col)
	{
		// Every cell is placed with RelativeLayout params, read here for its size and margins.
		return (RelativeLayout.LayoutParams) table.getCellView(row, col).getLayoutParams();
	}

	@Test
	public void defaultTextSizeIsReadable()
	{
		BRTable table = new BRTable(m_activity, param(1, 100, 100));
		assertTrue(((TextView) table.getCellView(0, 0)).getTextSize() > 0);
	}

	@Test
	public void layoutHoldsCellsPlacedWithMargins()
	{
		BRTableParam param = param(1, 100, 100, 100);
		// A margin of 20 before column 1 pushes column 2 right, so the holding layout must be at
		// least the last cell's left margin plus its width.
		param.arrCellColMargin = new int[] { 0, 20, 0 };
		BRTable table = new BRTable(m_activity, param);

		RelativeLayout.LayoutParams last = cell(table, 0, 2);
		assertTrue(table.getChildAt(0).getLayoutParams().width >= last.leftMargin + last.width);
	}

	@Test
	public void settingUpAgainBuildsTheNewGrid()
	{
		BRTable table = new BRTable(m_activity, param(2, 100, 100));
		// Cell (2, 1) exists only in the new three-row grid, so its having a parent shows the new
		// grid was attached.
		table.setInitValue(param(3, 100, 100));

		assertNotNull(table.getCellView(0, 0).getParent());
		assertNotNull(table.getCellView(2, 1).getParent());
	}

	@Test
	public void blockMergeCoversItsArea()
	{
		BRTable table = new BRTable(m_activity, param(3, 100, 100, 100));
		// Sizes are read before the merge: two columns wide and two rows high.
		int width = cell(table, 0, 0).width + cell(table, 0, 1).width;
		int height = cell(table, 0, 0).height + cell(table, 1, 0).height;

		// After the merge, the top-left cell takes the summed size and the covered cell (1, 1) is
		// hidden with GONE.
		table.setMergeCell(0, 1, 0, 1);
		assertEquals(width, cell(table, 0, 0).width);
		assertEquals(height, cell(table, 0, 0).height);
		assertEquals(View.GONE, table.getCellView(1, 1).getVisibility());
	}

	@Test
	public void cellBackColorChangesWithoutLines()
	{
		BRTableParam param = param(1, 100, 100);
		param.isUseRowLine = false;
		param.isUseColLine = false;
		BRTable table = new BRTable(m_activity, param);
		// The drawable before the change is kept to check that the call put a new one on the cell.
		Object before = table.getCellView(0, 0).getBackground();

		table.setBackColorToCell(0, 0, Color.RED);
		assertNotSame(before, table.getCellView(0, 0).getBackground());
	}
}
