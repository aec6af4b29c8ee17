/*
 * Turns the service's status codes into user feedback on the handler's looper: 2000 posts the
 * ongoing notification with the address and coordinates plus a toast, 2001 shows a stopped toast,
 * 2002 an error toast, and any other code is ignored.
 */
package com.renrelix.android.mocklocation.service;

import android.os.Handler;
import android.os.Message;

import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.mocklocation.R;

/**
 * 处理通知
 */
class LocationHandler extends Handler {
	final MockLocationService service;

	LocationHandler(MockLocationService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2000:
			String title = service.address;
			String message = service.getString(R.string.msg_fake_location_started, service.latitude, service.longitude);
			service.showNotification(title, message);//添加通知
			AppHelper.showShortToast(R.string.toast_fake_location_started);
			break;
		case 2001:
			AppHelper.showShortToast(R.string.toast_fake_location_stopped);
			break;
		case 2002:
			AppHelper.showLongToast(R.string.toast_unknown_error_occurred);
			break;
		default:
			break;
		}
	}
}
