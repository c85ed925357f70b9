/*
 * Holds one key and value pair fixed at construction; only the value can be read back.
 */
package com.lanledex.driverport.model;

public class KeyValueBean {

    private String key;
    private String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
