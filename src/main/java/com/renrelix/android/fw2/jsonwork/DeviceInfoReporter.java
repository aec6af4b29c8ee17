/*
 * Builds a query string of device and app attributes and, unless an earlier report succeeded,
 * posts it as a form parameter through JsonTask. The string is cached in the default preferences
 * under KEY_DEVICE_INFO, so getDeviceInfo returns the stored copy after the first build. The sent
 * flag lives in project_config_preferences and is set only by DeviceInfoCallback after an HTTP
 * success, so after a failed request the next reportDeviceInfo call tries again.
 */
package com.renrelix.android.fw2.jsonwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.fw2.utils.ObjectUtils;
import com.renrelix.android.fw2.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DeviceInfoReporter {
    private static final String TAG = DeviceInfoReporter.class.getSimpleName();
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DeviceInfoReporter instance;

    private DeviceInfoReporter() {
    }
    
    public static void reportDeviceInfo() {
        reportDeviceInfo(TAG);
    }

    public static void reportDeviceInfo(String contextTag) {
        //已经成功发送过设备信息则不再发送
        boolean deviceInfoSended = PreferenceHelper.getInstanceByName("project_config_preferences").getBoolean("KEY_DEVICE_INFO_SENDED", false);
        if (!deviceInfoSended) {
            String query = getDeviceInfo();

            if (ObjectUtils.isNotEmpty(query)) {
                // The query's bytes, in the platform default charset, go through
                // ObjectUtils.encodeBytes and get a "0" prefix to form the p value.
                String q = "0".concat(ObjectUtils.encodeBytes(query.getBytes()));

                // The capacity of 1 is only a starting size; the list grows to hold both pairs.
                List<NameValuePair> params = new ArrayList<NameValuePair>(1);
                params.add(new BasicNameValuePair("gact", "120"));
                params.add(new BasicNameValuePair("p", q));

                // The call returns at once while the request runs in the background. If contextTag
                // is empty, JsonTask sends nothing and passes null to the callback.
                JsonTask.start(0, "https://report.example/gact.aspx", contextTag, params, new DeviceInfoCallback());
            } else {
                Log.d(TAG, "无可发送的设备信息");
            }
        }
    }
    
    public final static String getDeviceInfo() {
        return getInstance().buildDeviceInfo(false, true);
    }

    private static DeviceInfoReporter getInstance() {
        if (ObjectUtils.isNull(instance)) {
            instance = new DeviceInfoReporter();
        }
        return instance;
    }
    
    public final String buildDeviceInfo(boolean forceRefresh, boolean cache) {
        String deviceInfo = null;

        // With forceRefresh false, a non-empty cached string is returned as is. An empty one falls
        // through to a fresh build.
        if (!forceRefresh) {
            deviceInfo = PreferenceHelper.getInstance().getStringOrEmpty("KEY_DEVICE_INFO");
        }
        
        if (ObjectUtils.isEmpty(deviceInfo)) {
            TelephonyManager telephonyManager = (TelephonyManager) AppHelper.getGlobalContext().getSystemService(Context.TELEPHONY_SERVICE);
            ConnectivityManager manager = (ConnectivityManager) AppHelper.getGlobalContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();

            String netType;
            if (ObjectUtils.isNotNull(activeInfo)) {
                netType = activeInfo.getTypeName();
            } else {
                // Only a type name equal to "wifi", ignoring case, gives net=1. This "0"
                // placeholder, like any mobile type name, gives net=2.
                netType = "0";
            }
            StringBuilder solidInfoBuilder = new StringBuilder();

            solidInfoBuilder.append("pid=").append(AppHelper.getStringById(R.string.config_pid))
                    .append("&pt=").append(AppHelper.getStringById(R.string.config_pt))
                    .append("&dt=").append(AppHelper.getStringById(R.string.config_dt))
                    .append("&sid=").append(telephonyManager.getDeviceId()) // 系统硬件码序列号，Device Serial Id
                    .append("&mtype=").append(Build.MANUFACTURER) // 手机类型
                    .append("&osver=").append(Build.VERSION.RELEASE) // Android的版本(系统版本)
                    .append("&model=").append(Build.MODEL) // 手机型号
                    .append("&lang=").append(Locale.getDefault().getLanguage()) // 语言
                    .append("&jbflag=").append(AppHelper.isRooted() ? "2" : "1") // 检测手机是否被越狱，Android 2取得ROOT权限
                    .append("&net=").append("wifi".equalsIgnoreCase(netType) ? "1" : "2") // 网络类型
                    .append("&mac=").append(AppHelper.getMacAddress()) // Mac地址
                    .append("&width=").append(String.valueOf(AppHelper.getScreenWidth())) // 屏幕宽
                    .append("&height=").append(String.valueOf(AppHelper.getScreenHeight())) // 屏幕高
                    .append("&ver=").append(AppHelper.getVersionCode()) // app版本
            ;

            deviceInfo = solidInfoBuilder.toString();
            // With cache false, the string is built for this call only and the stored copy is left
            // as it was.
            if (cache) {
                PreferenceHelper.getInstance().putString("KEY_DEVICE_INFO", deviceInfo);
            }
        }

        return deviceInfo;
    }

}
