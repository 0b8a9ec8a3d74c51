/*
 * Fills search_listview_item rows with the newsTitle of each NewsBean in a caller-supplied List.
 * The adapter keeps that List object and reads it on every getCount, getItem and getView call. Row
 * views are reused through a ViewHolder that caches the single TextView. The static getNewsList
 * builds nine NewsBean objects with one fixed title, independent of any adapter instance.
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

public class SearchAdapter extends BaseAdapter {

    /**
     * The single title that getNewsList copies into each of its items.
     */
    private static String[] addre = new String[]{"体育用品类"};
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
     * The List is kept by reference; any List implementation works, but null only fails once
     * getCount is called.
     */
    public SearchAdapter(Context context, List<NewsBean> newsList) {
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

    public long getItemId(int position) {
        // Row index used as id, so it moves when entries are inserted or removed.
        return position;
    }

    public Object getItem(int position) {
        return newsList.get(position);
    }

    // Placeholder items that all carry the same fixed title
    public static List<NewsBean> getNewsList() {
        // Nine items here, each a new NewsBean with addre[0] as its title; every call returns a
        // new list.
        List<NewsBean> List = new ArrayList<NewsBean>();
        for (int i = 0; i < 9; i++) {
            NewsBean list = new NewsBean();
            list.setNewsTitle(addre[0]);
            List.add(list);
        }
        return List;
    }

   public View getView(int position, View convertView, ViewGroup parent) {
	            ViewHolder holder = null;
	        final NewsBean news = (NewsBean) getItem(position);
	        // No recycled row: inflate search_listview_item, find the type TextView once and keep
	        // it in the holder.
	        if (convertView == null) {
	        convertView = mInflater.inflate(R.layout.search_listview_item, null);
	            holder = new ViewHolder();
	            holder.type = (TextView) convertView
	                        .findViewById(R.id.type);
	           	            convertView.setTag(holder);
	        } else {
	            // Reused rows get their holder back from the tag, and the text is replaced for the
	            // new position.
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
