/*
 * Loads the people attached to a task by id and keeps them for the view to read. loadData sends
 * the query on the IO scheduler. On the main thread it either stores the server's list and calls
 * onLoadDataSuccess, or passes an error message to onError. getLists returns whatever list was
 * last stored, so callers should read it only after onLoadDataSuccess.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.model.TaskPeopleBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePeoBranchPresenter;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.BaseView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskPeoplePresenterImpl implements BasePeoBranchPresenter<TaskPeopleBean.DataBean>
{
    /**
     * Starts empty, so getLists returns an empty list rather than null before the first successful
     * load.
     */
    private List<TaskPeopleBean.DataBean> mBeanLists = new ArrayList<>();
    private BaseView mBaseView;
    public TaskPeoplePresenterImpl(BaseView baseView){
        this.mBaseView = baseView;
    }
    @Override
    public void loadData(int id) {
        String token = SPUtils.getString("token");

        RetrofitService.getInstance().getApi().queryTaskPeople(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskPeopleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskPeopleBean taskPeopleBean) {
                        if (taskPeopleBean.status == 1){
                            // Points the field at the server's list object instead of filling the
                            // old one, so a list taken earlier from getLists keeps its old
                            // contents.
                            mBeanLists = taskPeopleBean.data;
                            mBaseView.onLoadDataSuccess();
                        }else {
                            mBaseView.onError(taskPeopleBean.info);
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
    public List<TaskPeopleBean.DataBean> getLists() {
        return this.mBeanLists;
    }

}
