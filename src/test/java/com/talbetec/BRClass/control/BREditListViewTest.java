/*
 * Drags rows of a BREditListView with synthetic touches and checks the order through its listener.
 * The listener holds the rows in m_data, swaps two entries on each changeEditListCell and counts
 * endEditListCell calls. After a drag, m_data is the order the view reported. Each row is ROW
 * pixels high in a 300 by 400 view, so y = 50 hits row 0, 150 row 1, and so on.
 */
package com.talbetec.BRClass.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BREditListViewTest
{
	/**
	 * Used both as the row height and to size the view, so the four rows exactly fill its height.
	 */
	private static final int ROW = 100;

	private BREditListView m_list;
	/**
	 * Row contents in display order, swapped in place by the listener.
	 */
	private final List<String> m_data = new ArrayList<String>(Arrays.asList("A", "B", "C", "D"));
	/**
	 * Count of end callbacks, one expected per finished drag.
	 */
	private int m_nEnded;

	@Before
	public void setUp()
	{
		final Context ctx = RuntimeEnvironment.getApplication();
		m_list = new BREditListView(ctx);
		m_list.setRowHeight(ROW);
		m_list.setOnEditListListener(new BREditListView.OnEditListListener()
		{
			public View getEditListView(BREditListView list, int position, View convertView, ViewGroup parent)
			{
				TextView v = convertView == null ? new TextView(ctx) : (TextView) convertView;
				v.setText(m_data.get(position));
				return v;
			}
			public View createEditListDragView(BREditListView list, int index)
			{
				TextView v = new TextView(ctx);
				v.setText(m_data.get(index));
				return v;
			}
			public void changeEditListCell(BREditListView list, int index1, int index2)
			{
				String tmp = m_data.get(index1);
				m_data.set(index1, m_data.get(index2));
				m_data.set(index2, tmp);
			}
			public void endEditListCell()
			{
				m_nEnded++;
			}
		});
		// The size must match m_data, since the view asks the listener for positions up to it.
		m_list.setListSize(m_data.size());
		// The view is measured and laid out before any touch so that touch positions fall on rows.
		layout();
	}

	private void layout()
	{
		m_list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4 * ROW, View.MeasureSpec.EXACTLY));
		m_list.layout(0, 0, 300, 4 * ROW);
	}

	/** Long press at fromY, then drag through the given points and lift at the last one. */
	private void drag(float fromY, float... toY)
	{
		long t = SystemClock.uptimeMillis();
		touch(t, MotionEvent.ACTION_DOWN, fromY);
		// Waits past the long-press timeout after the down event so the long press has fired
		// before the first move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		for (float y : toY)
			touch(t, MotionEvent.ACTION_MOVE, y);
		touch(t, MotionEvent.ACTION_UP, toY[toY.length - 1]);
	}

	private void touch(long downTime, int action, float y)
	{
		// x = 150 is mid-width; every event shares the down time so they form one gesture.
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 150, y, 0);
		m_list.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void dragMovesRowAndListenerGetsNewOrder()
	{
		// Row A at y 50 is dragged over rows 1 and 2, swapping with B and then C: B, C, A, D.
		drag(50, 150, 250);
		assertEquals(Arrays.asList("B", "C", "A", "D"), m_data);
		assertEquals(1, m_nEnded);

		layout();
		// D at y 350 moves up over rows 2 and 1: B, C, D, A, then B, D, C, A.
		drag(350, 250, 150);
		assertEquals(Arrays.asList("B", "D", "C", "A"), m_data);
		assertEquals(2, m_nEnded);
	}

	@Test
	public void noDragWhenEditModeOff()
	{
		m_list.setEditMode(false);
		// With edit mode off, the same gesture leaves the order alone and brings no end call.
		drag(50, 150, 250);
		assertEquals(Arrays.asList("A", "B", "C", "D"), m_data);
		assertEquals(0, m_nEnded);
	}
}
