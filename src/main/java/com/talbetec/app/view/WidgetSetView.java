/*
 * Builds a widget settings panel with a header holding cancel and save buttons, a transparency
 * seek bar with 0 and 100 end labels, and two rows whose buttons open pickers for list count and
 * text size. Starting values are read from the main preference store, with defaults of 70, 7 and
 * 2. The transparency is kept in m_rate, and the other two values are kept in the view IDs of the
 * row buttons. Tapping a row button creates a CatePicker overlay on first use. onCateSelected
 * copies the choice back into that button's text and ID and hides the picker. Save writes the
 * values that pass its range checks, commits, and calls onClose(true). Cancel calls onClose(false)
 * without writing anything.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.view.sub.CatePicker;
import com.jaldalor.thanksnote.R;

import java.util.ArrayList;

public class WidgetSetView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener, CatePicker.OnCatePickerListener {
    public interface OnWidgetSetListener {
        void onClose(boolean bSave);
    }

    private OnWidgetSetListener m_listener;

    private BRLinear m_layoutMain;

    private BRLinear m_layoutTop;
    private BRImgBtn m_btnCancel;
    private BRImgBtn m_btnSave;
    private BRLabel  m_labelTitle;
    private BRLinear m_layoutContent;
    private BRLabel m_labelSeek;
    private BRSeek m_SeekBar;
    private BRLabel m_labelSeekBot1;
    private BRLabel m_labelSeekBot2;
    private BRButton m_comboCount;
    private BRButton m_comboTextSize;
    private CatePicker m_CountPicker;
    private CatePicker m_textsizePicker;

    /**
     * Holds the stored int at start and then the float from the last finished seek. It is
     * truncated to int when saved.
     */
    private float m_rate;

    public WidgetSetView(Context context, OnWidgetSetListener listener) {
        super(context);

        m_listener = listener;
        createControl();
    }

    private void createControl() {
        setBackgroundResource(R.drawable.pupup_bg2);

        m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
        addView(m_layoutMain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The title colour is taken straight from the theme's header constants, while the header
        // background and line use TNTheme colour lookups.
        int tcC;
        if(TNTheme.gTheme == TNTheme.THEME_PINK)
            tcC = TNHeader.CTextTitle_p;
        else tcC = TNHeader.CTextTitle_g;
        Drawable back = DrawUtil.getRectBorder(TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TOP_BG), TNTheme.getColor(TNTheme.ColorID.ID_COLOR_LINE), TNSize.HeaderLineSize, 8);

        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackground(back);

        // Cancel and save are squares sized to the header button height, and the title between
        // them takes the remaining width.
        LinearParam paramC = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        LinearParam paramT = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearParam paramR = new LinearParam(TNSize.RegistBtnHeight, TNSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

        int imgB = (TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g);
        int imgC = (TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g);
        int imgDone = (TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.img_done_p : R.drawable.img_done_g);

        m_btnCancel = new BRImgBtn(getContext(), imgC, imgB, this);
        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC);
        m_labelTitle.setText(TNStr.ID_SET_WIDGET);

        m_btnSave = new BRImgBtn(getContext(), imgC, imgDone, this);

        m_layoutTop.addView(m_btnCancel, paramC);
        m_layoutTop.addView(m_labelTitle, paramT);
        m_layoutTop.addView(m_btnSave, paramR);

        // 콘텐츠영역 구성
        m_layoutContent = new BRLinear(getContext(), LinearLayout.VERTICAL);

        m_labelSeek = CreateUtil.createLabel(getContext(), TNStr.ID_TRANSPARENCY, Gravity.CENTER, 16, TNHeader.CTextBlack);

        m_SeekBar = new BRSeek(getContext());

        BRLinear layout = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_labelSeekBot1 = CreateUtil.createLabel(getContext(), TNStr.ID_PERCENT_0, Gravity.CENTER | Gravity.LEFT, 14, TNHeader.CTextDLGray);
        m_labelSeekBot2 = CreateUtil.createLabel(getContext(), TNStr.ID_PERCENT_100, Gravity.CENTER | Gravity.RIGHT, 14, TNHeader.CTextDLGray);

        LinearParam paramST = new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.WidgetSeekTHeight, 0, 0, 0);
        LinearParam paramS = new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.WidgetSeekHeight, 0, 0, 0);
        LinearParam paramSB = new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.WidgetSeekTHeight, 0, 0, 0);
        // Each end label takes half of the row, so the 0 label sits at the left edge and the 100
        // label at the right.
        LinearParam paramSB1 = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0, 0);
        LinearParam paramSB2 = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0, 0);

        m_layoutContent.addView(m_labelSeek, paramST);
        m_layoutContent.addView(m_SeekBar, paramS);
        m_layoutContent.addView(layout, paramSB);
        layout.addView(m_labelSeekBot1, paramSB1);
        layout.addView(m_labelSeekBot2, paramSB2);

        m_layoutMain.addView(m_layoutTop, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight));
        m_layoutMain.addView(m_layoutContent, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        m_layoutContent.setPadding(0, TNSize.padding30, 0, 0);

        // 70 is used when the key is absent. The same number positions the seek bar and is what
        // save writes back if the bar is not moved.
        m_rate = TNDataCtrl.getPFCMain(getContext()).getInt("KEY_WIDGET_TRANS", 70);
        m_SeekBar.setSeek(m_rate);
        // m_rate changes only when a drag ends. Nothing is written to preferences until save, so
        // cancel discards the change.
        m_SeekBar.setOnSeekListener(new BRSeek.OnSeekListener() {
            @Override
            public void onSeekEnded(BRSeek v, float rate) {
                m_rate = rate;
            }
        });

        BRLabel labelCount = CreateUtil.createLabel(getContext(), TNStr.ID_WIDTET_LIST_COUNT, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE));
        m_comboCount = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_COMBO_LINE),"", 16, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE), this);
        m_comboCount.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        m_comboCount.setPaddingLeft(TNSize.padding10);
        // The list count lives in the button's view ID, with a default of 7. Click routing
        // compares views with equals rather than getId, so reusing the ID as storage does not
        // affect which handler runs.
        int count = TNDataCtrl.getPFCMain(getContext()).getInt("KEY_WIDGET_LIST_C", 7);
        m_comboCount.setId(count);
        m_comboCount.setText(count + "개");

        BRLinear row2 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        row2.setPadding(TNSize.padding15, 0);
        row2.addView(labelCount, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        row2.addView(CreateUtil.createDummyView(getContext(), true, 1));
        row2.addView(m_comboCount, new LinearParam(TNSize.WidgetSetComboW, ViewGroup.LayoutParams.MATCH_PARENT));

        BRLabel labelTextSize = CreateUtil.createLabel(getContext(), TNStr.ID_TEXT_SIZE, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE));
        m_comboTextSize = CreateUtil.createButton(getContext(), TNTheme.getImg(TNTheme.ImageID.ID_COMBO_LINE),"", 16, TNTheme.getColor(TNTheme.ColorID.ID_COLOR_TEXT_TITLE), this);
        m_comboTextSize.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        m_comboTextSize.setPaddingLeft(TNSize.padding10);
        // The text-size value is an index into gArrTextSizeT, with a default of 2. A stored value
        // must be within that array's bounds, because it is used as an index right away.
        int size = TNDataCtrl.getPFCMain(getContext()).getInt("KEY_WIDGET_TEXT_S", 2);
        m_comboTextSize.setId(size);
        m_comboTextSize.setText(TNStr.gArrTextSizeT[size]);

        BRLinear row3 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        row3.setPadding(TNSize.padding15, 0);
        row3.addView(labelTextSize, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        row3.addView(CreateUtil.createDummyView(getContext(), true, 1));
        row3.addView(m_comboTextSize, new LinearParam(TNSize.WidgetSetComboW, ViewGroup.LayoutParams.MATCH_PARENT));

        m_layoutMain.addView(row2, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.CommonCellHeight));
        m_layoutMain.addView(row3, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.CommonCellHeight));
    }

    /**
     * Returns true when the back press was used to hide an open picker. The count picker is
     * checked first, and at most one picker is hidden per call.
     */
    public boolean isPossibleBackKey() {
        if(m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE) {
            m_CountPicker.setVisibility(View.GONE);
            return true;
        }
        if(m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE) {
            m_textsizePicker.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    public void setParent(Activity parent, Window wm) {
        Rect rect = new Rect();
        if(wm != null) wm.getDecorView().getWindowVisibleDisplayFrame(rect);
    }

    @Override
    public void onBtnClick(View v) {
        if(v.equals(m_btnSave)) {
            // The count is saved only if it is between 5 and 9, matching the picker entries. The
            // size is saved only if it is between 0 and 4. A value that fails its check is skipped
            // while the others are still written. Transparency is always written, and a single
            // commit follows all the setInt calls before onClose(true).
            int count = m_comboCount.getId();
            if(count > 4 && count < 10) {
                TNDataCtrl.getPFCMain(getContext()).setInt("KEY_WIDGET_LIST_C", count);
            }
            int size = m_comboTextSize.getId();
            if(size >= 0 && size < 5) {
                TNDataCtrl.getPFCMain(getContext()).setInt("KEY_WIDGET_TEXT_S", size);
            }

            TNDataCtrl.getPFCMain(getContext()).setInt("KEY_WIDGET_TRANS", (int)m_rate);
            TNDataCtrl.getPFCMain(getContext()).commit();
            m_listener.onClose(true);
        }else if(v.equals(m_btnCancel)) {
            m_listener.onClose(false);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.equals(m_comboCount)) {
            // Each picker is created once, on the first tap, and added as a full-frame child over
            // the panel. Later taps only make it visible again.
            if(m_CountPicker == null) {
                m_CountPicker = new CatePicker(getContext(), this, TNSize.WidgetCountPikerW, TNSize.WidgetCountPikerH);
                addView(m_CountPicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                m_CountPicker.hideAddBtn();
                ArrayList<String> listData = new ArrayList<String>();
                // The five entries cover counts 5 to 9. Each has the same suffix that
                // onCateSelected strips to recover the number.
                listData.add("5개"); listData.add("6개");
                listData.add("7개"); listData.add("8개");
                listData.add("9개");
                m_CountPicker.setComboListData(listData);
            }
            m_CountPicker.setVisibility(View.VISIBLE);
        }else if(view.equals(m_comboTextSize)) {
            if(m_textsizePicker == null) {
                m_textsizePicker = new CatePicker(getContext(), this, TNSize.WidgetCountPikerW, TNSize.WidgetCountPikerH);
                addView(m_textsizePicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                m_textsizePicker.hideAddBtn();
                ArrayList<String> listData = new ArrayList<String>();
                // Entries are copied in array order, so the picker index equals the gArrTextSizeT
                // index. onCateSelected stores that index as the size ID.
                for(int i = 0; i < TNStr.gArrTextSizeT.length; i++) {
                    listData.add(TNStr.gArrTextSizeT[i]);
                }
                m_textsizePicker.setComboListData(listData);
            }
            m_textsizePicker.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCateSelected(int index, String text) {
        // The choice goes to whichever picker is currently visible. For the count, the suffix is
        // removed and the rest parsed, so the entry for 8 stores ID 8. For text size, the index is
        // stored directly. If no picker is visible, the selection is ignored.
        if(m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE) {
            m_comboCount.setText(text);
            String id = text.replace("개", "");
            m_comboCount.setId(BRUtil.parseInteger(id));
            m_CountPicker.setVisibility(View.GONE);
        }else if(m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE) {
            m_comboTextSize.setText(text);
            m_comboTextSize.setId(index);
            m_textsizePicker.setVisibility(View.GONE);
        }
    }
}
