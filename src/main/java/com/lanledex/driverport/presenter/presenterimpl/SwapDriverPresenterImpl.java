/*
 * Sends a swap-driver request for a task with the given name and uid, then reports the result to a
 * BasePostView. The call runs on the RxJava IO scheduler and its result arrives on the Android
 * main thread, so the view callbacks can touch the UI. A status of 1 counts as success, and any
 * other status passes the server's info text as the error.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.SwapDriverPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SwapDriverPresenterImpl implements SwapDriverPresenter {
    private BasePostView mBasePostView;
    public SwapDriverPresenterImpl(BasePostView postView){
        this.mBasePostView = postView;
    }
    @Override
    public void swapDriver(String name, String uid, int taskId) {
        // The token is read from the static MyApp.mToken field at call time, so it must be set
        // before this method runs.
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().swapDriver(token,name,uid,taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        if (postResult.status == 1){
                            mBasePostView.postSuccess();
                        }
                        else {
                            mBasePostView.postError(postResult.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of onNext, and they
                        // reuse postError with the exception's localized message.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
