/*
 * Drives the help screen: a paged, pull-to-refresh history list, a text box for sending a help
 * message, and a button that opens CameraActivity. HistoryListPresenterImpl loads pages for the
 * list and reports through the BaseRefreshView callbacks, after which the adapter is given the
 * presenter's current list. RecordHelpPresenterImpl sends the message and reports through
 * postSuccess or postError. pager holds the page last requested and is reset to 1 on start, on
 * refresh and after a successful send.
 */
package com.lanledex.driverport.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;
import com.lanledex.driverport.model.HelpHistoryItemBean;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.presenter.BaseRecordHelp;
import com.lanledex.driverport.presenter.presenterimpl.HistoryListPresenterImpl;
import com.lanledex.driverport.presenter.presenterimpl.RecordHelpPresenterImpl;
import com.lanledex.driverport.ui.adapter.OneHelpAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;
import com.lanledex.driverport.view.BaseRefreshView;

/**
 * 一键求助：求助记录（点开看详情），文字求助，拍照报警（CameraActivity）
 */
public class OneStepHelpActivity extends BaseActivity implements BaseRefreshView, BasePostView, View.OnClickListener {

    private XRecyclerView mHistoryRv;
    private EditText mHelpMsg;

    private BaseLoadMorePresenter<HelpHistoryItemBean.DataBean> mPresenter;
    private BaseRecordHelp mHelpPresenter;
    private OneHelpAdapter mAdapter;
    /**
     * Page number of the most recent list request; 1 is the first page.
     */
    private int pager = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_one_step_help;
    }

    @Override
    protected void init() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ((TextView) findViewById(R.id.tv_title)).setText("一键求助");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        mHelpMsg = (EditText) findViewById(R.id.help_msg);
        findViewById(R.id.help_send).setOnClickListener(this);
        findViewById(R.id.help_camera).setOnClickListener(this);
        mHistoryRv = (XRecyclerView) findViewById(R.id.help_history_rv);
        mHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OneHelpAdapter(this);
        mHistoryRv.setAdapter(mAdapter);
        mHistoryRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                // Refresh goes back to page 1, so a later load more continues from page 2.
                mPresenter.loadRefreshData(pager);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, and onLoadMoreError undoes it. For example,
                // after page 1 load more asks for 2; if that fails pager returns to 1, so the next
                // pull asks for 2 again.
                pager++;
                mPresenter.loadMoreData(pager);
            }
        });
        // The loading listener reads mPresenter only when it fires, but the presenter must exist
        // before onStart calls loadData.
        mPresenter = new HistoryListPresenterImpl(this);
        mHelpPresenter = new RecordHelpPresenterImpl(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 每次回到本页（如拍照报警之后）都从第一页重新加载
        LoginingUtils.show(this, getString(R.string.loading_new));
        pager = 1;
        mPresenter.loadData(pager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.help_send:
                String msg = mHelpMsg.getText().toString().trim();
                // An empty or whitespace-only message is rejected with a plain Toast, and nothing
                // is sent.
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, "求助内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginingUtils.show(this, "正在求助");
                mHelpPresenter.commitHelp(msg, null);
                break;
            case R.id.help_camera:
                go2Activity(CameraActivity.class, false);
                break;
        }
    }

    @Override
    public void postSuccess() {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, "求助成功");
        // After a successful send the box is cleared and the history is reloaded from page 1.
        mHelpMsg.setText("");
        pager = 1;
        mPresenter.loadData(pager);
    }

    @Override
    public void postError(String msg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();
        // Each success callback gives the adapter the presenter's whole current list rather than
        // only the new page.
        mAdapter.setBeanList(mPresenter.getLists());
    }

    @Override
    public void onError(String msg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }

    @Override
    public void onRefreshError() {
        // refreshComplete ends the pull-to-refresh indicator whether the refresh worked or not.
        mHistoryRv.refreshComplete();
        LoginingUtils.showToast(this, "刷新失败");
    }

    @Override
    public void onRefreshSuccess() {
        mHistoryRv.refreshComplete();
        mAdapter.setBeanList(mPresenter.getLists());
    }

    @Override
    public void onLoadMoreError() {
        // Gives back the page number taken by onLoadMore.
        pager--;
        mHistoryRv.loadMoreComplete();
        LoginingUtils.showToast(this, "加载失败");
    }

    @Override
    public void onLoadMoreSuccess() {
        mHistoryRv.loadMoreComplete();
        mAdapter.setBeanList(mPresenter.getLists());
    }
}
