/*
 * Loads the introduction content for the session token through getIntroduce and passes the reply's
 * list straight to an InstroduceView. Nothing is stored in the presenter, so the list reaches the
 * view only through onLoadDataSuccess, and getLists returns null.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.IntroduceBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.view.InstroduceView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InstroducePresenterImpl implements BasePresenter {
    private InstroduceView mInstroduceView;

    public InstroducePresenterImpl(InstroduceView instroduceView) {
        mInstroduceView = instroduceView;
    }

    @Override
    public void loadData() {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().getIntroduce(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntroduceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IntroduceBean introduceBean) {
                        // Status 1 delivers the list; any other status sends the server's info
                        // text to onError, which also gets the exception message when the request
                        // itself fails.
                        if (introduceBean.status == 1) {
                            mInstroduceView.onLoadDataSuccess(introduceBean.list);
                        } else {
                            mInstroduceView.onError(introduceBean.info);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mInstroduceView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List getLists() {
        return null;
    }
}
