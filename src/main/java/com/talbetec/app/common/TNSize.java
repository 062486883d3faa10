/*
 * Holds the app's layout sizes in pixels as public static ints, each made by passing a fixed
 * literal through a SizeCtrl conversion, once when the class loads and again whenever init() runs.
 * init() reassigns every sized field with the same call as its declaration and sets DayBoxHeight
 * back to 0, so calling it refreshes the whole table with whatever SizeCtrl returns at that time.
 * get() serves three sizes by id: two pick a literal from the App phone, small and FHD flags, and
 * the third derives and caches the calendar day cell height from TopHeight, CalMonWeekHeight,
 * CalMoveHeight and gAdHeight, so those four must be current before it is first requested.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.SizeCtrl;

/**
 * All members are static, so the class works as a global table with no instance needed. The fields
 * are not final so that init() can overwrite them; code that copied a value into its own state
 * keeps the old number after init() runs.
 */
public class TNSize extends BRSizeDefine{

    /**
     * Padding steps named by their literal: paddingN holds SizeCtrl.transHeightForCheck(N), so
     * padding20 is the converted 20. Every step, whatever its later use, goes through the
     * height-based call.
     */
    public static int padding1			= SizeCtrl.transHeightForCheck(1);
    public static int padding2			= SizeCtrl.transHeightForCheck(2);
    public static int padding3			= SizeCtrl.transHeightForCheck(3);
    public static int padding4			= SizeCtrl.transHeightForCheck(4);
    public static int padding5			= SizeCtrl.transHeightForCheck(5);
    public static int padding7			= SizeCtrl.transHeightForCheck(7);
    public static int padding10			= SizeCtrl.transHeightForCheck(10);
    public static int padding12			= SizeCtrl.transHeightForCheck(12);
    public static int padding13			= SizeCtrl.transHeightForCheck(13);
    public static int padding15			= SizeCtrl.transHeightForCheck(15);
    public static int padding20			= SizeCtrl.transHeightForCheck(20);
    public static int padding25			= SizeCtrl.transHeightForCheck(25);
    public static int padding30			= SizeCtrl.transHeightForCheck(30);
    public static int padding35			= SizeCtrl.transHeightForCheck(35);
    public static int padding40			= SizeCtrl.transHeightForCheck(40);
    public static int padding45			= SizeCtrl.transHeightForCheck(45);
    public static int padding50			= SizeCtrl.transHeightForCheck(50);
    public static int padding60			= SizeCtrl.transHeightForCheck(60);
    public static int padding70			= SizeCtrl.transHeightForCheck(70);
    public static int padding80			= SizeCtrl.transHeightForCheck(80);
    public static int padding100		= SizeCtrl.transHeightForCheck(100);
    public static int padding125		= SizeCtrl.transHeightForCheck(125);
    public static int padding135		= SizeCtrl.transHeightForCheck(135);
    public static int padding150		= SizeCtrl.transHeightForCheck(150);
    public static int padding200		= SizeCtrl.transHeightForCheck(200);
    public static int padding225		= SizeCtrl.transHeightForCheck(225);
    public static int padding250       = SizeCtrl.transHeightForCheck(250);
    public static int padding300		= SizeCtrl.transHeightForCheck(300);




    /**
     * Unlike the other sized fields, this converts a fixed 50 dp with the dp-to-pixel call rather
     * than a ForCheck call. It is one of the heights subtracted from the screen height in
     * get(SIZE_MONROW).
     */
    public static int gAdHeight		                = SizeCtrl.transDpToPx(50.0F);	// banner ad height

    /**
     * Ids for get(); they select a size and are not sizes themselves. get() has a case for these
     * three values only, and any other id returns 0.
     */
    public static final int SIZE_THEIGHT			= 0;
    public static final int SIZE_BTNSIZE			= 1;
    public static final int SIZE_MONROW				= 2;

