package com.telmebex.frog;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

    public static final class anim {
        public static final int animation=0x7f040000;
        public static final int push_left_in=0x7f040001;
        public static final int push_left_out=0x7f040002;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int payment_background=0x7f050000;
        public static final int payment_button_bg_normal=0x7f050002;
        public static final int payment_button_bg_press=0x7f050003;
        public static final int payment_dialog_background=0x7f050001;
        public static final int payment_message_bg=0x7f050006;
        public static final int payment_message_text_color=0x7f050007;
        public static final int payment_text_color=0x7f050005;
        public static final int payment_title_text_color=0x7f050004;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }

    public static final class drawable {
        public static final int background_shape=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int payment_btn_cancel=0x7f020002;
        public static final int payment_btn_cancel_normal=0x7f020003;
        public static final int payment_btn_cancel_pressed=0x7f020004;
        public static final int payment_btn_clear=0x7f020005;
        public static final int payment_btn_clear_normal=0x7f020006;
        public static final int payment_btn_clear_pressed=0x7f020007;
        public static final int payment_btn_close=0x7f020008;
        public static final int payment_btn_close_normal=0x7f020009;
        public static final int payment_btn_close_pressed=0x7f02000a;
        public static final int payment_btn_ok=0x7f02000b;
        public static final int payment_btn_ok_normal=0x7f02000c;
        public static final int payment_btn_ok_pressed=0x7f02000d;
        public static final int payment_btn_topup=0x7f02000e;
        public static final int payment_btn_topup_normal=0x7f02000f;
        public static final int payment_btn_topup_pressed=0x7f020010;
        public static final int payment_button_bg=0x7f020011;
        public static final int payment_button_bg_normal=0x7f020012;
        public static final int payment_button_bg_press=0x7f020013;
        public static final int payment_card=0x7f020014;
        public static final int payment_cash=0x7f020015;
        public static final int payment_dialog_background=0x7f020016;
        public static final int payment_input_bg=0x7f020017;
        public static final int payment_message_bg=0x7f020018;
        public static final int payment_mobi=0x7f020019;
        public static final int payment_qplay=0x7f02001a;
        public static final int payment_sms=0x7f02001b;
        public static final int payment_viettel=0x7f02001c;
        public static final int payment_vina=0x7f02001d;
    }

    public static final class id {
        public static final int btn_cancel=0x7f09001c;
        public static final int btn_card=0x7f090021;
        public static final int btn_clear=0x7f09000a;
        public static final int btn_close=0x7f09000f;
        public static final int btn_mobi=0x7f090012;
        public static final int btn_ok=0x7f09001b;
        public static final int btn_qplay=0x7f090016;
        public static final int btn_sms=0x7f09001d;
        public static final int btn_topup=0x7f09000d;
        public static final int btn_viettel=0x7f090014;
        public static final int btn_vina=0x7f090010;
        public static final int btn_wap_charging=0x7f09001f;
        public static final int card_main=0x7f090008;
        public static final int edt_card_code=0x7f090009;
        public static final int edt_card_seri=0x7f09000b;
        public static final int fb_layout=0x7f090004;
        public static final int gameview=0x7f090000;
        public static final int imgSocialGameHot=0x7f090003;
        public static final int layout_root=0x7f090006;
        public static final int login_button=0x7f090005;
        public static final int relativeLayoutSocialGameHot=0x7f090002;
        public static final int relativeLayoutWebView=0x7f090001;
        public static final int txt_caption=0x7f090018;
        public static final int txt_card_item=0x7f090022;
        public static final int txt_message=0x7f09000e;
        public static final int txt_mobi_item=0x7f090013;
        public static final int txt_qplay_description=0x7f09000c;
        public static final int txt_qplay_item=0x7f090017;
        public static final int txt_sms_item=0x7f09001e;
        public static final int txt_title=0x7f090007;
        public static final int txt_viettel_item=0x7f090015;
        public static final int txt_vina_item=0x7f090011;
        public static final int txt_wap_charging_item=0x7f090020;
        public static final int txv_message=0x7f09001a;
        public static final int txv_title=0x7f090019;
    }

    public static final class layout {
        public static final int admain=0x7f030000;
        public static final int fb_share=0x7f030001;
        public static final int payment_card_landscape=0x7f030002;
        public static final int payment_card_list_landscape=0x7f030003;
        public static final int payment_confirm_landscape=0x7f030004;
        public static final int payment_main_landscape=0x7f030005;
    }

    public static final class string {
        public static final int LS_CLOSE=0x7f070007;
        public static final int LS_OTHER_GAME=0x7f070006;
        public static final int app_id=0x7f07000a;
        public static final int app_name=0x7f070000;
        public static final int buy_game_text_wap=0x7f07001d;
        public static final int description=0x7f07000b;
        public static final int message_download_title=0x7f070005;
        public static final int message_share_content=0x7f070002;
        public static final int message_share_subject=0x7f070003;
        public static final int no=0x7f070009;
        public static final int payment_card_caption=0x7f070013;
        public static final int payment_card_code_hint=0x7f070019;
        public static final int payment_card_item=0x7f070010;
        public static final int payment_card_serial_hint=0x7f07001a;
        public static final int payment_card_title=0x7f07000d;
        public static final int payment_description_qplay=0x7f07001c;
        public static final int payment_description_scratch=0x7f07001b;
        public static final int payment_main_caption=0x7f070012;
        public static final int payment_main_title=0x7f07000c;
        public static final int payment_mobi=0x7f070015;
        public static final int payment_other_item=0x7f070011;
        public static final int payment_qplay=0x7f070017;
        public static final int payment_sms_confirm_message=0x7f070018;
        public static final int payment_sms_item=0x7f07000e;
        public static final int payment_viettel=0x7f070016;
        public static final int payment_vina=0x7f070014;
        public static final int payment_wapcharging_item=0x7f07000f;
        public static final int title_download=0x7f070004;
        public static final int title_share=0x7f070001;
        public static final int yes=0x7f070008;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
