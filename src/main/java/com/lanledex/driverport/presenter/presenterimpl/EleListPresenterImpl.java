/*
 * Holds one paged list of EleTransportItermBean entries for a BaseRefreshView, fetched through the
 * queryEle call with the session token. The three public loads share netWork, which puts the
 * request on the io scheduler and delivers the reply to the main thread. The view is expected to
 * read the merged result from getLists after each success callback. loadMoreData appends to
 * whatever list the last load or refresh installed, so entries appear in the order the replies
 * arrived.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list presenter. Loading, refreshing and loading more all call the same endpoint with page
 * and differ only in how they merge results and which view callbacks they use.
 */
public class EleListPresenterImpl implements BaseLoadMorePresenter<EleTransportItermBean.DataBean> {
    /**
     * Starts as an empty ArrayList; load and refresh swap in the reply's list object, and
     * load-more appends to the current one.
     */
    private List<EleTransportItermBean.DataBean> mBeanList = new ArrayList<>();
    private BaseRefreshView mBaseRefreshView;

    public EleListPresenterImpl(BaseRefreshView baseRefreshView) {
        mBaseRefreshView = baseRefreshView;
    }

    @Override
    public List<EleTransportItermBean.DataBean> getLists() {
        return mBeanList;
    }

    @Override
    public void loadData(int page) {
        netWork(page, new Observer<EleTransportItermBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EleTransportItermBean eleTransportItermBean) {
                if (eleTransportItermBean.status == 1) {
                    // Replaces the whole list.
                    mBeanList = eleTransportItermBean.data;
                    mBaseRefreshView.onLoadDataSuccess();
                } else {
                    mBaseRefreshView.onError(eleTransportItermBean.info);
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
     * Subscribing here sends the request; the observer passed in decides how the reply changes
     * mBeanList.
     */
    private void netWork(int page, Observer<EleTransportItermBean> observer) {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().queryEle(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadRefreshData(int page) {
        netWork(page, new Observer<EleTransportItermBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EleTransportItermBean eleTransportItermBean) {
                if (eleTransportItermBean.status == 1) {
                    // clear empties the old list object before the field is repointed, so a
                    // reference taken earlier from getLists is left empty rather than holding the
                    // old entries.
                    mBeanList.clear();
                    mBeanList = eleTransportItermBean.data;
                    mBaseRefreshView.onRefreshSuccess();
                } else {
                    // Refresh reports both a non-1 status and a request failure through
                    // onRefreshError, without the server's info text.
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
        netWork(page, new Observer<EleTransportItermBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EleTransportItermBean eleTransportItermBean) {
                if (eleTransportItermBean.status == 1) {
                    // Example: with 10 items shown and a reply of 10 more, the list holds 20, with
                    // the new ones at the end; the page number itself is only passed on to the
                    // server.
                    mBeanList.addAll(eleTransportItermBean.data);
                    mBaseRefreshView.onLoadMoreSuccess();
                } else {
                    // As with refresh, load-more failures reach the view with no message.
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