    /**
     * Both fields convert 95 with the same call as TopHeight and RegistBotHeight, so all four hold
     * the same pixel count.
     */
    public static int CommonCellHeight			    = SizeCtrl.transHeightForCheck(95);
    public static int CommontTopHeight            = SizeCtrl.transHeightForCheck(95);
    public static int SizeBtnWidth                 = SizeCtrl.transWidthForCheck(82);

    /**
     * Converted from 4 with the same call as padding4, so the two are always equal.
     */
    public static int HeaderLineSize              = SizeCtrl.transHeightForCheck(4);

    /**
     * Both sides of this box go through transHeightForCheck, one conversion for width and height
     * alike.
     */
    public static int CommonTLWidth               = SizeCtrl.transHeightForCheck(670);
    public static int CommonTLHeight              = SizeCtrl.transHeightForCheck(730);
    public static int BtnImgSize                  = SizeCtrl.transHeightForCheck(48);

    /**
     * TopHeight is subtracted from the screen height in get(SIZE_MONROW); changing its literal
     * changes every day cell height computed afterwards.
     */
    public static int HeaderHeight                = SizeCtrl.transHeightForCheck(78);
    public static int TopHeight                   = SizeCtrl.transHeightForCheck(95);
    public static int CalMoveHeight               = SizeCtrl.transHeightForCheck(75);
    /**
     * Width and height convert the same literal 65 with the same call, so both come out as the
     * same pixel value.
     */
    public static int CalMoveBtnW                 = SizeCtrl.transHeightForCheck(65);
    public static int CalMoveBtnH                 = SizeCtrl.transHeightForCheck(65);
    public static int MonthBtnHeight              = SizeCtrl.transHeightForCheck(85);
    public static int CalMonWeekHeight            = SizeCtrl.transHeightForCheck(50);
    /**
     * CalDayCount is filled by the same conversion of 32 as CalDayHeight, so it holds the same
     * pixel size.
     */
    public static int CalDayHeight                = SizeCtrl.transHeightForCheck(32);
    public static int CalDayCount                 = SizeCtrl.transHeightForCheck(32);
    /**
     * Cache for get(SIZE_MONROW), where 0 means not yet computed. It starts at 0, and init() sets
     * it back to 0 so the next request recomputes from the fresh sizes.
     */
    public static int DayBoxHeight                = 0;

    /**
     * Throughout the Regist group that follows, widths and the color gap use transWidthForCheck
     * while heights use transHeightForCheck.
     */
    public static int RegistNoteWidth             = SizeCtrl.transWidthForCheck(650);
    public static int RegistNoteHeight            = SizeCtrl.transHeightForCheck(500);

    public static int RegistWidth                 = SizeCtrl.transWidthForCheck(700);
    public static int RegistHeight                = SizeCtrl.transHeightForCheck(1000);

    public static int RegistBtnHeight             = SizeCtrl.transHeightForCheck(80);
    public static int RegistCtrlHeight            = SizeCtrl.transHeightForCheck(85);
    public static int RegistColorPopupW           = SizeCtrl.transWidthForCheck(610);
    public static int RegistColorPopupH           = SizeCtrl.transHeightForCheck(710);
    public static int RegistColorBtn              = SizeCtrl.transWidthForCheck(65);
    public static int RegistColorSize             = SizeCtrl.transHeightForCheck(55);
    public static int RegistColorGap              = SizeCtrl.transWidthForCheck(43);
    public static int RegistBotHeight             = SizeCtrl.transHeightForCheck(95);
    public static int RegistCatePopupH            = SizeCtrl.transHeightForCheck(640);

    public static int ProfileRegWidth             = SizeCtrl.transWidthForCheck(680);
    public static int ProfileRegHeight            = SizeCtrl.transHeightForCheck(550);
    public static int ProfilePicSize              = SizeCtrl.transHeightForCheck(180);
    public static int ProfileInputH               = SizeCtrl.transHeightForCheck(80);

