package com.pellavia.tibowang.adapter;

import android.content.Context;

import com.pellavia.tibowang.bean.GetProductSortBean;

import java.util.ArrayList;

/**
 * One third-level category per row, shown as the second level is.
 */
public class RightThreeListAdapter extends RightListAdapter {

    public RightThreeListAdapter(Context context, ArrayList<GetProductSortBean.GetProductSortContentBean> sort) {
        super(context, sort);
    }
}
