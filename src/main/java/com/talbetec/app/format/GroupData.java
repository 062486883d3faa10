/*
 * Plain data holder for a group, with text fields, a TNDataCtrl.PrefName value, an integer id and
 * a list of MemberData.
 */
package com.talbetec.app.format;

import com.talbetec.app.common.TNDataCtrl;

import java.util.ArrayList;

public class GroupData
{
    public String name;
    public String prefID;
    public TNDataCtrl.PrefName prefName;
    public String picURL;
    public String detail;
    public String body;
    public ArrayList<MemberData> arrMember = new ArrayList<MemberData>();

    public int id;
}
