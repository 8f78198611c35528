/*
 * Binds idiom rows from a fixed list to the shared row layout and shows the header only at
 * position 0, so the group title appears once at the top. setTitle must run before the list draws,
 * or the header shows no text.
 */
package com.ac.englishtokannadatranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.model.IdiomsDetailItem;

import java.util.List;

/**
 * Idiom rows: the idiom in Kannada over its English meaning; the group title heads the first row.
 */
public class IdiomsDetailAdapter extends BaseAdapter {
    private final List<IdiomsDetailItem> items;
    private final LayoutInflater inflater;
    /**
     * Null until setTitle runs; kept in a field because getView reads it for every row.
     */
    private String title;

    public IdiomsDetailAdapter(List<IdiomsDetailItem> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setTitle(String title) {
        this.title = title;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item, parent, false);
        }
        IdiomsDetailItem item = items.get(position);
        TextView header = convertView.findViewById(R.id.row_header);
        header.setText(title);
        // Visibility is set on every bind, not only on inflation, because a row recycled from
        // position 0 would otherwise keep its header when reused further down.
        header.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(item.ar_dua);
        ((TextView) convertView.findViewById(R.id.row_subtitle)).setText(item.en_translation);
        return convertView;
    }
}
