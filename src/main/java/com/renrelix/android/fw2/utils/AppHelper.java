package com.renrelix.android.fw2.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.renrelix.android.fw2.utils.app.RenrelixApplication;

import java.io.File;

public class AppHelper {
	/**
	 * Filled on first call to getScreenSize and never refreshed, so it keeps the size read at that
	 * moment.
	 */
	private static int screenSize[] = null;

	private static float defaultScale = -1;

	private static Toast toast;

	private static String tag = AppHelper.class.getSimpleName();
	/**
	 * Thread CPU time, not wall-clock time, so this seed is small and similar across launches.
	 */
	private static int randomSeed = ObjectUtils.currentTimeSeed();

	
	/**
	 * A zero icon id or an empty message leaves that part unset; title and cancelable are always
	 * applied.
	 */
	public static AlertDialog.Builder buildDialog(Context context,
			int iconResId, String title, String message, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(title).setCancelable(cancelable);

		if (iconResId != 0)
			builder.setIcon(iconResId);

		if (ObjectUtils.isNotEmpty(message))
			builder.setMessage(message);

		return builder;
	}

	public static AlertDialog.Builder buildDialogWithButtons(Context context,
			int iconResid, String title, String message, boolean cancelable,
			String positiveBtnText,
			DialogInterface.OnClickListener positiveListener,
			String negativeBtnText,
			DialogInterface.OnClickListener negativeListener,
			String neutralBtnText,
			DialogInterface.OnClickListener neutralListener) {
		AlertDialog.Builder builder = buildDialog(context, iconResid, title,
				message, cancelable);

		// Empty text falls back to the platform "OK"/"Cancel" labels, so positive and negative
		// buttons are always shown.
		positiveBtnText = ObjectUtils.isEmpty(positiveBtnText) ? context
				.getString(android.R.string.ok)
				:positiveBtnText;
		String negative = ObjectUtils.isEmpty(negativeBtnText) ? context
				.getString(android.R.string.cancel) : negativeBtnText;
		// A null listener is replaced by one that only dismisses, so a click always closes the
		// dialog.
		builder.setPositiveButton(positiveBtnText, (ObjectUtils
				.isNull(positiveListener) ? new PositiveDismissListener()
				: positiveListener));
		builder.setNegativeButton(negative, (ObjectUtils
				.isNull(negativeListener) ? new NegativeDismissListener()
				: negativeListener));

		// The neutral button is added only when its text is non-empty; a listener alone does not
		// add it.
		if (ObjectUtils.isNotEmpty(neutralBtnText)) {
			builder.setNeutralButton(neutralBtnText, (ObjectUtils
					.isNull(neutralListener) ? new NeutralDismissListener()
					: neutralListener));
		}

		return builder;
	}

	/**
	 * get global application context object
	 * 
	 * @return shared application context object
	 */
	public static Context getGlobalContext() {
		// Only logs when the instance is null; the null is still returned, so callers fail later
		// on use.
		if (ObjectUtils.isNull(RenrelixApplication.getInstance()))
			Log
					.e(
							tag,
							"MUST BE CALL 'ActivityHelper.init(Context)' IN YOUR ACTIVITY BEFORE USE 'ActivityHelper.getGlobalApplicationContext()'");
		return RenrelixApplication.getInstance();
	}

	public static String getStringById(int resourceId) {
		return getGlobalContext().getString(resourceId);
	}

