/*
 * Plain record of an id, title, status and an openStartTime held as a long.
 */
package com.norvevik.data.bean.corps;

public class FindKey {
    public long openStartTime;
    public int id;
    public String title;
    public int status;
}
