/*
 * Stand-in for OkGo's reply (see com.lzy.okgo.OkGo): the converted body, or the failure's message.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
