package com.renrelix.android.mocklocation.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * OK handler that opens the developer settings first, then dismisses the dialog, as
 * OpenSettingsListener does.
 */
final class AlertConfirmListener implements OnClickListener {
    final OnClickListener openSettings;
    AlertConfirmListener(Context context) {
        // The context is cast when the listener is built, so anything other than an Activity fails
        // here.
        this.openSettings = new OpenSettingsListener((Activity) context);
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // All work is delegated; dialog and which pass through unchanged.
        openSettings.onClick(dialog, which);
    }
}
