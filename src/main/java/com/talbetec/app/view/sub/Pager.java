package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Horizontal swipe pager over a fixed ring of pages: the page after the last one is page 0.
 * Dragging moves the current page with the finger and shows its neighbour; on release past a
 * quarter of a page it becomes the neighbour and the listener hears onChangedPage.
 */
public class Pager extends FrameLayout
{
	public interface OnPagerListener
	{
		/**
		 * status uses the same codes as onChangedPage.
		 */
		public void onPreChangePage(int currentIndex, View view, int status);
		/** status 1 = moved to the previous page, 2 = to the next page. */
		public void onChangedPage(int viewIndex, View view, int status);
		public void onTouchPager(View v, MotionEvent e);
	}

	private static final int STATUS_PREV = 1;
	private static final int STATUS_NEXT = 2;

	private View[] m_arrPage;
	private int m_nCurrent;
	private int m_nGap;
	private int m_nBlock;
	private float m_fDownX, m_fDownY;
	private float m_fOffset;
	private boolean m_isDrag;
	private int m_nTouchSlop;
	private OnPagerListener m_listener;

	public Pager(Context context)
	{
		super(context);
		m_nTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setPageGap(int px)
	{
		m_nGap = px;
	}

	public void setOnChangePageListener(OnPagerListener listener)
	{
		m_listener = listener;
	}

	/**
	 * Shows the middle page. pageWidth -1 uses the pager's width; other widths are centred.
	 */
	public void setSubView(View[] pages, int unused, int pageWidth)
	{
		// This starts at the middle: 5 pages start at index 2, and 4 pages also start at index 2.
		setSubView(pages, unused, pageWidth, pages.length / 2);
	}

	public void setSubView(View[] pages, int unused, int pageWidth, int startIndex)
	{
		clear();
		m_arrPage = pages;
		for (View page : pages)
			addView(page, new LayoutParams(pageWidth < 0 ? LayoutParams.MATCH_PARENT : pageWidth, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
		// startIndex is not checked and must lie within 0..pages.length - 1.
		m_nCurrent = startIndex;
		placePages();
	}

	/**
	 * 2 blocks moving to the previous page, 3 to the next, 4 both; any other mode allows both.
	 */
	public void setBlockLR(int mode)
	{
		m_nBlock = mode;
	}

	/**
	 * Makes page index current without telling the listener.
	 */
	public void movePageWithIndex(int index, boolean immediately)
	{
		m_nCurrent = index;
		m_fOffset = 0;
		placePages();
	}

	public void clear()
	{
		removeAllViews();
		m_arrPage = null;
		m_nCurrent = 0;
		m_fOffset = 0;
		m_isDrag = false;
	}

	private boolean canMove(int status)
	{
		// With fewer than two pages there is no neighbour to move to.
		if (m_arrPage == null || m_arrPage.length < 2 || m_nBlock == 4) return false;
		return status == STATUS_PREV ? m_nBlock != 2 : m_nBlock != 3;
	}

	private int getStep()
	{
		// The step is the page width plus the gap. Before layout the page width is 0, so the
		// pager's width is used. Example: a 300 px page with a 20 px gap gives 320.
		return (m_arrPage[m_nCurrent].getWidth() > 0 ? m_arrPage[m_nCurrent].getWidth() : getWidth()) + m_nGap;
	}

	/** Current page at the drag offset, the neighbour on the side being revealed, others hidden. */
	private void placePages()
	{
		if (m_arrPage == null) return;
		int n = m_arrPage.length;
		// Adding n keeps the index non-negative: with 5 pages, current 0 gives prev 4.
		int prev = (m_nCurrent + n - 1) % n;
		int next = (m_nCurrent + 1) % n;
		int step = getStep();
		for (int i = 0; i < n; i++)
		{
			View page = m_arrPage[i];
			if (i == m_nCurrent)
				page.setTranslationX(m_fOffset);
			else if (i == next && m_fOffset < 0)
				page.setTranslationX(m_fOffset + step);
			else if (i == prev && m_fOffset > 0)
				page.setTranslationX(m_fOffset - step);
			else
			{
				// INVISIBLE, not GONE, keeps hidden pages laid out, so their widths are known when
				// they become current.
				page.setVisibility(View.INVISIBLE);
				continue;
			}
			page.setVisibility(View.VISIBLE);
		}
	}

	private void changePage(int status)
	{
		int n = m_arrPage.length;
		// The listener hears the old index before the switch and the new index after it.
		if (m_listener != null) m_listener.onPreChangePage(m_nCurrent, m_arrPage[m_nCurrent], status);
		m_nCurrent = status == STATUS_PREV ? (m_nCurrent + n - 1) % n : (m_nCurrent + 1) % n;
		m_fOffset = 0;
		placePages();
		if (m_listener != null) m_listener.onChangedPage(m_nCurrent, m_arrPage[m_nCurrent], status);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Pages are placed again after layout because the step depends on measured widths.
		placePages();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// The listener sees every touch, including those that children consume.
		if (m_listener != null) m_listener.onTouchPager(this, ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Once this returns true, the child gets a cancel and later events come to onTouchEvent.
		return handleTouch(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		handleTouch(ev);
		// This claims the whole gesture whenever pages are set, so move and up events keep
		// arriving.
		return m_arrPage != null;
	}

	/** Returns true while a horizontal drag is in progress. */
	private boolean handleTouch(MotionEvent ev)
	{
		if (m_arrPage == null) return false;
		switch (ev.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			m_fDownX = ev.getX();
			m_fDownY = ev.getY();
			// Down is not intercepted, so children still receive it.
			m_isDrag = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - m_fDownX;
			// A drag starts only past the touch slop and when the move is more horizontal than
			// vertical.
			if (!m_isDrag && Math.abs(dx) > m_nTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - m_fDownY))
			{
				m_isDrag = true;
				// This stops a scrolling parent from taking the gesture once the drag has begun.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (m_isDrag)
			{
				// A blocked side does not move at all.
				if ((dx > 0 && !canMove(STATUS_PREV)) || (dx < 0 && !canMove(STATUS_NEXT))) dx = 0;
				m_fOffset = dx;
				placePages();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean wasDrag = m_isDrag;
			m_isDrag = false;
			// With a 320 px step, a release past 80 px changes page. A cancel always snaps back.
			if (wasDrag && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(m_fOffset) > getStep() / 4)
				changePage(m_fOffset > 0 ? STATUS_PREV : STATUS_NEXT);
			else
			{
				m_fOffset = 0;
				placePages();
			}
			// Returning true on the up of a drag keeps it from reaching children as a click.
			return wasDrag;
		}
		return m_isDrag;
	}
}
