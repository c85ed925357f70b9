/*
 * Submits a repair or maintenance record as a multipart form. The token and six text fields become
 * text parts, and up to three existing image files become file parts. The map goes to
 * commitFixBaoyang on the IO scheduler. On the main thread, the reply's status decides between
 * postSuccess and postError on the view.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseCommitFixPresenter;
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

public class NewFixPresenterImpl implements BaseCommitFixPresenter {
    private BasePostView mBasePostView;

    public NewFixPresenterImpl(BasePostView basePostView) {
        this.mBasePostView = basePostView;
    }

    @Override
    public void commit(String chepai, String lishu, String time, String type, String msg, String money,
                       List<String> fileList) {
        // Maps part names to bodies. Text values are wrapped by
        // WorkTransportPresenterImpl.toRequestBody.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", WorkTransportPresenterImpl.toRequestBody(MyApp.mToken));
        params.put("chepai", WorkTransportPresenterImpl.toRequestBody(chepai));
        params.put("lishu", WorkTransportPresenterImpl.toRequestBody(lishu));
        params.put("time", WorkTransportPresenterImpl.toRequestBody(time));
        params.put("type", WorkTransportPresenterImpl.toRequestBody(type));
        params.put("msg", WorkTransportPresenterImpl.toRequestBody(msg));
        params.put("money", WorkTransportPresenterImpl.toRequestBody(money));
        // fileList must be non-null. An empty list sends only the seven text parts.
        if (fileList.size() > 0) {
            int number = fileList.size();
            // Caps the upload at the first three paths: a list of five sends at most img1 to img3,
            // and paths four and five are ignored.
            if (number > 3) {
                number = 3;
            }
            for (int i = 0; i < number; i++) {
                File file = new File(fileList.get(i));
                // A missing file is skipped without renumbering. Three paths with the second
                // missing give img1 and img3. Each file is declared as image/png.
                if (file.exists()) {
                    // the part key carries the file name into the multipart Content-Disposition header
                    params.put("img" + (i + 1) + "\"; filename=\"" + file.getName(),
                            RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }
        // The upload starts on subscription, off the main thread. Results come back on the main
        // thread.
        RetrofitService.getInstance().getApi()
                .commitFixBaoyang(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult value) {
                        // Status 1 is success. Any other status passes the server's info text to
                        // the view.
                        if (value.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError(value.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures before a reply forward the exception's localized message.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
