/* Stand-in for lzy ImagePicker's picked image (com.lzy.imagepicker.bean.ImageItem): its file and what it is. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;
}
