/*
 * Fetches the pictures for a work item by id and keeps them for the view to read after
 * onLoadDataSuccess. loadData sends the id and MyApp.mToken on the IO scheduler and handles the
 * reply on the main thread. A status of 1 refills the held list, any other status passes the
 * server's info text to onError, and a failure passes the exception's localized message.
 * getDataList returns the held list object itself.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.WorkPicBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseRequestPresenter;
import com.lanledex.driverport.view.BaseView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for work pictures; loaded items fill a list kept for the presenter's life.
 */
public class WorkPicPersenterImpl implements BaseRequestPresenter<WorkPicBean.DataBean>{
    /**
     * Never reassigned, so a reference the view takes from getDataList once keeps showing the
     * latest load.
     */
    private List<WorkPicBean.DataBean> mBeanList = new ArrayList<>();
    private BaseView mBaseView;
    public WorkPicPersenterImpl(BaseView baseView){
        this.mBaseView = baseView;
    }
    @Override
    public void loadData(int id) {
        String token = MyApp.mToken;

        RetrofitService.getInstance().getApi().queryWorkPic(id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkPicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkPicBean pictureBean) {
                        if (pictureBean.status == 1){
                            // Replaces the items in place, so repeated loads do not repeat them; a
                            // null data list throws.
                            mBeanList.clear();
                            mBeanList.addAll(pictureBean.data);
                            // The view is told only after the list has been refilled, so reading
                            // getDataList inside onLoadDataSuccess sees the new items.
                            mBaseView.onLoadDataSuccess();
                        }else {
                            mBaseView.onError(pictureBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request and parsing failures come here rather than onNext and leave the
                        // held list unchanged.
                        mBaseView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public List<WorkPicBean.DataBean> getDataList() {
        return this.mBeanList;
    }

}
