/*
 * Stand-in for OkGo's post request (see com.lzy.okgo.OkGo): collects the parameters and posts
 * them through okhttp3, as a form, or as multipart when a file is among them.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public void execute(final Callback<T> callback) {
        CLIENT.newCall(new Request.Builder().url(url).post(body()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure this stub puts the exception's message into the response body, cast
                // to T, whereas OkGo's own Response carries the exception separately.
                deliver(callback, false, (T) e.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    boolean ok = response.isSuccessful();
                    deliver(callback, ok, callback.convertResponse(response));
                } catch (Exception e) {
                    deliver(callback, false, (T) e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private RequestBody body() {
        boolean multipart = false;
        for (Object value : params.values()) {
            multipart |= value instanceof File;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : (String) e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                parts.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                parts.addFormDataPart(e.getKey(), e.getValue() == null ? "" : (String) e.getValue());
            }
        }
        return parts.build();
    }

    private void deliver(final Callback<T> callback, final boolean ok, final T body) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    callback.onError(new Response<>(body));
                }
                callback.onFinish();
            }
        });
    }
}
