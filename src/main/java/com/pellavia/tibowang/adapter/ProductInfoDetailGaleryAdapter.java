package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pellavia.tibowang.bean.ProductBean;
import com.pellavia.tibowang.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * A product's pictures. It never runs out: positions past the picture count wrap onto the pictures.
 */
public class ProductInfoDetailGaleryAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ProductBean.ProductPicBean> galleryList;
    private ImageLoader imageloader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public ProductInfoDetailGaleryAdapter(Context context, ArrayList<ProductBean.ProductPicBean> galleryList) {
        this.mContext = context;
        this.galleryList = galleryList;
        options = Options.getListOptions();
    }

    @Override
    public int getCount() {
        return galleryList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return galleryList.get(position % galleryList.size());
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
        ProductBean.ProductPicBean bean = (ProductBean.ProductPicBean) getItem(position);
        imageloader.displayImage(bean.getBig_pic(), imageView, options);
        return imageView;
    }
}
