package com.talbetec.BRClass.control;

/**
 * Items min..max for WheelView, shown as plain numbers or with a String.format pattern.
 */
public class NumericWheelAdapter
{
	private int m_nMin;
	private int m_nMax;
	private String m_strFormat;

	public NumericWheelAdapter(int min, int max)
	{
		this(min, max, null);
	}

	public NumericWheelAdapter(int min, int max, String format)
	{
		m_nMin = min;
		m_nMax = max;
		m_strFormat = format;
	}

	public int getItemsCount()
	{
		// Inclusive range: min 1, max 12 gives 12 items.
		return m_nMax - m_nMin + 1;
	}

	public String getItem(int index)
	{
		int value = m_nMin + index;
		// Index 0 is min. A pattern such as "%02d" turns 5 into "05".
		return m_strFormat != null ? String.format(m_strFormat, value) : Integer.toString(value);
	}
}
