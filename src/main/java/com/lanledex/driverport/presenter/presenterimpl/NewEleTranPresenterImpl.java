/*
 * Reads the session token and passes it, together with the twenty form values, straight to
 * commitEleList with no checks or conversion. The request runs on the IO scheduler. On the main
 * thread, the reply is mapped onto the post view: status 1 calls postSuccess, and any other status
 * or a failure calls postError with a message.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseNewElePresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Posts a new electronic waybill as separate request arguments rather than a multipart map.
 */
public class NewEleTranPresenterImpl implements BaseNewElePresenter {
    private BasePostView mBasePostView;

    public NewEleTranPresenterImpl(BasePostView basePostView) {
        this.mBasePostView = basePostView;
    }

    /**
     * lineType and isCamera are the only int arguments. Every other value, including weight and
     * times, is sent exactly as the caller's text.
     */
    @Override
    public void commit(String attachCarNum, String thirdTeam, String goodsName, String numWeight,
                       String startDot, String endTarget, String startTime, String overTime, String carNum, int lineType,
                       String name, String nameId, String name2, String nameId2,
                       String name3, String nameId3, String throughDot, String extra, String dangerRank, int isCamera) {
        // The session token goes first. The page hands in plate and team before goods and
        // weight, so goods and weight go out first as "wupin" and "num".
        String token = MyApp.mToken;
        // Arguments bind by position to commitEleList. Any change to its parameter list must be
        // mirrored here, and since most of them are Strings, a swapped pair would still compile.
        RetrofitService.getInstance().getApi()
                .commitEleList(token, goodsName, numWeight, attachCarNum, thirdTeam, startDot,
                        endTarget, startTime, overTime, carNum, lineType, name,
                        nameId, name2, nameId2, name3, nameId3,
                        throughDot, extra, dangerRank, isCamera)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult value) {
                        // Status 1 is success. Other statuses hand the server's info text to the
                        // view.
                        if (value.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError(value.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures pass their localized message to the same
                        // error callback.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
