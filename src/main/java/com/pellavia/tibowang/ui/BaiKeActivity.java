/*
 * Shows a paged, pull-to-refresh list of entries fetched by POST for one category, and lets the
 * user switch category or open an entry's detail. get_facility is the single loader. With a
 * refresh flag of "1" it replaces the list and builds a new adapter, and with "2" it appends a
 * page to the existing adapter. The field size holds the item count of the last page loaded, and
 * onLoadMore uses it to decide whether another page exists. Tapping the add-more bar starts the
 * category picker with request code 1, and onActivityResult reloads page 1 for the chosen
 * category.
 */
package com.pellavia.tibowang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.adapter.BaiKeAdapter;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.BaiKeBean;
import com.pellavia.tibowang.bean.InforMenuBean;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;
import com.pellavia.tibowang.widget.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaiKeActivity extends BaseActivity   implements XListView.IXListViewListener{
	/**
	 * The category sent to the server as sortid; onActivityResult replaces it with the picked
	 * entry's folder name.
	 */
	private String inforType="sporting_goods";
	private XListView baike_listview;
	private BaiKeAdapter adapter;
	private LinearLayout add_more_ll;
	private Handler mHandler;
	private ArrayList<BaiKeBean.BaiKeListsDatasBean> list = new ArrayList<BaiKeBean.BaiKeListsDatasBean>();
	
	private InforMenuBean.MenuBean menubean;
	private TextView top_title;
	
	/**
	 * The page last requested; it is reset to 1 on a refresh or a category change and advanced by
	 * onLoadMore.
	 */
	private int page = 1;
	/**
	 * Starts at 10 so the first load-more is allowed; after each successful load it is the number
	 * of items the last page returned.
	 */
	private int size = 10;
	
	protected void findViewById() {
		add_more_ll=(LinearLayout) this.findViewById(R.id.add_more_ll);
		add_more_ll.setVisibility(View.VISIBLE);
		add_more_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BaiKeActivity.this,BaiKeAddMoreActivity.class);
				// Passes the current category so the picker can give it to its adapter.
				intent.putExtra("inforType", inforType);
				startActivityForResult(intent, 1);
			}
		});
		top_title=(TextView)findViewById(R.id.top_title);
		top_title.setText("体育用品");
		baike_listview=(XListView) findViewById(R.id.baike_listview);
		baike_listview.setPullLoadEnable(true);
		baike_listview.setXListViewListener(this);
		baike_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            		adapter.notifyDataSetChanged(); 
            		// Subtracts one from the clicked position before looking up the adapter, so
            		// position 1 maps to the first bean in list.
            		BaiKeBean.BaiKeListsDatasBean baikedetail = (BaiKeBean.BaiKeListsDatasBean) adapter.getItem(position-1);
            		Intent intent = new Intent();
    				intent.setClass(BaiKeActivity.this, BaikeDetailActivity.class);  
    				Bundle bundle = new Bundle();  
    				bundle.putSerializable("baikedetail", baikedetail);  
    				intent.putExtras(bundle);  
    				startActivity(intent);
            }
        });
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.baike_activity);
		mHandler=new Handler();
		selectedBottomTab(3);
	}

	@Override
	protected void processLogic() {
		// First load: page 1 of the default category, in replace mode.
		get_facility(inforType,1,"1");
		
	}
	
	/**
	 * Here page is the parameter and shadows the field, so load-more passes the field in itself;
	 * it is sent as text, e.g. 3 becomes "3".
	 */
	private void get_facility(String sortid,int page,final String refresh) {
		DialogUtils.showProgressDialog(BaiKeActivity.this, "正在加载数据...");   
		HashMap<String, Object>params=new HashMap<String, Object>();   
		params.put("sortid", sortid);
		params.put("page", page+"");
		Map<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(),AppConfig.get_facility(), params,
				files, new NetRequestCallback() {
            public void running(Object values, String url, int urlConst) {
                 
            }

            public void erroCallback(Object values, String url, int urlConst) {
                 DialogUtils.cancelProgressDialog();
                 DialogUtils.showDialog(BaiKeActivity.this, "提示信息",
       	    			 "系统繁忙，请稍后再试...", "确定");
            }

            public void callback(Object values, String url, int urlConst) {
            	// On a refresh the old rows are cleared before the response is parsed, so a
            	// refresh that then fails leaves the list empty.
            	if (refresh.equals("1")) {
            		list.clear();
            		if (adapter != null) {
            			adapter.notifyDataSetChanged();
            		}
            	}
            	
                String result = values.toString();
                try {
                     Gson gson = new Gson();
                     BaiKeBean bean = gson.fromJson(result, BaiKeBean.class);
                    
                     // Only a code of "1" counts as success; any other code, or an exception while
                     // parsing, shows the same busy dialog.
                     if (bean.getCode().equals("1")) {
                    	 DialogUtils.cancelProgressDialog();
                    	 list.addAll(bean.getData().getLists().getData()); 
                    	 // Records this page's item count; for example, 7 items makes size 7, and
                    	 // the next onLoadMore then reports the last page.
                    	 size = bean.getData().getLists().getData().size();
                    	 // Only a refresh builds a new adapter; an append relies on the adapter
                    	 // made by an earlier refresh.
                    	 if (refresh.equals("1")) {
                    		 adapter = new BaiKeAdapter(BaiKeActivity.this, list);
                    		 baike_listview.setAdapter(adapter);
                    	 }
                         adapter.notifyDataSetChanged();
                         
                     }else{
                    	 DialogUtils.cancelProgressDialog();
                    	 DialogUtils.showDialog(BaiKeActivity.this, "提示信息",
          	    			 "系统繁忙，请稍后再试...", "确定");
                     }
                } catch (Exception e) {
                     DialogUtils.cancelProgressDialog();
                     DialogUtils.showDialog(BaiKeActivity.this, "提示信息",
       	    			 "系统繁忙，请稍后再试...", "确定");
                }
            }
		}, 1, true);	
	}
	
	private void onLoad() {  
        baike_listview.stopRefresh();  
        baike_listview.stopLoadMore();  
        baike_listview.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// Waits 2000 ms, starts the reload, then calls onLoad to stop the refresh indicator
		// without waiting for the network reply.
		mHandler.postDelayed(new Runnable() {  
            @Override  
            public void run() {  
            		page = 1;
            		get_facility(inforType,1,"1");
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    onLoad();  
            }  
        }, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {              
            @Override  
            public void run() {
            	// After page 1 with 10 items, page becomes 2 and is requested in append mode; if
            	// the last page held fewer than 10, the end-of-list dialog is shown instead.
            	page++;
            	if(size < 10)
            	{
            		DialogUtils.showDialog(BaiKeActivity.this, "提示信息",
          	    			  "已经是最后一页！", "确定");
            		onLoad();
            	}else{
            		get_facility(inforType,page,"2");
                    onLoad();
            	}
             }
        }, 2000);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result carries the menubean extra; any other result leaves the category and
		// the list unchanged.
		if(resultCode==RESULT_OK){
			Bundle bundle=data.getExtras();
			menubean=(InforMenuBean.MenuBean) bundle.getSerializable("menubean");
			top_title.setText(menubean.getClassname()+"");
			inforType=menubean.getFoldername();
			
			page = 1;
			get_facility(inforType,1,"1");
		}
	}

}
