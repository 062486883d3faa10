/*
 * A list row that holds two overlapping layouts in one frame: a date header with a date, a count
 * and modify and share icons, and an entry row with a number, a title and a delete button. setData
 * picks which of the two is visible for a given kind and fills it from a RegistData. It also gives
 * the row layout params that suit a LinearLayout parent or an AbsListView parent, as chosen by
 * isScroll at construction. setModifyMode shows or hides the delete button on entry rows, and the
 * row's position numbers are set by the caller through public setters.
 */
package com.talbetec.app.view.sub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.RegistData;
import com.jaldalor.thanksnote.R;

@SuppressLint("ViewConstructor")
public class CellListLayout extends BRFrame implements View.OnClickListener
{
	/**
	 * Kinds passed to setData. Only the two date kinds have their own case, so TYPE_CELL_NORMAL,
	 * TYPE_CELL_HOME and any other value give the entry row.
	 */
	public	static final	int	TYPE_CELL_NORMAL	= 880;
	public	static final	int	TYPE_CELL_HOME		= 881;
	public	static final	int	TYPE_CELL_DATE		= 882;
	public	static final	int	TYPE_CELL_DATE_DONB		= 883;

	public BRLinear		m_layoutMain;
	public BRLinear		layoutDate;
	public BRLabel		labelNum;
	public BRLabel		labelTitle;
	public BRLabel		dateText, count;
	public BRImgBtn		btnDelete;

	public View  modi;
	public View  share;
	public View  backLine;
	
	/**
	 * Set through setIndexCell and setIndexNum. setData shows indexNum one-based, while indexCell
	 * is only stored within this class.
	 */
	public int	indexCell;
	public int	indexNum;
	/**
	 * True when rows sit in a LinearLayout, false for an AbsListView such as a ListView; setData
	 * uses it to pick the LayoutParams class.
	 */
	public	boolean	isScroll;
	
	public CellListLayout(Context context)
	{
		super(context);
		isScroll	= true;
		createControl(isScroll);
	}
	
	public CellListLayout(Context context, boolean isScroll)
	{
		super(context);
		
		this.isScroll	= isScroll;
		createControl(this.isScroll);
	}
	
