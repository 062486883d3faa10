/*
 * Implements a button that steps through a fixed set of states on each click, showing the text and
 * background of the current state. setToggleData supplies parallel arrays indexed by state and
 * shows state 0. It must be called before the first click, because onClick reads the text array
 * length. Each click moves to the next state, wraps to 0 after the last text, applies that state
 * and then tells the listener.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class BRMultiToBtn extends BRButton implements View.OnClickListener
{
    public static interface OnMultiToggleListener
    {
        public void onChangedToggleState(BRMultiToBtn toggle, int state);
    }

    private int m_nState;

    private String[] m_arrText;
    private Drawable[] m_arrDrawBack;
    private int[] m_arrResBack;

    private OnMultiToggleListener m_listener;

    public BRMultiToBtn(Context context)
    {
        super(context);
        initToggleBtn();
    }

    public BRMultiToBtn(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initToggleBtn();
    }

    private void initToggleBtn()
    {
        setOnClickListener(this);
    }

    public void setOnMultiToggleListener(OnMultiToggleListener listener)
    {
        m_listener = listener;
    }

    /**
     * The other background array is cleared so that setToggle applies only one kind of background.
     */
    public void setToggleData(String[] arrText, Drawable[] arrDrawBack)
    {
        m_arrText = arrText;
        m_arrDrawBack = arrDrawBack;
        m_arrResBack = null;
        setToggle(0);
    }

    public void setToggleData(String[] arrText, int[] arrResBack)
    {
        m_arrText = arrText;
        m_arrDrawBack = null;
        m_arrResBack = arrResBack;
        setToggle(0);
    }

    /**
     * Does not notify the listener. state must be a valid index into the text array and into
     * whichever background array is set.
     */
    public void setToggle(int state)
    {
        m_nState = state;
        setText(m_arrText[state]);
        if (m_arrDrawBack != null)
            setBackground(m_arrDrawBack[state]);
        if (m_arrResBack != null)
            setBackgroundResource(m_arrResBack[state]);
    }

    public int getToggle()
    {
        return m_nState;
    }

    /**
     * With three texts the state goes 0, 1, 2, then back to 0.
     */
    public void onClick(View v)
    {
        m_nState++;
        if (m_arrText.length <= m_nState)
        {
            m_nState = 0;
        }
        setToggle(m_nState);

        if (m_listener != null)
            m_listener.onChangedToggleState(this, m_nState);
    }
}
