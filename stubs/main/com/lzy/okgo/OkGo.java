/*
 * Stand-in for the OkGo HTTP library, which no registry here serves: only what the app calls.
 * Posts are real, sent through okhttp3 (see PostRequest).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
