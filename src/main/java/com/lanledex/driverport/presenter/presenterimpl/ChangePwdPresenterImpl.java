/*
 * Sends the old and new passwords with the current token to changePwd and reports the outcome to
 * the BasePostView; it keeps no state besides the view.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.ChangePwdPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//司机修改账户密码--数据请求
public class ChangePwdPresenterImpl implements ChangePwdPresenter {

    private BasePostView mBasePostView;

    public ChangePwdPresenterImpl(BasePostView mBasePostView) {
        this.mBasePostView = mBasePostView;
    }

    @Override
    public void postPwd(String oldPwd, String newPwd) {
        // The token is read when the call is made.
        String token = MyApp.mToken;
        // Both passwords go out as given; no comparison or validation happens here.
        RetrofitService.getInstance().getApi().changePwd(token, oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        // Status 1 means the change succeeded; any other status passes the
                        // server's info text to the view.
                        if (postResult.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError((postResult.info));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures use the same postError path, with the
                        // exception's message.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
