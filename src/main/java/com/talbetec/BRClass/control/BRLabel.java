package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.SizeCtrl;

/**
 * TextView that can shrink, ellipsize or wrap text that is wider than the label, chosen by the
 * TYPE_LABEL_LEN_* mode.
 */
public class BRLabel extends TextView
{
    public static final int BLANK_LINE = 99;

    public static final int TYPE_LABEL_LEN_NORMAL = 0; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 출력 형태 (기본)
    public static final int TYPE_LABEL_LEN_AUTOFIT = 1; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 출력 형태
    public static final int TYPE_LABEL_LEN_END = 2; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 출력 형태
    public static final int TYPE_LABEL_LEN_CENTER = 3; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 출력 형태
    public static final int TYPE_LABEL_LEN_FRONT = 4; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 출력 형태
    public static final int TYPE_LABEL_LEN_AUTOFIT_FIX = 5; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 출력 형태
    public static final int TYPE_LABEL_LEN_LINE = 6; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 줄바뀜 발생. 한줄짜리는 줄바뀜 없음.
    public static final int TYPE_LABEL_LEN_LINE_MAX = 7; //라벨 글자 길이가 라벨의 길이 보다 커질 경우 줄바뀜 발생.

    private int m_nTypeLabelLen;
    private int m_colorText = 0;
    private boolean m_useStroke;
    private float m_sizeText = 0;

    private float m_fScaleSize = 1.0f;
    private int m_nWidth;
    private boolean m_isAutoFit;
    private String m_strTag;

    private int m_nMaxLine; //특정 길이 넘어간 글자 자를 라인 수 설정.

    public BRLabel(Context context)
    {
        super(context);
        initLabel();
    }

    public BRLabel(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        initLabel();
    }

    private void initLabel()
    {
        // Default mode is TYPE_LABEL_LEN_AUTOFIT (1).
        m_nTypeLabelLen = TYPE_LABEL_LEN_AUTOFIT;
        setTypeLabelLen(m_nTypeLabelLen);
        setTextSize(14f);
        setTextColor(Color.DKGRAY);
        setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, 0);
        m_isAutoFit = true;

