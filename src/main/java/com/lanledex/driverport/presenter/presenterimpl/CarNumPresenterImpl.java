/*
 * Loads the vehicle number list and runs keyword searches against the server, keeping the latest
 * result in mBeanList for the view to read through getLists. loadData and searchKeystrCar both
 * overwrite the same field, so getLists returns whichever response arrived last, and they fire
 * different view callbacks so the view can tell a full list from a search result. Requests run on
 * the io scheduler with callbacks on the main thread.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.CarNumItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseCarSelectPresenter;
import com.lanledex.driverport.view.BaseCarView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//获取车辆编号列表数据
//车辆选择中检索本地数据和在线检索，实现类
public class CarNumPresenterImpl implements BaseCarSelectPresenter<CarNumItemBean.DataBean> {

    private BaseCarView mBaseView;

    /**
     * Starts empty, so getLists returns an empty list before the first response; a failed request
     * leaves the previous contents in place.
     */
    private List<CarNumItemBean.DataBean> mBeanList = new ArrayList<>();

    public CarNumPresenterImpl(BaseCarView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Override
    public void loadData() {
        String token = MyApp.mToken;
        // The token is read at call time from MyApp.mToken.
        RetrofitService.getInstance().getApi().carNumList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarNumItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarNumItemBean carNumBean) {
                        if (carNumBean.status == 1) {
                            // Replaces the reference, so a list obtained earlier from getLists
                            // keeps the old data.
                            mBeanList = carNumBean.data;
                            mBaseView.onLoadDataSuccess();
                        } else {
                            mBaseView.onError(carNumBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<CarNumItemBean.DataBean> getLists() {
        return mBeanList;
    }

    @Override
    public void searchKeystrCar(String s) {
        String token = MyApp.mToken;
        // The keyword goes to the server as given; no local filtering happens here.
        RetrofitService.getInstance().getApi().carNumSearch(token, s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarNumItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CarNumItemBean carNumBean) {
                        if (carNumBean.status == 1) {
                            // A search result replaces the full list, so showing everything again
                            // needs another loadData call.
                            mBeanList = carNumBean.data;
                            mBaseView.onSearchSuccess();
                        } else {
                            mBaseView.onSearchError(carNumBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseView.onSearchError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
