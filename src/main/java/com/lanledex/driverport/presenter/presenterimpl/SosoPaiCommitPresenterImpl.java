/*
 * Uploads a Soso report as a multipart map holding the token, address, message and any image
 * files, then reports the result to a BasePostView. postSosopai builds the text parts with
 * WorkTransportPresenterImpl.toRequestBody and adds one part for each path whose file exists. It
 * sends the map on the io scheduler and handles the reply on the main thread.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BasePostSOPresenter;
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

public class SosoPaiCommitPresenterImpl implements BasePostSOPresenter {

    private BasePostView mBasePostView;

    public SosoPaiCommitPresenterImpl(BasePostView basePostView) {
        mBasePostView = basePostView;
    }

    @Override
    public void postSosopai(String msg, String address, List<String> path) {
        Map<String, RequestBody> maps = new HashMap<>();
        // The token is read from MyApp.mToken at call time.
        maps.put("token", WorkTransportPresenterImpl.toRequestBody(MyApp.mToken));
        // The key is spelled adress and is sent exactly as written, so it has to match the name
        // the server reads.
        maps.put("adress", WorkTransportPresenterImpl.toRequestBody(address));
        maps.put("msg", WorkTransportPresenterImpl.toRequestBody(msg));
        // path must be non-null because size is called on it directly; an empty list sends only
        // the text parts.
        if (path.size() > 0) {
            for (int i = 0; i < path.size(); i++) {
                // Paths that do not exist are skipped, but numbering still follows the list index:
                // if the second of three paths is missing, the parts are img1 and img3.
                File file = new File(path.get(i));
                if (file.exists()) {
                    // The key ends the part name and adds a filename clause. For i 0 and a file
                    // a.png the key is img1"; filename="a.png, so the part carries name img1 and
                    // filename a.png. Every file is labelled image/png whatever its real type.
                    maps.put("img" + (i + 1) + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }

        RetrofitService.getInstance().getApi().commitSosoPai(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult postResult) {
                        // Status 1 is success; any other status passes the server's info to
                        // postError, and failed requests below use the same callback.
                        if (postResult.status == 1){
                            mBasePostView.postSuccess();
                        }else {
                            mBasePostView.postError(postResult.info);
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
