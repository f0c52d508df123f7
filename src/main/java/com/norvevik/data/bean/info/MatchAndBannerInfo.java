/*
 * Bundles banner entries, reusing InfoBannerBean's nested type, with a paged article result.
 */
package com.norvevik.data.bean.info;

import java.util.List;

/**
 * 功能描述：用于给资讯页面传递轮播列表和赛事列表
 */
public class MatchAndBannerInfo {
    public List<InfoBannerBean.DataListBean> bannerList;
    public InfoMatchBean matchList;
}
