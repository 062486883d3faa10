package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;

public class BRRadio extends LinearLayout implements BRCheckButton.OnCheckListener
{
	// 버튼 방향
	public static final int TYPE_RADIO_VERTICAL = 0;
	public static final int TYPE_RADIO_HORIZONTAL = 1;
	
	// 버튼 선택 타입
	public static final int TYPE_SELECT_RADIO = 0;
	public static final int TYPE_SELECT_CHECK = 1;
		
	private OnRadioBtnListener m_ListenerRadio;
	
	private int m_nTypeSelect;
	private int m_nTextSize = 14;
	private int m_nSelTextSize = 14;
	private int m_nTextColor = BRColor.Black;
	private int m_nSelTextColor = BRColor.Black;	
		
	private String[] m_arrBtnTitle;	
	private int[] m_arrImgOn = null;
	private int[] m_arrImgOff = null;
	private BRCheckButton[] m_arrButtons;
	private boolean[] m_arrEnable;
	
	private int m_nSelectBtn;					// 라디오버튼 - 선택 버튼 인덱스
	private ArrayList<Integer> m_arrSelCheckBtn;// 체크박스 - 선택 버튼 배열
	
	private int m_nBtnTotalCnt;					// 버튼 총 개수
	private int m_nSelectMaxCnt;				// 선택 가능한 체크박스 개수
	
	private boolean m_isEnable;				// 리디오전체Btn이 Enable상태??
	private boolean m_isProtect;				// 클릭시 해제 안됨
	
	public BRRadio(Context context) 
	{
		super(context);
	}
	
	public BRRadio(Context context, String[] _arrBtnTitle) 
	{
		super(context);
		setInitValue(_arrBtnTitle);
	}
	
	public BRRadio(Context context, AttributeSet attrs) 
	{
	    super(context, attrs);
	}
	
	public void setOnRadioListener(OnRadioBtnListener _listener)
	{
		m_ListenerRadio = _listener;
	}
	
	public void setInitValue(String[] _arrBtnTitle)
	{
		m_arrBtnTitle = _arrBtnTitle;
		m_isEnable = true;
		m_isProtect = true;
		
		removeAllViews();
				
		// 위치 결정
		setGravity(Gravity.CENTER_VERTICAL);
		
		// 버튼
		m_nBtnTotalCnt = _arrBtnTitle.length;
		m_arrButtons = new BRCheckButton[m_nBtnTotalCnt];
		m_arrEnable = new boolean[m_nBtnTotalCnt];
		for(int i=0; i<m_arrEnable.length; i++) m_arrEnable[i] = true;
		
		// Images set before this call are kept when they have an entry for every title; shorter
		// arrays, such as those of an earlier call with fewer titles, are replaced by the defaults.
		if( m_arrImgOn == null || m_arrImgOn.length < _arrBtnTitle.length )
		{
			m_arrImgOn = new int[_arrBtnTitle.length];
			for(int i=0; i<m_arrImgOn.length; i++) m_arrImgOn[i] = R.drawable.check_on;
		}
		if( m_arrImgOff == null || m_arrImgOff.length < _arrBtnTitle.length )
		{
			m_arrImgOff = new int[_arrBtnTitle.length];
			for(int i=0; i<m_arrImgOff.length; i++) m_arrImgOff[i] = R.drawable.check_off;
		}
			
		// Buttons are created and added before setTypeDirect, because setBtnLayoutParam walks
		// m_arrButtons and needs every entry to have LinearLayout params.
		for( int i=0; i<m_nBtnTotalCnt; i++ )
		{
			BRCheckButton btn = createButton(i);
			m_arrButtons[i] = btn;
			btn.setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);
			addView(btn);
		}
		
		// 방향 결정
		setTypeDirect(TYPE_RADIO_HORIZONTAL);
		
		// 선택버튼 타입 결정
		m_nSelectBtn = 0;
		m_arrSelCheckBtn = new ArrayList<Integer>();
		m_arrSelCheckBtn.clear();
		m_nTypeSelect = TYPE_SELECT_RADIO;
		m_nSelectMaxCnt = 1;
		
