/*
 * Records a fuel entry by passing the session token and six form strings to newFuel, off the main
 * thread. On the main thread, status 1 calls postSuccess, and any other status or a failure calls
 * postError with a message.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseNewFuelPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewFuelPresenterImpl implements BaseNewFuelPresenter {
    private BasePostView mBasePostView;

    public NewFuelPresenterImpl(BasePostView basePostView) {
        this.mBasePostView = basePostView;
    }

    @Override
    public void commitFuel(String chepai, String licheng, String time, String num, String price, String adress) {
        // Read at call time, so the token current when the user submits is the one sent.
        String token = MyApp.mToken;
        // Arguments bind by position to newFuel and are all Strings, so a swapped pair would still
        // compile. The values are sent as given, with no checks.
        RetrofitService.getInstance().getApi()
                .newFuel(token, chepai, licheng, time, num, price, adress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult value) {
                        // Status 1 is success. Other statuses show the server's info text.
                        if (value.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError(value.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors report their localized message.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
