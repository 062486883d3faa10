package com.talbetec.app.format;

/**
 * One backup file found on storage, as a row of a selectable file list.
 */
public class ListInfo
{
	public String text;
	public boolean select;

	public ListInfo(String filePath)
	{
		text = filePath;
		// Every row starts unselected.
		select = false;
	}
}
