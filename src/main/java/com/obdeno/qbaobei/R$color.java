/*
 * Maps color names to int resource identifiers and holds nothing else: no state and no behavior
 * beyond the constants. Each int is a lookup key, not a color. Passing one such as white to
 * Resources.getColor or ContextCompat.getColor returns the color stored under that key, and a key
 * with no matching entry makes the call throw Resources.NotFoundException. Callers therefore
 * resolve a field first and use the returned color, never the field's own number.
 */
package com.obdeno.qbaobei;

/**
 * Every field is a public static final int with a literal initializer, so each is a compile-time
 * constant that javac copies into any class that reads it. A changed number reaches a caller only
 * after that caller is recompiled, and until then the caller keeps looking up the old key.
 */
public final class R$color {
    /**
     * Values do not rise in field order. This field and the others numbered 2131558536 through
     * 2131558551 form a separate upper block scattered among the alphabetical names. No code
     * should derive one identifier from another by adding an offset, or sort fields by their
     * numbers and expect name order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558536;
    public static final int abc_background_cache_hint_selector_material_light = 2131558537;
    public static final int abc_color_highlight_material = 2131558538;
    /**
     * At 2131558400 this is the smallest value in the class. Lookups go by number alone, so two
     * fields holding the same number would resolve to one shared entry whatever their names say.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int abc_primary_text_disable_only_material_dark = 2131558539;
    public static final int abc_primary_text_disable_only_material_light = 2131558540;
    public static final int abc_primary_text_material_dark = 2131558541;
    public static final int abc_primary_text_material_light = 2131558542;
    /**
     * This field sits at 2131558543 in the upper block, while its _normal, _pressed and _selected
     * neighbours take 2131558401 to 2131558403 in the lower one. A shared name prefix says nothing
     * about how close the numbers are.
     */
    public static final int abc_search_url_text = 2131558543;
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int abc_secondary_text_material_dark = 2131558544;
    public static final int abc_secondary_text_material_light = 2131558545;
    public static final int accent_material_dark = 2131558404;
    public static final int accent_material_light = 2131558405;
    public static final int baby_bg = 2131558406;
    public static final int background_floating_material_dark = 2131558407;
    public static final int background_floating_material_light = 2131558408;
    public static final int background_material_dark = 2131558409;
    public static final int background_material_light = 2131558410;
    public static final int base = 2131558411;
    public static final int black = 2131558412;
    public static final int black_half_alpha = 2131558413;
    public static final int black_transparent = 2131558414;
    public static final int blue = 2131558415;
    public static final int blue_light = 2131558416;
    public static final int blue_light_trs = 2131558417;
    public static final int border_color = 2131558418;
    public static final int bright_foreground_disabled_material_dark = 2131558419;
    public static final int bright_foreground_disabled_material_light = 2131558420;
    public static final int bright_foreground_inverse_material_dark = 2131558421;
    public static final int bright_foreground_inverse_material_light = 2131558422;
    public static final int bright_foreground_material_dark = 2131558423;
    public static final int bright_foreground_material_light = 2131558424;
    public static final int broder_line = 2131558425;
    public static final int button_material_dark = 2131558426;
    public static final int button_material_light = 2131558427;
    public static final int cardview_dark_background = 2131558428;
    public static final int cardview_light_background = 2131558429;
    public static final int cardview_shadow_end_color = 2131558430;
    public static final int cardview_shadow_start_color = 2131558431;
    /**
     * cf2f2f2 and cf8f8f8 are identifiers like every other field. The color they stand for comes
     * only from resolving 2131558432 or 2131558433, not from the field name.
     */
    public static final int cf2f2f2 = 2131558432;
    public static final int cf8f8f8 = 2131558433;
    public static final int chat_bg = 2131558434;
    public static final int click_bg = 2131558435;
    public static final int colorAccent = 2131558436;
    public static final int colorPrimary = 2131558437;
    public static final int colorPrimaryDark = 2131558438;
    /**
     * color_selector at 2131558546 and login_code_selector at 2131558547 are adjacent numbers in
     * the upper block, even though their names are far apart alphabetically.
     */
    public static final int color_selector = 2131558546;
    public static final int comment_popup_bg = 2131558439;
    public static final int comment_popup_bg_press = 2131558440;
    public static final int comment_popup_tx_bg = 2131558441;
    public static final int comment_popup_tx_black = 2131558442;
    public static final int common_black = 2131558443;
    public static final int common_btn_normal = 2131558444;
    public static final int common_btn_normal_not = 2131558445;
    public static final int common_btn_press = 2131558446;
    public static final int common_green = 2131558447;
    public static final int common_line = 2131558448;
    public static final int common_orange = 2131558449;
    public static final int common_red = 2131558450;
    public static final int common_top_line = 2131558451;
    public static final int common_txt = 2131558452;
    public static final int common_txt_remind = 2131558453;
    public static final int design_fab_shadow_end_color = 2131558454;
    public static final int design_fab_shadow_mid_color = 2131558455;
    public static final int design_fab_shadow_start_color = 2131558456;
    public static final int design_fab_stroke_end_inner_color = 2131558457;
    public static final int design_fab_stroke_end_outer_color = 2131558458;
    public static final int design_fab_stroke_top_inner_color = 2131558459;
    public static final int design_fab_stroke_top_outer_color = 2131558460;
    public static final int design_snackbar_background_color = 2131558461;
    public static final int design_textinput_error_color = 2131558462;
    public static final int dim_foreground_disabled_material_dark = 2131558463;
    public static final int dim_foreground_disabled_material_light = 2131558464;
    public static final int dim_foreground_material_dark = 2131558465;
    public static final int dim_foreground_material_light = 2131558466;
    public static final int divider = 2131558467;
    public static final int foreground_material_dark = 2131558468;
    public static final int foreground_material_light = 2131558469;
    public static final int gray = 2131558470;
    public static final int gray_holo_dark = 2131558471;
    public static final int gray_holo_light = 2131558472;
    public static final int happiness_bg = 2131558473;
    public static final int happiness_bg_txt_color = 2131558474;
    public static final int highlighted_text_material_dark = 2131558475;
    public static final int highlighted_text_material_light = 2131558476;
    public static final int hint = 2131558477;
    public static final int hint_foreground_material_dark = 2131558478;
    public static final int hint_foreground_material_light = 2131558479;
    public static final int home_baby_bg = 2131558480;
    public static final int home_white = 2131558481;
    public static final int line_bg = 2131558482;
    public static final int login_code_selector = 2131558547;
    public static final int main_bg = 2131558483;
    public static final int material_blue_grey_800 = 2131558484;
    public static final int material_blue_grey_900 = 2131558485;
    public static final int material_blue_grey_950 = 2131558486;
    public static final int material_deep_teal_200 = 2131558487;
    public static final int material_deep_teal_500 = 2131558488;
    public static final int material_grey_100 = 2131558489;
    public static final int material_grey_300 = 2131558490;
    public static final int material_grey_50 = 2131558491;
    public static final int material_grey_600 = 2131558492;
    public static final int material_grey_800 = 2131558493;
    public static final int material_grey_850 = 2131558494;
    public static final int material_grey_900 = 2131558495;
    public static final int menu_bg = 2131558496;
    public static final int menu_click_bg = 2131558497;
    public static final int msg_color = 2131558498;
    public static final int overlay = 2131558499;
    public static final int popup_bg = 2131558500;
    public static final int primary_dark_material_dark = 2131558501;
    public static final int primary_dark_material_light = 2131558502;
    public static final int primary_material_dark = 2131558503;
    public static final int primary_material_light = 2131558504;
    public static final int primary_text_default_material_dark = 2131558505;
    public static final int primary_text_default_material_light = 2131558506;
    public static final int primary_text_disabled_material_dark = 2131558507;
    public static final int primary_text_disabled_material_light = 2131558508;
    public static final int ripple_material_dark = 2131558509;
    public static final int ripple_material_light = 2131558510;
    public static final int secondary_text_default_material_dark = 2131558511;
    public static final int secondary_text_default_material_light = 2131558512;
    public static final int secondary_text_disabled_material_dark = 2131558513;
    public static final int secondary_text_disabled_material_light = 2131558514;
    public static final int selector_tab = 2131558548;
    public static final int switch_thumb_disabled_material_dark = 2131558515;
    public static final int switch_thumb_disabled_material_light = 2131558516;
    public static final int switch_thumb_material_dark = 2131558549;
    public static final int switch_thumb_material_light = 2131558550;
    public static final int switch_thumb_normal_material_dark = 2131558517;
    public static final int switch_thumb_normal_material_light = 2131558518;
    public static final int tab_indicator_bg = 2131558519;
    public static final int tab_tv_normal = 2131558520;
    public static final int tab_tv_press = 2131558521;
    public static final int titbar_left_press = 2131558522;
    public static final int titbar_title_color = 2131558523;
    public static final int title_color = 2131558524;
    /**
     * translucent (2131558525) and transparent (2131558526) are distinct keys. Swapping one for
     * the other in a caller changes which entry is read, even if the two resolve alike.
     */
    public static final int translucent = 2131558525;
    public static final int transparent = 2131558526;
    public static final int ucrop_color_crop_background = 2131558527;
    public static final int ucrop_color_default_crop_frame = 2131558528;
    public static final int ucrop_color_default_crop_grid = 2131558529;
    public static final int ucrop_color_default_dimmed = 2131558530;
    public static final int ucrop_color_default_logo = 2131558531;
    /**
     * Passing 2131558532 straight to a method that expects a color, such as
     * View.setBackgroundColor, paints that raw int as if it were a color instead of the white
     * entry. The result of ContextCompat.getColor(context, R$color.white) is what such setters
     * need.
     */
    public static final int white = 2131558532;
    public static final int widgets_general_row_line = 2131558533;
    public static final int widgets_general_row_normal = 2131558534;
    public static final int widgets_general_row_pressed = 2131558535;
    /**
     * 2131558551 is the largest value, so every color identifier here lies between 2131558400 and
     * 2131558551. That span does not overlap the dimension identifiers, so a color key passed to a
     * dimension getter finds no dimension there.
     */
    public static final int yellow_selector = 2131558551;

    /**
     * The constructor sets up no instance state, and every member is static. Code reads values as
     * R$color.white without creating an object.
     */
    public R$color() {
    }
}
