/*
 * Keeps only a row count and asks the listener for each row, sized to the fixed row height. In
 * edit mode, which is on from construction, a long press lifts the row under the finger. From then
 * on dispatchTouchEvent sends every event to drag instead of the rows, and dispatchDraw paints a
 * detached copy of the row centred on the finger while the row stays invisible in its slot. The
 * listener must swap the two entries it is given, because the list only moves its index one slot
 * per call.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Fixed-row-height list whose rows can be reordered: in edit mode a long press lifts a row, the
 * row follows the finger, and each time it crosses into a neighbouring slot the listener swaps
 * the two entries. The drop is reported once with endEditListCell.
 */
public class BREditListView extends ListView
{
	public interface OnEditListListener
	{
		/**
		 * Builds the row view for a position; it is called for every row, so the listener must be
		 * set before the list is shown.
		 */
		public View getEditListView(BREditListView list, int position, View convertView, ViewGroup parent);
		public View createEditListDragView(BREditListView list, int index);
		public void changeEditListCell(BREditListView list, int index1, int index2);
		public void endEditListCell();
	}

	private OnEditListListener m_listener;
	private BaseAdapter m_adapter;
	private GestureDetector m_detector;
	private int m_nSize;
	private int m_nRowHeight;
	private int m_nResDrag;
	private boolean m_isEdit;

	private boolean m_isDrag;
	/**
	 * Drag state: the slot the lifted row now occupies, the last finger y in list coordinates, and
	 * the floating copy to draw (null when no drag is running).
	 */
	private int m_nDragPos;
	private int m_nDragY;
	private View m_vDrag;

	public BREditListView(Context context)
	{
		super(context);
		m_isEdit = true;
		setDivider(null);
		setDividerHeight(0);
		setSelector(new ColorDrawable(Color.TRANSPARENT));
		setCacheColorHint(Color.TRANSPARENT);

		m_adapter = new BaseAdapter()
		{
			public int getCount() { return m_nSize; }
			public Object getItem(int position) { return null; }
			public long getItemId(int position) { return position; }
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View v = m_listener.getEditListView(BREditListView.this, position, convertView, parent);
				if (m_nRowHeight > 0)
					v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, m_nRowHeight));
				// The lifted row leaves an empty slot; the floating copy is drawn instead.
				v.setVisibility(m_isDrag && position == m_nDragPos ? View.INVISIBLE : View.VISIBLE);
				return v;
			}
		};
		setAdapter(m_adapter);

		m_detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public void onLongPress(MotionEvent e)
			{
				startDrag((int) e.getY());
			}
		});
	}

	public void setOnEditListListener(OnEditListListener listener)
	{
		m_listener = listener;
	}

	public void setRowHeight(int px)
	{
		m_nRowHeight = px;
	}

	public void setBackgroundDrag(int resId)
	{
		m_nResDrag = resId;
	}

	public void setEditMode(boolean edit)
	{
		m_isEdit = edit;
	}

	/**
	 * Notifies at once, so the list never sees a count change without a notify.
	 */
	public void setListSize(int count)
	{
		m_nSize = count;
		m_adapter.notifyDataSetChanged();
	}

	public void notifyDataSetChanged()
	{
		m_adapter.notifyDataSetChanged();
	}

	/** Slot under y, clamped to the rows. */
	private int getSlot(int y)
	{
		int top = getChildCount() > 0 ? getChildAt(0).getTop() : 0;
		// Example: first visible position 3, first child top -20, rows of 100 px and y 250 give 3
		// + 270 / 100 = 5, which is then clamped to 0..count-1.
		int slot = getFirstVisiblePosition() + (y - top) / Math.max(1, m_nRowHeight);
		return Math.max(0, Math.min(m_nSize - 1, slot));
	}

	private void startDrag(int y)
	{
		if (!m_isEdit || m_listener == null || m_nSize <= 0 || getChildCount() == 0) return;
		int top = getChildAt(0).getTop();
		int pos = getFirstVisiblePosition() + (y - top) / Math.max(1, m_nRowHeight);
		// A press above the first row or below the last row starts nothing.
		if (y < top || pos >= m_nSize) return;

		m_nDragPos = pos;
		m_nDragY = y;
		FrameLayout frame = new FrameLayout(getContext());
		if (m_nResDrag != 0) frame.setBackgroundResource(m_nResDrag);
		frame.addView(m_listener.createEditListDragView(this, m_nDragPos), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// The copy is never attached to a parent, so it is measured and laid out here by hand to
		// the list width and one row height; otherwise it would draw with zero size.
		frame.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(m_nRowHeight, MeasureSpec.EXACTLY));
		frame.layout(0, 0, getWidth(), m_nRowHeight);
		m_vDrag = frame;
		m_isDrag = true;

		// From here the list owns the gesture: the rows get CANCEL, never UP.
		long now = SystemClock.uptimeMillis();
		MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, y, 0);
		// super is called because m_isDrag is already true, and the overridden dispatch would hand
		// this cancel to drag and end the drag at once.
		super.dispatchTouchEvent(cancel);
		cancel.recycle();
		notifyDataSetChanged();
		invalidate();
	}

	private void drag(MotionEvent ev)
	{
		m_nDragY = (int) ev.getY();
		int slot = getSlot(m_nDragY);
		// Moves one slot per call so the listener only swaps neighbours: dragging slot 2 to 5
		// gives swaps 2-3, 3-4, 4-5 and leaves m_nDragPos at 5.
		while (m_nDragPos < slot)
		{
			m_listener.changeEditListCell(this, m_nDragPos, m_nDragPos + 1);
			m_nDragPos++;
		}
		while (m_nDragPos > slot)
		{
			m_listener.changeEditListCell(this, m_nDragPos, m_nDragPos - 1);
			m_nDragPos--;
		}

		int action = ev.getActionMasked();
		// A cancel ends the drag just like a release, so endEditListCell is called once per drag.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
		{
			m_isDrag = false;
			m_vDrag = null;
			m_listener.endEditListCell();
		}
		else if (m_nDragY < m_nRowHeight)
			scrollListBy(-m_nRowHeight / 4);
		else if (m_nDragY > getHeight() - m_nRowHeight)
			scrollListBy(m_nRowHeight / 4);
		notifyDataSetChanged();
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (m_isDrag)
		{
			drag(ev);
			return true;
		}
		// If a drag has begun, this event is kept from the rows.
		if (m_isEdit) m_detector.onTouchEvent(ev);
		if (m_isDrag) return true;
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		if (m_vDrag != null)
		{
			canvas.save();
			canvas.translate(0, m_nDragY - m_nRowHeight / 2);
			m_vDrag.draw(canvas);
			canvas.restore();
		}
	}
}
