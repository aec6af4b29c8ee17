/*
 * Turns bytes into one line of Base64 text without line breaks.
 */
package com.renrelix.android.fw2.utils.codec;

import android.util.Base64;

/**
 * 上报数据的编码（Base64，不换行）
 */
public class ByteEncoder {
	public static String encode(byte[] source) {
		return Base64.encodeToString(source, Base64.NO_WRAP);
	}
}
