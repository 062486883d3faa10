/*
 * Robolectric tests drive a three-page Pager inside a 400x600 FrameLayout with synthetic
 * horizontal swipes, then check which page fills the pager and which onChangedPage calls were
 * recorded. setUp builds the pager, gives it a listener that logs each {viewIndex, status} and can
 * move the pager from inside the callback, hands it three plain Views and lays everything out. The
 * swipe and touch helpers feed down, move and up events straight into dispatchTouchEvent. The
 * shown helper then finds the result from each page's visibility and translation.
 */
package com.talbetec.app.view.sub;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagerTest
{
	private Context m_ctx;
	private FrameLayout m_parent;
	private Pager m_pager;
	private View[] m_pages;
	/** {viewIndex, status} of every onChangedPage. */
	private final List<int[]> m_changed = new ArrayList<int[]>();
	/**
	 * When true, the listener calls movePageWithIndex from inside onChangedPage; only
	 * moveByIndexDoesNotFireOnChangedPage sets it.
	 */
	private boolean m_moveOnChange;

	@Before
	public void setUp()
	{
		m_ctx = RuntimeEnvironment.getApplication();
		m_parent = new FrameLayout(m_ctx);
		m_pager = new Pager(m_ctx);
		m_pager.setPageGap(20);
		m_pager.setOnChangePageListener(new Pager.OnPagerListener()
		{
			public void onPreChangePage(int currentIndex, View view, int status) {}
			public void onChangedPage(int viewIndex, View view, int status)
			{
				m_changed.add(new int[]{viewIndex, status});
				// Like PicturePopup: onChangedPage moves the pager to the page it reports.
				if (m_moveOnChange) m_pager.movePageWithIndex(viewIndex, true);
			}
			public void onTouchPager(View v, MotionEvent e) {}
		});
		// -1 is MATCH_PARENT on both axes, so the pager takes the full 400x600 that layout()
		// forces on the parent.
		m_parent.addView(m_pager, new FrameLayout.LayoutParams(-1, -1));
		m_pages = newPages();
		// The first test expects the middle page, index 1, to be shown after this call.
		m_pager.setSubView(m_pages, 0, -1);
		layout();
	}

	private View[] newPages()
	{
		return new View[]{new View(m_ctx), new View(m_ctx), new View(m_ctx)};
	}

	private void layout()
	{
		// EXACTLY specs fix the size at 400x600 whatever the children ask for, so swipe distances
		// below are measured against a 400-pixel width.
		m_parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		m_parent.layout(0, 0, 400, 600);
	}

	/** Index of the page that fills the pager, -1 if none. */
	private int shown(View[] pages)
	{
		// Returns the first page that is VISIBLE and has a translationX of exactly 0.
		for (int i = 0; i < pages.length; i++)
			if (pages[i].getVisibility() == View.VISIBLE && pages[i].getTranslationX() == 0)
				return i;
		return -1;
	}

	private void swipe(float fromX, float toX)
	{
		// All four events share one down time so they form a single gesture; for swipe(350, 50)
		// the x values sent are 350, 200, 50 and 50.
		long t = SystemClock.uptimeMillis();
		touch(t, MotionEvent.ACTION_DOWN, fromX);
		touch(t, MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
		touch(t, MotionEvent.ACTION_MOVE, toX);
		touch(t, MotionEvent.ACTION_UP, toX);
	}

	private void touch(long downTime, int action, float x)
	{
		// y stays at 300, the vertical middle of the 600-pixel pager, so only horizontal motion
		// varies.
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 300, 0);
		m_pager.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void setSubViewShowsMiddlePageOrGivenStartPage()
	{
		assertEquals(1, shown(m_pages));

		View[] pics = newPages();
		m_pager.clear();
		m_pager.setSubView(pics, 0, 300, 0);
		layout();
		assertEquals(0, shown(pics));
		assertEquals(0, m_changed.size());
	}

	@Test
	public void swipeMovesAroundTheRingAndFiresOnChangedPage()
	{
		// A 300-pixel leftward drag is expected to go from page 1 to 2, then wrap from 2 to 0; the
		// rightward drag goes back from 0 to 2.
		swipe(350, 50);
		assertEquals(2, shown(m_pages));
		swipe(350, 50);
		assertEquals(0, shown(m_pages));
		swipe(50, 350);
		assertEquals(2, shown(m_pages));

		// Leftward swipes are expected to report status 2 and the rightward one status 1.
		assertEquals(3, m_changed.size());
		assertEquals(2, m_changed.get(0)[0]);
		assertEquals(2, m_changed.get(0)[1]);
		assertEquals(0, m_changed.get(1)[0]);
		assertEquals(2, m_changed.get(1)[1]);
		assertEquals(2, m_changed.get(2)[0]);
		assertEquals(1, m_changed.get(2)[1]);
	}

	@Test
	public void shortOrBlockedSwipeStaysOnPage()
	{
		// A 40-pixel drag is expected to be too short to change page.
		swipe(200, 160);
		// The test expects 3 to block leftward swipes, 2 to block rightward ones and 4 to block
		// both; the final block shows that 3 still lets a rightward swipe through.
		m_pager.setBlockLR(3);
		swipe(350, 50);
		m_pager.setBlockLR(2);
		swipe(50, 350);
		m_pager.setBlockLR(4);
		swipe(350, 50);
		swipe(50, 350);
		assertEquals(1, shown(m_pages));
		assertEquals(0, m_changed.size());

		m_pager.setBlockLR(3);
		swipe(50, 350);
		assertEquals(0, shown(m_pages));
	}

	@Test
	public void moveByIndexDoesNotFireOnChangedPage()
	{
		m_pager.movePageWithIndex(2, true);
		assertEquals(2, shown(m_pages));
		assertEquals(0, m_changed.size());

		// From page 2 a leftward swipe wraps to 0; only one callback is expected, so the
		// movePageWithIndex call inside the callback must not fire another.
		m_moveOnChange = true;
		swipe(350, 50);
		assertEquals(0, shown(m_pages));
		assertEquals(1, m_changed.size());
	}
}
