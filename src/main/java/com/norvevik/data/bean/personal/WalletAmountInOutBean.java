/*
 * Wraps a DataBean that holds in, amount and out as Strings. Values such as "500.00" keep their
 * two-decimal text and must be parsed before any arithmetic.
 */
package com.norvevik.data.bean.personal;

/**
 * @Desc 余额及竞猜币转出转入数据实体
 */

public class WalletAmountInOutBean {


    /**
     * data : {"in":"0.00","amount":"500.00","out":"0.00"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * in : 0.00
         * amount : 500.00
         * out : 0.00
         */

        public String in;
        public String amount;
        public String out;
    }
}
