/*
 * Renders ProductBean.ProductTj items as product_tj_item rows, each with an image, a title and a
 * price. The constructor keeps the caller's list and takes list display options once from
 * Options.getListOptions(). getView recycles rows through a ViewHolder kept in the view tag. Each
 * bind passes the picture address to the shared image loader and fills the two texts from the
 * bean.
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
import com.pellavia.tibowang.bean.ProductBean;
import com.pellavia.tibowang.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductTJAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<ProductBean.ProductTj> product_tj = new ArrayList<ProductBean.ProductTj>();
    protected ImageLoader imageloader = ImageLoader.getInstance();
    protected DisplayImageOptions options;

    public ProductTJAdapter(Context mContext,
                            ArrayList<ProductBean.ProductTj> mproduct_tj) {
        context = mContext;
        // Stored by reference in place of the initial empty list; edits to mproduct_tj show on the
        // next getCount or getView, and a null argument fails there.
        product_tj = mproduct_tj;
        this.mInflater = LayoutInflater.from(mContext);
        options = Options.getListOptions();
    }

    @Override
    public int getCount() {
        return product_tj.size();
    }

    @Override
    public Object getItem(int position) {
        return product_tj.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        ProductBean.ProductTj bean = (ProductBean.ProductTj) getItem(position);
        // With no recycled row, product_tj_item is inflated and its image and two texts are cached
        // in a new holder.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.product_tj_item, null);
            viewholder.product_tj_image = (ImageView) convertView.findViewById(R.id.product_tj_image);
            viewholder.product_tj_content = (TextView) convertView.findViewById(R.id.product_tj_content);
            viewholder.product_tj_price = (TextView) convertView.findViewById(R.id.product_tj_price);
            convertView.setTag(viewholder);
        } else {
            // A recycled row returns its holder, so no view lookups are repeated while scrolling.
            viewholder = (ViewHolder) convertView.getTag();
        }
        // The same ImageView is handed to the loader for each bind, so it shows this position's
        // picture; options come from the constructor.
        imageloader.displayImage(bean.getPic(),
                viewholder.product_tj_image, options);
        // Title and price are both rewritten on every bind; concatenating with "" shows a null
        // value as the text null.
        viewholder.product_tj_content.setText(bean.getTitle() + "");
        viewholder.product_tj_price.setText(bean.getPrice() + "");
        return convertView;
    }

    static class ViewHolder {
        ImageView product_tj_image;
        TextView product_tj_content;
        TextView product_tj_price;
    }

}
