/*
 * Feeds a list view one title row per idiom group and turns each tap into a launch of the idiom
 * screen, passing the group id and name as the extras "groupid" and "title". Rows are recycled
 * through convertView, so setup done once per inflated view is kept apart from the binding done
 * for each position.
 */
package com.ac.englishtokannadatranslator.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.model.IdiomsItem;
import com.ac.englishtokannadatranslator.ui.IdiomsDetailActivity;

import java.util.List;

/**
 * Idiom group rows. A tap opens the group's idioms.
 */
public class IdiomsCategoryAdapter extends BaseAdapter {
    private final List<IdiomsItem> items;
    private final Context context;

    public IdiomsCategoryAdapter(List<IdiomsItem> items, Context context) {
        this.items = items;
        this.context = context;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item, parent, false);
            // The subtitle is hidden only when a row is first inflated; this adapter never makes
            // it visible again, so recycled rows keep it hidden.
            convertView.findViewById(R.id.row_subtitle).setVisibility(View.GONE);
        }
        final IdiomsItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(item.rg_name);
        // The listener is replaced on every bind, so a recycled row always opens the group it
        // currently shows rather than the one it was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, IdiomsDetailActivity.class)
                        .putExtra("groupid", item.g_id)
                        .putExtra("title", item.rg_name));
            }
        });
        return convertView;
    }
}
