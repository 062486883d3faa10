/*
 * Shows the entries saved for one day in a popup, lets the user step to the previous or next day,
 * and can switch between a scrolling list and a drag-to-reorder edit list. Every user action is
 * reported through OnDailyLinstener. selectView sets m_date and the title, then runs the
 * edit-button toggle, which calls refresh. refresh calls makeListData, which reloads m_arrData
 * from TNDataCtrl and rebuilds the scrolling cells. In edit mode BREditListView asks for its cells
 * through getEditListView, swaps rows through changeEditListCell and ends with endEditListCell.
 * selectView must run with a non-null date before any refresh, because setTitleText and
 * makeListData read m_date.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;

/**
 * Acts as its own handler for the plain buttons, the image buttons, the category combo and the
 * edit-list callbacks, comparing the sender against its fields to pick the action.
 */
public class DailyPopup extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener, BRCombo.OnComboListener, AdapterView.OnItemClickListener, BREditListView.OnEditListListener
{
	/**
	 * selectDailyBtn gets one of the TYPE_DAILY_* codes, an optional entry and an optional extra
	 * object. endedModifyList gets the shown date and the list in its new order.
	 */
	public interface OnDailyLinstener
	{
		public void selectDailyBtn(View _seldView, int _type, RegistData _regData, Object _obj);
		public void endedModifyList(DateForm _date,  ArrayList<RegistData> _arrList);
	}

	/**
	 * Popup mode, fixed at construction. TYPE_INPUT hides the edit button, attaches the combo to
	 * the window in setParent, and makes the combo's add button show a toast instead of notifying
	 * the listener.
	 */
	public static final int TYPE_NORMAIL = 100;
	public static final int TYPE_INPUT = 101;

	/**
	 * Action codes sent as _type. This class itself sends SELECT, SHARE, DELETE, REGIST, CATEGORY
	 * and CLOSE only.
	 */
	public static final int TYPE_DAILY_SELECT = 0;
	public static final int TYPE_DAILY_SHARE = 1;
	public static final int TYPE_DAILY_DELETE = 2;
	public static final int TYPE_DAILY_REGIST = 3;
	public static final int TYPE_DAILY_CATEGORY = 4;
	public static final int TYPE_DAILY_SAVE = 5;
	public static final int TYPE_DAILY_MEMO = 6;
	public static final int TYPE_DAILY_LEFT = 7;
	public static final int TYPE_DAILY_RIGHT = 8;
	public static final int TYPE_DAILY_CLOSE = 10;
	
	private BRLinear m_layoutMain;
	private BRLinear m_layoutTop;
	private BRLinear m_layoutTopTitleOut;
	private BRLinear m_layoutTopTilte;
	private BRLinear m_layoutHeader;	// 메뉴 레이아웃
	private ScrollView m_scrollList;

	private BRLabel m_labelDate;
	private BRLabel m_labelLuna;
	private BRImgBtn m_btnCancel;
	private BRImgBtn m_btnRegist;
	private View m_btnShare;
	private BRButton m_btnLeft;
	private BRButton m_btnRight;
	
	private BRButton m_btnModify;
	private BRAddCombo m_comboCate;
	private BRLinear m_listView;
	
    private BREditListView m_listViewEdit;
	
	private CellListLayout m_cellSelect;
	
	private OnDailyLinstener m_listener;
	
	private ArrayList<String> m_arrCate;
	/**
	 * Entries for m_date in display order. makeListData clears and refills this one list object,
	 * and changeEditListCell reorders it in place. The same object goes to the listener on share
	 * and on endedModifyList.
	 */
	private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();
	
	private DateForm m_date;
	
	private boolean m_isInit = false;
	/**
	 * True while the reorderable edit list is shown instead of the scroll list. It is flipped by
	 * the edit-button branch of onClick.
	 */
	private boolean m_isModify = false;
	private int m_type;
	
	public DailyPopup(Context context, OnDailyLinstener _listener)
	{
		super(context);
		m_type = TYPE_NORMAIL;
		m_listener = _listener;
		createControl();
	}
	

