/*
 * Resolves abstract color, image and shape keys to concrete values for the theme held in the
 * static field gTheme. getColor returns ARGB ints, getImg returns drawable resource ids, and
 * getDrawable builds a bordered rounded-rectangle Drawable through DrawUtil, taking sizes from
 * TNSize and some colors from TNHeader. Every lookup reads gTheme at call time, so changing it
 * affects only later calls, not values already handed out. Pink is the only theme tested with a
 * distinct result; every other value of gTheme, THEME_BLUE included, gets the same value as gray.
 */
package com.talbetec.app.common;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.talbetec.BRClass.util.DrawUtil;
import com.jaldalor.thanksnote.R;

/**
 * Holds only static state and static lookups, so the theme is one choice shared by every caller in
 * the process.
 */
public class TNTheme {

	/**
	 * Keys for getColor, which has a case for every constant; the other enums are keyed the same
	 * way for getImg and getDrawable.
	 */
	public enum ColorID {
		ID_COLOR_TITLE,
		ID_COLOR_TOP_BG,
		ID_COLOR_LINE,
		ID_COLOR_BOX,
		ID_COLOR_SEL,
		ID_COLOR_UNSEL,
		ID_COLOR_TEXT,
		ID_COLOR_TEXT_TITLE,
		ID_COLOR_TOP_BG2,
		ID_COLOR_PW_BG;
	}

	/**
	 * Keys for getImg; each constant has its own case, and a constant added without one makes
	 * getImg return 0.
	 */
	public enum ImageID {
		ID_BTN_LEFT,
		ID_BTN_LLEFT,
		ID_BTN_RIGHT,
		ID_BTN_RRGHT,
		ID_DOT_MENU,

		ID_COMBO_MENU,
		ID_COMBO_LIST,
		ID_COMBO_LINE,

		ID_IMG_BACK,
		ID_IMG_CIRCLE,
		ID_IMG_CIRCLE_T,
		ID_IMG_PEN,
		ID_IMG_DONE,
		ID_IMG_CHECK_ON,
		ID_IMG_CHECK_OFF,

		ID_INPUT_BG,
		ID_INPUT_LINE,
		ID_IMG_HOME_SEL,
		ID_IMG_HOME_UNSEL,
		ID_IMG_CAL_SEL,
		ID_IMG_CAL_UNSEL,
		ID_IMG_LIST_SEL,
		ID_IMG_LIST_UNSEL,
		ID_INPUT_PIC,

		ID_BTN_INFO,
		ID_BTN_HOME_PLUS,

		ID_TOP_MENU,
		ID_TOP_PEN,

		ID_IMG_PIC_EMPTY,
		ID_IMG_PIC_ADD,

		ID_PW_BTN_BACK,
		ID_PW_BTN_BACK2,
		ID_PW_NUM_FULL,
		ID_PW_NUM_EMPTY,
		
		ID_IMG_SHARE,
		ID_IMG_MODIFY,
		ID_RECENT_CHECK;
	}

	/**
	 * Keys for getDrawable; the three header shapes round only the upper corners, while the popup
	 * shape rounds all four.
	 */
	public enum DrawID {
		ID_HEADER_BG,
		ID_HEADER_GRAY_BG,
		ID_HEADER_COLOR_BG,
		
		ID_POPUP_BG;
	}

	/**
	 * Only THEME_PINK leads to a distinct result; THEME_GRAY is compared in a few image cases but
	 * gives the same id as the fallback, and THEME_BLUE is never compared.
	 */
	public static final int THEME_PINK = 1;
	public static final int THEME_GRAY = 2;
	public static final int THEME_BLUE = 3;

	/**
	 * Public and mutable with no range check, so any int is accepted; a value outside 1 to 3
	 * simply behaves as gray.
	 */
	public static int gTheme = THEME_PINK;

