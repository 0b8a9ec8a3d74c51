/*
 * Binds SeachSortInfoBean.SeachSortDataBean items to fclass_item rows, each with one image and
 * four texts: title, price, area and the qymc value. The constructor keeps the caller's list
 * object and fetches display options once from Options.getListOptions(). Each getView call reuses
 * those options. Rows are recycled through a ViewHolder kept in the view tag. Each bind hands the
 * picture address to the shared Universal Image Loader instance and fills the texts straight from
 * the bean.
 */
package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.bean.SeachSortInfoBean;
import com.pellavia.tibowang.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FClassAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * This is the library's process-wide singleton, shared with every other adapter that calls
     * getInstance().
     */
    private ImageLoader imageloader = ImageLoader.getInstance();
    private Context mContext;

    private DisplayImageOptions option;
    private ArrayList<SeachSortInfoBean.SeachSortDataBean> mfClassList = new ArrayList<SeachSortInfoBean.SeachSortDataBean>();

    public FClassAdapter(Context context,
                         ArrayList<SeachSortInfoBean.SeachSortDataBean> fClassList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, so later edits to fClassList are seen on the next
        // getCount or getView; a null argument only fails once getCount runs.
        this.mfClassList = fClassList;
        option = Options.getListOptions();
    }

    @Override
    public int getCount() {
        return mfClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return mfClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeachSortInfoBean.SeachSortDataBean bean = (SeachSortInfoBean.SeachSortDataBean) getItem(position);
        ViewHolder viewholder = null;
        // Without a recycled row, fclass_item is inflated and all five child views are found once
        // and kept in the holder for later reuse.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.fclass_item, null);
            viewholder.home_news_tuijie = (ImageView) convertView
                    .findViewById(R.id.home_news_tuijie);
            viewholder.home_news_title = (TextView) convertView
                    .findViewById(R.id.home_news_title);
            viewholder.home_price = (TextView) convertView
                    .findViewById(R.id.home_price);
            viewholder.home_company = (TextView) convertView
                    .findViewById(R.id.home_company);
            viewholder.home_url = (TextView) convertView
                    .findViewById(R.id.home_url);
            convertView.setTag(viewholder);
        } else {
            // A reused row gets its holder back from the tag; every field is rewritten below, so
            // nothing from the previous item stays visible.
            viewholder = (ViewHolder) convertView.getTag();
        }
        // Appending "" hands the loader the text null when getPic() is null. Passing the recycled
        // ImageView each time ties the load to that row's current item.
        imageloader
                .displayImage(bean.getPic() + "", viewholder.home_news_tuijie, option);
        viewholder.home_news_title.setText(bean.getTitle()+"");
        // Logs the price at error level every time a row is bound, including each time scrolling
        // brings the row back.
        Log.e("bean.getPrice()", bean.getPrice()+"");
        viewholder.home_price.setText(bean.getPrice()+"");
        // home_url shows the area value and home_company shows getQymc(); as with the other texts,
        // a null value appears as the word null.
        viewholder.home_url.setText(bean.getArea()+"");
        viewholder.home_company.setText(bean.getQymc()+"");
        return convertView;
    }

    static class ViewHolder {
        ImageView home_news_tuijie;
        TextView home_news_title;
        TextView home_price;
        TextView home_url;
        TextView home_company;
    }
}
