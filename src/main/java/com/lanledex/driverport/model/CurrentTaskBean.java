/*
 * Serializable envelope whose records sit in jc_obj instead of data; each record holds title and
 * n, both strings.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class CurrentTaskBean implements Serializable {

    public int status;
    public String info;
    public List<JcObjBean> jc_obj;

    public static class JcObjBean implements Serializable {

        public String title;
        public String n;
    }
}
