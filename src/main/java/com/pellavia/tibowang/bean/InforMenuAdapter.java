/*
 * Feeds an adapter view with menu entries. Each row shows the entry's classname, and the image is
 * shown only for the entry whose foldername equals the typeId given at construction. Row views are
 * recycled through a ViewHolder stored as the view's tag, so findViewById runs only when a new row
 * is inflated.
 */
package com.pellavia.tibowang.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class InforMenuAdapter extends BaseAdapter {
	private ArrayList<InforMenuBean.MenuBean> menuList = new ArrayList<InforMenuBean.MenuBean>();
	private Context mContext;
	private LayoutInflater mInflater;
	protected ImageLoader imageloader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	private String mtypeId;

	public InforMenuAdapter(Context context,
			ArrayList<InforMenuBean.MenuBean> menuList, String typeId) {

		mContext = context;
		// Replaces the empty list created at the field, so a null argument makes getCount throw.
		this.menuList = menuList;
		mInflater = LayoutInflater.from(mContext);
		options = Options.getListOptions();
		mtypeId = typeId;
	}

	@Override
	public int getCount() {
		return menuList.size();
	}

	@Override
	public Object getItem(int position) {
		return menuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InforMenuBean.MenuBean inforMenuBean = (InforMenuBean.MenuBean) getItem(position);
		ViewHolder viewholder;

		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.info_addmore_gridview_item, null);
			viewholder.infor_itemtext = ((TextView) convertView
					.findViewById(R.id.infor_itemtext));
			viewholder.infor_itemimage = ((ImageView) convertView
					.findViewById(R.id.infor_itemimage));
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		// Concatenating with an empty string turns a null classname into the text null instead of
		// throwing.
		viewholder.infor_itemtext.setText(inforMenuBean.getClassname() + "");
		
		// mark the currently selected menu entry
		if ((mtypeId).equals(inforMenuBean.getFoldername())) {
			// Reached when mtypeId equals foldername. A null foldername just gives false, while a
			// null mtypeId throws.
			viewholder.infor_itemimage.setVisibility(View.VISIBLE);
		}else{
			// Must be set here too, because a recycled row keeps the visibility of the item it
			// showed before.
			viewholder.infor_itemimage.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder {
		TextView infor_itemtext;
		ImageView infor_itemimage;
	}

}
