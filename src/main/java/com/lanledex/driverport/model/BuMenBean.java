/*
 * Serializable pair of uid and name strings, both null until assigned.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;

public class BuMenBean implements Serializable {
    public String uid;
    public String name;
}
