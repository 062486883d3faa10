/*
 * Builds a popup that offers backup or restore choices and reports which one the user taps. The
 * constructor creates both button groups once inside a single BRPopup. show then sets the title
 * and picks which group is visible. Each button click passes the button's view id, one of the
 * BTN_ID constants, to the listener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.jaldalor.thanksnote.R;

/**
 * Extends View to get a Context and to act as the click listener; the visible content is the popup
 * built in the constructor.
 */
public class BackupPopup extends View implements View.OnClickListener, BRPopup.OnPopupBtnListener {

    /**
     * Backup ids double as view ids and as indices into the backup title array, so the constructor
     * loop needs them to start at 0 and stay consecutive.
     */
    public static final int BTN_ID_EMAIL_B = 0;
    public static final int BTN_ID_MEMORY_B = 1;
    public static final int BTN_ID_MEMORY_IMG_B = 2;

    /**
     * Restore ids are offset by 10 so they never collide with backup ids; subtracting
     * BTN_ID_SEARCH_R turns them back into title indices.
     */
    public static final int BTN_ID_SEARCH_R = 10;
    public static final int BTN_ID_MEMORY_R = 11;

    /**
     * Modes for show; only backup and restore change the title and the visible group.
     */
    public static final int TYEP_BACKUP = 0;
    public static final int TYEP_RESTORE = 1;
    public static final int TYEP_SELECT = 2;

    public interface OnBackUpPopupListener {
        void onBackupSelected(int id);
    }

    private OnBackUpPopupListener m_listener;

    private BRPopup m_popup;
    private BRLinear m_layoutBackup;
    private BRLinear m_layoutRestore;

    public BackupPopup(Context context, OnBackUpPopupListener listener) {
        super(context);
        m_listener = listener;

        BRLinear innerLayout = new BRLinear(context, BRLinear.VERTICAL);
        innerLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String[] titleB = new String[]{TNStr.ID_EMAIL, TNStr.ID_MEMORY};
        String[] titleR = new String[]{TNStr.ID_SEARCH_EX, TNStr.ID_DIRECT};
        m_layoutBackup = new BRLinear(context, BRLinear.VERTICAL);
        m_layoutRestore = new BRLinear(context, BRLinear.VERTICAL);
        // i runs 0 then 1, giving the email and memory rows with ids 0 and 1.
        for (int i = BTN_ID_EMAIL_B; i <= BTN_ID_MEMORY_B; i++)
            m_layoutBackup.addView(createBtn(titleB[i], i));
        // i runs 10 then 11, so titleR[10 - 10] and titleR[11 - 10] pick the search and direct
        // titles.
        for (int i = BTN_ID_SEARCH_R; i <= BTN_ID_MEMORY_R; i++)
            m_layoutRestore.addView(createBtn(titleR[i - BTN_ID_SEARCH_R], i));

        innerLayout.addView(m_layoutBackup);
        innerLayout.addView(m_layoutRestore);

        // Both groups live in one custom view, so show only toggles visibility instead of
        // rebuilding buttons.
        m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_TOPCLOSE);
        m_popup.setCustomView(innerLayout);
        m_popup.setOnPopupBtnListener(this);
    }

    /**
     * The leading space pads the label from the left edge. The id set here is the value onClick
     * later reports, and this object receives every row's click.
     */
    private BRButton createBtn(String text, int id) {
        BRButton row = CreateUtil.createButton(getContext(),
                " " + text, 16, Color.BLACK, this);
        row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        row.setBackgroundResource(R.drawable.row_bg);
        row.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TNSize.CommonCellHeight));
        row.setId(id);
        return row;
    }

    /**
     * Any other type, such as TYEP_SELECT, skips both branches and reopens the popup with the
     * title and group from the last backup or restore call; before any such call, both groups are
     * visible.
     */
    public void show(int type) {
        if (type == TYEP_BACKUP) {
            m_popup.setTextTitle(TNStr.ID_BACKUP);
            m_layoutBackup.setVisibility(View.VISIBLE);
            m_layoutRestore.setVisibility(View.GONE);
        } else if (type == TYEP_RESTORE) {
            m_popup.setTextTitle(TNStr.ID_RESTORE);
            m_layoutBackup.setVisibility(View.GONE);
            m_layoutRestore.setVisibility(View.VISIBLE);
        }
        m_popup.show();
    }

    public boolean isShow() {
        return m_popup.isShow();
    }

    public void hide() {
        m_popup.close();
    }

    @Override
    public void onClick(View v) {
        // Forwards the raw view id without closing the popup; closing is left to the caller
        // through hide.
        m_listener.onBackupSelected(v.getId());
    }

    @Override
    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
        return true;
    }

}
