/*
 * Generic reply wrapper: the caller picks the element type of data through T, while status and
 * info keep fixed types.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class SignInResult<T> {

    /**
     * status : 1
     * info : 成功
     * data : [{"dep_adress":"","shang_time":0,"xia_time":0,"shang_adress":"","xia_adress":""}]
     */

    public int status;
    public String info;
    public List<T> data;
}
