/*
 * Image helpers. compress lowers JPEG quality step by step until the output fits a size limit.
 * getSmallBitmap decodes a file at a power-of-two reduction. imgCompressL chains the two to write
 * a resized, size-capped copy. startPhotoZoom launches a crop activity that saves to a given uri.
 */
package com.lanledex.driverport.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与裁剪
 */
public class BitmapUtils {

    /**
     * 按质量压缩到约 100KB 以内
     */
    public static Bitmap compressImage(Bitmap image) {
        // Returns a new bitmap decoded from the compressed JPEG bytes. The input bitmap is not
        // changed.
        ByteArrayOutputStream out = compress(image, 100);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * 按质量压缩到 maxKb 以内并写入 outPath
     */
    public static void compressAndGenImage(Bitmap image, String outPath, int maxKb) throws IOException {
        ByteArrayOutputStream out = compress(image, maxKb);
        // An exception from opening the file reaches the caller. Once the file is open, the stream
        // is closed even if the write fails.
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
    }

    private static ByteArrayOutputStream compress(Bitmap image, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is compared in whole KB, so 103,000 bytes counts as 100 and passes a 100 KB limit.
        // Quality falls from 100 in steps of 10 and stops at 10, even if the output is still over
        // the limit.
        while (out.size() / 1024 > maxKb && quality > 10) {
            // Each retry clears the buffer so that only the latest encoding remains.
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out;
    }

    /**
     * 按目标宽高采样读取，避免大图占满内存
     */
    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // sample doubles while the halved image still covers both targets. 4000x3000 with
        // 1000x1000 stops at 2, because 3000/4 is below 1000. Targets of zero or less keep sample
        // 1 and the full image.
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把 srcPath 的图片缩到长边不超过 maxSide 后写到 outPath
     */
    public static void imgCompressL(String srcPath, String outPath, int maxSide) {
        Bitmap bitmap = getSmallBitmap(srcPath, maxSide, maxSide);
        if (bitmap == null) {
            return;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling only halves the image, so the exact fit is done here: 2000x1500 with maxSide
        // 1000 scales by 0.5 to 1000x750.
        if (longSide > maxSide) {
            float scale = (float) maxSide / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try {
            // The copy is written with a 300 KB cap. A write failure is printed and not rethrown.
            compressAndGenImage(bitmap, outPath, 300);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用系统裁剪，结果写到 outUri；square 为 true 时裁成正方形
     */
    public static void startPhotoZoom(Activity activity, Uri uri, Uri outUri, boolean square, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // The result is saved to outUri as JPEG instead of returned in the Intent. The outcome
        // arrives under the caller's requestCode.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }
}
