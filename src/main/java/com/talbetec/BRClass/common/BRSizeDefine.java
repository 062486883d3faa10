/*
 * Holds shared pixel sizes, each converted from a design value through SizeCtrl's width or height
 * conversions. The field initializers compute every size once, at class load, from whatever state
 * SizeCtrl has at that moment. init() repeats every assignment with identical arguments, so
 * calling it recomputes all sizes after SizeCtrl's inputs change. The two lists must stay in sync,
 * or a size will differ between class load and the first init().
 */
package com.talbetec.BRClass.common;

import com.talbetec.BRClass.util.SizeCtrl;

public class BRSizeDefine {
	
	public static int Padding = SizeCtrl.transWidth(5);
	
	public static int BtnImgSize = SizeCtrl.transHeightForCheck(36);
	public static int BtnImgSize2 = SizeCtrl.transHeightForCheck(60);
	public static int BtnImgSize3 = SizeCtrl.transHeightForCheck(54);
	
	public static int PopupWidth = SizeCtrl.transWidthForCheck(520);
	public static int PopupWidth2 = SizeCtrl.transWidthForCheck(580);
	public static int PopupTopHeight = SizeCtrl.transHeightForCheck(80);
	public static int PopupCloseSize = SizeCtrl.transHeightForCheck(80);
	
	public static int PopupBotHeight = SizeCtrl.transHeightForCheck(80);
	public static int PopupPadding = SizeCtrl.transHeightForCheck(30);
	
	/**
	 * BRAddCombo uses this as both the list's bottom margin and the height of its add button, and
	 * multiplies it by the row count to size the list.
	 */
	public static int ComboCellHeight = SizeCtrl.transHeightForCheck(80);
	
	public static int BarHeight = SizeCtrl.transHeightForCheck(8);
	public static int BarCircle = SizeCtrl.transHeightForCheck(50);
	
	public static int SwitchBGWidth = SizeCtrl.transWidthForCheck(128);
	public static int SwitchBGHeight = SizeCtrl.transHeightForCheck(64);
	
	public static int SwitchBackBG = SizeCtrl.transWidthForCheck(50);
	
	/**
	 * Both arrow dimensions go through transHeight, so they scale by the same factor and keep
	 * their 13:14 ratio.
	 */
	public static int HArrowWidth = SizeCtrl.transHeight(13);
	public static int HArrowHeight = SizeCtrl.transHeight(14);
	
	public static int ProgressSize = SizeCtrl.transHeightForCheck(100);
	public static int ProgressWidth = SizeCtrl.transHeightForCheck(520);
	
	/**
	 * Reassigns every field with the same conversions as its initializer; call this after
	 * SizeCtrl's scaling inputs change, before building views that read these sizes.
	 */
	public static void init(){
		
		Padding = SizeCtrl.transWidth(5);
		
		BtnImgSize = SizeCtrl.transHeightForCheck(36);
		BtnImgSize2 = SizeCtrl.transHeightForCheck(60);
		BtnImgSize3 = SizeCtrl.transHeightForCheck(54);
		
		PopupWidth = SizeCtrl.transWidthForCheck(520);
		PopupWidth2 = SizeCtrl.transWidthForCheck(580);
		PopupTopHeight = SizeCtrl.transHeightForCheck(80);
		PopupCloseSize = SizeCtrl.transHeightForCheck(80);
		
		PopupBotHeight = SizeCtrl.transHeightForCheck(80);
		PopupPadding = SizeCtrl.transHeightForCheck(30);
		
		ComboCellHeight = SizeCtrl.transHeightForCheck(80);
		
		BarHeight = SizeCtrl.transHeightForCheck(8);
		BarCircle = SizeCtrl.transHeightForCheck(50);
		
		SwitchBGWidth = SizeCtrl.transWidthForCheck(128);
		SwitchBGHeight = SizeCtrl.transHeightForCheck(64);
		
		SwitchBackBG = SizeCtrl.transWidthForCheck(50);
		
		HArrowWidth = SizeCtrl.transHeight(13);
		HArrowHeight = SizeCtrl.transHeight(14);
		
		ProgressSize = SizeCtrl.transHeightForCheck(100);
		ProgressWidth = SizeCtrl.transHeightForCheck(520);
	}
}
