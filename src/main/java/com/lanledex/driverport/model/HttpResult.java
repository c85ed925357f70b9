/*
 * Generic status envelope; data takes the caller's type T, which is erased at runtime.
 */
package com.lanledex.driverport.model;

public class HttpResult<T> {
    public int status;
    public String info;
    public int count;
    public T data;
}
