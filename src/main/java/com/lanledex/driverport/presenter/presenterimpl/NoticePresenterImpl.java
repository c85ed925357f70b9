/*
 * Fetches paged notices from queryNotice and keeps them in one list that the refresh view reads
 * through getLists. All three loads share loadNetData, which adds the token, runs the request on
 * the IO scheduler and delivers callbacks on the main thread. On success, loadData replaces the
 * list, loadRefreshData empties the old list and replaces it, and loadMoreData appends. Each mode
 * reports to its own view callback, and the view should read getLists after the success callback.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.NoticeItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseLoadMorePresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoticePresenterImpl implements BaseLoadMorePresenter<NoticeItemBean.DataBean> {
    private BaseRefreshView mBaseView;
    /**
     * Starts empty, so getLists is non-null before the first reply. It then holds the last full
     * load plus any appended pages.
     */
    private List<NoticeItemBean.DataBean> mItemBeanLists = new ArrayList<>();

    public NoticePresenterImpl(BaseRefreshView baseView) {
        this.mBaseView = baseView;
    }

    @Override
    public void loadData(int page) {
        loadNetData(page, new Observer<NoticeItemBean>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoticeItemBean value) {
                // Status 1 replaces the list with the reply's rows. Other statuses leave the list
                // as it was and pass the info text to the view.
                if (value.status == 1) {
                    mItemBeanLists = value.data;
                    mBaseView.onLoadDataSuccess();
                } else {
                    mBaseView.onError(value.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures send their localized message to the view.
                mBaseView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Typed to NoticeItemBean, so every caller's observer must accept that reply type. The token
     * is read anew on each call.
     */
    private void loadNetData(int page, Observer<NoticeItemBean> observer) {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi()
                .queryNotice(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadRefreshData(int page) {
        loadNetData(page, new Observer<NoticeItemBean>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoticeItemBean value) {
                if (value.status == 1) {
                    // Empties the old list object before the field points at the new data, so a
                    // reference taken earlier from getLists ends up empty.
                    mItemBeanLists.clear();
                    mItemBeanLists = value.data;
                    mBaseView.onRefreshSuccess();
                } else {
                    // Refresh failures carry no message, whether the cause is a bad status or a
                    // transport error.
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
        });
    }

    @Override
    public void loadMoreData(int page) {
        loadNetData(page, new Observer<NoticeItemBean>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoticeItemBean value) {
                if (value.status == 1) {
                    // Adds the page after the existing rows: 15 loaded plus 15 more gives 30. The
                    // caller supplies the next page number, since nothing here tracks it.
                    mItemBeanLists.addAll(value.data);
                    mBaseView.onLoadMoreSuccess();
                } else {
                    mBaseView.onLoadMoreError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page leaves the rows loaded so far in place.
                mBaseView.onLoadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public List<NoticeItemBean.DataBean> getLists() {
        return mItemBeanLists;
    }
}
