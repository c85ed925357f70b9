/*
 * Keeps a paged list of through items and drives a view that can refresh and load more. All three
 * loaders send the same queryThrough request through netWork and differ only in the observer they
 * pass. loadData and loadRefreshData swap in the server's page as the new list, while loadMoreData
 * appends the page to the current one. Each path reports to its own view callbacks, and getLists
 * exposes the list the view renders.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.ThroughItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThroughPresenterImpl implements BaseLoadMorePresenter<ThroughItemBean.DataBean> {
    /**
     * Empty until the first success. After that the field may point at a list returned by the
     * server, which loadMoreData then appends to.
     */
    private List<ThroughItemBean.DataBean> mBeanList = new ArrayList<>();
    private BaseRefreshView mBaseRefreshView;

    public ThroughPresenterImpl(BaseRefreshView baseRefreshView) {
        this.mBaseRefreshView = baseRefreshView;
    }

    @Override
    public List<ThroughItemBean.DataBean> getLists() {
        return mBeanList;
    }

    @Override
    public void loadData(int page) {
        Observer<ThroughItemBean> observer = new Observer<ThroughItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThroughItemBean throughItemBean) {
                if (throughItemBean.status == 1) {
                    mBeanList = throughItemBean.data;
                    mBaseRefreshView.onLoadDataSuccess();
                } else {
                    mBaseRefreshView.onError(throughItemBean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseRefreshView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // Each call subscribes anew, so overlapping calls can finish in any order and the last
        // onNext to run decides the list.
        netWork(page, observer);
    }

    /**
     * Shared request path for all three loaders: it reads MyApp.mToken, runs the query on the IO
     * scheduler and delivers to the given observer on the main thread. The raw Observer parameter
     * type accepts any of the three observers.
     */
    private void netWork(int page, Observer observer) {
        String token = MyApp.mToken;
        RetrofitService
                .getInstance()
                .getApi()
                .queryThrough(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadRefreshData(int page) {
        Observer<ThroughItemBean> observer = new Observer<ThroughItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThroughItemBean throughItemBean) {
                if (throughItemBean.status == 1) {
                    // Clearing empties the previous list object, and a caller still holding it
                    // from getLists sees that too, before the field is pointed at the new page.
                    mBeanList.clear();
                    mBeanList = throughItemBean.data;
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
        };
        netWork(page, observer);
    }

    @Override
    public void loadMoreData(int page) {
        Observer<ThroughItemBean> observer = new Observer<ThroughItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThroughItemBean throughItemBean) {
                if (throughItemBean.status == 1) {
                    // Appends in place, so after a page of 10 items and then another page of 10,
                    // getLists holds 20.
                    mBeanList.addAll(throughItemBean.data);
                    mBaseRefreshView.onLoadMoreSuccess();
                } else {
                    // A non-1 status and a request failure both end in onLoadMoreError, with no
                    // message passed.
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
        };
        netWork(page, observer);
    }
}
