package com.google.firebase;

public final class R {
    private R() {}

    public static final class attr {
        public static int font = 2130968818;
        public static int fontProviderAuthority = 2130968820;
        public static int fontProviderCerts = 2130968821;
        public static int fontProviderFetchStrategy = 2130968822;
        public static int fontProviderFetchTimeout = 2130968823;
        public static int fontProviderPackage = 2130968824;
        public static int fontProviderQuery = 2130968825;
        public static int fontStyle = 2130968826;
        public static int fontWeight = 2130968828;

        private attr() {}
    }

    public static final class bool {
        public static int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2131099789;
        public static int notification_icon_bg_color = 2131099790;
        public static int notification_material_background_media_default_color = 2131099791;
        public static int primary_text_default_material_dark = 2131099796;
        public static int ripple_material_light = 2131099801;
        public static int secondary_text_default_material_dark = 2131099802;
        public static int secondary_text_default_material_light = 2131099803;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165290;
        public static int compat_button_inset_vertical_material = 2131165291;
        public static int compat_button_padding_horizontal_material = 2131165292;
        public static int compat_button_padding_vertical_material = 2131165293;
        public static int compat_control_corner_material = 2131165294;
        public static int notification_action_icon_size = 2131165404;
        public static int notification_action_text_size = 2131165405;
        public static int notification_big_circle_margin = 2131165406;
        public static int notification_content_margin_start = 2131165407;
        public static int notification_large_icon_height = 2131165408;
        public static int notification_large_icon_width = 2131165409;
        public static int notification_main_column_padding_top = 2131165410;
        public static int notification_media_narrow_margin = 2131165411;
        public static int notification_right_icon_size = 2131165412;
        public static int notification_right_side_padding_top = 2131165413;
        public static int notification_small_icon_background_padding = 2131165414;
        public static int notification_small_icon_size_as_large = 2131165415;
        public static int notification_subtext_size = 2131165416;
        public static int notification_top_pad = 2131165417;
        public static int notification_top_pad_large_text = 2131165418;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131230903;
        public static int notification_bg = 2131230904;
        public static int notification_bg_low = 2131230905;
        public static int notification_bg_low_normal = 2131230906;
        public static int notification_bg_low_pressed = 2131230907;
        public static int notification_bg_normal = 2131230908;
        public static int notification_bg_normal_pressed = 2131230909;
        public static int notification_icon_background = 2131230910;
        public static int notification_template_icon_bg = 2131230911;
        public static int notification_template_icon_low_bg = 2131230912;
        public static int notification_tile_bg = 2131230913;
        public static int notify_panel_notification_icon_bg = 2131230914;

        private drawable() {}
    }

    public static final class id {
        public static int action0 = 2131296295;
        public static int action_container = 2131296303;
        public static int action_divider = 2131296305;
        public static int action_image = 2131296306;
        public static int action_text = 2131296312;
        public static int actions = 2131296313;
        public static int async = 2131296340;
        public static int blocking = 2131296354;
        public static int cancel_action = 2131296365;
        public static int chronometer = 2131296374;
        public static int end_padder = 2131296414;
        public static int forever = 2131296428;
        public static int icon = 2131296443;
        public static int icon_group = 2131296444;
        public static int info = 2131296452;
        public static int italic = 2131296459;
        public static int line1 = 2131296466;
        public static int line3 = 2131296467;
        public static int media_actions = 2131296481;
        public static int normal = 2131296499;
        public static int notification_background = 2131296500;
        public static int notification_main_column = 2131296501;
        public static int notification_main_column_container = 2131296502;
        public static int right_icon = 2131296592;
        public static int right_side = 2131296593;
        public static int status_bar_latest_event_content = 2131296637;
        public static int text = 2131296653;
        public static int text2 = 2131296654;
        public static int time = 2131296662;
        public static int title = 2131296663;

        private id() {}
    }

    public static final class integer {
        public static int cancel_button_image_alpha = 2131361800;
        public static int google_play_services_version = 2131361804;
        public static int status_bar_notification_info_maxnum = 2131361811;

        private integer() {}
    }

    public static final class layout {
        public static int notification_action = 2131492934;
        public static int notification_action_tombstone = 2131492935;
        public static int notification_media_action = 2131492936;
        public static int notification_media_cancel_action = 2131492937;
        public static int notification_template_big_media = 2131492938;
        public static int notification_template_big_media_custom = 2131492939;
        public static int notification_template_big_media_narrow = 2131492940;
        public static int notification_template_big_media_narrow_custom = 2131492941;
        public static int notification_template_custom_big = 2131492942;
        public static int notification_template_icon_group = 2131492943;
        public static int notification_template_lines_media = 2131492944;
        public static int notification_template_media = 2131492945;
        public static int notification_template_media_custom = 2131492946;
        public static int notification_template_part_chronometer = 2131492947;
        public static int notification_template_part_time = 2131492948;

        private layout() {}
    }

    public static final class string {
        public static int common_google_play_services_unknown_issue = 2131755100;
        public static int status_bar_notification_info_overflow = 2131755226;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131820842;
        public static int TextAppearance_Compat_Notification_Info = 2131820843;
        public static int TextAppearance_Compat_Notification_Info_Media = 2131820844;
        public static int TextAppearance_Compat_Notification_Line2 = 2131820845;
        public static int TextAppearance_Compat_Notification_Line2_Media = 2131820846;
        public static int TextAppearance_Compat_Notification_Media = 2131820847;
        public static int TextAppearance_Compat_Notification_Time = 2131820848;
        public static int TextAppearance_Compat_Notification_Time_Media = 2131820849;
        public static int TextAppearance_Compat_Notification_Title = 2131820850;
        public static int TextAppearance_Compat_Notification_Title_Media = 2131820851;
        public static int Widget_Compat_NotificationActionContainer = 2131821025;
        public static int Widget_Compat_NotificationActionText = 2131821026;

        private style() {}
    }

    public static final class styleable {
        public static int[] FontFamily = {2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968818, 2130968826, 2130968827, 2130968828, 2130969133};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;

        private styleable() {}
    }
}
