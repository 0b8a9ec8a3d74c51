/*
 * Shows HomePrductTJBean.HomePrductTJDataBean items as home_contact_item rows, each with an image
 * and two texts. The constructor keeps the caller's list and loads the list display options once.
 * getView recycles rows through a ViewHolder tag. It sends each picture address to the shared
 * image loader and writes the company name and product name into the two TextViews.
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
import com.pellavia.tibowang.bean.HomePrductTJBean;
import com.pellavia.tibowang.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HotAdviceAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<HomePrductTJBean.HomePrductTJDataBean> tJList = new ArrayList<>();
    private ImageLoader imageloader = ImageLoader.getInstance();
    private Context context;
    private DisplayImageOptions options;
    public HotAdviceAdapter(Context mContext,
                            ArrayList<HomePrductTJBean.HomePrductTJDataBean> mtJList) {
        // Stored by reference, replacing the empty list from the field initializer; a null mtJList
        // only fails when getCount is called.
        tJList = mtJList;
        context = mContext;
        mInflater = LayoutInflater.from(mContext);
        options = Options.getListOptions();
    }

    public int getCount() {
        return tJList.size();
    }

    public Object getItem(int position) {
        return tJList.get(position);
    }

    public long getItemId(int position) {
        // Ids are row indexes and move when the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        HomePrductTJBean.HomePrductTJDataBean bean = (HomePrductTJBean.HomePrductTJDataBean) getItem(position);
        // First use of this row: inflate the layout and cache the three child views in a new
        // holder.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.home_contact_item, null);
            viewholder.ItemImage = (ImageView) convertView
                    .findViewById(R.id.ItemImage);
            viewholder.ItemText = (TextView) convertView
                    .findViewById(R.id.ItemText);
            viewholder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(viewholder);
        } else {
            // A recycled row returns its cached holder, and all three views are refilled below for
            // the new position.
            viewholder = (ViewHolder) convertView.getTag();
        }
        // getPic() is passed through unchanged, unlike the texts below; options holds the value
        // from Options.getListOptions() set in the constructor.
        imageloader.displayImage(bean.getPic(),
                viewholder.ItemImage,options);

        // ItemText gets the company name, and the view with id price receives the product name;
        // the "" append shows null values as the text null.
        viewholder.ItemText.setText(bean.getCompany_name() + "");
        viewholder.price.setText(bean.getProduct_name() + "");
        return convertView;
    }

    static class ViewHolder {
        ImageView ItemImage;
        TextView ItemText;
        TextView price;
    }

}
