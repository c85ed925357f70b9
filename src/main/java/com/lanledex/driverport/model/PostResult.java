/*
 * data uses a wildcard list, so its elements read back as Object.
 */
package com.lanledex.driverport.model;

import java.util.List;

//请求结果
public class PostResult {
    public int status;
    public String info;
    public List<?> data;
}
