package com.talbetec.BRClass.control;

import android.graphics.Color;

/**
 * Value holder stored per cell by BRTable; fields are public and can be changed in place.
 */
public class BRTableCellInfo {
    public CharSequence text;               ///< 텍스트
    public int color;                       ///< 텍스트 색
    public int size;                        ///< 텍스트 사이즈

    /**
     * 생성자
     * : 함수 내 기본값 참조
     */
    public BRTableCellInfo() {
        this.color = Color.DKGRAY;
        this.text = "";
        // BLANK_INT tells BRTable to leave the label's text size unchanged.
        this.size = BRTable.BLANK_INT;
    }

    /**
     * 생성자
     * @param _strData      : 텍스트
     * @param _nTextColor   : 색상
     * @param _nFontSize    : 사이즈
     */
    public BRTableCellInfo(CharSequence _strData, int _nTextColor, int _nFontSize) {
        this.color = _nTextColor;
        this.text = _strData;
        this.size = _nFontSize;
    }
}
