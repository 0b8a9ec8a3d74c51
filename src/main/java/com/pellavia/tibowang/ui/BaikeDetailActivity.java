/*
 * Shows one encyclopedia entry. processLogic reads the list item passed in the starting intent
 * under "baikedetail" and requests its detail by id. The reply fills the title, editor and time
 * views and a WebView. BaseActivity calls loadViewLayout, findViewById and processLogic in that
 * order, so every view exists before the request starts. A progress dialog covers the request and
 * is cancelled on each reply path.
 */
package com.pellavia.tibowang.ui;

import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.BaiKeBean;
import com.pellavia.tibowang.bean.BaiKeDetailBean;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BaikeDetailActivity extends BaseActivity {
	private TextView top_title;
	private TextView infor_detail_title;
	private TextView infor_detail_editor;
	private WebView infor_detail_content;
	private TextView infor_detail_time;
	private LinearLayout back_btn_ll;
	/**
	 * The list item received from the caller; only its id is used, to build the request address.
	 */
	private BaiKeBean.BaiKeListsDatasBean baikedetail;

	@Override
	protected void findViewById() {
		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText("百科详情");
		infor_detail_title = (TextView) findViewById(R.id.infor_detail_title);
		infor_detail_editor = (TextView) findViewById(R.id.infor_detail_editor);
		infor_detail_content = (WebView) findViewById(R.id.infor_detail_content);
		infor_detail_time = (TextView) findViewById(R.id.infor_detail_time);

		back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);/** 返回 **/
		back_btn_ll.setVisibility(View.VISIBLE);
		// Shows the back row and closes this screen by passing it to TBWApplication.endActivity.
		back_btn_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TBWApplication.endActivity(BaikeDetailActivity.this);
			}
		});
		
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.infor_detail_activity);
		// Marks the third bottom tab; this works only because BaseActivity loads the tab views
		// before it calls loadViewLayout.
		selectedBottomTab(3);
	}

	@Override
	protected void processLogic() {
		// The intent must carry this extra; without it, getId on the next line is called on null.
		baikedetail = (BaiKeBean.BaiKeListsDatasBean) getIntent().getSerializableExtra("baikedetail");
		get_facility_details(baikedetail.getId());
	}

	/**
	 * 百科详情
	 */
	public void get_facility_details(String id) {
		DialogUtils.showProgressDialog(this, "正在加载...");
		HashMap<String, Object> params = new HashMap<String, Object>();
		// No parameters or files are sent; the id travels in the address built by
		// AppConfig.get_facility_details.
		Map<String, File> files = new HashMap<>();
		ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_facility_details(id), params, files, new NetRequestCallback() {
			@Override
			public void running(Object o, String url, int urlConst) {}
			@Override
			public void erroCallback(Object o, String url, int urlConst) {
				DialogUtils.cancelProgressDialog();
				DialogUtils.showDialog(BaikeDetailActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");}
			@Override
			public void callback(Object o, String url, int urlConst) {
				final String result = o.toString();
				Gson gson = new Gson();
				// This local shadows the field of the same name and holds the parsed reply, not
				// the list item.
				BaiKeDetailBean baikedetail = gson.fromJson(result, BaiKeDetailBean.class);
				Log.e("dd", baikedetail.toString());
				// A code of 1 means success; any other code shows the same busy message as a
				// network error.
				if (baikedetail.getCode() == 1) {
					DialogUtils.cancelProgressDialog();
					infor_detail_title.setText("" + baikedetail.getData().getInfo().getTitle());
					infor_detail_editor.setText("" + baikedetail.getData().getInfo().getEditor());
					// The content arrives Base64-encoded; the decoded bytes become a String in the
					// platform default charset.
					String html = new String(Base64.decode(baikedetail.getData().getInfo().getContent(), Base64.DEFAULT));
					// The regex matches the literal path /up/pic, so a relative
					// src="/up/pic/a.jpg" becomes an absolute address on the content host; with
					// the null base URL below, relative image paths would not resolve.
					html = html.replaceAll("\\/up\\/pic","http://www.content-host.example/up/pic");
					Log.e("content",html);
					infor_detail_time.setText("" + baikedetail.getData().getInfo().getAddtime());
					// The base URL and history URL are both null, so the page can load only
					// resources given by absolute address.
					infor_detail_content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
				} else {
					DialogUtils.cancelProgressDialog();
					DialogUtils.showDialog(BaikeDetailActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
				}
			}
		}, AppConfig.GET_CLASS_REQUEST, true);
	}
}
