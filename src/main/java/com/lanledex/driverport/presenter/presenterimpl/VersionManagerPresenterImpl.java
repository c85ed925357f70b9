/*
 * Asks the server about the given app version and reports back to a VersionView. The request
 * carries the version string and the fixed value 4, runs on the IO scheduler and answers on the
 * main thread. With status 1 the view gets both the info text and the data payload. Otherwise it
 * gets only the info text, or the exception's localized message on failure. No token is sent.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.model.VersionBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.VersionPresenter;
import com.lanledex.driverport.view.VersionView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VersionManagerPresenterImpl implements VersionPresenter {
    private VersionView mVersionView;
    public VersionManagerPresenterImpl(VersionView versionView){
        this.mVersionView = versionView;
    }
    @Override
    public void checkVersion(String version) {
        RetrofitService.getInstance()
                .getApi()
                .checkVersion(version,4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        if (versionBean.status == 1){
                            // Success passes info along with data, so the view can show the
                            // server's message next to the result.
                            mVersionView.loadDataSuccess(versionBean.info,versionBean.data);
                        }else {
                            mVersionView.onError(versionBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getLocalizedMessage();
                        // Network or parsing failures reuse the same onError as a non-1 status.
                        mVersionView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
