package com.renrelix.android.fw2.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * utils some method implements of bitmap operation
 * 
 *
 */
public class BitmapUtils {
	/**
	 * 将byte[]数据转换成Bitmap对象
	 * <br/>when use outOptions.inJustDecodeBounds = true in System.BitmapFactory method<br/>
	 * The decodeByteArray() will return the Bitmap in null and set the decoded Bitmap width and height to options<br/>
	 * 
	 * @param bytes decode from is
	 * @param options set the options [e.g. new BitmapFactory().Options ] parameter from the caller
	 * @return the decoded Bitmap or null
	 */
	public static Bitmap decodeBytes(byte[] bytes, BitmapFactory.Options options) {
		Bitmap bitmap = null;
			if(bytes != null) {
				// Null options use plain decoding; with inJustDecodeBounds set, only the size is
				// written to options and null is returned.
				if(options != null) bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
			 	else bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}

		return bitmap;
	}
	
	/**
	 * 保存bitmap到本地
	 * 
	 * @param bitmap
	 * @param pathAndFileName
	 * @param format
	 * @return
	 */
	public static boolean saveBitmap(Bitmap bitmap, String pathAndFileName, Bitmap.CompressFormat format) {
		boolean isSaving = false;
		if (bitmap != null) {
			// Parent folders are created first so opening the stream does not fail on a missing
			// directory.
			File file = new File(pathAndFileName).getAbsoluteFile();
			file.getParentFile().mkdirs();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(pathAndFileName);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (fos == null) {
				return false;
			}
			// Quality is fixed at 80; PNG ignores it.
			boolean compressed = bitmap.compress(format, 80,fos);
			// 将字节写入文件
			try {
				fos.flush();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			try {
				fos.close();
				// True only when compress and close succeed; null bitmap or unopenable file gives false.
				isSaving = compressed;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isSaving;
	}
}
