/*
 * Maps drawable resource names to the int IDs that Android resource lookups accept, as
 * compile-time constants grouped by name prefix. Each value follows the platform's 0xPPTTEEEE
 * layout: the top byte 0x7f marks the application package, the next byte 0x08 is the type shared
 * by every entry here, and the low 16 bits are the entry index. There are no methods and no
 * mutable state; callers only read the fields. The values must agree with the compiled resource
 * table packed with the app, so they only mean something when both come from the same build.
 */
package com.sylario.sociallogin;

/**
 * Holds no instance state and declares no methods. Being final, it cannot be subclassed to add or
 * shadow IDs, so every field is read statically, for example R$drawable.abc_vector_test yielding
 * 0x7f080059.
 */
public final class R$drawable {
    /**
     * The first ID, 0x7f080007, splits as package 0x7f, type 0x08 and entry 0x0007. Each field is
     * a static final int with a literal initializer, so javac copies the number into every class
     * that uses it. Changing a value here therefore requires recompiling those users, or they keep
     * the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * The abc_ entries from 0x7f080007 through 0x7f080059 form one unbroken run: 83 fields for
     * 0x59 - 0x07 + 1 = 83 indices. Within this block name order and numeric order match, e.g.
     * abc_btn_check_material at 0x0a, then abc_btn_check_to_on_mtrl_000 at 0x0b.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    /**
     * The trailing digits in names such as _00001 and _00012 belong to the identifier and are not
     * an offset. The IDs still step by one (0x7f080012, 0x7f080013) regardless of that suffix.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    /**
     * This entry, at 0x59, ends the abc_ block; the next field jumps to 0x7f08007f. No ID between
     * these two is declared in this class, so an ID must never be computed by adding to a neighbor
     * across a block boundary.
     */
    public static final int abc_vector_test = 0x7f080059;
    /**
     * The com_facebook_ block runs without gaps from 0x7f08007f to 0x7f08009a, 28 fields for 0x9a
     * - 0x7f + 1 = 28 indices.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f08007f;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f080080;
    public static final int com_facebook_auth_dialog_header_background = 0x7f080081;
    public static final int com_facebook_button_background = 0x7f080082;
    public static final int com_facebook_button_icon = 0x7f080083;
    public static final int com_facebook_button_icon_blue = 0x7f080084;
    public static final int com_facebook_button_icon_white = 0x7f080085;
    public static final int com_facebook_button_like_background = 0x7f080086;
    public static final int com_facebook_button_like_icon_selected = 0x7f080087;
    /**
     * The login background at 0x88 and the login silver background at 0x8a are separate entries
     * with com_facebook_button_login_logo at 0x89 between them. Similar names therefore do not
     * mean adjacent IDs.
     */
    public static final int com_facebook_button_login_background = 0x7f080088;
    public static final int com_facebook_button_login_logo = 0x7f080089;
    public static final int com_facebook_button_login_silver_background = 0x7f08008a;
    public static final int com_facebook_button_send_background = 0x7f08008b;
    public static final int com_facebook_button_send_icon_blue = 0x7f08008c;
    public static final int com_facebook_button_send_icon_white = 0x7f08008d;
    public static final int com_facebook_close = 0x7f08008e;
    public static final int com_facebook_favicon_blue = 0x7f08008f;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f080090;
    public static final int com_facebook_profile_picture_blank_square = 0x7f080091;
    public static final int com_facebook_send_button_icon = 0x7f080092;
    public static final int com_facebook_tooltip_black_background = 0x7f080093;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080094;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080095;
    public static final int com_facebook_tooltip_black_xout = 0x7f080096;
    public static final int com_facebook_tooltip_blue_background = 0x7f080097;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080098;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f080099;
    public static final int com_facebook_tooltip_blue_xout = 0x7f08009a;
    /**
     * Starts the common_ block at 0x7f08009e, whose indices are not contiguous. Steps are 1 within
     * each group, but the index jumps by 3 after 0xa1, by 2 after 0xa6 and by 3 after 0xaa. These
     * fields cannot be treated as a dense range.
     */
    public static final int common_full_open_on_phone = 0x7f08009e;
    /**
     * Each signin button variant is a base name plus _focused and _normal siblings with
     * consecutive IDs: icon_dark at 0x9f, icon_dark_focused at 0xa0, icon_dark_normal at 0xa1. The
     * base entry is a separate resource with its own ID, not an alias of either sibling.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f08009f;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800a0;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800a1;
    public static final int common_google_signin_btn_icon_light = 0x7f0800a4;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800a5;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800a6;
    /**
     * The text_ variants mirror the icon_ ones with the same suffixes but have their own IDs
     * starting at 0xa8. Switching from an icon button to a text button means changing the field,
     * not adding an offset.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0800a8;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800a9;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800aa;
    public static final int common_google_signin_btn_text_light = 0x7f0800ad;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800ae;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800af;
    /**
     * The messenger_ entries take 0x7f080126 through 0x7f08012e, nine consecutive IDs (0x12e -
     * 0x126 + 1 = 9).
     */
    public static final int messenger_bubble_large_blue = 0x7f080126;
    public static final int messenger_bubble_large_white = 0x7f080127;
    public static final int messenger_bubble_small_blue = 0x7f080128;
    public static final int messenger_bubble_small_white = 0x7f080129;
    public static final int messenger_button_blue_bg_round = 0x7f08012a;
    public static final int messenger_button_blue_bg_selector = 0x7f08012b;
    public static final int messenger_button_send_round_shadow = 0x7f08012c;
    public static final int messenger_button_white_bg_round = 0x7f08012d;
    public static final int messenger_button_white_bg_selector = 0x7f08012e;
    /**
     * The notification_ and notify_ entries span 0x7f080139 to 0x7f080144, twelve consecutive
     * indices. notify_panel_notification_icon_bg sorts after every notification_ name and so takes
     * the last index, 0x144.
     */
    public static final int notification_action_background = 0x7f080139;
    public static final int notification_bg = 0x7f08013a;
    public static final int notification_bg_low = 0x7f08013b;
    public static final int notification_bg_low_normal = 0x7f08013c;
    public static final int notification_bg_low_pressed = 0x7f08013d;
    public static final int notification_bg_normal = 0x7f08013e;
    public static final int notification_bg_normal_pressed = 0x7f08013f;
    public static final int notification_icon_background = 0x7f080140;
    public static final int notification_template_icon_bg = 0x7f080141;
    public static final int notification_template_icon_low_bg = 0x7f080142;
    public static final int notification_tile_bg = 0x7f080143;
    public static final int notify_panel_notification_icon_bg = 0x7f080144;
    /**
     * The two tooltip_frame_ entries sit side by side at 0x175 and 0x176. The following tw__ block
     * starts at 0x180, another jump in the entry index.
     */
    public static final int tooltip_frame_dark = 0x7f080175;
    public static final int tooltip_frame_light = 0x7f080176;
    /**
     * The tw__ block runs from 0x7f080180 to 0x7f0801f0 without gaps: 0x1f0 - 0x180 + 1 = 113
     * indices for 113 fields. It covers icons, buttons and the animation frames below.
     */
    public static final int tw__action_heart_off_default = 0x7f080180;
    public static final int tw__action_heart_on_default = 0x7f080181;
    public static final int tw__app_info_layout_border = 0x7f080182;
    public static final int tw__bg_media_badge = 0x7f080183;
    public static final int tw__btn_composer_tweet = 0x7f080184;
    public static final int tw__call_to_action = 0x7f080185;
    public static final int tw__composer_close = 0x7f080186;
    public static final int tw__composer_logo_blue = 0x7f080187;
    public static final int tw__composer_logo_white = 0x7f080188;
    public static final int tw__gif_badge = 0x7f080189;
    /**
     * Sixty frame IDs follow, named _00000 to _00059 and stored at consecutive indices from
     * 0x7f08018a, so frame n has ID 0x7f08018a + n. For n = 10 that gives 0x18a + 0xa = 0x194,
     * which matches the _00010 field. Code that builds the frame sequence by this arithmetic
     * depends on these 60 values staying one unbroken run.
     */
    public static final int tw__heart_animation_detail_60fps_00000 = 0x7f08018a;
    public static final int tw__heart_animation_detail_60fps_00001 = 0x7f08018b;
    public static final int tw__heart_animation_detail_60fps_00002 = 0x7f08018c;
    public static final int tw__heart_animation_detail_60fps_00003 = 0x7f08018d;
    public static final int tw__heart_animation_detail_60fps_00004 = 0x7f08018e;
    public static final int tw__heart_animation_detail_60fps_00005 = 0x7f08018f;
    public static final int tw__heart_animation_detail_60fps_00006 = 0x7f080190;
    public static final int tw__heart_animation_detail_60fps_00007 = 0x7f080191;
    public static final int tw__heart_animation_detail_60fps_00008 = 0x7f080192;
    public static final int tw__heart_animation_detail_60fps_00009 = 0x7f080193;
    public static final int tw__heart_animation_detail_60fps_00010 = 0x7f080194;
    public static final int tw__heart_animation_detail_60fps_00011 = 0x7f080195;
    public static final int tw__heart_animation_detail_60fps_00012 = 0x7f080196;
    public static final int tw__heart_animation_detail_60fps_00013 = 0x7f080197;
    public static final int tw__heart_animation_detail_60fps_00014 = 0x7f080198;
    public static final int tw__heart_animation_detail_60fps_00015 = 0x7f080199;
    public static final int tw__heart_animation_detail_60fps_00016 = 0x7f08019a;
    public static final int tw__heart_animation_detail_60fps_00017 = 0x7f08019b;
    public static final int tw__heart_animation_detail_60fps_00018 = 0x7f08019c;
    public static final int tw__heart_animation_detail_60fps_00019 = 0x7f08019d;
    public static final int tw__heart_animation_detail_60fps_00020 = 0x7f08019e;
    public static final int tw__heart_animation_detail_60fps_00021 = 0x7f08019f;
    public static final int tw__heart_animation_detail_60fps_00022 = 0x7f0801a0;
    public static final int tw__heart_animation_detail_60fps_00023 = 0x7f0801a1;
    public static final int tw__heart_animation_detail_60fps_00024 = 0x7f0801a2;
    public static final int tw__heart_animation_detail_60fps_00025 = 0x7f0801a3;
    public static final int tw__heart_animation_detail_60fps_00026 = 0x7f0801a4;
    public static final int tw__heart_animation_detail_60fps_00027 = 0x7f0801a5;
    public static final int tw__heart_animation_detail_60fps_00028 = 0x7f0801a6;
    public static final int tw__heart_animation_detail_60fps_00029 = 0x7f0801a7;
    public static final int tw__heart_animation_detail_60fps_00030 = 0x7f0801a8;
    public static final int tw__heart_animation_detail_60fps_00031 = 0x7f0801a9;
    public static final int tw__heart_animation_detail_60fps_00032 = 0x7f0801aa;
    public static final int tw__heart_animation_detail_60fps_00033 = 0x7f0801ab;
    public static final int tw__heart_animation_detail_60fps_00034 = 0x7f0801ac;
    public static final int tw__heart_animation_detail_60fps_00035 = 0x7f0801ad;
    public static final int tw__heart_animation_detail_60fps_00036 = 0x7f0801ae;
    public static final int tw__heart_animation_detail_60fps_00037 = 0x7f0801af;
    public static final int tw__heart_animation_detail_60fps_00038 = 0x7f0801b0;
    public static final int tw__heart_animation_detail_60fps_00039 = 0x7f0801b1;
    public static final int tw__heart_animation_detail_60fps_00040 = 0x7f0801b2;
    public static final int tw__heart_animation_detail_60fps_00041 = 0x7f0801b3;
    public static final int tw__heart_animation_detail_60fps_00042 = 0x7f0801b4;
    public static final int tw__heart_animation_detail_60fps_00043 = 0x7f0801b5;
    public static final int tw__heart_animation_detail_60fps_00044 = 0x7f0801b6;
    public static final int tw__heart_animation_detail_60fps_00045 = 0x7f0801b7;
    public static final int tw__heart_animation_detail_60fps_00046 = 0x7f0801b8;
    public static final int tw__heart_animation_detail_60fps_00047 = 0x7f0801b9;
    public static final int tw__heart_animation_detail_60fps_00048 = 0x7f0801ba;
    public static final int tw__heart_animation_detail_60fps_00049 = 0x7f0801bb;
    public static final int tw__heart_animation_detail_60fps_00050 = 0x7f0801bc;
    public static final int tw__heart_animation_detail_60fps_00051 = 0x7f0801bd;
    public static final int tw__heart_animation_detail_60fps_00052 = 0x7f0801be;
    public static final int tw__heart_animation_detail_60fps_00053 = 0x7f0801bf;
    public static final int tw__heart_animation_detail_60fps_00054 = 0x7f0801c0;
    public static final int tw__heart_animation_detail_60fps_00055 = 0x7f0801c1;
    public static final int tw__heart_animation_detail_60fps_00056 = 0x7f0801c2;
    public static final int tw__heart_animation_detail_60fps_00057 = 0x7f0801c3;
    public static final int tw__heart_animation_detail_60fps_00058 = 0x7f0801c4;
    /**
     * Last frame, n = 59: 0x18a + 0x3b = 0x1c5, which gives 60 frames in all. The next field, at
     * 0x1c6, is an unrelated icon, so stepping past n = 59 returns that icon rather than a frame.
     */
    public static final int tw__heart_animation_detail_60fps_00059 = 0x7f0801c5;
    public static final int tw__ic_gif_badge = 0x7f0801c6;
    public static final int tw__ic_inline_share = 0x7f0801c7;
    public static final int tw__ic_logo_blue = 0x7f0801c8;
    public static final int tw__ic_logo_default = 0x7f0801c9;
    public static final int tw__ic_logo_white = 0x7f0801ca;
    public static final int tw__ic_play_default = 0x7f0801cb;
    public static final int tw__ic_play_pressed = 0x7f0801cc;
    public static final int tw__ic_retweet_dark = 0x7f0801cd;
    public static final int tw__ic_retweet_light = 0x7f0801ce;
    public static final int tw__ic_seekbar_bg = 0x7f0801cf;
    public static final int tw__ic_seekbar_progress_bg = 0x7f0801d0;
    public static final int tw__ic_seekbar_secondary_bg = 0x7f0801d1;
    public static final int tw__ic_tweet_photo_error_dark = 0x7f0801d2;
    public static final int tw__ic_tweet_photo_error_light = 0x7f0801d3;
    public static final int tw__ic_tweet_verified = 0x7f0801d4;
    public static final int tw__ic_video_pause = 0x7f0801d5;
    public static final int tw__ic_video_pause_pressed = 0x7f0801d6;
    public static final int tw__ic_video_play = 0x7f0801d7;
    public static final int tw__ic_video_play_pressed = 0x7f0801d8;
    public static final int tw__ic_video_replay = 0x7f0801d9;
    public static final int tw__ic_video_replay_pressed = 0x7f0801da;
    public static final int tw__ic_vine_badge = 0x7f0801db;
    public static final int tw__install_button_border = 0x7f0801dc;
    public static final int tw__like_action = 0x7f0801dd;
    /**
     * The tw__login_btn entries are a base plus _default, _disabled, _pressed and _light variants
     * at 0x1de to 0x1e5. The light and dark forms of each state are separate fields, so each theme
     * and state combination must be referenced by its own ID.
     */
    public static final int tw__login_btn = 0x7f0801de;
    public static final int tw__login_btn_default = 0x7f0801df;
    public static final int tw__login_btn_default_light = 0x7f0801e0;
    public static final int tw__login_btn_disabled = 0x7f0801e1;
    public static final int tw__login_btn_light = 0x7f0801e2;
    public static final int tw__login_btn_pressed = 0x7f0801e3;
    public static final int tw__login_btn_pressed_light = 0x7f0801e4;
    public static final int tw__login_btn_text_color_light = 0x7f0801e5;
    public static final int tw__player_overlay = 0x7f0801e6;
    public static final int tw__quote_tweet_border = 0x7f0801e7;
    public static final int tw__seekbar_thumb = 0x7f0801e8;
    public static final int tw__share_action = 0x7f0801e9;
    public static final int tw__share_email_header = 0x7f0801ea;
    /**
     * Like every field here, this ID is a nonzero int constant (0x7f0801eb). It can never be null
     * and never equals 0, the value Android resource lookups treat as no resource.
     */
    public static final int tw__transparent = 0x7f0801eb;
    public static final int tw__video_pause_btn = 0x7f0801ec;
    public static final int tw__video_play_btn = 0x7f0801ed;
    public static final int tw__video_replay_btn = 0x7f0801ee;
    public static final int tw__video_seekbar = 0x7f0801ef;
    /**
     * Last field, entry 0x1f0. Adding or removing a drawable changes the indices assigned at build
     * time, so any of these numbers may shift. IDs that are stored or serialized should not be
     * expected to survive a rebuild.
     */
    public static final int tw__vine_badge = 0x7f0801f0;
}
