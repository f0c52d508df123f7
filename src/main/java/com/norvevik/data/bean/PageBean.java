/*
 * Holds paging state: the requested page index and size, plus counts and flags that describe the
 * result set.
 */
package com.norvevik.data.bean;

public class PageBean {

    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public int pageCount;
    public boolean empty;
    public boolean hasNext;
    public int firstResult;
    public boolean hasPrevious;

    public PageBean() {
    }

    /**
     * Sets only the index and size; the totals and flags keep their defaults of 0 and false until
     * copyProperty fills them.
     */
    public PageBean(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Copies all eight fields from other, overwriting every value here; a null other throws
     * NullPointerException.
     */
    public void copyProperty(PageBean other) {
        pageIndex = other.pageIndex;
        pageSize = other.pageSize;
        totalCount = other.totalCount;
        pageCount = other.pageCount;
        empty = other.empty;
        hasNext = other.hasNext;
        firstResult = other.firstResult;
        hasPrevious = other.hasPrevious;
    }
}
