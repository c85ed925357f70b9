/*
 * Shared base for the app's activities. onCreate locks the screen to portrait, inflates the layout
 * the subclass returns from getLayoutResId, binds its annotated views and then calls the
 * subclass's init. It also offers a helper to hide the soft keyboard and several ways to start
 * another activity: optionally finishing this one, or passing a Bundle or an image path as an
 * extra.
 */
package com.lanledex.driverport.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Built together with the activity object, so it uses the looper of the thread that creates
     * activities, the main thread, and anything posted to it runs there.
     */
    protected Handler mHandler = new Handler();

    /**
     * Extra key for a local image path. It is protected so the receiving activity, also a
     * subclass, can read the value back with the same key.
     */
    protected static final String FILE_PATH = "file_path";
    private static final String NET_PATH = "net_photo";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Orientation is requested before super.onCreate so the first layout pass already uses
        // portrait.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout, and before init, which uses the bound fields.
        ButterKnife.bind(this);


        init();
    }


    /**
     * 资源布局ID
     * @return
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyBoard() {
        InputMethodManager imm =
                (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token identifies this whole window, so the keyboard is hidden whichever
        // view holds focus.
        imm.hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(),0);//隐藏
    }


    /**
     * Activity跳转
     * @param clazz
     */
    protected void go2Activity(Class clazz) {
        startActivity(new Intent(this,clazz));
        // This overload always finishes the current activity, so Back does not return to it.
        finish();
    }

    /**
     * Activity跳转
     * @param clazz 跳转类
     * @param finish 是否销毁当前Activity
     */
    protected void go2Activity(Class clazz, boolean finish) {
        startActivity(new Intent(this,clazz));
        if (finish) {
            finish();
        }
    }

    /**
     * 携带Bundle跳转Activity
     * @param clazz
     * @param finish
     * @param bundle
     */
    protected void go2Activity(Class clazz, boolean finish,Bundle bundle) {
        Intent intent = new Intent(this,clazz);
        intent.putExtras(bundle);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * 跳转到大图界面
     * @param clazz
     * @param filePath
     */
    protected void go2PhotoActivity(Class clazz,String filePath){
        Intent intent = new Intent(this,clazz);
        // go2PhotoActivity and go2netActivity never finish this activity, so closing the image
        // screen returns here.
        intent.putExtra(FILE_PATH,filePath);
        startActivity(intent);
    }

    /**
     * 跳转到网络图片大图界面
     * @param clazz
     * @param netPhotoPath
     */
    protected void go2netActivity(Class clazz, String netPhotoPath) {
        Intent intent = new Intent(this,clazz);
        intent.putExtra(NET_PATH,netPhotoPath);
        startActivity(intent);
    }


}
