/*
 * Describes one image as a source path, a save path, an optional loaded Bitmap and two flags;
 * every constructor sets each field, leaving paths it isn't given null and flags it isn't given
 * false.
 */
package com.talbetec.app.format;

import android.graphics.Bitmap;

public class PathItem
{
    public String getPath;
    public String savePath;
    public Bitmap bitmap = null;
    public boolean isTaken = false;
    public boolean isOrigin = false;

    public PathItem()
    {
        getPath = null;
        savePath = null;
        bitmap = null;
        isTaken = false;
        isOrigin = false;
    }
    public PathItem(String save)
    {
        this.savePath = save;
        getPath = null;
        bitmap = null;
        isTaken = false;
        isOrigin = false;
    }
    /**
     * Only isOrigin stays false here; use the four-argument form to set it.
     */
    public PathItem(String save, String get, boolean _isTaken)
    {
        this.savePath = save;
        this.getPath = get;
        bitmap = null;
        isTaken = _isTaken;
        isOrigin = false;
    }
    public PathItem(String save, String get, boolean _isTaken, boolean _isOrigin)
    {
        this.savePath = save;
        this.getPath = get;
        bitmap = null;
        isTaken = _isTaken;
        isOrigin = _isOrigin;
    }


}
