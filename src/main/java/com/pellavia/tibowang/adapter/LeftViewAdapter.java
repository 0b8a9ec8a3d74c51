/*
 * Binds the first-level category list. Each row is inflated from left_list_item once and then
 * reused through a ViewHolder kept in its tag. Its text is the bean's classname, and its icon is
 * the drawable id that the supplied map holds for the bean's classname_e. The caller's list and
 * map are stored as given, not copied.
 */
package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.bean.GetProductSortBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One top-level category per row: its icon, looked up by classname_e, beside its name.
 */
public class LeftViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Read live by getCount, getItem and getView, so changes show on the next rebind.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sort;
    /**
     * Keyed by classname_e; the values are drawable resource ids.
     */
    private HashMap<String, Integer> image;

    public LeftViewAdapter(Context context, ArrayList<GetProductSortBean.GetProductSortContentBean> sort,
                           HashMap<String, Integer> image) {
        this.mInflater = LayoutInflater.from(context);
        this.sort = sort;
        this.image = image;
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
        GetProductSortBean.GetProductSortContentBean bean = sort.get(position);
        ViewHolder viewholder = null;
        if (convertView == null) {
            viewholder = new ViewHolder();
            // Inflated with a null parent, so the layout params on the XML root are not applied.
            convertView = mInflater.inflate(R.layout.left_list_item, null);
            viewholder.sort_icon = (ImageView) convertView.findViewById(R.id.sort_icon);
            viewholder.sort_name = (TextView) convertView.findViewById(R.id.sort_name);
            // The holder rides on the row so that a recycled row skips its findViewById lookups.
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        Integer icon = image.get(bean.getClassname_e());
        // A classname_e missing from the map would unbox null and throw, so it becomes id 0
        // instead. This clears the icon rather than keeping the one the recycled row showed
        // before.
        viewholder.sort_icon.setImageResource(icon == null ? 0 : icon);
        // Appending "" makes the value a String, so a null classname shows as the word null.
        viewholder.sort_name.setText(bean.getClassname() + "");
        return convertView;
    }

    static class ViewHolder {
        ImageView sort_icon;
        TextView sort_name;
    }
}
