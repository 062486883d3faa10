package com.talbetec.BRClass.control;

import android.view.Gravity;

/**
 * Plain settings bag that BRTable reads and also changes: sizes are converted in place and null
 * arrays are filled in.
 */
public class BRTableParam {
    public static final int TYPE_TABLE_HORIZONTAL = 0; //헤쩌가 가로
    public static final int TYPE_TABLE_VERTICAL = 1; //헤쩌가 세로

    public static final int TYPE_CELL_NORMAL = 0; //일반 셀
    public static final int TYPE_CELL_ELSE = 1; //처리안한 정의되지 않은 셀

    public static final int STYLE_NORMAL = 0; //기본 스타일

    public int nRow;                                ///< 행 개수
    public int nCol;                                ///< 열 개수
    /**
     * Decides whether the style arrays are indexed by column (horizontal) or by row.
     */
    public int nTypeTable;                          ///< Table 타입(TYPE_TABLE_HORIZONTAL or TYPE_TABLE_VERTICAL)
    public int[] arrBackColor;                      ///< 배경색 배열
    public int[] arrTextColor;                      ///< 텍스트 색 배열
    public int[] arrTextSize;                       ///< 텍스트 사이즈 배열
    public int[] arrGravity;                        ///< Gravity 배열
    public int nLineColor;                          ///< 라인 색
    public int[] arrCellColMargin;                  ///< 셀들의 사이 마진
    /**
     * Required; there is no default, and its length must be at least nCol.
     */
    public int[] arrCellColSize;                    ///< 셀들의 크기
    public int nCellRowSize;                        ///< 행들의 크기
    public boolean isScroll;                        ///< 스크롤 사용 여부
    public int[][] arrTypeCell;                     ///< 셀 타입 배열
    public boolean isUseRowLine;                    ///< 줄 그음 여부
    public boolean isUseColLine;                    ///< 줄 그음 여부

    public BRTableParam() {
        init();
    }

    /**
     * 스타일별 초기설정 생성자
     * @param _nStyle   : BRTableParam(스타일별로 설정)
     * @param _nRow     : 행 개수
     * @param _nCol     : 열 개수
     * @param _nWidth   : 가로길이
     */
    public BRTableParam(int _nStyle, int _nRow, int _nCol, int[] _nWidth) {
        init();
        setType(_nStyle, _nRow, _nCol, _nWidth);
    }

    /**
     * 초기 정의
     */
    private void init() {
        nRow = 0;
        nCol = 0;
        nTypeTable = TYPE_TABLE_HORIZONTAL;
        arrBackColor = null; // WHITE
        arrTextColor = null; // DKGRAY
        arrTextSize = null;
        arrGravity = null; //  (Gravity.CENTER_VERTICAL | Gravity.RIGHT)
        // A value of 0 means no lines are drawn; BRTable tests for exactly 0.
        nLineColor = 0xFFAAAAAA; // Color.TRANSPARENT(0x00000000) 일 경우는 라인 없음
        arrCellColSize = null;
        // Unconverted value; BRTable turns it into the device height when the table is set up.
        nCellRowSize = 70;
        isScroll = false;
        arrTypeCell = null;
        isUseRowLine = true;
        isUseColLine = true;
    }

    /**
     * Table 타입 설정
     * @param _nStyle        : BRTableParam(스타일별로 설정)
     * @param _nRow     : 행 개수
     * @param _nCol     : 열 개수
     * @param _nWidth   : 가로길이
     */
    private void setType(int _nStyle, int _nRow, int _nCol, int[] _nWidth) {
        // The width array is kept by reference, and BRTable later overwrites its entries with
        // converted sizes.
        nRow = _nRow;
        nCol = _nCol;
        arrCellColSize = _nWidth;

        switch (_nStyle) {
            case STYLE_NORMAL:
                // Only these three arrays are sized per column; in a vertical table they are
                // indexed by row, so they need at least nRow entries.
                arrTextSize = new int[_nCol];
                arrGravity = new int[_nCol];
                arrBackColor = new int[_nCol];
                for (int i = 0; i < _nCol; i++) {
                    arrTextSize[i] = 14;
                    arrGravity[i] = (Gravity.CENTER | Gravity.CENTER_VERTICAL);
                    arrBackColor[i] = 0x555599CC;
                }
                break;

            default:
                break;
        }
    }
}
