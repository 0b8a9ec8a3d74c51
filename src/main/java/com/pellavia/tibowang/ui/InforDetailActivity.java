/*
 * Shows one news article chosen on the list screen. loadViewLayout reads the item from the
 * "databean" extra, then processLogic fetches the full article by its id. The reply's content is
 * Base64-decoded into HTML and its image paths are rewritten before it is loaded into a WebView.
 * Title and editor go into text views, and a failed or rejected reply shows a busy dialog.
 */
package com.pellavia.tibowang.ui;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.InforDetailBean;
import com.pellavia.tibowang.bean.InformationListBean;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class InforDetailActivity extends BaseActivity {
	private TextView top_title;
	private TextView infor_detail_title;
	private TextView infor_detail_editor;
	private WebView infor_detail_content;
	private LinearLayout back_btn_ll;
	/**
	 * Set in loadViewLayout from the intent and read in processLogic; processLogic calls getId on
	 * it, so the intent must carry the "databean" extra.
	 */
	private InformationListBean.InformationListDatasBean databean;

	@Override
	protected void findViewById() {
		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText("资讯详情");
		back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);
		back_btn_ll.setVisibility(View.VISIBLE);
		back_btn_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TBWApplication.endActivity(InforDetailActivity.this);
			}
		});

		infor_detail_title = (TextView) findViewById(R.id.infor_detail_title);
		infor_detail_editor = (TextView) findViewById(R.id.infor_detail_editor);
		infor_detail_content = (WebView) findViewById(R.id.infor_detail_content);

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.infor_detail_activity);
		Intent intent = getIntent();
		databean = (InformationListBean.InformationListDatasBean) intent
				.getSerializableExtra("databean");
		selectedBottomTab(2);
	}

	@Override
	protected void processLogic() {
		// The id of the tapped list item selects which article to fetch.
		get_info_details(databean.getId());
	}

	public void get_info_details(String id) {
		DialogUtils.showProgressDialog(this, "正在加载...");
		// The id is carried in the URL built by AppConfig.get_info_details, so the posted
		// parameter map stays empty.
		HashMap<String, Object> params = new HashMap<String, Object>();
		Map<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(),
				AppConfig.get_info_details(id), params, files,
				new NetRequestCallback() {

					public void callback(Object response, String url,
							int urlConst) {
						String result = response.toString();
						try {
							Gson gson = new Gson();
							InforDetailBean bean = gson.fromJson(result,
									InforDetailBean.class);
							Log.e("dd", bean.toString());
							// The code is compared as an int here, unlike the string "1" check on
							// the list screen.
							if (bean.getCode() == 1) {
								DialogUtils.cancelProgressDialog();

								infor_detail_title.setText(bean.getData()
										.getInfo().getTitle() + "");
								infor_detail_editor.setText(bean.getData()
										.getInfo().getEditor() + "");
								// Base64.DEFAULT decoding gives bytes, which are turned into a
								// String with the platform default charset; invalid Base64 throws
								// and reaches the catch below.
								String content = new String(Base64.decode(bean
										.getData().getInfo().getContent(),
										Base64.DEFAULT));

								// make relative image paths absolute
								content = content.replaceAll("\\/up\\/pic",
										"http://www.newssite.example/up/pic");
								Log.e("content", content);
								// With a null base URL the relative image paths would not resolve,
								// which is why they are made absolute first; the string is loaded
								// as HTML declared as UTF-8.
								infor_detail_content.loadDataWithBaseURL(null,
										content, "text/html", "utf-8", null);

							} else {
								DialogUtils.cancelProgressDialog();
								DialogUtils.showDialog(
										InforDetailActivity.this, "提示信息",
										"系统繁忙，请稍后再试...", "确定");
							}
						} catch (Exception e) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(
									InforDetailActivity.this, "提示信息",
									"系统繁忙，请稍后再试...", "确定");
						}

					}

					public void erroCallback(Object error, String url,
							int urlConst) {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(InforDetailActivity.this,
								"提示信息", "系统繁忙，请稍后再试...", "确定");
					};

					@Override
					public void running(Object response, String url,
							int urlConst) {

					}
				}, AppConfig.GET_CLASS_REQUEST, true);
	}

}
