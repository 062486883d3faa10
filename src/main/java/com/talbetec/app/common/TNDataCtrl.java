/*
 * Keeps the calendar's data in key-value stores: one main store for settings, counters, the saved
 * date range and the group list, and one store per group, named preference0 to preference9, that
 * holds each day's entries under a year_month_day key along with the group's repeat and member
 * lists. Records are built as text with the GUBUN separators and read back by the matching passing
 * or load methods, so each writer and its reader must change together. The group list, the month
 * cache, the repeat lists and the date range are static and shared by every caller, and the
 * constructor must load groups before repeat data. Backup export writes all stores as one
 * hex-encoded file. Import clears everything, restores the stores in the same field order and
 * builds a new instance. File copy, export and removal come in plain-File versions and in Kikat
 * versions that go through ContentResolver and MediaStore.
 */
package com.talbetec.app.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.GroupDetail;
import com.talbetec.app.format.MemberData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegDetail;
import com.talbetec.app.format.RegistData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Apart from contentResolver, all state is static, so constructing a new instance reloads the
 * groups, repeat data and date range for every user of the class.
 */
public class TNDataCtrl {

    public static final String THEME_COLOR		= "THEME_COLOR";

    
    public static final String KEY_SET_INIT		= "KEY_SET_INIT";

    /**
     * Main-store keys for the earliest and latest saved day. They are stored as CalendarUtils text
     * and read back by the constructor and by import.
     */
    public static final String KEY_START_DATE	= "KEY_START_DATE";
    public static final String KEY_END_DATE		= "KEY_END_DATE";

    public static final String KEY_TEXT_SIZE		= "KEY_TEXT_SIZE";

    public static final String KEY_WIDGET_TRANS		= "KEY_WIDGET_TRANS";
    public static final String KEY_WIDGET_TEXT_S	= "KEY_WIDGET_TEXT_S";
    public static final String KEY_WIDGET_LIST_C	= "KEY_WIDGET_LIST_C";

    public static final String KEY_DATE_ID					= "KEY_DATE_ID";
    public static final String KEY_DATE_SEL					= "KEY_DATE_SEL";

    public static final String KEY_TYPE					= "KEY_TYPE";

    /**
     * Counter keys for the createUnique methods; each one holds the next value to hand out.
     */
    public static final String KEY_UNIQUE_TYPE_ID		= "KEY_UNIQUE_TYPE_ID";
    public static final String KEY_UNIQUE_DETAIL_ID	= "KEY_UNIQUE_DETAIL_ID";
    public static final String KEY_UNIQUE_MEMBER_ID		= "KEY_UNIQUE_MEMBER_ID";
    public static final String KEY_UNIQUE_ID			= "KEY_UNIQUE_ID";
    public static final String KEY_COMMENT_CNT			= "KEY_COMMENT_CNT";

    public static final String KEY_LAST_PREFID	= "KEY_LAST_PREFID";
    public static final String KEY_PROFILE	= "KEY_PROFILE";

    public static final String KEY_DAILY_DATE_Y	= "KEY_DAILY_DATE_Y";
    public static final String KEY_DAILY_DATE_M	= "KEY_DAILY_DATE_M";

    public static final String KEY_PASSWORD			= "KEY_PASSWORD";
    public static final String KEY_SWIDTH_PW		= "KEY_SWIDTH_PW";

    public static final String KEY_RECENT_DAY		= "KEY_RECENT_DAY";

    /**
     * Per-group store key for the repeat list, which holds combineRegData records joined by tabs.
     */
    public static final String KEY_REPEAT		= "KEY_REPEAT";

    public static final String KEY_PW_OK		= "KEY_PW_OK";

    public static final String KEY_CATE_ARR	    = "KEY_CATE_ARR";

    /**
     * Main-store key that holds every group as a combineGroupData record, joined by tabs.
     */
    public static final String KEY_GROUP	    = "KEY_GROUP";

    public static final String KEY_HELP_FIRST_IN	    = "KEY_HELP_FIRST_IN";

    /**
     * Per-group store key for the member list written by saveMember and read by loadMember.
     */
    public static final String KEY_GROUP_MEMBER	    = "KEY_GROUP_MEMBER";
    public static final String KEY_GROUP_DETAIL	    = "KEY_GROUP_DETAIL";

    /**
     * Placeholder text written for empty or reserved fields, so no field between separators is
     * empty. Parsers keep it as this text rather than turning it back into an empty string, and
     * both export methods refuse file paths that contain it.
     */
    public static final String BLACK_NULL	= "BLACK_NULL";

    public static final String TRUE	= "TRUE";
    public static final String FALSE	= "FALSE";

    /**
     * GUBUN_BIG (a tab) splits records, GUBUN_SMALL splits fields, GUBUN_DETAIL splits member and
     * image parts, GUBUN_MILI splits detail items, GUBUN_EXPORT splits backup fields and GUBUN_KEY
     * splits a key from its value. Stored text must not contain the separator that encloses it, or
     * it is read back as extra fields.
     */
    public static final String GUBUN_BIG  = "\t";
    public static final String GUBUN_SMALL= "<;>";
    public static final String GUBUN_RCPT = ";<;";
    public static final String GUBUN_MILI = "<;<";
    public static final String GUBUN_MONTH= ";>;";
    public static final String GUBUN_EXPORT= "<><";
    public static final String GUBUN_KEY   = ">>>";
    public static final String GUBUN_DETAIL= ">:>";
    /**
     * Prefix of the optional first tab field in a day's stored value; the text after it is the
     * day's sort setting.
     */
    public static final String SORT_SIGN   = "SORT!_!SIGN";

    /**
     * The ten storage names a group may use. addGroup takes the first free one, so there are never
     * more than ten groups, and import treats a backup field equal to one of these names as the
     * start of that group's data.
     */
    public static String[] gArrPreID	= {"preference0", "preference1", "preference2",
                                            "preference3", "preference4", "preference5",
                                            "preference6", "preference7", "preference8",
                                            "preference9"};


    /**
     * Main store named GGOMCalData, created by createPFC. It stays null until then, so
     * getPFCMain() without a context can return null.
     */
    static private BRPreferNC	prefMain = null;


    /**
     * Earliest and latest saved day. saveDailyData widens this range and import replaces it; the
     * getters return these same objects.
     */
    private static DateForm m_startData = null;
    private static DateForm m_endData   = null;

    /**
     * Repeat entries keyed by group storage name, filled by loadRepeatData and extended on demand
     * by getRepaetData.
     */
    private static HashMap<String, ArrayList<RegistData>> m_arrRepaetData;

    /**
     * Month cache shared by all groups. Each MonthData keeps one daily list per group ID in its
     * dailyData map, and loadMonthData re-sorts this list with DecSearchCompare after every load.
     */
    private static ArrayList<MonthData> m_arrMonthData;
    /**
     * Unlike the static state, this is per instance, and it must be set through
     * initContetnResolver before any MediaStore-based method runs.
     */
    private ContentResolver contentResolver;

    private static OnDataTaskListener m_listener;

    /**
     * The constructor overwrites this field, so getInstance returns the TNDataCtrl constructed
     * most recently.
     */
    private static TNDataCtrl g_dataCtrl= null;

    private static CustomTask m_task = null;

    /**
     * Groups in their stored order. Index 0 is the group that getAllDataList reads.
     */
    private static ArrayList<GroupData> m_arrGroupData;

    /**
     * Creates the instance on first use with the main activity as its context; later calls return
     * the existing instance.
     */
    public static TNDataCtrl getInstance()
    {
        if (g_dataCtrl == null) {
            g_dataCtrl = new TNDataCtrl(App.getMainActivity(), null);
        }
        return g_dataCtrl;
    }

    /**
     * Works like getInstance(), but the given context is used only if no instance exists yet.
     */
    public static TNDataCtrl getInstance(Context context)
    {
        if (g_dataCtrl == null) {
            g_dataCtrl = new TNDataCtrl(context, null);
        }
        return g_dataCtrl;
    }

    /**
     * Callback used by the backup, import and clear tasks, called once through ended.
     */
    public static interface OnDataTaskListener{
        public void ended(Object obj);
    }

    public static interface OnImportTaskListener {
        public void ended(Object obj);
    }

    /**
     * Ties a group's display name and storage name to the store object opened for it; getPFC finds
     * stores through this object.
     */
    public static class PrefName{
        String name;
        String prefID;
        BRPreferNC pref;

        public PrefName(String name, BRPreferNC pref, String prefID) {
            this.name    = name;
            this.prefID = prefID;
            this.pref    = pref;
        }
    }

    /**
     * The listener argument is not stored. The month cache is replaced with an empty list on every
     * construction.
     */
    public TNDataCtrl(Context context, OnDataTaskListener listener) {
        m_arrMonthData = new ArrayList<MonthData>();
        g_dataCtrl = this;

        // Order matters: createPFC loads the group list that loadRepeatData then walks, and the
        // date range can only be read once the main store exists.
        createPFC(context);
        loadRepeatData();

        m_startData = CalendarUtils.getDateFromData(prefMain.getString(KEY_START_DATE, ""));
        m_endData   = CalendarUtils.getDateFromData(prefMain.getString(KEY_END_DATE, ""));

        // A start year of 0 after parsing means no range is stored, so both ends are cleared.
        if (m_startData.year == 0) {
            m_startData.clear();
            m_endData.clear();
        }

        // 기본 그룹 데이터 추가 (저장된 그룹 목록에 없을 때만)
        if (getPFC(gArrPreID[0]) == null) {
            // The default preference0 group is added in memory only when it was not among the
            // loaded groups; it reaches KEY_GROUP on the next saveGroup.
            GroupData gd = new GroupData();
            gd.prefID = gArrPreID[0];
            gd.prefName =  new PrefName("name", new BRPreferNC(context, gArrPreID[0]), gArrPreID[0]);
            m_arrGroupData.add(gd);
        }
    }

