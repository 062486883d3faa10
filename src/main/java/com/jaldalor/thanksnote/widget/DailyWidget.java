/*
 * Runs a home-screen widget that shows the saved entries for one selected day, lets the user step
 * from day to day, and opens the app's screens from its buttons and rows. Each broadcast goes
 * through onReceive, which builds a new RemoteViews in initSetting, sets the lock overlay with
 * hideLock, fills the day's list with setData, runs the branch for the action, and then pushes the
 * views to every instance of this provider. initSetting must run first, because hideLock,
 * changeBackColor and setData all write into the remoteViews it creates. Static fields carry the
 * selected day, the lock state and the row IDs from one broadcast to the next. Settings, and
 * values handed to the launched activities, go through the TNDataCtrl.getPFCMain store.
 */
package com.jaldalor.thanksnote.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;
import com.talbetec.app.common.TNStr;
import com.talbetec.app.common.TNTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.jaldalor.thanksnote.BaseActivity;
import com.jaldalor.thanksnote.R;
import com.jaldalor.thanksnote.WidgetPasswordActivity;
import com.jaldalor.thanksnote.WidgetRegistActivity;
import com.jaldalor.thanksnote.WidgetSetActivity;

import java.util.ArrayList;

/**
 * Implementation of App Widget functionality.
 */
public class DailyWidget extends AppWidgetProvider {

    /**
     * Both fields are rebuilt on every broadcast by initSetting. remoteViews is the single view
     * set that all later steps edit before onReceive pushes it.
     */
    private ComponentName recordWidget = null;
    private RemoteViews remoteViews = null;

    /**
     * Uses the same action string the platform sends for
     * AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED, for example when a widget instance is
     * resized.
     */
    public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

    /**
     * Custom actions used by the widget's own click PendingIntents. Each one is broadcast back to
     * this provider and handled by the matching branch in onReceive.
     */
    public static final String ACTION_APPGOGO       = "com.jaldalor.thanksnote.widget.APPGOGO";
    public static final String ACTION_APPSET        = "com.jaldalor.thanksnote.widget.APPSET";
    public static final String ACTION_APPWRITE      = "com.jaldalor.thanksnote.widget.APPWRITE";
    public static final String ACTION_LEFT          = "com.jaldalor.thanksnote.widget.LEFT";
    public static final String ACTION_RIGHT         = "com.jaldalor.thanksnote.widget.RIGHT";
    public static final String ACTION_LOCK          = "com.jaldalor.thanksnote.widget.LOCK";
    public static final String ACTION_LOCK_GO       = "com.jaldalor.thanksnote.widget.LOCK_GO";
    public static final String ACTION_MORE_CLICK    = "com.jaldalor.thanksnote.widget.ACTION_MORE_CLICK";
    public static final String ACTION_WRITE_CLICK   = "com.jaldalor.thanksnote.widget.ACTION_WRITE_CLICK";
    public static final String ACTION_LIST_CLICK1   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK1";
    public static final String ACTION_LIST_CLICK2   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK2";
    public static final String ACTION_LIST_CLICK3   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK3";
    public static final String ACTION_LIST_CLICK4   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK4";
    public static final String ACTION_LIST_CLICK5   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK5";
    public static final String ACTION_LIST_CLICK6   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK6";
    public static final String ACTION_LIST_CLICK7   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK7";
    public static final String ACTION_LIST_CLICK8   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK8";
    public static final String ACTION_LIST_CLICK9   = "com.jaldalor.thanksnote.widget.ACTION_LIST_CLICK9";

    /**
     * Layout inflated for every RemoteViews that initSetting builds.
     */
    private static int LayoutID = R.layout.widget_daily;

