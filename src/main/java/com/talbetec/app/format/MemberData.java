/*
 * Pairs an integer id with an ordered list of GroupDetail entries.
 */
package com.talbetec.app.format;

import java.util.ArrayList;

public class MemberData
{
    public int id;
    public ArrayList<GroupDetail> arrDetail =  new ArrayList<GroupDetail>();
}
