/*
 * Maps each dimension resource name to the integer ID that the Android resource system uses to
 * find that dimension at run time. Code passes one of these constants to a Resources or Context
 * lookup such as getDimension, getDimensionPixelSize or getDimensionPixelOffset, and gets back a
 * measured value for the current screen density and configuration. The class holds no state and
 * has no methods, so only the numeric values matter. Each value must match the entry of that name
 * in the resource table packaged with the app, or a lookup returns the wrong dimension or throws
 * Resources.NotFoundException.
 */
package com.sylario.sociallogin;

/**
 * Every member is a static final int set from a literal, so each is a compile-time constant that
 * javac copies into any class reading it. A changed value here reaches already-compiled callers
 * only after they are recompiled too. The constants are also valid case labels in a switch over a
 * resource ID.
 */
public final class R$dimen {
    /**
     * In the platform's resource ID layout, the top byte is the package and the next byte the
     * type. Every constant here therefore starts with 0x7f07, and only the low 16 bits pick the
     * entry. The abc_ run from here to abc_text_size_title_material_toolbar is consecutive:
     * 0x7f070294 plus 73 gives 0x7f0702dd across 74 names.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070294;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;
    public static final int abc_action_bar_default_height_material = 0x7f070296;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070297;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070298;
    public static final int abc_action_bar_elevation_material = 0x7f070299;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;
    public static final int abc_action_bar_progress_bar_size = 0x7f07029d;
    public static final int abc_action_bar_stacked_max_height = 0x7f07029e;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07029f;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0702a0;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a1;
    public static final int abc_action_button_min_height_material = 0x7f0702a2;
    public static final int abc_action_button_min_width_material = 0x7f0702a3;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0702a4;
    /**
     * A value from getDimensionPixelSize is rounded and is at least one pixel when the source is
     * nonzero, while getDimensionPixelOffset truncates. A 1.5 px result therefore gives 2 through
     * the first and 1 through the second, so pick the accessor that matches how the layout code
     * sums its heights.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f0702a5;
    public static final int abc_button_inset_horizontal_material = 0x7f0702a6;
    public static final int abc_button_inset_vertical_material = 0x7f0702a7;
    public static final int abc_button_padding_horizontal_material = 0x7f0702a8;
    public static final int abc_button_padding_vertical_material = 0x7f0702a9;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f0702aa;
    /**
     * The mixed-case name is kept exactly as it is, because lookups by name through
     * Resources.getIdentifier must match it character for character.
     */
    public static final int abc_config_prefDialogWidth = 0x7f0702ab;
    public static final int abc_control_corner_material = 0x7f0702ac;
    public static final int abc_control_inset_material = 0x7f0702ad;
    public static final int abc_control_padding_material = 0x7f0702ae;
    public static final int abc_dialog_fixed_height_major = 0x7f0702af;
    public static final int abc_dialog_fixed_height_minor = 0x7f0702b0;
    public static final int abc_dialog_fixed_width_major = 0x7f0702b1;
    public static final int abc_dialog_fixed_width_minor = 0x7f0702b2;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b3;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b4;
    public static final int abc_dialog_min_width_major = 0x7f0702b5;
    public static final int abc_dialog_min_width_minor = 0x7f0702b6;
    public static final int abc_dialog_padding_material = 0x7f0702b7;
    public static final int abc_dialog_padding_top_material = 0x7f0702b8;
    public static final int abc_dialog_title_divider_material = 0x7f0702b9;
    /**
     * Although the name speaks of alpha, this is still a dimen entry, so its value is read through
     * the dimension accessors with the ID below.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f0702ba;
    public static final int abc_disabled_alpha_material_light = 0x7f0702bb;
    public static final int abc_dropdownitem_icon_width = 0x7f0702bc;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0702bd;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0702be;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0702bf;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c0;
    public static final int abc_edit_text_inset_top_material = 0x7f0702c1;
    public static final int abc_floating_window_z = 0x7f0702c2;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0702c3;
    public static final int abc_panel_menu_list_width = 0x7f0702c4;
    public static final int abc_progress_bar_height_material = 0x7f0702c5;
    public static final int abc_search_view_preferred_height = 0x7f0702c6;
    public static final int abc_search_view_preferred_width = 0x7f0702c7;
    public static final int abc_seekbar_track_background_height_material = 0x7f0702c8;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0702c9;
    public static final int abc_select_dialog_padding_start_material = 0x7f0702ca;
    public static final int abc_switch_padding = 0x7f0702cb;
    /**
     * The text-size entries return pixels from getDimension. Passing that float to
     * TextView.setTextSize(float), which reads its argument as scaled pixels, applies the density
     * a second time. Use setTextSize(TypedValue.COMPLEX_UNIT_PX, value) with these IDs instead.
     */
    public static final int abc_text_size_body_1_material = 0x7f0702cc;
    public static final int abc_text_size_body_2_material = 0x7f0702cd;
    public static final int abc_text_size_button_material = 0x7f0702ce;
    public static final int abc_text_size_caption_material = 0x7f0702cf;
    public static final int abc_text_size_display_1_material = 0x7f0702d0;
    public static final int abc_text_size_display_2_material = 0x7f0702d1;
    public static final int abc_text_size_display_3_material = 0x7f0702d2;
    public static final int abc_text_size_display_4_material = 0x7f0702d3;
    public static final int abc_text_size_headline_material = 0x7f0702d4;
    public static final int abc_text_size_large_material = 0x7f0702d5;
    public static final int abc_text_size_medium_material = 0x7f0702d6;
    public static final int abc_text_size_menu_header_material = 0x7f0702d7;
    public static final int abc_text_size_menu_material = 0x7f0702d8;
    public static final int abc_text_size_small_material = 0x7f0702d9;
    public static final int abc_text_size_subhead_material = 0x7f0702da;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702db;
    public static final int abc_text_size_title_material = 0x7f0702dc;
    public static final int abc_text_size_title_material_toolbar = 0x7f0702dd;
    /**
     * The numbering jumps here. The previous value is 0x7f0702dd and this one is 0x7f0702df, so
     * 0x7f0702de matches no name in this class. IDs must never be derived by adding an offset to
     * another constant: abc_text_size_title_material_toolbar + 1 lands on a value nothing here
     * names.
     */
    public static final int activity_horizontal_margin = 0x7f0702df;
    public static final int activity_vertical_margin = 0x7f0702e0;
    /**
     * The cardview_ entries start at 0x7f0702eb after activity_vertical_margin at 0x7f0702e0. This
     * is another gap, which shows that neighbouring names need not have neighbouring values.
     */
    public static final int cardview_compat_inset_shadow = 0x7f0702eb;
    public static final int cardview_default_elevation = 0x7f0702ec;
    public static final int cardview_default_radius = 0x7f0702ed;
    /**
     * The com_facebook_ run is consecutive from 0x7f0702ee to 0x7f0702fd, sixteen names in all. As
     * everywhere in this class, names sort alphabetically and values ascend with them.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f0702ee;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f0702ef;
    public static final int com_facebook_button_corner_radius = 0x7f0702f0;
    public static final int com_facebook_button_login_corner_radius = 0x7f0702f1;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f0702f2;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f0702f3;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f0702f4;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f0702f5;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f0702f6;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f0702f7;
    public static final int com_facebook_likeview_edge_padding = 0x7f0702f8;
    public static final int com_facebook_likeview_internal_padding = 0x7f0702f9;
    public static final int com_facebook_likeview_text_size = 0x7f0702fa;
    /**
     * The three preset sizes take their IDs in name order, so large is 0x7f0702fb, normal
     * 0x7f0702fc and small 0x7f0702fd. ID order does not follow physical size, so never compare
     * these constants to choose a bigger or smaller preset; read the dimensions and compare those
     * instead.
     */
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f0702fb;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f0702fc;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f0702fd;
    /**
     * The compat_ entries continue straight on from the com_facebook_ run at 0x7f0702fe and end at
     * 0x7f070302. The next name, default_padding, jumps ahead to 0x7f070307.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0702fe;
    public static final int compat_button_inset_vertical_material = 0x7f0702ff;
    public static final int compat_button_padding_horizontal_material = 0x7f070300;
    public static final int compat_button_padding_vertical_material = 0x7f070301;
    public static final int compat_control_corner_material = 0x7f070302;
    /**
     * This is a single entry that no prefix group shares. Its ID 0x7f070307 sits between the
     * compat_ run and the disabled_alpha_ pair at 0x7f07032f.
     */
    public static final int default_padding = 0x7f070307;
    /**
     * The _dark and _light pairs in this section sit on adjacent IDs in name order, so dark is
     * always one less than light. That holds only because of the alphabetical ordering, not
     * because the values are related.
     */
    public static final int disabled_alpha_material_dark = 0x7f07032f;
    public static final int disabled_alpha_material_light = 0x7f070330;
    public static final int highlight_alpha_material_colored = 0x7f07033b;
    public static final int highlight_alpha_material_dark = 0x7f07033c;
    public static final int highlight_alpha_material_light = 0x7f07033d;
    public static final int hint_alpha_material_dark = 0x7f07033e;
    public static final int hint_alpha_material_light = 0x7f07033f;
    public static final int hint_pressed_alpha_material_dark = 0x7f070340;
    public static final int hint_pressed_alpha_material_light = 0x7f070341;
    /**
     * The notification_ run covers 0x7f070350 to 0x7f07035e consecutively. Height and width appear
     * as separate entries, so code that sizes a large icon must look up both IDs rather than
     * assume a square.
     */
    public static final int notification_action_icon_size = 0x7f070350;
    public static final int notification_action_text_size = 0x7f070351;
    public static final int notification_big_circle_margin = 0x7f070352;
    public static final int notification_content_margin_start = 0x7f070353;
    public static final int notification_large_icon_height = 0x7f070354;
    public static final int notification_large_icon_width = 0x7f070355;
    public static final int notification_main_column_padding_top = 0x7f070356;
    public static final int notification_media_narrow_margin = 0x7f070357;
    public static final int notification_right_icon_size = 0x7f070358;
    public static final int notification_right_side_padding_top = 0x7f070359;
    public static final int notification_small_icon_background_padding = 0x7f07035a;
    public static final int notification_small_icon_size_as_large = 0x7f07035b;
    public static final int notification_subtext_size = 0x7f07035c;
    public static final int notification_top_pad = 0x7f07035d;
    public static final int notification_top_pad_large_text = 0x7f07035e;
    /**
     * The tooltip_ run covers 0x7f07037b to 0x7f070382. The two y-offset entries that end it are
     * separate resources, so choosing between the touch and non-touch offsets is up to the caller;
     * nothing here links the two names.
     */
    public static final int tooltip_corner_radius = 0x7f07037b;
    public static final int tooltip_horizontal_padding = 0x7f07037c;
    public static final int tooltip_margin = 0x7f07037d;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07037e;
    public static final int tooltip_precise_anchor_threshold = 0x7f07037f;
    public static final int tooltip_vertical_padding = 0x7f070380;
    public static final int tooltip_y_offset_non_touch = 0x7f070381;
    public static final int tooltip_y_offset_touch = 0x7f070382;
    /**
     * The tw__ names run consecutively from 0x7f070383 to the last field at 0x7f0703f3, 113
     * entries where 0x7f070383 plus 112 gives 0x7f0703f3. The double underscore is part of each
     * name and has to appear unchanged in any lookup by name.
     */
    public static final int tw__badge_padding = 0x7f070383;
    public static final int tw__btn_bar_margin_left = 0x7f070384;
    public static final int tw__btn_bar_margin_right = 0x7f070385;
    public static final int tw__card_font_size_medium = 0x7f070386;
    public static final int tw__card_font_size_small = 0x7f070387;
    public static final int tw__card_maximum_width = 0x7f070388;
    public static final int tw__card_radius_medium = 0x7f070389;
    public static final int tw__card_radius_small = 0x7f07038a;
    public static final int tw__card_spacing_large = 0x7f07038b;
    public static final int tw__card_spacing_medium = 0x7f07038c;
    public static final int tw__card_spacing_small = 0x7f07038d;
    public static final int tw__compact_tweet_action_bar_offset_left = 0x7f07038e;
    public static final int tw__compact_tweet_attribution_line_margin_right = 0x7f07038f;
    public static final int tw__compact_tweet_avatar_margin_left = 0x7f070390;
    public static final int tw__compact_tweet_avatar_margin_right = 0x7f070391;
    public static final int tw__compact_tweet_avatar_margin_top = 0x7f070392;
    public static final int tw__compact_tweet_container_bottom_separator = 0x7f070393;
    public static final int tw__compact_tweet_container_padding_top = 0x7f070394;
    public static final int tw__compact_tweet_full_name_margin_right = 0x7f070395;
    public static final int tw__compact_tweet_full_name_margin_top = 0x7f070396;
    public static final int tw__compact_tweet_logo_margin_right = 0x7f070397;
    public static final int tw__compact_tweet_logo_margin_top = 0x7f070398;
    public static final int tw__compact_tweet_media_margin_bottom = 0x7f070399;
    public static final int tw__compact_tweet_media_margin_right = 0x7f07039a;
    public static final int tw__compact_tweet_media_margin_top = 0x7f07039b;
    public static final int tw__compact_tweet_quote_tweet_margin_left = 0x7f07039c;
    public static final int tw__compact_tweet_quote_tweet_margin_right = 0x7f07039d;
    public static final int tw__compact_tweet_retweeted_by_drawable_padding = 0x7f07039e;
    public static final int tw__compact_tweet_retweeted_by_margin_bottom = 0x7f07039f;
    public static final int tw__compact_tweet_retweeted_by_margin_left = 0x7f0703a0;
    public static final int tw__compact_tweet_retweeted_by_margin_top = 0x7f0703a1;
    /**
     * This entry is a width like any other dimen. Setting it on LayoutParams.width needs an int,
     * so read it with getDimensionPixelSize or getDimensionPixelOffset rather than casting the
     * float from getDimension.
     */
    public static final int tw__compact_tweet_screen_name_layout_width = 0x7f0703a2;
    public static final int tw__compact_tweet_screen_name_margin_bottom = 0x7f0703a3;
    public static final int tw__compact_tweet_screen_name_margin_top = 0x7f0703a4;
    public static final int tw__compact_tweet_screen_name_padding_left = 0x7f0703a5;
    public static final int tw__compact_tweet_text_margin_left = 0x7f0703a6;
    public static final int tw__compact_tweet_text_margin_right = 0x7f0703a7;
    public static final int tw__compact_tweet_text_margin_top = 0x7f0703a8;
    public static final int tw__compact_tweet_timestamp_margin_top = 0x7f0703a9;
    /**
     * The tw__composer_ entries run from 0x7f0703aa to 0x7f0703b5. Logo height and width are
     * separate IDs, as are the small, medium and large spacings, and each is looked up on its own.
     */
    public static final int tw__composer_avatar_size = 0x7f0703aa;
    public static final int tw__composer_char_count_height = 0x7f0703ab;
    public static final int tw__composer_close_size = 0x7f0703ac;
    public static final int tw__composer_divider_height = 0x7f0703ad;
    public static final int tw__composer_font_size_small = 0x7f0703ae;
    public static final int tw__composer_logo_height = 0x7f0703af;
    public static final int tw__composer_logo_width = 0x7f0703b0;
    public static final int tw__composer_spacing_large = 0x7f0703b1;
    public static final int tw__composer_spacing_medium = 0x7f0703b2;
    public static final int tw__composer_spacing_small = 0x7f0703b3;
    public static final int tw__composer_tweet_btn_height = 0x7f0703b4;
    public static final int tw__composer_tweet_btn_radius = 0x7f0703b5;
    public static final int tw__cta_border_size = 0x7f0703b6;
    public static final int tw__cta_margin_top = 0x7f0703b7;
    public static final int tw__cta_padding = 0x7f0703b8;
    public static final int tw__cta_radius = 0x7f0703b9;
    public static final int tw__gallery_page_margin = 0x7f0703ba;
    /**
     * Padding, height, radius and text size for the login button are each separate lookups.
     * Changing one resource value does not change the others, since no constant here is computed
     * from another.
     */
    public static final int tw__login_btn_drawable_padding = 0x7f0703bb;
    public static final int tw__login_btn_height = 0x7f0703bc;
    public static final int tw__login_btn_left_padding = 0x7f0703bd;
    public static final int tw__login_btn_radius = 0x7f0703be;
    public static final int tw__login_btn_right_padding = 0x7f0703bf;
    public static final int tw__login_btn_text_size = 0x7f0703c0;
    public static final int tw__media_view_divider_size = 0x7f0703c1;
    public static final int tw__media_view_radius = 0x7f0703c2;
    public static final int tw__padding_permission_horizontal_container = 0x7f0703c3;
    public static final int tw__padding_permission_vertical_container = 0x7f0703c4;
    public static final int tw__permission_description_text_size = 0x7f0703c5;
    public static final int tw__permission_title_text_size = 0x7f0703c6;
    public static final int tw__quote_tweet_attribution_text_margin_horizontal = 0x7f0703c7;
    public static final int tw__quote_tweet_attribution_text_margin_top = 0x7f0703c8;
    public static final int tw__quote_tweet_border_width = 0x7f0703c9;
    public static final int tw__quote_tweet_media_margin_bottom = 0x7f0703ca;
    public static final int tw__quote_tweet_media_margin_horizontal = 0x7f0703cb;
    public static final int tw__quote_tweet_text_margin_bottom = 0x7f0703cc;
    public static final int tw__quote_tweet_text_margin_horizontal = 0x7f0703cd;
    public static final int tw__seekbar_thumb_inner_padding = 0x7f0703ce;
    public static final int tw__seekbar_thumb_outer_padding = 0x7f0703cf;
    public static final int tw__seekbar_thumb_size = 0x7f0703d0;
    /**
     * The large, medium and small text sizes take IDs in name order, 0x7f0703d1, 0x7f0703d2 and
     * 0x7f0703d3. As with the preset picture sizes, ID order says nothing about which size is
     * bigger.
     */
    public static final int tw__text_size_large = 0x7f0703d1;
    public static final int tw__text_size_medium = 0x7f0703d2;
    public static final int tw__text_size_small = 0x7f0703d3;
    public static final int tw__tweet_action_bar_offset_bottom = 0x7f0703d4;
    public static final int tw__tweet_action_bar_offset_left = 0x7f0703d5;
    public static final int tw__tweet_action_button_margin_top = 0x7f0703d6;
    public static final int tw__tweet_action_button_spacing = 0x7f0703d7;
    public static final int tw__tweet_action_heart_size = 0x7f0703d8;
    public static final int tw__tweet_action_share_padding = 0x7f0703d9;
    public static final int tw__tweet_avatar_margin_left = 0x7f0703da;
    public static final int tw__tweet_avatar_margin_right = 0x7f0703db;
    public static final int tw__tweet_avatar_margin_top = 0x7f0703dc;
    public static final int tw__tweet_avatar_size = 0x7f0703dd;
    /**
     * This entry and tw__compact_tweet_container_bottom_separator are distinct resources with
     * different IDs. The two tweet layouts can differ here, and code must use the ID for the
     * layout it inflates.
     */
    public static final int tw__tweet_container_bottom_separator = 0x7f0703de;
    public static final int tw__tweet_full_name_drawable_padding = 0x7f0703df;
    public static final int tw__tweet_full_name_margin_right = 0x7f0703e0;
    public static final int tw__tweet_full_name_margin_top = 0x7f0703e1;
    public static final int tw__tweet_logo_margin_right = 0x7f0703e2;
    public static final int tw__tweet_logo_margin_top = 0x7f0703e3;
    public static final int tw__tweet_media_badge_margin = 0x7f0703e4;
    public static final int tw__tweet_quote_tweet_margin_horizontal = 0x7f0703e5;
    public static final int tw__tweet_quote_tweet_margin_top = 0x7f0703e6;
    public static final int tw__tweet_retweeted_by_drawable_padding = 0x7f0703e7;
    public static final int tw__tweet_retweeted_by_margin_bottom = 0x7f0703e8;
    public static final int tw__tweet_retweeted_by_margin_left = 0x7f0703e9;
    public static final int tw__tweet_retweeted_by_margin_top = 0x7f0703ea;
    public static final int tw__tweet_screen_name_margin_bottom = 0x7f0703eb;
    public static final int tw__tweet_screen_name_margin_top = 0x7f0703ec;
    public static final int tw__tweet_text_margin_left = 0x7f0703ed;
    public static final int tw__tweet_text_margin_right = 0x7f0703ee;
    public static final int tw__tweet_text_margin_top = 0x7f0703ef;
    public static final int tw__tweet_timestamp_margin_top = 0x7f0703f0;
    public static final int tw__tweet_timestamp_padding_left = 0x7f0703f1;
    /**
     * The video control height and its text size are separate dimens. Height is usually read as
     * whole pixels for layout, while text size follows the COMPLEX_UNIT_PX rule noted for the
     * text-size entries.
     */
    public static final int tw__video_control_height = 0x7f0703f2;
    /**
     * This final entry holds the highest ID in the class, 0x7f0703f3. Every value above it is
     * strictly lower, so all 246 constants are distinct and no two names can resolve to the same
     * resource.
     */
    public static final int tw__video_control_text_size = 0x7f0703f3;
}
