/*
 * Shows the page URL of the item passed in the "tjbean" extra inside a WebView with JavaScript,
 * zoom and a wide-viewport overview layout. loadViewLayout sets the layout, reads the bean and
 * picks a bottom tab from a stored preference. findViewById then configures the WebView and loads
 * the URL, so it relies on the bean having been read first. The back button ends the activity
 * through TBWApplication.
 */
package com.pellavia.tibowang.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.HomePrductTJBean;

public class ProductInfoDetailCompanyActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout back_btn_ll; // 返回按钮
	private WebView product_detail_webview;
	private TextView top_title;
	private HomePrductTJBean.HomePrductTJDataBean bean;

	private SharedPreferences sp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void findViewById() {
		back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);
		back_btn_ll.setVisibility(View.VISIBLE);
		back_btn_ll.setOnClickListener(this);

		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText("公司官网");

		product_detail_webview = (WebView) findViewById(R.id.product_detail_webview);
		// 步骤1：设置webView支持JS
		product_detail_webview.getSettings().setJavaScriptEnabled(true);
		product_detail_webview.getSettings().setSupportZoom(true);
		product_detail_webview.getSettings().setBuiltInZoomControls(true);

		product_detail_webview.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
		product_detail_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		product_detail_webview.getSettings().setLoadWithOverviewMode(true);

		product_detail_webview.loadUrl(bean.getUrl() + "");
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.productinfodetailcompany);
		sp = getSharedPreferences("classfy_type", MODE_PRIVATE);
		// A msg_type of "1" selects bottom tab 1 and "2" selects tab 4; the default "0" or any
		// other value selects none.
		String type = sp.getString("msg_type", "0");
		bean = (HomePrductTJBean.HomePrductTJDataBean) getIntent().getSerializableExtra("tjbean");
		if (type.equals("1")) {
			selectedBottomTab(1);
		} else if (type.equals("2")) {
			selectedBottomTab(4);
		}
	}

	@Override
	protected void processLogic() {
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; any other id falls through to
		// default.
		switch (v.getId()) {
		case R.id.back_btn_ll:
			TBWApplication.endActivity(this);
			break;
		default:
			break;
		}
	}

}
