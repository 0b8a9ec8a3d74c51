/*
 * Category picker that loads the list of menus from the server and shows them in a grid through
 * InforMenuAdapter. The adapter also receives the current category passed in by the caller.
 * Tapping a cell returns that MenuBean to the caller under "menubean" with RESULT_OK and closes
 * the screen. Load failures show a busy dialog and leave the grid empty.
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

public class InforAddMoreActivity extends BaseActivity {
	private LinearLayout back_btn_ll;
	private GridView gridview;
	private TextView top_title;
	private InforMenuAdapter adapter;

	/**
	 * Filled by the network callback; addAll appends, so the list grows on each successful
	 * get_info call.
	 */
	private ArrayList<InforMenuBean.MenuBean> menuList = new ArrayList<InforMenuBean.MenuBean>();

	@Override
	protected void findViewById() {
		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText("订阅资讯");

		back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);
		back_btn_ll.setVisibility(View.VISIBLE);
		back_btn_ll.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				TBWApplication.endActivity(InforAddMoreActivity.this);
			}
		});

		String titles[] = { "资讯首页", "企业动态", "行情速递", "品牌营销", "编辑视点", "场馆建设",
				"行业人物", "新品发布", "成功案例" };
		gridview = (GridView) findViewById(R.id.GridView_info_addmore);
		// A transparent selector removes the grid's default press highlight.
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		ArrayList<HashMap<String, Object>> meumList = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < 9; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemText", titles[i]);
			meumList.add(map);
		}
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter is set only after a successful load, so before that the grid has no
				// cells to tap.
				InforMenuBean.MenuBean menubean = (InforMenuBean.MenuBean) adapter.getItem(position);
				Bundle bundle = new Bundle();
				bundle.putSerializable("menubean", menubean);
				Intent intent = new Intent(InforAddMoreActivity.this,
						InforActivity.class);
				intent.putExtras(bundle);
				// The key "menubean" and RESULT_OK are what InforActivity.onActivityResult reads
				// to switch category.
				setResult(RESULT_OK, intent);
				InforAddMoreActivity.this.finish();
			}
		});
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.info_add_more_activity);
		selectedBottomTab(2);
	}

	@Override
	protected void processLogic() {
		Intent intent = getIntent();
		// The caller's current category; getStringExtra yields null when the extra is absent, and
		// that value goes to the adapter.
		String inforType = intent.getStringExtra("inforType");
		get_info(inforType);
	}

	/**
	 * Posts an empty parameter map to the menu endpoint; inforType is not sent and is only handed
	 * to the adapter.
	 */
	public void get_info(final String inforType) {
		DialogUtils.showProgressDialog(this, "正在加载栏目...");
		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(),
				AppConfig.get_info(), params, files, new NetRequestCallback() {

					public void callback(Object response, String url,
							int urlConst) {
						String result = response.toString();
						try {
							Gson gson = new Gson();
							InforMenuBean menubean = gson.fromJson(result,
									InforMenuBean.class);

							// Success is the string code "1"; other codes and any parse exception
							// fall through to the busy dialog.
							if (menubean.getCode().equals("1")) {
								DialogUtils.cancelProgressDialog();
								menuList.addAll(menubean.getData().getMenu());
								Log.e("menuList", menuList.toString());
								// A new adapter is created on each success and given inforType
								// along with the full accumulated menuList.
								adapter = new InforMenuAdapter(
										InforAddMoreActivity.this, menuList,
										inforType);
								gridview.setAdapter(adapter);
							} else {
								DialogUtils.cancelProgressDialog();
								DialogUtils.showDialog(
										InforAddMoreActivity.this, "提示信息",
										"服务器繁忙，请稍后再试!", "确定");
							}
						} catch (Exception e) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(
									InforAddMoreActivity.this, "提示信息",
									"服务器繁忙，请稍后再试!", "确定");
						}

					}

					public void erroCallback(Object error, String url,
							int urlConst) {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(InforAddMoreActivity.this,
								"提示信息", "服务器繁忙，请稍后再试!", "确定");
					};

					@Override
					public void running(Object response, String url,
							int urlConst) {

					}
				}, AppConfig.GET_CLASS_REQUEST, true);
	}
}
