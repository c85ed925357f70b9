/*
 * Loads finished-work data for a transport id and keeps two lists from it, a top list and a xia
 * list, which the view reads after onLoadSuccess. loadTransport sends the id and MyApp.mToken, in
 * that order, on the IO scheduler. On the main thread, a status of 1 stores both lists from the
 * response data and then signals the view. Any other status or a failure calls onError without
 * detail. getTopList and getXiaList return whatever was last stored.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.WorkFinishBean;
import com.lanledex.driverport.model.WorkTopBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseWorkPresenter;
import com.lanledex.driverport.view.WorkFinishView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkFinishPresenterImpl implements BaseWorkPresenter {
    private WorkFinishView mWorkFinishView;
    /**
     * Both lists start empty, so the getters return empty lists rather than null before the first
     * success.
     */
    private List<WorkTopBean> mTopListBeen = new ArrayList<>();
    private List<WorkFinishBean.DataBean.XiaListBean> mXiaListBeen = new ArrayList<>();

    public WorkFinishPresenterImpl(WorkFinishView view) {
        this.mWorkFinishView = view;
    }

    @Override
    public void loadTransport(int id) {
        String token = MyApp.mToken;
        RetrofitService.getInstance()
                .getApi()
                .queryWorkFinish(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkFinishBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkFinishBean workFinishBean) {
                        if (workFinishBean.status == 1) {
                            // Both fields are set before onLoadSuccess fires, so the view reads
                            // lists from the same response. The server's list objects are kept as
                            // they are, not copied.
                            mTopListBeen = workFinishBean.data.top_list;
                            mXiaListBeen = workFinishBean.data.xia_list;
                            mWorkFinishView.onLoadSuccess();
                        } else {
                            mWorkFinishView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mWorkFinishView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<WorkTopBean> getTopList() {
        return this.mTopListBeen;
    }

    @Override
    public List<WorkFinishBean.DataBean.XiaListBean> getXiaList() {
        return this.mXiaListBeen;
    }

}
