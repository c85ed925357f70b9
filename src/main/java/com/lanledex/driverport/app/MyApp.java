package com.lanledex.driverport.app;

import android.app.Application;
import android.content.Context;

import com.lanledex.driverport.utils.SPUtils;

/**
 * The application: keeps the context and the logged-in user; a stored login is restored at start.
 */
public class MyApp extends Application {

    public static Context sContext;
    public static String mToken;
    public static String mUid;
    public static String mName;
    public static int form_id;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so later code in the process can reach a Context without an Activity.
        sContext = this;
        // Restores the stored login. MainActivity treats a null mToken as logged out.
        mToken = SPUtils.getString("token");
        mUid = SPUtils.getString("uid");
        mName = SPUtils.getString("name");
        form_id = SPUtils.getInt("form_id");
    }
}
