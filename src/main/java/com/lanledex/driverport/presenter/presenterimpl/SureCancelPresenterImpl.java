/*
 * Accepts or rejects an order by id for the current token and reports each outcome to a
 * BaseSureCancelView. acceptOrder sends the fixed action code 2 and cancelOrder sends 1. Both
 * subscribe on the io scheduler and observe on the main thread. Each action has its own pair of
 * view callbacks, and within each pair a server refusal and a failed request share the error
 * callback.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.SureCancelOrderPresenter;
import com.lanledex.driverport.view.BaseSureCancelView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SureCancelPresenterImpl implements SureCancelOrderPresenter {

    private BaseSureCancelView mCancelView;

    public SureCancelPresenterImpl(BaseSureCancelView cancelView) {
        mCancelView = cancelView;
    }

    @Override
    public void acceptOrder(int id) {
        //2接单  1拒单
        final String token = MyApp.mToken;
        // The fixed 2 marks acceptance; the order id is sent as the id parameter.
        RetrofitService.getInstance().getApi().acceptOrder(token, id, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        // Status 1 means the server took the acceptance; any other status sends
                        // its info text to sureError.
                        if (postResult.status == 1){
                            mCancelView.sureSuccess();
                        }else {
                            mCancelView.sureError(postResult.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same sureError that a server refusal uses, so the view has
                        // one error path for accepting.
                        mCancelView.sureError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelOrder(int id,String msg) {
        final String token = MyApp.mToken;
        // Passes the fixed code 1, which the note above acceptOrder lists as refusing an order,
        // with msg as the reason text.
        RetrofitService.getInstance().getApi().cancelOrder(token, id, 1, msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        // Status 1 confirms the refusal through cancelSuccess; any other status
                        // sends the server's info to cancelError.
                        if (postResult.status == 1){
                            mCancelView.cancelSuccess();
                        }else {
                            mCancelView.cancelError(postResult.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse failures reuse cancelError with the throwable's
                        // localized message, which may be null.
                        mCancelView.cancelError(e.getLocalizedMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
