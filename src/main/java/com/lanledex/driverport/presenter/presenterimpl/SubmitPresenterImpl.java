/*
 * Submits one study result, made of xuexiId, lastId, score, lostScore, rightCount, wrongCount and
 * topicCount, with the current token and reports success or failure to a BasePostView. The request
 * runs on the io scheduler and the callbacks run on the main thread.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.DayStudyPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubmitPresenterImpl implements DayStudyPresenter {

    private BasePostView mBasePostView;

    public SubmitPresenterImpl(BasePostView basePostView) {
        mBasePostView = basePostView;
    }


    @Override
    public void submit(String xuexiId, String lastId, String score, String lostScore, String rightCount, String wrongCount, String topicCount) {
        // The token is taken from MyApp.mToken on each call, not at construction.
        final String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().submit(token, xuexiId, lastId, score, lostScore, rightCount, wrongCount, topicCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        // Only status 1 counts as success; any other status passes the server's
                        // info text to postError.
                        if (postResult.status == 1){
                            mBasePostView.postSuccess();
                        }else {
                            mBasePostView.postError(postResult.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures use the same postError as server refusals,
                        // with the throwable's localized message, which may be null.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
