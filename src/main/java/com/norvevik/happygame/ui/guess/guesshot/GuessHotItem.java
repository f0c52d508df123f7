/*
 * Holds one hot-odds list entry: an item type that tells the adapter which layout to use, plus
 * every group of DataListBean entries that make up that entry.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;

import java.util.List;

/**
 * Description :焦点段赔率
 */

public class GuessHotItem extends com.chad.library.adapter.base.entity.MultiItemEntity {
   /**
    * The presenter picks one of these eight values from the first bean's bigType, roundType and
    * competitionObject.
    */
   public static final int VIEW_TYPE_1 = 1;
   public static final int VIEW_TYPE_2 = 2;
   public static final int VIEW_TYPE_3 = 3;
   public static final int VIEW_TYPE_4 = 4;
   public static final int VIEW_TYPE_5 = 5;
   public static final int VIEW_TYPE_6 = 6;
   public static final int VIEW_TYPE_7 = 7;
   public static final int VIEW_TYPE_8 = 8;


   /**
    * Each inner list is one group of beans; the whole set is kept, even though only the first bean
    * was used to choose the type.
    */
   private List<List<GuessFunDetailDataBean.DataListBean>> groups;

   public List<List<GuessFunDetailDataBean.DataListBean>> getGroups() {
      return groups;
   }

   public void setGroups(List<List<GuessFunDetailDataBean.DataListBean>> groups) {
      this.groups = groups;
   }
}
