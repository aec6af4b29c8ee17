/*
 * Location helpers for the mock-location app. They reverse-geocode a LatLng or POI into an address
 * line, check whether the app may enable the GPS test provider, and show dialogs that guide the
 * user to developer options. They also fire intents for SMS, developer settings and launching
 * another app, refresh the cover image, and run the first-run showcase. getAddress and
 * getPoiAddress both funnel into reverseGeocode, and showMockGuideDialog goes through showDialog
 * to showDialogWithButtons. showShowcase hands clicks to ShowcaseClickListener, which advances the
 * shared showcaseStep.
 */
package com.renrelix.android.mocklocation.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.geocoder.Geocoder;
import com.amap.api.search.poisearch.PoiItem;
import com.github.espiandev.showcaseview.ShowcaseView;
import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.fw2.utils.ObjectUtils;
import com.renrelix.android.fw2.utils.PreferenceHelper;
import com.renrelix.android.fw2.utils.app.RenrelixApplication;
import com.renrelix.android.mocklocation.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 与LBS定位有关的工具类
 * 
 * 
 */
public class LocationUtils {

    /**
     * 通过LatLng获取经纬度信息
     * 
     * @param latlng
     * @return 返回地址信息
     * 
     */
    public static String getAddress(LatLng latlng) {
        // Builds a new Geocoder on the application context for every call.
        Geocoder geocoder = new Geocoder(RenrelixApplication.getInstance());
        return reverseGeocode(geocoder, latlng);
    }

    /**
     * 通过LatLng获取经纬度信息，如果反向解析出错，则返回错误提示文字
     * 
     * @param geocoder
     * @param latlng
     * @return 返回地址信息
     * 
     */
    public static String reverseGeocode(Geocoder geocoder, LatLng latlng) {
        // Stays empty when the geocoder returns no addresses, so callers get an empty string
        // rather than the error text in that case.
        String address = "";
        if (ObjectUtils.isNull(geocoder)) {
            geocoder = new Geocoder(RenrelixApplication.getInstance());
        }
        try {
            // Up to three results are requested, but only the first is used.
            List<Address> addresses = geocoder.getFromLocation(latlng.latitude,
                latlng.longitude, 3);
            if (null != addresses && addresses.size() > 0) {
                Address addr = addresses.get(0);
                String addrPre = addr.getAdminArea();// 省份或者是直辖市
                String addrDistrict = addr.getSubLocality();// 县级市或区
                String addrCandidate = addr.getFeatureName();// 数字+号/道路/地名
                // The province or municipality, the district and the feature name are joined with
                // no separator, then followed by the nearby suffix.
                address =
                    addrPre + addrDistrict + addrCandidate
                    + "附近";
            }
        } catch (AMapException e) {
            // Only AMapException is caught. The localized geocoder_error text becomes the result,
            // so callers receive it as an ordinary string, like a real address.
            address = RenrelixApplication.getInstance().getString(R.string.geocoder_error);
        }
        return address;
    }

    /**
     * 通过POI获取经纬度信息，如果反向解析出错，则返回错误提示文字
     * 
     * @param geocoder
     * @param poiItem
     *            POI信息
     * @return 返回地址信息
     * 
     */
    public static String getPoiAddress(Geocoder geocoder, PoiItem poiItem) {
        if (ObjectUtils.isNull(geocoder)) {
            geocoder = new Geocoder(RenrelixApplication.getInstance());
        }
        // The POI's point is converted to a LatLng and resolved like any other position; the POI's
        // own name or address is not consulted.
        LatLonPoint latlonPoint = poiItem.getPoint();
        LatLng latlng =
            new LatLng(latlonPoint.getLatitude(), latlonPoint.getLongitude());
        return reverseGeocode(geocoder, latlng);
    }

    /**
     * Shared tour step, read and advanced by ShowcaseClickListener. It is static, so it keeps its
     * value across activities until the tour's last click resets it to 1.
     */
    static int showcaseStep = 1;

    /**
     * 显示针对初次使用模拟定位的用户的引导图
     * 
     * @param activity
     */
    public static void showShowcase(Activity activity) {
        // Anchors the first tour screen on menu_guide. overrideButtonClick then routes each button
        // press to ShowcaseClickListener, which moves the same view to the next target.
        ShowcaseView guideGiftButtonView =
            ShowcaseView.insertShowcaseView(R.id.menu_guide, activity,
                R.string.showcase_title, R.string.showcase_message, null);
        guideGiftButtonView.setShowcaseIndicatorScale(0.5f);// 调整游标大小

        guideGiftButtonView.overrideButtonClick(new ShowcaseClickListener(activity));
    }

    /**
     * 开启短信发送界面
     * @param activity
     * @param msg
     */
    public static void sendSms(Activity activity, String msg) {
        // The bare smsto: URI leaves the recipient blank; the message is prefilled through the
        // sms_body extra.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", msg);
        activity.startActivity(intent);
    }