    /**
     * DailyHeight and DailyHeight2 are separate conversions of 1060 and 460; neither is derived
     * from the other, so changing one literal leaves the other as it is.
     */
    public static int DailyWidth                  = SizeCtrl.transWidthForCheck(700);
    public static int DailyHeight                 = SizeCtrl.transHeightForCheck(1060);
    public static int DailyHeight2                = SizeCtrl.transHeightForCheck(460);
    public static int DailyDateW                  = SizeCtrl.transWidthForCheck(210);
    public static int DailyLRSize                 = SizeCtrl.transHeightForCheck(64);

    /**
     * LeftMenuWidth and LeftImgWidth use the width conversion; the left-profile sizes after them,
     * LeftProfileNameW included, all use the height conversion.
     */
    public static int LeftMenuWidth               = SizeCtrl.transWidthForCheck(500);
    public static int LeftImgWidth                = SizeCtrl.transWidthForCheck(60);
    public static int LeftProfileH                = SizeCtrl.transHeightForCheck(220);
    public static int LeftProfilePic              = SizeCtrl.transHeightForCheck(150);
    public static int LeftProfileMenu             = SizeCtrl.transHeightForCheck(40);
    public static int LeftProfileNameW            = SizeCtrl.transHeightForCheck(350);
    public static int LeftProfileNameH            = SizeCtrl.transHeightForCheck(60);

    /**
     * HomeTextSpace is the only value in this group converted with the width call.
     */
    public static int HomeTextHeight              = SizeCtrl.transHeightForCheck(56);
    public static int HomeCountViewH              = SizeCtrl.transHeightForCheck(165);
    public static int HomeTextSpace               = SizeCtrl.transWidthForCheck(12);
    public static int HomeListEmptyText           = SizeCtrl.transHeightForCheck(240);

    public static int SettingTopHeight            = SizeCtrl.transHeightForCheck(100);
    public static int SettingCellHeight           = SizeCtrl.transHeightForCheck(105);
    public static int SettingLeftWidth            = SizeCtrl.transWidthForCheck(290);
    public static int SettingSwitchWidth          = SizeCtrl.transWidthForCheck(128);
    public static int SettingBtnHeight            = SizeCtrl.transHeightForCheck(85);

    public static int ExploreCellHeight           = SizeCtrl.transHeightForCheck(80);
    public static int FolderImgSize               = SizeCtrl.transHeightForCheck(48);

    /**
     * The two popup heights here (920 and 1000) go through transWidthForCheck like their widths,
     * so both dimensions of these popups follow the width conversion; SettingTextSizePopupH is the
     * one height in this block that uses the height call.
     */
    public static int SearchPopupWidth            = SizeCtrl.transWidthForCheck(620);
    public static int SearchPopupHeight           = SizeCtrl.transWidthForCheck(920);
    public static int ExplorePopupWidth           = SizeCtrl.transWidthForCheck(620);
    public static int ExplorePopupHeight          = SizeCtrl.transWidthForCheck(1000);
    public static int SettingTextSizePopupW       = SizeCtrl.transWidthForCheck(720);
    public static int SettingTextSizePopupH       = SizeCtrl.transHeightForCheck(410);

    /**
     * Every value in the picture popup block, the widths included, is converted with
     * transHeightForCheck.
     */
    public static int PicPopupWidth               = SizeCtrl.transHeightForCheck(680);
    public static int PicPopupHeight              = SizeCtrl.transHeightForCheck(900);
    public static int PicPopupTopHeight           = SizeCtrl.transHeightForCheck(100);
    public static int PicPopupBotHeight           = SizeCtrl.transHeightForCheck(110);
    public static int PicPopupBtnWidth            = SizeCtrl.transHeightForCheck(240);

    public static int RegistInfoSize              = SizeCtrl.transHeightForCheck(65);
    public static int RegistExpandSize            = SizeCtrl.transHeightForCheck(85);

