/*
 * Fetches the current user's info with the MyApp.mToken token and passes the returned list to a
 * UserInfoView. The request runs on the IO scheduler and answers on the main thread. Status 1
 * sends userInfo.list to loadDataSuccess, and any other status or a failure calls onError without
 * a message. Nothing is cached in this class.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.UserInfo;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.view.UserInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserInfoPersenterImpl implements BasePresenter {
    private UserInfoView mUserInfoView;
    public UserInfoPersenterImpl(UserInfoView userInfoView){
        this.mUserInfoView = userInfoView;
    }
    @Override
    public void loadData() {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.status == 1){
                            // The list goes straight to the view and is not stored, which is why
                            // getLists has nothing to return.
                            mUserInfoView.loadDataSuccess(userInfo.list);
                        }else {
                            mUserInfoView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUserInfoView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List getLists() {
        // Always returns null, so callers must take the data from the view callback rather than
        // from getLists.
        return null;
    }

}
