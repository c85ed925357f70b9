/*
 * Fetches one transport record by id and hands it directly to a TransportDetailView. The request
 * runs on the IO scheduler with the token read through SPUtils under the key "token". On the main
 * thread, a status of 1 stores the record and passes it to onLoadDataSuccess, while any other
 * status or a failure calls onError with no details.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.model.TransportDetailBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseIntPresenter;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.TransportDetailView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TransportDetailPresenterImpl implements BaseIntPresenter {
    /**
     * Holds an empty DataBean until the first success, so the field is not null before then. It is
     * written only here and in onNext and has no getter.
     */
    private TransportDetailBean.DataBean mDataBean = new TransportDetailBean.DataBean();
    private TransportDetailView mBaseView;

    public TransportDetailPresenterImpl(TransportDetailView baseView) {
        this.mBaseView = baseView;
    }

    @Override
    public void loadData(int id) {
        String token = SPUtils.getString("token");
        RetrofitService.getInstance().getApi().queryTransportDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TransportDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TransportDetailBean transportDetailBean) {
                        if (transportDetailBean.status == 1) {
                            mDataBean = transportDetailBean.data;
                            mBaseView.onLoadDataSuccess(mDataBean);
                        } else {
                            // A non-1 status and a network error reach the same onError, so the
                            // view cannot tell them apart.
                            mBaseView.onError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
