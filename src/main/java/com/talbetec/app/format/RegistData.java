/*
 * One registered entry tied to a DateForm date, with text fields, an index and an ID; clear resets
 * these to markers, and copy and equals work on them field by field.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.app.common.TNStr;

public class RegistData extends DateForm
{
    // main data
    public String title;
    public String content;
    public String time;
    public String colorText;
    public int index;
    public long registID;

    public RegistData(){clear();}
    public RegistData(DateForm f){super(f); clear();}
    @Override
    public void clear()
    {
        title = "BLACK_NULL";
        content = "BLACK_NULL";
        time = "BLACK_NULL";
        colorText = "BLACK_NULL";
        index = -1;
        registID = -1;
    }
    public void copy(RegistData r)
    {
        super.copy(r);
        // The overriding clear resets only this class's fields, so the date just copied by
        // super.copy survives.
        clear();

        this.title   = r.title;
        this.content = r.content;
        this.time    = r.time;
        this.colorText = r.colorText;
        this.index = r.index;
        this.registID= r.registID;
    }
    /**
     * Overloads rather than overrides Object.equals, so it runs only with a RegistData-typed
     * argument; the date part must make checkSame return 0.
     */
    public boolean equals(RegistData r)
    {
        if (checkSame(r)==0 && this.title.equals(r.title) && this.content.equals(r.content) && this.time.equals(r.time) &&
                this.colorText.equals(r.colorText) && this.index==r.index && this.registID == r.registID)
            return true;
        else
            return false;
    }
    public String toSetingDay()
    {
        // Clamps w to 0..7, then shifts it down by one, with -1 wrapping to 6: w of 1 gives
        // arrWeek[0], while 7 and 0 both give arrWeek[6].
        int w = CalendarUtils.getWeekDay(this);
        if (w<0)    w=0;
        if (w>7)    w=7;
        w--;
        if (w<0)    w=6;
        return this.toString()+" "+ TNStr.arrWeek[w];
    }
}
