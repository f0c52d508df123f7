/*
 * Pairs a page descriptor with a list of entries, each holding a title, a long creation time and a
 * String amount.
 */
package com.norvevik.data.bean.personal;

import com.norvevik.data.bean.PageBean;

import java.util.List;

/**
 * @Desc 钱包明细数据集合实体
 */

public class WalletDetailBean {

    public PageBean page;
    public List<DataListBean> dataList;

    public static class DataListBean {

        public String title;
        public long createDate;
        public String amount;
    }
}
