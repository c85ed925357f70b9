/*
 * Lists the user's reminders. init sets up a RecyclerView with NoticeListAdapter, shows a loading
 * dialog and requests the notice list from the API with the stored token. The response is handled
 * on the main thread: a status of 1 fills the adapter, and any other status or a failure shows a
 * toast. The dialog is dismissed in every case.
 */
package com.lanledex.driverport.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.NoticeBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.ui.adapter.NoticeListAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的提醒
 */
public class NoticeListActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mNoticeRv;

    private NoticeListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void init() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mNoticeRv = (RecyclerView) findViewById(R.id.notice_list_rv);
        mTvTitle.setText("我的提醒");
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNoticeRv.setLayoutManager(new LinearLayoutManager(this));
        mNoticeRv.addItemDecoration(new MyItemDecoration(this, 0));
        mAdapter = new NoticeListAdapter(this);
        mNoticeRv.setAdapter(mAdapter);
        LoginingUtils.show(this, getString(R.string.loading_new));
        // The value saved under "token" is sent with the request; the work runs on an io thread
        // and results are delivered on the main thread so the callbacks can touch views.
        RetrofitService.getInstance().getApi().getNoticeList(SPUtils.getString("token"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoticeBean bean) {
                        LoginingUtils.dismissDialog();
                        // Only status 1 counts as success; the list goes to the adapter as
                        // returned, and any other status shows the server's info text instead.
                        if (bean.status == 1) {
                            mAdapter.setDataList(bean.getList());
                        } else {
                            LoginingUtils.showToast(NoticeListActivity.this, bean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginingUtils.dismissDialog();
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the toast.
                        LoginingUtils.showToast(NoticeListActivity.this, "" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
