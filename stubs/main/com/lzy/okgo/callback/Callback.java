/*
 * Stand-in for OkGo's callback (see com.lzy.okgo.OkGo): the reply body is converted on the
 * network thread, then onSuccess or onError and onFinish run on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Exception;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