    /**
     * Index i of each array, ACTION_LIST_CLICK(i+1) and m_arrRegistID[i] all refer to the same row.
     * All of them hold nine entries.
     */
    private static final int[] arrTextID = {
            R.id.list_tv1, R.id.list_tv2, R.id.list_tv3, R.id.list_tv4, R.id.list_tv5,
            R.id.list_tv6, R.id.list_tv7, R.id.list_tv8, R.id.list_tv9
    };
    /**
     * Divider views for the rows. Each divider is shown or hidden together with its text row in
     * initSetting.
     */
    private static final int[] arrLineID = {
            R.id.list_line1, R.id.list_line2, R.id.list_line3, R.id.list_line4, R.id.list_line5,
            R.id.list_line6, R.id.list_line7, R.id.list_line8, R.id.list_line9
    };

    /**
     * Text sizes indexed by the stored KEY_WIDGET_TEXT_S setting, which must lie in 0..4. T
     * applies to the date title and L applies to each list row. The default index 2 gives 18.5 for
     * the title and 17.5 for the rows.
     */
    private static final float[] arrTextSizeT = { 15f, 16.7f, 18.5f, 20.5f, 23f };
    private static final float[] arrTextSizeL = { 14.5f, 16f, 17.5f, 19.5f, 22f };

    /**
     * True when the list may be shown. It is always forced true while the KEY_SWIDTH_PW switch is
     * off. While the switch is on, it follows KEY_PW_OK or is reset to false by the relock paths.
     */
    public static boolean isPasswordOK = false;
    /**
     * Last transparency percentage read by changeBackColor, kept for the alpha arithmetic there.
     */
    private static int m_backRate = -1;
    /**
     * Day currently shown. It is static, so stepping with the arrow buttons persists across
     * broadcasts while the process lives. When it is null, a method falls back to today.
     */
    private static DateForm curDate = null;
    /**
     * Number of rows to show, read from KEY_WIDGET_LIST_C with a default of 7. setData indexes the
     * nine-entry row arrays up to this count, so the stored value must not exceed 9.
     */
    private static int m_list_count = 0;
    private static String[] m_arrRegistID = new String[9];

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The base class dispatches here from its own onReceive for update broadcasts. No views
        // are pushed in this method. The views built here are replaced by onReceive, which pushes
        // its own rebuilt set at the end.
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // With the password switch off, the list is always unlocked. With it on, the stored
        // KEY_PW_OK result decides.
        isPasswordOK = true;
        if (TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW", false)) {
            isPasswordOK = TNDataCtrl.getPFCMain(context).getBoolean("KEY_PW_OK", false);
        }

        // KEY_DATE_SEL acts as a one-shot handoff. A non-empty stored date selects the day once,
        // and is then cleared and committed so the next update falls back to today.
        String date = TNDataCtrl.getPFCMain(context).getString("KEY_DATE_SEL", "");
        if (date.length() > 0) {
            curDate = new DateForm(date);
            TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", "");
            TNDataCtrl.getPFCMain(context).commit();
        } else {
            curDate = CalendarUtils.getTodayYMD();
        }

