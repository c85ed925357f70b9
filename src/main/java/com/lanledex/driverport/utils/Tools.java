/*
 * Static helpers for zero-padded numbers, for colouring part of a text, and for turning a file or
 * content Uri into a file path.
 */
package com.lanledex.driverport.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 格式化与路径工具
 */
public class Tools {

    /**
     * 数字补零到 length 位，如 intFormat(3, 1) 得 "001"
     */
    public static String intFormat(int length, int num) {
        // The length is a minimum width and a minus sign counts toward it: intFormat(2, 123) gives
        // "123", and intFormat(3, -5) gives "-05".
        return String.format("%0" + length + "d", num);
    }

    /**
     * 两位补零，如月份、日期、时分
     */
    public static String intFormat2(int num) {
        return intFormat(2, num);
    }

    /**
     * 把 start 到 end 之间的文字标成 color
     */
    public static SpannableString getHighLightText(String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within the text with start <= end, or setSpan throws;
        // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncoloured.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Uri 转文件路径：file 直接取路径，content 查询 DATA 列
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme, content included, is queried for the DATA column; when the query
        // returns no row, moveToFirst fails and the result is null.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed in finally, so it is released on both the found and the empty
            // path.
            cursor.close();
        }
    }
}
