package com.norvevik.data.bean;

import com.google.gson.do_.for__2;

public class Article {

  /**
   * content :
   * publishedAt :
   * title :
   * _id :
   */
  public String content;
  public String publishedAt;
  public String title;
  @for__2(do__3 = "_id")
  public String       id;

  @Override
  public String toString() {
    return "Article{" +
        "id='" + id + '\'' +
        ", publishedAt='" + publishedAt + '\'' +
        ", title='" + title + '\'' +
        '}';
  }
}
