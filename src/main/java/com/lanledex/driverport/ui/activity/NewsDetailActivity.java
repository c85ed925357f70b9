/*
 * Shows one announcement: init reads the "id" extra, shows a loading dialog and asks
 * NewsDetailPresenterimpl to load it. The presenter answers through onLoadDataSuccess or onError,
 * and both dismiss the dialog.
 */
package com.lanledex.driverport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.NewsDetailBean;
import com.lanledex.driverport.presenter.presenterimpl.NewsDetailPresenterimpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.NewsDetailView;

/**
 * 公告详情：按 "id" 加载一条公告，显示标题、发布人和正文
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailView {

    private TextView mNewsTitle;
    private TextView mNewsUser;
    private TextView mNewsContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void init() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ((TextView) findViewById(R.id.tv_title)).setText("公告详情");
        mNewsTitle = (TextView) findViewById(R.id.news_title);
        mNewsUser = (TextView) findViewById(R.id.news_user);
        mNewsContent = (TextView) findViewById(R.id.news_content);
        // The back arrow is made visible here and simply finishes the page.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LoginingUtils.show(this, getString(R.string.loading_new));
        // An intent without "id" loads id 0; the presenter is not kept in a field, and only this
        // call uses it.
        new NewsDetailPresenterimpl(this).loadData(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onLoadDataSuccess(NewsDetailBean.DataBean dataBean) {
        LoginingUtils.dismissDialog();
        // Title, publisher and body are shown as received, with no formatting.
        mNewsTitle.setText(dataBean.title);
        mNewsUser.setText(dataBean.adduser);
        mNewsContent.setText(dataBean.content);
    }

    @Override
    public void onError() {
        LoginingUtils.dismissDialog();
        // onError carries no details, so only the generic loading-error string is shown.
        LoginingUtils.showToast(this, getString(R.string.loding_error));
    }
}
