/*
 * Builds a horizontally scrolling row of equal-width tab buttons inside a frame, with left and
 * right arrow views that show when buttons lie hidden past that edge. initTabbar creates the
 * scroll view, a horizontal LinearLayout and one button per tab whose id is its index. Button
 * widths are set to the frame width divided by the visible count, either at once when a width is
 * given or shortly after the first size change. A click reads the button id, restyles every button
 * through setSelectBtnIndex, then notifies the listener.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;

public class BRTabbar extends BRFrame implements OnClickListener
{
	private int m_nViewWidth;
	private int m_nShowCnt;
	
	private int m_ColorTextSel;
	private int m_ColorTextUnsel;
	private int m_ResBtnSel;
	private int m_ResBtnUnsel;
	private int[] m_arrResBtnSel;
	private int[] m_arrResBtnUnsel;
	
	private OnTabbarListener m_listener;
	private BRButton[] m_arrBtn;
	private CustomHScroll m_scrollH;
	private LinearLayout m_layoutBase;
	private View m_arrowLeft;
	private View m_arrowRight;
	/**
	 * Arrow states; onScrollChanged computes one of these, and changeArrow maps it to the
	 * visibility of the two arrow views.
	 */
	private static final int ARROW_L_OFF_R_OFF = 0;
	private static final int ARROW_L_OFF_R_ON = 1;
	private static final int ARROW_L_ON_R_OFF = 2;
	private static final int ARROW_L_ON_R_ON = 3;
	
	private int m_nArrowStatus;
	private int m_nSelectIndex;
	
	/**
	 * Creates no buttons or scroll view, so initTabbar must be called before any other method
	 * here.
	 */
	public BRTabbar(Context context)
	{
		super(context);		
	}
		
	public BRTabbar(Context context, int cnt, int showCnt, int width)
	{
		super(context);
		
		initTabbar(cnt, showCnt, width, null);
	}
	
	public BRTabbar(Context context, int cnt, int showCnt, int width, OnTabbarListener listener)
	{
		super(context);
		
		initTabbar(cnt, showCnt, width, listener);
	}
	
	public void initTabbar(int cnt, int showCnt, int width, OnTabbarListener listener)
    {
        m_arrBtn = new BRButton[cnt];
        m_nViewWidth = width;
        m_nShowCnt = showCnt;
        m_listener = listener;
        
        m_ColorTextSel = Color.DKGRAY;
        m_ColorTextUnsel = 0xffe0e0e0;
        m_ResBtnSel = 0;
        m_ResBtnUnsel = 0;
        
        m_scrollH = new CustomHScroll(getContext());
        m_scrollH.setHorizontalScrollBarEnabled(false);
        addView(m_scrollH, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);        
                
        m_layoutBase = new LinearLayout(getContext());
        m_layoutBase.setOrientation(LinearLayout.HORIZONTAL);
        m_scrollH.addView(m_layoutBase, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        
        for(int i=0; i<m_arrBtn.length; i++)
        {
        	// Width 0 is a placeholder until initBtnSize assigns the real per-button width.
        	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        	BRButton btn = new BRButton(getContext());        	
        	btn.setOnClickListener(this);
        	// The id doubles as the tab index that onClick passes to setSelectBtnIndex.
        	btn.setId(i);
        	btn.setTextSize(16.0f);
        	m_layoutBase.addView(btn, params);
        	
        	m_arrBtn[i] = btn;
        }
        
        // With no positive width given, sizing waits for onSizeChanged to supply the measured
        // width.
        if(m_nViewWidth > 0) initBtnSize();
        
        initArrow();
        // Matches initArrow, which hides both arrows.
        m_nArrowStatus = ARROW_L_OFF_R_OFF;
    }
	
	private void initBtnSize()
	{
		// Integer division, e.g. width 600 and showCnt 3 give 200 px per button; any remainder is
		// dropped, and showCnt must be nonzero.
		int btnWidth = m_nViewWidth / m_nShowCnt;
        for(int i=0; i<m_arrBtn.length; i++)
        {
        	LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)m_arrBtn[i].getLayoutParams();
        	param.width = btnWidth;
        	m_arrBtn[i].setLayoutParams(param);        	
        }
        
        // Sizing also resets the selection to the first tab and applies the current colors and
        // backgrounds.
        setSelectBtnIndex(0);
	}
	
	private void initArrow()
	{
		// The arrows are plain views added to the frame next to the scroll view, pinned to its
		// left and right edges; no drawable is set on them here.
		FrameParam paramL = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
		paramL.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
		m_arrowLeft = new View(getContext());
		addView(m_arrowLeft, paramL);
		m_arrowLeft.setVisibility(View.GONE);
		
		FrameParam paramR = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
		paramR.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		m_arrowRight = new View(getContext());
		addView(m_arrowRight, paramR);
		m_arrowRight.setVisibility(View.GONE);
	}
	
	public void setOnTabbarListener(OnTabbarListener listener)
	{
		m_listener = listener;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Runs only while no width is known, so later size changes never resize the buttons.
		if(m_nViewWidth <= 0)
		{
			m_nViewWidth = w;
			
			// Posting with a 100 ms delay changes the layout params outside the current layout
			// pass.
			postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					initBtnSize();					
				}
			}, 100);
		}
	}
	
	public void setSelection(int index)
	{
		// Moves tab index to the left edge without changing the selection, e.g. 200 px buttons and
		// index 2 scroll to x 400.
		int btnWidth = m_nViewWidth / m_nShowCnt;
		m_scrollH.scrollTo(btnWidth*index, 0);
	}
	
	class CustomHScroll extends HorizontalScrollView
	{
		public CustomHScroll(Context context)
		{
			super(context);
		}
		
		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt)
		{
			super.onScrollChanged(l, t, oldl, oldt);
			
			int prevArrowStatus = m_nArrowStatus;
			boolean bLeftArrow = false;
			boolean bRightArrow = false;
			
			// The 3 px slack keeps arrows hidden for tiny offsets near either end.
			int leftScrollX = getScrollX()-3;
			int rightScrollX = getScrollX()+3;
			
			if(leftScrollX > 0) bLeftArrow = true;
			if(getChildAt(0) != null)
			{
				// Right arrow shows while more than 3 px of content is hidden on the right, e.g.
				// content 1000, view 600, scroll 390 gives 993 < 1000, but scroll 398 gives 1001
				// and hides it.
				if(getChildAt(0).getWidth() > (getRight()-getLeft()) + rightScrollX)
					bRightArrow = true;
				
				if(!bLeftArrow && !bRightArrow) m_nArrowStatus = ARROW_L_OFF_R_OFF;
				else if(!bLeftArrow && bRightArrow) m_nArrowStatus = ARROW_L_OFF_R_ON;
				else if(bLeftArrow && !bRightArrow) m_nArrowStatus = ARROW_L_ON_R_OFF;
				else if(bLeftArrow && bRightArrow) m_nArrowStatus = ARROW_L_ON_R_ON;
				
				// Visibility is touched only when the state actually changes.
				if(prevArrowStatus != m_nArrowStatus) changeArrow();
			}
		}
	}
	
	private void changeArrow()
	{
		switch(m_nArrowStatus)
		{
			case ARROW_L_OFF_R_OFF :
				m_arrowRight.setVisibility(View.GONE);
				m_arrowLeft.setVisibility(View.GONE);
				break;
				
			case ARROW_L_OFF_R_ON :
				m_arrowRight.setVisibility(View.VISIBLE);
				m_arrowLeft.setVisibility(View.GONE);
				break;
				
			case ARROW_L_ON_R_OFF :
				m_arrowRight.setVisibility(View.GONE);
				m_arrowLeft.setVisibility(View.VISIBLE);
				break;
				
			case ARROW_L_ON_R_ON :
				m_arrowRight.setVisibility(View.VISIBLE);				
				m_arrowLeft.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	public void setTextBtn(String ... text)
	{
		// Extra strings are ignored; with fewer strings the remaining buttons keep their text.
		for(int i=0; i<text.length; i++)
			if(i < m_arrBtn.length) m_arrBtn[i].setText(text[i]);
	}
    
	/**
	 * Stored only; the colors apply at the next setSelectBtnIndex call.
	 */
	public void setTextColor(int sel, int unsel)
	{
		m_ColorTextSel = sel;
		m_ColorTextUnsel = unsel;
	}
	
	public void setBackResourceBtn(int sel, int unsel)
	{
		m_ResBtnSel = sel;
		m_ResBtnUnsel = unsel;
	}
	
	/**
	 * These per-button arrays take precedence over the single resources and are indexed by button
	 * index, so each needs at least one entry per button.
	 */
	public void setBackResourceBtn(int[] sel, int[] unsel)
	{
		m_arrResBtnSel = sel;
		m_arrResBtnUnsel = unsel;
	}
	
	public void setSelectBtnIndex(int index)
	{
		m_nSelectIndex = index;
		for(int i=0; i<m_arrBtn.length; i++)
		{
			if(i == index)
			{
				m_arrBtn[i].setTextColor(m_ColorTextSel);
				// The default resource 0 clears the background.
				if(m_arrResBtnSel != null) m_arrBtn[i].setBackgroundResource(m_arrResBtnSel[i]);
				else m_arrBtn[i].setBackgroundResource(m_ResBtnSel);
			}
			else
			{
				m_arrBtn[i].setTextColor(m_ColorTextUnsel);
				if(m_arrResBtnUnsel != null) m_arrBtn[i].setBackgroundResource(m_arrResBtnUnsel[i]);
				else m_arrBtn[i].setBackgroundResource(m_ResBtnUnsel);
			}
		}
	}
	
	public int getSelectBtnIndex()
	{
		return m_nSelectIndex;
	}
	
	@Override
	public void onClick(View v)
	{
		setSelectBtnIndex(v.getId());
		if(m_listener != null) m_listener.onTabbarChanged(this, m_nSelectIndex);
	}
	
	/**
	 * Called after the selection has been updated, with the new index.
	 */
	public interface OnTabbarListener
	{
		public void onTabbarChanged(BRTabbar bar, int index);
	}
}