	/**
	 * Passing null throws NullPointerException from the enum switch; for example, with gTheme set
	 * to THEME_BLUE, ID_COLOR_BOX yields 0xFF9B8E8D, the same as gray.
	 */
	public static int getColor(ColorID corID) {
		// Stays 0, which is fully transparent in ARGB, only when no case matches.
		int colorID = 0;
		switch(corID) {

		case ID_COLOR_TITLE:
			if(gTheme == THEME_PINK) {
				colorID = 0xFFFC8E8C;
			}
			else {
				// Non-pink themes use the platform's gray constant here instead of a literal ARGB
				// value.
				colorID = Color.GRAY;
			}
			break;
		// The top background, line and title text colors come from TNHeader constants, so those
		// pink and gray values are set in that class.
		case ID_COLOR_TOP_BG:
			if(gTheme == THEME_PINK) {
				colorID = TNHeader.ColorTopBG_p;
			}
			else {
				colorID = TNHeader.ColorTopBG_g;
			}
		
			break;
		case ID_COLOR_LINE:
			if(gTheme == THEME_PINK) {
				colorID = TNHeader.ColorLine_p;
			}
			else {
				colorID = TNHeader.ColorLine_g;
			}
			break;
		case ID_COLOR_BOX:
			if(gTheme == THEME_PINK) {
				colorID = 0xFFFF8E8C;
			}
			else {
				colorID = 0xFF9B8E8D;
			}
			break;
		case ID_COLOR_SEL:
			if(gTheme == THEME_PINK) {
				colorID = 0xFFEFBDC4;
			}
			else {
				colorID = 0xFFC0C0C0;
			}
			break;
		case ID_COLOR_UNSEL:
			if(gTheme == THEME_PINK) {
				colorID = 0xFFEDD0D4;
			}
			else {
				colorID = 0xFFEFEFEF;
			}
			break;
			
		case ID_COLOR_TEXT:
			if(gTheme == THEME_PINK) {
				colorID = 0xFFF28593;
			}
			else {
				colorID = 0xFF666666;
			}
			break;
		case ID_COLOR_TEXT_TITLE:
			if(gTheme == THEME_PINK) {
				colorID = TNHeader.CTextTitle_p;
			}
			else {
				colorID = TNHeader.CTextTitle_g;
			}
			break;
		// A second, lighter top background color, separate from ID_COLOR_TOP_BG.
		case ID_COLOR_TOP_BG2:
			if(gTheme == THEME_PINK) {
				colorID = 0xFFF9D5D4;
			}
			else {
				colorID = 0xFFCCCCCC;
			}
			break;
		case ID_COLOR_PW_BG:
			if(gTheme == THEME_PINK) {
				colorID = 0xFFFCEDF4;
			}
			else {
				colorID = 0xFFFCFCFC;
			}
			break;
		}

		// The result is a color value, not a resource id, so it can be applied directly without a
		// resource lookup.
		return colorID;
	}


