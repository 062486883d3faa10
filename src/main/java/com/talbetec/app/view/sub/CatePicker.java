/*
 * Shows a centred popup over a translucent backdrop that lists category strings in a scrolling
 * column, with an add button below the list. setComboListData fills the column with one label per
 * string. onClick reports the add button to the constructor's listener as index -1 with null text,
 * and a label as its list position and string.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNTheme;
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;

public class CatePicker extends BRFrame implements View.OnClickListener
{
	public	static interface OnCatePickerListener
	{
		void	onCateSelected(int nIndex, String data);
	}
	private OnCatePickerListener	m_listener;
	private	BRLinear	layoutBase;
	private BRLinear	layoutCate;
	private BRButton	btnCateAdd;
	private	ArrayList<String>	listData;

	
	public CatePicker(Context context, OnCatePickerListener listener)
	{
		super(context);
		
		m_listener		= listener;
		create(TNSize.RegistColorPopupW, TNSize.RegistCatePopupH);
	}

	public CatePicker(Context context, OnCatePickerListener listener, int width, int height)
	{
		super(context);
		
		m_listener		= listener;
		create(width, height);
	}
	
	/**
	 * Both constructors call this to build the view tree. The scroll view gets height 0 with
	 * weight 1, so it takes whatever height the add button (a fixed ComboCellHeight) leaves inside
	 * the popup.
	 */
	public void		create(int width, int height)
	{
		// Being clickable, the backdrop takes touches that land outside the popup, so they do not
		// reach views behind it.
		setClickable(true);
		setBackgroundColor(0x44000000);
		
		layoutBase = new BRLinear(getContext());
		layoutBase.setOrientation(BRLinear.VERTICAL);
		layoutBase.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_POPUP_BG));
		addView(layoutBase, new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
		
		ScrollView scr = new ScrollView(getContext());
		layoutCate = new BRLinear(getContext(), BRLinear.VERTICAL);
		layoutBase.addView(scr, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		scr.addView(layoutCate, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		btnCateAdd	= CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
		layoutBase.addView(btnCateAdd, LayoutParams.MATCH_PARENT, TNSize.ComboCellHeight);
	}
	
	/**
	 * Rebuilds the column from scratch, so a second call replaces the earlier labels. The list is
	 * kept by reference and read again on each click. Each label's view id is its position: the
	 * third string gets id 2 and reports onCateSelected(2, that string).
	 */
	public void		setComboListData(ArrayList<String> listData)
	{
		this.listData	= listData;
		layoutCate.removeAllViews();
		
		BRLabel label = null;
		for	(int i = 0 ; i < listData.size() ; i++)
		{
			label = CreateUtil.createLabel(getContext(), listData.get(i), Gravity.CENTER, 14, TNHeader.CTextGray);
			label.setOnClickListener(this);
			label.setId(i);
			label.setBackground(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1, 8));
			layoutCate.addView(label, LayoutParams.MATCH_PARENT, TNSize.ComboCellHeight);
		}
	}
	
	public	void	hideAddBtn()
	{
		// With the button gone, the scroll area's weight lets the list fill the popup's full
		// height.
		btnCateAdd.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v)
	{
		// The add button is matched by identity first. Any other click is taken as a label whose
		// id indexes listData.
		if	(v.equals(btnCateAdd))
		{
			m_listener.onCateSelected(-1, null);
		}
		else
		{
			if	(v.getId() >= 0)
				m_listener.onCateSelected(v.getId(), listData.get(v.getId()));
		}
	}
}
