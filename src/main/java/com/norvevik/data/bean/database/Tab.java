package com.norvevik.data.bean.database;

/**
 * A tab of a pager: its title.
 */
public class Tab {
    private final String title;

    public Tab(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
