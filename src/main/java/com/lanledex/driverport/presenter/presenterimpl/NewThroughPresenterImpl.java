/*
 * Records a toll or transit entry by passing the session token and five form strings to
 * newThrough, off the main thread. On the main thread, status 1 calls postSuccess, and any other
 * status or a failure calls postError with a message.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePostThroughPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewThroughPresenterImpl implements BasePostThroughPresenter {
    private BasePostView mBasePostView;

    public NewThroughPresenterImpl(BasePostView basePostView) {
        this.mBasePostView = basePostView;
    }

    @Override
    public void commitThrough(String startDot, String endDot, String piaojuNum, String money, String carNum) {
        // Read when the call is made, so a token set after login is used.
        String token = MyApp.mToken;
        // Arguments bind by position to newThrough and are all Strings, so reordering them here
        // would still compile. No value is checked before sending.
        RetrofitService.getInstance().getApi()
                .newThrough(token, startDot, endDot, piaojuNum, money, carNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult value) {
                        // Status 1 counts as success. Other statuses forward the server's info
                        // text.
                        if (value.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError(value.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures before any reply report the exception's localized message.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