    public static int PicPopupIndi                = SizeCtrl.transHeightForCheck(24);
    public static int PWBackBtnSize               = SizeCtrl.transHeightForCheck(68);
    public static int PWBtnSize                   = SizeCtrl.transHeightForCheck(130);

    /**
     * SelectKindWidth is converted with the height call, the same as the cell height below it.
     */
    public static int SelectKindWidth             = SizeCtrl.transHeightForCheck(400);
    public static int SelectKindCellHeight        = SizeCtrl.transHeightForCheck(95);

    /**
     * AddPopupWidth and the other Add sizes up to InitSetLeftHeight use the height conversion,
     * while AddLeftWidth and AddBtnWidth use the width one.
     */
    public static int AddPopupWidth               = SizeCtrl.transHeightForCheck(580);
    public static int AddInnerHeight              = SizeCtrl.transHeightForCheck(550);
    public static int AddDelSize                  = SizeCtrl.transHeightForCheck(65);
    public static int AddCellHeight               = SizeCtrl.transHeightForCheck(90);
    public static int InitSetLeftHeight           = SizeCtrl.transHeightForCheck(105);
    public static int AddLeftWidth                = SizeCtrl.transWidthForCheck(180);
    public static int AddBtnWidth                 = SizeCtrl.transWidthForCheck(130);

    /**
     * ListCellNumW and ListCellDelW convert the same literal 65 with the same call, so they are
     * equal.
     */
    public static int IndiHearderModify           = SizeCtrl.transWidthForCheck(90);
    public static int ListCellNumW                = SizeCtrl.transWidthForCheck(65);
    public static int ListCellDelW                = SizeCtrl.transWidthForCheck(65);
    public static int ListCellWidth1_1            = SizeCtrl.transWidthForCheck(200);
    public static int ListCellHeight1             = SizeCtrl.transHeightForCheck(85);
    public static int ListCellDateH               = SizeCtrl.transHeightForCheck(56);
    public static int ListCellDelete              = SizeCtrl.transHeightForCheck(66);

    /**
     * SelectCalMove and SelectCalDate both convert 80 with the height call and so hold the same
     * value.
     */
    public static int SelectCalWidth              = SizeCtrl.transWidthForCheck(670);
    public static int SelectCalHeight             = SizeCtrl.transHeightForCheck(830);
    public static int SelectCalMove               = SizeCtrl.transHeightForCheck(80);
    public static int SelectCalDate               = SizeCtrl.transHeightForCheck(80);
    public static int SelectCalConfirm            = SizeCtrl.transHeightForCheck(100);

    public static int SearchCtrlHeight            = SizeCtrl.transHeightForCheck(85);
    public static int SearchBtnCal                = SizeCtrl.transWidthForCheck(170);
    public static int SearchBtnCate               = SizeCtrl.transWidthForCheck(180);
    public static int SearchBtnHeight             = SizeCtrl.transHeightForCheck(68);

    /**
     * WidgetCountPikerW and WidgetCountPikerH convert 400 with the same height call, giving equal
     * sides.
     */
    public static int WidgetSetWidth              = SizeCtrl.transWidthForCheck(680);
    public static int WidgetSetHeight             = SizeCtrl.transHeightForCheck(560);
    public static int WidgetSeekTHeight           = SizeCtrl.transHeightForCheck(50);
    public static int WidgetSeekHeight            = SizeCtrl.transHeightForCheck(70);
    public static int WidgetSetComboW             = SizeCtrl.transWidthForCheck(180);
    public static int WidgetCountPikerW           = SizeCtrl.transHeightForCheck(400);
    public static int WidgetCountPikerH           = SizeCtrl.transHeightForCheck(400);

    public static int RepeatPOPHeight             = SizeCtrl.transHeightForCheck(640);
    public static int RepeatBtnHeight             = SizeCtrl.transHeightForCheck(78);
    public static int RepeatBtnWidth1             = SizeCtrl.transHeightForCheck(145);
    public static int RepeatBtnCheck              = SizeCtrl.transHeightForCheck(55);