    /**
     * 显示提示错误的Dialog，并提示用户设置是否要开启（激活）开发者选项
     * 
     * @param context
     * 
     */
    public static void showMockGuideDialog(Context context) {
        // Shows the developer-options tutorial, with OK handled by MockGuideConfirmListener and a
        // Cancel button; a null context shows nothing.
        String title = context.getString(R.string.notice);
        String message = context.getString(R.string.developer_options_menu_tutorial);
        showDialog(context, title, message);
    }

    /**
     * 显示内容对话框
     * 
     * @param context
     * @param title
     * @param message
     */
    public static void showDialog(Context context, String title, String message) {
        if (ObjectUtils.isNotNull(context)) {
            showDialogWithButtons(context, title, message, new MockGuideConfirmListener(context), true);
        }
    }

    /**
     * 
     * @param context
     * @param title
     * @param message
     * @param listener
     *            自定义对话框，如果是null，则只突出对话框，点击按钮后消失；否则执行定制的对话框并消失
     */
    public static void showDialogWithButtons(Context context, String title,
        String message, OnClickListener listener, boolean containCancelBtn) {
        // Same layout as AlertHelper.showDialogWithButtons, but using CancelDismissListener. A
        // null listener makes OK only dismiss, and containCancelBtn adds a Cancel button that also
        // only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        OnClickListener cancelListener = new CancelDismissListener();
        if (ObjectUtils.isNotNull(listener)) {
            builder.setPositiveButton(android.R.string.ok, listener);
        } else {
            builder.setPositiveButton(android.R.string.ok, cancelListener);
        }
        if (containCancelBtn) {
            builder.setNegativeButton(android.R.string.cancel, cancelListener);
        }
        builder.create().show();
    }

    /**
     * 检测设备能否mock位置
     * 
     * @return true 能 其他 不能
     */
    public static boolean canMockLocation() {
        // Probes by enabling the GPS test provider. An IllegalArgumentException is logged and
        // still counted as mockable, so only a SecurityException yields false. Any other exception
        // propagates to the caller.
        boolean doesWork = false;
        try {
            LocationManager locationManager =
                (LocationManager) RenrelixApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
            locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
            doesWork = true;
        } catch (IllegalArgumentException e) {
            Log.e("checkLocationMockable", "设备未开启GPS定位？");
            doesWork = true;
        } catch (SecurityException e) {
            doesWork = false;
        }
        return doesWork;
    }

    /**
     * 根据包名判断程序是否安装
     * 
     * @param context
     * @param packageName
     *            将要判断的包名
     * @return true 表示该程序存在，否则不存在
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Flags 0 asks for basic package info only. A NameNotFoundException leaves null, which
        // gives false.
        PackageInfo infoPkgInfo = null;
        try {
            infoPkgInfo =
                context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return infoPkgInfo != null;
    }
    
    /**
     * 显示提示对话框，确认后打开开发者选项
     * 
     * @param activity 活动
     */
    public static void showGpsPrompt(Activity activity){
        // OK runs OpenSettingsListener, which opens developer settings and then dismisses the
        // dialog.
        AppHelper.showDialog(activity, 0,
            activity.getString(R.string.open_gps_title),
            activity.getString(R.string.open_gps_message), false, android.R.string.ok,
            new OpenSettingsListener(activity));
    }
    
    /**
     * 下载封面图片
     * 
     * @param context
     */
    public static void loadCoverImage(Context context) {
        // The URL comes from the remote config value loadingpic; an empty value means nothing is
        // downloaded.
        String url = MobclickAgent.getConfigParams(context, "loadingpic");
        if (ObjectUtils.isNotEmpty(url)) {
            String prefUrl =
                PreferenceHelper.getInstance().getStringOrEmpty(
                    "KEY_COVER_URL");
            // 如果还没有下载过或者新旧URL不一致就重新下载
            if (ObjectUtils.isEmpty(prefUrl) || !prefUrl.equals(url)) {
                // The new URL is stored before the download starts, so a later call with the same
                // URL will not fetch again, whether or not this download succeeded. For example,
                // stored A with config B saves and fetches B; the next call with B does nothing.
                PreferenceHelper.getInstance().putString("KEY_COVER_URL", url);
                new CoverImageDownloader(url).start();
            }
        }
    }
    
    /**
     * 开启开发者选项
     * 
     * @param activity
     */
    public static void openDeveloperSettings(Activity activity) {
        // Opens the system developer options screen; startActivity throws if no activity handles
        // the action.
        String action = android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS;
        Intent intent = new Intent(action);
        activity.startActivity(intent);
    }
    
    /**
     * 开启微信主界面
     * 
     * @param activity
     */
    public static void openWeChat(Activity activity) {
        String packageName = "com.tencent.mm";
        Intent launchIntentForPackage =
            activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // Launches that package only when the package manager has a launch intent for it,
        // otherwise nothing happens. NEW_TASK starts the app in its own task.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(launchIntentForPackage);
        }
    }

}
