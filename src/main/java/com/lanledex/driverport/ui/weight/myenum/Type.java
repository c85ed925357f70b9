package com.lanledex.driverport.ui.weight.myenum;

/**
 * 图片来源：PHONE 相册，CAMERA 拍照
 */
public enum Type {
    /**
     * MPoPuWindow reports CAMERA before opening the camera and PHONE before the gallery.
     */
    PHONE, CAMERA
}
