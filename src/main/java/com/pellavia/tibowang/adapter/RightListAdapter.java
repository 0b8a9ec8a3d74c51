/*
 * Binds a category list, one row per bean, from right_list_item. Rows are recycled through a
 * ViewHolder tag, so only new rows look up their TextView. Each bind sets the bean's classname as
 * the row text. RightThreeListAdapter reuses this class unchanged.
 */
package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.bean.GetProductSortBean;

import java.util.ArrayList;

/**
 * One second-level category per row, by its name.
 */
public class RightListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * The caller's list, held without copying; count and items are read from it on each call.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sort;

    public RightListAdapter(Context context, ArrayList<GetProductSortBean.GetProductSortContentBean> sort) {
        this.mInflater = LayoutInflater.from(context);
        this.sort = sort;
    }

    @Override
    public int getCount() {
        return sort.size();
    }

    @Override
    public Object getItem(int position) {
        return sort.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.right_list_item, null);
            viewholder.sort_name = (TextView) convertView.findViewById(R.id.sort_name);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so a recycled row loses the previous name; a null classname shows as
        // the word null.
        viewholder.sort_name.setText(sort.get(position).getClassname() + "");
        return convertView;
    }

    static class ViewHolder {
        TextView sort_name;
    }
}
