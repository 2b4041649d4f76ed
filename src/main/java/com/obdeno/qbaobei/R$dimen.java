/*
 * Maps dimension names to int resource identifiers and holds nothing but those constants. A key
 * becomes a length only through Resources: getDimension returns a float pixel count for the
 * current display, getDimensionPixelSize rounds it to an int and keeps any nonzero result at least
 * 1, and getDimensionPixelOffset truncates it. Because the getter decides the rounding, two call
 * sites that read the same field through different getters can end up one pixel apart.
 */
package com.obdeno.qbaobei;

/**
 * The constants are compile-time constants, so javac inlines their numbers into every class that
 * reads them. Changing a number here has no effect on already-compiled callers until they are
 * rebuilt.
 */
public final class R$dimen {
    public static final int abc_action_bar_content_inset_material = 2131296272;
    /**
     * The lower block 2131296256 to 2131296283 mixes unrelated names:
     * abc_alert_dialog_button_bar_height at 256, the gallery entries at 257 to 259, then this
     * field at 260. Numbers therefore cannot be computed from alphabetical position.
     */
    public static final int abc_action_bar_default_height_material = 2131296260;
    public static final int abc_action_bar_default_padding_end_material = 2131296273;
    public static final int abc_action_bar_default_padding_start_material = 2131296274;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296313;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296314;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296315;
    public static final int abc_action_bar_progress_bar_size = 2131296261;
    public static final int abc_action_bar_stacked_max_height = 2131296316;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296317;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296318;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296319;
    public static final int abc_action_button_min_height_material = 2131296320;
    public static final int abc_action_button_min_width_material = 2131296321;
    public static final int abc_action_button_min_width_overflow_material = 2131296322;
    /**
     * 2131296256 is the smallest dimension identifier in the class.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296323;
    public static final int abc_button_inset_vertical_material = 2131296324;
    public static final int abc_button_padding_horizontal_material = 2131296325;
    public static final int abc_button_padding_vertical_material = 2131296326;
    /**
     * abc_config_prefDialogWidth at 2131296264 falls between the toolbar text sizes (262, 263) and
     * the dialog fixed sizes (265 to 268). Grouping by number follows neither name nor meaning.
     */
    public static final int abc_config_prefDialogWidth = 2131296264;
    public static final int abc_control_corner_material = 2131296327;
    public static final int abc_control_inset_material = 2131296328;
    public static final int abc_control_padding_material = 2131296329;
    public static final int abc_dialog_fixed_height_major = 2131296265;
    public static final int abc_dialog_fixed_height_minor = 2131296266;
    public static final int abc_dialog_fixed_width_major = 2131296267;
    public static final int abc_dialog_fixed_width_minor = 2131296268;
    public static final int abc_dialog_list_padding_vertical_material = 2131296330;
    public static final int abc_dialog_min_width_major = 2131296269;
    public static final int abc_dialog_min_width_minor = 2131296270;
    public static final int abc_dialog_padding_material = 2131296331;
    public static final int abc_dialog_padding_top_material = 2131296332;
    /**
     * Whatever this entry stores, callers reach it through the same dimension lookup as every
     * other field here. The Resources getter they pick, not the field, decides whether they get a
     * float or a rounded pixel int.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296333;
    public static final int abc_disabled_alpha_material_light = 2131296334;
    public static final int abc_dropdownitem_icon_width = 2131296335;
    public static final int abc_dropdownitem_text_padding_left = 2131296336;
    public static final int abc_dropdownitem_text_padding_right = 2131296337;
    public static final int abc_edit_text_inset_bottom_material = 2131296338;
    public static final int abc_edit_text_inset_horizontal_material = 2131296339;
    public static final int abc_edit_text_inset_top_material = 2131296340;
    public static final int abc_floating_window_z = 2131296341;
    public static final int abc_list_item_padding_horizontal_material = 2131296342;
    public static final int abc_panel_menu_list_width = 2131296343;
    public static final int abc_search_view_preferred_width = 2131296344;
    public static final int abc_search_view_text_min_width = 2131296271;
    public static final int abc_seekbar_track_background_height_material = 2131296345;
    public static final int abc_seekbar_track_progress_height_material = 2131296346;
    public static final int abc_select_dialog_padding_start_material = 2131296347;
    public static final int abc_switch_padding = 2131296282;
    /**
     * Text-size entries resolve through getDimension to pixels, but TextView.setTextSize(float)
     * reads its argument as sp. Handing it the resolved value scales the size a second time.
     * Passing TypedValue.COMPLEX_UNIT_PX together with the resolved value keeps the size as
     * stored.
     */
    public static final int abc_text_size_body_1_material = 2131296348;
    public static final int abc_text_size_body_2_material = 2131296349;
    public static final int abc_text_size_button_material = 2131296350;
    public static final int abc_text_size_caption_material = 2131296351;
    public static final int abc_text_size_display_1_material = 2131296352;
    public static final int abc_text_size_display_2_material = 2131296353;
    public static final int abc_text_size_display_3_material = 2131296354;
    public static final int abc_text_size_display_4_material = 2131296355;
    public static final int abc_text_size_headline_material = 2131296356;
    public static final int abc_text_size_large_material = 2131296357;
    public static final int abc_text_size_medium_material = 2131296358;
    public static final int abc_text_size_menu_material = 2131296359;
    public static final int abc_text_size_small_material = 2131296360;
    public static final int abc_text_size_subhead_material = 2131296361;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296262;
    public static final int abc_text_size_title_material = 2131296362;
    public static final int abc_text_size_title_material_toolbar = 2131296263;
    /**
     * The two activity margins take 2131296284 and 2131296285, directly after
     * design_navigation_padding_top_default at 2131296283, though their names begin with a
     * different letter.
     */
    public static final int activity_horizontal_margin = 2131296284;
    public static final int activity_vertical_margin = 2131296285;
    public static final int button_height = 2131296363;
    public static final int cardview_compat_inset_shadow = 2131296364;
    public static final int cardview_default_elevation = 2131296365;
    public static final int cardview_default_radius = 2131296366;
    public static final int chat_nick_margin_left = 2131296367;
    public static final int common_50dp = 2131296368;
    public static final int common_height = 2131296286;
    public static final int common_line = 2131296287;
    /**
     * Worked rounding example: if this entry resolves to 10.6 pixels, getDimension returns 10.6,
     * getDimensionPixelSize returns 11 and getDimensionPixelOffset returns 10. A margin read with
     * one getter and compared with one read through another may differ by a pixel.
     */
    public static final int common_margin = 2131296288;
    public static final int common_margin_left = 2131296369;
    public static final int common_margin_top = 2131296289;
    public static final int common_prompt_height = 2131296370;
    public static final int common_txt_big_size = 2131296290;
    public static final int common_txt_default_size = 2131296291;
    public static final int common_txt_middle_size = 2131296292;
    public static final int common_txt_small_size = 2131296293;
    public static final int common_txt_supper_big_size = 2131296294;
    public static final int common_txt_very_small_size = 2131296295;
    public static final int design_appbar_elevation = 2131296371;
    public static final int design_fab_border_width = 2131296372;
    public static final int design_fab_content_size = 2131296373;
    public static final int design_fab_elevation = 2131296374;
    public static final int design_fab_size_mini = 2131296375;
    public static final int design_fab_size_normal = 2131296376;
    public static final int design_fab_translation_z_pressed = 2131296377;
    public static final int design_navigation_elevation = 2131296378;
    public static final int design_navigation_icon_padding = 2131296379;
    public static final int design_navigation_icon_size = 2131296380;
    public static final int design_navigation_max_width = 2131296381;
    public static final int design_navigation_padding_bottom = 2131296382;
    public static final int design_navigation_padding_top_default = 2131296283;
    public static final int design_navigation_separator_vertical_padding = 2131296383;
    public static final int design_snackbar_action_inline_max_width = 2131296275;
    public static final int design_snackbar_background_corner_radius = 2131296276;
    public static final int design_snackbar_elevation = 2131296384;
    public static final int design_snackbar_extra_spacing_horizontal = 2131296277;
    public static final int design_snackbar_max_width = 2131296278;
    public static final int design_snackbar_min_width = 2131296279;
    public static final int design_snackbar_padding_horizontal = 2131296385;
    public static final int design_snackbar_padding_vertical = 2131296386;
    public static final int design_snackbar_padding_vertical_2lines = 2131296280;
    public static final int design_snackbar_text_size = 2131296387;
    public static final int design_tab_max_width = 2131296388;
    public static final int design_tab_scrollable_min_width = 2131296281;
    public static final int design_tab_text_size = 2131296389;
    public static final int design_tab_text_size_2line = 2131296390;
    public static final int dialog_four_items = 2131296296;
    public static final int disabled_alpha_material_dark = 2131296391;
    public static final int disabled_alpha_material_light = 2131296392;
    public static final int fab_margin = 2131296297;
    /**
     * gallery_check_spacing sits low at 2131296257 while gallery_checkbox_size sits high at
     * 2131296393. Related names do not share a numeric range, so none can be found from another by
     * offset.
     */
    public static final int gallery_check_spacing = 2131296257;
    public static final int gallery_checkbox_size = 2131296393;
    public static final int gallery_item_size = 2131296258;
    public static final int gallery_item_spacing = 2131296259;
    public static final int highlight_alpha_material_colored = 2131296394;
    public static final int highlight_alpha_material_dark = 2131296395;
    public static final int highlight_alpha_material_light = 2131296396;
    public static final int icon_common_height = 2131296397;
    public static final int icon_common_width = 2131296398;
    public static final int icon_height = 2131296298;
    public static final int icon_height_big = 2131296299;
    public static final int icon_height_middle = 2131296300;
    public static final int icon_height_small = 2131296301;
    public static final int icon_height_very_small = 2131296302;
    public static final int icon_width = 2131296303;
    public static final int icon_width_big = 2131296304;
    public static final int icon_width_middle = 2131296305;
    public static final int icon_width_small = 2131296306;
    public static final int icon_width_very_small = 2131296307;
    /**
     * These three item-touch-helper entries are read through the same dimension getters. Each
     * call's own choice of getter decides whether its caller sees a float or an int.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296399;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131296400;
    public static final int item_touch_helper_swipe_escape_velocity = 2131296401;
    public static final int margin_chat_activity = 2131296402;
    /**
     * max_panel_height and min_panel_height are independent keys. Nothing here ties their stored
     * lengths together, so code that needs min not above max has to compare the resolved values
     * itself.
     */
    public static final int max_panel_height = 2131296403;
    public static final int min_panel_height = 2131296404;
    public static final int notification_large_icon_height = 2131296405;
    public static final int notification_large_icon_width = 2131296406;
    public static final int notification_subtext_size = 2131296407;
    public static final int rainbow_panding = 2131296408;
    public static final int text_size_s = 2131296409;
    public static final int titbar_button_height = 2131296308;
    public static final int titbar_button_width = 2131296309;
    /**
     * titbar_height at 2131296310 and titbar_width_left at 2131296410 are a hundred apart. Lookups
     * depend only on each exact number, never on nearness.
     */
    public static final int titbar_height = 2131296310;
    public static final int titbar_icon_height = 2131296311;
    public static final int titbar_icon_width = 2131296312;
    public static final int titbar_width_left = 2131296410;
    public static final int ucrop_default_crop_frame_stoke_width = 2131296411;
    public static final int ucrop_default_crop_grid_stoke_width = 2131296412;
    /**
     * 2131296413 is the largest value, so every dimension identifier here lies between 2131296256
     * and 2131296413. Passing one to Resources.getColor finds a dimension entry rather than a
     * color, and that call throws Resources.NotFoundException.
     */
    public static final int ucrop_padding_crop_frame = 2131296413;

    /**
     * The constructor builds an object with no fields of its own. Callers read R$dimen values
     * statically and never need an instance.
     */
    public R$dimen() {
    }
}
