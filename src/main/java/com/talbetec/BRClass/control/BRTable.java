package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

/**
 * Scrollable grid of BRLabel cells laid out absolutely inside one RelativeLayout; cells are
 * addressed by row then column, and every row holds nCol cells once setInitValue has run.
 */
public class BRTable extends ScrollView {
    public static final int TYPE_TABLE_HORIZONTAL = 0; //헤쩌가 가로
    public static final int TYPE_TABLE_VERTICAL = 1; //헤쩌가 세로
    public static final int TYPE_CELL_NORMAL = 0; //일반 셀
    public static final int TYPE_CELL_ELSE = 1; //처리안한 정의되지 않은 셀
    public static final String TAG_SIGN = "\t";        ///< 행, 열 태그 구분자

    public static final byte BLANK_BYTE = -1;
    public static final int BLANK_INT = -9999;

    /**
     * Indexed [row][col]; rows are created lazily when column 0 of a row is built, so creation
     * must go row by row starting at column 0.
     */
    private ArrayList<ArrayList<BRLabel>> m_arrCell; ///< 컬럼배열
    /**
     * Parallel to m_arrCell, one array of nCol entries per row, holding the last text and style
     * values pushed through the setters.
     */
    private ArrayList<BRTableCellInfo[]> m_arrTextData; ///< 텍스트 정보배열
    private RelativeLayout m_layoutMain;
    private BRTableParam m_param; ///< 파라미터
    private OnClickCellListener m_listenerCell;

    public void setOnClickCellListener(OnClickCellListener _listener) {
        m_listenerCell = _listener;
    }

    public interface OnClickCellListener {
        void onClickCell(BRTable _uTable, int _nRow, int _nCol);
    }

    /**
     * BR테이블 생성자
     * @param _context  : 컨택스트
     * @param _param    : 테이블 파라미터
     */
    public BRTable(Context _context, BRTableParam _param) {
        // Cells exist only after setInitValue; the other constructors leave the grid empty, so
        // cell accessors fail until it is called.
        super(_context);
        initTable();
        setInitValue(_param);
    }

    /**
     * BR테이블 생성자
     * @param _context  : 컨택스트
     */
    public BRTable(Context _context) {
        super(_context);
        initTable();
    }

    /**
     * BR테이블 생성자(Xml)
     * @param _context  : 컨택스트
     * @param _attrs    : 속성
     */
    public BRTable(Context _context, AttributeSet _attrs) {
        super(_context, _attrs);
        initTable();
    }

    /**
     * BR테이블 이니셜라이징 함수
     */
    private void initTable() {
        m_arrCell = new ArrayList<>();
        m_arrTextData = new ArrayList<>();

        m_layoutMain = new RelativeLayout(getContext());
        LayoutParams lParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(m_layoutMain, lParam);
    }

    /**
     * 테이블 초기설정
     * : 테이블 기능을 변경할 경우 절대 이 함수 이외에서 설정하면 안된다(설정이 꼬일 수 있음)
     * @param _param    : 테이블 파라미터
     */
    public void setInitValue(BRTableParam _param) {
        // Clears old cell views and their lists, so a second call builds the grid afresh.
        m_layoutMain.removeAllViews();
        m_arrCell.clear();
        m_arrTextData.clear();
        m_param = _param;
        // Defaults must be filled before cells are built, because createCellView reads the colour,
        // size and gravity arrays by index.
        checkInitValue();
        // Converts the stored sizes in place inside the param object; calling this twice with the
        // same param converts them twice.
        initLayoutSize();

        if(!_param.isScroll) {
            setFadingEdgeLength(0);
            setVerticalScrollBarEnabled(false);
            m_param.isScroll = false;
        } else {
            m_param.isScroll = true;
        }

        for(int i = 0; i < _param.nRow; i++) {
            BRTableCellInfo[] arrInfo = new BRTableCellInfo[_param.nCol];
            for(int j = 0; j < _param.nCol; j++) {
                createCellView(_param, i, j);
                arrInfo[j] = new BRTableCellInfo();
            }
            m_arrTextData.add(arrInfo);
        }

        // A line colour of 0 means no lines are drawn, so no outer border or padding is added.
        if(m_param.nLineColor != 0) {
            // 메인 레이아웃 테두리 옵션 플래그
            int border = 0x00;
            // Row lines give the layout a 1px top inset and a top border edge (flag 2); cells draw
            // only their own edges (flag 8), so the table's first edge comes from here.
            if(_param.isUseRowLine) {
                border = border | 2;
                m_layoutMain.setPadding(0, 1, 0, 0);
            }
            if(_param.isUseColLine) {
                border = border | 1;
                // Keeps the top padding already set for row lines; only the left inset is added.
                m_layoutMain.setPadding(1, m_layoutMain.getPaddingTop(), 0, 0);
            }
            if(border > 0) {
                Drawable border_shape = DrawUtil.getRectBorder(Color.TRANSPARENT, m_param.nLineColor,
                        1, border);
                m_layoutMain.setBackground(border_shape);
            }
        }
    }