    public static int TabImgSize                  = SizeCtrl.transHeightForCheck(60);
    public static int TabBtmHeight                = SizeCtrl.transHeightForCheck(8);

    public static int SelRecentWidth              = SizeCtrl.transWidthForCheck(560);
    public static int SelRecentHeight             = SizeCtrl.transHeightForCheck(500);
    public static int RecentCheckSize             = SizeCtrl.transHeightForCheck(90);

    /**
     * GGOMImgSize uses the width conversion, whereas BtnImgSize and FolderImgSize earlier in this
     * class use the height one.
     */
    public static int GGOMPopupWidth              = SizeCtrl.transWidthForCheck(690);
    public static int GGOMPopupHeight             = SizeCtrl.transHeightForCheck(760);
    public static int GGOMIconSizeW               = SizeCtrl.transWidthForCheck(155);
    public static int GGOMIconSizeH               = SizeCtrl.transHeightForCheck(145);
    public static int GGOMImgSize                 = SizeCtrl.transWidthForCheck(78);



    public static int SharePopupWidth             = SizeCtrl.transWidthForCheck(620);
    public static int SharePopupHeight            = SizeCtrl.transHeightForCheck(700);

    /**
     * BackPopupWidth has no matching height field in this class.
     */
    public static int BackPopupWidth              = SizeCtrl.transWidthForCheck(680);

    /**
     * Returns a pixel size for one of the SIZE_ ids by switching on it; an id with no case leaves
     * _result at its starting 0. The first two cases compute a fresh value on each call, and only
     * SIZE_MONROW stores its result.
     */
    public static int get(int _id)
    {
        int _result = 0;
        switch(_id)
        {
            // Literal chosen by device class: a phone with IsSmall gets 75, otherwise a phone with
            // IsFHD gets 70, any other phone 80, and a non-phone 50. IsSmall is tested first, so a
            // phone with both flags set gets 75. This uses SizeCtrl.transHeight, not the ForCheck
            // variant the fields use.
            case SIZE_THEIGHT:	_result = (App.IsPhone)?(App.IsSmall ? SizeCtrl.transHeight(75) : (App.IsFHD ? SizeCtrl.transHeight(70) : SizeCtrl.transHeight(80) ) ):SizeCtrl.transHeight( 50 ); break;
            // Same flag order as the case above, with literals 60, 58, 67 and 37; a phone flagged
            // both small and FHD gets 60.
            case SIZE_BTNSIZE:	_result = (App.IsPhone)?(App.IsSmall ? SizeCtrl.transHeight(60) : (App.IsFHD ? SizeCtrl.transHeight(58) : SizeCtrl.transHeight(67) ) ):SizeCtrl.transHeight( 37 ); break;
            case SIZE_MONROW:
            {
                // calendar day cell height: space left for five week rows, computed once
                if ( DayBoxHeight == 0)
                {
                    // Screen height in pixels minus the four stored heights. For example, if the
                    // device reports 1920 and the converted fields are 95, 50, 75 and 150, height
                    // is 1920 - 370 = 1550.
                    int height = (SizeCtrl.getCurDeviceHeightPixel()-TopHeight-CalMonWeekHeight-CalMoveHeight-gAdHeight);
                    // Integer division by 5 drops any remainder: 1550 / 5 = 310, and 1552 would
                    // also give 310, losing 2 px.
                    DayBoxHeight = height/5;
                    // One pixel is taken off each row, giving 309 in the example, so five rows
                    // total 1545 and stay within the 1550 computed above.
                    DayBoxHeight--;
                }
                // The stored value is returned unchanged until init() clears it; assigning new
                // values to the four inputs directly, without init(), does not change it.
                _result = DayBoxHeight;
                break;
            }

        }
        return _result;
    }

