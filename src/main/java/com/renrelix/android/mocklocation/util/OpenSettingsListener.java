/*
 * Dialog OK handler that opens developer settings through LocationUtils, then dismisses the
 * dialog. It holds the activity needed to start the settings screen.
 */
package com.renrelix.android.mocklocation.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class OpenSettingsListener implements  OnClickListener {
    final Activity activity;
    OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LocationUtils.openDeveloperSettings(activity);
        dialog.dismiss();
    }
}
