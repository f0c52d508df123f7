/*
 * Holds a bookmark id and an int status flag, with no behaviour.
 */
package com.norvevik.data.bean.info;

/**
 * 功能描述：处理收藏返回门类
 */
public class CollectStatusInfoBean {
    public int bookmarkId;
    public int status;//1文章未收藏 0文章已收藏
}