	public DailyPopup(Context context, OnDailyLinstener _listener, int _type)
	{
		super(context);
		m_type = _type;
		m_listener = _listener;
		createControl();
	}
	
	/**
	 * Builds the view tree: a centred vertical box on a dimmed frame; a top bar with back, title
	 * strip and register buttons; a divider; a header with the edit button and category combo;
	 * then the edit list and the scroll list. The two lists both take weight 1 of the remaining
	 * height, and only one is visible at a time, so the visible one fills it.
	 */
	private void createControl()
	{
		// Being clickable lets the full-screen dim frame take taps, so they do not fall through to
		// views behind the popup.
		setClickable(true);
        setBackgroundColor(0x22000000);		

		// Border and divider colour for the header, picked by theme.
		int color = TNHeader.ColorTitle_g;
		if(TNTheme.gTheme == TNTheme.THEME_PINK) color = TNHeader.ColorTitle_p;

        // 외곽
        m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutMain.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_POPUP_BG));
        
        // When App.gIsMulti is set, the box uses the alternate DailyHeight2 instead of
        // DailyHeight.
        int h = TNSize.DailyHeight;
        if(App.gIsMulti) h = TNSize.DailyHeight2;
        addView(m_layoutMain, new FrameParam(0, 0, 0, 0,  TNSize.DailyWidth, h, Gravity.CENTER));
        // 상단 영역
        LinearParam paramC;
        LinearParam paramTT;
        LinearParam paramTD;
        LinearParam paramTL;
        LinearParam paramR;
        LinearParam paramS;
        LinearParam paramD;
        LinearParam paramLR;
        
        m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(TNTheme.getDrawable(TNTheme.DrawID.ID_HEADER_BG));
        m_layoutMain.addView(m_layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight));
        {
        	paramC = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
            paramS = new LinearParam(TNSize.ListCellDateH, TNSize.ListCellDateH, 0, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, TNSize.padding5, 0);
            m_btnCancel = new BRImgBtn(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_IMG_CIRCLE), TNTheme.getImg(TNTheme.ImageID.ID_IMG_BACK), this);
            
            paramTT = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
            // The two title labels split the title column's height 55 to 45 between the solar date
            // and the lunar line.
            paramTD = new LinearParam(LayoutParams.MATCH_PARENT, 0, 55);
            paramTL = new LinearParam(LayoutParams.MATCH_PARENT, 0, 45);

            paramD = new LinearParam(TNSize.DailyDateW, LayoutParams.MATCH_PARENT, 0, Gravity.CENTER, TNSize.padding5, 0, TNSize.padding5, 0);
            paramLR = new LinearParam(TNSize.DailyLRSize, TNSize.DailyLRSize, 0, Gravity.CENTER, 0, 0, 0, 0);
             
            m_labelDate = CreateUtil.createLabel(getContext(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 16, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE));
            m_labelLuna = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 14, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE));
            m_labelLuna.setTextSize(13.5f);
            
            m_layoutTopTitleOut = new BRLinear(getContext());
            m_layoutTopTilte = new BRLinear(getContext(), BRLinear.VERTICAL);

            paramR = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
            m_btnRegist = new BRImgBtn(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_IMG_CIRCLE), TNTheme.getImg(TNTheme.ImageID.ID_IMG_PEN), this);
            
            m_btnShare = new View(getContext());
            m_btnShare.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_SHARE));
            m_btnShare.setOnClickListener(this);
            
            m_btnLeft = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_BTN_LEFT), this);
            m_btnRight = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_BTN_RIGHT), this);
            
            m_layoutTop.addView(m_btnCancel, paramC);
            m_layoutTop.addView(m_layoutTopTitleOut, paramTT);
            {
            	m_layoutTopTilte.addView(m_labelDate, paramTD);
            	m_layoutTopTilte.addView(m_labelLuna, paramTL);
            	
            	// The empty view takes the same paramS as m_btnShare at the far end, so both ends
            	// of the strip reserve equal space around the arrows and date.
            	m_layoutTopTitleOut.addView(new View(getContext()), paramS);
            	m_layoutTopTitleOut.addView(CreateUtil.createDummyView(getContext(), false, 1));
            	m_layoutTopTitleOut.addView(m_btnLeft, paramLR);
            	m_layoutTopTitleOut.addView(m_layoutTopTilte, paramD);
        		m_layoutTopTitleOut.addView(m_btnRight, paramLR);
            	m_layoutTopTitleOut.addView(CreateUtil.createDummyView(getContext(), false, 1));
            	m_layoutTopTitleOut.addView(m_btnShare, paramS);
            }
            m_layoutTop.addView(m_btnRegist, paramR);
        }

        // 구분점
        View line = new View(getContext());
        line.setBackgroundColor(TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE));
        m_layoutMain.addView(line, LayoutParams.MATCH_PARENT, TNSize.HeaderLineSize);

        // 메뉴
        m_layoutHeader = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutHeader.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, color, 1, 8));
        m_layoutMain.addView(m_layoutHeader, LayoutParams.MATCH_PARENT, TNSize.HeaderHeight);
        {
        	m_btnModify = CreateUtil.createButton(getContext(), TNStr.ID_EDIT,  0, Gravity.CENTER, 15, TNHeader.CTextBlack, this);
        	
        	m_layoutHeader.addView(m_btnModify, new LinearParam(TNSize.IndiHearderModify, LayoutParams.MATCH_PARENT));
        	m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, color));
        	{
        		LinearParam param1 = new LinearParam(TNSize.ListCellWidth1_1, LayoutParams.MATCH_PARENT);
        		
        		int imgM = R.drawable.combo_menu_g;
        		if(TNTheme.gTheme == TNTheme.THEME_PINK) imgM = R.drawable.combo_menu_p;
        		int imgList = R.drawable.combo_list_bg_g;
        		if(TNTheme.gTheme == TNTheme.THEME_PINK)  imgList = R.drawable.combo_list_bg_p;
        		
        		m_comboCate = new BRAddCombo(getContext(), this);
        		m_comboCate.setBackgroundResource(imgM);
        		m_comboCate.setBackImageList(imgList);
        		m_comboCate.setShowIndex(7);
        		
        		m_layoutHeader.addView(m_comboCate, param1);
        		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, color));
        		m_layoutHeader.addView(CreateUtil.createDummyView(getContext(), true, 1));
        		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, color));
        	}
        }
        
        // The edit list starts hidden and out of edit mode; setModifiMode swaps it with
        // m_scrollList.
        m_listViewEdit = new BREditListView(getContext());
        m_listViewEdit.setOnEditListListener(this);
        m_listViewEdit.setRowHeight(TNSize.ListCellHeight1);
        
        m_listViewEdit.setBackgroundDrag(R.drawable.edit_drag_img);
        m_listViewEdit.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xffcccccc, 1, 10));
        m_listViewEdit.setEditMode(false);
        
        m_layoutMain.addView(m_listViewEdit, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
        m_listViewEdit.setVisibility(View.GONE);
        
        m_scrollList = new ScrollView(getContext());
        m_layoutMain.addView(m_scrollList, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));

        m_listView = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_scrollList.addView(m_listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
        // 입력 모드.
        if(m_type == TYPE_INPUT)
        {
        	m_btnModify.setVisibility(View.GONE);
        }
    }
	
	
	/**
	 * Passes the window's visible frame (right, bottom, top) to the combo, which happens only in
	 * TYPE_INPUT. With a null window the Rect keeps its zero default.
	 */
	public void setParent(Activity act, Window wm)
	{
		Rect rect = new Rect();
		if(wm != null) wm.getDecorView().getWindowVisibleDisplayFrame(rect);
		
        if(m_type == TYPE_INPUT)
        {
        	m_comboCate.setParent(act, rect.right, rect.bottom, rect.top);		
        }
	}
	
	/**
	 * 날짜 선택뷰.
	 */
	public void selectView(DateForm _date)
	{
		// A null date keeps the previous m_date. The first call therefore needs a real date, or
		// setTitleText dereferences null.
		if(_date != null) m_date = _date;
		
		// Nothing in this class shows the header again, so once a day is selected the edit button
		// and category combo stay hidden.
		m_layoutHeader.setVisibility(View.GONE);
        
        setTitleText();
        // onClick toggles this back off, leaving the normal list shown and refreshed
        m_isModify = true;
		onClick(m_btnModify);
	}
	
	/**
	 * Reloads in place when _date is null or checkSame returns 0 for the current day. Any other
	 * date goes through selectView, which also retitles and leaves edit mode.
	 */
	public void refresh(DateForm _date)
	{
		if(_date == null)
		{
			refresh();
		}
		else if(_date.checkSame(m_date) == 0)
		{
			refresh();
		}
		else
		{
			selectView(_date);
		}
	}
	
	public void refresh()
	{
		makeListData();		
	}
	
	public boolean isShow()
	{
		return getVisibility() == View.VISIBLE;
	}
	
	public DateForm getDate()
	{
		return m_date;
	}
	
	/**
	 * Inserts TNStr.ID_ALL at index 0, so combo index 0 means the all entry. onSelected relies on
	 * this when it resets the combo text.
	 */
	public void setComboData()
	{
		m_arrCate = TNDataCtrl.getInstance().getCateArray();
		m_arrCate.add(0,  TNStr.ID_ALL);
		
		m_comboCate.setList(m_arrCate);
		m_comboCate.setText(TNStr.ID_INPUT_TYPE);
	}
	
	/**
	 * Converts the solar date to lunar for the second label, and isLeaf marks a leap month.
	 * Example for a non-leap lunar 3/15: Korean shows "(음 3.15)" and other languages show
	 * "(3.15)". A leap 3/15 in English shows "(lf3.15)".
	 */
	private void setTitleText()
	{
		LunaDate lDate = LunaDate.toLunaDate(m_date.year, m_date.month, m_date.day);
        m_labelDate.setText(CalendarUtils.getTextYMD(m_date.year, m_date.month, m_date.day));
        if(lDate.isLeaf) 
        {
        	if(App.gIndexLanguge == App.KOR) m_labelLuna.setText("(음 윤 " + lDate.month + "." + lDate.day + ")");
        	else m_labelLuna.setText("(lf" + lDate.month + "." + lDate.day + ")");
        }
        else
        {
        	if(App.gIndexLanguge == App.KOR) m_labelLuna.setText("(음 " + lDate.month + "." + lDate.day + ")");
        	else m_labelLuna.setText("(" + lDate.month + "." + lDate.day + ")");
        }
	}
	
	
	/**
	 * Loads the day for the selected profile TNHeader.gSelPrefID. Clearing first means repeated
	 * calls never accumulate duplicates.
	 */
	private void makeListData()
	{
		m_arrData.clear();
		
		DailyData data = TNDataCtrl.getInstance().loadDailyData(TNHeader.gSelPrefID, m_date);
		m_arrData.addAll(data.arrData);
		
		notifyDataSetChanged();
	}
	
	/**
	 * Entering edit mode sizes the edit list from the current m_arrData count. Hiding the register
	 * button with INVISIBLE rather than GONE keeps its space, so the title strip does not shift.
	 */
	public void setModifiMode(boolean _mode)
	{
		m_isModify = _mode;
		if(m_isModify)
		{
	        m_listViewEdit.setListSize(m_arrData.size());
	        m_listViewEdit.setVisibility(View.VISIBLE);
	        m_listViewEdit.setEditMode(true);
        	m_scrollList.setVisibility(View.GONE);

			// 등록버튼 감춤
			m_btnRegist.setVisibility(View.INVISIBLE);
		}
		else
		{
        	m_scrollList.setVisibility(View.VISIBLE);
	        m_listViewEdit.setVisibility(View.GONE);
	        
			// 등록버튼 노출
			m_btnRegist.setVisibility(View.VISIBLE);
		}
	}
	
	public RegistData getData(int _index)
	{
		// An index past the end returns null. A negative index still reaches ArrayList.get and
		// throws.
		if(_index < m_arrData.size()) return m_arrData.get(_index);
		return null;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Toggles between edit and normal mode, updating the button's label and colour, then
		// reloads from storage. Any unsaved reorder in m_arrData is therefore replaced on every
		// toggle.
		if(v.equals(m_btnModify))
		{
			m_isModify = !m_isModify;
			if(m_isModify)
			{
				m_btnModify.setText(TNStr.ID_COMPLETE);
				m_btnModify.setTextColor(TNHeader.CTextGold);
				
				setModifiMode(true);
			}
			else
			{
				m_btnModify.setText(TNStr.ID_EDIT);
				m_btnModify.setTextColor(TNHeader.CTextBlack);
				setModifiMode(false);
			}
	        refresh();
		}
		else if(v.equals(m_btnLeft))
		{
			// Day navigation goes through selectView, so moving to another day always drops back
			// to the normal list.
			selectView(CalendarUtils.getPreDay(m_date));
		}
		else if(v.equals(m_btnRight))
		{
			selectView(CalendarUtils.getNextDay(m_date));
		}
		else if(v.equals(m_btnShare))
		{
			// Share sends a fresh RegistData built from the shown date, plus the live entry list
			// as the extra object.
			m_listener.selectDailyBtn(this, TYPE_DAILY_SHARE, new RegistData(m_date), m_arrData);
		}
	}

	@Override
	public void onBtnClick(View v)
	{
		if(v.equals(m_btnCancel))
		{
			// Hides itself before notifying, so the listener sees the popup already gone.
			setVisibility(View.GONE);
			m_listener.selectDailyBtn(this, TYPE_DAILY_CLOSE, null, null);
		}
		else if(v.equals(m_btnRegist))
		{
			m_listener.selectDailyBtn(this, TYPE_DAILY_REGIST, new RegistData(m_date), null);
		}
	}
	
	@Override
	public void onSelected(BRCombo _view, int _index) 
	{
		// The combo's add button requests category management, except in input mode, where it only
		// shows message 538.
		if(_index == BRAddCombo.CLICK_ADD_BTN)
		{
	        if(m_type == TYPE_INPUT)
	        {
	        	BRPopup.showToast(getContext(), TNStr.get(538));
	        }
	        else
	        {
	        	m_listener.selectDailyBtn(this, TYPE_DAILY_CATEGORY, null, null);
	        }
		}
		else
		{
			// Choosing index 0, the all entry from setComboData, puts the placeholder text back on
			// the combo. Every non-add selection reloads the list.
			if(_view.equals(m_comboCate) && _index == 0)
			{
				m_comboCate.setText(TNStr.ID_INPUT_TYPE);
			}
			makeListData();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	}
	    
    /**
     * Rebuilds one cell view per entry from m_arrData on each call rather than reusing views. Each
     * handler captures its own position, which stays valid until the next rebuild replaces the
     * cells.
     */
    private void notifyDataSetChanged()
    {
    	CellListLayout cell;
    	
    	m_listView.removeAllViews();
    	for(int i = 0; i < m_arrData.size(); i++)
    	{
    		final int position = i;
    		cell = new CellListLayout(getContext(), true);
    		cell.setIndexCell(i);
    		cell.setIndexNum(i);
    		cell.setData(0, m_arrData.get(position));
    		
            cell.btnDelete.setOnClickListener(new View.OnClickListener() 
            {
    			@Override
    			public void onClick(View v) {
    				// Two-button confirm; only a return id of 0 sends TYPE_DAILY_DELETE with the
    				// entry at this position.
    				new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener()
        			{
        				@Override
        				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) 
        				{
        					if(_idReturn == 0)
        					{
        						m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_DELETE, m_arrData.get(position), null);
        					}
        					return true;
        				}
        			}).show();        			
    			}
    		});
            
            cell.btnDelete.setOnTouchListener(new View.OnTouchListener() 
            {
				@Override
				public boolean onTouch(View v, MotionEvent e) 
				{
					// The confirm popup opens on ACTION_UP alone, so a touch cancelled by a scroll
					// opens none.
					if(e.getAction() == MotionEvent.ACTION_UP)
					{
						new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener()
						{
							@Override
							public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) 
							{
								if(_idReturn == 0)
								{
									m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_DELETE, m_arrData.get(position), null);
								}
								return true;
							}
						}).show();
						// The up is consumed, so the click listener does not open a second popup.
						return true;
					}
					// Returning false leaves the other events unconsumed, so the view's touch
					// handling still runs after this.
					return false;
				}
			});
    		
    		// The empty click listener makes the cell clickable. A clickable view consumes
    		// ACTION_DOWN, so the touch listener below also receives the matching ACTION_UP.
    		cell.setOnClickListener(new View.OnClickListener()
    		{
				@Override
				public void onClick(View v) 
				{
				}
	    	});
    		cell.setOnTouchListener(new View.OnTouchListener() 
    		{
				@Override
				public boolean onTouch(View v, MotionEvent e) {
					// A tap sends TYPE_DAILY_SELECT on release. Returning false leaves the event
					// for the cell's own handling.
					if(e.getAction() == MotionEvent.ACTION_UP)
					{
						m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SELECT, m_arrData.get(position), null);
					}
					return false;
				}
			});
    		
    		m_listView.addView(cell);
    	}
    }


	/**
	 * Creates a new cell for each position the edit list asks for and ignores convertView. Row
	 * numbers come from the position, so after a swap they follow the new order.
	 */
	@Override
	public View getEditListView(BREditListView _listView, int position, View convertView, ViewGroup parent) 
	{
		CellListLayout cell;
		cell = new CellListLayout(getContext(), true);
		cell.setIndexCell(position);
		cell.setIndexNum(position);
		cell.setData(0, m_arrData.get(position));
		// The delete button is GONE in edit mode, so rows show no delete control while being
		// reordered.
		cell.btnDelete.setVisibility(View.GONE);

		cell.btnDelete.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) {
				new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener()
    			{
    				@Override
    				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) 
    				{
    					if(_idReturn == 0)
    					{
    						m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_DELETE, m_arrData.get(position), null);
    					}
    					return true;
    				}
    			}).show();        			
			}
		});
        
        cell.btnDelete.setOnTouchListener(new View.OnTouchListener() 
        {
			@Override
			public boolean onTouch(View v, MotionEvent e) 
			{
				// Opens the confirm on release and consumes the event, the same as the scroll-list
				// rows.
				if(e.getAction() == MotionEvent.ACTION_UP)
				{
					new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(504), new BRPopup.OnPopupBtnListener()
					{
						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) 
						{
							if(_idReturn == 0)
							{
								m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_DELETE, m_arrData.get(position), null);
							}
							return true;
						}
					}).show();
					return true;
				}
				return false;
			}
		});
		
		cell.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
			}
    	});
		cell.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if(e.getAction() == MotionEvent.ACTION_UP)
				{
					m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SELECT, m_arrData.get(position), null);
				}
				return false;
			}
		});
		
		return cell;
	}


	/**
	 * Builds the floating copy shown while a row is dragged: the entry at _index on a solid
	 * highlight colour, with no delete button.
	 */
	@Override
	public View createEditListDragView(BREditListView _listView, int _index) 
	{
		CellListLayout cell = new CellListLayout(getContext());
		cell.setBackgroundColor(0xff55f0f0);
		cell.setIndexNum(_index);
		cell.setData(0,  m_arrData.get(_index));
		cell.btnDelete.setVisibility(View.GONE);
		
		return cell;
	}


	/**
	 * Swaps two entries in m_arrData only; nothing is saved until endEditListCell. Example: [A, B,
	 * C] with indexes 0 and 2 becomes [C, B, A].
	 */
	@Override
	public void changeEditListCell(BREditListView _listView, int _index1, int _index2)
	{
		RegistData tmp1 = m_arrData.get(_index1);
		RegistData tmp2 = m_arrData.get(_index2);
		
		m_arrData.set(_index1, tmp2);
		m_arrData.set(_index2, tmp1);
	}
	
	@Override
	public void endEditListCell() {
		// Hands the date and the reordered list to the listener, which is the only place the new
		// order leaves this class.
		m_listener.endedModifyList(m_date, m_arrData);
	}
}
