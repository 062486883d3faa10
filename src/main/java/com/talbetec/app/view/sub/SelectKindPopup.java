/*
 * Shows a dimmed overlay holding a titled list of text buttons whose entries depend on a menu
 * type. Each show() call records the type and a caller payload, rebuilds the list from scratch and
 * makes the overlay visible. A tap on a button reports the type, the button's index and the
 * payload to the listener, while a tap on the dimmed backdrop hides the overlay.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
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
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.common.TNTheme.ColorID;
import com.talbetec.app.common.TNTheme.DrawID;

import java.util.ArrayList;

public class SelectKindPopup extends BRFrame implements View.OnClickListener 
{
	/**
	 * These are the menu types, and the chosen value is returned unchanged as the first listener
	 * argument. ID_REG_PROFILE and ID_REG_PIC build the same menu.
	 */
	static public final int ID_REG_PROFILE = 1;
	static public final int ID_REG_PIC = 3;
	static public final int ID_MENU_PROFILE = 2;
	static public final int ID_MENU_FREE = 10;
	static public final int ID_SEL_REGIST = 0;	

	static public interface OnSelectKindListener
	{
		public void onSelectKindPopup(int type, int idx, Object data);
	}

	private LinearLayout m_layoutMain;
	private BRLabel m_labelTitle;
	private BRButton m_ArrBtn[];
	
	/**
	 * Both are kept from the last show() call and handed back with every click until the next
	 * show().
	 */
	private int m_nType;
	private Object m_data;
	
	private OnSelectKindListener m_listener;


	public SelectKindPopup(Context context, OnSelectKindListener listener)
	{
		super(context);
		m_listener = listener;
		createControl();		

	}

	private void createControl()
	{
		setClickable(true);
		setBackgroundColor(0x44000000);
		setVisibility(GONE);
		// The frame registers itself for clicks, so onClick sees a backdrop tap as v equal to this
		// and hides.
		setOnClickListener(this);
		
		m_layoutMain = new LinearLayout(getContext());
		m_layoutMain.setOrientation(LinearLayout.VERTICAL);
		m_layoutMain.setBackground(TNTheme.getDrawable(DrawID.ID_POPUP_BG));
		FrameParam paramM = new FrameParam(TNSize.SelectKindWidth, LayoutParams.WRAP_CONTENT);
		paramM.gravity = Gravity.CENTER;
		addView(m_layoutMain, paramM);
		
		int backColor = TNTheme.gTheme == TNTheme.THEME_PINK ? TNHeader.CTextTitle_p : TNHeader.CTextTitle_g;
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, 0xffffffff, backColor);
		m_labelTitle.setText(TNStr.ID_KIND_SEL_TITLE);
		m_labelTitle.setBackground(TNTheme.getDrawable(DrawID.ID_HEADER_COLOR_BG));
	}
	
	/**
	 * Shorthand with no title and no menu, so the title stays at the default unless the type's
	 * case sets its own.
	 */
	public void show(int type, Object data)
	{
		show(type, null, null, data);		
	}
	public void show(int type, String title, ArrayList<String> arrMenu, Object data)
	{		
		m_data = data;
		m_nType = type;		
		setVisibility(VISIBLE);
		
		// The caller's title is kept only for ID_MENU_FREE; every other listed type overwrites it
		// in the switch below.
		if(title == null)
			m_labelTitle.setText(TNStr.ID_KIND_SEL_TITLE);
		if(title != null)		
			m_labelTitle.setText(title);
		
		ArrayList<String> menuString = null;
		// The type should be one of the constants above, and ID_MENU_FREE needs a non-null
		// arrMenu, because menuString is used without a null check below.
		switch(type)
		{
			case ID_SEL_REGIST:				
			{
				m_labelTitle.setText(TNStr.ID_KIND_SEL_TITLE);
				menuString = new ArrayList<String>();
				menuString.add(TNStr.ID_SHARE);
				menuString.add(TNStr.ID_DELETE2);
				menuString.add(TNStr.ID_MODIFY2);
			} break;
				
			case ID_MENU_PROFILE:
			{
				m_labelTitle.setText(TNStr.ID_KIND_SEL_MODI_PROFILE);
				menuString = new ArrayList<String>();
				menuString.add(TNStr.ID_MODI_PROFILE);
			} break;
			case ID_MENU_FREE:
			{
				menuString  = arrMenu;
			} break;
			case ID_REG_PROFILE:
			case ID_REG_PIC:
			{
				m_labelTitle.setText(TNStr.ID_KIND_SEL_TITLE);
				menuString = new ArrayList<String>();
				menuString.add(TNStr.ID_SEL_PIC);
				menuString.add(TNStr.ID_TAKE_PIC);
			} break;
		}

		
		// Removing everything and adding the title back first keeps the title on top and drops the
		// buttons from the previous show(); a new body and scroll view are made each time.
		m_layoutMain.removeAllViews();
		m_layoutMain.addView(m_labelTitle, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.RegistBtnHeight));

		BRLinear body = new BRLinear(getContext(), LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(getContext());
		scroll.addView(body, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Up to six rows size the body to content; from seven rows on, the body height is capped
		// at six cell heights and the rest are reached by scrolling.
		if(menuString.size() < 7)m_layoutMain.addView(scroll, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		else m_layoutMain.addView(scroll, LayoutParams.MATCH_PARENT, 6 * TNSize.SelectKindCellHeight);
				
		// Button ids run from 0 to n-1 in menu order, and that id is the idx reported to the
		// listener; for example, ID_SEL_REGIST gives TNStr.ID_SHARE 0, ID_DELETE2 1 and ID_MODIFY2
		// 2.
		m_ArrBtn = new BRButton[menuString.size()];
		for(int i =0; i<m_ArrBtn.length; i++)
		{
			BRButton btn = CreateUtil.createButton(getContext(), Gravity.CENTER, 15, TNTheme.getColor(ColorID.ID_COLOR_TEXT_TITLE));
			btn.setOnClickListener(this);
			btn.setBackground(DrawUtil.getRectBorder(0,TNTheme.getColor(ColorID.ID_COLOR_LINE),1, 8));
			btn.setId(i);
			btn.setText(menuString.get(i));
			body.addView(btn, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SelectKindCellHeight, 0, TNSize.padding10, 0, TNSize.padding10, 0));
			m_ArrBtn[i] = btn;
		}
	}

	public void hide()
	{
		setVisibility(GONE);
	}
	/**
	 * Menu clicks only report to the listener, so the popup stays visible until hide() is called
	 * or the backdrop is tapped.
	 */
	@Override
	public void onClick(View v)
	{		
		if(v.equals(this))
			hide();
		else
			m_listener.onSelectKindPopup(m_nType, v.getId(), m_data);
		
	}

}
