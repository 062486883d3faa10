/*
 * A type and data string pair, both defaulting to "BLACK_NULL"; the copy constructor copies both
 * references from another instance.
 */
package com.talbetec.app.format;

public class RegDetail
{
    public String type = "BLACK_NULL";
    public String data = "BLACK_NULL";

    public RegDetail(){}
    public RegDetail(RegDetail other)
    {
        this.type = other.type;
        this.data = other.data;
    }
    public RegDetail(String type, String data)
    {
        this.type = type;
        this.data = data;
    }
}
