/*
 * Keeps the paged fuel record list for a BaseRefreshView, fetched with the fuelList call.
 * loadData, loadRefreshData and loadMoreData each give netWork an observer that decides how a
 * successful reply changes mBeanList and which view callback fires. netWork supplies the token and
 * the threading, and replies are handled on the main thread. The view reads the resulting list
 * through getLists once a success callback arrives.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.FuelItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FuelListPresenterImpl implements BaseLoadMorePresenter<FuelItemBean.DataBean> {
    /**
     * Empty ArrayList until a reply arrives; after that it is either the reply's own list or that
     * list with further pages appended.
     */
    private List<FuelItemBean.DataBean> mBeanList = new ArrayList<>();
    private BaseRefreshView mBaseRefreshView;

    public FuelListPresenterImpl(BaseRefreshView baseRefreshView) {
        mBaseRefreshView = baseRefreshView;
    }

    @Override
    public List<FuelItemBean.DataBean> getLists() {
        return mBeanList;
    }

    @Override
    public void loadData(int page) {
        netWork(page, new Observer<FuelItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FuelItemBean fuelItemBean) {
                if (fuelItemBean.status == 1) {
                    // The first load replaces the list.
                    mBeanList = fuelItemBean.data;
                    mBaseRefreshView.onLoadDataSuccess();
                } else {
                    // A non-1 status on the first load sends the server's info text to onError,
                    // the same callback used for request failures.
                    mBaseRefreshView.onError(fuelItemBean.info);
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
     * All three loads go through here with the same token and page. How the pages are cut is left
     * to the server.
     */
    private void netWork(int page, Observer<FuelItemBean> observer) {
        // The token is read from the shared MyApp field on every call, so a token changed after
        // login is used by the next load.
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().fuelList(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadRefreshData(int page) {
        netWork(page, new Observer<FuelItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FuelItemBean fuelItemBean) {
                if (fuelItemBean.status == 1) {
                    // Clearing before reassigning empties the list object the view may still hold
                    // from getLists; the field then points at the fresh page.
                    mBeanList.clear();
                    mBeanList = fuelItemBean.data;
                    mBaseRefreshView.onRefreshSuccess();
                } else {
                    // Refresh failures, whether from a status or from the network, reach the view
                    // as onRefreshError with no message.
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
        netWork(page, new Observer<FuelItemBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FuelItemBean fuelItemBean) {
                if (fuelItemBean.status == 1) {
                    // Appends in reply order: a list of 20 plus a page of 20 gives 40, with the
                    // new page at the end.
                    mBeanList.addAll(fuelItemBean.data);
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
