/*
 * Holds a vote status code together with a float coin amount.
 */
package com.norvevik.data.bean.corps;

public class VoteStatus {
   public int status;
    public float coin;
}
