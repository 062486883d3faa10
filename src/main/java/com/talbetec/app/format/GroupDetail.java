/*
 * One titled data string with a width and an id; the strings default to "BLACK_NULL" and the id to
 * -1.
 */
package com.talbetec.app.format;

public class GroupDetail
{
    public String title = "BLACK_NULL";
    public String data = "BLACK_NULL";
    public int widthT = 150;
    public int id = -1;

    public GroupDetail(){}
    public GroupDetail(String _data, int _id)
    {
        data = _data;
        id = _id;
    }
}
