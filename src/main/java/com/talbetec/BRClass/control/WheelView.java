/*
 * Draws the adapter's numbers around a fractional position m_fPos, with the highlight drawable
 * behind the centre row. Touch moves change m_fPos by the finger distance divided by the item
 * height, clamped unless the wheel is cyclic. Release or cancel rounds it through getCurrentItem,
 * which wraps or clamps the index; setCurrentItem and setAdapter go through the same path.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.jaldalor.thanksnote.R;
import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Vertical number wheel. Dragging scrolls it; on release it settles on the item nearest the
 * centre row, which is the current item.
 */
public class WheelView extends View
{
	/**
	 * The default height is five item rows.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private NumericWheelAdapter m_adapter;
	private boolean m_isCyclic;
	// Item index at the centre row; fractional while dragging.
	private float m_fPos;
	private float m_fLastY;
	private int m_nItemHeight;
	private Paint m_paint;
	private Drawable m_drawVal;

	public WheelView(Context context)
	{
		super(context);
		m_nItemHeight = SizeCtrl.transHeightForCheck(56);
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setTextAlign(Paint.Align.CENTER);
		m_paint.setColor(0xff333333);
		m_paint.setTextSize(m_nItemHeight / 2);
		m_drawVal = getResources().getDrawable(R.drawable.wheel_val);
	}

	public void setAdapter(NumericWheelAdapter adapter)
	{
		m_adapter = adapter;
		// Re-clamps the position against the new item count.
		m_fPos = getCurrentItem();
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic)
	{
		m_isCyclic = cyclic;
		invalidate();
	}

	public void setCurrentItem(int index)
	{
		m_fPos = index;
		m_fPos = getCurrentItem();
		invalidate();
	}

	public int getCurrentItem()
	{
		int count = getCount();
		int index = Math.round(m_fPos);
		// With no items, the rounded position is returned unchanged.
		if (count <= 0) return index;
		// Cyclic wrap: with 12 items, -1 becomes 11 and 13 becomes 1.
		if (m_isCyclic) return ((index % count) + count) % count;
		return Math.max(0, Math.min(count - 1, index));
	}

	private int getCount()
	{
		return m_adapter == null ? 0 : m_adapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(m_nItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int centerY = getHeight() / 2;
		m_drawVal.setBounds(0, centerY - m_nItemHeight / 2, getWidth(), centerY + m_nItemHeight / 2);
		m_drawVal.draw(canvas);

		int count = getCount();
		if (count <= 0) return;
		// Draws one extra item beyond each partly visible edge: m_fPos 7.4 gives first = 7 - 2 - 1
		// = 4, so items 4 to 11 are drawn.
		int first = (int) Math.floor(m_fPos) - VISIBLE_ITEMS / 2 - 1;
		for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++)
		{
			int index = i;
			if (m_isCyclic) index = ((i % count) + count) % count;
			else if (i < 0 || i >= count) continue;

			// Offset from the centre in rows: item 7 at m_fPos 7.4 sits 0.4 rows above it.
			float y = centerY + (i - m_fPos) * m_nItemHeight;
			// Shifts the baseline so the vertical middle of the text lands on y.
			canvas.drawText(m_adapter.getItem(index), getWidth() / 2f, y - (m_paint.ascent() + m_paint.descent()) / 2, m_paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int count = getCount();
		if (count <= 0) return false;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			m_fLastY = event.getY();
			// Keeps a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging down moves toward lower indexes: a finger move of one item height down
			// lowers m_fPos by 1.
			m_fPos -= (event.getY() - m_fLastY) / m_nItemHeight;
			m_fLastY = event.getY();
			if (!m_isCyclic) m_fPos = Math.max(0, Math.min(count - 1, m_fPos));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snaps to the nearest whole item.
			m_fPos = getCurrentItem();
			invalidate();
			break;
		}
		return true;
	}
}
