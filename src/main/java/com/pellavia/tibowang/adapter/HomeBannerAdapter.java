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
 * The home banner. It never runs out: positions past the ad count wrap onto the ads.
 */
public class HomeBannerAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<HomeAdBean.HomeAdDataBean> homeAdBean;
    private ImageLoader imageloader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public HomeBannerAdapter(Context context, ArrayList<HomeAdBean.HomeAdDataBean> homeAdBean) {
        this.mContext = context;
        this.homeAdBean = homeAdBean;
        options = Options.getListOptions();
    }

    @Override
    public int getCount() {
        return homeAdBean.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return homeAdBean.get(position % homeAdBean.size());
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
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        HomeAdBean.HomeAdDataBean bean = (HomeAdBean.HomeAdDataBean) getItem(position);
        imageloader.displayImage(bean.getPic(), imageView, options);
        return imageView;
    }
}
