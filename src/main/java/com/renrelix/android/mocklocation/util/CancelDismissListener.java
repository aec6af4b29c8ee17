/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package com.renrelix.android.mocklocation.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelDismissListener implements OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
