/*
 * A single-field holder for an img string.
 */
package com.norvevik.data.bean.personal;

public class UploadImgDataBean {

    /**
     * img : 423be1f084df443d89844e395fe6502d.jpg
     */

    public String img;

}
