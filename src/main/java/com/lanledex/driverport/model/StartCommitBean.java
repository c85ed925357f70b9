/*
 * Holds the reply to a scan-to-start request: an info text, a status code, from_id and task_id.
 */
package com.lanledex.driverport.model;

public class StartCommitBean {
    /**
     * {
     *  "info":"扫码发车",
     *  "from_id":"2",
     *  "status":2,
     *  "task_id":"28"
     *  }
     */

    public String info;
    public int from_id;
    public int status;
    public int task_id;
}
