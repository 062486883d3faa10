/*
 * Shows a popup for editing the category list: a top row with an edit toggle, a text field and an
 * add button sits above a draggable BREditListView backed by m_arrData. show loads the list from
 * the TNDataCtrl singleton and opens the popup, either on its own or inside mParent, depending on
 * m_nTypeCreate. Adding runs through a second input popup into onAddTitle, deleting runs through
 * per-row buttons whose touches reach onTouch, and reordering runs through changeEditListCell
 * swaps. Only the Save path writes m_arrData back via saveData and tells the OnAddKindListener,
 * after offering to add any text left in the top field.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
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
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;

public class AddKindPopup extends View implements BRPopup.OnPopupBtnListener, View.OnClickListener, BREditListView.OnEditListListener, View.OnTouchListener, BRListView.onListGetViewListener, AdapterView.OnItemClickListener
{
/**
 * TYPE_NORMAL shares the value 0 with TYPE_CATE, so either one selects the category list in show
 * and saveData; TYPE_INPUT has no case there.
 */
public static final int TYPE_NORMAL = 0;

public static final int TYPE_CATE = 0;
public static final int TYPE_INPUT = 1;

    /**
     * Delete buttons get the id DEL_ID+position, and onTouch subtracts DEL_ID to get the row back:
     * id 10003 means row 3.
     */
    public static final int DEL_ID = 10000;
    public static final int BLANK_ID = 90000;

	private BRPopup m_popup;
    /**
     * Type passed to show; it selects which list is loaded and where saveData writes it.
     */
    private int m_nType;

	private BRButton m_btnDel;
	private BRButton m_btnAdd;
	private BREditListView m_listView;
	private BRInput m_input;

    /**
     * True while edit mode is on, which shows each row's delete button.
     */
    private boolean m_modeDel;
    private boolean m_modeLink;

    /**
     * List that every handler shows and edits; rows index into it directly, so its order is the
     * on-screen order.
     */
    private ArrayList<String> m_arrData;

    private BRPopup m_popupInput;
    private BRLabel m_labelInput;
    private BRInput m_inputPopup;
    private BRPopup m_popupDel;
    private BRPopup m_popupMSG;
    private BRPopup m_popupSave;
    private int m_selectIndex;

    private ViewGroup mParent;

    private OnAddKindListener m_listener;
    /**
     * 0 shows every popup on its own, and 1 shows it inside mParent at RegistWidth by
     * RegistHeight; any other value shows none of them.
     */
    private int m_nTypeCreate;

    public interface OnAddKindListener
    {
        /**
         * Called after the list has been saved, with the type that was given to show.
         */
        public void onSaveAddKind(int type);
    }
    public AddKindPopup(Context context, OnAddKindListener listener)
    {
        super(context);
        m_listener = listener;
        m_nTypeCreate = 0;
        createControl();
    }
    public AddKindPopup(Context context,int mode, ViewGroup _parent, OnAddKindListener listener)
    {
        super(context);
        m_listener = listener;
        m_nTypeCreate = mode;
        mParent = _parent;
        createControl();
    }

    private void createControl()
    {
        m_modeDel = false;
        // Starts empty so the list has a valid size even if show runs with a type that loads
        // nothing.
        m_arrData = new STRArray();
        m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
        m_popup.setOnPopupBtnListener(this);
        m_popup.setSize(TNSize.AddPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        m_popup.setTextButton(TNStr.ID_SAVE, TNStr.ID_CANCEL);

        BRFrame inner = new BRFrame(getContext());
        inner.setLayoutParams(new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.AddInnerHeight));
        inner.setPadding(0, TNSize.padding30, 0, TNSize.padding10);
        m_popup.setCustomView(inner);
        
        BRLinear row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        row.setPadding(0, 0, 0, TNSize.padding15);
        inner.addView(row, new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.InitSetLeftHeight));

        m_btnDel = CreateUtil.createButton(getContext(), 0, this);
        m_btnDel.setTextSize(16);
        m_btnDel.setText(TNStr.ID_EDIT);
        row.addView(m_btnDel, new LinearParam(TNSize.SizeBtnWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        m_input = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, TNHeader.CTextBlack);
        m_input.setBackgroundResource(R.drawable.input2);
        // Touches on the field reach onTouch, which gives the field focus on release.
        m_input.setOnTouchListener(this);
        row.addView(m_input, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, CreateUtil.padding5, 0, TNSize.padding7, 0));

        m_btnAdd = CreateUtil.createButton(getContext(), 0, this);
        m_btnAdd.setTextSize(16);
        m_btnAdd.setText(TNStr.ID_ADD);
        row.addView(m_btnAdd, new LinearParam(TNSize.AddBtnWidth, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, TNSize.padding7, 0));

        m_listView = new BREditListView(getContext());
        m_listView.setOnEditListListener(this);
        m_listView.setRowHeight(TNSize.AddCellHeight);
        m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
        m_listView.setBackground(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1, 10));
        inner.addView(m_listView, new FrameParam(0, TNSize.InitSetLeftHeight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // One shared message popup, reused for every warning text this class shows.
        m_popupMSG = new BRPopup(this.getContext(), BRPopup.TYPE_POPUP_BTN1);
    }

    public void show(int type)
    {
        // Each opening starts out of edit mode, with an empty and hidden top field.
        m_modeDel  = false;
        m_modeLink = false;
        m_nType = type;
        m_input.setText("");
        m_input.setVisibility(INVISIBLE);
        switch(type)
        {
            case TYPE_CATE:
                // The list loaded here is the same object that saveData later hands back to
                // setCateArray.
                m_arrData = TNDataCtrl.getInstance().getCateArray();
                m_popup.setTextTitle(TNStr.ID_INPUT_TYPE);

            default:
                break;
        }

        // The list size is set now, but the redraw is posted to the view's queue so it runs after
        // the current pass.
        m_listView.setListSize(m_arrData.size());
        m_listView.post(new Runnable(){
            public void run()
            {
                m_listView.notifyDataSetChanged();
            }
        });

        if (m_nTypeCreate == 0)
            m_popup.show();
        if (m_nTypeCreate == 1)
            m_popup.show(mParent, TNSize.RegistWidth,TNSize.RegistHeight);
    }

    public boolean isShow()
    {
        return m_popup.isShow();
    }

    /**
     * Return id 0 takes the save path; any other id skips saving and only empties the list view
     * and hides the keyboard.
     */
    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn){
        if(_idReturn == 0){
            final String title = m_input.getString().trim();
            // Text still in the top field triggers a confirmation first: OK adds that text before
            // saving, and the other button saves without it.
            if(title.length() > 0){
                // Built on first use and reused for later saves.
                if(m_popupSave == null){
                    m_popupSave = new BRPopup(this.getContext(), BRPopup.TYPE_POPUP_BTN2);
                    m_popupSave.setTextButton(TNStr.ID_OK, TNStr.ID_NO);
                    m_popupSave.setText(TNStr.get(518));
                }
                if (m_nTypeCreate == 0)
                    m_popupSave.show();
                if (m_nTypeCreate == 1)
                    m_popupSave.show(mParent, TNSize.RegistWidth,TNSize.RegistHeight);

                // The listener is set on each save so the handler captures this call's title; both
                // answers save, show a toast, notify the listener and close the main popup.
                m_popupSave.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener(){
                    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn){
                        if(_idReturn == 0){
                            onAddTitle(title, true);
                        }
                        saveData();
                        BRPopup.showToast(getContext(), TNStr.get(505));
                        m_listener.onSaveAddKind(m_nType);
                        m_popup.close();
                        m_input.hideKeyboard();
                        return true;
                    }
                });
                // Returns here without emptying the list view, leaving the remaining steps to the
                // confirmation handler.
                return false;
            }
            else{
                saveData();
                BRPopup.showToast(this.getContext(), TNStr.get(505));
                m_listener.onSaveAddKind(m_nType);
            }
        }
        // Empties the list view after both save and cancel; hiding the keyboard is posted so it
        // runs after the current event.
        m_listView.setListSize(0);
        m_listView.notifyDataSetChanged();
        m_input.post(new Runnable(){
           public void run(){
               m_input.hideKeyboard();
           }
        });
        return true;
    }

    /**
     * Rejects an exact, case-sensitive match already in the list with message 508; otherwise it
     * inserts the title at the front, so the newest title becomes row 0.
     */
    private void onAddTitle(String title, boolean need_refresh){
        boolean is_dup = false;
        for(int i = 0; i < m_arrData.size(); i++){
            if(m_arrData.get(i).equals(title)){
                is_dup = true;
                break;
            }
        }
        if(is_dup){
            if (m_nTypeCreate == 0)
                m_popupMSG.show(TNStr.get(508));
            if (m_nTypeCreate == 1)
                m_popupMSG.show(mParent, TNSize.RegistWidth,TNSize.RegistHeight,TNStr.get(508));
        }
        else{
            m_arrData.add(0, title);
            // need_refresh also clears the top field and resizes the list so the new row shows.
            if(need_refresh){
                m_input.setText("");
                m_listView.setListSize(m_arrData.size());
                m_listView.notifyDataSetChanged();
            }
        }
    }

    /**
     * The edit button toggles delete mode and redraws the rows so their delete buttons appear or
     * vanish; the add button opens the input popup.
     */
    public void onClick(View v){
        if(v.equals(m_btnDel)){
            setModifyBtn(!m_modeDel);
            m_listView.notifyDataSetChanged();
        }
        else if(v.equals(m_btnAdd)){
            showInputPopup();
        }
    }

    /**
     * Only the category type writes anything; other types leave stored data untouched.
     */
    private void saveData(){
        switch(m_nType){
            case TYPE_CATE:
                TNDataCtrl.getInstance().setCateArray(m_arrData);
                break;
        }
    }

    /**
     * Built on the first call; later calls close the existing popup, then clear its field and
     * reopen it.
     */
    private void showInputPopup() {
        if(m_popupInput != null){
            m_popupInput.close();
        }
        else{
            final int pad = TNSize.padding15;
            int y = TNSize.padding30;
            m_popupInput = new BRPopup(this.getContext(), BRPopup.TYPE_POPUP_BTN2);
            m_popupInput.setTextButton(TNStr.ID_SAVE, TNStr.ID_CANCEL);
            m_popupInput.setSize(TNSize.AddPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            m_popupInput.setTextTitle(TNStr.ID_INPUT);
            m_popupInput.setBottomMargin(TNSize.padding50);

            BRLinear layout = new BRLinear(getContext(), BRLinear.HORIZONTAL);
            m_labelInput = CreateUtil.createLabel(getContext(), TNStr.ID_INPUT_TYPE, Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, TNHeader.CTextBlack);
            m_inputPopup = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, TNHeader.CTextBlack);
            m_inputPopup.setBackgroundResource(R.drawable.input_g);
            layout.addView(m_labelInput, new LinearParam(TNSize.AddLeftWidth, ViewGroup.LayoutParams.MATCH_PARENT, pad, 0, 0, 0));
            layout.addView(m_inputPopup, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 0, pad, 0));
            layout.setLayoutParams(new FrameParam(0, y, 0, pad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            m_popupInput.setCustomView(layout);
        }
        m_inputPopup.setText("");
        m_popupInput.show();
        // Text that is blank after trimming shows message 507 and adds nothing; other text hides
        // the keyboard and goes through onAddTitle, so duplicates are still rejected.
        m_popupInput.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener(){
            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                if(_idReturn == 0){
                    final String title = m_inputPopup.getString().trim();
                    if(title.length() <= 0){
                        if (m_nTypeCreate == 0)
                            m_popupMSG.show(TNStr.get(507));
                        if (m_nTypeCreate == 1)
                            m_popupMSG.show(mParent, TNSize.RegistWidth,TNSize.RegistHeight, TNStr.get(507));
                    }
                    else{
                        m_inputPopup.hideKeyboard();
                        onAddTitle(title, true);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Sets delete mode and relabels the edit button: "complete" in gold while it is on, "edit" in
     * black while it is off.
     */
    private void setModifyBtn(boolean _b)
    {
        m_modeDel = _b;
        if(m_modeDel)
        {
            m_btnDel.setText(TNStr.ID_COMPLETE);
            m_btnDel.setTextColor(TNHeader.CTextGold);
        }
        else
        {
            m_btnDel.setText(TNStr.ID_EDIT);
            m_btnDel.setTextColor(TNHeader.CTextBlack);
        }
    }

    /**
     * Row layout for the editable list: a delete icon followed by a label that takes the remaining
     * width through weight 1.
     */
    class EditCellLayout extends BRLinear{
        BRButton btnDel;
        BRLabel label;
        public EditCellLayout(Context context){
            super(context);
            btnDel = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
            label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.LEFT, 16, TNHeader.CTextBlack);
            addView(btnDel, new LinearParam(TNSize.AddDelSize, TNSize.AddDelSize, 0, CreateUtil.padding5, Gravity.CENTER));
            addView(label, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    // edit list interface
    public void endEditListCell(){

    }
    /**
     * Keeps m_arrData in step with a drag by swapping the two entries: [A,B,C] with indexes 0 and
     * 1 becomes [B,A,C].
     */
    public void changeEditListCell(BREditListView _listView, int _index1, int _index2){
        String tmp1 = m_arrData.get(_index1);
        String tmp2 = m_arrData.get(_index2);
        m_arrData.set(_index1, tmp2);
        m_arrData.set(_index2, tmp1);
    }
    /**
     * Builds the floating row shown during a drag from the entry at _nIndex.
     */
    public View createEditListDragView(BREditListView _listView, int _nIndex){
        EditCellLayout cell = new EditCellLayout(getContext());
        cell.setBackgroundColor(0xFFF4F4F4);
        cell.label.setText(TNHeader.transPayString(m_arrData.get(_nIndex)));
        // In delete mode the icon is INVISIBLE, which keeps its space so the label lines up with
        // the list rows; otherwise it is GONE, as it is in those rows.
        if(m_modeDel)   cell.btnDel.setVisibility(View.INVISIBLE);
        else            cell.btnDel.setVisibility(View.GONE);

        return cell;
    }

    // edit list interface
    public View getEditListView(BREditListView _listView, int position, View convertView, ViewGroup parent){
        EditCellLayout cell = null;
        // Reuses a recycled row when one is given, so every per-row setting below must be applied
        // again each time.
        if(convertView == null)     cell = new EditCellLayout(getContext());
        else                        cell = (EditCellLayout) convertView;
        if(m_modeDel)   cell.btnDel.setVisibility(View.VISIBLE);
        else            cell.btnDel.setVisibility(View.GONE);
        cell.label.setText(TNHeader.transPayString(m_arrData.get(position)));
        cell.btnDel.setOnTouchListener(this);
        // The id is reset on every call because recycled rows move between positions; onTouch
        // turns it back into an index.
        cell.btnDel.setId(DEL_ID+position);
        // Enabled by default, then disabled only for the entry equal to TNStr.ID_INPUT_TYPE in
        // category mode.
        cell.btnDel.setEnable(true);
        switch(m_nType){
            case TYPE_CATE:
                if(m_arrData.get(position).equals(TNStr.ID_INPUT_TYPE)){
                    cell.btnDel.setEnable(false);
                }
                break;
        }
        return cell;
    }

	/**
	 * Acts only on release; it returns false except when it refuses a delete, so other touches are
	 * not consumed here.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if(v.equals(m_input)) {
			    m_input.requestFocus();
            }else 
			{
                // Any other touched view is a row delete button carrying the id DEL_ID+position.
                final int id = v.getId();
                // A list of one or fewer entries is kept as it is: message 506 shows and nothing
                // is removed, so deletes never empty the list.
                if(m_arrData.size() <= 1){
                    if (m_nTypeCreate == 0)
                        m_popupMSG.show(TNStr.get(506));
                    if (m_nTypeCreate == 1)
                        m_popupMSG.show(mParent, TNSize.RegistWidth,TNSize.RegistHeight, TNStr.get(506));
                    return true;
                }
                final int index = id - DEL_ID;
                // The range check skips ids that no longer map to a row.
                if(index >=0 && index < m_arrData.size()){
                    // The confirmation popup is built once; its listener is reset each time so it
                    // captures this index.
                    if(m_popupDel == null){
                        m_popupDel = new BRPopup(this.getContext(), BRPopup.TYPE_POPUP_BTN2);
                        m_popupDel.setText(TNStr.get(504));
                    }
                    if (m_nTypeCreate == 0)
                        m_popupDel.show();
                    if (m_nTypeCreate == 1)
                        m_popupDel.show(mParent, TNSize.RegistWidth,TNSize.RegistHeight);

                    m_popupDel.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener(){
                        public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                            // Only return id 0 removes the entry; the list view is then resized to
                            // match.
                            if(_idReturn == 0){
                                m_arrData.remove(index);
                                m_listView.setListSize(m_arrData.size());
                                m_listView.notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
                }
			}
		}
		return false;
	}

    /**
     * Adapter for a plain BRListView: it reuses or builds a label row of height AddCellHeight and
     * gives it a bordered background.
     */
    public View getView(BRListView listView, int position, View convertView, ViewGroup parent){
        BRLabel label = null;
        if(convertView == null){
            label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.LEFT,16, TNHeader.CTextBlack);
            label.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.AddCellHeight));
        }
        else{
            label = (BRLabel) convertView;
        }
        label.setBackground(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1, 8));
        return label;
    }

    public void onItemClick(AdapterView<?> listView, View v, int index, long id){

    }

}
