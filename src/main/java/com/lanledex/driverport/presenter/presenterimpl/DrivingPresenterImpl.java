/*
 * Fetches the driver's order list with the queryOrder call and keeps it in mBeanList for the
 * BaseDrivingView. loadData runs the request off the main thread and handles the reply on it.
 * onLoadDataSuccess carries no data, so the view reads the new list through getLists after that
 * callback.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseDrivingPresenter;
import com.lanledex.driverport.view.BaseDrivingView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the order list. The view is told of a list only when the reply's status is 1.
 */
public class DrivingPresenterImpl implements BaseDrivingPresenter<EleTransportItermBean.DataBean> {
    /**
     * Empty until the first successful reply, then replaced by the reply's data list rather than
     * filled from it.
     */
    private List<EleTransportItermBean.DataBean> mBeanList = new ArrayList<>();
    private BaseDrivingView mBaseView;

    public DrivingPresenterImpl(BaseDrivingView baseView) {
        mBaseView = baseView;
    }

    @Override
    public void loadData() {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().queryOrder(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EleTransportItermBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EleTransportItermBean eleTransportItermBean) {
                        if (eleTransportItermBean.status == 1) {
                            mBeanList = eleTransportItermBean.data;
                            mBaseView.onLoadDataSuccess();
                        } else {
                            // Server-side failures and request failures both end in onError, the
                            // first with the reply's info text and the second with the exception's
                            // message.
                            mBaseView.onError(eleTransportItermBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<EleTransportItermBean.DataBean> getLists() {
        // Returns the field itself, so callers see whatever list the latest successful load
        // assigned.
        return mBeanList;
    }
}
