/*
 * Fetches paged records from the queryMaintain endpoint and keeps them in one list that the
 * refresh view reads through getLists. All three load modes go through netWork, which adds the
 * session token and the threading. They differ only in what they do on success: loadData replaces
 * the list, loadRefreshData empties the old list and then replaces it, and loadMoreData appends a
 * page. Each outcome is reported to the view through its own success or error callback. The view
 * should read getLists after the success callback, not before.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.MaintainItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MaintainPresenterImpl implements BaseLoadMorePresenter<MaintainItemBean.DataBean> {
    /**
     * Starts empty, so getLists returns a non-null list before any load has finished. After that
     * it holds the rows of the last full load plus any pages appended since.
     */
    private List<MaintainItemBean.DataBean> mList = new ArrayList<>();
    private BaseRefreshView mBaseRefreshView;

    public MaintainPresenterImpl(BaseRefreshView baseRefreshView) {
        this.mBaseRefreshView = baseRefreshView;
    }

    @Override
    public List<MaintainItemBean.DataBean> getLists() {
        return mList;
    }

    @Override
    public void loadData(int page) {
        netWork(page, new Observer<MaintainItemBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MaintainItemBean value) {
                // Status 1 marks success. Any other status leaves the list untouched and passes
                // the server's info text to the view.
                if (value.status == 1) {
                    mList = value.data;
                    mBaseRefreshView.onLoadDataSuccess();
                } else {
                    mBaseRefreshView.onError(value.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures end up here rather than in onNext, and their
                // localized message goes to the view.
                mBaseRefreshView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the token at call time, so a token changed after login is picked up by the next
     * request. The request runs on the IO scheduler and every callback arrives on the Android main
     * thread, so observers may touch views directly. The observer parameter is raw-typed, so the
     * caller must pass one that accepts MaintainItemBean.
     */
    private void netWork(int page, Observer observer) {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi()
                .queryMaintain(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadRefreshData(int page) {
        netWork(page, new Observer<MaintainItemBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MaintainItemBean value) {
                if (value.status == 1) {
                    // clear empties the old list object before the field is pointed at the new
                    // data, so any reference taken earlier from getLists is left empty.
                    mList.clear();
                    mList = value.data;
                    mBaseRefreshView.onRefreshSuccess();
                } else {
                    // Refresh failures reach the view without any message, unlike loadData.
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
        netWork(page, new Observer<MaintainItemBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MaintainItemBean value) {
                if (value.status == 1) {
                    // Appends to the current list: 10 rows already loaded plus a page of 10 gives
                    // 20. The page number goes to the server as given, so the caller must track
                    // which page comes next.
                    mList.addAll(value.data);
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
