package com.jaldalor.thanksnote;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
    }
    public static final class drawable {
        public static final int app_gogo=0x7f020000;
        public static final int app_gogo_g=0x7f020001;
        public static final int app_gogo_m=0x7f020002;
        public static final int app_gogo_p=0x7f020003;
        public static final int app_info_g=0x7f020004;
        public static final int app_info_p=0x7f020005;
        public static final int app_write_g=0x7f020006;
        public static final int app_write_p=0x7f020007;
        public static final int arrow_down_g=0x7f020008;
        public static final int arrow_down_p=0x7f020009;
        public static final int arrow_left_g=0x7f02000a;
        public static final int arrow_left_p=0x7f02000b;
        public static final int arrow_left_w=0x7f02000c;
        public static final int arrow_right_g=0x7f02000d;
        public static final int arrow_right_p=0x7f02000e;
        public static final int arrow_right_w=0x7f02000f;
        public static final int arrow_up_g=0x7f020010;
        public static final int arrow_up_p=0x7f020011;
        public static final int back_widget=0x7f020012;
        public static final int back_widget_top=0x7f020013;
        public static final int bg_recpt_g=0x7f020014;
        public static final int bg_recpt_p=0x7f020015;
        public static final int btn_back_3=0x7f020016;
        public static final int btn_back_4_g=0x7f020017;
        public static final int btn_back_4_p=0x7f020018;
        public static final int btn_circle2_g=0x7f020019;
        public static final int btn_circle2_p=0x7f02001a;
        public static final int btn_circle_g=0x7f02001b;
        public static final int btn_circle_p=0x7f02001c;
        public static final int btn_close=0x7f02001d;
        public static final int btn_close3=0x7f02001e;
        public static final int btn_combo_add=0x7f02001f;
        public static final int btn_detail_g=0x7f020020;
        public static final int btn_detail_p=0x7f020021;
        public static final int btn_expand2=0x7f020022;
        public static final int btn_lock=0x7f020023;
        public static final int btn_next=0x7f020024;
        public static final int btn_next2=0x7f020025;
        public static final int check_dis=0x7f020026;
        public static final int check_off=0x7f020027;
        public static final int check_off_g=0x7f020028;
        public static final int check_off_p=0x7f020029;
        public static final int check_on=0x7f02002a;
        public static final int check_on_g=0x7f02002b;
        public static final int check_on_p=0x7f02002c;
        public static final int circle_delete=0x7f02002d;
        public static final int combo_bg_g=0x7f02002e;
        public static final int combo_bg_p=0x7f02002f;
        public static final int combo_line_g=0x7f020030;
        public static final int combo_line_p=0x7f020031;
        public static final int combo_list_bg=0x7f020032;
        public static final int combo_list_bg_g=0x7f020033;
        public static final int combo_list_bg_p=0x7f020034;
        public static final int combo_menu_g=0x7f020035;
        public static final int combo_menu_n=0x7f020036;
        public static final int combo_menu_p=0x7f020037;
        public static final int date_bg=0x7f020038;
        public static final int date_bg2=0x7f020039;
        public static final int date_bg_g=0x7f02003a;
        public static final int date_bg_p=0x7f02003b;
        public static final int edit_drag_img=0x7f02003c;
        public static final int exp_arrow=0x7f02003d;
        public static final int icon_128=0x7f02003e;
        public static final int icon_at=0x7f02003f;
        public static final int icon_cd=0x7f020040;
        public static final int icon_ch=0x7f020041;
        public static final int icon_cp=0x7f020042;
        public static final int icon_cs=0x7f020043;
        public static final int icon_cs2=0x7f020044;
        public static final int icon_ct=0x7f020045;
        public static final int icon_np=0x7f020046;
        public static final int icon_pm=0x7f020047;
        public static final int icon_rm=0x7f020048;
        public static final int icon_sc=0x7f020049;
        public static final int icon_sr=0x7f02004a;
        public static final int icon_ti=0x7f02004b;
        public static final int img_add=0x7f02004c;
        public static final int img_back_g=0x7f02004d;
        public static final int img_back_p=0x7f02004e;
        public static final int img_cal_sel=0x7f02004f;
        public static final int img_cal_sel_g=0x7f020050;
        public static final int img_cal_unsel=0x7f020051;
        public static final int img_cal_unsel_g=0x7f020052;
        public static final int img_circle_doted=0x7f020053;
        public static final int img_count=0x7f020054;
        public static final int img_delete=0x7f020055;
        public static final int img_delete2=0x7f020056;
        public static final int img_done_g=0x7f020057;
        public static final int img_done_p=0x7f020058;
        public static final int img_expand=0x7f020059;
        public static final int img_expand_g=0x7f02005a;
        public static final int img_file=0x7f02005b;
        public static final int img_folder=0x7f02005c;
        public static final int img_group_add_g=0x7f02005d;
        public static final int img_home_sel=0x7f02005e;
        public static final int img_home_sel_g=0x7f02005f;
        public static final int img_home_unsel=0x7f020060;
        public static final int img_home_unsel_g=0x7f020061;
        public static final int img_list_modi_g=0x7f020062;
        public static final int img_list_modi_p=0x7f020063;
        public static final int img_list_sel=0x7f020064;
        public static final int img_list_sel_g=0x7f020065;
        public static final int img_list_unsel=0x7f020066;
        public static final int img_list_unsel_g=0x7f020067;
        public static final int img_menu_g=0x7f020068;
        public static final int img_menu_p=0x7f020069;
        public static final int img_pen_g=0x7f02006a;
        public static final int img_pen_p=0x7f02006b;
        public static final int img_pic_empty_g=0x7f02006c;
        public static final int img_pic_empty_p=0x7f02006d;
        public static final int img_plus_home_g=0x7f02006e;
        public static final int img_plus_home_p=0x7f02006f;
        public static final int img_recent_ckeck_g=0x7f020070;
        public static final int img_recent_ckeck_p=0x7f020071;
        public static final int img_remove=0x7f020072;
        public static final int img_search_g=0x7f020073;
        public static final int img_set_g=0x7f020074;
        public static final int img_set_p=0x7f020075;
        public static final int img_set_w=0x7f020076;
        public static final int img_share=0x7f020077;
        public static final int img_share3=0x7f020078;
        public static final int img_share_g=0x7f020079;
        public static final int img_share_p=0x7f02007a;
        public static final int img_today=0x7f02007b;
        public static final int img_today2=0x7f02007c;
        public static final int img_trans=0x7f02007d;
        public static final int img_type_add_g=0x7f02007e;
        public static final int indicator_n=0x7f02007f;
        public static final int indicator_s=0x7f020080;
        public static final int input2=0x7f020081;
        public static final int input_g=0x7f020082;
        public static final int input_g2=0x7f020083;
        public static final int left_bg_2=0x7f020084;
        public static final int left_list_bg=0x7f020085;
        public static final int left_sel_2=0x7f020086;
        public static final int menu_set=0x7f020087;
        public static final int pic_add_bg_g=0x7f020088;
        public static final int pic_add_bg_p=0x7f020089;
        public static final int picker_sel=0x7f02008a;
        public static final int profile_empty=0x7f02008b;
        public static final int progress=0x7f02008c;
        public static final int progressbar=0x7f02008d;
        public static final int pupup_bg=0x7f02008e;
        public static final int pupup_bg2=0x7f02008f;
        public static final int pw_num_back_g=0x7f020090;
        public static final int pw_num_back_p=0x7f020091;
        public static final int pw_num_full_g=0x7f020092;
        public static final int pw_num_full_p=0x7f020093;
        public static final int pw_num_g=0x7f020094;
        public static final int pw_num_p=0x7f020095;
        public static final int radio_off=0x7f020096;
        public static final int radio_on=0x7f020097;
        public static final int reg_bg2=0x7f020098;
        public static final int reg_bg3=0x7f020099;
        public static final int reg_input_pic_g=0x7f02009a;
        public static final int reg_input_pic_p=0x7f02009b;
        public static final int reg_label_bg_g=0x7f02009c;
        public static final int reg_label_bg_p=0x7f02009d;
        public static final int reg_label_line_g=0x7f02009e;
        public static final int reg_label_line_p=0x7f02009f;
        public static final int row_bg=0x7f0200a0;
        public static final int seek_back=0x7f0200a1;
        public static final int seek_circle=0x7f0200a2;
        public static final int seek_circle2=0x7f0200a3;
        public static final int seek_gauge=0x7f0200a4;
        public static final int seek_touch=0x7f0200a5;
        public static final int set_btn_common=0x7f0200a6;
        public static final int shadow_bottom=0x7f0200a7;
        public static final int tab_normal2=0x7f0200a8;
        public static final int today_bar=0x7f0200a9;
        public static final int toggle_0=0x7f0200aa;
        public static final int toggle_1=0x7f0200ab;
        public static final int toggle_2=0x7f0200ac;
        public static final int wheel_bg=0x7f0200ad;
        public static final int wheel_val=0x7f0200ae;
        public static final int widget_icon=0x7f0200af;
    }
    public static final class id {
        public static final int btn_app_gogo_g=0x7f030000;
        public static final int btn_app_gogo_p=0x7f030001;
        public static final int btn_app_set_g=0x7f030002;
        public static final int btn_app_set_p=0x7f030003;
        public static final int btn_app_write_g=0x7f030004;
        public static final int btn_app_write_p=0x7f030005;
        public static final int btn_left_month_g=0x7f030006;
        public static final int btn_left_month_p=0x7f030007;
        public static final int btn_lock=0x7f030008;
        public static final int btn_lock_go=0x7f030009;
        public static final int btn_right_month_g=0x7f03000a;
        public static final int btn_right_month_p=0x7f03000b;
        public static final int layout_list=0x7f03000c;
        public static final int layout_list_empty=0x7f03000d;
        public static final int layout_lock=0x7f03000e;
        public static final int layout_main=0x7f03000f;
        public static final int layout_top=0x7f030010;
        public static final int layout_top_ou=0x7f030011;
        public static final int line_top=0x7f030012;
        public static final int list_line1=0x7f030013;
        public static final int list_line2=0x7f030014;
        public static final int list_line3=0x7f030015;
        public static final int list_line4=0x7f030016;
        public static final int list_line5=0x7f030017;
        public static final int list_line6=0x7f030018;
        public static final int list_line7=0x7f030019;
        public static final int list_line8=0x7f03001a;
        public static final int list_line9=0x7f03001b;
        public static final int list_more=0x7f03001c;
        public static final int list_tv1=0x7f03001d;
        public static final int list_tv2=0x7f03001e;
        public static final int list_tv3=0x7f03001f;
        public static final int list_tv4=0x7f030020;
        public static final int list_tv5=0x7f030021;
        public static final int list_tv6=0x7f030022;
        public static final int list_tv7=0x7f030023;
        public static final int list_tv8=0x7f030024;
        public static final int list_tv9=0x7f030025;
        public static final int text_bottom=0x7f030026;
        public static final int text_day=0x7f030027;
        public static final int text_line=0x7f030028;
        public static final int text_write=0x7f030029;
        public static final int v_back_all=0x7f03002a;
        public static final int v_back_top=0x7f03002b;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f040000;
    }
    public static final class layout {
        public static final int main=0x7f050000;
        public static final int widget_daily=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int common_google_play_services_unknown_issue=0x7f060001;
        public static final int fri=0x7f060002;
        public static final int hello=0x7f060003;
        public static final int mon=0x7f060004;
        public static final int s1=0x7f060005;
        public static final int s2=0x7f060006;
        public static final int s3=0x7f060007;
        public static final int s4=0x7f060008;
        public static final int s5=0x7f060009;
        public static final int s6=0x7f06000a;
        public static final int s7=0x7f06000b;
        public static final int sat=0x7f06000c;
        public static final int sun=0x7f06000d;
        public static final int thu=0x7f06000e;
        public static final int tue=0x7f06000f;
        public static final int wen=0x7f060010;
        public static final int widget_daily=0x7f060011;
        public static final int write=0x7f060012;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f070000;
        public static final int back_common=0x7f070001;
        public static final int day_back=0x7f070002;
        public static final int day_count=0x7f070003;
        public static final int day_lay_m=0x7f070004;
        public static final int day_lay_m_5=0x7f070005;
        public static final int day_lay_m_6=0x7f070006;
        public static final int day_layout=0x7f070007;
        public static final int day_text=0x7f070008;
        public static final int day_text_5=0x7f070009;
        public static final int day_text_line=0x7f07000a;
        public static final int day_text_m=0x7f07000b;
        public static final int day_text_m_5=0x7f07000c;
        public static final int day_text_m_6=0x7f07000d;
        public static final int row_layout_d=0x7f07000e;
        public static final int row_layout_m=0x7f07000f;
        public static final int week_text=0x7f070010;
        public static final int week_text_5=0x7f070011;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.jaldalor.thanksnote.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.jaldalor.thanksnote.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.jaldalor.thanksnote.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId = 2;
    }
    public static final class xml {
        public static final int filepaths=0x7f090000;
        public static final int widget_daily=0x7f090001;
    }
}
