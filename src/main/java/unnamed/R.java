package unnamed;

public final class R {

    public static final class Styleable {
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, 2130837658, R.attr.fontWeight, 2130837843};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private Styleable() {
        }
    }

    private R() {
    }

    public static final class attr {
        public static final int fontProviderAuthority = 2130837651;
        public static final int fontProviderCerts = 2130837652;
        public static final int fontProviderFetchStrategy = 2130837653;
        public static final int fontProviderFetchTimeout = 2130837654;
        public static final int fontProviderPackage = 2130837655;
        public static final int fontProviderQuery = 2130837656;
        public static final int fontStyle = 2130837657;
        public static final int fontWeight = 2130837659;
        public static final int font = 2130837649;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968669;
        public static final int notification_icon_bg_color = 2130968670;
        public static final int ripple_material_light = 2130968681;
        public static final int secondary_text_default_material_light = 2130968683;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034206;
        public static final int compat_button_inset_vertical_material = 2131034207;
        public static final int compat_button_padding_horizontal_material = 2131034208;
        public static final int compat_button_padding_vertical_material = 2131034209;
        public static final int compat_control_corner_material = 2131034210;
        public static final int notification_action_icon_size = 2131034222;
        public static final int notification_action_text_size = 2131034223;
        public static final int notification_big_circle_margin = 2131034224;
        public static final int notification_content_margin_start = 2131034225;
        public static final int notification_large_icon_height = 2131034226;
        public static final int notification_large_icon_width = 2131034227;
        public static final int notification_main_column_padding_top = 2131034228;
        public static final int notification_media_narrow_margin = 2131034229;
        public static final int notification_right_icon_size = 2131034230;
        public static final int notification_right_side_padding_top = 2131034231;
        public static final int notification_small_icon_background_padding = 2131034232;
        public static final int notification_small_icon_size_as_large = 2131034233;
        public static final int notification_subtext_size = 2131034234;
        public static final int notification_top_pad = 2131034235;
        public static final int notification_top_pad_large_text = 2131034236;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131099781;
        public static final int notification_bg = 2131099782;
        public static final int notification_bg_low = 2131099783;
        public static final int notification_bg_low_normal = 2131099784;
        public static final int notification_bg_low_pressed = 2131099785;
        public static final int notification_bg_normal = 2131099786;
        public static final int notification_bg_normal_pressed = 2131099787;
        public static final int notification_icon_background = 2131099788;
        public static final int notification_template_icon_bg = 2131099789;
        public static final int notification_template_icon_low_bg = 2131099790;
        public static final int notification_tile_bg = 2131099791;
        public static final int notify_panel_notification_icon_bg = 2131099792;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int async = 2131165214;
        public static final int blocking = 2131165218;
        public static final int chronometer = 2131165233;
        public static final int forever = 2131165267;
        public static final int icon = 2131165273;
        public static final int icon_group = 2131165274;
        public static final int info = 2131165289;
        public static final int italic = 2131165292;
        public static final int line1 = 2131165295;
        public static final int line3 = 2131165296;
        public static final int normal = 2131165308;
        public static final int notification_background = 2131165309;
        public static final int notification_main_column = 2131165310;
        public static final int notification_main_column_container = 2131165311;
        public static final int right_icon = 2131165323;
        public static final int right_side = 2131165324;
        public static final int tag_transition_group = 2131165358;
        public static final int text = 2131165361;
        public static final int text2 = 2131165362;
        public static final int time = 2131165367;
        public static final int title = 2131165368;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131230724;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131296299;
        public static final int notification_action_tombstone = 2131296300;
        public static final int notification_template_custom_big = 2131296307;
        public static final int notification_template_icon_group = 2131296308;
        public static final int notification_template_part_chronometer = 2131296312;
        public static final int notification_template_part_time = 2131296313;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131427394;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131493118;
        public static final int TextAppearance_Compat_Notification_Info = 2131493119;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493121;
        public static final int TextAppearance_Compat_Notification_Time = 2131493124;
        public static final int TextAppearance_Compat_Notification_Title = 2131493126;
        public static final int Widget_Compat_NotificationActionContainer = 2131493231;
        public static final int Widget_Compat_NotificationActionText = 2131493232;

        private style() {
        }
    }
}
