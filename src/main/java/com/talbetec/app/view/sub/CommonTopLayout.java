/*
 * A base popup: a translucent backdrop with a centred panel that holds a header bar, a divider
 * line and a body area filling the rest of the panel. The header has a back button, a centred
 * title, and either an optional function button or a spacer. Subclasses fill m_layoutBody and can
 * reach the other parts through protected fields. show and hide only toggle this view's
 * visibility, and both the back button and preesBackKey hide it.
 */
package com.talbetec.app.view.sub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNTheme;

@SuppressLint("ViewConstructor") 
public class CommonTopLayout extends BRFrame
{
	protected	BRLinear	m_layoutBase;
	protected	BRLinear	m_layoutTop;
	protected	BRLinear	m_layoutBody;
	protected	BRImgBtn	m_btnBack;
	protected	BRImgBtn	m_btnFuc;
	protected	BRLabel		m_labelTitle;		
	
	// Constructors .
	
	public CommonTopLayout(Context context)
	{
		super(context);
		createControl(-1, TNSize.CommonTLWidth, TNSize.CommonTLHeight);
	}		
	
	public CommonTopLayout(Context context, int imgFuc)
	{
		super(context);
		
		createControl(imgFuc, TNSize.CommonTLWidth, TNSize.CommonTLHeight);
	}
	
	public CommonTopLayout(Context context, int width, int height)
	{
		super(context);		
		createControl(-1, width, height);
	}	
	
	public CommonTopLayout(Context context, int width, int height, int imgFuc)
	{
		super(context);		
		createControl(imgFuc, width, height);
	}	
	
    /**
     * Every constructor ends here. An imgFuc below 0 means no function button, and the
     * constructors without that argument pass -1.
     */
    private void createControl(int imgFuc, int width, int height)
    {		
		setBackgroundColor(0x44000000);
		// Being clickable, the backdrop consumes touches instead of letting them reach views
		// behind the popup.
		setClickable(true);
	
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_POPUP_BG));		
		addView(m_layoutBase, new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));			

        m_layoutTop	= new	BRLinear(getContext(), BRLinear.HORIZONTAL);      
        m_layoutTop.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_HEADER_BG));		
		m_layoutBase.addView(m_layoutTop, LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight);
		
		View line	= new View(getContext());
		line.setBackgroundColor(TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE));
		m_layoutBase.addView(line, LayoutParams.MATCH_PARENT, TNSize.HeaderLineSize);
		
		int tcC		= TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT);
		int imgB	= TNTheme.getImg(TNTheme.ImageID.ID_IMG_BACK);
		int imgC	= TNTheme.getImg(TNTheme.ImageID.ID_IMG_CIRCLE);
		
		// The function button gets no click listener here; m_btnFuc is protected, so subclasses
		// can reach it.
		if	(imgFuc >= 0)
			m_btnFuc	= new BRImgBtn(getContext(), imgC, imgFuc, null);		

		m_btnBack	= new BRImgBtn(getContext(), imgC, imgB, new BRImgBtn.OnBtnClickListener()
		{
			@Override
			public void onBtnClick(View v)
			{
				hide();
			}
		});	
		
		// The back and function buttons mirror each other, with a padding5 margin on the outer
		// side and padding30 toward the title.
		LinearParam paramB = new LinearParam(TNSize.SizeBtnWidth, TNSize.SizeBtnWidth);
		paramB.gravity		= Gravity.CENTER_VERTICAL;
		paramB.leftMargin	= TNSize.padding5;
		paramB.rightMargin	= TNSize.padding30;
		
		LinearParam paramF = new LinearParam(TNSize.SizeBtnWidth, TNSize.SizeBtnWidth);
		paramF.gravity		= Gravity.CENTER_VERTICAL;
		paramF.rightMargin	= TNSize.padding5;	
		paramF.leftMargin	= TNSize.padding30;
		
        m_labelTitle	= CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC);
        
		LinearParam paramT	= new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
		
		m_layoutTop.addView(m_btnBack, paramB);
		m_layoutTop.addView(m_labelTitle, paramT);
		// Without a function button, a fixed-width spacer takes its slot after the title.
		if	(m_btnFuc == null)
			m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, TNSize.SizeBtnWidth - TNSize.padding30));
		else
			m_layoutTop.addView(m_btnFuc, paramF);
		
		// Height 0 with weight 1 makes the body take all the panel height left after the header
		// and the divider.
		m_layoutBody	= new BRLinear(getContext());
		m_layoutBase.addView(m_layoutBody, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
    }
    
    /**
     * Replaces the panel's params with a new FrameParam of the given size, centred as in
     * createControl.
     */
    public void setSize(int width, int height)
    {
    	m_layoutBase.setLayoutParams(new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
    }
    
    public	void	setTitle(String text)
    {
    	m_labelTitle.setText(text);
	}

    public void preesBackKey()
    {
        hide();
    }
    
    public	void	show()
    {
    	this.setVisibility(View.VISIBLE);
    }
    
    /**
     * GONE removes the popup from layout but keeps it attached, so show brings it back with its
     * content intact.
     */
    public	void	hide()
    {
    	this.setVisibility(View.GONE);
    }
}
