/*
 * Loads the detail of one safe card by id and hands it to a BaseBeanView. loadData adds the token
 * from MyApp.mToken, fetches on the io scheduler and observes on the main thread. It then routes
 * the reply three ways: the data payload on status 1, the server's info text on any other status,
 * and the throwable's message when the request itself fails.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.SafeCardDetailBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseIntPresenter;
import com.lanledex.driverport.view.BaseBeanView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SafeCardDetailPresenterImpl implements BaseIntPresenter {

    private BaseBeanView mBaseBeanView;

    public SafeCardDetailPresenterImpl(BaseBeanView baseBeanView) {
        mBaseBeanView = baseBeanView;
    }

    @Override
    public void loadData(int id) {

        String token = MyApp.mToken;
        // The id is sent unchanged; no range or existence check is done here.
        RetrofitService.getInstance().getApi().safeDetail(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SafeCardDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SafeCardDetailBean safeCardDetailBean) {
                        if (safeCardDetailBean.status == 1){
                            // Only the data field reaches the view; status and info are dropped
                            // once status is 1.
                            mBaseBeanView.onLoadSuccess(safeCardDetailBean.data);
                        }else {
                            mBaseBeanView.onLoadError(safeCardDetailBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is kept apart from onLoadError, so the view can tell a failed
                        // request from a server refusal.
                        mBaseBeanView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
