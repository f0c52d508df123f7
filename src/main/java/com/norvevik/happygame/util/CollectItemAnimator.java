package com.norvevik.happygame.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 收藏列表的条目动画（取消收藏时移除条目），时长由列表设置
 */
public class CollectItemAnimator extends DefaultItemAnimator {
}
