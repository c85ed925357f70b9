/*
 * Loads violation records and collects them into a list the view reads after onLoadDataSuccess.
 * loadData gets the token through SPUtils under "token" and sends the query on the IO scheduler.
 * On the main thread it either appends the returned items or passes an error message to onError.
 * getLists returns the same list object that each load fills, so a reference taken once stays
 * current.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.model.ViolationItemBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePresenter;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.BaseView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ViolationPresenterImpl implements BasePresenter<ViolationItemBean.DataBean> {
    private List<ViolationItemBean.DataBean> mItemBeanLists = new ArrayList<>();
    private BaseView mViolationView;

    public ViolationPresenterImpl(BaseView baseView) {
        this.mViolationView = baseView;
    }

    @Override
    public void loadData() {
        String token = SPUtils.getString("token");
        RetrofitService.getInstance()
                .getApi()
                .queryViolation(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ViolationItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ViolationItemBean violationItemBean) {
                        if (violationItemBean.status == 1) {
                            // Appends rather than replaces: a second successful loadData returning
                            // 5 items after a first returning 5 leaves 10 in the list.
                            mItemBeanLists.addAll(violationItemBean.data);
                            mViolationView.onLoadDataSuccess();
                        } else {
                            mViolationView.onError(violationItemBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures and non-1 statuses both end in onError, carrying either the
                        // exception's localized message or the server's info text.
                        mViolationView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<ViolationItemBean.DataBean> getLists() {
        return this.mItemBeanLists;
    }

}
