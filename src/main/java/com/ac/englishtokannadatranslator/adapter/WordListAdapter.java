/*
 * Adapts a list of dictionary entries to the shared row layout, one row per entry, with the
 * English word as title and the HindiWord value as subtitle.
 */
package com.ac.englishtokannadatranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.model.ListItem;

import java.util.List;

/**
 * Word list rows: the English word over its Kannada meaning.
 */
public class WordListAdapter extends BaseAdapter {
    private final List<ListItem> items;
    /**
     * Built once from the constructor's context, so getView does not look up an inflater for every
     * row.
     */
    private final LayoutInflater inflater;

    public WordListAdapter(List<ListItem> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; recycled rows are rebound below, so every view set
        // there must be set for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item, parent, false);
        }
        ListItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(item.EnglishWord);
        ((TextView) convertView.findViewById(R.id.row_subtitle)).setText(item.HindiWord);
        return convertView;
    }
}
