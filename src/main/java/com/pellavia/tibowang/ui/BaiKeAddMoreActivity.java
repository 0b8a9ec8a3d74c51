/*
 * Category picker started for a result: it posts an empty parameter set to the column endpoint,
 * fills a grid with the returned menu entries, and hands the tapped entry back. processLogic reads
 * the caller's inforType extra and passes it to get_facilityColnum, which gives it to the adapter
 * once the response arrives. Tapping a cell stores that MenuBean in the result bundle under
 * "menubean", sets RESULT_OK and finishes; this is the key and code the caller's onActivityResult
 * reads. The grid gets its adapter only after a successful response, so a tap always finds one.
 */
package com.pellavia.tibowang.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.InforMenuAdapter;
import com.pellavia.tibowang.bean.InforMenuBean;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class BaiKeAddMoreActivity extends BaseActivity {

	private TextView top_title;
	private LinearLayout back_btn_ll;
	
	private GridView gridview;
	private InforMenuAdapter adapter;
	private ArrayList<InforMenuBean.MenuBean> menuList = new ArrayList<InforMenuBean.MenuBean>();
	
	
	
	@Override
	protected void findViewById() {
		top_title=(TextView)findViewById(R.id.top_title);
		top_title.setText("订阅百科");
		
		back_btn_ll=(LinearLayout) findViewById(R.id.back_btn_ll);
		back_btn_ll.setVisibility(View.VISIBLE);
		back_btn_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this screen through the application helper; this path sets no result
				// itself.
				TBWApplication.endActivity(BaiKeAddMoreActivity.this);
			}
		});
		
		String[] itemName = { "资讯首页", 
							  "企业动态", 
							  "行情速递",
							  "品牌营销", 
							  "编辑视点", 
							  "场馆建设", 
								"行业人物", 
								"新品发布",
								"成功案例"
							};

		
		gridview=(GridView) findViewById(R.id.GridView_baike_addmore);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));// 设置透明的选中效果
		
		 ArrayList<HashMap<String,Object>> meumList = new ArrayList<HashMap<String,Object>>();
		 
		 for (int i = 0; i < 9; i++) {

	            HashMap<String,Object> map = new HashMap<String,Object>();

	            map.put("ItemText", itemName[i]);

	            meumList.add(map);

	    }
		 
		 gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	            		InforMenuBean.MenuBean menubean = (InforMenuBean.MenuBean) adapter.getItem(position); 
	            		
	            		Bundle bundle = new Bundle();
	            		bundle.putSerializable("menubean", menubean); 
	            		
	            		Intent intent = new Intent(BaiKeAddMoreActivity.this,InforActivity.class);
	            		intent.putExtras(bundle);
	            		// The class named in the intent is not launched; setResult only hands the
	            		// extras back to the activity that started this one, once finish returns
	            		// to it.
	            		setResult(RESULT_OK,intent);
	            		finish();
	            }

	        });

		
	}
	
	

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.baike_add_more_activity);
		selectedBottomTab(3);
	}

	@Override
	protected void processLogic() {
		// May be null if the starter sent no extra; it is only passed on to the adapter.
		String inforType = getIntent().getStringExtra("inforType");
		get_facilityColnum(inforType);
	}

	public void get_facilityColnum(final String inforType) {
		DialogUtils.showProgressDialog(
				BaiKeAddMoreActivity.this, "正在加载栏目...");
		// The column request sends no fields, so both the parameter map and the file map are
		// empty.
		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(),AppConfig.get_facilityColnum(), params,
				files, new NetRequestCallback() {
					public void running(Object values, String url, int urlConst) {

					}

					public void erroCallback(Object values, String url,
							int urlConst) {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(BaiKeAddMoreActivity.this, "提示信息",
								"服务器繁忙，请稍后再试!", "确定");
					}

					public void callback(Object values, String url, int urlConst) {
						String result = values.toString();
						try {
							Gson gson = new Gson();
							
							InforMenuBean menubean = gson.fromJson(result,InforMenuBean.class);
							
							
							
							// Only a code of "1" counts as success; any other code, or a JSON
							// parse failure caught below, ends with the same busy dialog.
							if (menubean.getCode().equals("1")) {
								DialogUtils.cancelProgressDialog();

								// New entries are appended to menuList, and a new adapter over the
								// whole list then replaces any earlier one on the grid.
								menuList.addAll(menubean.getData().getMenu());
								
								Log.e("menuList", ""+menuList.toString());
								adapter = new InforMenuAdapter(
										BaiKeAddMoreActivity.this, menuList,inforType);
								gridview.setAdapter(adapter);
								
							} else {
								DialogUtils.cancelProgressDialog();
								DialogUtils.showDialog(BaiKeAddMoreActivity.this, "提示信息",
										"服务器繁忙，请稍后再试!", "确定");
							}

						} catch (Exception e) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(BaiKeAddMoreActivity.this, "提示信息",
									"服务器繁忙，请稍后再试!", "确定");
						}
					}
				}, AppConfig.GET_CLASS_REQUEST, true);
	}

}
