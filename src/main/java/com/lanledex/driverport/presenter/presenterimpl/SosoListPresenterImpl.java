/*
 * Loads a paged Soso list filtered by type and keeps the items in one list that getList exposes to
 * a BaseRefreshView. loadData and loadRefreshData replace the list with the returned page, and
 * loadMoreData appends to it. The contents therefore depend on the order of calls: a load-more
 * adds to whatever the last successful load or refresh produced. Every request goes through
 * loadNetData with the current MyApp.mToken and reports on the main thread.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.SosoListBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseSosoPresenter;
import com.lanledex.driverport.view.BaseRefreshView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SosoListPresenterImpl implements BaseSosoPresenter<SosoListBean.ListBean> {

    private BaseRefreshView mBaseView;

    /**
     * Empty before the first successful reply, so getList returns an empty list rather than null
     * at that point.
     */
    private List<SosoListBean.ListBean> mList = new ArrayList<>();

    public SosoListPresenterImpl(BaseRefreshView baseView) {
        mBaseView = baseView;
    }

    @Override
    public void loadData(int page, int type) {
        loadNetData(page, type, new Observer<SosoListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SosoListBean sosoListBean) {
                if (sosoListBean.status == 1){
                    // The field now refers to the server's list, not a copy; callers read getList
                    // after onLoadDataSuccess to see the new page.
                    mList = sosoListBean.list;
                    mBaseView.onLoadDataSuccess();
                }else {
                    // On the initial load both a server refusal and a failed request reach onError
                    // with a message, so the view cannot tell them apart.
                    mBaseView.onError(sosoListBean.info);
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

    private void loadNetData(int page, int type, Observer<SosoListBean> observer) {
        String token = MyApp.mToken;
        // page and type are sent unchanged; the caller's observer decides what the response does
        // to mList.
        RetrofitService.getInstance().getApi().querySosoList(token, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public List<SosoListBean.ListBean> getList() {
        return mList;
    }

    @Override
    public void loadRefreshData(int page, int type) {
        loadNetData(page, type, new Observer<SosoListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SosoListBean sosoListBean) {
                if (sosoListBean.status == 1){
                    // clear runs on the list previously returned by getList, so a holder of that
                    // old reference sees it emptied before the field switches to the new page.
                    mList.clear();
                    mList = sosoListBean.list;
                    mBaseView.onRefreshSuccess();
                }else {
                    // Unlike loadData, refresh failures pass no message, and a refusal and a
                    // transport error both call the same onRefreshError.
                    mBaseView.onRefreshError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseView.onRefreshError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMoreData(int page, int type) {
        loadNetData(page, type, new Observer<SosoListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SosoListBean sosoListBean) {
                if (sosoListBean.status == 1){
                    // Appends in server order; with 10 items already held and 10 returned for the
                    // next page, getList then holds 20.
                    mList.addAll(sosoListBean.list);
                    mBaseView.onLoadMoreSuccess();
                }else {
                    // Load-more failures also pass no message, so a server refusal and a failed
                    // request look the same to the view.
                    mBaseView.onLoadMoreError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseView.onLoadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
