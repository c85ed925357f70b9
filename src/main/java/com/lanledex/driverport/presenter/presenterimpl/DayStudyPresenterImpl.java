/*
 * Fetches the daily-study data for the stored session token and hands it to a BaseStudyView.
 * loadData starts the request on the io scheduler and delivers results on the main thread. On
 * success the reply's list replaces mListBeen before the view is told, so the view can read it
 * through getListBeen from inside its success callback.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.DayStudyBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseStudyPresenter;
import com.lanledex.driverport.view.BaseStudyView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DayStudyPresenterImpl implements BaseStudyPresenter {
    /**
     * Starts as an empty list so getListBeen has something to return before the first successful
     * load; afterwards it holds the reply's own list object.
     */
    private List<DayStudyBean.ListBean> mListBeen = new ArrayList<>();
    private BaseStudyView mBaseStudyView;

    public DayStudyPresenterImpl(BaseStudyView baseStudyView) {
        mBaseStudyView = baseStudyView;
    }

    @Override
    public List<DayStudyBean.ListBean> getListBeen() {
        return mListBeen;
    }

    @Override
    public void loadData() {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().dayStudy(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DayStudyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DayStudyBean dayStudyBean) {
                        // A reply with any status other than 1 goes to onLoadError with the
                        // server's info text, while a failed request goes to the separate onError
                        // with the exception message.
                        if (dayStudyBean.status == 1) {
                            mListBeen = dayStudyBean.list;
                            mBaseStudyView.onLoadSuccess(dayStudyBean);
                        } else {
                            mBaseStudyView.onLoadError(dayStudyBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseStudyView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
