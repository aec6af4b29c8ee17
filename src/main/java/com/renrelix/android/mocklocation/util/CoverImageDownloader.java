/*
 * Downloads an image from a URL on its own thread and buffers the whole response in memory. It
 * decodes the bytes into a Bitmap and writes it as JPEG under a fixed file name in the app storage
 * path, so each download replaces the previous cover. URL and I/O errors are printed and nothing
 * is saved.
 */
package com.renrelix.android.mocklocation.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.renrelix.android.fw2.utils.AppHelper;
import com.renrelix.android.fw2.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 封面图片下载线程
 * 
 * 
 */
class CoverImageDownloader extends Thread {

    private String url;

    public CoverImageDownloader(String url) {
        this.url = url;
    }

    @Override
    public void run() {

        try {
            URLConnection con = new URL(url).openConnection();
            InputStream is = con.getInputStream();
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1. For example, a 2500-byte body
            // arrives as 1024, 1024 and 452 bytes.
            byte[] bytes = new byte[1024];
            int len;
            while ((len = is.read(bytes)) != -1) {
                bs.write(bytes, 0, len);
            }

            bs.close();
            is.close();
            Bitmap bitmap = BitmapUtils.decodeBytes(bs.toByteArray(), null);

            String imgName =
                AppHelper.getStoragePath().concat("KEY_COVER_URL");
            BitmapUtils.saveBitmap(bitmap, imgName, Bitmap.CompressFormat.JPEG);
            Log.i("MockLocationActivity", "新的封面下载完成，保存于：".concat(imgName));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
