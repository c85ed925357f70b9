/*
 * Builds a multipart form for a vehicle check and posts it through the commitCheck API call, then
 * reports back to the BaseCheckView passed to the constructor. The session token from MyApp.mToken
 * and each text field become request bodies in one map. Each image file that exists is added under
 * a generated key. The request runs on the io scheduler and the reply is handled on the Android
 * main thread, so the view callbacks can touch the UI.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.StartCommitBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseCommitCheckPresenter;
import com.lanledex.driverport.view.BaseCheckView;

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

public class CommitCheckPresenterImpl implements BaseCommitCheckPresenter {
    /**
     * Receives the outcome; it is set once in the constructor and used only from the main-thread
     * callbacks.
     */
    private BaseCheckView mBasePostView;

    public CommitCheckPresenterImpl(BaseCheckView basePostView) {
        mBasePostView = basePostView;
    }

    @Override
    public void commitCheck(String fromAdress, int ysType,
                            String num, String toAdress, String chepai,
                            String name, int taskId, String wupin,
                            String fuName, String jiancha, List<String> imgPaths) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", WorkTransportPresenterImpl.toRequestBody(MyApp.mToken));
        map.put("from_adress", WorkTransportPresenterImpl.toRequestBody(fromAdress));
        // Integer fields are sent as their decimal text, so ysType 2 becomes the body "2"; task_id
        // is handled the same way.
        map.put("ystype", WorkTransportPresenterImpl.toRequestBody(ysType + ""));
        map.put("num", WorkTransportPresenterImpl.toRequestBody(num));
        map.put("to_adress", WorkTransportPresenterImpl.toRequestBody(toAdress));
        map.put("chepai", WorkTransportPresenterImpl.toRequestBody(chepai));
        map.put("name", WorkTransportPresenterImpl.toRequestBody(name));
        map.put("task_id", WorkTransportPresenterImpl.toRequestBody(taskId + ""));
        map.put("wupin", WorkTransportPresenterImpl.toRequestBody(wupin));
        map.put("fu_name", WorkTransportPresenterImpl.toRequestBody(fuName));
        map.put("jiancha", WorkTransportPresenterImpl.toRequestBody(jiancha));

        if (imgPaths.size() > 0) {
            for (int i = 0; i < imgPaths.size(); i++) {
                File file = new File(imgPaths.get(i));
                if (file.exists()) {
                    // The key carries the filename inside it. For i = 0 and a file named a.png it
                    // is img1"; filename="a.png, so a part header written as name="key" reads
                    // name="img1"; filename="a.png". Numbering follows list position, so a missing
                    // second file leaves the keys img1 and img3.
                    String keyString = "img" + (i + 1) + "\"; filename=\"" + file.getName();
                    // Every image is labelled image/png, whatever its real format.
                    map.put(keyString, RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }

        RetrofitService.getInstance().getApi().commitCheck(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartCommitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StartCommitBean startCommitBean) {
                        // Only status 1 counts as success; any other status passes the server's
                        // info text to postError, the same callback that gets request failures.
                        if (startCommitBean.status == 1) {
                            mBasePostView.postSuccess(startCommitBean);
                        } else {
                            mBasePostView.postError(startCommitBean.info);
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
