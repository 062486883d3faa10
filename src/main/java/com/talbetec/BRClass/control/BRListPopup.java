/*
 * Shows a list of strings in a popup, either as a bordered frame placed by gravity and margins, or
 * inside the popup's centre layout next to its title and buttons. Every constructor ends in
 * initControl, which builds the frame and list view and stores the data. setDefaultData then sizes
 * and places the frame and sets the row height that getView uses for new cells. Each row is a
 * title plus an optional check button, and both carry the row index as their view id; a click
 * reads that id back, records the selection and tells the listener. show clears the selection
 * every time the popup opens.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.jaldalor.thanksnote.R;

public class BRListPopup extends BRPopup implements BRListView.onListGetViewListener, AdapterView.OnItemClickListener
{
    public static interface OnListSelectListener
    {
        public void onListSelected( BRListPopup list, int _index);
    }

    public static final int LIST_DIRECTION_UP = 0; //위로향한 리스트
    public static final int LIST_DIRECTION_DOWN = 1; //아래로 향한 리스트

    private int m_nDirection;
    private int m_nCellHeight;

    private static final int CELL_COLOR = 0xFF333333;
    private static final int SEL_COLOR = 0xFF666666;
    private static final int LINE_COLOR = 0xFF999999;
    private static final int BOARDER_COLOR = 0xFF555555;

    private BRListView m_ListView;
    private STRArray m_arrData;
    private int m_nSelectIndex;

    private boolean[] m_arrCheck;
    private int m_nResCheck;
    private int m_nResUnCheck;
    private int m_nBtnSize;

    private boolean m_isSelect;

    private OnListSelectListener m_listener;
    private FrameLayout m_layoutList;

    public void setOnListSelectListener(OnListSelectListener _listener)
    {
        m_listener = _listener;
    }

    public BRListPopup(Context context)
    {
        super(context);

        initControl(null, LIST_DIRECTION_UP, false);
    }

    public BRListPopup(Context context, STRArray _arrData)
    {
        super(context);

        initControl(_arrData, LIST_DIRECTION_UP, false);
    }

    public BRListPopup(Context context, String[] _arrData)
    {
        super(context);

        initControl(BRUtil.getArrayListToString(_arrData), LIST_DIRECTION_UP, false);
    }

    public BRListPopup(Context context, int _nDirection)
    {
        super(context);

        initControl(null, _nDirection, false);
    }

    public BRListPopup(Context context, STRArray _arrData, int _nDirection)
    {
        super(context);

        initControl(_arrData, _nDirection, false);
    }

    public BRListPopup(Context context, String[] _arrData, int _nDirection)
    {
        super(context);

        initControl(BRUtil.getArrayListToString(_arrData), _nDirection, false);
    }

    public BRListPopup(Context context, STRArray _arrData, int _nDirection, boolean _useTitleAndBtn)
    {
        super(context);

        initControl(_arrData, _nDirection, _useTitleAndBtn);
    }

    /**
     * Without a title and buttons the frame goes straight onto the popup, which is set to close on
     * its own. With them, the centre layout's content is replaced by the frame. Null data leaves
     * m_arrData unset until setArrayData gets a list.
     */
    private void initControl(STRArray _arrData, int _nDirection, boolean _useTitleAndBtn)
    {
        m_nDirection = _nDirection;
        m_nBtnSize = 0;
        m_isSelect = false;
        m_nResCheck = R.drawable.radio_on;
        m_nResUnCheck = R.drawable.radio_off;

        m_layoutList = new FrameLayout(getContext());
        m_layoutList.setLayoutParams(new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.WRAP_CONTENT));
        m_layoutList.setPadding(1, 1, 1, 1);
        m_layoutList.setBackgroundColor(BOARDER_COLOR);

        m_ListView = new BRListView(getContext(), this);
        m_ListView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        m_layoutList.addView(m_ListView);

        if(_useTitleAndBtn)
        {
            // Drops the top and side padding but keeps the bottom, so the list reaches the centre
            // layout's upper and side edges.
            mlayoutCenter.setPadding(0, 0, 0, mlayoutCenter.getPaddingBottom());
            mlayoutMain.setVisibility(View.VISIBLE);
            mlayoutCenter.removeAllViews();
            mlayoutCenter.addView(m_layoutList);
        }
        else
        {
            addView(m_layoutList);
            setAutoClose(true);
        }

        setArrayData(_arrData);
    }

    /**
     * A _btnSize above zero makes new cells carry a check button of that size. Cells are only
     * built when none is recycled, so this must be set before the list first shows.
     */
    public void setDefaultData(int _width, int _cellHeight, int _sideMargin, int _yGap, boolean _isLeftMargin, int _btnSize)
    {
        m_nBtnSize = _btnSize;
        setDefaultData(_width, _cellHeight, _sideMargin, _yGap, _isLeftMargin);
    }

    public void setDefaultData(int _width, int _cellHeight, int _sideMargin, int _yGap, boolean _isLeftMargin)
    {
        // The list sits in a frame, the popup or its centre layout, so its params are frame params;
        // the direction decides whether _yGap is measured from the top or bottom.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) m_layoutList.getLayoutParams();
        param.width = _width;
        // Direction decides the vertical edge and _isLeftMargin the side edge. For example,
        // _isLeftMargin true with LIST_DIRECTION_DOWN anchors the frame bottom-left, with _yGap as
        // its bottom margin and _sideMargin as its left margin.
        if(_isLeftMargin && m_nDirection == LIST_DIRECTION_UP)
        {
            param.gravity = Gravity.LEFT | Gravity.TOP;
            param.topMargin = _yGap;
            param.leftMargin = _sideMargin;
        }
        else if(_isLeftMargin && m_nDirection == LIST_DIRECTION_DOWN)
        {
            param.gravity = Gravity.LEFT | Gravity.BOTTOM;
            param.bottomMargin = _yGap;
            param.leftMargin = _sideMargin;
        }
        else if(!_isLeftMargin && m_nDirection == LIST_DIRECTION_UP)
        {
            param.gravity = Gravity.RIGHT | Gravity.TOP;
            param.topMargin = _yGap;
            param.rightMargin = _sideMargin;
        }
        else
        {
            param.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            param.bottomMargin = _yGap;
            param.rightMargin = _sideMargin;
        }

        m_layoutList.setLayoutParams(param);
        // Only read when a new cell is built, so later changes do not reach cells that already
        // exist.
        m_nCellHeight = _cellHeight;
    }

    /**
     * The list view is given the row count; null input keeps the previous data and count.
     */
    public void setArrayData(STRArray _arrData)
    {
        if(_arrData != null)
        {
            m_arrData = _arrData;
            m_ListView.setSize(m_arrData.size());
        }
    }

    public void setArrayData(String[] _arrData)
    {
        if(_arrData != null)
        {
            m_arrData = BRUtil.getArrayListToString(_arrData);
            m_ListView.setSize(m_arrData.size());
        }
    }

    /**
     * The array is stored as given and read by row index in getView, so it needs an entry for
     * every row. It also relies on cells having a check button, which setDefaultData with a
     * _btnSize above zero provides.
     */
    public void setCheckList(boolean[] _arrCheck)
    {
        if(_arrCheck != null)
        {
            m_arrCheck = _arrCheck;
        }
    }

    public void setSelectIndex(int index)
    {
        m_nSelectIndex = index;
    }

    public int getSelectIndex()
    {
        return m_nSelectIndex;
    }

    /**
     * Resets the selection after the popup opens and redraws the rows, so no earlier pick stays
     * highlighted.
     */
    public void show(Activity activity)
    {
        super.show(activity);
        m_nSelectIndex = -1;
        m_ListView.notifyDataSetChanged();
    }

    /**
     * New cells send clicks on the title and the button to this popup's onClick. Recycled cells
     * are reused as they are, so every field that varies per row is set again below.
     */
    public View getView(BRListView listView, int position, View convertView, ViewGroup parent)
    {
        ListCellLayout cell;
        if(convertView == null)
        {
            cell = new ListCellLayout(getContext(), m_nCellHeight, CELL_COLOR, m_nBtnSize > 0, m_nBtnSize);
            cell.title.setOnClickListener(this);
            if(cell.btn != null)
                cell.btn.setOnClickListener(this);
        }
        else
            cell = (ListCellLayout) convertView;

        int index = position;
        if(index > -1 && m_arrData.size() > index)
        {
            cell.title.setText(m_arrData.get(index));
            // The row index is stored as the view id so onClick can tell which row was tapped.
            cell.title.setId(index);
            if(m_arrCheck != null)
            {
                cell.btn.setId(index);
                if(m_arrCheck[index])
                    cell.btn.setBackgroundResource(m_nResCheck);
                else
                    cell.btn.setBackgroundResource(m_nResUnCheck);
            }
        }

        // The selected row gets SEL_COLOR. The last row is drawn with 0 for the line colour and
        // width instead of LINE_COLOR and 1.
        if(m_isSelect)
        {
            if(index == m_nSelectIndex)
                cell.setBackground(DrawUtil.getRectBorder(SEL_COLOR, LINE_COLOR, 1, 8));
            else if(index == m_arrData.size()-1)
                cell.setBackground(DrawUtil.getRectBorder(CELL_COLOR, 0, 0, 8));
            else
                cell.setBackground(DrawUtil.getRectBorder(CELL_COLOR, LINE_COLOR, 1, 8));
        }
        else
        {
            if(index == m_arrData.size()-1)
                cell.setBackground(DrawUtil.getRectBorder(CELL_COLOR, 0, 0, 8));
            else
                cell.setBackground(DrawUtil.getRectBorder(CELL_COLOR, LINE_COLOR, 1, 8));
        }

        return cell;
    }

    /**
     * Title and button of the same row report the same index. Views with a negative id only reach
     * super.onClick.
     */
    public void onClick(View v)
    {
        super.onClick(v);

        int index = v.getId();
        if(index >= 0)
        {
            m_nSelectIndex = index;

            if(m_isSelect)
                m_ListView.notifyDataSetChanged();

            if(m_listener != null)
                m_listener.onListSelected(BRListPopup.this, index);
        }
    }

    /**
     * For a list facing down the position is reversed before it is reported. With five rows,
     * position 0 is reported as index 4.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(m_listener != null)
        {
            if(m_nDirection == LIST_DIRECTION_UP)
            {
                m_listener.onListSelected(BRListPopup.this, position);
            }
            else
                m_listener.onListSelected(BRListPopup.this, m_arrData.size() - position - 1);
        }
    }
}
