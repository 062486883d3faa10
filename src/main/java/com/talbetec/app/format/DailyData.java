/*
 * Holds one day's date, via DateForm, with a sort string and its list of RegistData entries.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

public class DailyData extends DateForm
{
    public String sort = "BLACK_NULL";
    public ArrayList<RegistData> arrData = new ArrayList<RegistData>();
    public DailyData(int year, int month, int day)
    {
        super(year, month, day);
    }
    public DailyData(DateForm f)
    {
        super(f.year, f.month, f.day);
    }
    public void copy(DailyData f)
    {
        super.copy(f);
        sort = f.sort;
        // Builds a new list of new RegistData copies, so later edits to entries here never reach
        // f's entries.
        arrData = new ArrayList<RegistData>();
        for (int i=0; i<f.arrData.size(); i++)
        {
            RegistData rData = new RegistData();
            rData.copy(f.arrData.get(i));
            arrData.add(rData);
        }
    }
}
