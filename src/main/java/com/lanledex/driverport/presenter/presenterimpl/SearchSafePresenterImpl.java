/*
 * Runs a paged keyword search for safe cards and keeps the results in one list that getList
 * exposes to a BaseSafeView. searchSafe and RefreshSafe replace the list with the returned page,
 * while LoadMoreSafe appends the returned page to whatever list is current. So a LoadMoreSafe call
 * extends the results of the last successful search or refresh, whatever msg it is given. All
 * three go through netWork, which adds MyApp.mToken and delivers results on the main thread, and
 * each path has its own success, fail and error callbacks on the view.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.SafeCardItemBeam;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.SearchSafePresenter;
import com.lanledex.driverport.view.BaseSafeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchSafePresenterImpl implements SearchSafePresenter<SafeCardItemBeam.DataBean> {

    private BaseSafeView mBaseSafeView;

    /**
     * Empty until the first successful reply, so getList does not return null before then; after a
     * reply the field is the server's data list itself.
     */
    private List<SafeCardItemBeam.DataBean> mList = new ArrayList<>();

    public SearchSafePresenterImpl(BaseSafeView baseSafeView) {
        mBaseSafeView = baseSafeView;
    }

    @Override
    public void searchSafe(int page, String msg) {
        // A status other than 1 goes to onSearchFail with the server text; a failed request goes
        // to onSearchError.
        netWork(page, msg, new Observer<SafeCardItemBeam>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SafeCardItemBeam safeCardItemBeam) {
                if (safeCardItemBeam.status == 1){
                    // A new search replaces the list reference.
                    mList = safeCardItemBeam.data;
                    mBaseSafeView.onLoadSuccess();
                }else {
                    mBaseSafeView.onSearchFail(safeCardItemBeam.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseSafeView.onSearchError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the request with the current token; the observer supplied by each caller decides
     * whether the page replaces or extends mList.
     */
    private void netWork(int page, String msg, Observer<SafeCardItemBeam> observer) {
        String token = MyApp.mToken;
        RetrofitService.getInstance().getApi().searchSafe(token, page, msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public List<SafeCardItemBeam.DataBean> getList() {
        return mList;
    }

    @Override
    public void RefreshSafe(int page, String msg) {
        netWork(page, msg, new Observer<SafeCardItemBeam>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SafeCardItemBeam safeCardItemBeam) {
                if (safeCardItemBeam.status == 1){
                    // clear empties the list object that getList handed out earlier before the
                    // field moves to the new data, so a holder of that old reference sees an empty
                    // list until it calls getList again.
                    mList.clear();
                    mList = safeCardItemBeam.data;
                    mBaseSafeView.onRefreshSuccess();
                }else {
                    mBaseSafeView.onRefreshFail(safeCardItemBeam.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                mBaseSafeView.onRefreshError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void LoadMoreSafe(int page, String msg) {
        netWork(page, msg, new Observer<SafeCardItemBeam>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SafeCardItemBeam safeCardItemBeam) {
                if (safeCardItemBeam.status == 1){
                    // Appends in server order: 10 items from page 1 plus 10 from page 2 leave 20.
                    // The list grown in place is the one from the previous successful reply.
                    mList.addAll(safeCardItemBeam.data);
                    mBaseSafeView.onLoadMoreSuccess();
                }else {
                    mBaseSafeView.onLoadMoreFail(safeCardItemBeam.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Load-more has its own fail and error callbacks, as search and refresh do, so the
                // view can end only the load-more state.
                mBaseSafeView.onLoadMoreError(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
