package com.talbetec.BRClass.common;

/**
 * Basic colours used by the toolkit controls.
 */
public class BRColor {
	/**
	 * ARGB with the top byte ff, so fully opaque.
	 */
	public static final int Black = 0xff000000;
	public static final int White = 0xffffffff;
	public static final int LightGray = 0xffcccccc;
}
