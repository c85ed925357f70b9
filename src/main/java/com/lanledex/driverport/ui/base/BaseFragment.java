/*
 * Base for fragments. onCreateView inflates the layout from getResId, stores the host activity as
 * mContext, binds the annotated views and calls init; after the host activity is created, loadData
 * runs, which is an empty hook by default. It also keeps one reusable progress dialog and offers
 * keyboard and navigation helpers like BaseActivity's, acting through the host activity.
 */
package com.lanledex.driverport.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView, so it is null until the view is first created; subclasses read it in
     * init and in later callbacks.
     */
    protected Context mContext;

    /**
     * 显示进度等待
     * @param tips
     */
    protected void showProgressDialog(String tips) {
        // The dialog is built once and then reused. Its message is set only when it is built, so a
        // later call with different tips still shows the first text.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(tips);
        }
        mProgressDialog.show();
    }

    /**
     * 隐藏进度条
     */
    protected void hideProgressDialog() {

        if (mProgressDialog != null) {
            // hide keeps the dialog object, so the next showProgressDialog shows the same instance
            // again.
            mProgressDialog.hide();
        }
    }

    protected ProgressDialog mProgressDialog;

    /**
     * 返回资源ID
     * @return
     */
    protected abstract int getResId();

    /**
     * 加载数据
     */
    protected void loadData(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mProgressDialog != null) {
            // Dropping the reference means the next view gets a new dialog built on the current
            // activity.
            mProgressDialog = null;
        }
    }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyBoard() {
        InputMethodManager imm =
                (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                getActivity().getWindow().getDecorView().getWindowToken(),0);//隐藏
    }

    /**
     * 页面跳转
     * @param clazz
     */
    protected void go2Activity(Class clazz) {
        startActivity(new Intent(getContext(),clazz));
        // This finishes the host activity, not only this fragment.
        getActivity().finish();
    }

    /**
     * Bundle页面跳转
     * @param clazz
     * @param bundle
     */
    protected void go2Activity(Class clazz,Bundle bundle,boolean isFinish) {
        Intent intent = new Intent(getContext(),clazz);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * 页面跳转
     * @param clazz 目标目的地
     * @param finish 是否销毁当前Activity
     */
    protected void go2Activity(Class clazz, boolean finish) {
        startActivity(new Intent(getContext(), clazz));
        if (finish) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes in the XML are not resolved
        // against a container.
        View view = View.inflate(getContext(), getResId(), null);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        // init runs after binding, so subclasses can use their bound views and mContext there.
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData runs after onCreateView has finished, so the setup done in init is in place
        // before the first request.
        loadData();
    }
}
