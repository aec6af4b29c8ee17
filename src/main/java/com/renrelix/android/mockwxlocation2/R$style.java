package com.renrelix.android.mockwxlocation2;

/**
 * Style ids share the 0x7f07 prefix. A dot in a style name becomes an underscore here, so
 * Theme_Sherlock_Light is the field for the style written Theme.Sherlock.Light in XML.
 */
public final class R$style {
	/**
	 * AppBaseTheme, HelpTheme and MockShowcaseTheme have the highest style ids, 0x7f07005e to
	 * 0x7f070060, above every Sherlock and Showcase style. Their place in this name-sorted list
	 * does not reflect that.
	 */
	public static final int AppBaseTheme = 0x7f070060;
	public static final int HelpTheme = 0x7f07005f;
	public static final int MockShowcaseTheme = 0x7f07005e;
	public static final int Sherlock___TextAppearance_Small = 0x7f07004b;
	public static final int Sherlock___Theme = 0x7f070056;
	public static final int Sherlock___Theme_DarkActionBar = 0x7f070058;
	public static final int Sherlock___Theme_Light = 0x7f070057;
	public static final int Sherlock___Widget_ActionBar = 0x7f070006;
	public static final int Sherlock___Widget_ActionMode = 0x7f07001b;
	public static final int Sherlock___Widget_ActivityChooserView = 0x7f070023;
	public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f07002e;
	public static final int Sherlock___Widget_Holo_ListView = 0x7f07002b;
	public static final int Sherlock___Widget_Holo_Spinner = 0x7f070028;
	public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f070038;
	/**
	 * Any API that takes a style id accepts these values. Passing an id of another type, such as
	 * an R$layout value, also compiles, because every field here is a plain int.
	 */
	public static final int ShowcaseButton = 0x7f070000;
	public static final int ShowcaseText = 0x7f070002;
	public static final int ShowcaseTitleText = 0x7f070001;
	public static final int ShowcaseView = 0x7f070004;
	public static final int ShowcaseView_Light = 0x7f070003;
	public static final int TextAppearance_Sherlock = 0x7f07004f;
	public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f070053;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f070055;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f070054;
	public static final int TextAppearance_Sherlock_Light_Small = 0x7f07004d;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f070046;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f070048;
	public static final int TextAppearance_Sherlock_SearchResult = 0x7f070050;
	public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f070052;
	public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f070051;
	public static final int TextAppearance_Sherlock_Small = 0x7f07004c;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f07003b;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f07003e;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f07003f;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f07003c;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f07003d;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f070042;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f070043;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f070040;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f070041;
	public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f07004e;
	public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f07004a;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f070044;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f070045;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f070047;
	public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f070049;
	/**
	 * Theme_Sherlock and its variants, 0x7f070059 to 0x7f07005d, are themes only by how they are
	 * used. Nothing in this class sets themes apart from widget or text appearance styles, so
	 * setTheme accepts any of these ids.
	 */
	public static final int Theme_Sherlock = 0x7f070059;
	public static final int Theme_Sherlock_Light = 0x7f07005a;
	public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f07005b;
	public static final int Theme_Sherlock_Light_NoActionBar = 0x7f07005d;
	public static final int Theme_Sherlock_NoActionBar = 0x7f07005c;
	public static final int Widget = 0x7f070005;
	public static final int Widget_Sherlock_ActionBar = 0x7f070007;
	public static final int Widget_Sherlock_ActionBar_Solid = 0x7f070008;
	public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f07000f;
	public static final int Widget_Sherlock_ActionBar_TabText = 0x7f070012;
	public static final int Widget_Sherlock_ActionBar_TabView = 0x7f07000c;
	public static final int Widget_Sherlock_ActionButton = 0x7f070015;
	public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f070017;
	public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f070019;
	public static final int Widget_Sherlock_ActionMode = 0x7f07001c;
	public static final int Widget_Sherlock_ActivityChooserView = 0x7f070024;
	public static final int Widget_Sherlock_Button_Small = 0x7f070026;
	public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f07002f;
	public static final int Widget_Sherlock_Light_ActionBar = 0x7f070009;
	public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f07000a;
	public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f07000b;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f070010;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f070011;
	public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f070013;
	public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f070014;
	public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f07000d;
	public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f07000e;
	public static final int Widget_Sherlock_Light_ActionButton = 0x7f070016;
	public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f070018;
	public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f07001a;
	public static final int Widget_Sherlock_Light_ActionMode = 0x7f07001d;
	public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f07001e;
	public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f070025;
	public static final int Widget_Sherlock_Light_Button_Small = 0x7f070027;
	public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f070030;
	public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f070020;
	public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f07002d;
	public static final int Widget_Sherlock_Light_PopupMenu = 0x7f070022;
	public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f070032;
	public static final int Widget_Sherlock_Light_ProgressBar = 0x7f070034;
	public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f070036;
	public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f07003a;
	public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f07002a;
	public static final int Widget_Sherlock_ListPopupWindow = 0x7f07001f;
	public static final int Widget_Sherlock_ListView_DropDown = 0x7f07002c;
	public static final int Widget_Sherlock_PopupMenu = 0x7f070021;
	public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f070031;
	public static final int Widget_Sherlock_ProgressBar = 0x7f070033;
	public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f070035;
	public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f070039;
	public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f070029;
	public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f070037;
}
