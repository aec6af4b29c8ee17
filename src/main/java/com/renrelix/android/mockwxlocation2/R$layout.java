package com.renrelix.android.mockwxlocation2;

/**
 * Layout ids share the 0x7f03 prefix and run without gaps from 0x7f030000 to 0x7f030029, 42
 * layouts, in the same order as the names. Adding or removing a layout can renumber every later
 * name on the next build.
 */
public final class R$layout {
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__list_menu_item_checkbox = 0x7f03000a;
	public static final int abs__list_menu_item_icon = 0x7f03000b;
	public static final int abs__list_menu_item_radio = 0x7f03000c;
	public static final int abs__popup_menu_item_layout = 0x7f03000d;
	public static final int abs__screen_action_bar = 0x7f03000e;
	public static final int abs__screen_action_bar_overlay = 0x7f03000f;
	public static final int abs__screen_simple = 0x7f030010;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
	public static final int abs__search_view = 0x7f030013;
	public static final int abs__simple_dropdown_hint = 0x7f030014;
	public static final int act_common_web = 0x7f030015;
	public static final int act_special_rec = 0x7f030016;
	/**
	 * Code passes this int to setContentView or an inflater, never the file name. Renaming the
	 * layout file renames this field and breaks every caller at compile time, rather than at run
	 * time.
	 */
	public static final int activity_main = 0x7f030017;
	public static final int handy = 0x7f030018;
	public static final int inc_common_loading = 0x7f030019;
	public static final int item_viewpager_help_01 = 0x7f03001a;
	public static final int item_viewpager_help_02 = 0x7f03001b;
	public static final int sherlock_spinner_dropdown_item = 0x7f03001c;
	public static final int sherlock_spinner_item = 0x7f03001d;
	public static final int showcase_button = 0x7f03001e;
	public static final int showcase_view_template = 0x7f03001f;
	public static final int umeng_common_download_notification = 0x7f030020;
	public static final int umeng_fb_atom = 0x7f030021;
	public static final int umeng_fb_conversation = 0x7f030022;
	public static final int umeng_fb_conversation_item = 0x7f030023;
	public static final int umeng_fb_conversations = 0x7f030024;
	public static final int umeng_fb_conversations_item = 0x7f030025;
	public static final int umeng_fb_list_item = 0x7f030026;
	public static final int umeng_fb_new_reply_alert_dialog = 0x7f030027;
	public static final int umeng_fb_send_feedback = 0x7f030028;
	public static final int window_mark_info = 0x7f030029;
}
