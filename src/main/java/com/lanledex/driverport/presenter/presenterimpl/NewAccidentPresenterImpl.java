/*
 * Sends an accident report as a multipart form. The token and four text fields become text parts,
 * and each given image path that exists on disk becomes a file part. The map goes to
 * commitNewAccident on the IO scheduler, and the reply is mapped onto the post view on the main
 * thread. Text conversion relies on WorkTransportPresenterImpl.toRequestBody.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseNewAccidentPresenter;
import com.lanledex.driverport.view.BasePostView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewAccidentPresenterImpl implements BaseNewAccidentPresenter {
    private BasePostView mBasePostView;

    public NewAccidentPresenterImpl(BasePostView basePostView) {
        this.mBasePostView = basePostView;
    }

    @Override
    public void commitNewAccident(String chepai, String time, String address, String msg, List<String> fileLists) {
        // Keyed by part name. Every key built below is distinct, so no part overwrites another.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", WorkTransportPresenterImpl.toRequestBody(MyApp.mToken));
        map.put("chepai", WorkTransportPresenterImpl.toRequestBody(chepai));
        map.put("time", WorkTransportPresenterImpl.toRequestBody(time));
        map.put("msg", WorkTransportPresenterImpl.toRequestBody(msg));
        map.put("adress", WorkTransportPresenterImpl.toRequestBody(address));
        // fileLists must not be null, since size is called on it. An empty list sends only the
        // text parts.
        if (fileLists.size() > 0) {
            for (int i = 0; i < fileLists.size(); i++) {
                File file = new File(fileLists.get(i));
                // Missing paths are skipped but still use up their index. With paths a.png,
                // gone.png and c.png, where gone.png does not exist, the parts are img1 and img3
                // and there is no img2. Every file is labeled image/png whatever its extension.
                if (file.exists()) {
                    // the part key carries the file name into the multipart Content-Disposition header
                    map.put("img" + (i + 1) + "\"; filename=\"" + file.getName(),
                            RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }
        RetrofitService.getInstance().getApi()
                .commitNewAccident(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult value) {
                        // Status 1 means the server accepted the report. Any other status forwards
                        // its info text as the error.
                        if (value.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError(value.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures forward the exception's localized message
                        // through the same postError path.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