        initSetting(context);
        hideLock(context, isPasswordOK);
        setData(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast starts from the full views (click wiring, theme and data), because the
        // views pushed at the end replace the whole widget, also for branches that only launch an
        // activity.
        super.onReceive(context, intent);

        // A null action matches no branch, so only the common rebuild and the final push happen.
        String action = intent.getAction();

        // curDate is lost when the process restarts, so it is set to today before anything formats
        // it.
        if (curDate == null) {
            curDate = CalendarUtils.getTodayYMD();
        }

        initSetting(context);
        hideLock(context, isPasswordOK);
        setData(context);

        // Launch-only branches keep the views built above unchanged, so the final push just
        // redraws the current state.
        if (ACTION_APPGOGO.equals(action)) {
            Intent in = new Intent(context, BaseActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } else if (ACTION_APPSET.equals(action)) {
            Intent in = new Intent(context, WidgetSetActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } else if (ACTION_LOCK.equals(action)) {
            showLockActivity(context);
        } else if (ACTION_LOCK_GO.equals(action)) {
            isPasswordOK = false;
            TNDataCtrl.getPFCMain(context).setBoolean("KEY_PW_OK", false);
            TNDataCtrl.getPFCMain(context).commit();

            hideLock(context, false);
            setData(context);
        } else if (ACTION_APPWRITE.equals(action) || ACTION_WRITE_CLICK.equals(action)) {
            // Writing is allowed when the password switch is off, or when it is on and the widget
            // is already unlocked. While locked, the tap does nothing.
            boolean isOK = false;
            if (! TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isOK = true;
            } else {
                if (isPasswordOK) {
                    isOK = true;
                }
            }

            if (isOK) {
                // Stores the shown day so the register screen can use it, and so the next onUpdate
                // returns the widget to that day.
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).commit();

                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LEFT.equals(action)) {
            // true steps one day back and false steps one day forward. changeDate refreshes the
            // list itself.
            changeDate(true, context);
        } else if (ACTION_RIGHT.equals(action)) {
            changeDate(false, context);
        } else if (ACTION_MORE_CLICK.equals(action)) {
            // Hands the shown day to the main activity through KEY_DATE_SEL before opening it.
            TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
            TNDataCtrl.getPFCMain(context).commit();

            Intent in = new Intent(context, BaseActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } else if (ACTION_LIST_CLICK1.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[0])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[0]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK2.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[1])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[1]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK3.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[2])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[2]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK4.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[3])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[3]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK5.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[4])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[4]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK6.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[5])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[5]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK7.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[6])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[6]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK8.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[7])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[7]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (ACTION_LIST_CLICK9.equals(action)) {
            if (! TNHeader.isEmpty(m_arrRegistID[8])) {
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());
                TNDataCtrl.getPFCMain(context).setString("KEY_DATE_ID", m_arrRegistID[8]);
                TNDataCtrl.getPFCMain(context).commit();
                Intent in = new Intent(context, WidgetRegistActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // Repeats the lock check from onUpdate and rebuilds, so this branch draws with the
            // freshly read KEY_PW_OK state.
            isPasswordOK = true;
            if (TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = TNDataCtrl.getPFCMain(context).getBoolean("KEY_PW_OK", false);
            }

            initSetting(context);
            hideLock(context, isPasswordOK);
            setData(context);

        } else if (APPWIDGET_UPDATE_OPTIONS.equals(action)) {

            // An options change relocks the widget whenever the password switch is on, clearing
            // the stored unlock.
            isPasswordOK = true;
            if (TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = false;
                TNDataCtrl.getPFCMain(context).setBoolean("KEY_PW_OK", false);
                TNDataCtrl.getPFCMain(context).commit();
            }

            initSetting(context);
            hideLock(context, isPasswordOK);
            setData(context);

        } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
        } else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            // On the first instance, the lock starts closed when the password switch is on.
            // changeBackColor recolours the views that initSetting already built above.
            isPasswordOK = true;
            changeBackColor(context);

            if (TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = false;
                TNDataCtrl.getPFCMain(context).setBoolean("KEY_PW_OK", false);
                TNDataCtrl.getPFCMain(context).commit();
            }
            setData(context);
        } else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
        }

        // The ComponentName covers every instance of this provider, so all placed widgets receive
        // the same views. A RuntimeException from the widget manager is printed rather than
        // rethrown, so the broadcast still completes.
        recordWidget = new ComponentName(context, DailyWidget.class);
        try {
            AppWidgetManager.getInstance(context).updateAppWidget(recordWidget, remoteViews);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces remoteViews with a new layout, so nothing set by an earlier broadcast carries over.
     */
    private void initSetting(Context context) {
        recordWidget = new ComponentName(context, DailyWidget.class);
        remoteViews = new RemoteViews(context.getPackageName(), LayoutID);

        Intent gogoIntent = new Intent(context, DailyWidget.class);
        gogoIntent.setAction(DailyWidget.ACTION_APPGOGO);
        // Every PendingIntent uses request code 0. The intents differ only by action, and that
        // difference keeps them distinct. The pink (_p) and gray (_g) copies of a button share one
        // action, so both resolve to the same PendingIntent, and FLAG_UPDATE_CURRENT refreshes it
        // in place.
        PendingIntent gogoPendingIntent = PendingIntent.getBroadcast(context, 0 , gogoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_p, gogoPendingIntent);

        Intent gogoIntentG = new Intent(context, DailyWidget.class);
        gogoIntentG.setAction(DailyWidget.ACTION_APPGOGO);
        PendingIntent gogoPendingIntentG = PendingIntent.getBroadcast(context, 0 , gogoIntentG, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_g, gogoPendingIntentG);


        Intent setIntent = new Intent(context, DailyWidget.class);
        setIntent.setAction(DailyWidget.ACTION_APPSET);
        PendingIntent setPendingIntent = PendingIntent.getBroadcast(context, 0 , setIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_set_p, setPendingIntent);

        Intent setIntentG = new Intent(context, DailyWidget.class);
        setIntentG.setAction(DailyWidget.ACTION_APPSET);
        PendingIntent setPendingIntentG = PendingIntent.getBroadcast(context, 0 , setIntentG, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_set_g, setPendingIntentG);


        Intent writeIntent = new Intent(context, DailyWidget.class);
        writeIntent.setAction(DailyWidget.ACTION_APPWRITE);
        PendingIntent writePendingIntent = PendingIntent.getBroadcast(context, 0 , writeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_write_p, writePendingIntent);

        Intent writeIntentG = new Intent(context, DailyWidget.class);
        writeIntentG.setAction(DailyWidget.ACTION_APPWRITE);
        PendingIntent writePendingIntentG = PendingIntent.getBroadcast(context, 0 , writeIntentG, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_write_g, writePendingIntentG);


        Intent leftIntent = new Intent(context, DailyWidget.class);
        leftIntent.setAction(DailyWidget.ACTION_LEFT);
        PendingIntent leftPendingIntent = PendingIntent.getBroadcast(context, 0 , leftIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_left_month_p, leftPendingIntent);

        Intent leftIntentG = new Intent(context, DailyWidget.class);
        leftIntentG.setAction(DailyWidget.ACTION_LEFT);
        PendingIntent leftPendingIntentG = PendingIntent.getBroadcast(context, 0 , leftIntentG, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_left_month_g, leftPendingIntentG);


        Intent rightIntent = new Intent(context, DailyWidget.class);
        rightIntent.setAction(DailyWidget.ACTION_RIGHT);
        PendingIntent rightPendingIntent = PendingIntent.getBroadcast(context, 0 , rightIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_right_month_p, rightPendingIntent);

        Intent rightIntentG = new Intent(context, DailyWidget.class);
        rightIntentG.setAction(DailyWidget.ACTION_RIGHT);
        PendingIntent rightPendingIntentG = PendingIntent.getBroadcast(context, 0 , rightIntentG, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_right_month_g, rightPendingIntentG);

        Intent lockIntent = new Intent(context, DailyWidget.class);
        lockIntent.setAction(DailyWidget.ACTION_LOCK);
        PendingIntent lockPendingIntent = PendingIntent.getBroadcast(context, 0 , lockIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock, lockPendingIntent);

        Intent lockGoIntent = new Intent(context, DailyWidget.class);
        lockGoIntent.setAction(DailyWidget.ACTION_LOCK_GO);
        PendingIntent lockGoPendingIntent = PendingIntent.getBroadcast(context, 0 , lockGoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock_go, lockGoPendingIntent);

        Intent moreIntent = new Intent(context, DailyWidget.class);
        moreIntent.setAction(DailyWidget.ACTION_MORE_CLICK);
        PendingIntent morePendingIntent = PendingIntent.getBroadcast(context, 0 , moreIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.list_more, morePendingIntent);

        Intent writeTIntent = new Intent(context, DailyWidget.class);
        writeTIntent.setAction(DailyWidget.ACTION_WRITE_CLICK);
        PendingIntent writeTPendingIntent = PendingIntent.getBroadcast(context, 0 , writeTIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.text_write, writeTPendingIntent);

        // Wires row i to ACTION_LIST_CLICK(i+1). onReceive then maps that action to
        // m_arrRegistID[i].
        for (int i = 0; i < arrTextID.length; i++) {
            Intent listIntent = new Intent(context, DailyWidget.class);

            if (i == 0) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK1);
            } else if (i == 1) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK2);
            } else if (i == 2) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK3);
            } else if (i == 3) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK4);
            } else if (i == 4) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK5);
            } else if (i == 5) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK6);
            } else if (i == 6) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK7);
            } else if (i == 7) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK8);
            } else if (i == 8) {
                listIntent.setAction(DailyWidget.ACTION_LIST_CLICK9);
            }

            PendingIntent listPendingIntent = PendingIntent.getBroadcast(context, 0 , listIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(arrTextID[i], listPendingIntent);
        }

        remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);

        // hideLock later sets this button again from the lock state, so this is only the starting
        // value.
        if (TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW", false)) {
            remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
        }

        changeBackColor(context);

        // Shows the first m_list_count rows and their dividers and hides the rest. With the
        // default of 7, rows 8 and 9 are hidden.
        m_list_count = TNDataCtrl.getPFCMain(context).getInt("KEY_WIDGET_LIST_C", 7);

        for (int i = 0; i < arrTextID.length; i++) {
            if (i < m_list_count) {
                remoteViews.setViewVisibility(arrTextID[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrLineID[i], View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(arrTextID[i], View.GONE);
                remoteViews.setViewVisibility(arrLineID[i], View.GONE);
            }
        }

        // A stored value outside 0..4 would index past the ends of the size arrays.
        int size = TNDataCtrl.getPFCMain(context).getInt("KEY_WIDGET_TEXT_S", 2);
        remoteViews.setFloat(R.id.text_day, "setTextSize", arrTextSizeT[size]);
        for (int i = 0; i < arrTextID.length; i++) {
            remoteViews.setFloat(arrTextID[i], "setTextSize", arrTextSizeL[size]);
        }
    }

    /**
     * Picks theme colours and derives two alpha levels from the transparency percentage. The main
     * background uses the percentage as is. The top band uses a value halfway between the
     * percentage and fully opaque.
     */
    private void changeBackColor(Context context) {
        String colorL, colorW, colorW2, bgC, bgL;
        int textC1;

        int rate = 70;
        rate = TNDataCtrl.getPFCMain(context).getInt("KEY_WIDGET_TRANS", rate);

        // Updates the shared TNTheme.gTheme from the store. A theme equal to THEME_PINK selects
        // pink colours, and any other value selects gray.
        TNTheme.gTheme = TNDataCtrl.getPFCMain(context).getInt("THEME_COLOR", 1);
        bgC = (TNTheme.gTheme == TNTheme.THEME_PINK) ? "FCF9F9" : "F9F9F9";
        bgL = (TNTheme.gTheme == TNTheme.THEME_PINK) ? "F28593" : "AAAAAA";
        textC1 = (TNTheme.gTheme == TNTheme.THEME_PINK) ? TNHeader.CTextTitle_p : TNHeader.CTextTitle_g;

        m_backRate = rate;

        // Integer arithmetic with the default rate 70 gives num = 70*255/100 = 178 (hex B2) and
        // num2 = (70 + 30/2)*255/100 = 85*255/100 = 216 (hex D8). For the gray theme, colorW
        // becomes B2FFFFFF and colorW2 becomes D8F9F9F9. Rates up to 100 keep both values within
        // one hex byte.
        int num = (m_backRate) * 255 / 100;
        int num2 = (m_backRate + (100-m_backRate)/2) * 255 / 100;
        String hex = String.format("%02X", num);
        String hex2 = String.format("%02X", num2);
        // The divider line always uses the fixed alpha EE over the theme's line colour,
        // independent of the transparency setting.
        colorL = "EE" + bgL;
        colorW = hex + "FFFFFF";
        colorW2 = hex2 + bgC;

        remoteViews.setInt(R.id.line_top, "setBackgroundColor", BRUtil.dec(colorL));

        remoteViews.setInt(R.id.v_back_all, "setColorFilter", Color.parseColor("#" + colorW));
        // On Jelly Bean and later the image alpha is set through setImageAlpha. Older versions use
        // setAlpha. Both take the same 0..255 value.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            remoteViews.setInt(R.id.v_back_all, "setImageAlpha", num);
        }else{
            remoteViews.setInt(R.id.v_back_all, "setAlpha", num);
        }
        remoteViews.setInt(R.id.v_back_top, "setColorFilter", Color.parseColor("#" + colorW2));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            remoteViews.setInt(R.id.v_back_top, "setImageAlpha", num2);
        }else{
            remoteViews.setInt(R.id.v_back_top, "setAlpha", num2);
        }

        // Only one copy of each toolbar button is visible at a time. Both copies carry the same
        // click actions, so theme switching only changes which copy is drawn.
        if (TNTheme.gTheme == TNTheme.THEME_PINK) {
            remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_app_set_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_app_write_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_left_month_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_right_month_p, View.VISIBLE);

            remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_app_set_g, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_app_write_g, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_left_month_g, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_right_month_g, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_app_set_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_app_write_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_left_month_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_right_month_p, View.GONE);

            remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_app_set_g, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_app_write_g, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_left_month_g, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_right_month_g, View.VISIBLE);
        }
    }

    /**
     * Stores the shown day under KEY_DATE_SEL before opening the password screen, defaulting to
     * today if no day is set yet.
     */
    private void showLockActivity(Context context) {
        Intent intent = new Intent(context, WidgetPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (curDate == null) {
            curDate = CalendarUtils.getTodayYMD();
        }
        TNDataCtrl.getPFCMain(context).setString("KEY_DATE_SEL", curDate.toString());

        context.startActivity(intent);
    }

    /**
     * When unlocked, the lock overlay is removed, and the relock button appears only while the
     * password switch is on. When locked, the overlay is shown and the relock button is hidden.
     */
    private void hideLock(Context context, boolean ok) {
        if (ok) {
            remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
            if (TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW", false)) {
                remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
            }

        } else {
            remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
        }
    }

    /**
     * Moves the shown day by one, then redraws only the date label and the list through setData.
     * An unset day, or one with a year below 1, is first reset to today.
     */
    private void changeDate(boolean isLeft, Context context) {

        if (curDate == null) {
            curDate = CalendarUtils.getTodayYMD();
        } else if (curDate.year < 1) {
            curDate = CalendarUtils.getTodayYMD();
        }

        if (isLeft) {
            curDate = CalendarUtils.getPreDay(curDate);
        } else {
            curDate = CalendarUtils.getNextDay(curDate);
        }

        // Clamp to the supported date range
        if (curDate.year < 1930) {
            curDate.year = 1930;
            curDate.month = 1;
            curDate.day = 1;
        } else if (curDate.year > 2100) {
            curDate.year = 2100;
            curDate.month = 12;
            curDate.day = 31;
        }

        setData(context);
    }

    /**
     * Fills the date label and, when unlocked, the entry rows for curDate. When locked, it hides
     * the list area.
     */
    private void setData(Context context) {
        // With the switch on and the widget locked, the stored unlock is cleared again and the
        // overlay is forced visible, so a stale KEY_PW_OK cannot reopen the list on a later
        // rebuild.
        if (! TNDataCtrl.getPFCMain(context).getBoolean("KEY_SWIDTH_PW" , false)) {
            isPasswordOK = true;
        } else {
            if (! isPasswordOK) {
                TNDataCtrl.getPFCMain(context).setBoolean("KEY_PW_OK", false);
                TNDataCtrl.getPFCMain(context).commit();
                hideLock(context, false);
            }
        }

        if (curDate == null) {
            curDate = CalendarUtils.getTodayYMD();
        } else if (curDate.year < 1) {
            curDate = CalendarUtils.getTodayYMD();
        }


        // The week-day names are loaded lazily before the title formatter, which appends the day
        // of the week.
        if (TNStr.arrWeek == null) {
            TNStr.initWeek();
        }

        // The date title is written even while locked, so the day can still be stepped behind the
        // overlay.
        remoteViews.setTextViewText(R.id.text_day, CalendarUtils.getTextYMDwithWeek(curDate));

        if (isPasswordOK) {
            // Falls back to the stored row count, default 7, when no count has been read yet in
            // this process.
            if (m_list_count == 0) {
                m_list_count = TNDataCtrl.getPFCMain(context).getInt("KEY_WIDGET_LIST_C", 7);
            }

            // Loads the day's entries for the profile held in TNHeader.gSelPrefID and copies them
            // into a local list.
            DailyData data = TNDataCtrl.getInstance(context).loadDailyDataForOrigin(TNHeader.gSelPrefID, curDate);
            ArrayList<RegistData> arrData = new ArrayList<RegistData>();
            arrData.addAll(data.arrData);

            // All nine rows are reset first, because the RemoteViews is new on each broadcast but
            // rows beyond the entry count must read as empty and non-clickable.
            for (int i = 0; i < 9; i++) {
                remoteViews.setTextViewText(arrTextID[i], "");
                remoteViews.setTextColor(arrTextID[i], TNHeader.CTextDDBlack);
                // m_arrRegistID keeps the registration ID shown in each row, so a later
                // ACTION_LIST_CLICKn can reopen that entry. An empty string marks the row as not
                // clickable.
                m_arrRegistID[i] = "";
            }

            // With more entries than rows, the list_more label gets the hidden count appended and
            // only m_list_count rows are filled. For example, 10 entries with 7 rows gives "(+3)"
            // and fills rows 1 to 7.
            int maxCount = arrData.size();

            if (maxCount > m_list_count) {
                remoteViews.setTextViewText(R.id.list_more, "더보기 (+" + (maxCount-m_list_count) + ")");
                maxCount = m_list_count;
            } else {
                remoteViews.setTextViewText(R.id.list_more, "더보기");
            }

            // A day with no entries shows the empty layout instead of the list.
            if (maxCount <= 0) {
                remoteViews.setViewVisibility(R.id.layout_list_empty, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.layout_list, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.layout_list_empty, View.GONE);
                remoteViews.setViewVisibility(R.id.layout_list, View.VISIBLE);

                for (int i = 0; i < maxCount; i++) {
                    // Each row is numbered from 1, for example "1. " followed by the entry
                    // content.
                    String t = (i+1) + ". " + arrData.get(i).content;
                    remoteViews.setTextViewText(arrTextID[i], t);
                    // An entry colour is used only when it is non-empty and not FFFFFF. It is
                    // prefixed with alpha EE before BRUtil.dec converts it. Any other entry keeps
                    // the default colour set during the reset.
                    if (!TNHeader.isEmpty(arrData.get(i).colorText) && ! "FFFFFF".equals(arrData.get(i).colorText)) {
                        String color = "EE" + arrData.get(i).colorText;
                        int color1 = BRUtil.dec(color);
                        remoteViews.setTextColor(arrTextID[i], color1);
                    }

                    m_arrRegistID[i] = "" + arrData.get(i).registID;
                }
            }
        } else {
            // When locked, the empty layout is INVISIBLE rather than GONE, so it keeps its space
            // while neither the list nor the empty message shows.
            remoteViews.setViewVisibility(R.id.layout_list_empty, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.layout_list, View.GONE);
        }
    }
}
