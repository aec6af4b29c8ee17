/*
 * Builds and shows alert dialogs, and checks whether a package is installed. The notice and error
 * helpers look up string resources and pass them to showDialog. showDialog ignores a null context
 * and otherwise delegates to showDialogWithButtons with an AlertConfirmListener on OK plus a
 * Cancel button. showDialogWithButtons assembles the AlertDialog and shows it at once.
 */
package com.renrelix.android.mocklocation.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renrelix.android.fw2.utils.ObjectUtils;
import com.renrelix.android.fw2.utils.app.RenrelixApplication;
import com.renrelix.android.mocklocation.R;

/**
 * 消息对话框助手
 * 
 * 
 */
public class AlertHelper {

    /**
     * Needs a non-null context, because these string lookups run before showDialog's null check.
     */
    public static void showNoticeDialog(Context context) {
        showDialog(context, context.getString(R.string.notice_title),
            context.getString(R.string.notice_message));
    }

    /**
     * 显示内容对话框
     * @param context
     * @param title
     * @param message
     */
    public static void showDialog(Context context, String title, String message) {
        if (ObjectUtils.isNotNull(context)) {
            showDialogWithButtons(context, title, message, new AlertConfirmListener(context), true);
        }
    }

    /**
     * 显示内容对话框
     * 
     * @param context
     * @param title
     * @param message
     * @param listener
     *            自定义的点击监听器，如果是null，则只突出对话框，点击按钮后消失；否则执行定制的对话框并消失
     * @param hasCancelButton
     *            是否需要增加一个Cancel按钮
     */
    public static void showDialogWithButtons(Context context, String title,
        String message, OnClickListener listener, boolean hasCancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // One DismissListener serves both Cancel and an OK button that has no listener; it only
        // closes the dialog.
        OnClickListener dismissListener = new DismissListener();
        // A non-null listener replaces plain dismissal on OK, so whether the dialog closes then
        // depends on that listener.
        if (ObjectUtils.isNotNull(listener)) {
            builder.setPositiveButton(android.R.string.ok, listener);
        } else {
            builder.setPositiveButton(android.R.string.ok, dismissListener);
        }
        if (hasCancelButton) {
            builder.setNegativeButton(android.R.string.cancel, dismissListener);
        }
        builder.create().show();
    }

    /**
     * 根据包名判断程序是否安装
     * 
     * @param packageName
     *            将要判断的包名
     * @return true 表示该程序存在，否则不存在
     */
    public static boolean isPackageInstalled(String packageName) {
        // Stays null only when the lookup throws NameNotFoundException, so the result is false
        // exactly for an unknown package. The lookup uses the application instance rather than a
        // passed context.
        PackageInfo infoPkgInfo = null;
        try {
            infoPkgInfo = RenrelixApplication.getInstance().getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return infoPkgInfo != null;
    }
    
    /**
     * 显示提示错误的Dialog，并提示用户设置是否要开启（激活）开发者选项
     * 
     * @param context
     * 
     */
    public static void showErrorDialog(Context context) {
        // Shows the same developer-options text as LocationUtils.showMockGuideDialog, but through
        // this class's showDialog and its confirm listener.
        String title = context.getString(R.string.notice);
        String message = context.getString(R.string.developer_options_menu_tutorial);
        showDialog(context, title, message);
    }
}
