/*
 * Sends the session token and the id to queryNewsDetail on the IO scheduler. On the main thread,
 * status 1 hands the data bean to the view, and any other status or a failure calls onError with
 * no message.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.NewsDetailBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseIntPresenter;
import com.lanledex.driverport.view.NewsDetailView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one news item by id and hands the result to the view.
 */
public class NewsDetailPresenterimpl implements BaseIntPresenter {
    private NewsDetailView mBaseView;
    /**
     * Starts as an empty bean and is replaced by each successful reply. It is only read to pass
     * the data to the view.
     */
    private NewsDetailBean.DataBean mDataBean = new NewsDetailBean.DataBean();

    public NewsDetailPresenterimpl(NewsDetailView baseView) {
        this.mBaseView = baseView;
    }

    @Override
    public void loadData(int id) {
        // The token is read at call time, so the token current at that moment is the one sent.
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi()
                .queryNewsDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsDetailBean value) {
                        // Status 1 stores the reply's data and hands it to the view. Other
                        // statuses are reported with no detail.
                        if (value.status == 1) {
                            mDataBean = value.data;
                            mBaseView.onLoadDataSuccess(mDataBean);
                        } else {
                            mBaseView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same message-free callback as a bad status, so the view cannot
                        // tell a network failure from a server refusal.
                        mBaseView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