	/**
	 * Both layouts are added to fill the whole frame, with the entry row drawn over the date
	 * header; setData hides one of them. The 1-pixel backLine is added last, so it draws above
	 * both along the bottom edge.
	 */
	private	void	createControl(boolean isScroll)
	{
		this.isScroll	= isScroll;
		setPadding(0,0,0,1);
	
		m_layoutMain	= new BRLinear(getContext(), BRLinear.HORIZONTAL);
		
		int hp		= TNSize.padding7;
		int tp		= TNSize.padding12;		
		int lp		= TNSize.padding15;	
		
		layoutDate = new BRLinear(getContext());
		dateText = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, TNHeader.CTextGray);
		dateText.setPadding(tp, 0, 0, 0);
		count = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 13, TNHeader.CTextGray);
		count.setPadding(tp, 0, tp, 0);
		
		modi = new View(getContext());
		modi.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_MODIFY));
        share = new View(getContext());
		share.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_SHARE));
        
		 
		layoutDate.addView(dateText, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL, lp, 0, 0, 0));		
		layoutDate.addView(count, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL, 0, 0, hp, 0));		
		layoutDate.addView(CreateUtil.createDummyView(getContext(), false, 1, 0));		
		// The modify and share icons are square, each ListCellDateH wide, which is the height
		// setData gives a date header.
		layoutDate.addView(modi, new LinearParam(TNSize.ListCellDateH, TNSize.ListCellDateH, 0, Gravity.CENTER_VERTICAL, 0, 0, hp, 0));		
		layoutDate.addView(share, new LinearParam(TNSize.ListCellDateH, TNSize.ListCellDateH, 0, Gravity.CENTER_VERTICAL, 0, 0, tp, 0));		
		
		addView(layoutDate, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		labelNum	= CreateUtil.createLabel(getContext(), Gravity.RIGHT | Gravity.TOP, 16, TNHeader.CTextDGray);
		labelTitle	= CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, TNHeader.CTextBlack);
		labelTitle.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
		btnDelete	= new BRImgBtn(getContext(), 0, R.drawable.circle_delete, TNSize.BtnImgSize2, null);

		// m_layoutMain gets a FrameParam here, and setModifyMode relies on that when it casts its
		// layout params.
		addView(m_layoutMain, new FrameParam(0, 0, 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));		

		labelNum.setPadding(TNSize.padding5, TNSize.padding10, TNSize.padding10, 0);
		m_layoutMain.setPadding(0, TNSize.padding7);

		m_layoutMain.addView(labelNum, new LinearParam(TNSize.ListCellNumW, LayoutParams.MATCH_PARENT, 0));
		m_layoutMain.addView(labelTitle, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		m_layoutMain.addView(btnDelete, new LinearParam(TNSize.ListCellDelW, LayoutParams.MATCH_PARENT, 0));

		backLine = new View(getContext());
		backLine.setBackgroundColor(TNHeader.ColorLine_g);
		addView(backLine, new FrameParam(0, 0, 0, 0, LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
	}

	public	void	setIndexCell(int indexCell)
	{
		this.indexCell	= indexCell;
	}
	public	void	setIndexNum(int indexNum)
	{
		this.indexNum	= indexNum;
	}
	
	/**
	 * Moves the entry row right by ListCellDelete while the delete button is visible, and back to
	 * 0 otherwise. setLayoutParams is called again so the changed margin is applied.
	 */
	public	void	setModifyMode(boolean isModify)
	{
		if	(isModify)
		{
			btnDelete.setVisibility(View.VISIBLE);
			
			FrameParam param = (FrameParam)m_layoutMain.getLayoutParams();
			param.leftMargin	= TNSize.ListCellDelete;
			m_layoutMain.setLayoutParams(param);
		}
		else
		{
			btnDelete.setVisibility(View.GONE);

			FrameParam param = (FrameParam)m_layoutMain.getLayoutParams();
			param.leftMargin	= 0;
			m_layoutMain.setLayoutParams(param);
		}
	}
	
	public	void	setData(int kind, RegistData data)
	{
		switch(kind)
		{
    		case TYPE_CELL_DATE:
    			m_layoutMain.setVisibility(View.GONE);
    			layoutDate.setVisibility(View.VISIBLE);

    			setBackgroundColor(0xFFFFFFFF);
    			
    			dateText.setText(data.toSetingDay());
    			// Shows data.index as the header count: an index of 3 gives "(3", then
    			// TNStr.ID_CNT_TEXT, then ")".
    			count.setText("(" + data.index + TNStr.ID_CNT_TEXT + ")");

    			// The params class must match the parent container, so isScroll selects
    			// LinearLayout or AbsListView params.
    			if	(isScroll)
    				this.setLayoutParams(new	LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TNSize.ListCellDateH));
    			else
    				this.setLayoutParams(new	AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, TNSize.ListCellDateH));

    			break;
    		// The same header, but with the count and both icons hidden, leaving only the date.
    		case TYPE_CELL_DATE_DONB:
    			m_layoutMain.setVisibility(View.GONE);
    			layoutDate.setVisibility(View.VISIBLE);
    			count.setVisibility(View.GONE);
    			modi.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
    			setBackgroundColor(0xFFFFFFFF);
    			
    			dateText.setText(data.toSetingDay());
    			
    			if	(isScroll)
    				this.setLayoutParams(new	LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TNSize.ListCellDateH));
    			else
    				this.setLayoutParams(new	AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, TNSize.ListCellDateH));

    			break;
    			
    		case TYPE_CELL_NORMAL:    		
    		default:
    			// The title colour is reset to black first, so a colour set by an earlier setData
    			// call does not carry over when this entry has none.
    			labelTitle.setTextColor(TNHeader.CTextBlack);
    			m_layoutMain.setVisibility(View.VISIBLE);
    			layoutDate.setVisibility(View.GONE);

    			setBackgroundColor(0xFFF8F8F8);
    			
    			// An empty colour or white FFFFFF keeps the black text. Any other six-digit colour
    			// is prefixed with EE before BRUtil.dec converts it.
    			if (!TNHeader.isEmpty(data.colorText) && !"FFFFFF".equals(data.colorText)) {
    				int color = BRUtil.dec("EE" + data.colorText);
    				labelTitle.setTextColor(color);
    			}

    			// One-based numbering: indexNum 0 shows "1.".
    			labelNum.setText((indexNum+1)+".");
    			labelTitle.setText(TNHeader.checkText(data.content));
    			labelTitle.setPadding(0, 0, 0, 0);

    			if	(isScroll)
    				this.setLayoutParams(new	LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    			else
    				this.setLayoutParams(new	AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    			break;
		}
	}
	
	@Override
	public void onClick(View v)
	{
	}
	
	
	/**
	 * Flattens text to one line by turning each newline into a space, so "a\nb" becomes "a b". A
	 * null text throws NullPointerException.
	 */
	public static	String	getListString(String text)
	{
		return (text.replace("\n", " "));
	}
}
