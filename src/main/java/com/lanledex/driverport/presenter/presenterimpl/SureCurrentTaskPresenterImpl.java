/*
 * Asks the server for the current task of the token in MyApp.mToken and passes it to a
 * BaseTaskView. loadData runs on the io scheduler and reports on the main thread with three
 * outcomes: the jc_obj payload on status 1, onTaskNo with the server text on any other status, and
 * onError when the request fails. No task list is kept, so the view gets its data only through
 * these callbacks.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.CurrentTaskBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.view.BaseTaskView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SureCurrentTaskPresenterImpl implements BasePresenter {

    private BaseTaskView mBaseView;

    public SureCurrentTaskPresenterImpl(BaseTaskView baseView) {
        mBaseView = baseView;
    }

    @Override
    public void loadData() {
        final String token = MyApp.mToken;
        // The token is read each time loadData runs, not at construction.
        RetrofitService.getInstance().getApi().queryCurrentTask(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CurrentTaskBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CurrentTaskBean currentTaskBean) {
                        if (currentTaskBean.status == 1) {
                            mBaseView.onLoadDataSuccess(currentTaskBean.jc_obj);
                        } else {
                            // A status other than 1 goes to onTaskNo rather than onError, which
                            // keeps server replies apart from failed requests.
                            mBaseView.onTaskNo(currentTaskBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport and parse failures reach here, with the throwable's
                        // localized message, which may be null.
                        mBaseView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Always returns null; task data reaches the view only through onLoadDataSuccess.
     */
    @Override
    public List getLists() {
        return null;
    }
}