    /**
     * 설정값 유효성 및 기본값 설정
     */
    private void checkInitValue() {
        // Style arrays are indexed by column for a horizontal table and by row otherwise, so
        // defaults get that length.
        int len = m_param.nTypeTable == TYPE_TABLE_HORIZONTAL ? m_param.nCol : m_param.nRow;

        if(m_param.arrBackColor == null) {
            int[] arrBackColor = new int[len];
            for(int i = 0; i < len; i++) {
                arrBackColor[i] = Color.WHITE;
            }

            m_param.arrBackColor = arrBackColor;
        }

        if(m_param.arrTextColor == null) {
            int[] arrTextColor = new int[len];
            for(int i = 0; i < len; i++) {
                arrTextColor[i] = Color.DKGRAY;
            }

            m_param.arrTextColor = arrTextColor;
        }

        if(m_param.arrTextSize == null) {
            int[] arrTextSize = new int[len];
            for(int i = 0; i < len; i++) {
                arrTextSize[i] = 14;
            }

            m_param.arrTextSize = arrTextSize;
        }

        if(m_param.arrGravity == null) {
            int[] arrGravity = new int[len];
            for(int i = 0; i < len; i++) {
                arrGravity[i] = (Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }

            m_param.arrGravity = arrGravity;
        }

        // Margins are always per column, whatever the table type.
        if(m_param.arrCellColMargin == null) {
            int[] arrCellColMargin = new int[m_param.nCol];
            for(int i = 0; i < m_param.nCol; i++) {
                arrCellColMargin[i] = 0;
            }

            m_param.arrCellColMargin = arrCellColMargin;
        }
    }

    /**
     * 메인 레이아웃 사이즈 설정
     */
    private void initLayoutSize() {
        // Requires arrCellColSize to be non-null with at least nCol entries; checkInitValue
        // supplies no default for it.
        int nLayoutWidth = 0;
        int nLayoutHeight = 0;
        for(int i = 0; i < m_param.nCol; i++) {
            m_param.arrCellColSize[i] = SizeCtrl.transWidth(m_param.arrCellColSize[i]);
            nLayoutWidth += m_param.arrCellColSize[i];
            // The gaps getLeftMargin puts between the cells: margins of columns 1 to nCol-2.
            if(i > 0 && i < m_param.nCol - 1) {
                nLayoutWidth += m_param.arrCellColMargin[i];
            }
        }

        // Every row uses the same height. For example, 5 rows at a converted height of 70 give a
        // layout height of 350.
        m_param.nCellRowSize = SizeCtrl.transHeight(m_param.nCellRowSize);
        for(int i = 0; i < m_param.nRow; i++) {
            nLayoutHeight += m_param.nCellRowSize;
        }

        // Adds 1px for the border drawn by the layout itself, matching the 1px padding set in
        // setInitValue.
        if(m_param.isUseRowLine) {
            nLayoutHeight += 1;
        }

        if(m_param.isUseColLine) {
            nLayoutWidth += 1;
        }

        // Relies on m_layoutMain having been added in initTable, so its layout params exist and
        // are the ScrollView kind.
        LayoutParams lParam = ((LayoutParams) m_layoutMain.getLayoutParams());
        lParam.width = nLayoutWidth;
        lParam.height = nLayoutHeight;
        m_layoutMain.setLayoutParams(lParam);
    }

    /**
     * 셀 뷰 생성 함수
     * @param _param    : 파라미터
     * @param _nRow     : 행 순서
     * @param _nCol     : 열 순서
     */
    private void createCellView(BRTableParam _param, int _nRow, int _nCol) {
        // Cell type is read but both branches do nothing, so every cell is built the same way.
        if (_param.arrTypeCell != null && _param.arrTypeCell[_nRow]!= null && _nCol < _param.arrTypeCell[_nRow].length) {
            switch (_param.arrTypeCell[_nRow][_nCol]) {
                case TYPE_CELL_NORMAL:
                    break;
                default:
                    break;
            }
        }

        int nWidth = _param.arrCellColSize[_nCol];
        int nHeight = _param.nCellRowSize;
        int nBackColor;
        int nTextColor;
        int nTextSize;
        int nGravity;

        if(m_param.nTypeTable == TYPE_TABLE_HORIZONTAL) {
            nBackColor = _param.arrBackColor[_nCol];
            nTextColor = _param.arrTextColor[_nCol];
            nTextSize = _param.arrTextSize[_nCol];
            nGravity = _param.arrGravity[_nCol];
        } else {
            nBackColor = _param.arrBackColor[_nRow];
            nTextColor = _param.arrTextColor[_nRow];
            nTextSize = _param.arrTextSize[_nRow];
            nGravity = _param.arrGravity[_nRow];
        }

        int nLeftMargin = getLeftMargin(_param.arrCellColSize, _nCol);
        // Rows stack with no gap, so the top offset is row index times row height. For example,
        // row 3 at height 70 starts at 210.
        int nTopMargin = nHeight * _nRow;

        Drawable shape;
        if(m_param.nLineColor != 0) {
            // 셀 테두리 옵션 플래그
            int border = 0x00;
            if(m_param.isUseRowLine) {
                border = border | 8;
            }
            if(m_param.isUseColLine) {
                border = border | 4;
            }
            if(border > 0) {
                shape = DrawUtil.getRectBorder(nBackColor, m_param.nLineColor, 1, border);
            } else {
                shape = DrawUtil.getRectBorder(nBackColor, Color.TRANSPARENT, 0);
            }
        } else {
            shape = DrawUtil.getRectBorder(nBackColor, Color.TRANSPARENT, 0);
        }

        BRLabel cellText = CreateUtil.createLabel(getContext(), nWidth, nHeight, nLeftMargin, nTopMargin, shape, nTextColor, nTextSize, nGravity);

        // Opens a new row list; this relies on columns being created in ascending order starting
        // at 0.
        if(_nCol == 0) {
            ArrayList<BRLabel> arrCols = new ArrayList<>();
            m_arrCell.add(arrCols);
        }

        m_arrCell.get(_nRow).add(cellText);
        m_layoutMain.addView(cellText);
        // The row and column kept as a tag are read back on click, so a replacement view from
        // setCellView carries no tag unless the caller sets one.
        int[] arrTag = {_nRow, _nCol};
        cellText.setTag(arrTag);

        cellText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(m_listenerCell != null) {
                    int[] arrTag = (int[]) v.getTag();
                    int nRow = arrTag[0];
                    int nCol = arrTag[1];

                    m_listenerCell.onClickCell(BRTable.this, nRow, nCol);
                }
            }
        });
    }

    /**
     * Keeps the child order and copies the old layout params so the new view lands in the same
     * place. The view must be a BRLabel, or the cast throws.
     */
    public void setCellView(int _nRow, int _nCol, View _cellView) {
        View cellView = getCellView(_nRow, _nCol);
        for (int i = 0; i < m_layoutMain.getChildCount(); i++) {
            View view = m_layoutMain.getChildAt(i);

            if (cellView.equals(view)) {
                RelativeLayout.LayoutParams lParam = (RelativeLayout.LayoutParams) view.getLayoutParams();

                m_layoutMain.removeViewAt(i);
                m_layoutMain.addView(_cellView, i);
                _cellView.setLayoutParams(lParam);

                m_arrCell.get(_nRow).set(_nCol, (BRLabel) _cellView);

                break;
            }
        }
    }

    /**
     * 셀 맨 왼쪽 x사이즈 반환 함수
     * @param _arrCol   : 컬럼 배열
     * @param _nCol     : 셀 순서
     * @return ok       : 셀의 x사이즈
     */
    private int getLeftMargin(int[] _arrCol, int _nCol) {
        // Sums the widths of the columns before this one plus the margins of columns 1 to _nCol-1;
        // margin[0] is never used. For example, widths {100,80,60} and margins {0,5,5} put column
        // 2 at 100+80+5=185.
        int nLeftMargin = 0;
        for(int i = 0; i < _nCol; i++) {
            nLeftMargin = nLeftMargin + _arrCol[i];

            if(i > 0) {
                nLeftMargin = nLeftMargin + m_param.arrCellColMargin[i];
            }
        }

        return nLeftMargin;
    }

    /**
     * 셀 텍스트 설정 함수
     * @param _nRow     : 행 순서
     * @param _nCol     : 열 순서
     * @param _strData  : (텍스트)설정 할 데이터
     */
    public  void setTextToCell(int _nRow, int _nCol, CharSequence _strData) {
        BRLabel cell = m_arrCell.get(_nRow).get(_nCol);
        cell.setText(_strData);
    }

    /**
     * 셀 텍스트 색상 설정 함수
     * @param _nRow     : 행 순서
     * @param _nCol     : 열 순서
     * @param _nData    : 설정 할 데이터
     */
    public  void setTextColorToCell(int _nRow, int _nCol, int _nData) {
        BRLabel cell = m_arrCell.get(_nRow).get(_nCol);
        cell.setTextColor(_nData);
    }

    /**
     * 셀 정보 설정 함수
     * @param _nRow     : 행 순서
     * @param _nCol     : 열 순서
     * @param _infoData : 설정 할 정보
     */
    public  void setInfoToCell(int _nRow, int _nCol, BRTableCellInfo _infoData) {
        BRLabel cell = m_arrCell.get(_nRow).get(_nCol);
        m_arrTextData.get(_nRow)[_nCol] = _infoData;
        cell.setTextColor(_infoData.color);
        cell.setText(_infoData.text);
        // BLANK_INT means keep the label's current text size.
        if(_infoData.size != BLANK_INT) {
            cell.setTextSize(_infoData.size);
        }
    }

    /**
     * 테이블 데이터 설정 함수
     * @param _arrData  : 설정할 데이터들
     */
    public void setTabelData(ArrayList<String[]> _arrData) {
        // Rows beyond the data and columns beyond each data row are left as they are on screen,
        // but their stored info is reset to defaults.
        for (int i = 0; i < m_arrCell.size(); i++) {
            if (i < _arrData.size()) {
                BRTableCellInfo[] arrInfo = m_arrTextData.get(i);
                for(int j = 0; j < m_arrCell.get(i).size(); j++) {
                    arrInfo[j] = new BRTableCellInfo();
                    if(j < _arrData.get(i).length) {
                        arrInfo[j].text = _arrData.get(i)[j];
                        setTextToCell(i , j, arrInfo[j].text);
                    }
                }
                m_arrTextData.set(i, arrInfo);
            }
        }
    }

    /**
     * 테이블 행 정보 설정 함수
     * @param _nRow         : 행 순서번호
     * @param _arrInfo      : 행 정보
     */
    public void setTabelCellInfoToRow(int _nRow, BRTableCellInfo[] _arrInfo) {
        // The info array must not be longer than the row, or the lookup goes out of range.
        for(int i = 0; i < _arrInfo.length; i++) {
            setInfoToCell(_nRow, i, _arrInfo[i]);
        }
    }

    /**
     * 테이블 열 정보 설정 함수
     * @param _nCol         : 열 순서번호
     * @param _arrInfo      : 열 정보
     */
    public void setTabelCellInfoToCol(int _nCol, BRTableCellInfo[] _arrInfo) {
        for(int i = 0; i < _arrInfo.length; i++) {
            setInfoToCell(i, _nCol, _arrInfo[i]);
        }
    }

    /**
     * 테이블 정보 설정 함수
     * @param _arrInfo      : 테이블 정보
     */
    public void setTabelCellInfo(ArrayList<BRTableCellInfo[]> _arrInfo) {
        for(int i = 0; i < m_arrCell.size(); i++) {
            if (i < _arrInfo.size()) {
                for(int j = 0; j < m_arrCell.get(i).size(); j++) {
                    // Each info array must have at least as many entries as the row has cells.
                    setInfoToCell(i, j, _arrInfo.get(i)[j]);
                }
            }
        }
    }

    /**
     * 열 데이터 설정 함수(첫 행을 시작으로)
     * @param _nCol     : 설정할 열 순서번호
     * @param _arrData  : 열에 설정할 데이터
     */
    public void setTableColData(int _nCol, ArrayList<String> _arrData) {
        setTableColData(0, _nCol, _arrData);
    }

    /**
     * 열 데이터 설정 함수
     * @param _nRowStart    : 설정을 시작할 행 순서번호
     * @param _nCol         : 설정할 열 순서번호
     * @param _arrData      : 열에 설정할 데이터
     */
    public void setTableColData(int _nRowStart, int _nCol, ArrayList<String> _arrData) {
        // Checks the column against row 0 only; the start row is not checked, so a negative start
        // throws.
        if(_nCol < m_arrCell.get(0).size()) {
            for (int i = _nRowStart; i < m_arrCell.size(); i++) {
                if (i - _nRowStart < _arrData.size()) {
                    String strData = _arrData.get(i - _nRowStart);
                    m_arrTextData.get(i)[_nCol].text = strData;
                    setTextToCell(i, _nCol, strData);
                }
            }
        }
    }

    /**
     * 열 정보 설정 함수
     * @param _nCol         : 설정할 열 순서번호
     * @param _arrInfo      : 열에 설정할 정보
     */
    public void setTableColCellInfo(int _nCol, ArrayList<BRTableCellInfo> _arrInfo) {
        setTableColCellInfo(0, _nCol, _arrInfo);
    }

    /**
     * 열 정보 설정 함수
     * @param _nRowStart    : 설정을 시작할 행 순서번호
     * @param _nCol         : 설정할 열 순서번호
     * @param _arrInfo      : 열에 설정할 정보
     */
    public void setTableColCellInfo(int _nRowStart, int _nCol, ArrayList<BRTableCellInfo> _arrInfo) {
        if(_nCol < m_arrCell.get(0).size()) {
            for (int i = _nRowStart; i < m_arrCell.size(); i++) {
                if (i - _nRowStart < _arrInfo.size()) {
                    setInfoToCell(i, _nCol, _arrInfo.get(i - _nRowStart));
                }
            }
        }
    }

    /**
     * 행 데이터 설정 함수
     * @param _nRow     : 설정할 행 순서번호
     * @param _arrData  : 행에 설정할 데이터
     */
    public void setTableRowData(int _nRow, ArrayList<String> _arrData) {
        setTableRowData(0, _nRow, _arrData);
    }

    /**
     * 행 데이터 설정 함수
     * @param _nColStart    : 설정을 시작할 열 순서번호
     * @param _nRow         : 설정할 행 순서번호
     * @param _arrData      : 행에 설정할 데이터
     */
    public void setTableRowData(int _nColStart, int _nRow, ArrayList<String> _arrData) {
        if(_nRow < m_arrCell.size()) {
            for (int i = _nColStart; i < m_arrCell.get(_nRow).size(); i++) {
                if (i - _nColStart < _arrData.size()) {
                    String strData = _arrData.get(i - _nColStart);
                    m_arrTextData.get(_nRow)[i].text = strData;
                    setTextToCell(_nRow, i, strData);
                }
            }
        }
    }

    /**
     * 행 정보 설정 함수
     * @param _nRow         : 설정할 행 순서번호
     * @param _arrInfo      : 행에 설정할 정보
     */
    public void setTableRowCellInfo(int _nRow, ArrayList<BRTableCellInfo> _arrInfo) {
        setTableRowCellInfo(0, _nRow, _arrInfo);
    }

    /**
     * 행 정보 설정 함수
     * @param _nColStart    : 설정을 시작할 열 순서번호
     * @param _nRow         : 설정할 행 순서번호
     * @param _arrInfo      : 행에 설정할 정보
     */
    public void setTableRowCellInfo(int _nColStart, int _nRow, ArrayList<BRTableCellInfo> _arrInfo) {
        if(_nRow < m_arrCell.size()) {
            for (int i = _nColStart; i < m_arrCell.get(_nRow).size(); i++) {
                if (i - _nColStart < _arrInfo.size()) {
                    setInfoToCell(_nRow, i, _arrInfo.get(i - _nColStart));
                }
            }
        }
    }

    /**
     * 셀 데이터 변경 함수
     * @param _nRow     : 변경 할 행 순서번호
     * @param _nCol     : 변경 할 열 순서번호
     * @param _strData  : (텍스트)변경 할 데이터
     */
    public void setCellData(int _nRow, int _nCol, CharSequence _strData) {
        if((_nRow < m_arrCell.size()) && _nCol < m_arrCell.get(0).size()) {
            // Only the upper bound is checked; negative indexes throw.
            m_arrTextData.get(_nRow)[_nCol].text = _strData;
            setTextToCell(_nRow, _nCol, _strData);
        }
    }

    /**
     * 셀 텍스트 색상 변경 함수
     * @param _nRow         : 변경할 행 순서번호
     * @param _nCol         : 변경할 열 순서번호
     * @param _nTextColor   : 변경할 색상
     */
    public void setCellTextColor(int _nRow, int _nCol, int _nTextColor) {
        if((_nRow < m_arrCell.size()) && _nCol < m_arrCell.get(0).size()) {
            // Changes only the view; the stored cell info keeps its old colour.
            BRLabel cell = m_arrCell.get(_nRow).get(_nCol);
            cell.setTextColor(_nTextColor);
        }
    }

    /**
     * 셀 병합 함수
     * :설정한 영역 값은 자르지 않는다
     * @param _nMergeStartRow   : 병합하려는 범위 중 시작할 행 순서번화
     * @param _nMergeEndRow     : 병합하려는 범위 중 끝 행 순서번화
     * @param _nMergeStartCol   : 병합하려는 범위 중 시작할 열 순서번화
     * @param _nMergeEndCol     : 병합하려는 범위 중 끝 열 순서번화
     */
    public void setMergeCell(int _nMergeStartRow, int _nMergeEndRow, int _nMergeStartCol, int _nMergeEndCol) {
        // Each range check here is joined by &&, so a single bad bound alone does not stop the
        // merge. Rows are also compared against the column count, and columns against the row
        // count.
        if(((_nMergeStartRow > _nMergeEndRow) && (_nMergeStartCol > _nMergeEndCol)) ||
                ((_nMergeStartRow < 0) && (_nMergeEndRow >= m_arrCell.get(0).size())) ||
                ((_nMergeStartCol < 0) && (_nMergeEndCol >= m_arrCell.size()))) {
            return;
        }

        // Merging only grows the start cell and hides the others with GONE. Hidden cells keep
        // their text and stay addressable.
        View startCell = m_arrCell.get(_nMergeStartRow).get(_nMergeStartCol);
        RelativeLayout.LayoutParams startLParam = (RelativeLayout.LayoutParams) startCell.getLayoutParams();

        if(_nMergeStartRow == _nMergeEndRow) {
            for(int i = (_nMergeStartCol + 1); i <= _nMergeEndCol; i++) {
                mergeWidth(startLParam, _nMergeStartRow, i);
            }
        } else if(_nMergeStartCol == _nMergeEndCol) {
            for(int i = (_nMergeStartRow + 1); i <= _nMergeEndRow; i++) {
                mergeHeight(startLParam, i, _nMergeStartCol);
            }
        } else {
            for(int i = _nMergeStartRow; i <= _nMergeEndRow; i++) {
                for(int j = (_nMergeStartCol + 1); j <= _nMergeEndCol; j++) {
                    // Only the first row adds its widths; the cells of later rows are just hidden.
                    if(i == _nMergeStartRow) {
                        mergeWidth(startLParam, i, j);
                    } else {
                        m_arrCell.get(i).get(j).setVisibility(View.GONE);
                    }
                }
                if(i != _nMergeStartRow) {
                    mergeHeight(startLParam, i, _nMergeStartCol);
                }
            }
        }

        startCell.setLayoutParams(startLParam);
    }

    /**
     * 셀 병합 함수
     * @param _startParam   : 병합하려는 맨 처음 셀의 LayoutParams
     * @param _nRow         : 병합하려는 셀의 행 순서번호
     * @param _nCol         : 병합하려는 셀의 열 순서번호
     */
    private void mergeWidth(RelativeLayout.LayoutParams _startParam, int _nRow, int _nCol) {
        // Adds the merged cell's current width, so column margins between cells are not included.
        View mergeCell = m_arrCell.get(_nRow).get(_nCol);
        RelativeLayout.LayoutParams lParam = (RelativeLayout.LayoutParams) mergeCell.getLayoutParams();
        _startParam.width += lParam.width;
        mergeCell.setVisibility(View.GONE);
    }

    /**
     * 셀 병합 함수
     * @param _startParam   : 병합하려는 맨 처음 셀의 LayoutParams
     * @param _nRow         : 병합하려는 셀의 행 순서번호
     * @param _nCol         : 병합하려는 셀의 열 순서번호
     */
    private void mergeHeight(RelativeLayout.LayoutParams _startParam, int _nRow, int _nCol) {
        View mergeCell = m_arrCell.get(_nRow).get(_nCol);
        RelativeLayout.LayoutParams lParam = (RelativeLayout.LayoutParams) mergeCell.getLayoutParams();
        _startParam.height += lParam.height;
        mergeCell.setVisibility(View.GONE);
    }

    /**
     * 열 너비 변경 함수
     * @param _nCol  : 열 순서번호
     * @param _nSize : 변경할 열 너비 사이즈
     */
    public void setColWidthSize(int _nCol, int _nSize) {
        if(_nCol < m_arrCell.get(0).size()) {
            // Reads the old width from row 0; following columns in every row shift by the
            // difference. For example, changing 100 to 120 moves each later cell 20px right.
            int nOriWidthSize = m_arrCell.get(0).get(_nCol).getLayoutParams().width;
            int differenceSize = _nSize - nOriWidthSize;

            for (int i = 0; i < m_arrCell.size(); i++) {
                for (int j = _nCol; j < m_arrCell.get(i).size(); j++) {
                    View cell = m_arrCell.get(i).get(j);
                    RelativeLayout.LayoutParams lParam = (RelativeLayout.LayoutParams) cell.getLayoutParams();
                    if (j == _nCol) {
                        lParam.width = _nSize;
                    } else {
                        lParam.leftMargin = lParam.leftMargin + differenceSize;
                    }
                    cell.setLayoutParams(lParam);
                }
            }
        }
    }

    /**
     * 행 높이 변경 함수
     * @param _nRow  : 행 순서번호
     * @param _nSize : 변경할 행 높이 사이즈
     */
    public void setRowHeightSize(int _nRow, int _nSize) {
        if(_nRow < m_arrCell.size()) {
            // Reads the old height from column 0 of that row; lower rows shift down by the
            // difference.
            int nOriHeightSize = m_arrCell.get(_nRow).get(0).getLayoutParams().height;
            int differenceSize = _nSize - nOriHeightSize;

            for (int i = _nRow; i < m_arrCell.size(); i++) {
                for (int j = 0; j < m_arrCell.get(i).size(); j++) {
                    View cell = m_arrCell.get(i).get(j);
                    RelativeLayout.LayoutParams lParam = (RelativeLayout.LayoutParams) cell.getLayoutParams();
                    if (i == _nRow) {
                        lParam.height = _nSize;
                    } else {
                        lParam.topMargin = lParam.topMargin + differenceSize;
                    }
                    cell.setLayoutParams(lParam);
                }
            }
        }
    }

    /**
     * 셀 배경 색 변경 함수
     * @param _nRow      : 변경할 행 순서번호
     * @param _nCol      : 변경할 열 순서번호
     * @param _backColor : 변경할 색
     */
    public void setBackColorToCell(int _nRow, int _nCol, int _backColor) {
        View cell = m_arrCell.get(_nRow).get(_nCol);
        // 셀 테두리 옵션 플래그
        int border = 0x00;
        if(m_param.isUseRowLine) {
            border = border | 8;
        }
        if(m_param.isUseColLine) {
            border = border | 4;
        }
        // Without any line flags the background gets no border, as in createCellView.
        if(border > 0) {
            Drawable shape = DrawUtil.getRectBorder(_backColor, m_param.nLineColor, 1, border);
            cell.setBackground(shape);
        } else {
            cell.setBackground(DrawUtil.getRectBorder(_backColor, Color.TRANSPARENT, 0));
        }
    }

    /**
     * 행 배경 색 변경 함수
     * @param _nRow   : 변경할 행 순서번호
     * @param _back  : 변경할 배경
     */
    public void setBackColorToRow(int _nRow, Drawable _back) {
        // The same Drawable instance goes to every cell in the row.
        ArrayList<BRLabel> arrCell = m_arrCell.get(_nRow);
        for(int i = 0; i < arrCell.size(); i++) {
            arrCell.get(i).setBackground(_back);
        }
    }

    /**
     * 열 배경 색 변경 함수
     * @param _nCol  : 변경할 열 순서번호
     * @param _back  : 변경할 배경
     */
    public void setBackColorToCol(int _nCol, Drawable _back) {
        for(int i = 0; i < m_arrCell.size(); i++) {
            m_arrCell.get(i).get(_nCol).setBackground(_back);
        }
    }

    /**
     * 셀 뷰 반환 함수
     * @param _nRow  : 반환할 행 순서번호
     * @param _nCol  : 반환할 열 순서번호
     * @return ok    : 반환된 셀
     */
    public View getCellView(int _nRow, int _nCol) {
        return m_arrCell.get(_nRow).get(_nCol);
    }

    /**
     * 셀 데이터(텍스트) 반활 함수
     * @param _nRow  : 반환할 행 순서번호
     * @param _nCol  : 반환할 열 순서번호
     * @return ok    : 반환된 데이터
     */
    public String getCellData(int _nRow, int _nCol) {
        return m_arrCell.get(_nRow).get(_nCol).getText().toString();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // With scrolling off, any scroll is undone right away, so the view stays pinned at the
        // top.
        if(!m_param.isScroll) {
            scrollTo(0, 0);
        }
    }
}
