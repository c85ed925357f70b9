/*
 * Status and info plus a url string, with no data field.
 */
package com.lanledex.driverport.model;

public class CommitPostResult {

    public int status;
    public String info;
    public String url;
}
