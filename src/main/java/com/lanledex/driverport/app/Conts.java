/*
 * Holds app-wide settings and shared state: the server and file hosts, folders on external
 * storage, and the exam flags that the training detail screen sets and TestAdapter reads.
 */
package com.lanledex.driverport.app;

import android.os.Environment;

import com.lanledex.driverport.trainonline.PostItemBean;

import java.util.List;

/**
 * 常量
 */
public class Conts {

    /**
     * 服务器地址：Retrofit 和每个 OkGo 请求都以它开头
     */
    public static String BASE_URL = "https://app.example/api/";

    /**
     * 服务器文件（图片、附件）所在的主机：服务器给的路径（如 /Upload/...）接在它后面
     */
    public static String IMG_URL = "http://images.example";

    /**
     * The root folder on external storage ends in a slash, as do the apk and camera folders below
     * it, so a file name can be appended directly.
     */
    public static final String SD_DIR = Environment.getExternalStorageDirectory().getPath() + "/driverport/";
    public static final String SD_DIR_APK = SD_DIR + "apk/";
    public static final String SD_DIR_CAMERA = SD_DIR + "camera/";

    /**
     * 在线培训考试：是否为已完成的考试，以及每道题的作答
     */
    public static boolean isFinish;
    public static List<PostItemBean> mList;
}
