/*
 * Holds a list of Serializable entries, each pairing an int status with a function code string.
 */
package com.norvevik.data.bean.info;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：发现页面最后一个的游戏中心返回实体
 */
public class WelcomeInfo {
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {
        public int status;
        public String funCode;
    }
}
