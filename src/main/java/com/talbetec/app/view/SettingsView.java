/*
 * Builds the full-screen settings panel: a vertical base layout holds a header bar and a scrolling
 * list of nine rows, and each row's view id is its index in arrTitle so that onClick can dispatch
 * on it. Theme and text-size choices are written to the main preference store through TNDataCtrl
 * and only take effect when the app restarts. Backup and restore go through BackupPopup, which
 * calls back onBackupSelected; that method drives TNDataCtrl export, file search and folder
 * browsing, and each restore path goes through confirmation popups to importBackupData and then a
 * restart. The progress overlay m_doing and the search list are created together with the
 * BackupPopup, so every export and import path depends on showBackupPopup having first run with a
 * non-select type. hide unwinds the text-size picker, then the terms page, then the panel itself,
 * one layer per call.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRDoing;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRPopup.OnPopupBtnListener;
import com.talbetec.BRClass.control.BRRadio;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNDataCtrl.OnDataTaskListener;
import com.talbetec.app.common.TNDataCtrl.OnSearchTaskListener;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNSize;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.ListInfo;
import com.jaldalor.thanksnote.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SettingsView extends BRFrame implements BRCombo.OnComboListener,
        View.OnClickListener, BRImgBtn.OnBtnClickListener,BRSwitch.OnSwitchListener, BRListView.onListGetViewListener,
        AddKindPopup.OnAddKindListener, BRTabbar.OnTabbarListener,BRCheckButton.OnCheckListener, BackupPopup.OnBackUpPopupListener,
        BRRadio.OnRadioBtnListener{


    /**
     * Root vertical layout of the panel: the header first, then layoutMainList, and, once showTerm
     * has run, layoutTerm after it.
     */
    private BRLinear layoutBase;
    private BRLinear layoutTop;				//상단
    private BRImgBtn btnBack;
    private BRLabel labelTitle;
    /**
     * Weight-1 area holding the scrolling settings rows; showTerm hides it and hide shows it
     * again, swapping it with layoutTerm.
     */
    private BRLinear layoutMainList;



    /**
     * Mirrors the boolean preference "KEY_SWIDTH_PW"; show reloads it each time the panel appears.
     */
    private BRSwitch switchPW;
    /**
     * Index 0 stands for the pink theme and index 1 for the gray theme, matching the mapping used
     * in show and onRadioChanged.
     */
    private BRRadio radioTheme;
    /**
     * Shows the display name of the stored text-size index, looked up in TNStr.gArrTextSizeT.
     */
    private BRLabel labelTextSize;

    /**
     * Created only inside the backup selector popup, so it stays null until
     * showBackupPopup(TYEP_SELECT) first runs; onClick compares the clicked view against it by
     * identity.
     */
    private BRButton btnBackup;				//백업 및 복원/백업
    private BRButton btnRestore;				//백업 및 복원/복원
    private BRButton btnClear;
    private BackupPopup popupBackup;				//백업팝업


    private BRLabel labelTermService;				//약관정보
    private BRPopup popupSelBackup;				//백업팝업선택

    /**
     * Null until row 2 is first tapped; it is then added to this frame as a full-size overlay,
     * which is why preesBackKey and hide check for null.
     */
    private TextSizePicker pickerTextSize;

    /**
     * Created lazily by showTerm; while it is visible it takes the place of layoutMainList.
     */
    private BRLinear layoutTerm;

    /**
     * Receives close and password-screen requests; onBtnClick, onSwitchChanged and row 4 call it
     * without a null check, so the constructor must be given a real listener.
     */
    private OnSettingsListListener m_listener;
    /**
     * Created once in showBackupPopup and attached to the main activity's content view rather than
     * to this panel, so it covers the whole window while a task runs.
     */
    private BRDoing m_doing; 					//대기중표시
    private String m_strEmail;					//전자메일주소
    private int m_nShowType;

    private BRPopup popupSearch;			//파일탐색결과
    private BRPopup popupExplore;		    //파일탐색팝업
    private BRListView listSearch;			//파일탐색결과 리스트
    private BRListView listExplore;		    //파일탐색 리스트
    /**
     * Non-null only while the permission rationale popup is open; its button handler resets it so
     * that a later check can build a new one.
     */
    private BRPopup popupPermition;
    /**
     * The "...." row above the file list; it moves one folder up but never above m_rootpath.
     */
    private ExCellLayout btnExploreUp;

    private BRLabel labePath;
    /**
     * m_rootpath is reset to the external storage directory each time the explore popup opens;
     * m_curpath is the folder now listed.
     */
    private String m_rootpath;
    private String m_curpath;

    /**
     * Filled by the search callback; each entry's select flag marks the file the user picked, with
     * at most one flag set at a time.
     */
    private ArrayList<ListInfo> m_arrSearchData; //백업파일 데이터
    /**
     * Entries of the folder now listed, with folders first and each group sorted by name; created
     * when the explore popup is first built.
     */
    private ArrayList<File> m_arrExFile;


    /**
     * Default show type, used by show() with no arguments.
     */
    public static final int TYPE_NORMAL = 0;


    /**
     * The search reports folder names through searching(); posting them through this Handler
     * updates m_doing's text on the Looper of the thread that created the view, whichever thread
     * reported the name.
     */
    public Handler mActionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj carries a folder name String; m_doing already exists here because a search
            // can only start after showBackupPopup has created it.
            m_doing.changeText((String)msg.obj);
        }
    };



    /**
     * Stores the listener before createControl builds the views; nothing is read from preferences
     * until show is called.
     */
    public SettingsView(Context context, OnSettingsListListener listener) {
        super(context);

        m_listener = listener;

        createControl();

    }

    private void createControl(){

        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // do not reach the screen behind it.
        setClickable(true);
        setBackgroundColor(Color.WHITE);

        layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
        addView(layoutBase, new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            // The header uses the fixed gray colors whatever the theme, unlike TextSizePicker,
            // which picks its colors by theme.
            int bgC, bgL;
            bgC = TNHeader.ColorTopBG_g;
            bgL = TNHeader.ColorSetLine;

        layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL) ;
        {
            Drawable back = DrawUtil.getRectBorder(
                    bgC, bgL, TNSize.HeaderLineSize, 8);
            layoutTop.setBackground(back);
            layoutBase.addView(layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SettingTopHeight));
        }

        layoutMainList = new BRLinear(getContext(), BRLinear.VERTICAL);
        layoutBase.addView(layoutMainList, new LinearParam(LayoutParams.MATCH_PARENT,0,1));
        {
            LinearParam paramB = new LinearParam(TNSize.MonthBtnHeight,TNSize.MonthBtnHeight,0, Gravity.CENTER_VERTICAL);
            LinearParam paramT = new LinearParam(0, LayoutParams.MATCH_PARENT,130, 0,0, TNSize.SizeBtnWidth,0);

            btnBack = new BRImgBtn(getContext(), R.drawable.btn_circle2_g, R.drawable.img_back_g, this);
            labelTitle = CreateUtil.createLabel(getContext(), TNStr.ID_SETTINGS, Gravity.CENTER, 20, TNHeader.CTextDLGray);

            layoutTop.addView(btnBack, paramB);
            layoutTop.addView(labelTitle, paramT);
        }

        // The position of each title here becomes that row's view id and its case in onClick, so
        // reordering this array changes which action each row triggers.
        String[] arrTitle = {
                TNStr.ID_CATEGORY,				//0
                TNStr.ID_SEL_THEME,				//1
                TNStr.ID_TEXT_SIZE,				//2
                TNStr.ID_PW_SET,				//3
                TNStr.ID_PW_MODI,				//4
                TNStr.ID_BACKUP_RESTORE,		//5
                TNStr.ID_REPLAY_LINK,			//6
                TNStr.ID_FREND_LINK,			//7
                TNStr.ID_TERM_SERVICE			//8

        };



        {
            ScrollView scroll = new ScrollView(getContext());
            layoutMainList.addView(scroll, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));

            BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
            scroll.addView(layout);

            for(int i = 0; i < arrTitle.length; i++){

                BRLinear ul = new BRLinear(getContext(), BRLinear.HORIZONTAL);
                ul.setPadding(0, 0, TNSize.padding15, 0);
                ul.setGravity(Gravity.CENTER_VERTICAL);
                ul.setBackground(DrawUtil.getRectBorder(Color.WHITE, 0xffc5c5c5, 1, 8));
                ul.setOnClickListener(this);
                // Ids 0 to 8 are read back in onClick; backup buttons are matched by identity
                // before this id switch, so their own ids never reach it.
                ul.setId(i);
                layout.addView(ul, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SettingCellHeight));

                BRLabel label = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, TNHeader.CTextBlack);
                ul.addView(label, new LinearParam(TNSize.SettingLeftWidth, LayoutParams.MATCH_PARENT, TNSize.padding20, 0, 0, 0));

                // Each row gets its label plus, per index, the control shown at its right edge;
                // rows with no control only get the spacer.
                switch(i){
                    case 0:
                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        // Row 0 (category) is built but hidden, and its case in onClick does
                        // nothing.
                        ul.setVisibility(View.GONE);
                        break;
                    case 1:
                        radioTheme = new BRRadio(getContext(), new String[]{TNStr.ID_TM_PINK,TNStr.ID_TM_GRAY});
                        ul.addView(radioTheme, new LinearParam(0,LayoutParams.MATCH_PARENT,1));
                        radioTheme.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
                        // Selects index 0 at build time; show later overrides this with the
                        // current theme.
                        radioTheme.setTypeSelect(0);
                        radioTheme.setOnRadioListener(this);
                        break;
                    case 2:

                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        labelTextSize = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TNHeader.CTextGray, Color.TRANSPARENT);
                        ul.addView(labelTextSize, new LinearParam(LinearLayout.LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT, 0,0,0,0, TNSize.padding30, 0));
                        break;
                    case 3:
                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        switchPW = new BRSwitch(getContext());
                        switchPW.setOnSwitchListener(this);
                        ul.addView(switchPW, new LinearParam(TNSize.SettingSwitchWidth, TNSize.SettingBtnHeight));
                        break;
                    case 4:
                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        break;
                    case 5:
                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        break;
                    case 6:
                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        break;
                    case 7:
                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        break;
                    case 8:
                        ul.addView(CreateUtil.createDummyView(getContext(), false, 1));
                        // The terms-of-service row is hidden when the app language is English.
                        if(App.gIndexLanguge == App.ENG){
                            ul.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

    }




    private void initCombo(){

    }


    /**
     * Shows the panel with the default type.
     */
    public void show(){
        show(TYPE_NORMAL);
    }



    /**
     * Reloads the switch, theme radio and text-size label from preferences on every call, so
     * changes saved elsewhere appear when the panel is shown again.
     */
    public void show(int type) {
        m_nShowType = type;

        setVisibility(View.VISIBLE);
        initCombo();
        setTabOption();
        switchPW.setSwitch(TNDataCtrl.getPFCMain(getContext()).getBoolean("KEY_SWIDTH_PW", false));

        // Maps the active theme to the radio index: the pink theme gives 0 and any other theme
        // gives 1.
        int index =  TNTheme.gTheme == TNTheme.THEME_PINK ? 0 : 1;

        radioTheme.setSelectBtnIndex(index);

        // The text size is stored as a string index, defaulting to "2"; for example "2" is parsed
        // to 2 and shows the third name in gArrTextSizeT.
        String text_size = TNDataCtrl.getPFCMain(getContext()).getString("KEY_TEXT_SIZE", "2");
        labelTextSize.setText(TNStr.gArrTextSizeT[BRUtil.parseInteger(text_size)]);

    }

    /**
     * The back key first closes the text-size picker if it is open, and otherwise falls through to
     * hide's layered closing.
     */
    public void preesBackKey() {
        if(pickerTextSize != null && pickerTextSize.getVisibility() == View.VISIBLE){
            pickerTextSize.setVisibility(View.GONE);
        }else {
            hide();
        }
    }

    /**
     * Closes only the topmost layer per call: with the terms page open, one call returns to the
     * list and restores the title, and a second call hides the panel. The listener is not notified
     * here.
     */
    public void hide() {

        if(pickerTextSize != null && pickerTextSize.getVisibility() == View.VISIBLE){
            pickerTextSize.setVisibility(View.GONE);
        }else {

            if(layoutTerm != null && layoutTerm.getVisibility() == View.VISIBLE) {

                layoutTerm.setVisibility(View.GONE);
                layoutMainList.setVisibility(View.VISIBLE);
                labelTitle.setText(TNStr.ID_SETTINGS);
            }else{
                setVisibility(View.GONE);
            }

        }

    }

    private void setTabOption(){


    }
    /**
     * Hides the panel at once without unwinding the picker or terms page, and also dismisses the
     * soft keyboard.
     */
    public void close(){

        setVisibility(View.GONE);

        BRInput.hideKeyboard(App.getMainActivity());
    }
    /**
     * Back closes the panel only when no progress overlay exists or it is not showing, so a
     * running backup or restore keeps the panel open.
     */
    public void isPossibleBackKey(){
        if(m_doing == null || m_doing.isShow() == false){

            close();
        }
    }



    /**
     * Sets the switch and persists its state. On false it also runs onSwitchChanged, which clears
     * the saved password; on true the password screen is not requested again.
     */
    public void setSwitchState(boolean isSitch) {
        switchPW.setSwitch(isSitch);
        if(!isSitch){
            onSwitchChanged(switchPW, isSitch);
        }

        // onSwitchChanged writes the preference only when turning off, so an "on" state is
        // persisted only through this method.
        TNDataCtrl.getPFCMain(getContext()).setBoolean("KEY_SWIDTH_PW", isSitch);
        TNDataCtrl.getPFCMain(getContext()).commit();
    }



    @Override
    public void onSelected(BRCombo _view, int _index) {

    }


    /**
     * Buttons from the backup selector popup are matched by identity first; any other view is
     * treated as a settings row and dispatched by the id set in createControl.
     */
    @Override
    public void onClick(View v) {
        if(v.equals(btnBackup)){
            // Closes the selector before opening BackupPopup in the chosen mode, so only one
            // backup popup is on screen.
            if(popupSelBackup != null) popupSelBackup.close();

            showBackupPopup(BackupPopup.TYEP_BACKUP);

        }else if(v.equals(btnRestore)){
            if(popupSelBackup != null) popupSelBackup.close();

            showBackupPopup(BackupPopup.TYEP_RESTORE);
        }else if(v.equals(btnClear)){
            // clearing data is not handled here
        }else{

            switch(v.getId()){
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                {
                    // Built once and added last to this frame, so it draws over the base layout;
                    // later taps only make it visible again.
                    if(pickerTextSize ==  null){
                        pickerTextSize = new TextSizePicker(getContext());
                        addView(pickerTextSize, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    }
                    pickerTextSize.setVisibility(View.VISIBLE);

                    // Preselects the stored size so the picker opens on the current choice, with
                    // the same "2" default as show.
                    String text_size = TNDataCtrl.getPFCMain(getContext()).getString("KEY_TEXT_SIZE", "2");

                    pickerTextSize.radio.setSelectBtnIndex(BRUtil.parseInteger(text_size));
                }
                break;
                case 3:
                    break;
                case 4:
                    // Changing the password is allowed only while the switch is on; type 1 asks
                    // the listener for the modify screen, while turning the switch on asks for
                    // type 0.
                    if(switchPW.isSwitch() == true){
                        m_listener.onShowPasswordFromSettings(1);
                    }else{
                        BRPopup.showToast(getContext(), TNStr.get(539));
                    }
                    break;
                case 5:
                    // Row 5 opens the backup/restore selector first rather than going straight to
                    // BackupPopup.
                    showBackupPopup(BackupPopup.TYEP_SELECT);
                    break;
                case 6:
                {
                    // Row 6 opens the market page for rating; row 7 opens the text share chooser.
                    goMarketForGrade();
                }
                break;
                case 7:
                {
                    goKakaotalk();
                }
                break;
                case 8:		//약관서비스
                    showTerm();
                    break;
            }
        }
    }

    /**
     * Builds the terms page once and appends it to layoutBase after layoutMainList with weight 1;
     * because the main list is then set to GONE, the terms page takes its space.
     */
    private void showTerm(){

        if(labelTermService == null){

            layoutTerm = new BRLinear(getContext());
            ScrollView scr = new ScrollView(getContext());

            labelTermService = CreateUtil.createLabel(getContext(),  Gravity.LEFT | Gravity.TOP, 15, TNHeader.CTextBlack, Color.TRANSPARENT);
            labelTermService.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
            // The terms text is a fixed TNStr entry, set once when the page is first built.
            labelTermService.setText(TNStr.get(599));

            layoutTerm.addView(scr);
            scr.addView(labelTermService);

            layoutBase.addView(layoutTerm, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));

        }

        layoutMainList.setVisibility(View.GONE);
        layoutTerm.setVisibility(View.VISIBLE);
        labelTitle.setText(TNStr.ID_TERM_SERVICE);

    }


    /**
     * Only radioTheme uses this listener. Any change asks for confirmation: yes stores the new
     * theme under "THEME_COLOR" and restarts the app, and no moves the radio back to the theme in
     * effect.
     */
    @Override
    public void onRadioChanged(BRRadio _radio, int _nIndex, boolean _isCheck) {


        BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
        popup.setText(TNStr.get(536));
        popup.show();
        popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

            @Override
            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                if(_idReturn == 0){


                    // TNTheme.gTheme is not changed here, so the new theme applies only after the
                    // restart that follows.
                    int theme = radioTheme.getSelectedIndex() == 0 ? TNTheme.THEME_PINK : TNTheme.THEME_GRAY;
                    TNDataCtrl.getPFCMain().setInt("THEME_COLOR", theme);
                    TNDataCtrl.getPFCMain().commit();
                    App.getMainActivity().restartApp();

                }else{
                    // Restores the selection from gTheme, which still holds the theme in effect
                    // because only a restart changes it.
                    radioTheme.setSelectBtnIndex((TNTheme.gTheme == TNTheme.THEME_PINK)?0:1);
                }
                return true;
            }
        });
    }




    private void goDownloadProversion() {
    }

    /**
     * Sends a plain-text message plus the app's store page link through the system chooser titled
     * "share", letting the user pick any app that accepts text.
     */
    private void goKakaotalk() {
        Intent msg = new Intent(Intent.ACTION_SEND);
        msg.addCategory(Intent.CATEGORY_DEFAULT);
        msg.putExtra(Intent.EXTRA_TEXT, TNStr.get(578) + "\nhttps://play.google.com/store/apps/details?id=com.jaldalor.thanksnote");
        msg.setType("text/plain");
        getContext().startActivity(Intent.createChooser(msg, "share"));
    }

    private void goMarketForGrade(){


        // Hands the package name to BRUtil.goMarket, with the first argument true when
        // TNHeader.gVersion is 0.
        BRUtil.goMarket(TNHeader.gVersion == 0, "com.jaldalor.thanksnote", getContext());

    }


    /** 백업팝업표시하기*/
    private void showBackupPopup(int type){

        // TYEP_SELECT shows the two-button backup/restore selector; every other type opens
        // BackupPopup directly in that mode.
        if(type == BackupPopup.TYEP_SELECT){

            if(popupSelBackup == null){

                // The selector is built once, and its buttons use this view as their click
                // listener, so their clicks arrive in onClick.
                popupSelBackup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_TOPCLOSE,"", null);

                BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
                btnBackup = CreateUtil.createButton(getContext(), TNStr.ID_BACKUP, R.drawable.row_bg, Gravity.CENTER, 16, Color.BLACK, this);
                btnRestore = CreateUtil.createButton(getContext(), TNStr.ID_RESTORE, R.drawable.row_bg, Gravity.CENTER, 16, Color.BLACK, this);

                layout.addView(btnBackup, LayoutParams.MATCH_PARENT,  TNSize.CommonCellHeight);
                layout.addView(btnRestore, LayoutParams.MATCH_PARENT, TNSize.CommonCellHeight);

                popupSelBackup.setTextTitle(TNStr.ID_BACKUP_RESTORE);
                popupSelBackup.setCustomView(layout);
                popupSelBackup.setBottomVisible(false);
            }

            popupSelBackup.show();
        }else{

            // BackupPopup, the progress overlay and the search list are created together on the
            // first non-select call; onBackupSelected relies on all three existing.
            if(popupBackup == null){
                popupBackup = new BackupPopup(getContext(), this);

                m_doing = new BRDoing(getContext());
                // If the new overlay already has a parent, it is detached from it and from the
                // activity content before being added again, so it is never added twice.
                if(m_doing.getParent() != null) {
                    ((ViewGroup) m_doing.getParent()).removeView(m_doing);
                    m_doing.setFocusable(false);
                    if(App.getInstance() != null && App.getMainActivity()!= null) {
                        App.getMainActivity().removContentView(m_doing);
                    }
                }
                // Added to the activity's content view at full size and brought to front, so it
                // covers the whole window and not just this panel.
                App.getMainActivity().addContentView(m_doing, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                m_doing.setFocusable(true);
                m_doing.bringToFront();

                m_arrSearchData = new ArrayList<ListInfo>();

            }



            popupBackup.show(type);
        }

        // Runs after either popup is shown; if storage permission is missing it asks for it or
        // shows the rationale popup, and the boolean result is not used here.
        checkPermisson();
    }

    /** 휴대전화의 sd카드 쓰기권한을 요청하는데 필요한 함수*/
    public boolean checkPermisson(){

        // Runtime permissions exist only from API 23 (SDK_INT > 22); below that the permission is
        // granted at install and the method returns true.
        try {

            if ((Build.VERSION.SDK_INT > 22) && (getContext().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                // When the platform says a rationale should be shown (the user has denied it
                // before), a popup offers the app's settings page; otherwise the system permission
                // dialog is requested and its result goes to the activity under
                // TNHeader.PERMISSION_CODE.
                if(App.getMainActivity().shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    // The null check keeps a second rationale popup from stacking on top of one
                    // that is still open.
                    if(popupPermition == null) {
                        popupPermition = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(588), new BRPopup.OnPopupBtnListener() {
                            @Override
                            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                                if (_idReturn == 0) {
                                    Intent in = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Opens this app's system details page by package URI, where
                                    // the user can grant storage access by hand.
                                    in.setData(Uri.parse("package:com.jaldalor.thanksnote"));
                                    getContext().startActivity(in);
                                } else {
                                    if (popupSelBackup != null) {
                                        popupSelBackup.close();
                                    }
                                    if (popupBackup != null) {
                                        popupBackup.hide();
                                    }
                                }
                                popupPermition = null;
                                return true;
                            }
                        });

                        // Back cannot dismiss it, so the user must press a button, which also
                        // resets popupPermition.
                        popupPermition.setUseBackEvent(false);
                        popupPermition.show();
                    }

                }else{
                    App.getMainActivity().requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, TNHeader.PERMISSION_CODE);
                }

                // Returns false whenever the permission is missing, whether a rationale popup or a
                // system request was shown.
                return false;
            } else {

                return true;
            }
        }catch(NullPointerException e){
            // Any NullPointerException in these calls is reported with a toast and treated as no
            // permission.
            e.printStackTrace();
            BRPopup.showToast(getContext(), TNStr.get(590));
            return false;
        }
    }

    /** 백업과 복원팝업이 나타나있는가를 돌려준다.*/
    public boolean isShowBackup(){

        // True while either the selector or BackupPopup is showing.
        if((popupSelBackup != null)&&(popupSelBackup.isShow() == true)){
            return true;
        }
        if((popupBackup != null)&&(popupBackup.isShow() == true)){
            return true;
        }
        return false;
    }
    /** 백업, 복원팝업들을 감춘다.*/
    public void cancelPermisson() {
        // Same closing as the rationale popup's decline button: both backup popups are dismissed
        // if they exist.
        if(popupSelBackup != null) {
            popupSelBackup.close();
        }
        if(popupBackup != null) {
            popupBackup.hide();
        }
    }



    /** 설정화면의 이벤트리스너*/
    public interface OnSettingsListListener{
        /**
         * Called when the header back button is pressed; the panel does not hide itself there and
         * leaves that to the listener.
         */
        void onCloseSettings();
        void onShowAddKindFromSettings(int type);
        /**
         * Type 0 comes from turning the switch on, type 1 from the modify-password row.
         */
        void onShowPasswordFromSettings(int type);
    }


    @Override
    public void onBtnClick(View v) {
        // Only the header back button uses this listener here.
        if(v.equals(btnBack)){
            m_listener.onCloseSettings();
        }

    }




    @Override
    public void onSwitchChanged(BRSwitch _switch, boolean _onOff) {

        // Turning on only requests the password screen and does not write the preference here;
        // turning off clears the saved password to an empty string.
        if(_onOff){
            m_listener.onShowPasswordFromSettings(0);

        }else{
            TNDataCtrl.getInstance().savePassword("");

        }

        // Only the "off" state is persisted here; setSwitchState persists the "on" state.
        if(!_onOff) {
            TNDataCtrl.getPFCMain(getContext()).setBoolean("KEY_SWIDTH_PW", _onOff);
            TNDataCtrl.getPFCMain(getContext()).commit();
        }
    }

    private void showSearchPopup(){
        // The popup and its list are built once; later calls resize, re-sort and refresh them.
        if(popupSearch == null){


            popupSearch = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
            popupSearch.setTextTitle(TNStr.ID_SEARCHRESULT);

            BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
            layout.setLayoutParams(new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            listSearch = new BRListView(getContext(), this);
            layout.addView(listSearch, new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            popupSearch.setCustomView(layout);
        }

        // More than four results get the fixed popup height with a scrolling list; for example 5
        // results use SearchPopupHeight, while 3 results let the popup wrap its content.
        if(m_arrSearchData.size() > 4){

            popupSearch.setSize(TNSize.SearchPopupWidth, TNSize.SearchPopupHeight);

        }else{
            popupSearch.setSize(TNSize.SearchPopupWidth,  LayoutParams.WRAP_CONTENT);
        }



        popupSearch.show();

        // Sorted newest-name-first after showing, then the list size is reset and redrawn so rows
        // match the sorted order.
        Collections.sort(m_arrSearchData, new DescSearchCompare());

        listSearch.setSize(m_arrSearchData.size());
        listSearch.notifyDataSetChanged();


        // The button listener is set again on every show, replacing the previous one.
        popupSearch.setOnPopupBtnListener(new OnPopupBtnListener() {

            @Override
            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                if(_idReturn == 0){

                    // Finds the first entry with select set; the row click handlers keep at most
                    // one set, so this is the chosen file.
                    int index = -1;
                    for(int i = 0; i < m_arrSearchData.size(); i++){
                        if(m_arrSearchData.get(i).select){
                            index = i;
                            break;
                        }
                    }
                    // Confirming with nothing selected keeps the popup open (return false) and
                    // shows a toast.
                    if(index < 0){
                        BRPopup.showToast(getContext(), TNStr.get(529));
                        return false;
                    }

                    // ListInfo.text holds the full file path passed to find(), so it is used
                    // directly as the import path.
                    final String url = m_arrSearchData.get(index).text;

                    BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
                    popup.setText(TNStr.get(531));
                    popup.show();
                    popup.setOnPopupBtnListener(new OnPopupBtnListener() {

                        @Override
                        public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                            if(_idReturn == 0){

                                // The overlay stays up until the import's ended callback hides it.
                                m_doing.show("Processing");
                                TNDataCtrl.getInstance().importBackupData(getContext(), url, new OnDataTaskListener() {

                                    @Override
                                    public void ended(Object obj) {
                                        m_doing.hide();
                                        // A backup that read nothing ends with false: the data stays as it was.
                                        if (obj != null) {
                                            BRPopup.showToast(getContext(), TNStr.get(527));
                                            return;
                                        }
                                        // On a successful import a popup that back cannot dismiss
                                        // is shown, and its button restarts the app so the
                                        // restored data is loaded.
                                        BRPopup popup = new BRPopup(getContext(), TNStr.get(530));
                                        popup.setUseBackEvent(false);
                                        popup.show();
                                        popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                                            @Override
                                            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                                                App.getMainActivity().restartApp();
                                                return true;
                                            }
                                        });

                                    }
                                });
                            }
                            // Returning true closes the confirmation popup whether or not the
                            // import was started.
                            return true;
                        }
                    });

                }
                return true;
            }
        });

    }

    /** 이름의 내림차순 정렬 */
    static class DescSearchCompare implements Comparator<ListInfo> {

        /**
         * Descending order puts the greatest name first, so among backup names that share a prefix
         * and differ in a trailing number the highest number is listed first.
         */
        @Override
        public int compare(ListInfo arg0, ListInfo arg1) {
            // The comparison is reversed (arg1 against arg0), so the list sorts by text in
            // descending order. For example, "b.gyt" sorts before "a.gyt".
            return arg1.text.compareTo(arg0.text);
        }
    }


    /**
     * One row of the search-result list: a round check button and a label; AbsListView layout
     * params are used because the row is a list item.
     */
    class ListLayout extends BRLinear{

        BRButton check;
        BRLabel label;

        public ListLayout(Context context) {
            super(context);

            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int left = TNSize.padding10;
            int top = TNSize.padding15;
            setPadding(left, top, left, top);

            addView(CreateUtil.createDummyView(getContext(), false, 0, TNSize.padding10));

            check = new BRButton(getContext());
            addView(check, new LinearParam(TNSize.padding35, TNSize.padding35,0, 0, Gravity.CENTER));

            addView(CreateUtil.createDummyView(getContext(), false, 0, TNSize.padding10));

            label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, TNHeader.CTextBlack);
            label.setTypeLabelLen(BRLabel.TYPE_LABEL_LEN_NORMAL);
            // The label reuses the row's padding, so its text sits inset from the check button.
            label.setPadding(left, top, left, top);

            addView(label, new LinearParam(0, LayoutParams.WRAP_CONTENT, 1));

        }

    }


    /** 파일탐색팝업을 띄운다.*/
    private void showExplorePopup(){
        // The popup, list adapter and m_arrExFile are built once; each later call only resets the
        // path and relists the root.
        if(popupExplore == null){

            m_arrExFile = new ArrayList<File>();

            popupExplore = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
            popupExplore.setSize(TNSize.ExplorePopupWidth, TNSize.ExplorePopupHeight);
            popupExplore.setTextTitle(TNStr.ID_DIRECT);

            BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
            layout.setLayoutParams(new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            labePath = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, 0xff666666, Color.TRANSPARENT);
            labePath.setBackgroundResource(R.drawable.row_bg);
            labePath.setPadding(TNSize.padding10,0,0,0);

            btnExploreUp = new ExCellLayout(getContext());
            btnExploreUp.img.setBackgroundResource(R.drawable.exp_arrow);
            btnExploreUp.label.setText("....");
            btnExploreUp.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stays at m_rootpath; otherwise lists the parent folder that getTopPath
                    // derives from the current path.
                    if(!m_curpath.equals(m_rootpath)) {
                        exploreFolder(new File(getTopPath(m_curpath)));
                    }
                }
            });

            // Cells are recycled, and each bound cell's button is tagged with the absolute path of
            // the file it now shows, so a click acts on the current file and not on one from an
            // earlier binding.
            listExplore = new BRListView(getContext(), new BRListView.onListGetViewListener() {
                @Override
                public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
                    ExCellLayout cell = null;
                    if(convertView == null){
                        cell = new ExCellLayout(getContext());
                    }else{
                        cell = (ExCellLayout)convertView;
                    }
                    // Positions past the end of the list get a blank cell.
                    if(m_arrExFile != null && position < m_arrExFile.size()){

                        File file = m_arrExFile.get(position);
                        if(file.isDirectory()){
                            cell.img.setBackgroundResource(R.drawable.img_folder);
                        }else{
                            cell.img.setBackgroundResource(R.drawable.img_file);
                        }
                        cell.label.setText(file.getName());
                        cell.btn.setTag(file.getAbsolutePath());
                        cell.btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A folder is opened in place; a file is offered for restore by
                                // selectExlore.
                                if(v.getTag() != null && v.getTag()  instanceof String){
                                    File file = new File((String)v.getTag());
                                    if(file.isDirectory()){
                                        exploreFolder(file);
                                    }else {
                                        selectExlore(file);
                                    }

                                }
                            }
                        });
                    }else{

                        cell.img.setBackgroundColor(Color.TRANSPARENT);
                        cell.label.setText("");
                    }
                    return cell;
                }
            });
            layout.addView(labePath, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.ExploreCellHeight));
            layout.addView(btnExploreUp, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.ExploreCellHeight));
            layout.addView(listExplore, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));

            popupExplore.setCustomView(layout);
        }

        // Browsing always restarts at the external storage root when the popup opens.
        m_rootpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        m_curpath = m_rootpath;
        exploreFolder(new File(m_rootpath));

        popupExplore.show();
    }

    /** 상위 폴더 경로를 돌려준다. 없으면 null */
    private String getTopPath(String path) {
        // Starts at the second-to-last character so a trailing slash is skipped. For example
        // "/storage/emulated/0" finds '/' at index 17 and returns "/storage/emulated"; a path with
        // no earlier '/' returns null.
        for (int i = path.length() - 2; i >= 0; i--) {
            if (path.charAt(i) == '/') {
                return path.substring(0, i);
            }
        }
        return null;
    }

    /**
     * Case-sensitive String.compareTo ordering, so for example "B" sorts before "a".
     */
    static class AscCompare implements Comparator<File> {
        @Override
        public int compare(File arg0, File arg1) {

            return  arg0.getName().compareTo(arg1.getName());			//오름차순

        }
    }

    /** 폴더를 파일보다 앞에 정렬 */
    static class FolderCompare implements Comparator<File>{

        /**
         * Puts directories before files and treats two items of the same kind as equal, so it
         * keeps whatever order they already had.
         */
        @Override
        public int compare(File lhs, File rhs) {

            if((lhs.isDirectory() == false)&&(rhs.isDirectory() == true)){
                return 1;
            }else if((lhs.isDirectory() == true)&&(rhs.isDirectory() == false)){
                return -1;
            }else{
                return 0;
            }
        }
    }

    private void exploreFolder(File folder){

        // m_curpath and the path label are updated even when the folder cannot be listed.
        m_curpath = folder.getAbsolutePath();

        // listFiles returns null when the path is not a readable directory; that case shows an
        // empty list.
        File[] arrExFile = folder.listFiles();
        labePath.setText(m_curpath);

        if(m_arrExFile == null || arrExFile == null){
            listExplore.setSize(0);
        }else {

            m_arrExFile.clear();


            for (int i = 0; i < arrExFile.length; i++) {

                m_arrExFile.add(arrExFile[i]);
            }

            // Collections.sort is stable, so sorting by folder after sorting by name keeps name
            // order inside each group: file "b.gyt" and folders "x" and "c" become c, x, b.gyt.
            Collections.sort(m_arrExFile, new AscCompare());
            Collections.sort(m_arrExFile, new FolderCompare());

            listExplore.setSize(m_arrExFile.size());
        }
        listExplore.notifyDataSetChanged();


    }


    private void selectExlore(final File file){

        // A file is accepted when ".gyt" appears anywhere in its name, since the check uses
        // indexOf and not endsWith; other files only get a toast.
        int index = file.getName().indexOf(".gyt");
        if(index >= 0) {

            BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
            popup.setText(TNStr.get(531));
            popup.show();
            popup.setOnPopupBtnListener(new OnPopupBtnListener() {

                @Override
                public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                    if(_idReturn == 0){

                        // Restores from the picked path and handles the result like the search
                        // restore: a non-null result shows the failure toast, and null leads to
                        // the restart popup.
                        TNDataCtrl.getInstance().importBackupData(getContext(), file.getAbsolutePath(), new OnDataTaskListener() {

                            @Override
                            public void ended(Object obj) {
                                m_doing.hide();
                                // A backup that read nothing ends with false: the data stays as it was.
                                if (obj != null) {
                                    BRPopup.showToast(getContext(), TNStr.get(527));
                                    return;
                                }
                                BRPopup popup = new BRPopup(getContext(), TNStr.get(530));
                                popup.setUseBackEvent(false);
                                popup.show();
                                popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                                    @Override
                                    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                                        App.getMainActivity().restartApp();
                                        return true;
                                    }
                                });

                            }
                        });
                    }
                    return true;
                }
            });

        }else{
            BRPopup.showToast(getContext(), TNStr.get(532));
        }




    }
    /**
     * A list row made of a full-size background button that takes clicks, an icon placed padding15
     * from the left, and a label that starts after the icon plus padding25.
     */
    class ExCellLayout extends BRFrame {

        View img;
        BRLabel label;
        BRButton btn;

        public ExCellLayout(Context context) {
            super(context);

            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, TNSize.ExploreCellHeight));

            btn = CreateUtil.createButton(getContext(), R.drawable.row_bg, null);
            img = new View(getContext());
            label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 14, Color.BLACK);

            addView(btn, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            FrameParam param = new FrameParam(TNSize.padding15, 0,
                    0, 0, TNSize.FolderImgSize, TNSize.FolderImgSize, Gravity.CENTER_VERTICAL);
            addView(img, param);
            int left = TNSize.FolderImgSize + TNSize.padding25;

            addView(label, new FrameParam(left, 0,
                    0, 0,  LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

        }

    }


    @Override
    public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {

        // Only the search list uses this adapter; the explore list has its own, and any other list
        // gets null.
        if(listView.equals(listSearch)){

            ListLayout cell = null;
            if(convertView == null){

                cell = new ListLayout(getContext());

                cell.setBackground(DrawUtil.getRectBorder(0xfff4f4f4, 0xffcccccc, 1, 8));
            }else{
                cell = (ListLayout)convertView;
            }



            // The check image shows the entry's select flag, so the radio look follows the data on
            // each redraw.
            if(m_arrSearchData.get(position).select){
                cell.check.setBackImageForBug(R.drawable.radio_on);
            }else{
                cell.check.setBackImageForBug(R.drawable.radio_off);
            }

            // The entry's position is kept in the view id and updated on every bind, so the click
            // handler marks the entry the row shows now.
            cell.check.setId(position);
            cell.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag before setting the tapped one, keeping a single selection,
                    // then redraws so the images update.
                    for(int i = 0; i < m_arrSearchData.size(); i++){
                        m_arrSearchData.get(i).select = false;
                    }
                    m_arrSearchData.get(v.getId()).select = true;
                    listSearch.notifyDataSetChanged();

                }
            });
            // Tapping the label selects the same way as tapping the check button.
            cell.label.setId(position);
            cell.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int i = 0; i < m_arrSearchData.size(); i++){
                        m_arrSearchData.get(i).select = false;
                    }
                    m_arrSearchData.get(v.getId()).select = true;
                    listSearch.notifyDataSetChanged();
                }
            });
            cell.label.setText(m_arrSearchData.get(position).text);

            return cell;

        }


        return null;
    }

    @Override
    public void onSaveAddKind(int type) {
        // Forwards the saved kind type to the main window.
        App.getMainActivity().getMainWindow().onSaveAddKind(type);
    }



    @Override
    public void onTabbarChanged(BRTabbar tabbar, int index) {

        // Commits any pending edits to the main preference store.
        TNDataCtrl.getPFCMain(getContext()).commit();
        setTabOption();

    }


    /**
     * Modal text-size dialog: a clickable, semi-transparent full-size frame that blocks touches to
     * the panel below, with a centered box whose colors follow the current theme.
     */
    class TextSizePicker extends BRFrame implements View.OnClickListener,
            BRImgBtn.OnBtnClickListener{

        BRRadio radio;

        BRLinear layoutBase;
        BRLinear layoutTop;				//상단

        BRImgBtn btnCancel;
        BRLabel labelTitle;


        BRButton btnConfirm;

        public TextSizePicker(Context context) {
            super(context);
            setClickable(true);
            setBackgroundColor(0x44000000);

            layoutBase = new BRLinear(getContext());
            layoutBase.setOrientation(BRLinear.VERTICAL);
            layoutBase.setBackgroundResource(R.drawable.pupup_bg);

            addView(layoutBase, new FrameParam(0, 0, 0, 0,
                    TNSize.SettingTextSizePopupW, TNSize.SettingTextSizePopupH, Gravity.CENTER));

            LinearParam paramB = null;
            LinearParam paramT = null ;
            LinearParam paramR = null;
            {

                int bgC, bgL;
                bgC = TNTheme.gTheme == TNTheme.THEME_PINK ? TNHeader.ColorTopBG_p : TNHeader.ColorTopBG_g;


                bgL = TNTheme.gTheme == TNTheme.THEME_PINK ? TNHeader.ColorLine_p : TNHeader.ColorLine_g;

                Drawable back = DrawUtil.getRectBorder(bgC, bgL, TNSize.HeaderLineSize, 8);

                layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
                layoutTop.setBackground(back);
                layoutBase.addView(layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.CommontTopHeight));

            }

            paramB = new LinearParam(TNSize.RegistBtnHeight,TNSize.RegistBtnHeight, 0, 0,
                    Gravity.CENTER_VERTICAL);
            paramT = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
            paramR = new LinearParam(TNSize.RegistBtnHeight,TNSize.RegistBtnHeight, 0, 0,
                    Gravity.CENTER_VERTICAL);


            int tcC, imgB;
            tcC = TNTheme.gTheme == TNTheme.THEME_PINK ? TNHeader.CTextTitle_p : TNHeader.CTextTitle_g;


            imgB = TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g;

            int imgC = TNTheme.gTheme == TNTheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g;


            btnCancel = new BRImgBtn(getContext() ,imgC, imgB, this);
            labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC);
            labelTitle.setText(TNStr.ID_TEXT_SIZE);
            // An empty view the same size as the cancel button, placed on the right so the
            // weighted title stays centered.
            View dummy = new View(getContext());

            layoutTop.addView(btnCancel, paramB);
            layoutTop.addView(labelTitle, paramT);
            layoutTop.addView(dummy, paramR);

            layoutBase.addView(CreateUtil.createDummyView(context, true, 1));


            // Options come from TNStr.gArrTextSizeT, so the selected index matches the index show
            // uses to label the current size.
            radio = new BRRadio(getContext(), TNStr.gArrTextSizeT);
            radio.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
            layoutBase.addView(radio, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SelectCalConfirm, 0, 0, TNSize.padding10, 0, 0));


            layoutBase.addView(CreateUtil.createDummyView(context, true, 1));



            btnConfirm = CreateUtil.createButton(getContext(), TNStr.ID_CONFIRN, Gravity.CENTER, TNHeader.CTextBlack, this);
            btnConfirm.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 2));
            layoutBase.addView(btnConfirm, new LinearParam(LayoutParams.MATCH_PARENT, TNSize.SelectCalConfirm, 0, 0, TNSize.padding10,0,0));


        }

        @Override
        public void onClick(View v) {


            // Confirming asks first; yes saves the radio index as a string and restarts the app,
            // and no leaves the picker open.
            if(v.equals(btnConfirm)){

                BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
                popup.setText(TNStr.get(533));
                popup.show();
                popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

                    @Override
                    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                        if(_idReturn == 0){
                            // The index is stored as text, for example the third option becomes
                            // "2", matching how show and row 2 read it back.
                            String id = ""+radio.getSelectedIndex();
                            TNDataCtrl.getPFCMain().setString("KEY_TEXT_SIZE", id);
                            TNDataCtrl.getPFCMain().commit();
                            App.getMainActivity().restartApp();

                        }
                        return true;
                    }
                });
            }

        }


        @Override
        public void onBtnClick(View v) {
            // Cancel hides the picker without saving anything.
            if(v.equals(btnCancel)){

                setVisibility(View.GONE);
            }

        }
    }
    @Override
    public void onCheck(BRCheckButton _checkButton, boolean _isCheck) {

    }


    /**
     * @param nIndex
     * 백업과 복원실행
     */
    public void onBackupSelected(int nIndex) {


        // go is true below API 23, or when storage write permission is granted.
        boolean go = false;
        if(Build.VERSION.SDK_INT <= 22) {
            go = true;
        }else{
            if(getContext().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                go = true;
            }
        }

        // Copied to a final variable so the export callback can read it.
        final boolean fGo = go;


        switch(nIndex){
            case BackupPopup.BTN_ID_EMAIL_B://백업
                m_doing.show("Processing");
                // On success the callback gets the written file path; sharing runs only when the
                // permission check passed.
                TNDataCtrl.getInstance().exportBackupData(null, new OnDataTaskListener() {

                    @Override
                    public void ended(Object obj) {

                        // The export itself always runs; a null result is its failure. Without
                        // permission only the sharing step is skipped and a toast is shown instead.
                        if(obj == null){
                            BRPopup.showToast(getContext(), TNStr.get(527));
                        }else if(fGo){
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("plain/text");


                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                File f = new File((String) obj);
                                Uri uri = FileProvider.getUriForFile(getContext(),"com.jaldalor.thanksnote.fileprovider",f);
                                i.putExtra(Intent.EXTRA_STREAM, uri);

                            }else {
                                i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + obj));

                            }
                            // The recipient list holds one empty address, leaving the user to fill
                            // it in the mail app.
                            i.putExtra(Intent.EXTRA_EMAIL, new String[]{""});

                            App.getMainActivity().startActivity(Intent.createChooser(i, "E-mail"));


                        }else{
                            BRPopup.showToast(getContext(), TNStr.get(590));
                        }

                        // In this branch the overlay is hidden after the toast or chooser, while
                        // the other export branches hide it first.
                        m_doing.hide();

                    }
                });
                break;
            // Exports to device storage and shows the resulting path appended to a fixed message.
            case BackupPopup.BTN_ID_MEMORY_B:
                m_doing.show("Processing");

                TNDataCtrl.getInstance().exportBackupData(null, new OnDataTaskListener() {

                    @Override
                    public void ended(Object obj) {

                        m_doing.hide();

                        if(obj == null){
                            BRPopup.showToast(getContext(), TNStr.get(527));
                        }else{
                            String text = TNStr.get(526) + obj;

                            BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
                            popup.show(text);
                        }

                    }
                });
                break;
            // Asks for confirmation first, then runs the export overload that takes an extra true
            // flag; the result is reported as in the plain storage backup.
            case BackupPopup.BTN_ID_MEMORY_IMG_B://강제백업
                BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, TNStr.get(587), new OnPopupBtnListener() {

                    @Override
                    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                        if(_idReturn == 0){
                            m_doing.show("Processing");

                            TNDataCtrl.getInstance().exportBackupData(null, true, new OnDataTaskListener() {

                                @Override
                                public void ended(Object obj) {

                                    m_doing.hide();
                                    if(obj == null){
                                        BRPopup.showToast(getContext(), TNStr.get(527));
                                    }else{
                                        String text = TNStr.get(526) + obj;

                                        BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
                                        popup.show(text);
                                    }

                                }
                            });
                        }
                        return true;
                    }
                });
                popup.show();
                break;

            // Clears old results before searching; find() inserts each path at index 0, and
            // showSearchPopup sorts the list anyway before showing it.
            case BackupPopup.BTN_ID_SEARCH_R:
                m_arrSearchData.clear();
                m_doing.show("doing");
                TNDataCtrl.getInstance().searhchFile(new OnSearchTaskListener() {

                    @Override
                    public void ended(Object obj) {
                        m_doing.hide();

                        // With no backup files found, only a toast is shown and no popup opens.
                        if(m_arrSearchData.size() <= 0){
                            BRPopup.showToast(getContext(), TNStr.get(524));
                        }else{

                            showSearchPopup();
                        }


                    }

                    @Override
                    public void searching(String foldername) {
                        // Folder names are posted through mActionHandler so the overlay text
                        // changes on the view's thread.
                        Message msg = new Message();
                        msg.obj = foldername;
                        mActionHandler.sendMessage(msg);
                    }

                    @Override
                    public void find(String filePath) {

                        m_arrSearchData.add(0, new ListInfo(filePath));
                    }
                });
                break;
            case BackupPopup.BTN_ID_MEMORY_R:
                // Lets the user browse folders by hand instead of searching for backup files.
                showExplorePopup();
                break;
            default:
                break;
        }
    }

}
