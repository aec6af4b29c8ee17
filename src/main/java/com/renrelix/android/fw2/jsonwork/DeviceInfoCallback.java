/*
 * Records that device info was sent once the report request succeeds. It stores true under
 * KEY_DEVICE_INFO_SENDED in project_config_preferences, and DeviceInfoReporter checks that flag to
 * skip later reports.
 */
package com.renrelix.android.fw2.jsonwork;

import com.renrelix.android.fw2.utils.HttpUtils;
import com.renrelix.android.fw2.utils.PreferenceHelper;

import org.apache.http.HttpResponse;

final class DeviceInfoCallback implements JsonCallback<Object> {

    @Override
    public boolean onResult(int type, Object result, Object... params) {
        boolean success = false;

        if (HttpUtils.isSuccess((HttpResponse) result)) {
            // 发送成功后，不再发送
            PreferenceHelper.getInstanceByName("project_config_preferences").putBoolean("KEY_DEVICE_INFO_SENDED", true);
            success = true;
        }

        // JsonTask.onPostExecute does not use this return value.
        return success;
    }

}
