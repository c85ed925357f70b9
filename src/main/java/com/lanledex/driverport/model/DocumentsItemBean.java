/*
 * Plain holder for three strings set through the constructor and changeable through setters;
 * unlike the other beans here, its fields are private.
 */
package com.lanledex.driverport.model;

public class DocumentsItemBean {


    private String subordinate;  //隶属关系
    private String name;  //名称
    private String overDate;   //有效期

    /**
     * Stores the arguments as given, with no null or format checks on any of them, including
     * overDate.
     */
    public DocumentsItemBean(String subordinate, String name, String overDate) {
        this.subordinate = subordinate;
        this.name = name;
        this.overDate = overDate;
    }

    public String getSubordinate() {
        return subordinate;
    }

    public void setSubordinate(String subordinate) {
        this.subordinate = subordinate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }
}
