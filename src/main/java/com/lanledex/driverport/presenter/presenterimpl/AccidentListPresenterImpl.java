/*
 * Fetches the accident list a page at a time into mBeanList, which the view reads through getLists
 * after a success callback. loadData, loadRefreshData and loadMoreData each pass their own
 * observer to netWork, so they share one request but differ in how they change the list and which
 * view callbacks fire. Responses are handled on the main thread.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.AccidentListBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 * 事故信息列表
 * */
public class AccidentListPresenterImpl implements BaseLoadMorePresenter<AccidentListBean.DataBean> {

    private BaseRefreshView mBaseRefreshView;
    /**
     * Starts empty so getLists returns an empty list, not null, before the first response.
     */
    private List<AccidentListBean.DataBean> mBeanList = new ArrayList<>();

    public AccidentListPresenterImpl(BaseRefreshView baseRefreshView) {
        this.mBaseRefreshView = baseRefreshView;
    }

    @Override
    public List<AccidentListBean.DataBean> getLists() {
        return mBeanList;
    }

    @Override
    public void loadData(int page) {
        Observer<AccidentListBean> observer = new Observer<AccidentListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AccidentListBean bean) {
                // Status 1 is success; any other status passes the server's info text to the view.
                if (bean.status == 1) {
                    // The field is repointed at the server's list, so a list obtained earlier from
                    // getLists keeps the old data.
                    mBeanList = bean.data;
                    mBaseRefreshView.onLoadDataSuccess();
                } else {
                    mBaseRefreshView.onError(bean.info);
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

        netWork(page, observer);

    }

    /*
     * 请求网络过程
     * */
    private void netWork(int page, Observer<AccidentListBean> observer) {
        String token = MyApp.mToken;
        // The token is read at call time and the page number goes to the server unchanged; this
        // class does not track the current page.
        RetrofitService.getInstance().getApi().queryAccidentList(token,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadRefreshData(int page) {
        Observer<AccidentListBean> observer = new Observer<AccidentListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AccidentListBean bean) {
                if (bean.status == 1) {
                    // Clearing first empties the old list object, which any earlier holder sees,
                    // before the field moves to the new page.
                    mBeanList.clear();
                    mBeanList = bean.data;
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
        Observer<AccidentListBean> observer = new Observer<AccidentListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AccidentListBean bean) {
                if (bean.status == 1) {
                    // Appends to the current list, for example 10 loaded items plus a page of 10
                    // gives 20.
                    mBeanList.addAll(bean.data);
                    mBaseRefreshView.onLoadMoreSuccess();
                } else {
                    mBaseRefreshView.onLoadMoreError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more keeps the items already loaded.
                mBaseRefreshView.onLoadMoreError();
            }

            @Override
            public void onComplete() {
            }
        };

        netWork(page, observer);


    }
}
