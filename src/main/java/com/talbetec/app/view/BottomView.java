/*
 * Draws a bottom tab bar of three equally wide buttons and tracks which one is highlighted. Each
 * TabButton stores its TAB_ID constant. A click reads that id and goes through selectTab, which
 * first resets all three tabs to their unselected images, then lights the chosen one and finally
 * notifies the listener. No tab is highlighted until selectTab is first called, and until then all
 * three icons show the same drawable.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNTheme;
import com.jaldalor.thanksnote.R;

public class BottomView extends BRLinear implements View.OnClickListener {
    /**
     * Stored on each TabButton and passed unchanged to the listener; the values must stay distinct
     * for the switch in selectTab to tell tabs apart.
     */
    public static final int TAB_ID_HOME = 4655;
    public static final int TAB_ID_CAL  = 4656;
    public static final int TAB_ID_LIST = 4657;

    public interface OnBottomListener {
        void onTabSelected(int id);
    }

    public TabButton m_btnCal;
    public TabButton m_btnHome;
    public TabButton m_btnList;

    private OnBottomListener m_listener;

    public BottomView(Context _context, OnBottomListener listener) {
        super(_context);
        m_listener = listener;
        createControl();
    }

    private void createControl() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        m_btnHome = new TabButton(getContext(), R.drawable.img_set_p, TAB_ID_HOME);
        m_btnCal = new TabButton(getContext(), R.drawable.img_set_p, TAB_ID_CAL);
        m_btnList = new TabButton(getContext(), R.drawable.img_set_p, TAB_ID_LIST);
        // Width 0 with equal weight 100 splits the bar's width into three equal parts; for
        // example, a 300-pixel bar gives each tab 100 pixels.
        LinearParam paramH = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
        LinearParam paramC = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
        LinearParam paramL = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
        // Children are added in the order home, list, calendar, so the calendar tab sits rightmost
        // even though it is created second.
        addView(m_btnHome, paramH);
        addView(m_btnList, paramL);
        addView(m_btnCal, paramC);

        // All three share this listener, and onClick relies on every clicked view being a
        // TabButton.
        m_btnHome.setOnClickListener(this);
        m_btnList.setOnClickListener(this);
        m_btnCal.setOnClickListener(this);
    }

    /**
     * Resets every tab to its unselected theme image and hides its highlight strip; the null
     * checks skip any button that has not been created yet.
     */
    private void clearBtm() {
        if (m_btnHome != null) {
            m_btnHome.top.setVisibility(View.GONE);
            m_btnHome.img.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_HOME_UNSEL));
        }
        if (m_btnCal != null) {
            m_btnCal.top.setVisibility(View.GONE);
            m_btnCal.img.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_CAL_UNSEL));
        }
        if (m_btnList != null) {
            m_btnList.top.setVisibility(View.GONE);
            m_btnList.img.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_LIST_UNSEL));
        }
    }

    /**
     * An unknown id matches no case and leaves the highlight unchanged, but the listener is still
     * called. The listener is also called when the tab is already selected.
     */
    public void selectTab(int id) {
        switch (id) {
            case TAB_ID_HOME:
                clearBtm();
                m_btnHome.top.setVisibility(View.VISIBLE);
                m_btnHome.img.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_HOME_SEL));
                break;
            case TAB_ID_CAL:
                clearBtm();
                m_btnCal.top.setVisibility(View.VISIBLE);
                m_btnCal.img.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_CAL_SEL));
                break;
            case TAB_ID_LIST:
                clearBtm();
                m_btnList.top.setVisibility(View.VISIBLE);
                m_btnList.img.setBackgroundResource(TNTheme.getImg(TNTheme.ImageID.ID_IMG_LIST_SEL));
                break;
        }
        // Runs for both clicks and direct calls, so any code that calls selectTab also triggers
        // the listener.
        m_listener.onTabSelected(id);
    }

    /**
     * A frame that stacks a centered icon, a grey top strip and a themed highlight strip. The
     * highlight is added last, so it draws over the grey strip when visible.
     */
    class TabButton extends BRFrame {
        public View img;

        public View topBG;
        public View top;
        public BRLabel name;
        /**
         * Copied from the constructor argument and read by onClick to route the tap.
         */
        public int id;

        public TabButton(Context _context, int resImg, int id) {
            super(_context);
            this.id = id;

            img = new View(_context);
            img.setBackgroundResource(resImg);
            FrameLayout.LayoutParams paramI
                = CreateUtil.createFrameParams(TNSize.TabImgSize,
                    TNSize.TabImgSize);
            paramI.gravity = Gravity.CENTER;
            addView(img, paramI);

            topBG = new View(_context);
            // Opaque mid grey, forming the top strip that shows while the tab is unselected.
            topBG.setBackgroundColor(0xff777777);
            FrameLayout.LayoutParams paramB1
                = CreateUtil.createFrameParams(LayoutParams.MATCH_PARENT,
                    TNSize.TabBtmHeight);
            paramB1.gravity = Gravity.TOP;
            addView(topBG, paramB1);
            top = new View(_context);
            top.setBackgroundColor(TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TITLE));
            FrameLayout.LayoutParams paramB2
                = CreateUtil.createFrameParams(LayoutParams.MATCH_PARENT,
                    TNSize.TabBtmHeight);
            paramB2.gravity = Gravity.TOP;
            addView(top, paramB2);
            // Stays hidden until selectTab shows it for the chosen tab.
            top.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only TabButtons register this listener.
        selectTab(((TabButton)v).id);
    }

}