    /**
     * Returns the main store without creating it, so the result may be null.
     */
    public static BRPreferNC getPFCMain() {

        return prefMain;
    }

    /**
     * Creates the main store and loads the group list on first use.
     */
    public static BRPreferNC getPFCMain(Context context) {
        if (prefMain == null) {
            createPFC(context);
        }

        return prefMain;
    }

    /**
     * Searches the group list linearly by storage name and returns null when no group uses prefID.
     * m_arrGroupData must already be loaded.
     */
    public static BRPreferNC getPFC(String prefID) {
        BRPreferNC pref = null;

        for (int i=0; i<m_arrGroupData.size(); i++) {
            if (prefID.equals(m_arrGroupData.get(i).prefName.prefID)) {
                pref = m_arrGroupData.get(i).prefName.pref;

                break;
            }
        }

        return pref;
    }

    /**
     * Makes sure the main store and the group list exist, then looks up the store.
     */
    public BRPreferNC getPFC(String prefID, Context context) {
        if (prefMain == null) {
            createPFC(context);
        }

        return getPFC(prefID);
    }

    /**
     * Opening the main store is always followed by loadGroup, which replaces m_arrGroupData with a
     * new list.
     */
    private static void createPFC(Context context) {
        prefMain = new BRPreferNC(context, "GGOMCalData");

        loadGroup(context);
    }

    public void initContetnResolver(ContentResolver contentResolver)
    {
        this.contentResolver = contentResolver;
    }


    public DateForm getStartData() {

        return m_startData;
    }

    public DateForm getEndData() {

        return m_endData;
    }

    /**
     * Returns the stored counter and saves the next value with an immediate commit, so the first
     * call returns 0, the next 1, and so on.
     */
    public long createUniqueTypeID() {

        long lAnko = prefMain.getLong(KEY_UNIQUE_TYPE_ID, 0);
        prefMain.setLong(KEY_UNIQUE_TYPE_ID, lAnko+1);
        prefMain.commit();

        return lAnko;
    }

    /**
     * Works like createUniqueTypeID, but the counter starts at 50, so the first detail ID is 50.
     */
    public long createUniqueDetailID() {

        long lAnko = prefMain.getLong(KEY_UNIQUE_DETAIL_ID, 50);
        prefMain.setLong(KEY_UNIQUE_DETAIL_ID, lAnko+1);
        prefMain.commit();

        return lAnko;
    }

    /**
     * Starts at 1: the first call returns 1 and stores 2.
     */
    public long createUniqueID()
    {
        long lAnko = prefMain.getLong(KEY_UNIQUE_ID, 1);
        prefMain.setLong(KEY_UNIQUE_ID, lAnko + 1);
        prefMain.commit();

        return lAnko;
    }

    /**
     * Int counter starting at 1, kept separate from the long counters.
     */
    public int createUniqueMemberID() {
        int lAnko = prefMain.getInt(KEY_UNIQUE_MEMBER_ID, 1);
        prefMain.setInt(KEY_UNIQUE_MEMBER_ID, lAnko + 1);
        prefMain.commit();

        return lAnko;
    }


