/*
 * File helpers: directory creation, an existence check, and a blocking HTTP download. The download
 * reports progress, success and failure to a Handler as message codes.
 */
package com.lanledex.driverport.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 创建多级目录
     */
    public static boolean createDirMul(String path) {
        File dir = new File(path);
        // True when the directory already exists or all missing levels were created.
        return dir.exists() || dir.mkdirs();
    }

    public static boolean isFileExists(String path) {
        // A null path counts as absent.
        return path != null && new File(path).exists();
    }

    /**
     * 下载 url 到 file；进度以 what=3（arg1 已下载，arg2 总长）发给 handler，完成发 1，失败发 2
     */
    public static void downloadFile(String url, File file, Handler handler) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        // A reply other than 200 sends 2 and returns. I/O errors while connecting or reading are
        // thrown instead and send no message.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            handler.sendEmptyMessage(2);
            return;
        }
        int total = conn.getContentLength();
        int done = 0;
        int lastPercent = -1;
        InputStream in = conn.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                done += len;
                // Progress is sent only when the whole percent changes, so at most about 101
                // messages. With an unknown length (-1) the percent stays 0, so one progress
                // message is sent, with arg2 0.
                int percent = total > 0 ? 100 * done / total : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.sendMessage(Message.obtain(handler, 3, done, Math.max(total, 0)));
                }
            }
        } finally {
            out.close();
            in.close();
            conn.disconnect();
        }
        // Sent only after the whole body was read and the streams were closed.
        handler.sendEmptyMessage(1);
    }
}
