/*
 * Keeps a paged work-stream list for a view that can refresh and load more. loadData,
 * loadRefreshData and loadMoreData each build an observer and pass it with the page number to
 * netRequest. netRequest sends the same loadWorkStream request on the IO scheduler and delivers
 * the reply on the main thread. The observers differ in how they change the list and which view
 * callbacks they use. loadData swaps in the server's list, refresh empties and refills the current
 * list, and load-more appends to it.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.WorkStreamItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkStreamPresenterImpl implements BaseLoadMorePresenter<WorkStreamItemBean.DataBean> {
    /**
     * Starts empty. After loadData it points at the server's list, which refresh and load-more
     * then change in place.
     */
    private List<WorkStreamItemBean.DataBean> mItemBeanLists = new ArrayList<>();
    private BaseRefreshView mBaseView;

    public WorkStreamPresenterImpl(BaseRefreshView baseView) {
        this.mBaseView = baseView;
    }


    @Override
    public void loadMoreData(int page) {
        Observer<WorkStreamItemBean> observer = new Observer<WorkStreamItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkStreamItemBean workStreamItemBean) {
                if (workStreamItemBean.status == 1) {
                    // Appends the page, so 10 items already held plus a page of 10 gives 20. The
                    // view learns of it through onLoadMoreSuccess.
                    mItemBeanLists.addAll(workStreamItemBean.data);
                    mBaseView.onLoadMoreSuccess();
                } else {
                    // A non-1 status and a request failure both give onLoadMoreError with no
                    // message, whereas loadData passes text to onError.
                    mBaseView.onLoadMoreError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseView.onLoadMoreError();
            }

            @Override
            public void onComplete() {

            }
        };
        netRequest(page, observer);
    }

    @Override
    public void loadRefreshData(int page) {
        Observer<WorkStreamItemBean> observer = new Observer<WorkStreamItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkStreamItemBean workStreamItemBean) {
                if (workStreamItemBean.status == 1) {
                    // Unlike loadData, this clears and refills the same list object, so a
                    // reference taken from getLists stays current after a refresh.
                    mItemBeanLists.clear();
                    mItemBeanLists.addAll(workStreamItemBean.data);
                    mBaseView.onRefreshSuccess();
                } else {
                    mBaseView.onRefreshError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseView.onRefreshError();
            }

            @Override
            public void onComplete() {

            }
        };
        netRequest(page, observer);
    }

    @Override
    public void loadData(int page) {
        Observer<WorkStreamItemBean> observer = new Observer<WorkStreamItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkStreamItemBean workStreamItemBean) {
                if (workStreamItemBean.status == 1) {
                    // Reassigns the field to the server's list, so a reference taken earlier from
                    // getLists no longer reflects later changes.
                    mItemBeanLists = workStreamItemBean.data;
                    mBaseView.onLoadDataSuccess();
                } else {
                    mBaseView.onError(workStreamItemBean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        netRequest(page, observer);
    }

    /**
     * Takes only WorkStreamItemBean observers. The token is read from MyApp.mToken on each call,
     * so every request uses its current value.
     */
    private void netRequest(int page, Observer<WorkStreamItemBean> observer) {
        String token = MyApp.mToken;
        RetrofitService.getInstance()
                .getApi()
                .loadWorkStream(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public List<WorkStreamItemBean.DataBean> getLists() {
        return this.mItemBeanLists;
    }

}
