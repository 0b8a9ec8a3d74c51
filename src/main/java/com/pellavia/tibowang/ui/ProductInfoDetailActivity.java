/*
 * Shows one product's detail page. loadViewLayout builds a grid whose header view holds the
 * product and company fields, and pulls a company id and a product id out of the page URL in the
 * intent's "tjbean" extra. processLogic then sends two requests, and their callbacks parse the
 * JSON with Gson. They fill the header, the picture gallery with its row of slide dots, the HTML
 * description and the recommended-product grid. While the activity is resumed, a handler moves the
 * gallery on every four seconds, and tapping the company panel opens
 * ProductInfoDetailCompanyActivity with the same bean.
 */
package com.pellavia.tibowang.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.adapter.ProductInfoDetailGaleryAdapter;
import com.pellavia.tibowang.adapter.ProductTJAdapter;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.CompanyBean;
import com.pellavia.tibowang.bean.HomePrductTJBean;
import com.pellavia.tibowang.bean.ProductBean;
import com.pellavia.tibowang.engine.SyncImageLoader;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;
import com.pellavia.tibowang.util.StringUtils;
import com.pellavia.tibowang.widget.HeaderGridView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductInfoDetailActivity extends BaseActivity implements SyncImageLoader.OnImageLoadListener,
		AdapterView.OnItemSelectedListener {
	private LinearLayout back_btn_ll; // 返回按钮
	private LinearLayout company_msg;
	private FrameLayout login_company;
	private TextView main_products;
	private TextView area;

	private TextView vip_intro;
	private TextView company_name;
	private TextView product_detail; // 商品详情
	private TextView product_pice; // 商品价钱
	private TextView product_url; // 商品发货地
	private TextView product_time; // 商品发布时间
	private TextView prodcut_detail3; // 商品详情

	private ImageView imageview;
	private Gallery yifu;
	/**
	 * Both ids stay empty when no URL segment matches in loadViewLayout, and they are passed to
	 * the requests as they are.
	 */
	private String companyId = "";
	private String productId = "";
	/**
	 * Filled from the product response; the gallery adapter and the slide dots are both built from
	 * this list, so dot i stands for picture i.
	 */
	private ArrayList<ProductBean.ProductPicBean> galleryList = new ArrayList<ProductBean.ProductPicBean>();
	private ArrayList<ProductBean.ProductTj> product_tj = new ArrayList<ProductBean.ProductTj>();
	/**
	 * Set in onResume and cleared in onPause; runnable stops re-posting itself once this is false.
	 */
	private boolean isPlay;
	/**
	 * Item from the launching intent; its URL gives both ids, and it is passed on unchanged to the
	 * company page.
	 */
	private HomePrductTJBean.HomePrductTJDataBean bean;

	private SyncImageLoader syncImageLoader;
	private ProductInfoDetailGaleryAdapter galleryAdapter;
	private ProductTJAdapter tjAdapter;
	private LinearLayout product_slide_ll;
	/**
	 * One dot per gallery picture, restyled by onItemSelected as the selection moves.
	 */
	private List<ImageView> mSlideViews; // 存放轮播列表小点的列表
	private HeaderGridView product_tj_gridview11;
	/**
	 * Grid header inflated in loadViewLayout; most widgets are looked up inside it rather than in
	 * the activity layout.
	 */
	private View view;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void findViewById() {
		back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);
		back_btn_ll.setVisibility(View.VISIBLE);
		back_btn_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TBWApplication.endActivity(ProductInfoDetailActivity.this);
			}
		});

		// view is inflated in loadViewLayout, so that method must have run before this one, or
		// these lookups fail on null.
		login_company = (FrameLayout) view.findViewById(R.id.login_company);
		login_company.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The company page loads the URL of this same bean in its WebView.
				bundle.putSerializable("tjbean", bean);
				Intent intent = new Intent(ProductInfoDetailActivity.this, ProductInfoDetailCompanyActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		company_msg = (LinearLayout) view.findViewById(R.id.company_msg);
		main_products = (TextView) view.findViewById(R.id.main_products);
		area = (TextView) view.findViewById(R.id.area);

		vip_intro = (TextView) view.findViewById(R.id.vip_intro);
		company_name = (TextView) view.findViewById(R.id.company_name);
		product_detail = (TextView) view.findViewById(R.id.product_detail);
		product_slide_ll = (LinearLayout) view.findViewById(R.id.product_slide_ll);
		product_pice = (TextView) view.findViewById(R.id.product_pice);
		product_url = (TextView) view.findViewById(R.id.product_url);
		product_time = (TextView) view.findViewById(R.id.product_time);
		prodcut_detail3 = (TextView) view.findViewById(R.id.prodcut_detail3);
		prodcut_detail3.setMovementMethod(ScrollingMovementMethod.getInstance());
		prodcut_detail3.setMovementMethod(LinkMovementMethod.getInstance());
		mSlideViews = new ArrayList<ImageView>();
		yifu = (Gallery) view.findViewById(R.id.yifu);
		yifu.setOnItemSelectedListener(this);
		Log.e("111", "1111");
	}

	@Override
	protected void loadViewLayout() {
		// Installs the StrictMode policies before any layout work starts.
		struct();
		setContentView(R.layout.productdetail_gridview);
		product_tj_gridview11 = (HeaderGridView) findViewById(R.id.product_tj_gridview11);
		view = LayoutInflater.from(this).inflate(R.layout.product_detail_headerview, null);
		product_tj_gridview11.addHeaderView(view);

		Intent intent = getIntent();
		bean = (HomePrductTJBean.HomePrductTJDataBean) intent.getSerializableExtra("tjbean");
		// Example: a URL ending in /shop_123/456.html splits into segments. "shop_123" gives
		// companyId "123", the text after the 5-character "shop_", and "456.html" gives productId
		// "456". A segment whose remainder is not numeric is skipped, and if several segments
		// match, the last one wins.
		String[] arrays = bean.getUrl().split("/");
		for (int i = 0; i < arrays.length; i++) {
			if (arrays[i].contains("shop_")
					&& StringUtils.isNumber(arrays[i].substring(arrays[i].indexOf("shop_") + 5))) {
				companyId = arrays[i].substring(arrays[i].indexOf("shop_") + 5);
				Log.e("companyId", companyId + "");
			}
			if (arrays[i].contains(".html") && StringUtils.isNumber(arrays[i].substring(0, arrays[i].indexOf(".html")))) {
				productId = arrays[i].substring(0, arrays[i].indexOf(".html"));
				Log.e("productId", productId + "");
			}
		}
	}

	@Override
	protected void processLogic() {

		// Both requests start together; their callbacks run independently and fill different
		// widgets.
		get_shop_company(companyId);

		get_shop_product(productId);
	}

	/**
	 * Fetches the company record and fills the name, main products, VIP intro and area fields. It
	 * opens no progress dialog of its own but cancels the one get_shop_product opens, and every
	 * failure path shows the same busy dialog.
	 */
	public void get_shop_company(String companyid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_shop_company(companyid), params, files,
				new NetRequestCallback() {
					@Override
					public void running(Object stats, String url, int counts) {
					}

					@Override
					public void erroCallback(Object stats, String url, int counts) {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(ProductInfoDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
					}

					@Override
					public void callback(Object stats, String url, int counts) {
						String result = stats.toString();
						try {
							Gson gson = new Gson();
							CompanyBean company = gson.fromJson(result, CompanyBean.class);
							// Code "1" means success. Any other code, a parse error or a missing field
							// shows the busy dialog.
							if (company.getCode().equals("1")) {
								DialogUtils.cancelProgressDialog();
								Log.e("company", company.getData() + "");
								main_products.setText(company.getData().getCompany_info().getMain_products());
								company_name.setText(company.getData().getCompany_info().getCompanyname());
								vip_intro.setText(company.getData().getCompany_info().getVip_intro());
								area.setText(company.getData().getCompany_info().getArea());
								if (company.getData().equals("")) {
									company_msg.setVisibility(View.GONE);
								}
							} else {
								DialogUtils.cancelProgressDialog();
								DialogUtils.showDialog(ProductInfoDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
							}
						} catch (Exception e) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(ProductInfoDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
						}
					}

				}, AppConfig.GET_CLASS_REQUEST, true);
	}

	public void get_shop_product(String productid) {
		// Closed again on each callback path of either request.
		DialogUtils.showProgressDialog(this, "正在加载...");

		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_shop_product(productid), params, files,
				new NetRequestCallback() {
					@Override
					public void running(Object stats, String url, int counts) {

					}

					@Override
					public void erroCallback(Object stats, String url, int counts) {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(ProductInfoDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
					}

					@Override
					public void callback(Object stats, String url, int counts) {
						String result = stats.toString();
						try {
							Gson gson = new Gson();
							ProductBean prodcut = gson.fromJson(result, ProductBean.class);
							if (prodcut.getCode().equals("1")) {
								DialogUtils.cancelProgressDialog();
								Log.e("prodcut", prodcut.getData() + "");
								// The content arrives Base64-encoded; flag 0 is Base64.DEFAULT,
								// and the decoded bytes become a String in the platform default
								// charset.
								Log.e("content",
										new String(Base64.decode(
												prodcut.getData().getProduct_details().getContent(), 0)));
								// 将相对图片路径补全为完整地址
								String content = new String(Base64.decode(prodcut.getData().getProduct_details()
										.getContent(), 0)).replaceAll("\\/up\\/pic",
										"http://www.shop-portal.example/up/pic");
								Log.e("content", content);
								final String html = content;
								// fromHtml calls imgGetter synchronously for every img tag, so it
								// runs on a worker thread and the text is set back on this one.
								new Thread() {
									public void run() {
										final Spanned text = Html.fromHtml(html, imgGetter, null);
										handler.post(new Runnable() {
											public void run() {
												prodcut_detail3.setText(text);
											}
										});
									}
								}.start();
								product_detail.setText(prodcut.getData().getProduct_details().getTitle() + "");
								product_pice.setText("价格：" + prodcut.getData().getProduct_details().getPrice() + "/件");
								product_url.setText("发货地：" + prodcut.getData().getProduct_details().getArea());
								product_time.setText("时间：" + prodcut.getData().getProduct_details().getAddtime());
								// addAll appends, so each successful response adds to whatever the
								// lists already hold.
								product_tj.addAll(prodcut.getData().getProduct_tj());

								galleryList.addAll(prodcut.getData().getProduct_details().getProduct_pic());

								syncImageLoader = new SyncImageLoader();
								syncImageLoader.setLoadLimit(0, 1);
								// One dot per picture, added at index i so the dots keep the
								// picture order.
								for (int i = 0; i < galleryList.size(); i++) {
									imageview = (ImageView) LayoutInflater.from(ProductInfoDetailActivity.this).inflate(
											R.layout.select_img, null);
									product_slide_ll.addView(imageview, i);
									mSlideViews.add(imageview);
								}
								// With zero or one picture there is nothing to page between, so
								// the dot row is hidden.
								if (galleryList.size() <= 1) {
									product_slide_ll.setVisibility(View.GONE);
								}
								galleryAdapter = new ProductInfoDetailGaleryAdapter(ProductInfoDetailActivity.this,
										galleryList);
								yifu.setAdapter(galleryAdapter);

								tjAdapter = new ProductTJAdapter(ProductInfoDetailActivity.this, product_tj);
								product_tj_gridview11.setAdapter(tjAdapter);

							} else {
								DialogUtils.cancelProgressDialog();
								DialogUtils.showDialog(ProductInfoDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
							}
						} catch (Exception e) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(ProductInfoDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
						}
					}

				}, AppConfig.GET_CLASS_REQUEST, true);
	}

	@Override
	public void onError(Integer t) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Highlights the dot for the selected picture by reducing position modulo the dot count;
		// for example, 3 dots and position 4 give dot 1. With no dots the loop body never runs, so
		// the modulo is never taken with zero.
		int size = mSlideViews.size();
		for (int i = 0; i < size; i++) {
			int c = position % size;
			ImageView item = mSlideViews.get(i);
			if (c == i) {
				item.setBackgroundResource(R.drawable.slide_adv_selected);
			} else {
				item.setBackgroundResource(R.drawable.slide_adv_normal);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onImageLoad(Integer t, Drawable drawable) {

	}

	/**
	 * Each run moves the gallery one item forward and schedules itself again 4000 ms later,
	 * forming a chain that lasts while isPlay is true.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isPlay) {
				yifu.setSelection(yifu.getSelectedItemPosition() + 1);
				handler.postDelayed(this, 4000);
			}
		}
	};
	private Handler handler = new Handler();

	@Override
	protected void onResume() {
		super.onResume();
		isPlay = true;
		// Runs the first step at once on the main thread; that step schedules the rest.
		runnable.run();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the chain, so that onResume starts a single one again.
		isPlay = false;
		handler.removeCallbacks(runnable);
	}

	/**
	 * Html.fromHtml calls this on the worker thread for every img source. It downloads the image,
	 * blocking that thread, and sets the bounds to the image's intrinsic size so it draws at its
	 * natural size. Any failure returns null, including a malformed URL or a stream that decodes
	 * to null, which makes setBounds throw.
	 */
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {

			Log.i("RG", "source---?>>>" + source);
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				Log.i("RG", "url---?>>>" + url);

				InputStream in = url.openStream();
				drawable = Drawable.createFromStream(in, ""); // 获取网路图片
				in.close();
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

			} catch (Exception e) {
				e.printStackTrace();

				return null;

			}

			Log.i("RG", "url---?>>>" + url);

			return drawable;

		}
	};

	/**
	 * Sets StrictMode for the calling thread to log disk reads, disk writes and network access,
	 * and for the whole process to log leaked SQLite objects and then kill the process.
	 */
	public static void struct() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
				.detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog()
				.penaltyDeath().build());
	}
}
