/*
 * Posts an address and an optional photo as one multipart request and reports the outcome to the
 * BasePostView. Fields are collected in a map of RequestBody parts keyed by part name, then sent
 * through picHelp on the io scheduler with callbacks on the main thread.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePicHelpPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CameraPresenterImpl implements BasePicHelpPresenter {

    private BasePostView mBasePostView;

    public CameraPresenterImpl(BasePostView mBasePostView) {
        this.mBasePostView = mBasePostView;
    }

    @Override
    public void commitHelp(String address, String photoPath) {
        Map<String, RequestBody> stringRequestBody = new HashMap<>();
        //token
        stringRequestBody.put("token", WorkTransportPresenterImpl.toRequestBody(MyApp.mToken));
        //定位地址
        stringRequestBody.put("adress", WorkTransportPresenterImpl.toRequestBody(address));
        File file = new File(photoPath);
        // A missing photo file is skipped and the request still goes out with only the token and
        // address.
        if (file.exists()) {
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            // The key closes the name's quote and adds a filename, so the part header built from
            // the key also names the file; the type is always image/png whatever the file is.
            stringRequestBody.put("img1\"; filename=\"" + file.getName(), body);
        }

        //请求网络
        RetrofitService.getInstance().getApi().picHelp(stringRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PostResult item) {
                        // Status 1 means success; otherwise the server's info text is shown.
                        if (item.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError(item.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
