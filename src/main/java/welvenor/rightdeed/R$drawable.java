package welvenor.rightdeed;

/**
 * Each field maps a drawable name to its int resource id, which is what Android calls like
 * getDrawable or setImageResource take. Every field is a compile-time constant, so other classes
 * compiled against this one copy the number into their own code rather than reading it here. A
 * changed value only reaches callers once they are recompiled. These numbers also work as switch
 * case labels for the same reason. Nothing in the int type separates a drawable id from any other
 * int, so passing one where a string or layout id is expected still compiles.
 */
public final class R$drawable {
    /**
     * In this table the ids rise by exactly one per entry, in ASCII order of the field name, from
     * 0x7f080006 here to 0x7f0801f8 on the last entry. That is 0x1f8 - 0x6 + 1 = 499 entries.
     * Underscore sorts below lowercase letters, which is why _loading comes first and tw__ entries
     * sit before twitter. If a rebuild keeps this scheme, one new name shifts every later id by
     * one. A name sorting between abc_vector_test and about_us would take 0x7f08005a, and about_us
     * would move to 0x7f08005b. Store or send the field name, never the raw number, wherever an id
     * has to outlive one build.
     */
    public static final int _loading=0x7f080006;
    /**
     * None of the values here is 0, so a 0 held where a drawable id is expected can never be
     * mistaken for one of these entries.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
    public static final int abc_action_bar_item_background_material=0x7f080008;
    public static final int abc_btn_borderless_material=0x7f080009;
    public static final int abc_btn_check_material=0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000c;
    public static final int abc_btn_colored_material=0x7f08000d;
    public static final int abc_btn_default_mtrl_shape=0x7f08000e;
    public static final int abc_btn_radio_material=0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080013;
    public static final int abc_cab_background_internal_bg=0x7f080014;
    public static final int abc_cab_background_top_material=0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080016;
    public static final int abc_control_background_material=0x7f080017;
    public static final int abc_dialog_material_background=0x7f080018;
    public static final int abc_edit_text_material=0x7f080019;
    public static final int abc_ic_ab_back_material=0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001b;
    public static final int abc_ic_clear_material=0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001d;
    public static final int abc_ic_go_search_api_material=0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080020;
    public static final int abc_ic_menu_overflow_material=0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080024;
    public static final int abc_ic_search_api_material=0x7f080025;
    public static final int abc_ic_star_black_16dp=0x7f080026;
    public static final int abc_ic_star_black_36dp=0x7f080027;
    public static final int abc_ic_star_black_48dp=0x7f080028;
    public static final int abc_ic_star_half_black_16dp=0x7f080029;
    public static final int abc_ic_star_half_black_36dp=0x7f08002a;
    public static final int abc_ic_star_half_black_48dp=0x7f08002b;
    public static final int abc_ic_voice_search_api_material=0x7f08002c;
    public static final int abc_item_background_holo_dark=0x7f08002d;
    public static final int abc_item_background_holo_light=0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha=0x7f08002f;
    public static final int abc_list_focused_holo=0x7f080030;
    public static final int abc_list_longpressed_holo=0x7f080031;
    public static final int abc_list_pressed_holo_dark=0x7f080032;
    public static final int abc_list_pressed_holo_light=0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080036;
    public static final int abc_list_selector_disabled_holo_light=0x7f080037;
    public static final int abc_list_selector_holo_dark=0x7f080038;
    public static final int abc_list_selector_holo_light=0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003a;
    public static final int abc_popup_background_mtrl_mult=0x7f08003b;
    public static final int abc_ratingbar_indicator_material=0x7f08003c;
    public static final int abc_ratingbar_material=0x7f08003d;
    public static final int abc_ratingbar_small_material=0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080043;
    public static final int abc_seekbar_thumb_material=0x7f080044;
    public static final int abc_seekbar_tick_mark_material=0x7f080045;
    public static final int abc_seekbar_track_material=0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080047;
    public static final int abc_spinner_textfield_background_material=0x7f080048;
    public static final int abc_switch_thumb_material=0x7f080049;
    public static final int abc_switch_track_mtrl_alpha=0x7f08004a;
    public static final int abc_tab_indicator_material=0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004c;
    public static final int abc_text_cursor_material=0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080057;
    public static final int abc_textfield_search_material=0x7f080058;
    public static final int abc_vector_test=0x7f080059;
    public static final int about_us=0x7f08005a;
    public static final int add=0x7f08005b;
    public static final int add_quick=0x7f08005c;
    public static final int address=0x7f08005d;
    public static final int alldone=0x7f08005e;
    public static final int area=0x7f08005f;
    public static final int avatar=0x7f080060;
    public static final int avd_hide_password=0x7f080061;
    public static final int avd_show_password=0x7f080062;
    /**
     * back, back_ and back_home are three separate ids, 0x7f080063, 0x7f080064 and 0x7f080065.
     * Picking the wrong one of two near-identical names still compiles and simply shows the other
     * image. The same goes for every pair differing only by a trailing underscore, such as bath
     * and bath_, bed and bed_, land and land_, and logo and logo_.
     */
    public static final int back=0x7f080063;
    public static final int back_=0x7f080064;
    public static final int back_home=0x7f080065;
    public static final int background_agent_profile=0x7f080066;
    public static final int background_white=0x7f080067;
    public static final int bannerr=0x7f080068;
    public static final int bath=0x7f080069;
    public static final int bath_=0x7f08006a;
    public static final int bed=0x7f08006b;
    public static final int bed_=0x7f08006c;
    public static final int border_gray=0x7f08006d;
    public static final int btn_bg=0x7f08006e;
    public static final int btn_flat_normal=0x7f08006f;
    public static final int btn_flat_pressed=0x7f080070;
    public static final int btn_flat_selector=0x7f080071;
    public static final int button_border_right=0x7f080072;
    public static final int button_rect_normal=0x7f080073;
    public static final int buy_home=0x7f080074;
    public static final int call_project=0x7f080075;
    public static final int camera=0x7f080076;
    public static final int cancel=0x7f080077;
    public static final int cancel_=0x7f080078;
    public static final int checked=0x7f080079;
    public static final int circle_background=0x7f08007a;
    public static final int circle_button=0x7f08007b;
    public static final int circle_shape_background=0x7f08007c;
    public static final int circle_shape_background_primary_color=0x7f08007d;
    public static final int color_cursor=0x7f08007e;
    /**
     * Entries sharing a prefix, like com_facebook_, common_google_signin_btn_, messenger_, ms__
     * and tw__, sit together only because the names sort together. Their ids carry no grouping, so
     * there is no range check that tells which prefix an id belongs to.
     */
    public static final int com_facebook_auth_dialog_background=0x7f08007f;
    public static final int com_facebook_auth_dialog_cancel_background=0x7f080080;
    public static final int com_facebook_auth_dialog_header_background=0x7f080081;
    public static final int com_facebook_button_background=0x7f080082;
    public static final int com_facebook_button_icon=0x7f080083;
    public static final int com_facebook_button_icon_blue=0x7f080084;
    public static final int com_facebook_button_icon_white=0x7f080085;
    public static final int com_facebook_button_like_background=0x7f080086;
    public static final int com_facebook_button_like_icon_selected=0x7f080087;
    public static final int com_facebook_button_login_background=0x7f080088;
    public static final int com_facebook_button_login_logo=0x7f080089;
    public static final int com_facebook_button_login_silver_background=0x7f08008a;
    public static final int com_facebook_button_send_background=0x7f08008b;
    public static final int com_facebook_button_send_icon_blue=0x7f08008c;
    public static final int com_facebook_button_send_icon_white=0x7f08008d;
    public static final int com_facebook_close=0x7f08008e;
    public static final int com_facebook_favicon_blue=0x7f08008f;
    public static final int com_facebook_profile_picture_blank_portrait=0x7f080090;
    public static final int com_facebook_profile_picture_blank_square=0x7f080091;
    public static final int com_facebook_send_button_icon=0x7f080092;
    public static final int com_facebook_tooltip_black_background=0x7f080093;
    public static final int com_facebook_tooltip_black_bottomnub=0x7f080094;
    public static final int com_facebook_tooltip_black_topnub=0x7f080095;
    public static final int com_facebook_tooltip_black_xout=0x7f080096;
    public static final int com_facebook_tooltip_blue_background=0x7f080097;
    public static final int com_facebook_tooltip_blue_bottomnub=0x7f080098;
    public static final int com_facebook_tooltip_blue_topnub=0x7f080099;
    public static final int com_facebook_tooltip_blue_xout=0x7f08009a;
    public static final int commercial=0x7f08009b;
    public static final int commercial_b=0x7f08009c;
    public static final int commercial_black=0x7f08009d;
    public static final int common_full_open_on_phone=0x7f08009e;
    public static final int common_google_signin_btn_icon_dark=0x7f08009f;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f0800a0;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f0800a1;
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f0800a2;
    public static final int common_google_signin_btn_icon_disabled=0x7f0800a3;
    public static final int common_google_signin_btn_icon_light=0x7f0800a4;
    public static final int common_google_signin_btn_icon_light_focused=0x7f0800a5;
    public static final int common_google_signin_btn_icon_light_normal=0x7f0800a6;
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f0800a7;
    public static final int common_google_signin_btn_text_dark=0x7f0800a8;
    public static final int common_google_signin_btn_text_dark_focused=0x7f0800a9;
    public static final int common_google_signin_btn_text_dark_normal=0x7f0800aa;
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f0800ab;
    public static final int common_google_signin_btn_text_disabled=0x7f0800ac;
    public static final int common_google_signin_btn_text_light=0x7f0800ad;
    public static final int common_google_signin_btn_text_light_focused=0x7f0800ae;
    public static final int common_google_signin_btn_text_light_normal=0x7f0800af;
    public static final int common_google_signin_btn_text_light_normal_background=0x7f0800b0;
    public static final int constraint_background=0x7f0800b1;
    public static final int contact=0x7f0800b2;
    public static final int contatcus=0x7f0800b3;
    public static final int cross=0x7f0800b4;
    public static final int dash_selected=0x7f0800b5;
    public static final int dash_unselected=0x7f0800b6;
    public static final int demo_house=0x7f0800b7;
    public static final int description=0x7f0800b8;
    public static final int design_bottom_navigation_item_background=0x7f0800b9;
    public static final int design_fab_background=0x7f0800ba;
    public static final int design_ic_visibility=0x7f0800bb;
    public static final int design_ic_visibility_off=0x7f0800bc;
    public static final int design_password_eye=0x7f0800bd;
    public static final int design_snackbar_background=0x7f0800be;
    public static final int dialog_btn_rounded=0x7f0800bf;
    public static final int dialog_circle=0x7f0800c0;
    public static final int dialog_round=0x7f0800c1;
    public static final int dmax_spots_spot=0x7f0800c2;
    public static final int edit=0x7f0800c3;
    public static final int email_black=0x7f0800c4;
    public static final int email_verify=0x7f0800c5;
    public static final int emaildrawable=0x7f0800c6;
    public static final int facebook=0x7f0800c7;
    public static final int fbbutton=0x7f0800c8;
    public static final int fill_form=0x7f0800c9;
    public static final int forget_button_byemail_back=0x7f0800ca;
    public static final int gallery_photo_selected=0x7f0800cb;
    public static final int general_back=0x7f0800cc;
    public static final int google_plus=0x7f0800cd;
    public static final int googlebutton=0x7f0800ce;
    public static final int googleg_disabled_color_18=0x7f0800cf;
    public static final int googleg_standard_color_18=0x7f0800d0;
    public static final int grey_borders_background=0x7f0800d1;
    /**
     * The ic_ entries and the plain-named entries are unrelated ids even where the words match.
     * For example, bath is 0x7f080069 and ic_bath is 0x7f0800da, so swapping one for the other in
     * code changes which image appears.
     */
    public static final int history=0x7f0800d2;
    public static final int home=0x7f0800d3;
    public static final int homework=0x7f0800d4;
    public static final int house_title=0x7f0800d5;
    public static final int ic_about=0x7f0800d6;
    public static final int ic_action_done=0x7f0800d7;
    public static final int ic_arrow_point_to_right1=0x7f0800d8;
    public static final int ic_avatar=0x7f0800d9;
    public static final int ic_bath=0x7f0800da;
    public static final int ic_bed=0x7f0800db;
    public static final int ic_building=0x7f0800dc;
    public static final int ic_building_white=0x7f0800dd;
    public static final int ic_camera=0x7f0800de;
    public static final int ic_ceo_message=0x7f0800df;
    public static final int ic_checked=0x7f0800e0;
    public static final int ic_clear=0x7f0800e1;
    public static final int ic_compass=0x7f0800e2;
    public static final int ic_create_24dp=0x7f0800e3;
    public static final int ic_delete=0x7f0800e4;
    public static final int ic_dialog_error=0x7f0800e5;
    public static final int ic_dialog_info=0x7f0800e6;
    public static final int ic_dialog_warning=0x7f0800e7;
    public static final int ic_done_white_18dp=0x7f0800e8;
    public static final int ic_edit=0x7f0800e9;
    public static final int ic_editt=0x7f0800ea;
    public static final int ic_favorite_heart_button=0x7f0800eb;
    public static final int ic_google_plus=0x7f0800ec;
    public static final int ic_hospital=0x7f0800ed;
    public static final int ic_house=0x7f0800ee;
    public static final int ic_house_white=0x7f0800ef;
    public static final int ic_housee=0x7f0800f0;
    public static final int ic_if_facebook=0x7f0800f1;
    public static final int ic_image=0x7f0800f2;
    public static final int ic_like=0x7f0800f3;
    public static final int ic_location_pointer=0x7f0800f4;
    public static final int ic_mail=0x7f0800f5;
    public static final int ic_map_with_shadow=0x7f0800f6;
    public static final int ic_medical=0x7f0800f7;
    public static final int ic_message=0x7f0800f8;
    public static final int ic_notice=0x7f0800f9;
    public static final int ic_park=0x7f0800fa;
    public static final int ic_phone_call=0x7f0800fb;
    public static final int ic_placeholder=0x7f0800fc;
    public static final int ic_placeholder_map=0x7f0800fd;
    public static final int ic_placeholder_nearby=0x7f0800fe;
    public static final int ic_play_button=0x7f0800ff;
    public static final int ic_play_button_rotate=0x7f080100;
    public static final int ic_plots=0x7f080101;
    public static final int ic_plots_white=0x7f080102;
    public static final int ic_route=0x7f080103;
    public static final int ic_school=0x7f080104;
    public static final int ic_scool=0x7f080105;
    public static final int ic_share=0x7f080106;
    public static final int ic_success=0x7f080107;
    public static final int ic_tap=0x7f080108;
    public static final int ic_tree=0x7f080109;
    public static final int ic_whatsapp=0x7f08010a;
    public static final int image=0x7f08010b;
    public static final int img_round=0x7f08010c;
    /**
     * The selected and unselected variants of each indicator are adjacent here.
     * indicator_circle_selected is 0x7f08010d and indicator_circle_unselected is 0x7f08010e. Code
     * that gets one from the other by adding or subtracting 1 relies on that adjacency. It breaks
     * as soon as a name sorting between them is added.
     */
    public static final int indicator_circle_selected=0x7f08010d;
    public static final int indicator_circle_unselected=0x7f08010e;
    public static final int indicator_dash_selected=0x7f08010f;
    public static final int indicator_dash_unselected=0x7f080110;
    public static final int indicator_round_square_selected=0x7f080111;
    public static final int indicator_round_square_unselected=0x7f080112;
    public static final int indicator_square_selected=0x7f080113;
    public static final int indicator_square_unselected=0x7f080114;
    public static final int internal_circle_background=0x7f080115;
    public static final int karachi=0x7f080116;
    public static final int key=0x7f080117;
    public static final int lahore=0x7f080118;
    public static final int land=0x7f080119;
    public static final int land_=0x7f08011a;
    public static final int linkedin=0x7f08011b;
    public static final int location_white=0x7f08011c;
    public static final int login=0x7f08011d;
    public static final int login_button_background=0x7f08011e;
    public static final int logo=0x7f08011f;
    public static final int logo_=0x7f080120;
    public static final int logout=0x7f080121;
    public static final int mailicon=0x7f080122;
    public static final int maplocatio_=0x7f080123;
    public static final int message=0x7f080124;
    public static final int message_project=0x7f080125;
    public static final int messenger_bubble_large_blue=0x7f080126;
    public static final int messenger_bubble_large_white=0x7f080127;
    public static final int messenger_bubble_small_blue=0x7f080128;
    public static final int messenger_bubble_small_white=0x7f080129;
    public static final int messenger_button_blue_bg_round=0x7f08012a;
    public static final int messenger_button_blue_bg_selector=0x7f08012b;
    public static final int messenger_button_send_round_shadow=0x7f08012c;
    public static final int messenger_button_white_bg_round=0x7f08012d;
    public static final int messenger_button_white_bg_selector=0x7f08012e;
    public static final int ms__arrow=0x7f08012f;
    public static final int ms__drawable=0x7f080130;
    public static final int ms__drop_down_shadow=0x7f080131;
    public static final int ms__menu_down=0x7f080132;
    public static final int ms__selector=0x7f080133;
    public static final int ms__shadow_background=0x7f080134;
    public static final int my_background=0x7f080135;
    public static final int navigation_empty_icon=0x7f080136;
    public static final int next=0x7f080137;
    public static final int no_image=0x7f080138;
    public static final int notification_action_background=0x7f080139;
    public static final int notification_bg=0x7f08013a;
    public static final int notification_bg_low=0x7f08013b;
    public static final int notification_bg_low_normal=0x7f08013c;
    public static final int notification_bg_low_pressed=0x7f08013d;
    public static final int notification_bg_normal=0x7f08013e;
    public static final int notification_bg_normal_pressed=0x7f08013f;
    public static final int notification_icon_background=0x7f080140;
    public static final int notification_template_icon_bg=0x7f080141;
    public static final int notification_template_icon_low_bg=0x7f080142;
    public static final int notification_tile_bg=0x7f080143;
    public static final int notify_panel_notification_icon_bg=0x7f080144;
    public static final int np_numberpicker_selection_divider=0x7f080145;
    public static final int peshawer=0x7f080146;
    public static final int phone_=0x7f080147;
    public static final int phone_call=0x7f080148;
    public static final int phoneicon=0x7f080149;
    public static final int place_holder_gallery=0x7f08014a;
    public static final int play=0x7f08014b;
    public static final int plots=0x7f08014c;
    public static final int price_tag=0x7f08014d;
    public static final int progressbar=0x7f08014e;
    public static final int project=0x7f08014f;
    public static final int raise_button=0x7f080150;
    public static final int red_round_button=0x7f080151;
    public static final int refresh_icon=0x7f080152;
    public static final int rent=0x7f080153;
    public static final int resedential_b=0x7f080154;
    public static final int residential=0x7f080155;
    public static final int residential_black=0x7f080156;
    public static final int rotate=0x7f080157;
    public static final int round_button=0x7f080158;
    public static final int round_circle_shape=0x7f080159;
    public static final int rounded_white_edittext_back=0x7f08015a;
    public static final int roundrect=0x7f08015b;
    public static final int scrim=0x7f08015c;
    public static final int scrim_1=0x7f08015d;
    public static final int search_filter_back=0x7f08015e;
    public static final int searching_magnifying_glass=0x7f08015f;
    public static final int shadow=0x7f080160;
    public static final int shadow_image=0x7f080161;
    public static final int shape_btn_rounded=0x7f080162;
    public static final int share=0x7f080163;
    public static final int sign_in=0x7f080164;
    public static final int sign_up=0x7f080165;
    public static final int signup_background_option_selected=0x7f080166;
    /**
     * spinner_backgroud, spinner_background, spinner_drawable and spinners_background are four
     * distinct ids, 0x7f080167 to 0x7f08016a. Each name refers only to its own resource, so
     * renaming one to match another would merge two fields into one name and fail to compile, or
     * point callers at a different image.
     */
    public static final int spinner_backgroud=0x7f080167;
    public static final int spinner_background=0x7f080168;
    public static final int spinner_drawable=0x7f080169;
    public static final int spinners_background=0x7f08016a;
    public static final int star=0x7f08016b;
    public static final int star_hollow=0x7f08016c;
    public static final int state_disabled=0x7f08016d;
    public static final int state_highlight=0x7f08016e;
    public static final int state_normal=0x7f08016f;
    public static final int submit=0x7f080170;
    public static final int success=0x7f080171;
    public static final int tab_forground=0x7f080172;
    public static final int text_border=0x7f080173;
    public static final int thum=0x7f080174;
    public static final int tooltip_frame_dark=0x7f080175;
    public static final int tooltip_frame_light=0x7f080176;
    public static final int touchable_background=0x7f080177;
    public static final int trans_edit_text_grey_black_borders=0x7f080178;
    public static final int trans_round_button=0x7f080179;
    public static final int trans_round_button_forget_pswrd=0x7f08017a;
    public static final int trans_white=0x7f08017b;
    public static final int trans_white_background_agent_profile=0x7f08017c;
    public static final int trans_white_background_edit_text=0x7f08017d;
    public static final int trans_white_background_white_borders=0x7f08017e;
    public static final int trans_white_background_white_borders_button_clicked=0x7f08017f;
    public static final int tw__action_heart_off_default=0x7f080180;
    public static final int tw__action_heart_on_default=0x7f080181;
    public static final int tw__app_info_layout_border=0x7f080182;
    public static final int tw__bg_media_badge=0x7f080183;
    public static final int tw__btn_composer_tweet=0x7f080184;
    public static final int tw__call_to_action=0x7f080185;
    public static final int tw__composer_close=0x7f080186;
    public static final int tw__composer_logo_blue=0x7f080187;
    public static final int tw__composer_logo_white=0x7f080188;
    public static final int tw__gif_badge=0x7f080189;
    /**
     * The 60 heart-animation frames, 00000 to 00059, are contiguous from 0x7f08018a to 0x7f0801c5,
     * since 0x7f08018a + 59 = 0x7f0801c5. A frame id can be computed as the 00000 id plus the
     * frame index only while nothing sorts between these names. The zero-padded five-digit
     * suffixes keep ASCII order equal to numeric order. With unpadded names, frame 10 would sort
     * before frame 2 and break that arithmetic.
     */
    public static final int tw__heart_animation_detail_60fps_00000=0x7f08018a;
    public static final int tw__heart_animation_detail_60fps_00001=0x7f08018b;
    public static final int tw__heart_animation_detail_60fps_00002=0x7f08018c;
    public static final int tw__heart_animation_detail_60fps_00003=0x7f08018d;
    public static final int tw__heart_animation_detail_60fps_00004=0x7f08018e;
    public static final int tw__heart_animation_detail_60fps_00005=0x7f08018f;
    public static final int tw__heart_animation_detail_60fps_00006=0x7f080190;
    public static final int tw__heart_animation_detail_60fps_00007=0x7f080191;
    public static final int tw__heart_animation_detail_60fps_00008=0x7f080192;
    public static final int tw__heart_animation_detail_60fps_00009=0x7f080193;
    public static final int tw__heart_animation_detail_60fps_00010=0x7f080194;
    public static final int tw__heart_animation_detail_60fps_00011=0x7f080195;
    public static final int tw__heart_animation_detail_60fps_00012=0x7f080196;
    public static final int tw__heart_animation_detail_60fps_00013=0x7f080197;
    public static final int tw__heart_animation_detail_60fps_00014=0x7f080198;
    public static final int tw__heart_animation_detail_60fps_00015=0x7f080199;
    public static final int tw__heart_animation_detail_60fps_00016=0x7f08019a;
    public static final int tw__heart_animation_detail_60fps_00017=0x7f08019b;
    public static final int tw__heart_animation_detail_60fps_00018=0x7f08019c;
    public static final int tw__heart_animation_detail_60fps_00019=0x7f08019d;
    public static final int tw__heart_animation_detail_60fps_00020=0x7f08019e;
    public static final int tw__heart_animation_detail_60fps_00021=0x7f08019f;
    public static final int tw__heart_animation_detail_60fps_00022=0x7f0801a0;
    public static final int tw__heart_animation_detail_60fps_00023=0x7f0801a1;
    public static final int tw__heart_animation_detail_60fps_00024=0x7f0801a2;
    public static final int tw__heart_animation_detail_60fps_00025=0x7f0801a3;
    public static final int tw__heart_animation_detail_60fps_00026=0x7f0801a4;
    public static final int tw__heart_animation_detail_60fps_00027=0x7f0801a5;
    public static final int tw__heart_animation_detail_60fps_00028=0x7f0801a6;
    public static final int tw__heart_animation_detail_60fps_00029=0x7f0801a7;
    public static final int tw__heart_animation_detail_60fps_00030=0x7f0801a8;
    public static final int tw__heart_animation_detail_60fps_00031=0x7f0801a9;
    public static final int tw__heart_animation_detail_60fps_00032=0x7f0801aa;
    public static final int tw__heart_animation_detail_60fps_00033=0x7f0801ab;
    public static final int tw__heart_animation_detail_60fps_00034=0x7f0801ac;
    public static final int tw__heart_animation_detail_60fps_00035=0x7f0801ad;
    public static final int tw__heart_animation_detail_60fps_00036=0x7f0801ae;
    public static final int tw__heart_animation_detail_60fps_00037=0x7f0801af;
    public static final int tw__heart_animation_detail_60fps_00038=0x7f0801b0;
    public static final int tw__heart_animation_detail_60fps_00039=0x7f0801b1;
    public static final int tw__heart_animation_detail_60fps_00040=0x7f0801b2;
    public static final int tw__heart_animation_detail_60fps_00041=0x7f0801b3;
    public static final int tw__heart_animation_detail_60fps_00042=0x7f0801b4;
    public static final int tw__heart_animation_detail_60fps_00043=0x7f0801b5;
    public static final int tw__heart_animation_detail_60fps_00044=0x7f0801b6;
    public static final int tw__heart_animation_detail_60fps_00045=0x7f0801b7;
    public static final int tw__heart_animation_detail_60fps_00046=0x7f0801b8;
    public static final int tw__heart_animation_detail_60fps_00047=0x7f0801b9;
    public static final int tw__heart_animation_detail_60fps_00048=0x7f0801ba;
    public static final int tw__heart_animation_detail_60fps_00049=0x7f0801bb;
    public static final int tw__heart_animation_detail_60fps_00050=0x7f0801bc;
    public static final int tw__heart_animation_detail_60fps_00051=0x7f0801bd;
    public static final int tw__heart_animation_detail_60fps_00052=0x7f0801be;
    public static final int tw__heart_animation_detail_60fps_00053=0x7f0801bf;
    public static final int tw__heart_animation_detail_60fps_00054=0x7f0801c0;
    public static final int tw__heart_animation_detail_60fps_00055=0x7f0801c1;
    public static final int tw__heart_animation_detail_60fps_00056=0x7f0801c2;
    public static final int tw__heart_animation_detail_60fps_00057=0x7f0801c3;
    public static final int tw__heart_animation_detail_60fps_00058=0x7f0801c4;
    public static final int tw__heart_animation_detail_60fps_00059=0x7f0801c5;
    /**
     * The first id after the last animation frame is this one, 0x7f0801c6. A frame index of 60 or
     * more computed from the 00000 base lands on tw__ic_gif_badge and later entries instead of
     * failing, so frame loops must stop at 59.
     */
    public static final int tw__ic_gif_badge=0x7f0801c6;
    public static final int tw__ic_inline_share=0x7f0801c7;
    public static final int tw__ic_logo_blue=0x7f0801c8;
    public static final int tw__ic_logo_default=0x7f0801c9;
    public static final int tw__ic_logo_white=0x7f0801ca;
    public static final int tw__ic_play_default=0x7f0801cb;
    public static final int tw__ic_play_pressed=0x7f0801cc;
    public static final int tw__ic_retweet_dark=0x7f0801cd;
    public static final int tw__ic_retweet_light=0x7f0801ce;
    public static final int tw__ic_seekbar_bg=0x7f0801cf;
    public static final int tw__ic_seekbar_progress_bg=0x7f0801d0;
    public static final int tw__ic_seekbar_secondary_bg=0x7f0801d1;
    public static final int tw__ic_tweet_photo_error_dark=0x7f0801d2;
    public static final int tw__ic_tweet_photo_error_light=0x7f0801d3;
    public static final int tw__ic_tweet_verified=0x7f0801d4;
    public static final int tw__ic_video_pause=0x7f0801d5;
    public static final int tw__ic_video_pause_pressed=0x7f0801d6;
    public static final int tw__ic_video_play=0x7f0801d7;
    public static final int tw__ic_video_play_pressed=0x7f0801d8;
    public static final int tw__ic_video_replay=0x7f0801d9;
    public static final int tw__ic_video_replay_pressed=0x7f0801da;
    public static final int tw__ic_vine_badge=0x7f0801db;
    public static final int tw__install_button_border=0x7f0801dc;
    public static final int tw__like_action=0x7f0801dd;
    public static final int tw__login_btn=0x7f0801de;
    public static final int tw__login_btn_default=0x7f0801df;
    public static final int tw__login_btn_default_light=0x7f0801e0;
    public static final int tw__login_btn_disabled=0x7f0801e1;
    public static final int tw__login_btn_light=0x7f0801e2;
    public static final int tw__login_btn_pressed=0x7f0801e3;
    public static final int tw__login_btn_pressed_light=0x7f0801e4;
    public static final int tw__login_btn_text_color_light=0x7f0801e5;
    public static final int tw__player_overlay=0x7f0801e6;
    public static final int tw__quote_tweet_border=0x7f0801e7;
    public static final int tw__seekbar_thumb=0x7f0801e8;
    public static final int tw__share_action=0x7f0801e9;
    public static final int tw__share_email_header=0x7f0801ea;
    public static final int tw__transparent=0x7f0801eb;
    public static final int tw__video_pause_btn=0x7f0801ec;
    public static final int tw__video_play_btn=0x7f0801ed;
    public static final int tw__video_replay_btn=0x7f0801ee;
    public static final int tw__video_seekbar=0x7f0801ef;
    public static final int tw__vine_badge=0x7f0801f0;
    /**
     * twitter follows every tw__ entry because '_' sorts below 'i'. Its id, 0x7f0801f1, is
     * unrelated to the tw__ ids before it.
     */
    public static final int twitter=0x7f0801f1;
    public static final int user_outline=0x7f0801f2;
    public static final int ventures=0x7f0801f3;
    public static final int verify_mob_icon=0x7f0801f4;
    public static final int wanted=0x7f0801f5;
    public static final int welcome_screen_new=0x7f0801f6;
    public static final int white_background=0x7f0801f7;
    /**
     * This is the highest id in the table, 0x7f0801f8. A drawable added with a name sorting after
     * white_circle would take 0x7f0801f9 and leave every existing value unchanged. A name sorting
     * earlier would renumber everything after it.
     */
    public static final int white_circle=0x7f0801f8;
}
