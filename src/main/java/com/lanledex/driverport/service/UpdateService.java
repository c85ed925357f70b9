/*
 * Downloads an update package in the background, shows its progress in a custom notification and,
 * when the download finishes, opens the system installer for it. onStartCommand reads the file
 * name and URL from the intent, prepares the target file, the install intent and the notification,
 * then starts UpdateRunnable on a new thread. Progress, completion and failure come back as
 * messages to updateHandler, which edits the shared RemoteViews and reposts the notification under
 * one id. The handler relies on the notification, the RemoteViews, the manager and the install
 * intent that onStartCommand sets, so it can only do its work after that method has run.
 */
package com.lanledex.driverport.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.utils.FileUtils;

import java.io.File;

public class UpdateService extends Service {

    private String fileName = "";

    private String fileUrl = "";

    private RemoteViews mRemoteViews;

    private Intent installIntent;

    private File updateFile = null;

    /**
     * manager and notification stay null until onStartCommand assigns them, and updateHandler uses
     * both.
     */
    private NotificationManager manager = null;
    @SuppressWarnings("deprecation")
    private Notification notification = null;

    private PendingIntent installPendingIntent = null;

    /**
     * 更新UI Handler
     **/
    private Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message codes: 1 means the download finished, 2 that it failed, and 3 is progress
            // with arg1 as the amount done and arg2 as the total; any other code stops the
            // service. Within this class only code 2 is sent, from UpdateRunnable; the others come
            // through the handler passed to FileUtils.downloadFile.
            switch (msg.what) {
                case 1:
                    //完成主要工作
                    Log.e("TAG", "下载完成");
                    // Auto-cancel lets a tap dismiss the finished notification.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    mRemoteViews.setProgressBar(R.id.notificationProgress, 100, 100, false);
                    // 移除进度条
                    mRemoteViews.setViewVisibility(R.id.notificationProgress, View.GONE);
                    mRemoteViews.setTextViewText(R.id.notificationPercent, "下载完成");
                    notification.contentView = mRemoteViews;
                    notification.defaults = Notification.DEFAULT_SOUND;
                    // The final state is posted and cancelled straight away, so the notification
                    // disappears as the installer is opened.
                    manager.notify(R.string.app_name, notification);
                    manager.cancel(R.string.app_name);
                    Log.e("TAG", "启动安装");
                    // installIntent carries FLAG_ACTIVITY_NEW_TASK, which is needed to start an
                    // activity from a service.
                    startActivity(installIntent);
                    // The service stops itself only here and in the default case; code 2 leaves it
                    // running with the failed notification showing.
                    UpdateService.this.stopSelf();
                    break;
                case 2:
                    mRemoteViews.setViewVisibility(R.id.notificationProgress, View.GONE);
                    mRemoteViews.setTextViewText(R.id.notificationPercent, "下载失败");
                    notification.contentView = mRemoteViews;
                    manager.notify(R.string.app_name, notification);
                    break;
                case 3:
                    // A total of zero would make the percentage below divide by zero, so it is
                    // shown as a failure instead.
                    if (msg.arg2 == 0) {
                        mRemoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
                        // 移除进度条
                        mRemoteViews.setViewVisibility(R.id.notificationProgress, View.GONE);
                        mRemoteViews.setTextViewText(R.id.notificationPercent, "下载失败");
                    } else {
                        // Integer percent, truncated rather than rounded: arg1 512 of arg2 2048
                        // gives 100*512/2048 = 25, shown as 下载25%.
                        mRemoteViews.setProgressBar(R.id.notificationProgress, 100, 100 * msg.arg1 / msg.arg2, false);
                        mRemoteViews.setTextViewText(R.id.notificationPercent, "下载" + (100 * msg.arg1 / msg.arg2) + "%");
                    }
                    notification.contentView = mRemoteViews;
                    manager.notify(R.string.app_name, notification);
                    break;
                default:
                    UpdateService.this.stopSelf();
            }
            return false;
        }
    });

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent there is no URL or file name to work with, so the service stops at
        // once.
        if (intent == null) {
            stopSelf();
            return 0;
        }

        // 获取传值
        fileName = intent.getStringExtra("fileName");
        fileUrl = intent.getStringExtra("url");
        Log.e("TAG", "版本更新：" + fileUrl);
        // 创建文件
        FileUtils.createDirMul(Conts.SD_DIR_APK);
        updateFile = new File(Conts.SD_DIR_APK, fileName);
        // 安装软件的Intent
        installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", updateFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(updateFile);
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Tapping the notification fires the same install intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, installIntent, 0);
        // 设置通知
        manager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Android 8.0 and later need a notification channel, so the low-importance channel is
        // created first (creating it again with the same id is harmless) and the notification is
        // built on it; older versions build an ongoing notification instead.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("yat_normal", MyApp.sContext.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(this, "yat_normal")
                    .setSmallIcon(R.mipmap.logo)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.logo)
                    .setOngoing(true)
                    .build();
        }
        // The legacy public fields are set after build(), and contentView is swapped for the
        // custom layout so the progress bar and text come from RemoteViews.
        notification.tickerText = "开始下载";
        notification.icon = R.mipmap.logo;
        notification.contentIntent = pendingIntent;
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.version_notification);
        mRemoteViews.setImageViewResource(R.id.notificationImage, R.mipmap.logo);
        mRemoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = mRemoteViews;
        // Every later notify and the final cancel reuse the id R.string.app_name, so each update
        // replaces this one notification. Each start command then launches its own download
        // thread, and the fields above are overwritten by the latest call.
        manager.notify(R.string.app_name, notification);
        // 开启一个新的线程开始下载
        new Thread(new UpdateRunnable()).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * 下载更新版本的runnable
     */
    class UpdateRunnable implements Runnable {

        @Override
        public void run() {
            try {
                FileUtils.createDirMul(Conts.SD_DIR_APK);
                // 判断安装文件是否存在，不存在就创建
                if (!updateFile.exists()) {
                    // The directory and an empty target file exist before the download begins.
                    updateFile.createNewFile();
                }
                // Any exception from the preparation or from the download ends up as code 2, which
                // marks the notification as failed.
                FileUtils.downloadFile(fileUrl, updateFile, updateHandler);
            } catch (Exception e) {
                e.printStackTrace();
                updateHandler.sendEmptyMessage(2);
            }
        }
    }


}
