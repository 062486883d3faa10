/*
 * Builds a fixed-width picker panel: a title label, one to three WheelView columns side by side, a
 * row of column labels under them, and an OK/Cancel button row. init picks how many wheels and
 * labels to attach from the type, and callers then configure each wheel by index through
 * setWheelInfo, setWhellCycle and setPickerData. show places the panel over a FrameLayout and
 * attaches the button row the first time. OK hands the wheel positions to the data listener as
 * strings, Cancel calls the cancel listener, and both then detach the panel through close.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;

import java.text.DecimalFormat;

@SuppressWarnings("deprecation")
public class UIPicker extends LinearLayout implements View.OnClickListener{
	/**
	 * Set on every nested layout and label so margins and padding show one uniform colour.
	 */
	public final static int BACK_BG = 0xFFF9F9F9;   //배경 색상
	/**
	 * The type decides how many wheels and labels init attaches; the one-argument constructor uses
	 * TYPE_PICKER_THR.
	 */
	public final static int TYPE_PICKER_ONE = 0;
	public final static int TYPE_PICKER_TWO = 1 ;
	public final static int TYPE_PICKER_THR = 2 ;

	private LinearLayout m_layoutLabel;
	private BRLabel	m_labelTitle;
	private BRLabel	m_label1;
	private BRLabel	m_label2;
	private BRLabel	m_label3;
	/**
	 * All three wheels are created whatever the type, so getData and onClick can read wheel 2 and
	 * wheel 3 even when they are not on screen.
	 */
	private WheelView	m_wheel1;
	private WheelView	m_wheel2;
	private WheelView	m_wheel3;

	private BRButton m_btnCancel;
	private BRButton 	m_btnOk;

	
	public interface OnPickerDataListener{
		public void onData(String _dat1, String _dat2, String _dat3);
	}

	public interface OnPickerCancelListener{
		public void onCancel();
	}

	private OnPickerDataListener 		m_listenerData;
	private OnPickerCancelListener 		m_listenerCancel;

	/**
	 * Both listeners are optional; a null listener only skips the callback, and the picker still
	 * closes.
	 */
	public void setOnPickerDataListener(OnPickerDataListener _listerner){ m_listenerData = _listerner;	}
	public void setOnPickerCancelListener(OnPickerCancelListener _listerner){	m_listenerCancel = _listerner; }
		
	public UIPicker(Context context) {
		super(context);
		init(TYPE_PICKER_THR);
	}
	
	public UIPicker(Context context, int _nType) {
		super(context);
		init(_nType);
	}
	
	private void init(int _nType)
	{
		// Sizes are given in design units and converted by SizeCtrl; the converted width fixes the
		// panel width, which the wheel columns then share.
		int width  = SizeCtrl.transWidthForCheck(400);
		int height = SizeCtrl.transHeightForCheck(70);
		int nLabelH = SizeCtrl.transHeightForCheck(30);
		int nButtonH = SizeCtrl.transHeightForCheck(100);
		int _nPadding = SizeCtrl.transHeightForCheck(8);
		
		setGravity(Gravity.CENTER);
		setBackgroundColor(BACK_BG);
		// Being clickable, this full-screen backdrop consumes touches so they do not reach views
		// behind it in the parent FrameLayout.
		setClickable(true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT	, LinearLayout.LayoutParams.FILL_PARENT));
		
		LinearLayout layoutMain = new LinearLayout(getContext());
		layoutMain.setOrientation(VERTICAL);
		layoutMain.setBackgroundColor(BACK_BG);
		// The fixed-width main column is centred in the full-size outer layout by the CENTER
		// gravity set above.
		addView(layoutMain, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		LinearLayout layoutPicker = new LinearLayout(getContext());
		layoutPicker.setOrientation(VERTICAL);
		layoutPicker.setBackgroundColor(BACK_BG);
		layoutPicker.setPadding(0, 0, 0, 0);
		layoutMain.addView(layoutPicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL, 15, 0xff333333);
		m_labelTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, height));
		m_labelTitle.setBackgroundColor(BACK_BG);
		m_labelTitle.setTextColor(0xff333333);
		layoutPicker.addView(m_labelTitle);
		
		LinearLayout layoutWheel = new LinearLayout(getContext());
		layoutWheel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutWheel.setOrientation(HORIZONTAL);
		layoutWheel.setPadding(0, 0, 0, 0);
		layoutPicker.addView(layoutWheel);
		
		// A zero width with weight 1 splits the row equally among the attached wheels, e.g. two
		// wheels get half each, minus their margins.
		LinearLayout.LayoutParams pw1 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
		pw1.leftMargin 	= SizeCtrl.transHeightForCheck(7);
		pw1.rightMargin = SizeCtrl.transHeightForCheck(7);
		LinearLayout.LayoutParams pw2 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
		pw2.leftMargin 	= SizeCtrl.transHeightForCheck(7);
		pw2.rightMargin = SizeCtrl.transHeightForCheck(7);
		LinearLayout.LayoutParams pw3 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
		pw3.leftMargin 	= SizeCtrl.transHeightForCheck(7);
		pw3.rightMargin = SizeCtrl.transHeightForCheck(7);

		m_wheel1 = new WheelView(getContext());
		m_wheel1.setBackgroundColor(BACK_BG);
		m_wheel1.setLayoutParams(pw1);
		m_wheel2 = new WheelView(getContext());
		m_wheel2.setBackgroundColor(BACK_BG);
		m_wheel2.setLayoutParams(pw2);
		m_wheel3 = new WheelView(getContext());
		m_wheel3.setBackgroundColor(BACK_BG);
		m_wheel3.setLayoutParams(pw3);
		
		// The initial label row height is nLabelH; setGubunTitle later overwrites it in place.
		m_layoutLabel = new LinearLayout(getContext());
		m_layoutLabel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, nLabelH));
		m_layoutLabel.setOrientation(HORIZONTAL);
		m_layoutLabel.setBackgroundColor(BACK_BG);
		layoutPicker.addView(m_layoutLabel);
		
		LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
		p1.leftMargin 	= SizeCtrl.transHeightForCheck(7);
		p1.rightMargin  = SizeCtrl.transHeightForCheck(7);
		LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
		p2.leftMargin 	= SizeCtrl.transHeightForCheck(7);
		p2.rightMargin 	= SizeCtrl.transHeightForCheck(7);
		LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
		p3.leftMargin 	= SizeCtrl.transHeightForCheck(7);
		p3.rightMargin 	= SizeCtrl.transHeightForCheck(7);
		
		m_label1 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, 0xff666666, BACK_BG);
		m_label1.setLayoutParams(p1);
		m_label2 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, 0xff666666, BACK_BG);
		m_label2.setLayoutParams(p2);
		m_label3 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, 0xff666666, BACK_BG);
		m_label3.setLayoutParams(p3);
		
		// The button row is built here but not attached; show finds it later through m_btnOk's
		// parent. The top padding is three times the side padding to separate it from the wheels.
		LinearLayout layoutBtn = new LinearLayout(getContext());
		layoutBtn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, nButtonH));
		layoutBtn.setOrientation(HORIZONTAL);
		layoutBtn.setBackgroundColor(BACK_BG);
		layoutBtn.setPadding(_nPadding, _nPadding*3, _nPadding, _nPadding);

		m_btnOk = CreateUtil.createButton(getContext(),"확인", this) ;
		layoutBtn.addView(m_btnOk, new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1));

		View marginV = new View(getContext());
		layoutBtn.addView(marginV, new LinearLayout.LayoutParams(_nPadding, LayoutParams.FILL_PARENT, 0));

		m_btnCancel = CreateUtil.createButton(getContext(),"취소", this) ;
		layoutBtn.addView(m_btnCancel, new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1));

		// A type outside the three constants attaches no wheels and no labels, leaving only the
		// title.
		switch( _nType)
		{
		case TYPE_PICKER_ONE:
			layoutWheel.addView(m_wheel1);
			m_layoutLabel.addView(m_label1);
			break;
		case TYPE_PICKER_TWO:
			layoutWheel.addView(m_wheel1);
			layoutWheel.addView(m_wheel2);
			m_layoutLabel.addView(m_label1);	
			m_layoutLabel.addView(m_label2);
			break;
		case TYPE_PICKER_THR:
			layoutWheel.addView(m_wheel1);
			layoutWheel.addView(m_wheel2);	
			layoutWheel.addView(m_wheel3);
			m_layoutLabel.addView(m_label1);
			m_layoutLabel.addView(m_label2);			
			m_layoutLabel.addView(m_label3);
			break;
		}
	}

	/**
	 * The pattern holds _nDecimal zeros, so the number is left-padded to at least that many
	 * digits: (5, 2) gives "05", while (123, 2) gives "123".
	 */
	public static String intToStr(int _nVal, int _nDecimal)
	{
		String strFor = "";
		for( int i =0 ; i < _nDecimal ; i++) 
			strFor = strFor + "0";
		
		DecimalFormat decimalFormat = new DecimalFormat(strFor);
		return decimalFormat.format(_nVal);
	}

	@Override
	public void onClick(View v) {
		// The first value is not padded, but the second and third are padded to two digits, e.g.
		// wheel 2 at 7 becomes "07".
		if( v.equals(m_btnOk))
		{
			String dat1  = m_wheel1.getCurrentItem()+"";
			String dat2  = intToStr(m_wheel2.getCurrentItem(), 2) ;
			String dat3  = intToStr(m_wheel3.getCurrentItem(), 2);

			// The callback runs before close, so the listener still sees the picker attached.
			if( m_listenerData != null) m_listenerData.onData(dat1, dat2 ,dat3);
			close();

		}
		else if( v.equals(m_btnCancel))
		{
			if( m_listenerCancel != null) m_listenerCancel.onCancel();
			close();
		}
	}

	/**
     * 휠의 데이터를 설정하는 메소드
     * @param _nData    입력할 휠의 값
     */
    public void setPickerData(int ... _nData){
    	// Only lengths 1 to 3 have an effect; an empty call or more than three values leaves every
    	// wheel unchanged.
    	switch( _nData.length )
    	{
    		case 1:
    			m_wheel1.setCurrentItem(_nData[0]);
    			break;
    		case 2:
    			m_wheel1.setCurrentItem(_nData[0]);
    			m_wheel2.setCurrentItem(_nData[1]);
    			break;
    		case 3:
    			m_wheel1.setCurrentItem(_nData[0]);
    			m_wheel2.setCurrentItem(_nData[1]);
    			m_wheel3.setCurrentItem(_nData[2]);
    			break;
    	}
    }
    public void setTitle(String _title) {   m_labelTitle.setText(_title);    }
    public void setBtnText(String _sConfirm, String _sCancel) {
		m_btnOk.setText(_sConfirm);
		m_btnCancel.setText(_sCancel);
	}
    
    /**
     * The index is zero-based and an index outside 0 to 2 is ignored; each call gives the wheel a
     * new adapter covering _minValue to _maxValue.
     */
    public void setWheelInfo(int _index, int _minValue, int _maxValue ) 
    {
    	switch( _index )
    	{
    	case 0:
    		m_wheel1.setAdapter(new NumericWheelAdapter(_minValue, _maxValue)); 
    		break;
    	case 1:
    		m_wheel2.setAdapter(new NumericWheelAdapter(_minValue, _maxValue)); 
    		break;
    	case 2:
    		m_wheel3.setAdapter(new NumericWheelAdapter(_minValue, _maxValue)); 
    		break;
    	}
    }
    
    /**
     * Same as the overload above, but passes _format to the adapter to render each value.
     */
    public void setWheelInfo(int _index, int _minValue, int _maxValue, String _format) 
    {
    	switch( _index )
    	{
    	case 0:
    		m_wheel1.setAdapter(new NumericWheelAdapter(_minValue, _maxValue, _format)); 
    		break;
    	case 1:
    		m_wheel2.setAdapter(new NumericWheelAdapter(_minValue, _maxValue, _format)); 
    		break;
    	case 2:
    		m_wheel3.setAdapter(new NumericWheelAdapter(_minValue, _maxValue, _format)); 
    		break;
    	}
    }
    
    /**
     * The index is zero-based, as in setWheelInfo; other indexes are ignored.
     */
    public void setWhellCycle(int _index, boolean _use)
    {
    	switch( _index )
    	{
    	case 0:
    		m_wheel1.setCyclic(_use); 
    		break;
    	case 1:
    		m_wheel2.setCyclic(_use); 
    		break;
    	case 2:
    		m_wheel3.setCyclic(_use); 
    		break;
    	}
    }
    
    /**
     * Picker 의 label 의 내용을 설정하는 메소드
     * @param _strTitle
     */
	public void setGubunTitle(String ... _strTitle)
	{
		// Every call changes the label row height in the existing layout params, replacing the
		// nLabelH height set in init.
		m_layoutLabel.getLayoutParams().height = SizeCtrl.transHeight(60);
		// As in setPickerData, only one to three titles are applied, in wheel order.
		switch( _strTitle.length )
		{
		case 1:
			m_label1.setText(_strTitle[0]);
			break;
		case 2:
			m_label1.setText(_strTitle[0]);
			m_label2.setText(_strTitle[1]);
			break;
		case 3:
			m_label1.setText(_strTitle[0]);
			m_label2.setText(_strTitle[1]);
			m_label3.setText(_strTitle[2]);
			break;
		}
	}
	
	/**
	 * Always returns three values in wheel order, including wheels the type left unattached.
	 */
	public int[] getData()
	{
		int dat1  = m_wheel1.getCurrentItem();
		int dat2  = m_wheel2.getCurrentItem();
		int dat3  = m_wheel3.getCurrentItem();
		
		return new int[]{dat1,dat2,dat3};
	}
		
	public void show(FrameLayout _parent) {
		// addView throws if this view already has a parent, so detaching first lets show be called
		// again safely.
		close();
		// Shown on its own, the picker needs its OK and Cancel row under the wheels; it is added
		// here, not in init, because a view that embeds the picker (TimePicker) has its own buttons.
		View layoutBtn = (View) m_btnOk.getParent();
		// Child 0 is the main column; the parent check keeps a repeated show from adding the
		// button row twice.
		if( layoutBtn.getParent() == null ) ((LinearLayout) getChildAt(0)).addView(layoutBtn);

		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The panel fills the parent; the wheel column is centred by this view's own gravity, not
		// by this TOP gravity.
		param.gravity = Gravity.TOP;
		_parent.addView(this, param);
	}
	/**
	 * Removes the picker from whatever ViewGroup holds it and does nothing when it is already
	 * detached.
	 */
	public void close() {
		if (this.getParent() != null) {
			((ViewGroup) this.getParent()).removeView(this);
		}
	}
}
