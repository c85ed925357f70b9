/*
 * Sends a driver's task report and finish report to the server as multipart forms, and loads the
 * work-stream list for a task, passing each outcome to the BaseWorkView given at construction.
 * Every request reads the session token from MyApp.mToken. Each one runs its network call on the
 * RxJava io scheduler and delivers the result on the Android main thread. There, a status of 1
 * counts as success; any other status, or a stream error, goes to the matching error callback. The
 * work list is one list owned by the presenter: queryWorkList refills it and getLists hands out
 * that same list.
 */
package com.lanledex.driverport.presenter.presenterimpl;

import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.model.WorkStreamListBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.WorkTransportPresenter;
import com.lanledex.driverport.view.BaseWorkView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkTransportPresenterImpl implements WorkTransportPresenter<WorkStreamListBean.DataBean> {

    private BaseWorkView mBasePostView;
    /**
     * Filled only by queryWorkList and never reassigned, so the reference returned by getLists
     * stays valid and shows the newest data once loadDataSuccess fires.
     */
    private List<WorkStreamListBean.DataBean> mBeanList = new ArrayList<>();

    public WorkTransportPresenterImpl(BaseWorkView basePostView) {
        mBasePostView = basePostView;
    }

    @Override
    public void workTransport(int taskId, String msg, List<String> imageList, String json_names) {

        // Text fields go through toRequestBody, so a null msg or json_names is sent as an empty
        // text part instead of failing.
        Map<String, RequestBody> params = new HashMap<>();
        // 封装token
        params.put("token", toRequestBody(MyApp.mToken));
        // 封装id
        params.put("id", toRequestBody(String.valueOf(taskId)));
        // 封装msg
        params.put("msg", toRequestBody(msg));
        // 封装展示的json对象
        params.put("json_names",toRequestBody(json_names));
        if (imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                File file = new File(imageList.get(i));
                // Paths that do not exist are skipped without notice, and the request still goes
                // out without them.
                if (file.exists()) {
                    // The key closes the quoted part name and appends a filename attribute, so the
                    // part header carries both; for list index 0 and a file a.png the key becomes
                    // img1"; filename="a.png. Numbering follows the list position, so a skipped
                    // file leaves a gap (img1, img3), and every file is labelled image/png
                    // whatever its real format.
                    params.put("img" + (1 + i) + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }

        RetrofitService api = RetrofitService.getInstance();

        // Subscribing starts the request; because of observeOn, the callbacks below touch the view
        // only on the main thread.
        api.getApi().taskTransport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult result) {
                        if (result.status == 1) {
                            mBasePostView.postSuccess();
                        } else {
                            // A server-side rejection passes the server's info text to the view,
                            // the same callback a network error reaches below.
                            mBasePostView.postError(result.info);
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

    @Override
    public void queryWorkList(int taskId) {

        String token = MyApp.mToken;

        RetrofitService api = RetrofitService.getInstance();

        api.getApi().queryWorkList(taskId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkStreamListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkStreamListBean bean) {
                        if (bean.status == 1) {
                            // Clearing and refilling in place, instead of assigning a new list,
                            // keeps the list from getLists current; on failure the old contents
                            // stay as they were.
                            mBeanList.clear();
                            mBeanList.addAll(bean.data);
                            mBasePostView.loadDataSuccess();
                        } else {
                            mBasePostView.loadDataError(bean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBasePostView.loadDataError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<WorkStreamListBean.DataBean> getLists() {
        return mBeanList;
    }

    @Override
    public void workFinishTransport(int id, String finMsg, List<String> imageList) {

        // Same multipart layout as workTransport but without json_names; the outcome goes to the
        // separate finish callbacks, whose error path carries no message text.
        Map<String, RequestBody> params = new HashMap<>();
        // 封装token
        params.put("token", toRequestBody(MyApp.mToken));
        // 封装id
        params.put("id", toRequestBody(String.valueOf(id)));
        // 封装msg
        params.put("msg", toRequestBody(finMsg));

        if (imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                File file = new File(imageList.get(i));
                if (file.exists()) {
                    params.put("img" + (1 + i) + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                }
            }
        }

        RetrofitService api = RetrofitService.getInstance();

        api.getApi().taskFinishTransport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostResult result) {
                        if (result.status == 1) {
                            mBasePostView.postFinishSuccess();
                        } else {
                            mBasePostView.postFinishError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBasePostView.postFinishError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求体转化
     */
    public static RequestBody toRequestBody(String value) {
        // Wraps a string as a text/plain part, with null turned into the empty string so callers
        // need no check.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
        return body;
    }
}
