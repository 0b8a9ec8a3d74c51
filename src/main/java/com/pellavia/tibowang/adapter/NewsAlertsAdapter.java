/*
 * Supplies ListView rows for InformationListBean.InformationListDatasBean items, each row showing
 * the item's title and lead in main_product_listview. The caller's list is stored by reference and
 * read on every getCount, getItem and getView call. Recycled rows bring back their TextViews
 * through a ViewHolder kept in the view tag, so lookups happen only when a row is first inflated.
 * The static getNewsList produces separate NewsBean objects and does not read the adapter's own
 * list.
 */
package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.bean.InformationListBean;
import com.pellavia.tibowang.bean.NewsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsAlertsAdapter extends BaseAdapter {

    /**
     * Only entry, read as addre[0] by getNewsList for every generated item.
     */
    private static String[] addre = new String[]{"新健身器材采用“新国际”反映如何"};
    private ArrayList<InformationListBean.InformationListDatasBean> newsList = new ArrayList<InformationListBean.InformationListDatasBean>();
    private CallbackInterface callback;
    private long type;
    public int curPosition = -1;
    public boolean isVisible = false;
    private Context context;
    private LayoutInflater mInflater;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions options;

    /**
     * newsList replaces the field's initial empty list; passing null defers the failure to the
     * first getCount call.
     */
    public NewsAlertsAdapter(Context context, ArrayList<InformationListBean.InformationListDatasBean> newsList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.newsList = newsList;
    }

    public long getType() {
        return type;
    }

    public int getCount() {
        return newsList.size();
    }

    /**
     * Position is used as the id, so an item's id follows its index rather than the item.
     */
    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int position) {
        return newsList.get(position);
    }

    // Placeholder items that all carry the same fixed title
    public static List<NewsBean> getNewsList() {
        // Builds seven fresh NewsBean objects with one shared title; each call returns a new,
        // independent list.
        List<NewsBean> List = new ArrayList<NewsBean>();
        for (int i = 0; i < 7; i++) {
            NewsBean list = new NewsBean();
            list.setNewsTitle(addre[0]);
            List.add(list);
        }
        return List;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final InformationListBean.InformationListDatasBean news = (InformationListBean.InformationListDatasBean) getItem(position);
        // No row to reuse: inflate main_product_listview without a parent, so its root layout_
        // attributes are ignored, then find both TextViews and tag the row with the holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.main_product_listview, null);
            holder = new ViewHolder();
            holder.info_title = (TextView) convertView
                    .findViewById(R.id.info_title);
            holder.info_lead = (TextView) convertView
                    .findViewById(R.id.info_lead);
            convertView.setTag(holder);
        } else {
            // A reused row brings back the holder stored by setTag, avoiding findViewById on each
            // scroll.
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are set on every bind, so text from the item that last used this row is
        // always replaced.
        holder.info_title.setText(news.getTitle());
        holder.info_lead.setText(news.getLead());
        return convertView;
    }

    static class ViewHolder {
        public TextView info_title;//标题
        public TextView info_lead;// 简介
    }

    public interface CallbackInterface {
        void onHideZone(View v);
    }


}
