/*
 * Lists plain strings in choice_item rows, with one TextView (tv1) per row. The caller's ArrayList
 * is kept by reference and read on every getCount, getItem and getView call. Rows are reused
 * through a ViewHolder stored in the view tag.
 */
package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellavia.tibowang.R;

import java.util.ArrayList;

public class PopAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<String> mpoplist = new ArrayList<String>();

    public PopAdapter(Context context, ArrayList<String> poplist) {
        this.mContext = context;
        // The list is kept as given rather than copied; a null poplist only fails when getCount
        // runs.
        this.mpoplist = poplist;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mpoplist.size();
    }

    @Override
    public Object getItem(int position) {
        return mpoplist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the index, so it changes if entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String sr = (String) getItem(position);
        ViewHolder viewholder = null;
        // A new row is inflated only when the ListView offers none; tv1 is looked up once and
        // cached in the holder.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.choice_item, null);
            viewholder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // Appending "" shows a null entry as the text null instead of leaving the row blank.
        viewholder.tv1.setText(sr + "");
        return convertView;
    }

    static class ViewHolder {
        TextView tv1;
    }
}
