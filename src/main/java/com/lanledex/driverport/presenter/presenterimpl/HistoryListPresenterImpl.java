/*
 * Manages the paged help-history list for a BaseRefreshView, backed by the queryHistoryList call.
 * Each public load passes netWork its own observer. netWork adds the session token and page, runs
 * the request on the io scheduler and hands the reply to the observer on the main thread. A first
 * load or a refresh replaces mBeanList with the reply's list, load-more appends to it, and the
 * view then reads it through getLists.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.HelpHistoryItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryListPresenterImpl implements BaseLoadMorePresenter<HelpHistoryItemBean.DataBean> {
    /**
     * Starts empty so getLists has a list before any reply; a reply's data list is taken over as
     * it is, not copied.
     */
    private List<HelpHistoryItemBean.DataBean> mBeanList = new ArrayList<>();
    private BaseRefreshView mBaseRefreshView;

    public HistoryListPresenterImpl(BaseRefreshView baseRefreshView) {
        mBaseRefreshView = baseRefreshView;
    }

    @Override
    public List<HelpHistoryItemBean.DataBean> getLists() {
        // Returns the field itself, so the caller's list grows when load-more appends and is
        // emptied by a refresh's clear.
        return mBeanList;
    }


    @Override
    public void loadData(int page) {
        netWork(page, new Observer<HelpHistoryItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HelpHistoryItemBean helpHistoryItemBean) {
                if (helpHistoryItemBean.status == 1) {
                    // Replaces the list with the server's data.
                    mBeanList = helpHistoryItemBean.data;
                    mBaseRefreshView.onLoadDataSuccess();
                } else {
                    // Only status 1 updates the list; on any other status the old list stays and
                    // the server's info text goes to onError.
                    mBaseRefreshView.onError(helpHistoryItemBean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseRefreshView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shared by all three loads; subscribing starts the request, and the page number is passed
     * through unchanged.
     */
    private void netWork(int page, Observer<HelpHistoryItemBean> observer) {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().queryHistoryList(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadRefreshData(int page) {
        netWork(page, new Observer<HelpHistoryItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HelpHistoryItemBean helpHistoryItemBean) {
                if (helpHistoryItemBean.status == 1) {
                    // clear runs on the old list object before the field is repointed, so a list
                    // obtained earlier is emptied rather than kept.
                    mBeanList.clear();
                    mBeanList = helpHistoryItemBean.data;
                    mBaseRefreshView.onRefreshSuccess();
                } else {
                    mBaseRefreshView.onRefreshError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseRefreshView.onRefreshError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMoreData(int page) {
        netWork(page, new Observer<HelpHistoryItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HelpHistoryItemBean helpHistoryItemBean) {
                if (helpHistoryItemBean.status == 1) {
                    // For example, 15 shown items plus a 15-item page give 30, with the new page
                    // after the old. A failed page leaves the list unchanged.
                    mBeanList.addAll(helpHistoryItemBean.data);
                    mBaseRefreshView.onLoadMoreSuccess();
                } else {
                    mBaseRefreshView.onLoadMoreError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseRefreshView.onLoadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
