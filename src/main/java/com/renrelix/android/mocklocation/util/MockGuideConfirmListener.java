package com.renrelix.android.mocklocation.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * OK handler that opens the developer settings first, then dismisses the dialog.
 */
final class MockGuideConfirmListener implements OnClickListener {
    final Context context;
    MockGuideConfirmListener(Context context) {
        this.context = context;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LocationUtils.openDeveloperSettings((Activity) context);
        dialog.dismiss();
    }
}
