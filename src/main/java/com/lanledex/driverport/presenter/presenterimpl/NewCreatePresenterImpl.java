/*
 * Creates a task by posting a multipart form: token, title, start and end time, message, a JSON
 * text part and any existing image files. The request goes to commitTask on the IO scheduler. On
 * the main thread, the reply's status picks between postSuccess and postError on the view. Each
 * text value is wrapped by WorkTransportPresenterImpl.toRequestBody.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.NewCreatePresenter;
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

public class NewCreatePresenterImpl implements NewCreatePresenter {
    private BasePostView mBasePostView;

    public NewCreatePresenterImpl(BasePostView basePostView) {
        this.mBasePostView = basePostView;
    }

    @Override
    public void createTask(String title, String sTime, String eTime, String message, List<String> fileLists, String json) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", WorkTransportPresenterImpl.toRequestBody(MyApp.mToken));
        map.put("title", WorkTransportPresenterImpl.toRequestBody(title));
        map.put("stime", WorkTransportPresenterImpl.toRequestBody(sTime));
        map.put("etime", WorkTransportPresenterImpl.toRequestBody(eTime));
        map.put("msg", WorkTransportPresenterImpl.toRequestBody(message));
        // The json string is sent as one text part named json_names. Its contents are built by the
        // caller and not checked here.
        map.put("json_names", WorkTransportPresenterImpl.toRequestBody(json));
        // fileLists must be non-null. An empty list leaves only the six text parts.
        if (fileLists.size() > 0) {
            for (int i = 0; i < fileLists.size(); i++) {
                File file = new File(fileLists.get(i));
                // A path that does not exist is skipped, but the numbering still follows list
                // position. Three paths with the middle one missing yield img1 and img3. Every
                // file is sent as image/png.
                if (file.exists()) {
                    // the part key carries the file name into the multipart Content-Disposition header
                    map.put("img" + (i + 1) + "\"; filename=\"" + file.getName(),
                            RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }
        // Subscribing starts the upload immediately. The request runs on the IO scheduler and the
        // callbacks run on the main thread.
        RetrofitService.getInstance().getApi()
                .commitTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult value) {
                        // Only status 1 counts as success. Other statuses pass the server's info
                        // text to the view.
                        if (value.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            mBasePostView.postError(value.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures before a reply arrives report the exception's localized
                        // message.
                        mBasePostView.postError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
