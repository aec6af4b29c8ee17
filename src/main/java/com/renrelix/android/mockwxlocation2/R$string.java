package com.renrelix.android.mockwxlocation2;

/**
 * String ids share the 0x7f06 prefix. The text behind an id is chosen per locale when read through
 * getString, so one id can give different text on different devices.
 */
public final class R$string {
	/**
	 * The UM* and umeng_common_* strings fill the top of the range, 0x7f060048 to 0x7f060076. They
	 * still sort to opposite ends of this list, because names starting in uppercase sort before
	 * lowercase ones.
	 */
	public static final int UMAppUpdate = 0x7f060073;
	public static final int UMBreak_Network = 0x7f06006c;
	public static final int UMContentTooLong = 0x7f060051;
	public static final int UMDeleteFeedback = 0x7f060066;
	public static final int UMDeleteMsg = 0x7f060068;
	public static final int UMDeleteThread = 0x7f060064;
	public static final int UMDialog_InstallAPK = 0x7f060076;
	public static final int UMEmptyFbNotAllowed = 0x7f060050;
	public static final int UMFbList_ListItem_State_Fail = 0x7f060055;
	public static final int UMFbList_ListItem_State_ReSend = 0x7f060052;
	public static final int UMFbList_ListItem_State_Resending = 0x7f060054;
	public static final int UMFbList_ListItem_State_Sending = 0x7f060053;
	public static final int UMFb_Atom_State_Fail = 0x7f060056;
	public static final int UMFb_Atom_State_Resending = 0x7f060058;
	public static final int UMFb_Atom_State_Sending = 0x7f060057;
	public static final int UMFeedbackContent = 0x7f06005d;
	public static final int UMFeedbackConversationTitle = 0x7f06005b;
	public static final int UMFeedbackGoBack = 0x7f06005f;
	public static final int UMFeedbackGotIt = 0x7f060060;
	public static final int UMFeedbackListTitle = 0x7f06005a;
	public static final int UMFeedbackSeeDetail = 0x7f060061;
	public static final int UMFeedbackSummit = 0x7f06005e;
	public static final int UMFeedbackTitle = 0x7f06005c;
	public static final int UMFeedbackUmengTitle = 0x7f060059;
	public static final int UMGprsCondition = 0x7f060071;
	public static final int UMNewReplyAlertTitle = 0x7f060063;
	public static final int UMNewReplyFlick = 0x7f060069;
	public static final int UMNewReplyHint = 0x7f06006b;
	public static final int UMNewReplyTitle = 0x7f06006a;
	public static final int UMNewVersion = 0x7f06006e;
	public static final int UMNotNow = 0x7f060074;
	public static final int UMResendFeedback = 0x7f060067;
	public static final int UMTargetSize = 0x7f060070;
	public static final int UMToast_IsUpdating = 0x7f060075;
	public static final int UMUpdateNow = 0x7f060072;
	public static final int UMUpdateSize = 0x7f06006f;
	public static final int UMUpdateTitle = 0x7f06006d;
	public static final int UMViewFeedback = 0x7f060065;
	public static final int UMViewThread = 0x7f060062;
	public static final int abs__action_bar_home_description = 0x7f060005;
	public static final int abs__action_bar_up_description = 0x7f060006;
	public static final int abs__action_menu_overflow_description = 0x7f060007;
	public static final int abs__action_mode_done = 0x7f060008;
	public static final int abs__activity_chooser_view_dialog_title_default = 0x7f060012;
	public static final int abs__activity_chooser_view_see_all = 0x7f060009;
	public static final int abs__activitychooserview_choose_application = 0x7f06000a;
	public static final int abs__searchview_description_clear = 0x7f06000f;
	public static final int abs__searchview_description_query = 0x7f06000e;
	public static final int abs__searchview_description_search = 0x7f06000d;
	public static final int abs__searchview_description_submit = 0x7f060010;
	public static final int abs__searchview_description_voice = 0x7f060011;
	public static final int abs__share_action_provider_share_with = 0x7f060013;
	public static final int abs__shareactionprovider_share_with = 0x7f06000b;
	public static final int abs__shareactionprovider_share_with_application = 0x7f06000c;
	public static final int app_name = 0x7f060014;
	public static final int btn_back = 0x7f060026;
	public static final int btn_open_wechat = 0x7f060028;
	public static final int btn_special_rec = 0x7f060025;
	public static final int btn_start = 0x7f060027;
	public static final int btn_start_mock = 0x7f060023;
	public static final int btn_stop_mock = 0x7f060024;
	/**
	 * config_pid, config_pt, config_dt and config_channel sit at 0x7f060001 to 0x7f060004, just
	 * after ok at 0x7f060000. They are string resources, so their text comes back as a String from
	 * getString.
	 */
	public static final int config_channel = 0x7f060002;
	public static final int config_dt = 0x7f060004;
	public static final int config_pid = 0x7f060001;
	public static final int config_pt = 0x7f060003;
	public static final int dlg_msg_del_item = 0x7f06002c;
	public static final int dlg_msg_mock_disable = 0x7f06002a;
	public static final int dlg_title_del_item = 0x7f06002b;
	public static final int dlg_title_mock_disable = 0x7f060029;
	public static final int error_page_not_found = 0x7f060047;
	public static final int hint_load_error = 0x7f06003e;
	public static final int hint_loading = 0x7f06003f;
	public static final int hint_mock_location_fail = 0x7f060041;
	public static final int hint_mock_location_stopped = 0x7f060040;
	public static final int hint_mock_location_success = 0x7f060042;
	public static final int label_click_to_share = 0x7f060035;
	public static final int label_help_detail_bottom = 0x7f06003c;
	public static final int label_help_detail_center = 0x7f06003a;
	public static final int label_help_detail_search = 0x7f060038;
	public static final int label_help_title_bottom = 0x7f06003b;
	public static final int label_help_title_center = 0x7f060039;
	public static final int label_help_title_search = 0x7f060037;
	public static final int label_info_window_retry = 0x7f06002e;
	public static final int label_install_weixin_message = 0x7f060032;
	public static final int label_install_weixin_title = 0x7f060031;
	public static final int label_loading = 0x7f06002f;
	public static final int label_loading_error = 0x7f060030;
	public static final int label_search_title = 0x7f06002d;
	public static final int label_share_location = 0x7f060036;
	public static final int label_update_weixin_message = 0x7f060034;
	public static final int label_update_weixin_title = 0x7f060033;
	/**
	 * These menu_* strings reuse names from R$id.menu_*, but the two belong to separate resource
	 * types with different numbers. Only cities, favorite, help, more, recommend and settings have
	 * a string here.
	 */
	public static final int menu_cities = 0x7f060015;
	public static final int menu_favorite = 0x7f060016;
	public static final int menu_help = 0x7f060019;
	public static final int menu_more = 0x7f06001a;
	public static final int menu_recommend = 0x7f060017;
	public static final int menu_settings = 0x7f060018;
	public static final int notify_current_location = 0x7f06003d;
	public static final int ok = 0x7f060000;
	public static final int title_back = 0x7f06001c;
	public static final int title_cities = 0x7f06001d;
	public static final int title_favorite = 0x7f060021;
	public static final int title_favorite_empty = 0x7f060022;
	public static final int title_rec = 0x7f06001b;
	public static final int title_search = 0x7f06001e;
	public static final int title_search_empty = 0x7f060020;
	public static final int title_searching = 0x7f06001f;
	public static final int txt_help_01 = 0x7f060045;
	public static final int txt_help_01_title = 0x7f060043;
	public static final int txt_help_02 = 0x7f060046;
	public static final int txt_help_02_title = 0x7f060044;
	public static final int umeng_common_action_cancel = 0x7f06004c;
	public static final int umeng_common_action_continue = 0x7f06004b;
	public static final int umeng_common_action_info_exist = 0x7f060048;
	public static final int umeng_common_action_pause = 0x7f06004a;
	public static final int umeng_common_download_failed = 0x7f06004f;
	public static final int umeng_common_download_notification_prefix = 0x7f06004d;
	public static final int umeng_common_info_interrupt = 0x7f060049;
	public static final int umeng_common_network_break_alert = 0x7f06004e;
}