    /**
     * Recomputes every sized field with exactly the call and literal used in its declaration, then
     * clears the day cell cache. A field added above needs a matching line here, or it keeps its
     * class-load value when init() runs again. The final SIZE_ ids are not touched.
     */
    public static void init()
    {
        padding1		= SizeCtrl.transHeightForCheck(1);
        padding2		= SizeCtrl.transHeightForCheck(2);
        padding3		= SizeCtrl.transHeightForCheck(3);
        padding4		= SizeCtrl.transHeightForCheck(4);
        padding5		= SizeCtrl.transHeightForCheck(5);
        padding7		= SizeCtrl.transHeightForCheck(7);
        padding10		= SizeCtrl.transHeightForCheck(10);
        padding12       = SizeCtrl.transHeightForCheck(12);
        padding13		= SizeCtrl.transHeightForCheck(13);
        padding15		= SizeCtrl.transHeightForCheck(15);
        padding20		= SizeCtrl.transHeightForCheck(20);
        padding25		= SizeCtrl.transHeightForCheck(25);
        padding30		= SizeCtrl.transHeightForCheck(30);
        padding35		= SizeCtrl.transHeightForCheck(35);
        padding40		= SizeCtrl.transHeightForCheck(40);
        padding45		= SizeCtrl.transHeightForCheck(45);
        padding50		= SizeCtrl.transHeightForCheck(50);
        padding60		= SizeCtrl.transHeightForCheck(60);
        padding70		= SizeCtrl.transHeightForCheck(70);
        padding80		= SizeCtrl.transHeightForCheck(80);
        padding100		= SizeCtrl.transHeightForCheck(100);
        padding125		= SizeCtrl.transHeightForCheck(125);
        padding135		= SizeCtrl.transHeightForCheck(135);
        padding150		= SizeCtrl.transHeightForCheck(150);
        padding200		= SizeCtrl.transHeightForCheck(200);
        padding225		= SizeCtrl.transHeightForCheck(225);
        padding250		= SizeCtrl.transHeightForCheck(250);
        padding300		= SizeCtrl.transHeightForCheck(300);

        // Reassigned with the same dp conversion as its declaration; together with TopHeight,
        // CalMonWeekHeight and CalMoveHeight below it is an input to the day cell height.
        gAdHeight		= SizeCtrl.transDpToPx(50.0F);

        CommonCellHeight	= SizeCtrl.transHeightForCheck(95);
        CommontTopHeight	= SizeCtrl.transHeightForCheck(95);
        SizeBtnWidth = SizeCtrl.transWidthForCheck(82);

        HeaderLineSize		= SizeCtrl.transHeightForCheck(4);

        CommonTLWidth = SizeCtrl.transHeightForCheck(670);
        CommonTLHeight = SizeCtrl.transHeightForCheck(730);
        BtnImgSize = SizeCtrl.transHeightForCheck(48);

        HeaderHeight		= SizeCtrl.transHeightForCheck(78);
        TopHeight	   		= SizeCtrl.transHeightForCheck(95);
        CalMoveHeight		= SizeCtrl.transHeightForCheck(75);
        CalMoveBtnW		= SizeCtrl.transHeightForCheck(65);
        CalMoveBtnH		= SizeCtrl.transHeightForCheck(65);
        MonthBtnHeight      = SizeCtrl.transHeightForCheck(85);
        CalMonWeekHeight    = SizeCtrl.transHeightForCheck(50);
        CalDayHeight		= SizeCtrl.transHeightForCheck(32);
        CalDayCount		    = SizeCtrl.transHeightForCheck(32);
        // Clearing the cache makes the next get(SIZE_MONROW) recompute from the values just
        // assigned; without it the result from the earlier computation would keep being returned.
        DayBoxHeight        = 0;

        RegistNoteWidth = SizeCtrl.transWidthForCheck(650);
        RegistNoteHeight = SizeCtrl.transHeightForCheck(500);

        RegistWidth		    = SizeCtrl.transWidthForCheck(700);
        RegistHeight		= SizeCtrl.transHeightForCheck(1000);
        RegistBtnHeight     = SizeCtrl.transHeightForCheck(80);
        RegistCtrlHeight = SizeCtrl.transHeightForCheck(85);
        RegistColorPopupW = SizeCtrl.transWidthForCheck(610);
        RegistColorPopupH = SizeCtrl.transHeightForCheck(710);
        RegistColorBtn = SizeCtrl.transWidthForCheck(65);
        RegistColorSize = SizeCtrl.transHeightForCheck(55);
        RegistColorGap = SizeCtrl.transWidthForCheck(43);
        RegistBotHeight	= SizeCtrl.transHeightForCheck(95);
        RegistCatePopupH            = SizeCtrl.transHeightForCheck(640);

        ProfileRegWidth = SizeCtrl.transWidthForCheck(680);
        ProfileRegHeight = SizeCtrl.transHeightForCheck(550);
        ProfilePicSize = SizeCtrl.transHeightForCheck(180);
        ProfileInputH = SizeCtrl.transHeightForCheck(80);

        DailyWidth = SizeCtrl.transWidthForCheck(700);
        DailyHeight	= SizeCtrl.transHeightForCheck(1060);
        DailyHeight2	= SizeCtrl.transHeightForCheck(460);
        DailyDateW	= SizeCtrl.transWidthForCheck(210);
        DailyLRSize	= SizeCtrl.transHeightForCheck(64);

        LeftMenuWidth = SizeCtrl.transWidthForCheck(500);
        LeftImgWidth = SizeCtrl.transWidthForCheck(60);
        LeftProfileH = SizeCtrl.transHeightForCheck(220);
        LeftProfilePic = SizeCtrl.transHeightForCheck(150);
        LeftProfileMenu = SizeCtrl.transHeightForCheck(40);
        LeftProfileNameW = SizeCtrl.transHeightForCheck(350);
        LeftProfileNameH = SizeCtrl.transHeightForCheck(60);

        HomeTextHeight = SizeCtrl.transHeightForCheck(56);
        HomeCountViewH = SizeCtrl.transHeightForCheck(165);
        HomeTextSpace = SizeCtrl.transWidthForCheck(12);
        HomeListEmptyText = SizeCtrl.transHeightForCheck(240);

        SettingTopHeight = SizeCtrl.transHeightForCheck(100);
        SettingCellHeight = SizeCtrl.transHeightForCheck(105);
        SettingLeftWidth = SizeCtrl.transWidthForCheck(290);
        SettingSwitchWidth = SizeCtrl.transWidthForCheck(128);
        SettingBtnHeight = SizeCtrl.transHeightForCheck(85);

        ExploreCellHeight = SizeCtrl.transHeightForCheck(80);
        FolderImgSize = SizeCtrl.transHeightForCheck(48);

        SearchPopupWidth = SizeCtrl.transWidthForCheck(620);
        SearchPopupHeight = SizeCtrl.transWidthForCheck(920);
        ExplorePopupWidth = SizeCtrl.transWidthForCheck(620);
        ExplorePopupHeight = SizeCtrl.transWidthForCheck(1000);
        SettingTextSizePopupW = SizeCtrl.transWidthForCheck(720);
        SettingTextSizePopupH = SizeCtrl.transHeightForCheck(410);

        PicPopupWidth               = SizeCtrl.transHeightForCheck(680);
        PicPopupHeight              = SizeCtrl.transHeightForCheck(900);
        PicPopupTopHeight           = SizeCtrl.transHeightForCheck(100);
        PicPopupBotHeight           = SizeCtrl.transHeightForCheck(110);
        PicPopupBtnWidth            = SizeCtrl.transHeightForCheck(240);

        RegistInfoSize			= SizeCtrl.transHeightForCheck(65);
        RegistExpandSize = SizeCtrl.transHeightForCheck(85);

        PicPopupIndi = SizeCtrl.transHeightForCheck(24);
        PWBackBtnSize = SizeCtrl.transHeightForCheck(68);
        PWBtnSize = SizeCtrl.transHeightForCheck(130);

        SelectKindWidth = SizeCtrl.transHeightForCheck(400);
        SelectKindCellHeight = SizeCtrl.transHeightForCheck(95);

        AddPopupWidth = SizeCtrl.transHeightForCheck(580);
        AddInnerHeight = SizeCtrl.transHeightForCheck(550);
        AddDelSize = SizeCtrl.transHeightForCheck(65);
        AddCellHeight = SizeCtrl.transHeightForCheck(90);
        InitSetLeftHeight = SizeCtrl.transHeightForCheck(105);
        AddLeftWidth	= SizeCtrl.transWidthForCheck(180);
        AddBtnWidth	= SizeCtrl.transWidthForCheck(130);

        IndiHearderModify	= SizeCtrl.transWidthForCheck(90);
        ListCellNumW		= SizeCtrl.transWidthForCheck(65);
        ListCellDelW		= SizeCtrl.transWidthForCheck(65);
        ListCellWidth1_1 = SizeCtrl.transWidthForCheck(200);
        ListCellHeight1 = SizeCtrl.transHeightForCheck(85);
        ListCellDateH = SizeCtrl.transHeightForCheck(56);
        ListCellDelete = SizeCtrl.transHeightForCheck(66);


        SelectCalWidth	= SizeCtrl.transWidthForCheck(670);
        SelectCalHeight = SizeCtrl.transHeightForCheck(830);
        SelectCalMove = SizeCtrl.transHeightForCheck(80);
        SelectCalDate = SizeCtrl.transHeightForCheck(80);
        SelectCalConfirm = SizeCtrl.transHeightForCheck(100);
        SearchCtrlHeight = SizeCtrl.transHeightForCheck(85);
        SearchBtnCal = SizeCtrl.transWidthForCheck(170);
        SearchBtnCate = SizeCtrl.transWidthForCheck(180);
        SearchBtnHeight = SizeCtrl.transHeightForCheck(68);

        WidgetSetWidth		= SizeCtrl.transWidthForCheck(680);
        WidgetSetHeight		= SizeCtrl.transHeightForCheck(560);
        WidgetSeekTHeight	= SizeCtrl.transHeightForCheck(50);
        WidgetSeekHeight	= SizeCtrl.transHeightForCheck(70);
        WidgetSetComboW		= SizeCtrl.transWidthForCheck(180);
        WidgetCountPikerW   = SizeCtrl.transHeightForCheck(400);
        WidgetCountPikerH = SizeCtrl.transHeightForCheck(400);

        RepeatPOPHeight		= SizeCtrl.transHeightForCheck(640);
        RepeatBtnHeight	= SizeCtrl.transHeightForCheck(78);
        RepeatBtnWidth1 = SizeCtrl.transHeightForCheck(145);
        RepeatBtnCheck = SizeCtrl.transHeightForCheck(55);

        TabImgSize          = SizeCtrl.transHeightForCheck(60);
        TabBtmHeight		= SizeCtrl.transHeightForCheck(8);

        SelRecentWidth	    = SizeCtrl.transWidthForCheck(560);
        SelRecentHeight		= SizeCtrl.transHeightForCheck(500);
        RecentCheckSize		= SizeCtrl.transHeightForCheck(90);

        GGOMPopupWidth      = SizeCtrl.transWidthForCheck(690);
        GGOMPopupHeight     = SizeCtrl.transHeightForCheck(760);
        GGOMIconSizeW       = SizeCtrl.transWidthForCheck(155);
        GGOMIconSizeH       = SizeCtrl.transHeightForCheck(145);
        GGOMImgSize         = SizeCtrl.transWidthForCheck(78);

        SharePopupWidth      = SizeCtrl.transWidthForCheck(620);
        SharePopupHeight     = SizeCtrl.transHeightForCheck(700);

        BackPopupWidth      = SizeCtrl.transWidthForCheck(680);
    }
}
