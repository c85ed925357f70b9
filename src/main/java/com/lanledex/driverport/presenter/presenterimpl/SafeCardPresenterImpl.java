/*
 * Fetches a page of safe cards, keeps the latest page as the list that getList exposes, and sends
 * shoucang requests for single cards, all reported to a SafeCardView. Every request adds the token
 * from MyApp.mToken, subscribes on the io scheduler and observes on the main thread, so view
 * callbacks run on the UI thread. onLoadSuccess carries no data; the view reads the items through
 * getList after it fires.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.model.SafeCardItemBeam;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.SafeCardPresenter;
import com.lanledex.driverport.view.SafeCardView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SafeCardPresenterImpl implements SafeCardPresenter<SafeCardItemBeam.DataBean> {

    private SafeCardView mView;
    /**
     * Starts as an empty list, so getList before the first successful load returns an empty list
     * rather than null.
     */
    private List<SafeCardItemBeam.DataBean> mBeanLists = new ArrayList<>();

    public SafeCardPresenterImpl(SafeCardView view) {
        mView = view;
    }


    @Override
    public void loadMoreData(int page) {

    }

    @Override
    public void loadRefreshData(int page) {

    }

    @Override
    public void loadData(int page) {
        network(page, new Observer<SafeCardItemBeam>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SafeCardItemBeam value) {
                if (value.status == 1){
                    // The field is replaced, not filled, so a caller still holding the list from
                    // an earlier getList keeps the old items and must call getList again after
                    // onLoadSuccess.
                    mBeanLists = value.data;
                    mView.onLoadSuccess();
                }else {
                    mView.onLoadError(value.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parse failures go to onError, separate from onLoadError, which
                // carries the server's info text.
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void network(int page,Observer<SafeCardItemBeam> observer) {
        String token = MyApp.mToken;
        // Only builds and schedules the request; the observer passed in by loadData decides what
        // the response does to mBeanLists and the view.
        RetrofitService.getInstance().getApi().querySafe(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the favourite request for the given card id; success and failure are reported through
     * separate shoucang callbacks.
     */
    @Override
    public void shoucang(int id) {

        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().shoucang(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        // Status 1 means the server accepted the request; any other status sends
                        // its info text to shoucangError.
                        if (postResult.status == 1){
                            mView.shoucangSucess();
                        }else {
                            mView.shoucangError(postResult.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request uses onShoucangError rather than shoucangError, which
                        // keeps transport errors apart from server refusals.
                        mView.onShoucangError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<SafeCardItemBeam.DataBean> getList() {
        return mBeanLists;
    }
}
