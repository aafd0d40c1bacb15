/*
 * Adapts a list of retailers to a BaseAdapter for a ListView-style dialog. Each retailer's name is
 * shown in Android's built-in one-line list item, and the position is used as the item id. The
 * list is copied at construction, so positions stay fixed while the adapter lives.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsazo.model.hatchmodel.Retailer;
import com.norsazo.model.hatchmodel.Tags;

import java.util.ArrayList;
import java.util.List;

/**
 * The retailers selling the chosen article, one name per row of the buy-online dialog. Row
 * positions follow the list, which the item click listener indexes too.
 */
public class RetailerListAdapter extends BaseAdapter {

    public final Context context;
    public final List<Retailer> retailers = new ArrayList<>();
    public final Tags tags;

    public RetailerListAdapter(Context context, List<Retailer> retailers, Tags tags) {
        this.context = context;
        // A null list yields an empty adapter instead of failing.
        if (retailers != null) {
            this.retailers.addAll(retailers);
        }
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return retailers.size();
    }

    @Override
    public Retailer getItem(int position) {
        return retailers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which holds because the copied list is never changed
        // here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as it is; only its text is replaced.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return view;
    }
}