    /**
     * Loads every month in the stored range into the cache for each group. Example: a start in
     * month 11 of year y and an end in month 2 of year y+1 loads months 11 and 12 of y, then
     * months 1 and 2 of y+1. When both years are the same, only start.month to end.month of that
     * year are loaded.
     */
    public void loadAllMonthData() {

        for (int i=0; i<m_arrGroupData.size(); i++) {
            if (m_startData.year == m_endData.year) {
                int year = m_startData.year;
                for (int month=m_startData.month; month<=m_endData.month; month++) {
                    loadMonthData(m_arrGroupData.get(i).prefID, year, month);
                }
            } else {
                // When the range spans years, the first year runs from the start month to 12, the
                // last year from 1 to the end month, and any year in between covers all twelve
                // months.
                for (int year=m_startData.year; year<=m_endData.year; year++) {
                    if (year == m_startData.year) {
                        for (int month=m_startData.month; month<=12; month++) {
                            loadMonthData(m_arrGroupData.get(i).prefID, year, month);
                        }
                    } else if (year == m_endData.year) {
                        for (int month=1; month<=m_endData.month; month++) {
                            loadMonthData(m_arrGroupData.get(i).prefID, year, month);
                        }
                    } else {
                        for (int month=1; month<=12; month++) {
                            loadMonthData(m_arrGroupData.get(i).prefID, year, month);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a list of the first group's days for every cached month. The MonthData and DailyData
     * objects in it are newly created and filled with copy, not the cached ones. Needs at least
     * one group, because it reads index 0.
     */
    public ArrayList<MonthData> getAllDataList() {
        ArrayList<MonthData>	arrAllData = new ArrayList<MonthData>();
        String prefID = m_arrGroupData.get(0).prefID;

        for (int i=0; i<m_arrMonthData.size(); i++) {
            ArrayList<DailyData> arr = m_arrMonthData.get(i).find(prefID);
            int year = m_arrMonthData.get(i).year;
            int month = m_arrMonthData.get(i).month;

            MonthData mData = new MonthData(year, month);

            mData.arrDaily = new ArrayList<DailyData>();
            for (int j=0; j<arr.size(); j++) {
                DailyData dData = new DailyData(year, month, arr.get(j).day);
                dData.copy(arr.get(j));

                mData.arrDaily.add(dData);
            }

            arrAllData.add(mData);
        }

        // Sorted with AscMonthCompare; a list of one month needs no sort.
        if (arrAllData!= null && arrAllData.size()>1) {
            Collections.sort(arrAllData, new AscMonthCompare());
        }

        return arrAllData;
    }

    /**
     * True once any month, for any group, is in the cache.
     */
    public boolean isLoadData() {

        return m_arrMonthData.size() != 0;
    }

    /**
     * Returns the live cache list, not a copy of it.
     */
    public ArrayList<MonthData> getAllData() {

        return m_arrMonthData;
    }

    /**
     * Rebuilds the group list from KEY_GROUP. Each tab-separated record is parsed, given its own
     * store opened under its storage name, and gets its member list from that store. Records with
     * fewer than five fields are skipped, and an empty or missing value leaves the list empty.
     */
    private static void loadGroup(Context context) {
        String strData = prefMain.getString(KEY_GROUP, "");

        m_arrGroupData = new ArrayList<GroupData>();

        if (strData != null && strData.length() > 0) {

            String[] tmp = strData.split(GUBUN_BIG);

            if (tmp != null && tmp.length > 0) {
                for (int i=0; i<tmp.length; i++) {
                    GroupData pData = passingGroupData(tmp[i]);

                    if (pData != null) {
                        m_arrGroupData.add(pData);

                        pData.prefName = new PrefName(pData.name,
                                new BRPreferNC(context, pData.prefID), pData.prefID);
                        pData.arrMember = loadMember(pData.prefName.pref);
                    }
                }
            }
        }
    }

    /**
     * Writes every group as a combineGroupData record, joined by tabs with no trailing tab, and
     * commits the main store. Add, remove and modify all call it, so KEY_GROUP follows
     * m_arrGroupData.
     */
    private static void saveGroup() {
        String strData = "";

        for (int i=0; i<m_arrGroupData.size(); i++) {
            strData += combineGroupData(m_arrGroupData.get(i));

            if (i < m_arrGroupData.size()-1) {
                strData += GUBUN_BIG;
            }
        }

        prefMain.setString(KEY_GROUP, strData);
        prefMain.commit();
    }

    /**
     * Produces 11 fields, each followed by <;>: name, body, detail, picture URL (BLACK_NULL when
     * empty), storage name and six BLACK_NULL placeholders. passingGroupData reads only the first
     * five. picURL must not be null.
     */
    private static String combineGroupData(GroupData data) {
        String res = "";

        res += data.name + GUBUN_SMALL;
        res += data.body + GUBUN_SMALL;
        res += data.detail + GUBUN_SMALL;
        res += (data.picURL.length() > 0 ? data.picURL : BLACK_NULL) + GUBUN_SMALL;
        res += data.prefID + GUBUN_SMALL;
        res += BLACK_NULL + GUBUN_SMALL;
        res += BLACK_NULL + GUBUN_SMALL;
        res += BLACK_NULL + GUBUN_SMALL;
        res += BLACK_NULL + GUBUN_SMALL;
        res += BLACK_NULL + GUBUN_SMALL;
        res += BLACK_NULL + GUBUN_SMALL;

        return res;
    }

    /**
     * Reverses combineGroupData and returns null when the record has fewer than five fields.
     * prefName and arrMember are not set here, so the caller has to fill them in.
     */
    private static GroupData passingGroupData(String data) {
        GroupData pData = null;

        if (data != null && data.length() > 0) {
            String[] tmp = data.split(GUBUN_SMALL);

            if (tmp != null && tmp.length > 4) {
                pData = new GroupData();

                pData.name    = tmp[0];
                pData.body    = tmp[1];
                pData.detail  = tmp[2];
                pData.picURL  = tmp[3];
                pData.prefID = tmp[4];
            }
        }

        return pData;
    }

    /**
     * Assigns the first storage name that no group uses. Example: with preference0 and preference2
     * taken, the new group gets preference1. When all ten names are in use it returns false and
     * adds nothing.
     */
    public boolean addGroup(GroupData data, Context context) {
        ArrayList<String> arrID = new ArrayList<String>();
        boolean		dul;
        boolean		res = false;

        for (int i=0; i<gArrPreID.length; i++) {
            dul = false;
            for (int j=0; j<m_arrGroupData.size(); j++) {
                if (gArrPreID[i].equals(m_arrGroupData.get(j).prefID)) {
                    dul = true;
                    break;
                }
            }

            if (!dul) {
                arrID.add(gArrPreID[i]);
            }
        }

        if (arrID.size() > 0) {
            data.prefID = arrID.get(0);

            // The group is added and its store opened before saving, so KEY_GROUP includes it at
            // once.
            m_arrGroupData.add(data);
            data.prefName = new PrefName(data.name, new BRPreferNC(context, data.prefID), data.prefID);

            saveGroup();

            res = true;
        }

        return res;
    }

    /**
     * Removes the group with the same storage name and clears its store. saveGroup runs even when
     * nothing matched.
     */
    public boolean removeGroup(GroupData data) {
        boolean		res = false;

        for (int i=0; i<m_arrGroupData.size(); i++) {
            if (data.prefID.equals(m_arrGroupData.get(i).prefID)) {
                // Must run before remove(i), because getPFC finds the store only while the group
                // is still in the list.
                BRPreferNC pref = getPFC(data.prefID);
                m_arrGroupData.remove(i);
                if (pref != null) {
                    pref.clear();
                }

                res = true;
                break;
            }
        }

        saveGroup();

        return res;
    }

    /**
     * Puts data itself in place of the entry with the same storage name. data should carry
     * prefName, since getPFC and the backup export read the store from the list entry.
     */
    public void modifyGroup(GroupData data) {
        for (int i=0; i<m_arrGroupData.size(); i++) {
            if (data.prefID.equals(m_arrGroupData.get(i).prefID)) {
                m_arrGroupData.set(i, data);
                break;
            }
        }

        saveGroup();
    }

    /**
     * Falls back to the app name when no group matches prefID.
     */
    public String getName(String prefID) {
        String name = TNStr.ID_APPNAME;

        for (int i=0; i<m_arrGroupData.size(); i++) {
            if (prefID.equals(m_arrGroupData.get(i).prefID)) {
                name = m_arrGroupData.get(i).name;
                break;
            }
        }

        return name;
    }

    public ArrayList<String> getGroupName() {
        ArrayList<String> arrID = new ArrayList<String>();

        for (int i=0; i<m_arrGroupData.size(); i++) {
            arrID.add(m_arrGroupData.get(i).name);
        }

        return arrID;
    }


    public ArrayList<String> getGroupID() {
        ArrayList<String> arrID = new ArrayList<String>();

        for (int i=0; i<m_arrGroupData.size(); i++) {
            arrID.add(m_arrGroupData.get(i).prefID);
        }

        return arrID;
    }

    /**
     * Scans the whole list without stopping, so if storage names were duplicated the last match
     * would win. A null prefID gives null.
     */
    public GroupData findGroupData(String prefID) {
        GroupData data = null;

        if (prefID != null) {
            for (int i=0; i<m_arrGroupData.size(); i++) {
                if (prefID.equals(m_arrGroupData.get(i).prefID)) {
                    data = m_arrGroupData.get(i);
                }
            }
        }

        return data;
    }

    /**
     * Stores one group-format record under KEY_PROFILE; getProfile parses it back with
     * passingGroupData and returns null when nothing is stored.
     */
    public void setProfile(GroupData data) {
        String strData = combineGroupData(data);

        prefMain.setString(KEY_PROFILE, strData);
        prefMain.commit();
    }

    public GroupData getProfile() {
        String strData = prefMain.getString(KEY_PROFILE, "");
        GroupData gd = null;

        if (strData != null && strData.length() > 0) {
            gd = passingGroupData(strData);
        }

        return gd;
    }

    /**
     * 그룹의 멤버 데이터를 저장한다
     */
    private void saveMember(BRPreferNC pref, ArrayList<MemberData> data) {
        // Each member is written as its id, then text and id pairs for its details, all joined by
        // >:>, and members are joined by tabs. Example: member 3 with details (a, 7) and (b, 8)
        // becomes 3>:>a>:>7>:>b>:>8. A member without details becomes 3>:>, which loadMember reads
        // as id 3 with no details.
        StringBuffer saveData = new StringBuffer();

        for (int i=0; i<data.size(); i++) {
            saveData.append(data.get(i).id+GUBUN_DETAIL);
            for (int j=0; j<data.get(i).arrDetail.size(); j++) {
                saveData.append(data.get(i).arrDetail.get(j).data+GUBUN_DETAIL+data.get(i).arrDetail.get(j).id);
                if (j < data.get(i).arrDetail.size()-1) {
                    saveData.append(GUBUN_DETAIL);
                }
            }
            if (i<data.size()-1) {
                saveData.append(GUBUN_BIG);
            }
        }

        pref.setString(KEY_GROUP_MEMBER, saveData.toString());
        pref.commit();
    }

    /**
     * 그룹의 멤버 데이터를 불러온다
     */
    private static ArrayList<MemberData> loadMember(BRPreferNC pref) {
        // Reverses saveMember: field 0 is the member id, and the fields from index 1 are read as
        // text and id pairs. An unpaired last field makes tmp[j+1] out of range; the exception is
        // logged and the member keeps the pairs read before it.
        ArrayList<MemberData> data = new ArrayList<MemberData>();
        String loadData = pref.getString(KEY_GROUP_MEMBER, "");

        if (loadData != null && loadData.length() > 0) {

            String[] all = loadData.split(GUBUN_BIG);

            if (all != null && all.length > 0) {
                for (int i=0; i<all.length; i++) {
                    String[] tmp = all[i].split(GUBUN_DETAIL);

                    if (tmp != null && tmp.length > 0) {
                        MemberData mD = new MemberData();
                        mD.id = BRUtil.parseInteger(tmp[0]);

                        for (int j=1; j<tmp.length; j+=2) {
                            try {
                                mD.arrDetail.add(new GroupDetail(tmp[j], BRUtil.parseInteger(tmp[j+1])));
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        data.add(mD);
                    }
                }
            }
        }

        return data;
    }

    /**
     * Returns the live list for the group. On the first request for a group it creates and
     * registers an empty list, so entries the caller adds are the ones saveRepeatData writes
     * later.
     */
    public ArrayList<RegistData> getRepaetData(String prefID) {
        ArrayList<RegistData> data = m_arrRepaetData.get(prefID);

        if (data == null) {
            data = new ArrayList<RegistData>();
            m_arrRepaetData.put(prefID, data);
        }

        return data;
    }

    /**
     * Reads each group's KEY_REPEAT value into m_arrRepaetData, parsing every record with
     * passingRegistData. Field 2, the time field, is the text from which the entry's DateForm is
     * built. Groups without a store get no map entry, and getRepaetData creates an empty list for
     * them later.
     */
    private void loadRepeatData() {
        String strData;
        m_arrRepaetData = new HashMap<String, ArrayList<RegistData>>();

        for (int h=0; h<m_arrGroupData.size(); h++) {
            BRPreferNC  pref = m_arrGroupData.get(h).prefName.pref;

            if (pref != null) {
                strData = pref.getString(KEY_REPEAT, "");

                ArrayList<RegistData> arrData = new ArrayList<RegistData>();
                if (strData != null && strData.length() > 0) {
                    String[] tmp = strData.split(GUBUN_BIG);

                    if (tmp != null && tmp.length > 0) {
                        for (int i=0; i<tmp.length; i++) {
                            String[] item = tmp[i].split(GUBUN_SMALL);

                            if (item.length > 0 && item[0].trim().length() > 0) {
                                RegistData rData = passingRegistData(new DateForm(item[2]), item);

                                if (rData != null) {
                                    arrData.add(rData);
                                }
                            }
                        }
                    }
                }

                m_arrRepaetData.put(m_arrGroupData.get(h).prefID, arrData);
            }
        }
    }

    /**
     * Before each record is built, the entry's time field is set to its toString() text.
     * loadRepeatData builds the DateForm from that field, so RegistData.toString and the DateForm
     * text constructor must agree on the format.
     */
    private void saveRepeatData(String prefID) {
        String strData = "";
        BRPreferNC pref = getPFC(prefID);

        ArrayList<RegistData> arrData = getRepaetData(prefID);
        for (int i=0;i<arrData.size(); i++) {
            RegistData item = arrData.get(i);
            item.time = item.toString();

            strData += combineRegData(arrData.get(i));
            if (i<arrData.size()-1) {
                strData += GUBUN_BIG;
            }
        }

        pref.setString(KEY_REPEAT, strData);
        pref.commit();
    }

    /**
     * Loads with checkRepeat set to true.
     */
    public MonthData loadMonthData(String prefID, int year, int month) {

        return loadMonthData(prefID, year, month, true);
    }

    /**
     * Returns the cached month when it already holds this group's days. If the month is cached
     * only for other groups, that MonthData is reused; otherwise a new one is made and added. In
     * both cases each day from 1 to dateCnt is read from the group store and replaces any earlier
     * list. A year of 0 or less returns null and leaves the cache alone.
     */
    public MonthData loadMonthData(String prefID, int year, int month, boolean checkRepeat) {
        MonthData	mData = null;

        if (year > 0) {
            for (int i=0; i<m_arrMonthData.size(); i++) {
                MonthData data = m_arrMonthData.get(i);

                // A null result from find means the month is cached but holds no list for this
                // group.
                if (data.year == year && data.month == month) {
                    ArrayList<DailyData> arr = data.find(prefID);

                    if (arr == null) {
                        mData = data;
                    } else {
                        return data;
                    }
                }
            }

            boolean add = false;
            if (mData == null) {
                add = true;

                mData = new MonthData(year, month, true);
            }

            int dataYear = mData.year;
            int dataMonth= mData.month;

            ArrayList<DailyData> arrDaily = mData.dailyData.get(prefID);

            if (arrDaily == null) {
                arrDaily = new ArrayList<DailyData>();
            } else {
                arrDaily.clear();
            }

            for (int day=1; day<=mData.dateCnt; day++) {
                arrDaily.add(loadDailyDataForOrigin(
                        prefID, new DateForm(dataYear, dataMonth, day)));
            }

            mData.dailyData.put(prefID, arrDaily);

            if (add) {
                m_arrMonthData.add(mData);
            }

            // Re-sorting after every load keeps the cache in DecSearchCompare order, the order
            // that getSearchData walks backward.
            if (m_arrMonthData.size() > 0) {
                Collections.sort(m_arrMonthData, new DecSearchCompare());
            }
        }

        return mData;
    }

    /**
     * Uses the cached day when one exists and reads the group store only when no cached month
     * holds it. In either case the caller gets a new DailyData built from the day found, not the
     * cached object.
     */
    public DailyData loadDailyData(String prefID, DateForm date) {

        // 미리 만들어진 데이터가 있으면 복사해서 반환.
        DailyData dData = null;
        for (int i=0; i<m_arrMonthData.size(); i++) {
            MonthData mData = m_arrMonthData.get(i);
            if (mData.year == date.year && mData.month == date.month) {
                ArrayList<DailyData> arrDaily = mData.dailyData.get(prefID);

                if (arrDaily != null) {
                    for (int j=0; j<arrDaily.size(); j++) {
                        if (arrDaily.get(j).day == date.day) {
                            dData = arrDaily.get(j);
                        }
                    }
                }
            }
        }

        if (dData == null) {
            dData = loadDailyDataForOrigin(prefID, date);
        }

        DailyData res = new DailyData(dData);
        res.copy(dData);

        return res;
    }

    /**
     * Replaces every entry in the cached day whose registID equals that of rData. Storage is not
     * written, so saveDailyData has to follow for the change to be kept. A day that is not in the
     * cache is left alone.
     */
    public void modifyDailyData(String prefID, DateForm date, RegistData rData) {

        for (int i=0; i<m_arrMonthData.size(); i++) {

            MonthData mData = m_arrMonthData.get(i);

            if (mData.year == date.year && mData.month == date.month) {
                ArrayList<DailyData> arrDaily = mData.dailyData.get(prefID);

                if (arrDaily != null) {
                    for (int j=0; j<arrDaily.size(); j++) {
                        if (arrDaily.get(j).day == date.day) {
                            for (int k=0; k<arrDaily.get(j).arrData.size(); k++) {

                                if (arrDaily.get(j).arrData.get(k).registID == rData.registID) {
                                    arrDaily.get(j).arrData.set(k, rData);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects one group's entries from start to end, taken only from months already in the cache;
     * months not in the cache contribute nothing. Months are visited from the end of the cache
     * list, days from last to first, and entries in their stored order. The list holds the cached
     * RegistData objects themselves.
     */
    public ArrayList<RegistData> getSearchData(String prefID, DateForm start, DateForm end) {
        ArrayList<RegistData>	arrData = new ArrayList<RegistData>();

        // There are three cases: the same month, the same year across months, and across years.
        if (end.year == start.year) {

            if (end.month == start.month) {

                for (int i=m_arrMonthData.size()-1; i>=0; i--) {
                    MonthData mData = m_arrMonthData.get(i);

                    if (mData.year == start.year && mData.month == start.month) {
                        ArrayList<DailyData> arrDaily = mData.dailyData.get(prefID);

                        if (arrDaily != null) {

                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                if (dData.day >= start.day && dData.day <= end.day) {

                                    for (int k=0; k<dData.arrData.size(); k++) {
                                        arrData.add(dData.arrData.get(k));
                                    }
                                }
                            }
                        }
                    }
                }
            } else {

                // Within one year, the start month gives days from start.day, the end month gives
                // days up to end.day, and months in between give all days. The bound 31 simply
                // means the whole month.
                for (int i=m_arrMonthData.size()-1; i>=0; i--) {
                    MonthData mData = m_arrMonthData.get(i);
                    ArrayList<DailyData> arrDaily = mData.dailyData.get(prefID);

                    if (arrDaily != null && mData.year == start.year) {
                        if (mData.month == start.month) {
                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                if (dData.day >= start.day && dData.day <= 31) {
                                    for (int k=0; k<dData.arrData.size(); k++) {
                                        arrData.add(dData.arrData.get(k));
                                    }
                                }
                            }
                        } else if (mData.month == end.month) {
                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                if (dData.day >= 1 && dData.day <= end.day) {
                                    for (int k=0; k<dData.arrData.size(); k++) {
                                        arrData.add(dData.arrData.get(k));
                                    }
                                }
                            }
                        } else if (mData.month > start.month && mData.month < end.month) {
                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                if (dData.day >= 1 && dData.day <= 31) {
                                    for (int k=0; k<dData.arrData.size(); k++) {
                                        arrData.add(dData.arrData.get(k));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // Across years, for example from y/11/20 to (y+1)/2/10: month 11 of y from day 20,
            // month 12 of y whole, month 1 of y+1 whole, month 2 of y+1 up to day 10, plus every
            // month of any year in between.
            for (int i=m_arrMonthData.size()-1; i>=0; i--) {
                MonthData mData = m_arrMonthData.get(i);
                ArrayList<DailyData> arrDaily = mData.dailyData.get(prefID);

                if (arrDaily != null) {
                    if (mData.year == start.year && mData.month >= start.month) {
                        if (mData.month == start.month) {
                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                if (dData.day >= start.day && dData.day <= 31) {
                                    for (int k=0; k<dData.arrData.size(); k++) {
                                        arrData.add(dData.arrData.get(k));
                                    }
                                }
                            }
                        } else {
                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                for (int k=0; k<dData.arrData.size(); k++) {
                                    arrData.add(dData.arrData.get(k));
                                }
                            }
                        }
                    } else if (mData.year == end.year && mData.month <= end.month) {
                        if (mData.month == end.month) {
                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                if (dData.day >= 1 && dData.day <= end.day) {
                                    for (int k=0; k<dData.arrData.size(); k++) {
                                        arrData.add(dData.arrData.get(k));
                                    }
                                }
                            }
                        } else {
                            for (int j=arrDaily.size()-1; j>=0; j--) {
                                DailyData dData = arrDaily.get(j);

                                for (int k=0; k<dData.arrData.size(); k++) {
                                    arrData.add(dData.arrData.get(k));
                                }
                            }
                        }
                    } else if (mData.year > start.year && mData.year < end.year) {
                        for (int j=arrDaily.size()-1; j>=0; j--) {
                            DailyData dData = arrDaily.get(j);

                            if (dData.day >= 1 && dData.day <= 31) {
                                for (int k=0; k<dData.arrData.size(); k++) {
                                    arrData.add(dData.arrData.get(k));
                                }
                            }
                        }
                    }
                }
            }
        }

        return arrData;
    }

    /**
     * Gives midnight of the given day.
     */
    public static long getTimeToLong(DateForm date) {

        return getTimeToLong(new int[]{date.year, date.month, date.day, 0,0});
    }

    /**
     * Expects year, month (1 to 12), day, hour and minute. An array of all zeros returns 0 instead
     * of a time. Otherwise the deprecated Date constructor is used, so the year is offset by 1900
     * and the month by 1, and the result is in the device's local time zone.
     */
    public static long getTimeToLong(int[] date) {
        boolean		isZero = true;

        for (int i=0; i<date.length; i++) {
            if (date[i] != 0) {
                isZero = false;
            }
        }

        if (isZero) {
            return 0;
        } else {
            Date dateClass = new Date(date[0]-1900, date[1]-1, date[2], date[3], date[4]);
            return dateClass.getTime();
        }
    }

    /**
     * Saves with checkRepeat set to true.
     */
    public void saveDailyData(String prefID, DailyData form) {

        saveDailyData(prefID, form, true);
    }

    /**
     * Writes one day for a group: widens the stored date range to include the day, updates the
     * cached month (loading it first), serializes form into the group store and commits. A group
     * ID without a store does nothing.
     */
    public void saveDailyData(String prefID, DailyData form, boolean checkRepeat) {
        BRPreferNC pref = getPFC(prefID);

        if (pref != null) {
            // A start year of -1 means no range is stored yet, so this day becomes both the start
            // and the end.
            if (m_startData.year == -1) {
                m_startData.copy(form);
                setDateDate(KEY_START_DATE, m_startData);

                m_endData.copy(form);
                setDateDate(KEY_END_DATE, m_endData);
            }


            // The start is replaced when checkSame reports -1 for this day and the end when it
            // reports 1; setDateDate commits each change to the main store.
            if (m_startData.checkSame(form) == -1) {
                setDateDate(KEY_START_DATE, form);
                m_startData.copy(form);
            }

            if (m_endData.checkSame(form) == 1) {
                setDateDate(KEY_END_DATE, form);
                m_endData.copy(form);
            }


            MonthData mData = loadMonthData(prefID, form.year, form.month, checkRepeat);
            DailyData dData = mData.find(prefID, form.day);

            // combineDailyData writes from form, not from the cached day, and leaves the commit to
            // the line after it.
            dData.copy(form);
            combineDailyData(prefID, form);

            pref.commit();
        }
    }

    /**
     * 하루데이터에서 정렬정보를 갱신한다.
     * @param date
     * @param sort
     */
    public void setSortDataForDaily(String prefID, DateForm date, String sort) {
        BRPreferNC pref = getPFC(prefID);

        if (pref != null) {
            MonthData mData = loadMonthData(prefID, date.year, date.month);
            DailyData dData = mData.find(prefID, date.day);
            dData.sort = sort;

            // Edits the stored text directly. If its first tab field starts with SORT_SIGN that
            // field is replaced; otherwise a new sort field is put in front. Example: a stored
            // A\tB with sort x becomes SORT!_!SIGNx\tA\tB. An empty value splits into one empty
            // field and ends up as SORT!_!SIGNx followed by a tab.
            String data = pref.getString(getDailyKey(date.year, date.month, date.day), "");
            String[] tmp = data.split(GUBUN_BIG);

            if (tmp != null && tmp.length > 0) {
                if (tmp[0].length() > 0 && tmp[0].charAt(0) == SORT_SIGN.charAt(0) && tmp[0].contains(SORT_SIGN)) {
                    tmp[0] = SORT_SIGN+sort;

                    data = "";
                } else {
                    data = SORT_SIGN+sort+GUBUN_BIG;
                }

                for (int i=0; i<tmp.length; i++) {
                    data += tmp[i];
                    if (i<tmp.length-1) {
                        data += GUBUN_BIG;
                    }
                }
            } else {
                // Reached only when split returns no fields, which happens when the value is made
                // only of tabs; the value is then replaced by the sort field alone.
                if (data.length() > 0) {
                    data = SORT_SIGN+sort;
                } else {
                    data = SORT_SIGN+sort+GUBUN_BIG+data;
                }
            }

            pref.setString(getDailyKey(date.year, date.month, date.day), data);
            pref.commit();
        }
    }

    /**
     * Writes 16 fields joined by <;>: title, content, time and colour text (each BLACK_NULL when
     * empty), index, registID and ten BLACK_NULL placeholders, the last one without a trailing
     * separator. passingRegistData reads fields 0 to 5 back. Text fields must be non-null and must
     * contain neither <;> nor a tab.
     */
    private String combineRegData(RegistData data) {

        StringBuffer buf = new StringBuffer();

        buf.append((data.title.length()<=0 ? BLACK_NULL+GUBUN_SMALL
                : data.title+GUBUN_SMALL));
        buf.append((data.content.length()<=0 ? BLACK_NULL+GUBUN_SMALL
                : data.content+GUBUN_SMALL));
        buf.append((data.time.length()<=0 ? BLACK_NULL+GUBUN_SMALL
                : data.time+GUBUN_SMALL));
        buf.append((data.colorText.length()<=0 ? BLACK_NULL+GUBUN_SMALL
                :data.colorText+GUBUN_SMALL));
        buf.append(data.index+GUBUN_SMALL);
        buf.append(data.registID+GUBUN_SMALL);

        // blank
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL+GUBUN_SMALL);
        buf.append(BLACK_NULL);


        return buf.toString();
    }

    /**
     * Builds the day's stored value: an optional SORT_SIGN field, then one combineRegData record
     * per entry, joined by tabs and stored under the day key. A day with no entries and no sort is
     * stored as an empty string. Nothing is committed here.
     */
    private void combineDailyData(String prefID, DailyData form) {
        BRPreferNC pref = getPFC(prefID);

        if (pref != null) {
            StringBuffer		data = new StringBuffer();

            if (!TNHeader.isEmpty(form.sort)) {
                data.append(SORT_SIGN+form.sort+GUBUN_BIG);
            }

            for (int i=0; i<form.arrData.size(); i++) {
                data.append(combineRegData(form.arrData.get(i)));

                if (i<form.arrData.size()-1) {
                    data.append(GUBUN_BIG);
                }
            }

            pref.setString(getDailyKey(form.year, form.month, form.day), data.toString());
        }
    }

    /**
     * Joins the details as type>:>data items separated by <;<; a null or empty array gives
     * BLACK_NULL.
     */
    private String combinDetail(RegDetail[] data) {
        String res = "";

        if (data == null || data.length <= 0) {
            res = BLACK_NULL;
        } else {
            for (int i=0; i<data.length; i++) {
                res += data[i].type+GUBUN_DETAIL+data[i].data;

                if (i<data.length-1) {
                    res += GUBUN_MILI;
                }
            }
        }

        return res;
    }

    private RegDetail[] passingDetail(RegistData rData, String data) {
        RegDetail[]			res = null;

        if (data != null && data.length() > 0) {
            String			parts[] = data.split(GUBUN_MILI);

            if (parts != null && parts.length > 0) {
                res = new RegDetail[parts.length];

                for (int i=0; i<parts.length; i++) {
                    parts[i].split(GUBUN_DETAIL);
                }
            }
        }

        return res;
    }

    /**
     * Builds a new month straight from the group store and neither reads nor updates the cache.
     * Days are added only when the new MonthData already holds a list for prefID; otherwise the
     * month comes back without this group's days.
     */
    public MonthData loadMonthDataForOrigin(String prefID, int year, int month) {
        MonthData	mData = new MonthData(year, month, true);
        int dataYear = mData.year;
        int dataMonth= mData.month;

        ArrayList<DailyData> arrDaily = mData.dailyData.get(prefID);

        if (arrDaily != null) {
            for (int day=1; day<=mData.dateCnt; day++) {
                arrDaily.add(loadDailyDataForOrigin(prefID, new DateForm(dataYear, dataMonth, day)));
            }
        }

        return mData;
    }

    /**
     * Reads one day from the group store and bypasses the cache. A missing group or a blank value
     * gives an empty DailyData for that date.
     */
    public DailyData loadDailyDataForOrigin(String prefID, DateForm date) {
        String key = getDailyKey(date.year, date.month, date.day);
        BRPreferNC			pref = getPFC(prefID);
        DailyData			form = new DailyData(date.year, date.month, date.day);

        if (pref != null) {
            String			data = pref.getString(key, "");

            if (data.trim().length() > 0) {
                passingDailyData(form, data);
            }
        }

        return form;
    }

    /**
     * Maps fields 0 to 5 of a combineRegData record onto a new entry, keeping BLACK_NULL as text.
     * Fewer than six fields throw an index exception, which passingDailyData catches and logs. A
     * null date gives an entry made with the no-argument constructor.
     */
    private RegistData passingRegistData(DateForm date, String[] item) {
        RegistData			rData;

        if (date == null) {
            rData = new RegistData();
        } else {
            rData = new RegistData(date);
        }

        rData.title = item[0].equals(BLACK_NULL) ? BLACK_NULL : item[0];
        rData.content = item[1].equals(BLACK_NULL) ? BLACK_NULL : item[1];
        rData.time = item[2].equals(BLACK_NULL) ? BLACK_NULL : item[2];
        rData.colorText = item[3].equals(BLACK_NULL) ? BLACK_NULL : item[3];
        rData.index = BRUtil.parseInteger(item[4]);
        rData.registID = BRUtil.parseLong(item[5]);

        return rData;
    }

    /**
     * Fills form from a stored day value. A tab field starting with SORT_SIGN sets the sort, with
     * every occurrence of the sign removed, and every other field becomes an entry. Example:
     * SORT!_!SIGNabc, a tab, then one record gives sort abc and one entry. If the first field is
     * empty the whole value is ignored, and records that fail to parse are logged and skipped.
     */
    private void passingDailyData(DailyData form, String arg) {

        if (arg != null) {
            String[] data = arg.split(GUBUN_BIG);

            if (data != null && data.length != 0 && data[0].length() > 0) {
                for (int i=0; i<data.length; i++) {
                    String itemTmp = data[i];

                    if (itemTmp != null && itemTmp.trim().length() > 0) {

                        if (itemTmp.charAt(0) == SORT_SIGN.charAt(0) && itemTmp.contains(SORT_SIGN)) {
                            form.sort = itemTmp.replace(SORT_SIGN, "");
                        } else {
                            String[] item = itemTmp.split(GUBUN_SMALL);

                            if (item.length > 0 && item[0].trim().length() > 0) {

                                try {
                                    RegistData rData = passingRegistData(form, item);

                                    form.arrData.add(rData);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the date as CalendarUtils text in the main store and commits.
     */
    private static void setDateDate(String key, DateForm date) {

        prefMain.setString(key, CalendarUtils.getDataFromDate(date));
        prefMain.commit();
    }

    /**
     * Builds the day key without zero padding: year y, month 3, day 5 gives y_3_5. Export, import,
     * sort updates and day loading all use keys in this form.
     */
    public String getDailyKey(int year, int month, int day) {

        return year+"_"+month+"_"+day;
    }

    public void savePassword(String password) {
        prefMain.setString(KEY_PASSWORD, password);
        prefMain.commit();
    }

    public String getPassword() {
        return prefMain.getString(KEY_PASSWORD);
    }

    /**
     * Compares the given text with the stored value; a null argument throws.
     */
    public boolean checkPassword(String password) {
        return password.equals(prefMain.getString(KEY_PASSWORD));
    }

    /**
     * Every element is followed by <;>, the last one included, and the split in getCateArray drops
     * the trailing empty field. Example: A and B are stored as A<;>B<;>.
     */
    public void setCateArray(ArrayList<String> arrData) {
        String data = "";

        for (int i=0; i<arrData.size(); i++) {
            if (i==arrData.size()-1) {
                data += arrData.get(i)+GUBUN_SMALL;
            } else {
                data += arrData.get(i)+GUBUN_SMALL;
            }
        }

        prefMain.setString(KEY_CATE_ARR, data);
        prefMain.commit();
    }

    /**
     * When nothing is stored, or the value is BLACK_NULL as restored from a backup that had no
     * categories, the nine default categories are returned and saved.
     */
    public ArrayList<String> getCateArray() {
        String	data = prefMain.getString(KEY_CATE_ARR, "");
        ArrayList<String> arrData = new ArrayList<String>();

        if (data.length() <= 0 || data.equals(BLACK_NULL)) {
            String tmp[];

            tmp = new String[] {
                    TNStr.ID_CATE_LIFE, TNStr.ID_CATE_DATE, TNStr.ID_CATE_FREN, TNStr.ID_CATE_TRAB, TNStr.ID_CATE_FOOD,
                    TNStr.ID_CATE_BIRTH, TNStr.ID_CATE_SHOP, TNStr.ID_CATE_HOBY, TNStr.ID_CATE_ETC};

            arrData = BRUtil.getArrayListToString(tmp);

            setCateArray(arrData);
        } else {
            String tmp[] = data.split(GUBUN_SMALL);
            arrData = BRUtil.getArrayListToString(tmp);
        }

        return arrData;
    }


    /**
     * Copies in 1 KB chunks, creating or overwriting outFilePath. Any exception is logged and the
     * method returns false.
     */
    public boolean copyFile(String inFilePath, String outFilePath) throws IOException {
        boolean result = false;

        try {
            FileInputStream fis = new FileInputStream(inFilePath);
            FileOutputStream newfos = new FileOutputStream(outFilePath);

            byte[] buffer = new byte[1024];
            int readcount = 0;

            while((readcount=fis.read(buffer, 0, 1024))!= -1){
                newfos.write(buffer, 0, readcount);
            }

            newfos.close();
            fis.close();

            result = true;
        } catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * ContentResolver를 통해 외부 저장소로 파일을 복사한다.
     *
     * @param inFilePath
     * @param outFolderPath
     * @param prefID
     * @return
     * @throws IOException
     */
    public boolean copyFileForKikat(String inFilePath, String outFolderPath, String prefID) throws IOException {
        boolean result = false;

        // The target path is the folder path followed directly by prefID, so outFolderPath needs
        // its own trailing separator. A null URI from getURIForCopy becomes an IOException, while
        // a null stream just gives false.
        Uri uri = getURIForCopy(outFolderPath+prefID);

        if (uri == null) {
            throw new IOException("Internal error.");
        } else {

            OutputStream os = contentResolver.openOutputStream(uri);

            if (os != null) {
                try {
                    FileInputStream fis = new FileInputStream(inFilePath);

                    byte[] buffer = new byte[1024];
                    int readcount = 0;

                    while((readcount=fis.read(buffer, 0, 1024))!= -1){
                        os.write(buffer, 0, readcount);
                    }

                    os.close();
                    fis.close();

                    result = true;
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Reads the file as text in the platform charset and joins the lines without line breaks. A
     * missing or unreadable file gives an empty string.
     */
    public String importFile(String filePath) {
        String data;

        try {
            FileInputStream fis = new FileInputStream(filePath);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            StringBuffer buf = new StringBuffer();
            String tmp;

            while(true) {
                tmp = br.readLine();

                if (tmp == null) {
                    break;
                } else {
                    buf.append(tmp);
                }
            }
            br.close();

            data = buf.toString();
        } catch (FileNotFoundException e) {
            data = "";
            e.printStackTrace();
        } catch (IOException e) {
            data = "";
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Refuses paths that contain BLACK_NULL. Creates the folder through mkdirForKikat and falls
     * back to File.mkdir when that reports failure; an IOException there ends with false. The
     * bytes are then written through a new MediaStore row for filePath.
     */
    public boolean exportFileForKikat(String filePath, String folderPath, byte[] data) {
        boolean result = false;

        if (!filePath.contains(BLACK_NULL)) {
            File folder = new File(folderPath);

            if (!folder.exists()) {
                try {
                    boolean ret = mkdirForKikat(folder);
                    if (!ret) {
                        folder.mkdir();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();

                    return result;
                }
            }

            Uri uri = getURIForCopy(filePath);

            if (uri != null) {
                try {
                    OutputStream os = contentResolver.openOutputStream(uri);
                    try {
                        os.write(data);
                    } finally {
                        os.close();
                    }

                    result = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Plain-File version: makes the last folder level if it is missing, then creates or overwrites
     * filePath with data. Paths that contain BLACK_NULL are refused.
     */
    public boolean exportFile(String filePath, String folderPath, byte[] data) {
        boolean result = false;

        if (!filePath.contains(BLACK_NULL)) {
            File folder = new File(folderPath);

            if (!folder.exists()) {
                folder.mkdir();
            }

            File file = new File(filePath);

            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }

                result = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Deletes every image row whose DATA column equals the absolute path, then inserts a new row
     * and returns its URI, or null if the insert fails. Deleting first leaves a single row for the
     * path.
     */
    private Uri getURIForCopy(String outFilePath) {
        File fileO = new File(outFilePath);

        // 기존 파일 삭제.
        String where = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{ fileO.getAbsolutePath() };
        contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, selectionArgs);

        // 데이터 삽입.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, fileO.getAbsolutePath());

        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * A file that does not exist counts as removed, so the result is true.
     */
    public boolean removeFile(String path) {
        File file = new File(path);
        boolean result = true;

        if (file.exists()) {
            result = file.delete();
        }

        return result;
    }


    /**
     * A non-empty folder is left in place and gives false. Otherwise the MediaStore Files row for
     * the path is deleted; if the file still exists, an image row is inserted for it and the
     * delete is repeated. Returns whether the path is gone, and true when it never existed.
     */
    public boolean removeFileForKikat(String path) throws IOException {
        boolean result = true;
        File file = new File(path);

        if (file.exists()) {
            // 폴더인 경우 해당 폴더에 데이터가 들어있으면 삭제하지 않고 종료한다
            if (file.isDirectory() ) {
                String[] files = file.list();
                if ( files != null && files.length > 0) {
                    return false;
                }
            }

            // 기존 파일 삭제.
            String where = MediaStore.Images.Media.DATA + "=?";
            String[] selectionArgs = new String[]{ file.getAbsolutePath() };
            contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);

            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                contentResolver.delete(MediaStore.Files.getContentUri("external"), where, selectionArgs);
            }

            if (file.exists()) {
                result = false;
            }
        }

        return result;
    }

    /**
     * For an existing path, reports whether it is a folder. Otherwise it inserts a Files row for
     * the folder, then inserts and deletes an image row for temp.bak inside it, and reports
     * whether the folder exists afterwards. If that step throws IllegalStateException, temp.bak is
     * removed through removeFileForKikat.
     */
    public boolean mkdirForKikat(File file) throws IOException {
        boolean result = false;

        if (file.exists()) {
            result = file.isDirectory();

        } else {

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);

            try {
                ContentValues tempValues = new ContentValues();
                tempValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath()+"/"+"temp.bak");
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, tempValues);

                contentResolver.delete(uri, null, null);
            } catch (IllegalStateException e) {
                removeFileForKikat(file.getAbsolutePath() + "/" + "temp.bak");
            }

            result = file.exists();
        }

        return result;
    }

    /**
     * searching is called for each folder visited, find for each matching file and ended when the
     * task finishes.
     */
    public static interface OnSearchTaskListener {
        public void ended(Object obj);
        public void find(String filePath);
        public void searching(String filePath);
    }

    /**
     * Runs searchOneByOne on a CustomTask, starting from the external storage root. The listener
     * is passed as the task argument and comes back as objs[0]; doing returns null.
     */
    public void searhchFile(final OnSearchTaskListener listener) {
        CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {

            @Override
            public void ended(Object obj) {
                listener.ended(obj);
            }

            @Override
            public Object doing(Object... objs) {
                searchOneByOne(new File(Environment.getExternalStorageDirectory().getAbsolutePath()),
                        (OnSearchTaskListener)objs[0]);

                return null;
            }
        });

        task.execute(listener);
    }

    /**
     * Walks depth first: reports the folder, enters each subfolder before going on to later
     * entries, and reports files whose names end with the backup extension. Folders for which
     * listFiles returns null are skipped. The recursion goes as deep as the folder tree.
     */
    public void searchOneByOne(File folder, final OnSearchTaskListener listener) {
        listener.searching(folder.getPath());

        File list[] = folder.listFiles();

        if (list != null) {
            for (File file : list) {
                if (file.isDirectory()) {
                    searchOneByOne(new File(file.getPath()), listener);
                } else {
                    if (file.getName().endsWith(TNHeader.BACKUPFILE_EXP)) {
                        listener.find(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Appends every day of the month that has data, taking the month's length from CalendarUtils.
     */
    private void exportMonthData(String prefID, int year, int month, StringBuffer buf) {
        MonthForm mData;

        mData = CalendarUtils.getMonthData(year, month);

        for (int day=1; day<=mData.dateCnt; day++) {
            loadDailyExportData(prefID, year, month, day, buf);
        }
    }

    /**
     * For a day with stored text, appends key>>>value<><, for example y_3_5>>>stored text<><, and
     * returns true. A blank value, a blank first tab field or an unknown group appends nothing and
     * returns false.
     */
    public boolean loadDailyExportData(String prefID, int year, int month, int day, StringBuffer buf) {
        String		data[];
        String		tmp;
        String		key;
        boolean		result = false;
        BRPreferNC	pref = getPFC(prefID);

        if (pref != null) {
            key = getDailyKey(year, month, day);

            tmp = pref.getString(key, "");
            data = tmp.split(GUBUN_BIG);

            if (tmp.trim().length() > 0 && data != null && data.length > 0 &&
                    data[0].trim().length() > 0) {
                tmp = key + GUBUN_KEY+tmp;
                tmp += GUBUN_EXPORT;
                buf.append(tmp);

                result = true;
            }
        }

        return result;
    }


    /**
     * 임포트된 문자열을 수신해서 해당 날짜로 저장을 하는 기능을 한다.
     * @param data
     */
    private void saveDailyImfortData(String prefID, String data, int startEnd) {
        String[]	splitData;
        String[]	dateData;
        String		dailyData;

        // Expects one exported day in the form key>>>value, with the key as y_m_d. startEnd 0
        // stores the day as the range start and any other value as the range end; then the entries
        // are parsed and saved through saveDailyData, which may widen the range again. Input
        // without >>> makes splitData[1] throw.
        splitData = data.split(GUBUN_KEY);
        dateData = splitData[0].split("_");
        dailyData= splitData[1];

        if (dateData != null && dateData.length > 2) {
            DailyData	form = new DailyData(BRUtil.parseInteger(dateData[0]),
                    BRUtil.parseInteger(dateData[1]), BRUtil.parseInteger(dateData[2]));

            if (startEnd == 0) {
                setDateDate(KEY_START_DATE, form);
            } else {
                setDateDate(KEY_END_DATE, form);
            }

            passingDailyData(form, dailyData);
            saveDailyData(prefID, form);
        }
    }

    /**
     * Exports without images.
     */
    public void exportBackupData(String[] errMsg, OnDataTaskListener listener) {
        exportBackupData(errMsg, false, listener);
    }

    /**
     * 백업 파일을 생성한다.
     *
     * @param errMsg
     * @param isImg
     * @param listener
     */
    public void exportBackupData(final String[] errMsg, final boolean isImg, final OnDataTaskListener listener) {
        CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {

            @Override
            public void ended(Object obj) {
                listener.ended(obj);
            }

            @Override
            public Object doing(Object... objs) {
                // Field order, each field followed by <><: 0 init flag, 1 password switch, 2
                // password, 3 unique ID, 4 type ID counter, 5 last group, 6 profile, 7 start date,
                // 8 end date, 9 group list, 10 and 11 BLACK_NULL, 12 images, 13 BLACK_NULL with
                // errMsg[0] appended when given, 14 categories. importBackupData reads the fields
                // by these same indexes, so the two must change together.
                StringBuffer buf = new StringBuffer();

                buf.append((prefMain.getBoolean(KEY_SET_INIT, false) ? TRUE : FALSE)+GUBUN_EXPORT);
                buf.append((prefMain.getBoolean(KEY_SWIDTH_PW, false) ? TRUE : FALSE)+GUBUN_EXPORT);
                buf.append(prefMain.getString(KEY_PASSWORD, BLACK_NULL)+GUBUN_EXPORT);
                buf.append(prefMain.getLong(KEY_UNIQUE_ID, 1)+GUBUN_EXPORT);
                buf.append(prefMain.getLong(KEY_UNIQUE_TYPE_ID, 1)+GUBUN_EXPORT);
                buf.append(prefMain.getString(KEY_LAST_PREFID, BLACK_NULL)+GUBUN_EXPORT);
                buf.append(prefMain.getString(KEY_PROFILE, BLACK_NULL)+GUBUN_EXPORT);
                buf.append(prefMain.getString(KEY_START_DATE, BLACK_NULL)+GUBUN_EXPORT);
                buf.append(prefMain.getString(KEY_END_DATE, BLACK_NULL)+GUBUN_EXPORT);
                buf.append(prefMain.getString(KEY_GROUP, BLACK_NULL)+GUBUN_EXPORT);
                buf.append(BLACK_NULL +GUBUN_EXPORT);

                buf.append(BLACK_NULL +GUBUN_EXPORT);

                if (isImg) {
                    buf.append(getImgExportText() +GUBUN_EXPORT);
                } else {
                    buf.append(BLACK_NULL +GUBUN_EXPORT);
                }

                if (errMsg != null && errMsg.length > 0) {
                    buf.append(BLACK_NULL + errMsg[0]+GUBUN_EXPORT);
                } else {
                    buf.append(BLACK_NULL +GUBUN_EXPORT);
                }


                buf.append(prefMain.getString(KEY_CATE_ARR, BLACK_NULL)+GUBUN_EXPORT);

                // After the fixed fields, each group with data adds its storage name, then one
                // key>>>value field per stored key; import uses the storage name to switch stores.
                // A group with an empty store adds nothing.
                for (int i=0; i<m_arrGroupData.size(); i++) {
                    Map<String, ?> mapAll = m_arrGroupData.get(i).prefName.pref.getAll();
                    Set<String> keys = mapAll.keySet();

                    if (keys.size() > 0) {
                        Iterator<?>  it		= keys.iterator();
                        String				key;
                        String				data;

                        buf.append(m_arrGroupData.get(i).prefName.prefID+GUBUN_EXPORT);

                        while(it.hasNext()) {
                            // 데이터를 보존하는 항목 추가할때 좌 GUBUN_KEY 요것을 추가해야 파싱이된다.
                            key = (String)it.next();
                            data = key+GUBUN_KEY+m_arrGroupData.get(i).prefName.pref.getString(key);
                            buf.append(data+GUBUN_EXPORT);
                        }
                    }
                }

                // The whole text is hex-encoded and written to a timestamped file in the backup
                // folder, and the path is the task result. An empty encoding or a failed write
                // makes the result null.
                String hexData = stringToHex(buf.toString());
                String filePath = TNHeader.BACKUPFILE_PATH + getTodayFileString() + TNHeader.BACKUPFILE_EXP;

                if (hexData.length() > 0) {
                    // 파일을 쓰지 못하면 실패(null)로 끝낸다.
                    if (App.gIsKitkat) {
                        if (!exportFileForKikat(filePath, TNHeader.BACKUPFOLDER_PATH, hexData.getBytes())) filePath = null;
                    } else {
                        if (!exportFile(filePath, TNHeader.BACKUPFOLDER_PATH, hexData.getBytes())) filePath = null;
                    }
                } else {
                    filePath = null;
                }

                return filePath;
            }
        });

        task.start();
    }

    /**
     * Writes each file in the diarypic folder as name>:>content followed by a tab, with content
     * read through importFile, so it is read as text and loses its line breaks. No files gives
     * BLACK_NULL, and exceptions for a single file are ignored.
     */
    public String getImgExportText() {
        String text;
        StringBuffer buf = new StringBuffer();

        File folder = new File(App.getDefURL(App.getMainActivity()) + "/diarypic/");

        if (folder != null) {
            File[] arrImgFile = folder.listFiles();

            if (arrImgFile != null && arrImgFile.length > 0) {
                for (int i=0; i<arrImgFile.length; i++) {
                    try {
                        if (arrImgFile[i] != null) {
                            String imgName = arrImgFile[i].getName();
                            String imgText = importFile(arrImgFile[i].getPath());

                            buf.append(imgName + GUBUN_DETAIL + imgText + GUBUN_BIG);
                        }
                    } catch (NullPointerException e) {
                    } catch (Exception e) {
                    }
                }
            }
        }

        text = buf.toString();

        if (text.length() <= 0) {
            text = BLACK_NULL;
        }

        return text;
    }

    /**
     * 이미지 텍스트를 탭 문자 기준으로 나누고,
     * GUBUN_DETAIL 앞부분은 파일이름으로 뒷부분은 내용으로 저장한다.
     *
     * @param text
     */
    public void importImageFile(String text) {

        // A BLACK_NULL field contains no >:>, so it yields a single part and nothing is written.
        if (!TNHeader.isEmpty(text)) {

            try {
                String[] tmp = text.split(GUBUN_BIG);	// 이미지 구분자는 탭
                for (int i=0; i<tmp.length; i++) {
                    if (tmp[i] != null) {
                        String[] imgTmp = tmp[i].split(GUBUN_DETAIL);
                        if (imgTmp != null) {
                            try {
                                if (imgTmp.length > 1) {
                                    String folpath = App.getDefURL(App.getMainActivity()) + "/diarypic/";
                                    String filePath = folpath + imgTmp[0];
                                    // A file is written only when its resolved path lies inside
                                    // the pictures folder, so a name that resolves elsewhere, for
                                    // example with .. leading out of it, is skipped.
                                    if (isInsideFolder(new File(folpath), new File(filePath))) {
                                        exportFile(filePath, folpath, imgTmp[1].getBytes());
                                    }
                                }

                            } catch (NullPointerException e) {
                            } catch (IndexOutOfBoundsException e2) {
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
            } catch (IndexOutOfBoundsException e2) {
            } catch (Exception e) {
            }

        }
    }

    /**
     * Compares canonical paths, in which . and .. are already resolved, and adds a trailing
     * separator to the base, so a sibling such as diarypic2/x does not count as inside diarypic.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Restores a backup on a CustomTask. An empty read ends with Boolean.FALSE and leaves the
     * current data untouched. Otherwise all data is cleared first, the hex text is decoded and
     * split by <><, and the task ends with null after rebuilding.
     */
    public void importBackupData(final Context context, final String filePath,
                                 final OnDataTaskListener listener) {
        CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {

            @Override
            public void ended(Object obj) {
                listener.ended(obj);
            }

            @Override
            public Object doing(Object... objs) {
                String[]	splitBuf;
                String 		buf;
                BRPreferNC	curPref = null;

                String hexData = importFile(filePath);
                // 읽은 내용이 없으면 기존 데이터를 지우지 않고 실패(false)로 끝낸다.
                if (hexData.length() <= 0) {
                    return Boolean.FALSE;
                }
                // A null listener makes the clearing run on this thread, so it finishes before any
                // restored value is written.
                clearAllData(null);

                buf = hexToString(hexData);

                splitBuf = buf.split(GUBUN_EXPORT);
                // The first field must be non-empty for anything to be restored; if it is not, the
                // cleared stores stay empty.
                if (buf.trim().length() > 0 && splitBuf != null && splitBuf.length > 0 &&
                        splitBuf[0].trim().length() > 0) {
                    String data;
                    String[] tmp;
                    boolean find;

                    for (int i=0; i<splitBuf.length; i++) {
                        switch (i) {
                            case 0:
                                prefMain.setBoolean(KEY_SET_INIT, splitBuf[i].equals(TRUE));
                                break;
                            case 1:
                                prefMain.setBoolean(KEY_SWIDTH_PW, splitBuf[i].equals(TRUE));
                                break;
                            case 2:
                                prefMain.setString(KEY_PASSWORD, (splitBuf[i].equals(BLACK_NULL) ? "" : splitBuf[i]));
                                break;
                            case 3:
                                prefMain.setLong(KEY_UNIQUE_ID, BRUtil.parseLong(splitBuf[i]));
                                break;
                            case 4:
                                prefMain.setLong(KEY_UNIQUE_TYPE_ID, BRUtil.parseLong(splitBuf[i]));
                                break;
                            case 5:
                                prefMain.setString(KEY_LAST_PREFID, (splitBuf[i].equals(BLACK_NULL) ? "" : splitBuf[i]));
                                break;
                            case 6:
                                prefMain.setString(KEY_PROFILE, (splitBuf[i].equals(BLACK_NULL) ? "" : splitBuf[i]));
                                break;
                            case 7:
                                prefMain.setString(KEY_START_DATE, (splitBuf[i].equals(BLACK_NULL) ? "" : splitBuf[i]));
                                m_startData = CalendarUtils.getDateFromData(prefMain.getString(KEY_START_DATE, ""));
                                break;
                            case 8:
                                prefMain.setString(KEY_END_DATE, (splitBuf[i].equals(BLACK_NULL) ? "" : splitBuf[i]));
                                m_endData = CalendarUtils.getDateFromData(prefMain.getString(KEY_END_DATE, ""));
                                break;
                            case 9:
                                prefMain.setString(KEY_GROUP, (splitBuf[i].equals(BLACK_NULL) ? "" : splitBuf[i]));
                                break;
                            case 10:
                                break;

                            case 11:
                                break;

                            case 12:
                                importImageFile(splitBuf[i]);
                                break;

                            case 13:
                                break;

                            case 14:
                                prefMain.setString(KEY_CATE_ARR, splitBuf[i]);
                                break;
                            default:
                                // From field 15 on, a value equal to a storage name commits the
                                // previous group store and opens the named one. Any other value is
                                // split at >>> into a key and value for the current store. Fields
                                // before the first storage name are dropped, and so are fields
                                // with no text after >>>. Only the text up to a second >>> is kept
                                // as the value.
                                data = splitBuf[i];
                                find = false;

                                for (int j=0; j<gArrPreID.length; j++) {
                                    if (gArrPreID[j].equals(data)) {
                                        if (curPref != null) {
                                            curPref.commit();
                                        }
                                        find = true;
                                        curPref = new BRPreferNC(context, data);

                                        break;
                                    }
                                }

                                if (!find) {
                                    if (curPref != null) {
                                        tmp = data.split(GUBUN_KEY);

                                        if (tmp != null && tmp.length > 1) {
                                            curPref.setString(tmp[0], tmp[1]);
                                        }
                                    }
                                }
                                break;
                        }
                    }

                }

                if (curPref != null) {
                    curPref.commit();
                }

                // Both the group store and the main store are committed before the new instance
                // re-reads KEY_GROUP and the repeat lists from them.
                prefMain.commit();

                // 복원된 그룹 목록으로 그룹과 반복 데이터를 다시 만든다.
                new TNDataCtrl(context, null).initContetnResolver(contentResolver);

                // null tells the listener the restore ran; the empty-file case above returns
                // Boolean.FALSE instead.
                return null;
            }
        });

        task.execute((Object)null);
    }

    /**
     * With a null listener the data is cleared on the calling thread; otherwise clearing runs on a
     * CustomTask and the listener hears when it ends.
     */
    public void clearAllData(OnDataTaskListener listener) {
        if (listener == null) {
            clearData();
        } else {
            CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {

                @Override
                public void ended(Object obj) {
                    listener.ended(obj);
                }

                @Override
                public Object doing(Object... objs) {
                    clearData();

                    return null;
                }
            });

            task.start();
        }
    }

    /**
     * Empties the main store and every group store, then the month cache, the group list and the
     * repeat map, and selects preference0 again. Afterwards getPFC returns null for every ID until
     * the group list is loaded again. A group without a store object is logged and skipped.
     */
    private void clearData() {
        prefMain.clear();
        for (int i=0; i<m_arrGroupData.size(); i++) {
            try {
                m_arrGroupData.get(i).prefName.pref.clear();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        m_arrMonthData.clear();
        m_arrGroupData.clear();
        m_arrRepaetData.clear();
        TNHeader.gSelPrefID = gArrPreID[0];
    }

    /**
     * Sets each day key of the month to empty text in the group store, without committing and
     * without touching the cache.
     */
    private void clearMonthData(String prefID, int year, int month) {
        BRPreferNC pref = getPFC(prefID);

        if (pref != null) {
            MonthForm	mData = CalendarUtils.getMonthData(year, month);

            for (int day=1; day<=mData.dateCnt; day++) {
                pref.setString(getDailyKey(year, month, day), "");
            }
        }
    }

    /**
     * Local time formatted as _yyyy_MM_dd_HH_mm_ss and used as the backup file name suffix, so two
     * exports in the same second get the same name.
     */
    public String getTodayFileString() {
        long now = System.currentTimeMillis();

        // date 생성
        Date date = new Date(now);
        SimpleDateFormat FormatDate = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");

        return FormatDate.format(date);
    }


    /**
     * Reads the default-charset bytes as one signed BigInteger and prints it in base 16. When the
     * first byte has its top bit set, the text starts with a minus sign, which hexToString undoes.
     * s must not be empty, because BigInteger rejects a zero-length array.
     */
    public static String stringToHex(String s) {
        return new BigInteger(s.getBytes()).toString(16);
    }
    /**
     * Reverses stringToHex: toByteArray returns the two's-complement bytes, which are decoded with
     * the default charset.
     */
    public static String hexToString(String hexString) {
        byte[] bytes = new BigInteger(hexString, 16).toByteArray();
        return new String(bytes);
    }

    // Sorting
    static class AscMonthCompare implements Comparator<MonthData> {

        /**
         * Orders by the negated result of prev.checkSame(after); getAllDataList sorts with it.
         */
        @Override
        public int compare(MonthData prev, MonthData after) {

            return prev.checkSame(after)*-1;
        }
    }

    // Sorting
    static class DecSearchCompare implements Comparator<MonthData> {

        /**
         * Orders by checkSame with its arguments swapped; loadMonthData keeps m_arrMonthData
         * sorted with it.
         */
        @Override
        public int compare(MonthData prev, MonthData after) {

            return after.checkSame(prev);
        }
    }


}