        m_nMaxLine = BLANK_LINE;
        m_strTag = "";
    }

    @Override
    public void setTextSize(float size)
    {
        m_sizeText = size;
        super.setTextSize(SizeCtrl.conversionFont(size));
    }

    public float getTextSizeForInput()
    {
        return m_sizeText;
    }

    @Override
    public void setTextColor( int color)
    {
        super.setTextColor(color);
        m_colorText = color;
    }

    public int getTextColor()
    {
        return m_colorText;
    }

    /**
     * _nMaxLine only matters for the LINE types, where it limits how many lines setTextWithLine
     * produces.
     */
    public void setTypeLabelLen(int _nType, int _nMaxLine)
    {
        m_nTypeLabelLen = _nType;
        m_nMaxLine = _nMaxLine;

        switch(_nType)
        {
            case TYPE_LABEL_LEN_AUTOFIT:
            case TYPE_LABEL_LEN_AUTOFIT_FIX: {
                // Autofit keeps one line and no ellipsis, because the text is shrunk horizontally
                // instead of cut.
                setLines(1);
                setEllipsize(null);
            } break;
            case TYPE_LABEL_LEN_END: {
                setSingleLine();
                setEllipsize(TextUtils.TruncateAt.END);
            }
            break;
            case TYPE_LABEL_LEN_CENTER: {
                setSingleLine();
                setEllipsize(TextUtils.TruncateAt.MIDDLE);
            }
            break;
            case TYPE_LABEL_LEN_FRONT: {
                setSingleLine();
                setEllipsize(TextUtils.TruncateAt.START);
            }
            break;
            case TYPE_LABEL_LEN_LINE:
            case TYPE_LABEL_LEN_LINE_MAX:
            case TYPE_LABEL_LEN_NORMAL : {
                setSingleLine(false);
                setEllipsize(null);
            }
            break;
        }
    }

    public int getTypeLabelLen() {
        return m_nTypeLabelLen;
    }

    public void setTypeLabelLen(int _nType)
    {
        setTypeLabelLen(_nType, BLANK_LINE);
    }

    public void setStroke(int _nRadius, int _nColor)
    {
        m_useStroke = true;
        setShadowLayer(_nRadius, 0, 0, _nColor);
    }

    private void setStrSizeToFit()
    {
        CharSequence tempText = getText();
        TextPaint textpaint = new TextPaint();
        textpaint.setTextSize(getTextSize());
        Rect rect = new Rect();//getTextBounds 메서드 내부에서 해당 구조체 사용중.
        textpaint.getTextBounds(tempText.toString(), 0, tempText.length(), rect);
        // Bounds width alone undercounts the drawn width, so one text size is added as a margin
        // before comparing with the label.
        float widthText = rect.right-rect.left + getTextSize() ;//문장의 가로길이
        int padding = getPaddingLeft()+getPaddingRight();//custom padding까지 반영
        float widthLabel = m_nWidth - padding;//라벨 너비 - 좌우 padding
        // A width below -1 means no usable measured width, so scaling is reset to 1 rather than
        // dividing by a negative label width.
        if(widthLabel<-1.0f||widthText<widthLabel)//조건 1.문장 너비가 라벨 너비보다 작으면 scale원상복귀
        {
            m_fScaleSize = 1.0f;
        }
        else//조건 2.문장 너비가 라벨 너비보다 크면
        {
            // Half of the added margin is taken back off here; e.g. label 200, bounds 220, text
            // size 20 gives 200 / (240 - 10) ≈ 0.87.
            m_fScaleSize = (widthLabel / (widthText - getTextSize()/2));//문장 끝이 라벨 너비에 맞춰지는 scale
            // Scale is capped at 1 so autofit only ever shrinks text, never stretches it.
            if(m_fScaleSize > 1.0f)
                m_fScaleSize = 1.0f;
        }
        setTextScaleX(m_fScaleSize);
    }

    private void setTextWithLine()
    {
        String strText = getText().toString();
        int width = getWidth();
        width = width - getPaddingLeft()-getPaddingRight();

        // Text that already contains a newline is left as is, and so is text in a zero width,
        // where breakText would return nothing.
        if(strText == null || strText.length() <= 0 || width == 0 || strText.indexOf("\n") > -1)
            return;

        Paint paint = getPaint();
        int start = 0;
        int curline = 1;
        String strResult = "";
        String strRemain = strText;

        while(true)
        {
            // Only 98% of the content width is used per line so the wrapped text stays clear of
            // the right edge.
            int len = paint.breakText(strRemain, true, width * 0.98f, null);
            // A width narrower than the next character takes nothing, so the text is left as is.
            if(len <= 0)
                return;
            if(len >= strRemain.length())
            {
                strResult += strRemain.substring(start, len);
                break;
            }

            // On the last allowed line one character is dropped to make room for "...". With
            // BLANK_LINE (99) the limit is effectively never reached.
            if(curline == m_nMaxLine)
            {
                strResult += strRemain.substring(start, len - 1) + "...";
                break;
            }

            strResult += strRemain.substring(start, len) + "\n";
            strRemain = strRemain.substring(len);

            curline++;
        }
        // setText clears nothing about wrapping; the inserted newlines make the next pass return
        // early, so wrapping runs once per text.
        setText(strResult);
    }

    public void clearAutoFit()
    {
        setAutoFitScale(1);
    }

    public void setAutoFitScale(int _nScale)
    {
        m_fScaleSize = _nScale;
        setTextScaleX(m_fScaleSize);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        ViewGroup.LayoutParams param = getLayoutParams();
        // MATCH_PARENT (-1) and fixed sizes keep the measured width; WRAP_CONTENT (-2) is stored
        // as -2 so autofit treats the width as unusable.
        if(param.width >= ViewGroup.LayoutParams.MATCH_PARENT)
            m_nWidth = w;
        else
            m_nWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected void onDraw(Canvas canvas)
    {
        // AUTOFIT rescales after each setText; AUTOFIT_FIX rescales only while not yet shrunk, so
        // once scaled down it keeps that scale.
        if(m_nTypeLabelLen == TYPE_LABEL_LEN_AUTOFIT && m_isAutoFit)
            setStrSizeToFit();
        else if(m_nTypeLabelLen == TYPE_LABEL_LEN_AUTOFIT_FIX && m_fScaleSize >= 1.0f && m_isAutoFit)
            setStrSizeToFit();
        else if(m_nTypeLabelLen == TYPE_LABEL_LEN_LINE || m_nTypeLabelLen == TYPE_LABEL_LEN_LINE_MAX)
            setTextWithLine();

        // Cleared after the first draw so measurement runs only once per setText, not on every
        // redraw.
        m_isAutoFit = false;
        super.onDraw(canvas);
    }

    public void setCustomTag(String tag) {
        m_strTag = tag;
    }
    public String getCustomTag() {
        return m_strTag;
    }
    public void setText(CharSequence text, BufferType type)
    {
        // Every text change re-arms the one-time autofit in onDraw.
        m_isAutoFit = true;
        super.setText(text, type);
    }


    public void setBold() {
        setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    public void setTextVertical(String text) {
        String tmpText="";
        for(int i=0;i<text.length();i++) {
            tmpText+=text.charAt(i)+"\n";
        }
        setText(tmpText);
    }
}