	/**
	 * Formatting and display errors are printed and swallowed, so a bad resource id shows no toast
	 * rather than crashing.
	 */
	private static void showToastWithDuration(int duration, int resid,
			Object... args) {
		try {
			final CharSequence msg = AppHelper.getFormattedString(resid, args);
			showToast(duration, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void showToast(int duration, CharSequence msg) {
		try {
			// One shared toast is reused, so a new message replaces the one on screen instead of
			// queueing behind it.
			Toast toast = obtainToast();
			if (ObjectUtils.isNotNull(toast)) {
				toast.setText(msg);
				toast.setDuration(duration);
				toast.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * show a Toast with short toast
	 * 
	 * @param resid
	 *            resource Id
	 * @param args
	 *            the arguments apply to the specific resource
	 */
	public static void showShortToast(int resid, Object... args) {
		showToastWithDuration(Toast.LENGTH_SHORT, resid, args);
	}

	/**
	 * start a new activity without parameter
	 * 
	 * @param from
	 * @param clz
	 * @param finishOld
	 */
	public final static void launchActivity(Activity from, Class<?> clz, boolean finishOld) {
		launchActivityWithAnimation(from, clz, finishOld, 0, 0);
	}

	/**
	 * start a new activity without parameter and specified Anim In/Out
	 * 
	 * @param from
	 * @param clz
	 * @param finishOld
	 * @param animIn
	 *            animResourceId
	 * @param animOut
	 *            animResourceId
	 */
	public final static void launchActivityWithAnimation(Activity from, Class<?> clz, boolean finishOld,
			int animIn, int animOut) {
		Intent intent = new Intent(from, clz);
		// The new activity is started before finish so the old one is not torn down first.
		from.startActivity(intent);
		if (finishOld)
			from.finish();
		// Passing 0 for both keeps the default transition; one non-zero id is enough to override.
		if (animIn != 0 || animOut != 0) {
			try {
				from.overridePendingTransition(animIn, animOut);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * show a dialog with more than one button
	 * @param context
	 * @param iconResid
	 * @param title
	 * @param message
	 * @param cancelable
	 * @param positiveBtnId
	 * @param positiveListener
	 * @param negativeBtnId
	 * @param negativeListener
	 * @param neutralBtnId
	 * @param neutralListener
	 */
	public static void showDialogWithButtons(Context context,
			int iconResid,
			String title,
			String message,
			boolean cancelable,
			int positiveBtnId,
			DialogInterface.OnClickListener positiveListener,
			int negativeBtnId,
			DialogInterface.OnClickListener negativeListener,
			int neutralBtnId,
			DialogInterface.OnClickListener neutralListener) {
			String positive, negative, neutral;
			// A zero id means no label; showAlertDialog then falls back to OK/Cancel, and the
			// neutral button is left out.
			positive = positiveBtnId == 0 ? null : context.getString(positiveBtnId);
			negative = negativeBtnId == 0 ? null : context.getString(negativeBtnId);
			neutral = neutralBtnId == 0 ? null : context.getString(neutralBtnId);
		
		showAlertDialog(context, iconResid, title, message, cancelable, positive, positiveListener, negative, negativeListener, neutral, neutralListener);
	}
	
	/**
	 * show a dialog with one body button
	 * @param context
	 * @param iconResid
	 * @param title
	 * @param message
	 * @param cancelable
	 * @param positiveId
	 * @param positiveListener
	 */
	public static void showDialog(Context context,
			int iconResid,
			String title,
			String message,
			boolean cancelable,
			int positiveId,
			DialogInterface.OnClickListener positiveListener) {
		// Zero ids make the negative button read "Cancel" and dismiss; there is no neutral button.
		showDialogWithButtons(
				context,
				iconResid,
				title,
				message,
				cancelable,
				positiveId,
				positiveListener,
				0,
				null,
				0,
				null);
	}

	public static void showShortText(CharSequence text) {
		showToast(Toast.LENGTH_SHORT, text);
	}

	public static void setFirstRun(boolean isFirst) {
		// Shares preference file and key with isFirstRun.
		PreferenceHelper.getInstanceByName("project_config_preferences").putBoolean("KEY_FLAG_IS_FIRST_RUN", isFirst);
	}

	public static void showLongToast(int resid, Object... args) {
		showToastWithDuration(Toast.LENGTH_LONG, resid, args);
	}

	public static void showAlertDialog(Context context, int iconResid, String title,
			String message, boolean cancelable, String positiveBtnText,
			DialogInterface.OnClickListener positiveListener, String negativeBtnText,
			DialogInterface.OnClickListener negativeListener, String neutralBtnText,
			DialogInterface.OnClickListener neutralListener) {
		// Any failure, e.g. a context that cannot show a dialog, is printed and nothing is shown.
		try {
			AlertDialog.Builder builder = buildDialogWithButtons(context, iconResid,
					title, message, cancelable, positiveBtnText, positiveListener,
					negativeBtnText, negativeListener, neutralBtnText,
					neutralListener);

			builder.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int[] getScreenSize() {
		if (screenSize == null) {
			// Width at index 0, height at index 1. The cached array is returned itself, so writing
			// to it changes every later result.
			screenSize = new int[2];
			DisplayMetrics info = getGlobalContext().getResources()
					.getDisplayMetrics();
			screenSize[0] = info.widthPixels;
			screenSize[1] = info.heightPixels;
		}
		return screenSize;
	}

	public static int getScreenWidth() {
		return getScreenSize()[0];
	}

	public static String getFormattedString(int resId, Object... args) {
		return getGlobalContext().getString(resId, args);
	}

	public static int getScreenHeight() {
		return getScreenSize()[1];
	}

	/**
	 * check the root is exist in the device
	 * 
	 * @return true:found,false:none
	 */
	public static boolean isRooted() {
		// Reports true when "/root" can be listed, which takes root rights; File.list gives null
		// rather than throwing when it cannot.
		try{
			File f = new File("/root");
			return f.list() != null;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * get mac address through Wifi network function of ANDROID SDK (compatible
	 * for all version)
	 * 
	 * @return mac address or empty string(failed)
	 */
	public static String getMacAddress() {
		// Stays "" when any step throws; a null returned by WifiInfo.getMacAddress is passed back as is.
		String address = "";
		try {
			WifiManager wifi = (WifiManager) getGlobalContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			address = info.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}
	
	/**
	 * get the path for store the file need to be downloaded from network or created
	 * 
	 * @return
	 */
	public static String getStoragePath() {
		String targetDir = null;
		
		boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());//判断sd卡是否存在
		// External files are used only when the card is mounted and writable; the result always
		// ends with "/".
		if (sdCardExist && Environment.getExternalStorageDirectory().canWrite()) {//检查SD卡的读写权限
			File storageDir = getGlobalContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
			targetDir = storageDir.getAbsolutePath().concat("/");
		} 
		
		//while the SD Card did not exist, select to use PHONE's memory		
		if (ObjectUtils.isEmpty(targetDir))	{	
			targetDir = getGlobalContext().getFilesDir().getPath().concat("/");
		}
		
		return targetDir;
	}
	
	public static boolean isFirstRun() {
		// Defaults to true, so a fresh install counts as a first run until setFirstRun(false).
		return PreferenceHelper.getInstanceByName("project_config_preferences").getBoolean("KEY_FLAG_IS_FIRST_RUN", true);
	}
	
	public static int getVersionCode() {
		// Returns 0 when the package info cannot be read.
		int versionCode = 0;
		try {
			versionCode = AppHelper.getGlobalContext().getPackageManager().getPackageInfo(AppHelper.getGlobalContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
    }

	/**
	 * The toast is built without show(); showToast sets text and duration and shows it later.
	 */
	@SuppressLint("ShowToast")
	private static Toast obtainToast() {
		// Created lazily from the application context so it outlives any activity.
		if (toast == null) {
			toast = Toast.makeText(getGlobalContext(), "", Toast.LENGTH_SHORT);
		}
		return toast;
	}
	
}
