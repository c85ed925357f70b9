package com.lanledex.driverport.presenter.presenterimpl;

import android.util.Log;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.CommitPostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.FeedBackPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends feedback text and reports the result to a BasePostView. Failures are also logged under
 * TAG.
 */
public class FeedBackPresenterImpl implements FeedBackPresenter {
    private static final String TAG = "FeedBackPresenterImpl";
    private BasePostView mBasePostView;

    public FeedBackPresenterImpl(BasePostView basePostView) {
        mBasePostView = basePostView;
    }

    @Override
    public void commitFeedBack(String content) {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().feedBack(token, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommitPostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommitPostResult commitPostResult) {
                        if (commitPostResult.status == 1) {
                            // On success the view gets no data, only the signal that the post went
                            // through.
                            mBasePostView.postSuccess();
                        } else {
                            // The view is told first and the server's info is logged after. A null
                            // info is logged as "null".
                            mBasePostView.postError(commitPostResult.info);
                            Log.e(TAG, "onNext: " + commitPostResult.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are logged and then passed on with the same localized
                        // message.
                        Log.e(TAG, "onError: " + e.getLocalizedMessage());
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
