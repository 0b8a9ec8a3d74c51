/*
 * Shows each NewsBean's newsTitle in a search_list_item row, using a List passed in by the caller
 * and kept by reference. getCount, getItem and getView read that List directly, so edits to it
 * appear once the view asks again. A ViewHolder tag caches the row's one TextView for reuse. The
 * static getNewsList returns seven NewsBean objects with the same fixed title.
 */
package com.pellavia.tibowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.bean.NewsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter2 extends BaseAdapter {

    /**
     * Holds the one title that getNewsList assigns to all of its items.
     */
    private static String[] addre = new String[]{"新健身器材采用“新国际”反映如何"};
    private List<NewsBean> newsList = new ArrayList<NewsBean>();
    private CallbackInterface callback;
    private long type;
    public int curPosition = -1;
    public boolean isVisible = false;
    private Context context;
    private LayoutInflater mInflater;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions options;

    /**
     * Keeps the caller's List itself in place of the initial empty list; null is not checked and
     * fails in getCount.
     */
    public SearchResultAdapter2(Context context, List<NewsBean> newsList) {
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
     * The id is just the position, not tied to the item.
     */
    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int position) {
        return newsList.get(position);
    }

    // Placeholder items that all carry the same fixed title
    public static List<NewsBean> getNewsList() {
        // Builds a new list of seven NewsBean objects with the same title on every call.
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
        final NewsBean news = (NewsBean) getItem(position);
        // No recycled row is offered, so search_list_item is inflated and its TextView cached in a
        // new holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.search_list_item, null);
            holder = new ViewHolder();
            holder.type = (TextView) convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            // A recycled row supplies its holder, and only the text is refreshed below.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.type.setText(news.getNewsTitle());
        return convertView;

    }

    static class ViewHolder {
        public TextView type;
    }

    public interface CallbackInterface {
        void onHideZone(View v);
    }


}