		initBtnImage();
		setViewBtn();
	}

	/** 라디오버튼의 이미지 설정 */
	public void setImageRadio(int _nOn, int _nOff)
	{
		// The arrays get one entry per button; before setInitValue there are no buttons yet, so
		// they are empty and setInitValue puts in the defaults.
		m_arrImgOn = new int[m_nBtnTotalCnt];
		for(int i=0; i<m_arrImgOn.length; i++) m_arrImgOn[i] = _nOn;
		
		m_arrImgOff = new int[m_nBtnTotalCnt];
		for(int i=0; i<m_arrImgOff.length; i++) m_arrImgOff[i] = _nOff;
		
		if( m_arrButtons != null )
			for( int i=0;  i<m_arrButtons.length; i++ ) m_arrButtons[i].setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);		
	}
	
	/** 라디오버튼의 이미지 설정 */
	public void setImageRadio(int[] _arrOn, int[] _arrOff)
	{
		// The arrays are stored as given, without a length check. setInitValue reuses them later,
		// so each must have an entry for every button.
		m_arrImgOn = _arrOn;
		m_arrImgOff = _arrOff;
		
		if( m_arrButtons != null )
			for( int i=0;  i<m_arrButtons.length; i++ ) m_arrButtons[i].setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);		
	}
	
	private void initBtnImage()
	{
		if( m_nTypeSelect == TYPE_SELECT_RADIO )
		{
			
		}
		else if( m_nTypeSelect == TYPE_SELECT_CHECK )
		{
			
		}
		else
		{
			
		}
	}
	
		//Radio모드인지 Check모드인지 설정
	public void setTypeSelect(int _nTypeSelect)
	{
		m_nTypeSelect = _nTypeSelect;
		initBtnImage();
		setViewBtn();
	}
	
	/** 라디오버튼의 배열 방향 설정 */
	public void setTypeDirect(int _nTypeDirect)
	{
		if( _nTypeDirect == TYPE_RADIO_VERTICAL )
		{
			setOrientation(VERTICAL);
			setBtnLayoutParam(TYPE_RADIO_VERTICAL);
		}
		else
		{
			setOrientation(HORIZONTAL);
			setBtnLayoutParam(TYPE_RADIO_HORIZONTAL);
		}
	}
	
	/** 버튼들의 이미지 지정 */
	public void setBackResource(int _nCheckResId, int _nUnCheckResId)
	{
		for( int i=0; i<m_nBtnTotalCnt; i++ ) m_arrButtons[i].setCheckBoxImage(_nCheckResId, _nUnCheckResId);
				
	}
		
	/** 버튼들의 이미지 지정 */
	public void setBackDrawable(Drawable _drawCheck, Drawable _drawUnCheck)
	{
		for( int i=0; i<m_nBtnTotalCnt; i++ ) m_arrButtons[i].setCheckBoxImage(_drawCheck, _drawUnCheck);
	}
	
	/** 타이틀 설정값 */
	public void setTextSize(int _nTextSize, int _nSelTextSize)
	{
		m_nTextSize = _nTextSize;
		m_nSelTextSize = _nSelTextSize;
		
		setViewBtn();
	}
	
	/** 타이틀 글자 색 지정 */
	public void setTextColor(int _nTextColor, int _nSelTextColor)
	{
		m_nTextColor = _nTextColor;
		m_nSelTextColor = _nSelTextColor;
		
		setViewBtn();
	}
		
	public void setLabelLenType(int[] _arrLabelLenType)
	{
		for( int i=0; i<m_nBtnTotalCnt; i++ ) m_arrButtons[i].setTypeLabelLen(_arrLabelLenType[i]);
	}
	
	/** 체크박스의 경우 동시 선택 가능한 최대 개수 입력 */
	public void setSelectMaxCnt(int _nSelectMaxCnt)
	{
		m_nSelectMaxCnt = _nSelectMaxCnt;
	}
		
	/** 버튼의 Tag 값 지정. 버튼을 지울 경우 버튼배열번호가 바뀌는 것을 방지하기 위함 */
	public void setBtnItem(CharSequence[] _arrBtnId)
	{
		// Tags give each button a stable id, so callers do not depend on the array position.
		for( int i=0; i<m_nBtnTotalCnt; i++ ) m_arrButtons[i].setTag(_arrBtnId[i]);
	}
	
	/** 클릭가능상태로 만들기 **/
	public void setClickProtect(boolean _isProtect)
	{
		m_isProtect = _isProtect;
	}
		
	// 버튼 생성
	private BRCheckButton createButton(int _nIndex)
	{
		// 버튼 만들기
		BRCheckButton btn = new BRCheckButton(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		params.weight = 1;
		btn.setLayoutParams(params);
		btn.setOnCheckListener(this);
		btn.setText(m_arrBtnTitle[_nIndex]);
		
		return btn;
	}
	
	private void setBtnLayoutParam(int _nTypeDirect)
	{
		for(int i=0; i<m_nBtnTotalCnt; i++)
		{
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)m_arrButtons[i].getLayoutParams();
			if( _nTypeDirect == TYPE_RADIO_HORIZONTAL )
			{
				// Zero size along the layout axis plus weight 1 from createButton splits the space
				// evenly between the buttons.
				params.width = 0;
				params.height = LinearLayout.LayoutParams.FILL_PARENT;
			}
			else
			{
				params.width = LinearLayout.LayoutParams.FILL_PARENT;
				params.height = 0;				
			}
			m_arrButtons[i].setLayoutParams(params);
		}
	}
		
	// 버튼 뷰 나타내기
	private void setViewBtn()
	{
		if( m_nTypeSelect == TYPE_SELECT_RADIO )
		{
			for( int i=0; i<m_nBtnTotalCnt; i++ )
			{
				BRCheckButton btn = m_arrButtons[i];
				// A button disabled through setEnabled(boolean, int...) overrides the selection
				// and enable state for display.
				if( !m_arrEnable[i] ) btn.setEnabled(false, true, true); 
				else if( i == m_nSelectBtn )
				{
					setCheckView(btn, true);
					// With protect on, the selected radio button is disabled without the dimmed
					// look, so tapping it again cannot uncheck it.
					if( m_isEnable && m_isProtect ) btn.setEnabled(false, false);
					else if( !m_isEnable ) btn.setEnabled(false, true);
				}
				else
				{
					setCheckView(btn, false);
					if( m_isEnable ) btn.setEnabled(true, false);
					else btn.setEnabled(false, true);
				}
			}
		}
		else
		{
			for( int i=0; i<m_nBtnTotalCnt; i++ )
			{
				BRCheckButton btn = m_arrButtons[i];
				boolean isSetCheck = false;
				for( int j=0; j<m_arrSelCheckBtn.size(); j++ )
				{
					int index = m_arrSelCheckBtn.get(j);
					if( i == index )
					{
						setCheckView(btn, true);
						isSetCheck = true;
						break;
					}
				}
				
				if( !isSetCheck ) setCheckView(btn, false);
				if( !m_arrEnable[i] ) btn.setEnabled(false, true, true);
				else if( m_isEnable ) btn.setEnabled(true, false);
				else btn.setEnabled(false, true);
			}
		}
	}
	
	/**
	 * Indices outside 0..count-1 are ignored. The view is redrawn once after all indices are
	 * updated.
	 */
	public void setEnabled(boolean enabled, int... arrIndex)
	{
		for( int i=0; i<arrIndex.length; i++ )
		{
			for( int j=0; j<m_arrEnable.length; j++ )
			{
				if( arrIndex[i] == j )
				{
					m_arrEnable[j] = enabled;
					break;
				}
			}
		}
		setViewBtn();
	}
	
	/**
	 * 체크, 라디오버튼 자체의 enable 설정
	 * 
	 * @param enabled		설정할 enabled값
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		m_isEnable = enabled;
		// setViewBtn then puts back the per-button states: a protected selection and buttons
		// disabled one by one stay unclickable.
		for( int i=0; i<m_nBtnTotalCnt; i++ ) m_arrButtons[i].setEnabled(enabled, true);
		setViewBtn();
		super.setEnabled(enabled);
	}

	// 선택된 버튼의 뷰 설정
	private void setCheckView(BRCheckButton _btn, boolean _isCheck)
	{
		_btn.setCheck(_isCheck);
		if( _isCheck ) 
		{
			_btn.setTextColor(m_nSelTextColor);
			_btn.setTextSize(m_nSelTextSize);
		}
		else
		{
			_btn.setTextColor(m_nTextColor);
			_btn.setTextSize(m_nTextSize);
		}
	}
	
	/** 강제로 선택 버튼 지정하기
	 *  _nIndex : 선택할 버튼 인덱스 */
	public void setSelectBtnIndex(int... _nIndex)
	{
		if( _nIndex == null ) return;
		if( m_nTypeSelect == TYPE_SELECT_CHECK )
		{
			for( int i=0; i<_nIndex.length; i++ )
			{
				int index = _nIndex[i];
				// Check mode keeps at most m_nSelectMaxCnt indices. When full, the oldest entry is
				// shifted out and the new index takes the last slot. With a max of 2 and [0,1],
				// selecting 3 gives [1,3]. Duplicates are not filtered.
				if( m_arrSelCheckBtn.size() < m_nSelectMaxCnt )	m_arrSelCheckBtn.add(index);
				else
				{
					for( int j=0; j<m_arrSelCheckBtn.size()-1; j++ ) m_arrSelCheckBtn.set(j, m_arrSelCheckBtn.get(j+1));
					m_arrSelCheckBtn.set(m_nSelectMaxCnt-1, index);
				}
			}
			// In check mode the last index passed also becomes m_nSelectBtn, so getSelectedIndex
			// reports the most recent pick.
			m_nSelectBtn = _nIndex[_nIndex.length-1];
		}
		else m_nSelectBtn = _nIndex[0];
		
		setViewBtn();
	}
	
	/** setSelectBtnIndex와 동일함
	 */
	public void setSelArrCheckBtn(int... _nIndex)
	{
		setSelectBtnIndex(_nIndex);
	}
	
	/**
	 * 선택된 버튼중 해당인덱스의 선택을 해제한다
	 *
	 * @param _nIndex		선택을 해제하고 싶은 버튼의 인덱스
	 */
	public void setUnSelectBtnIndex(int _nIndex)
	{
		if( m_nTypeSelect == TYPE_SELECT_CHECK )
		{
			// An empty list needs no removal. Redrawing happens only in check mode; in radio mode
			// this method does nothing.
			if( m_arrSelCheckBtn.size() <= 0 ) m_arrSelCheckBtn.clear();
			else
			{
				for( int i=m_arrSelCheckBtn.size()-1; i>=0; i-- )
				{
					// Walking backwards, a removal shifts only entries already checked, so every
					// copy of the index goes. The comparison unboxes the Integer on the left, so
					// values are compared, not references.
					if( m_arrSelCheckBtn.get(i) == _nIndex ) m_arrSelCheckBtn.remove(i);
				}
			}
			setViewBtn();
		}
	}
	
	/** _arrIdx 배열 값으로 selArrCheckBtn의 값을 지정한다
	 *  _arrIdx : 선택해야할 sel버튼 인덱스배열
	 */
	public void setSelArrCheckBtn(ArrayList<Integer> _arrIdx)
	{
		m_arrSelCheckBtn.clear();
		// Extra indices beyond m_nSelectMaxCnt are dropped, keeping the first ones.
		for( int i=0; i<_arrIdx.size()&&i<m_nSelectMaxCnt; i++ ) m_arrSelCheckBtn.add(_arrIdx.get(i));
		setViewBtn();
	}
		
	public void onCheck(BRCheckButton _checkButton, boolean _isCheck)
	{
		for( int i=0; i<m_nBtnTotalCnt; i++ )
		{
			if( m_arrButtons[i].equals(_checkButton))
			{
				// Unchecking is applied when protect is on, in check mode, or when the touched
				// button is not the current radio selection. When protect is off, unchecking the
				// selected radio button re-selects it, so a radio group never ends up with nothing
				// selected.
				if( (m_isProtect || m_nTypeSelect == TYPE_SELECT_CHECK || m_nSelectBtn != i) && !_isCheck ) setUnSelectBtnIndex(i);
				else setSelectBtnIndex(i);

				if( m_ListenerRadio != null ) m_ListenerRadio.onRadioChanged(this, i, _isCheck);
				
				break;
			}
		}
	}
	
	/** 선택된 버튼의 인덱스를 얻어온다 */
	public int getSelectedIndex()
	{
		return m_nSelectBtn; 
	}
	
	/** 선택된 버튼의 텍스트를 얻어온다 */
	public String getSelectedString()
	{
		// This returns the title of the last selected index, even in check mode, where more than
		// one may be selected.
		return m_arrBtnTitle[m_nSelectBtn];
	}
	
	/** selArrCheckBtn의 배열을 얻어온다 */
	public ArrayList<Integer> getSelArrCheckBtn()
	{
		// The live list is returned, so any change the caller makes alters the selection without a
		// redraw.
		return m_arrSelCheckBtn;
	}
		
	public interface OnRadioBtnListener
	{
		public void onRadioChanged(BRRadio _brRadio, int _nSelIndex, boolean _isChecked);
	}
}
