/*
 * Sends a help record, made of a message and an address, to the server for the current token and
 * reports the result to a BasePostView. commitHelp runs the request on the RxJava io scheduler and
 * handles the reply on the Android main thread, so both view callbacks can update the UI directly.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseRecordHelp;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecordHelpPresenterImpl implements BaseRecordHelp {

    private BasePostView mBasePostView;

    public RecordHelpPresenterImpl(BasePostView basePostView) {
        mBasePostView = basePostView;
    }


    @Override
    public void commitHelp(String msg, String address) {
        // The token is read from MyApp.mToken on every call rather than at construction, so a
        // token set after the presenter was created is still used.
        final String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().recordHelp(token, msg, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        // Only status 1 counts as success; any other status is a server refusal,
                        // and its info text goes to postError.
                        if (postResult.status == 1){
                            mBasePostView.postSuccess();
                        }else {
                            mBasePostView.postError(postResult.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures arrive here instead of in onNext, so
                        // postError serves both refusals and failed requests; getLocalizedMessage
                        // can be null.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
