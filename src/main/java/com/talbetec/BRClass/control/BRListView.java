package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * ListView that holds only a row count; every row comes from the listener.
 */
public class BRListView extends ListView
{
	public interface onListGetViewListener
	{
		/**
		 * The listener must return a row for every position below the size. convertView may be a
		 * recycled row.
		 */
		public View getView(BRListView listView, int position, View convertView, ViewGroup parent);
	}

	private onListGetViewListener m_listener;
	private int m_nSize;
	private BaseAdapter m_adapter;

	public BRListView(Context context, onListGetViewListener listener)
	{
		super(context);
		m_listener = listener;
		// Cells draw their own lines and selection.
		setDivider(null);
		setDividerHeight(0);
		setSelector(new ColorDrawable(Color.TRANSPARENT));
		setCacheColorHint(Color.TRANSPARENT);

		m_adapter = new BaseAdapter()
		{
			// Items are only a count. getItem is null and ids are positions, so ids do not follow
			// content.
			public int getCount() { return m_nSize; }
			public Object getItem(int position) { return null; }
			public long getItemId(int position) { return position; }
			public View getView(int position, View convertView, ViewGroup parent)
			{
				// Not null-checked. The listener must be set before the first row is built.
				return m_listener.getView(BRListView.this, position, convertView, parent);
			}
		};
		setAdapter(m_adapter);
	}

	/**
	 * Notifies at once, so the list never sees a count change without a notify.
	 */
	public void setSize(int count)
	{
		m_nSize = count;
		m_adapter.notifyDataSetChanged();
	}

	/**
	 * For content changes that keep the same count.
	 */
	public void notifyDataSetChanged()
	{
		m_adapter.notifyDataSetChanged();
	}
}