	/**
	 * Returns an R.drawable id, not a loaded image, so the caller must resolve it through
	 * resources; null input throws NullPointerException from the switch.
	 */
	public static int getImg(ImageID imgID) {
		// 0 is returned only when the key has no case below.
		int imgResID = 0;
		switch(imgID) {

		case ID_IMG_BACK:
			// Any other theme value ends on the gray resource.
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_back_p;
			}
			else if(gTheme == THEME_GRAY) {
				imgResID = R.drawable.img_back_g;
			}
			else {
				imgResID = R.drawable.img_back_g;
			}
			break;
		case ID_IMG_CIRCLE:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.btn_circle2_p;
			}
			else if(gTheme == THEME_GRAY) {
				imgResID = R.drawable.btn_circle2_g;
			}
			else {
				imgResID = R.drawable.btn_circle2_g;
			}
			break;
		case ID_IMG_CIRCLE_T:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.btn_circle_p;
			}
			else if(gTheme == THEME_GRAY) {
				imgResID = R.drawable.btn_circle_g;
			}
			else {
				imgResID = R.drawable.btn_circle_g;
			}
			break;

		case ID_IMG_CHECK_ON:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.check_on_p;
			}
			else if(gTheme == THEME_GRAY) {
				imgResID = R.drawable.check_on_g;
			}
			else {
				imgResID = R.drawable.check_on_g;
			}
			break;
		case ID_IMG_CHECK_OFF:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.check_off_p;
			}
			else if(gTheme == THEME_GRAY) {
				imgResID = R.drawable.check_off_g;
			}
			else {
				imgResID = R.drawable.check_off_g;
			}
			break;

		case ID_BTN_LEFT:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.arrow_left_p;
			}
			else {
				imgResID = R.drawable.arrow_left_g;
			}
			break;
		// The doubled-left key selects the up arrow and the doubled-right key below selects the
		// down arrow, not further left or right arrows.
		case ID_BTN_LLEFT:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.arrow_up_p;
			}
			else {
				imgResID = R.drawable.arrow_up_g;
			}
			break;
		case ID_BTN_RIGHT:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.arrow_right_p;
			}
			else {
				imgResID = R.drawable.arrow_right_g;
			}
			break;
		case ID_BTN_RRGHT:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.arrow_down_p;
			}
			else {
				imgResID = R.drawable.arrow_down_g;
			}
			break;

		case ID_DOT_MENU:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.btn_detail_p;
			}
			else {
				imgResID = R.drawable.btn_detail_g;
			}
			break;
		case ID_COMBO_MENU:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.combo_menu_p;
			}
			else {
				imgResID = R.drawable.combo_menu_g;
			}
			break;
		case ID_COMBO_LIST:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.combo_list_bg_p;
			}
			else {
				imgResID = R.drawable.combo_list_bg_g;
			}
			break;
		case ID_COMBO_LINE:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.combo_line_p;
			}
			else {
				imgResID = R.drawable.combo_line_g;
			}
			break;
		// ID_TOP_PEN further down resolves to these same two pen resources.
		case ID_IMG_PEN:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_pen_p;
			}
			else {
				imgResID = R.drawable.img_pen_g;
			}
			break;
			
		case ID_IMG_DONE:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_done_p;
			}
			else {
				imgResID = R.drawable.img_done_g;
			}
			break;
			
		case ID_INPUT_BG:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.reg_label_bg_p;
			}
			else {
				imgResID = R.drawable.reg_label_bg_g;
			}
			break;
		case ID_INPUT_LINE:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.reg_label_line_p;
			}
			else {
				imgResID = R.drawable.reg_label_line_g;
			}
			break;
		// The pink home, calendar and list tab images are named without a suffix, while their gray
		// versions end in _g.
		case ID_IMG_HOME_SEL:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_home_sel;
			}
			else {
				imgResID = R.drawable.img_home_sel_g;
			}
			break;
		case ID_IMG_HOME_UNSEL:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_home_unsel;
			}
			else {
				imgResID = R.drawable.img_home_unsel_g;
			}
			break;
		case ID_IMG_CAL_SEL:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_cal_sel;
			}
			else {
				imgResID = R.drawable.img_cal_sel_g;
			}
			break;
		case ID_IMG_CAL_UNSEL:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_cal_unsel;
			}
			else {
				imgResID = R.drawable.img_cal_unsel_g;
			}
			break;
		case ID_IMG_LIST_SEL:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_list_sel;
			}
			else {
				imgResID = R.drawable.img_list_sel_g;
			}
			break;
		case ID_IMG_LIST_UNSEL:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_list_unsel;
			}
			else {
				imgResID = R.drawable.img_list_unsel_g;
			}
			break;

		case ID_INPUT_PIC:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.reg_input_pic_p;
			}
			else {
				imgResID = R.drawable.reg_input_pic_g;
			}
			break;

		case ID_BTN_INFO:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.app_info_p;
			}
			else {
				imgResID = R.drawable.app_info_g;
			}
			break;

		case ID_BTN_HOME_PLUS:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_plus_home_p;
			}
			else {
				imgResID = R.drawable.img_plus_home_g;
			}
			break;
		case ID_TOP_MENU:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_menu_p;
			}
			else {
				imgResID = R.drawable.img_menu_g;
			}
			break;

		case ID_TOP_PEN:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_pen_p;
			}
			else {
				imgResID = R.drawable.img_pen_g;
			}
			break;
		case ID_IMG_PIC_EMPTY:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.img_pic_empty_p;
			}
			else {
				imgResID = R.drawable.img_pic_empty_g;
			}
			break;
		case ID_IMG_PIC_ADD:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.pic_add_bg_p;
			}
			else {
				imgResID = R.drawable.pic_add_bg_g;
			}
			break;

		case ID_PW_BTN_BACK:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.btn_back_4_p;
			}
			else {
				imgResID = R.drawable.btn_back_4_g;
			}
			break;
		case ID_PW_BTN_BACK2:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.pw_num_back_p;
			}
			else {
				imgResID = R.drawable.pw_num_back_g;
			}
			break;
		case ID_PW_NUM_FULL:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.pw_num_full_p;
			}
			else {
				imgResID = R.drawable.pw_num_full_g;
			}
			break;
		case ID_PW_NUM_EMPTY:
			if(gTheme == THEME_PINK) {
				imgResID = R.drawable.pw_num_p;
			}
			else {
				imgResID = R.drawable.pw_num_g;
			}
			break;
		case ID_IMG_SHARE:
			// All other themes get the gray image.
			if(gTheme == THEME_PINK) 
				imgResID = R.drawable.img_share_p;
			else
				imgResID = R.drawable.img_share_g;
			break;
		case ID_IMG_MODIFY:
			// As with the share image, pink is the only theme with its own modify and recent-check
			// resources.
			if(gTheme == THEME_PINK) 
				imgResID =  R.drawable.img_list_modi_p;
			else
				imgResID = R.drawable.img_list_modi_g;
			break;
		case ID_RECENT_CHECK:
			if(gTheme == THEME_PINK) 
				imgResID =  R.drawable.img_recent_ckeck_p;
			else
				imgResID = R.drawable.img_recent_ckeck_g;
			break;
		}

		return imgResID;
	}


	/**
	 * Shorthand for the opaque form; the flag matters only for ID_POPUP_BG.
	 */
	public static Drawable getDrawable(DrawID drawID) {
		return getDrawable(drawID, false);
	}
	/**
	 * Builds a new Drawable on each call, so callers do not share one shape instance; null input
	 * throws NullPointerException from the switch.
	 */
	public static Drawable getDrawable(DrawID drawID, boolean isTransparent) {
		// Remains null only when drawID has no case below.
		Drawable dr = null;

		switch(drawID) {
		
		case ID_HEADER_BG:
		{
			int bgColor;
			// Uses the same TNHeader constants as getColor's ID_COLOR_TOP_BG, so the header fill
			// matches that color.
			if(gTheme == THEME_PINK) {
				bgColor = TNHeader.ColorTopBG_p;
			}
			else {
				bgColor = TNHeader.ColorTopBG_g;
			}

			// The first four radius entries are cornerRadius and the last four are 0. Only the corners
			// described by the first half are rounded, which leaves the lower edge of the header
			// square.
			int  cornerRadius = TNSize.padding20;
			float[] radius = { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0,0,0};
			// Both gradient stops are the same color, so the fill shows no visible gradient.
			int[] cor = new int[] {bgColor, bgColor };
			// Every shape here uses the same light border color and a TNSize.padding1 border
			// width, whatever the theme.
			int lineColor = 0xFFEEEEEE;
			int lineWidth = TNSize.padding1;
			dr = DrawUtil.getGradientRoundRectBorder(radius, cor, lineColor, lineWidth);
		}
		break;
		
		// The dark gray fill is fixed and does not follow gTheme.
		case ID_HEADER_GRAY_BG:
		{
			int bgColor;
		    bgColor = 0xFF777777;

			int  cornerRadius = TNSize.padding20;
			float[] radius = { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0,0,0};
			int[] cor = new int[] {bgColor, bgColor };
			int lineColor = 0xFFEEEEEE;
			int lineWidth = TNSize.padding1;
			dr = DrawUtil.getGradientRoundRectBorder(radius, cor, lineColor, lineWidth);
		}
		break;
		
		case ID_HEADER_COLOR_BG:
		{
			int bgColor;
			// Follows the theme through getColor, so pink gives TNHeader.CTextTitle_p and any
			// other theme gives CTextTitle_g.
			bgColor = getColor(ColorID.ID_COLOR_TEXT_TITLE);

			int  cornerRadius = TNSize.padding20;
			float[] radius = { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0,0,0};
			int[] cor = new int[] {bgColor, bgColor };
			int lineColor = 0xFFEEEEEE;
			int lineWidth = TNSize.padding1;
			dr = DrawUtil.getGradientRoundRectBorder(radius, cor, lineColor, lineWidth);
		}
		break;
		case ID_POPUP_BG:
		{
			int bgColor;
			// Only the alpha byte differs: 0xF4 (244 of 255) leaves the popup slightly
			// see-through, while 0xFF is opaque, and the RGB stays 0xF9F9F9 in both.
			if(isTransparent) {
			    bgColor = 0xF4F9F9F9;
			}
			else {
			    bgColor = 0xFFF9F9F9;
			}

			int  cornerRadius = TNSize.padding20;
			// All eight entries are cornerRadius, so every corner is rounded, unlike the header shapes.
			float[] radius = { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
			int[] cor = new int[] {bgColor, bgColor };
			int lineColor = 0xFFEEEEEE;
			int lineWidth = TNSize.padding1;
			dr = DrawUtil.getGradientRoundRectBorder(radius, cor, lineColor, lineWidth);
		}
		break;
		
		}
		// No case falls through, because each block ends in break, so exactly one shape is built
		// per call.
		return dr;
	}


}
