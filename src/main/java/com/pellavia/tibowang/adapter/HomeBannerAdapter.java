/*
 * Feeds a Gallery-style widget an endless run of banner pictures. getCount reports
 * Integer.MAX_VALUE whenever the list holds anything, and getItem folds each position back onto
 * the list with a modulo. getView reuses or builds a full-size stretched ImageView and hands the
 * item's URL, taken through the overridable getPic, to the shared ImageLoader with the list
 * options.
 */
package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pellavia.tibowang.bean.HomeAdBean;
import com.pellavia.tibowang.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The home banner's pictures. It never runs out: positions past the picture count wrap onto the
 * pictures.
 */
public class HomeBannerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Items of any type, but getPic here casts each one to HomeAdBean.HomeAdDataBean, so a
     * subclass holding other items must override getPic.
     */
    private ArrayList<?> pics;
    private ImageLoader imageloader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public HomeBannerAdapter(Context context, ArrayList<?> pics) {
        this.mContext = context;
        this.pics = pics;
        options = Options.getListOptions();
    }

    /**
     * The picture's URL of an item.
     */
    protected String getPic(Object item) {
        return ((HomeAdBean.HomeAdDataBean) item).getPic();
    }

    @Override
    public int getCount() {
        // An empty list reports no rows, which keeps getItem's modulo from ever running with a
        // size of zero.
        return pics.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Example: with three pictures, position 7 gives 7 % 3 = 1, the second picture.
        return pics.get(position % pics.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Set only on newly built views; a recycled view already carries this scale type and
            // size.
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs on every bind, new or recycled, so a reused view is pointed at the new URL and
        // shows the placeholder until the picture arrives.
        imageloader.displayImage(getPic(getItem(position)), imageView, options);
        return imageView;
    }
}
