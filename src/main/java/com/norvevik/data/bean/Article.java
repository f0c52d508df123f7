/*
 * Plain data holder for an article, filled by Gson; the JSON key "_id" is mapped onto id.
 */
package com.norvevik.data.bean;

import com.google.gson.annotations.SerializedName;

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
  @SerializedName(value = "_id")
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
