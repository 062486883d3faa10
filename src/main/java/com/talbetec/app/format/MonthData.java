/*
 * Extends MonthForm with lists of DailyData keyed by string in dailyData and a string map
 * passingData; the two find methods look entries up by key, and by key and day.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.MonthForm;

import java.util.ArrayList;
import java.util.HashMap;

public class MonthData extends MonthForm
{
    public MonthData(int _y, int _m){super(_y, _m);}
    public MonthData(int _y, int _m, boolean autoCreate){super(_y,_m,autoCreate);}

    public ArrayList<DailyData>  arrDaily;

    public HashMap<String,ArrayList<DailyData>> dailyData = new HashMap<String,ArrayList<DailyData>>();

    public HashMap<String,String> passingData = new HashMap<String,String>();

    public ArrayList<DailyData> find(String str)
    {
        ArrayList<DailyData> ret = dailyData.get(str);
        if (ret == null)
        {
            ret = null;
        }
        return ret;
    }
    /**
     * Returns the first DailyData under str whose day equals day, or null when the key is absent
     * or no day matches; for example, day 5 searched in a list with days 3, 5, 5 returns the first
     * 5.
     */
    public DailyData find(String str, int day)
    {
        ArrayList<DailyData> ret = dailyData.get(str);
        if (ret == null)
            return null;
        else
        {
            for (int i=0; i<ret.size(); i++)
                if (ret.get(i).day == day)
                    return ret.get(i);
        }
        return null;
    }

    public MonthData(String id, String title)
    {
        passingData.put(id, title);
    }
}
