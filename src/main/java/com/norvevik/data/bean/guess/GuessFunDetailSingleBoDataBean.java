/*
 * Holds a list of boxed Integer values, which may contain null, unlike int.
 */
package com.norvevik.data.bean.guess;

import java.util.List;

public class GuessFunDetailSingleBoDataBean {

   public List<Integer> dataList;
}
