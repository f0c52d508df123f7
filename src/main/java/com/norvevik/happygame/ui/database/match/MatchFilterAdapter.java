/*
 * ListView adapter over plain strings that highlights one selected position. setSelectedIndex
 * stores the position and forces a redraw. getView then paints the selected row with the selected
 * background and color2 text, and every other row with the default background and color6 text.
 */
package com.norvevik.happygame.ui.database.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvevik.happygame.R;

import java.util.List;

/**
 * 赛事筛选列表adapter
 */
public class MatchFilterAdapter extends BaseAdapter {

      private List<String> items;
      private LayoutInflater inflater;
      private Context context;
      /**
       * Starts at 0, so the first item is highlighted until setSelectedIndex is called.
       */
      private int selectedIndex;

      public MatchFilterAdapter(Context context, List<String> items) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.items = items;
      }

      @Override public int getCount() {
            return items.size();
      }

      @Override public Object getItem(int position) {
            return items.get(position);
      }

      @Override public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
      }

      public void setSelectedIndex(int index){
            this.selectedIndex = index;
            notifyDataSetChanged();
      }

      @Override public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated without a parent, and a recycled convertView skips inflation.
            if (convertView == null) {
                  convertView = inflater.inflate(R.layout.item_schedule_popupwindow, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.item_txt_popup);
            textView.setText(items.get(position));

            // Both branches set the background and the text color because a recycled convertView
            // keeps the styling of whatever row it showed before.
            if (selectedIndex == position) {
                  textView.setBackgroundResource(R.drawable.selector_match_filter_bg);
                  textView.setTextColor(context.getResources().getColor(R.color.color2));
            } else {
                  textView.setBackgroundResource(R.drawable.selector_match_filter_bg_default);
                  textView.setTextColor(context.getResources().getColor(R.color.color6));
            }
            return convertView;
      }



}
