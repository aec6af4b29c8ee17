package com.renrelix.android.fw2.utils;

import android.content.DialogInterface;

/**
 * use for some where when the onClickListener is required but you did not need need
 */
final class NeutralDismissListener implements DialogInterface.OnClickListener {
	/**
	 * Closes the dialog and nothing more, for use where a listener is needed.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
