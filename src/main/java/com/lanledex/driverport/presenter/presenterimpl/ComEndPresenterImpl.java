/*
 * Submits the end-of-task photos for one unloading point as a single multipart request and reports
 * the outcome to the BasePostView. The token, from_id and task_id become text parts, each existing
 * image becomes a file part, and the map is sent through endTaskCommit on the io scheduler with
 * callbacks on the main thread.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseComeEndPresenter;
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

//装运单捞货结束照像提交--网络请求
public class ComEndPresenterImpl implements BaseComeEndPresenter {

    private BasePostView mBasePostView;

    public ComEndPresenterImpl(BasePostView mBasePostView) {

        this.mBasePostView = mBasePostView;
    }

    @Override
    public void commit(int fromId, int taskId, List<String> picPaths) {
        Map<String, RequestBody> stringRequestBody = new HashMap<>();
        //token信息
        stringRequestBody.put("token", WorkTransportPresenterImpl.toRequestBody(MyApp.mToken));
        //要卸载的地址信息的ID
        stringRequestBody.put("from_id", WorkTransportPresenterImpl.toRequestBody(String.valueOf(fromId)));
        // Both ids are sent as decimal strings, for example 12 becomes "12".
        stringRequestBody.put("task_id", WorkTransportPresenterImpl.toRequestBody(String.valueOf(taskId)));
        //图片上传
        if (picPaths.size() > 0) {
            // An empty list adds no image parts and the request still goes out.
            for (int i = 0; i < picPaths.size(); i++) {
                File file = new File(picPaths.get(i));
                // Missing files are skipped but numbering follows list position, so if the second
                // of three paths is missing the parts are img1 and img3.
                if (file.exists()) {
                    RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                    // The key closes the name's quote and adds the file name so the part header
                    // carries it; every image is labelled image/png.
                    stringRequestBody.put("img" + (i + 1) + "\"; filename=\"" + file.getName(), body);
                }
            }
        }
        //请求网络
        RetrofitService.getInstance().getApi().endTaskCommit(stringRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PostResult item) {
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
