/*
 * Feeds a grid of summary cells from a list of strings. It reuses or inflates one
 * item_historyagainst_top view per cell and sets that view's single text to the string at the
 * cell's position.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvevik.happygame.R;

import java.util.List;

/**
 * The summary cells on top of a head-to-head page ({@link HistoryAgainstDetailFragment}), one text per cell
 * of its grid.
 */
public class HistoryAgainstTopAdapter extends BaseAdapter {
    private final HistoryAgainstDetailFragment fragment;
    private final LayoutInflater inflater;
    private final List<String> cells;

    public HistoryAgainstTopAdapter(HistoryAgainstDetailFragment fragment, Context context, List<String> cells) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.cells = cells;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid.
        return cells == null ? 0 : cells.size();
    }

    @Override
    public String getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the cells carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid's recycled view is reused when one is passed in. Inflating against parent
        // without attaching gives the cell the grid's layout params.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_historyagainst_top, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_historyagainst_top_cell)).setText(getItem(position));
        return convertView;
    }
}
