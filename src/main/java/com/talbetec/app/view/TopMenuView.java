/*
 * Builds a top bar with a menu or back image button on the left, a previous-month arrow, a centred
 * title column, a next-month arrow and a pen button on the right. It keeps a year and month pair
 * that starts unset (-1) and is filled with today's date on first use. The arrow buttons step that
 * month, refresh the month label and then tell the listener which button was pressed. Image-button
 * taps come through onBtnClick, plain-button taps through onClick and combo selections through
 * onSelected, and each forwards a BTN_ID constant to the single OnTopMenuListener. setTitle
 * switches between a home mode that shows free title text and a month mode that shows the month
 * label with its arrows.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNTheme;
import com.jaldalor.thanksnote.R;

public class TopMenuView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener, BRCombo.OnComboListener {
    /**
     * These IDs belong to this class and are reported to OnTopMenuListener. They are not Android
     * view IDs.
     */
    public static final int BTN_ID_REGIST = 1000;
    public static final int BTN_ID_MENU = 1002;
    public static final int BTN_ID_CANCEL = 1003;
    public static final int BTN_ID_LEFT = 1004;
    public static final int BTN_ID_RIGHT = 1005;
    public static final int BTN_ID_TYPE_REFRESH = 1006;

    public interface OnTopMenuListener {
        void onClickMenuForTop(TopMenuView view, int iBtnID);
    }

    private OnTopMenuListener m_listener;

    private BRLinear m_layoutMain;
    private BRImgBtn m_btnMenu;
    private BRImgBtn m_btnRegist;
    private BRLabel m_labelTitle;
    private BRLabel m_labelTitle2;
    private BRButton m_btnLeft;
    private BRButton m_btnRight;

    private BRImgBtn m_btnCancel;

    /**
     * A value of -1 means unset. setTitle and changeMonthData replace it with today's date, but
     * getDate called before either of them returns -1 values.
     */
    private int m_curYear = -1;
    private int m_curMonth = -1;

    /**
     * Every click handler calls the listener directly, so it must be non-null before any button
     * can be tapped.
     */
    public TopMenuView(Context context, OnTopMenuListener listener) {
        super(context);

        m_listener = listener;
        createControl();
    }

    private void createControl() {
        // Only the border line colour depends on the theme. The fill uses the same top-background
        // constant in both themes.
        int lineColor = (TNTheme.gTheme == TNTheme.THEME_PINK ? TNHeader.ColorLine_p : TNHeader.ColorLine_g);
        Drawable back = DrawUtil.getRectBorder(TNHeader.ColorTopBG_g, lineColor, TNSize.padding2, 8);
        setBackground(back);

        m_layoutMain = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        addView(m_layoutMain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The menu and cancel buttons are both added with paramS. setCancelVisible keeps only one
        // of them visible, so they take turns in the same left slot.
        m_btnMenu = new BRImgBtn(getContext(), 0, TNTheme.getImg(TNTheme.ImageID.ID_TOP_MENU), BRSizeDefine.BtnImgSize2, this);
        m_btnLeft  = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_BTN_LEFT), Gravity.CENTER, 15, Color.WHITE, this);
        m_btnRight = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_BTN_RIGHT), Gravity.CENTER, 15, Color.WHITE, this);
        m_btnCancel = new BRImgBtn(getContext(), 0, R.drawable.img_back_g, this);

        BRLinear center = new BRLinear(getContext(), LinearLayout.VERTICAL);

        m_labelTitle  = CreateUtil.createLabel(getContext(), Gravity.CENTER, 22, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE));
        m_labelTitle.setBold();
        m_labelTitle2 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 19, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE));
        m_labelTitle2.setBold();

        m_btnRegist = new BRImgBtn(getContext(), 0, TNTheme.getImg(TNTheme.ImageID.ID_TOP_PEN), this);
        m_btnRegist.setImageSize(BRSizeDefine.BtnImgSize3, BRSizeDefine.BtnImgSize3);

        LinearParam paramS = new LinearParam(TNSize.SizeBtnWidth, TNSize.MonthBtnHeight);
        // Width 0 with weight 1 makes the centre column take whatever width the fixed-size buttons
        // leave.
        LinearParam paramT = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearParam paramG = new LinearParam(TNSize.MonthBtnHeight, TNSize.MonthBtnHeight);
        paramS.gravity = Gravity.CENTER_VERTICAL;
        paramS.leftMargin = TNSize.padding5;
        paramG.gravity = Gravity.CENTER_VERTICAL;
        paramG.rightMargin = TNSize.padding5;

        m_layoutMain.addView(m_btnMenu, paramS);
        m_layoutMain.addView(m_btnCancel, paramS);
        m_layoutMain.addView(m_btnLeft, new LinearParam(TNSize.CalMoveBtnW, TNSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, TNSize.padding30, 0, 0, 0));
        m_layoutMain.addView(center, paramT);
        m_layoutMain.addView(m_btnRight, new LinearParam(TNSize.CalMoveBtnW, TNSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, TNSize.padding30, 0));
        m_layoutMain.addView(m_btnRegist, paramG);

        // Both labels have height 0 and weights 10 and 11. setTitle always hides one of them, and
        // a GONE view takes no space, so the visible label fills the whole column.
        center.addView(m_labelTitle, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 10));
        center.addView(m_labelTitle2, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 11));

        // The bar starts in menu mode, with the back button hidden.
        setCancelVisible(false);
    }

    /**
     * The first call fills the month from today and writes the month text, so the month label is
     * never blank when it is shown. When isHome is false, the title argument is not used.
     */
    public void setTitle(boolean isHome, String title) {
        if(m_curYear == -1 || m_curMonth == -1) {
            DateForm d = CalendarUtils.getTodayYMD();
            m_curYear = d.year;
            m_curMonth = d.month;
            setTextMonth();
        }
        if(isHome) {
            m_labelTitle.setText(title);
            m_labelTitle.setVisibility(View.VISIBLE);
            m_labelTitle2.setVisibility(View.GONE);
            m_btnLeft.setVisibility(View.GONE);
            m_btnRight.setVisibility(View.GONE);
        }else{
            m_labelTitle.setVisibility(View.GONE);
            m_labelTitle2.setVisibility(View.VISIBLE);
            m_btnLeft.setVisibility(View.VISIBLE);
            m_btnRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBtnClick(View v) {
        // Image-button callbacks are matched by identity against the three image buttons. Any
        // other view is ignored.
        if (v.equals(m_btnMenu)) {
            m_listener.onClickMenuForTop(this, BTN_ID_MENU);

        } else if (v.equals(m_btnRegist)) {
            m_listener.onClickMenuForTop(this,BTN_ID_REGIST);

        } else if (v.equals(m_btnCancel)) {
            m_listener.onClickMenuForTop(this, BTN_ID_CANCEL);
        }

    }

    @Override
    public void onClick(View v) {
        // The month is changed before the listener is notified, so a listener that calls getDate
        // sees the new month. m_btnMenu is also checked here in case it reports through this path.
        if (v.equals(m_btnMenu)) {
            m_listener.onClickMenuForTop(this,BTN_ID_MENU);

        } else if(v.equals(m_btnLeft)) {
            changeMonthData(true);
            m_listener.onClickMenuForTop(this,BTN_ID_LEFT);

        }else if(v.equals(m_btnRight)){
            changeMonthData(false);
            m_listener.onClickMenuForTop(this,BTN_ID_RIGHT);
        }
    }

    /**
     * The flag swaps which left-hand button is visible, and the other is set to GONE. true shows
     * the back button and false shows the menu button.
     */
    public void setCancelVisible(boolean isVisible) {
        if(isVisible) {
            m_btnMenu.setVisibility(View.GONE);
            m_btnCancel.setVisibility(View.VISIBLE);
        }else{
            m_btnMenu.setVisibility(View.VISIBLE);
            m_btnCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelected(BRCombo _view, int _index) {
        m_listener.onClickMenuForTop(this,BTN_ID_TYPE_REFRESH);
    }

    public DateForm getDate() {
        // The day is always 1, so callers get the first day of the displayed month.
        return new DateForm(m_curYear, m_curMonth, 1);
    }

    /**
     * No range check is made here. The month is stored and shown exactly as given.
     */
    public void setDate(int year, int month) {
        m_curYear = year;
        m_curMonth = month;

        setTextMonth();
    }

    /**
     * Korean puts the year and then the month, each followed by its suffix. Other languages
     * zero-pad the month and put it before the year: month 3 gives "03 . " followed by the year,
     * and month 11 needs no padding.
     */
    public void setTextMonth() {
        if(App.gIndexLanguge == App.KOR) {
            m_labelTitle2.setText(m_curYear+"년 "+m_curMonth+"월");
        }else{
            m_labelTitle2.setText((m_curMonth < 10 ? "0" : "")+m_curMonth+" . "+m_curYear);
        }
    }

    /**
     * Stepping left from month 1 gives 0, which wraps to month 12 of the previous year. Stepping
     * right from month 12 gives 13, which wraps to month 1 of the next year. The lazy fill here
     * does not refresh the text itself, because setTextMonth runs at the end anyway.
     */
    public void changeMonthData(boolean isLeft) {
        if(m_curYear == -1 || m_curMonth == -1) {
            DateForm d = CalendarUtils.getTodayYMD();
            m_curYear = d.year;
            m_curMonth = d.month;
        }
        if(isLeft) {
            m_curMonth--;
            if(m_curMonth <= 0) {
                m_curYear--;
                m_curMonth = 12;
            }
        }else {
            m_curMonth++;
            if(m_curMonth >= 13) {
                m_curYear++;
                m_curMonth = 1;
            }
        }
        // earliest reachable month is January 1930
        if(m_curYear < 1930) {
            // The month is reset as well as the year, so stepping left from the earliest month
            // wraps to December of the year before and is then clamped back to the same January.
            m_curYear = 1930;
            m_curMonth = 1;
        }
        setTextMonth();

    }
}
