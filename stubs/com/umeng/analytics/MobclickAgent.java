// Stand-in for the Umeng analytics SDK (an analytics service, not rebuilt). Error reports are only
// logged; the online parameters come from the SharedPreferences file "umeng_online_config", which
// stands in for the analytics server's online settings.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    /**
     * Would register the crash reporter; here it only logs.
     */
    public static void onError(Context context) {
        Log.i(TAG, "onError: " + context.getClass().getName());
    }

    /**
     * @return the online parameter, or "" when it is not set
     */
    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
    }
}
