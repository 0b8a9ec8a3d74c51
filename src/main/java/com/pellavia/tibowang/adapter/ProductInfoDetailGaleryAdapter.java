package com.pellavia.tibowang.adapter;

import android.content.Context;

import com.pellavia.tibowang.bean.ProductBean;

import java.util.ArrayList;

/**
 * A product's pictures, shown as the home banner shows its ads.
 */
public class ProductInfoDetailGaleryAdapter extends HomeBannerAdapter {

    public ProductInfoDetailGaleryAdapter(Context context, ArrayList<ProductBean.ProductPicBean> galleryList) {
        super(context, galleryList);
    }

    @Override
    protected String getPic(Object item) {
        return ((ProductBean.ProductPicBean) item).getBig_pic();
    }
}
