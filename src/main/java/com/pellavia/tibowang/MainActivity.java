/*
 * Drives the home screen: a self-advancing banner gallery with indicator dots, three
 * recommended-product tiles, and a pull-to-refresh list of supply entries for one product
 * category. Setup inflates the layout and list header first, then binds the views and fires the
 * ad, recommendation and first-page supply requests. Each request parses its JSON reply with Gson
 * and fills its own list field; the recommendation list is also handed to HotAdviceActivity on
 * tile taps. The supply list is paged: a refresh clears it and builds a new adapter, a load-more
 * appends, and the item count of the last page decides whether another page is requested. Picking
 * a category in CategoryListActivity replaces the category key and reloads page one.
 */
package com.pellavia.tibowang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.adapter.FClassAdapter;
import com.pellavia.tibowang.adapter.HomeBannerAdapter;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.FClassBean;
import com.pellavia.tibowang.bean.FClassDataBean;
import com.pellavia.tibowang.bean.GetProductSortBean;
import com.pellavia.tibowang.bean.HomeAdBean;
import com.pellavia.tibowang.bean.HomePrductTJBean;
import com.pellavia.tibowang.bean.ProductsSortBean;
import com.pellavia.tibowang.bean.SeachSortBean;
import com.pellavia.tibowang.bean.SeachSortInfoBean;
import com.pellavia.tibowang.engine.SyncImageLoader;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.ui.BaseActivity;
import com.pellavia.tibowang.ui.CategoryListActivity;
import com.pellavia.tibowang.ui.HotAdviceActivity;
import com.pellavia.tibowang.ui.ProductDetailActivity;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;
import com.pellavia.tibowang.util.Options;
import com.pellavia.tibowang.widget.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, SyncImageLoader.OnImageLoadListener, AdapterView.OnItemSelectedListener, XListView.IXListViewListener {
	/**
	 * Indicator dots, one per banner ad, in the same order as the ads; onItemSelected highlights
	 * the dot for the current gallery position.
	 */
	private List<ImageView> mSlideViews;
	private Gallery mGallery;
	private LinearLayout home_slide_ll;
	private ImageView btn_more;

	private TextView top_title;
	private TextView company_name1, product_name1, company_name2, product_name2, company_name3, product_name3;
	private ImageView tj_pic1, tj_pic2, tj_pic3;
	private RelativeLayout hot_advice_rl, new_product_rl, discount_rl;
	private LinearLayout home_maker_ll;

	private XListView home_maker_list;

	private LinearLayout main_headerview_ll;

	/**
	 * Preferences file "classfy_type"; loadViewLayout writes msg_type "1" into it through ed1.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor ed1;

	/**
	 * Filled by the ad request callback and given to HomeBannerAdapter; its size also sets how
	 * many indicator dots are created.
	 */
	private ArrayList<HomeAdBean.HomeAdDataBean> homeAdBean = new ArrayList<HomeAdBean.HomeAdDataBean>();
	/**
	 * Recommended products: the first three fill the home tiles, and the whole list is passed to
	 * HotAdviceActivity.
	 */
	private ArrayList<HomePrductTJBean.HomePrductTJDataBean> tJList = new ArrayList<HomePrductTJBean.HomePrductTJDataBean>();
	private ArrayList<FClassDataBean> fClassList = new ArrayList<FClassDataBean>();
	/**
	 * Backing list of the supply adapter; refresh clears it, load-more appends to it.
	 */
	private ArrayList<SeachSortInfoBean.SeachSortDataBean> seachSortList = new ArrayList<SeachSortInfoBean.SeachSortDataBean>();
	private ImageView imageview;
	private int positon = 0;

	private SyncImageLoader syncImageLoader;
	protected ImageLoader imageloader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	private FClassAdapter fclassadapter;
	/**
	 * Last supply page requested; reset to 1 on refresh and on a new category.
	 */
	private int page = 1;
	/**
	 * Item count of the last supply page received; it starts at 10 so the first load-more is
	 * allowed, and onLoadMore treats a count below 10 as the final page.
	 */
	private int size = 10;
	/**
	 * Delays the refresh and load-more work; the banner autoplay uses the separate handler field.
	 */
	private Handler mHandler;
	private TBWApplication application;

	/**
	 * Category key sent as "sortid", with its display name shown in mark_name; both are replaced
	 * in onActivityResult.
	 */
	private String calssname_id = "yundongfu";
	private String name = "运动服";

	@Override
	protected void findViewById() {
		mark_name = (TextView) findViewById(R.id.mark_name);
		mark_name.setText(name);
		mGallery = (Gallery) findViewById(R.id.gallery);
		mSlideViews = new ArrayList<ImageView>();

		home_slide_ll = (LinearLayout) findViewById(R.id.home_slide_ll);
		mGallery.setOnItemSelectedListener(this);

		btn_more = (ImageView) findViewById(R.id.btn_more);
		btn_more.setOnClickListener(this);

		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText("体博网");

		hot_advice_rl = (RelativeLayout) findViewById(R.id.hot_advice_rl);
		hot_advice_rl.setOnClickListener(this);

		company_name1 = (TextView) findViewById(R.id.company_name1);
		product_name1 = (TextView) findViewById(R.id.product_name1);
		tj_pic1 = (ImageView) findViewById(R.id.tj_pic1);

		company_name2 = (TextView) findViewById(R.id.company_name2);
		product_name2 = (TextView) findViewById(R.id.product_name2);
		tj_pic2 = (ImageView) findViewById(R.id.tj_pic2);

		company_name3 = (TextView) findViewById(R.id.company_name3);
		product_name3 = (TextView) findViewById(R.id.product_name3);
		tj_pic3 = (ImageView) findViewById(R.id.tj_pic3);

		home_maker_ll = (LinearLayout) findViewById(R.id.home_maker_ll);

		new_product_rl = (RelativeLayout) findViewById(R.id.new_product_rl);
		new_product_rl.setOnClickListener(this);
		discount_rl = (RelativeLayout) findViewById(R.id.discount_rl);
		discount_rl.setOnClickListener(this);

		home_maker_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// the list positions include two header rows
				SeachSortInfoBean.SeachSortDataBean productbean = (SeachSortInfoBean.SeachSortDataBean) fclassadapter.getItem(position - 2);
				// An entry without an id gets an information dialog instead of opening the detail
				// screen.
				if (productbean.getId() == null) {
					DialogUtils.showDialog(MainActivity.this, "提示信息", "产品暂无详情!", "确定");
				} else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("productbean", productbean);
					Intent intent = new Intent(MainActivity.this, ProductDetailActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

		get_home_ad();
		get_home_prduct_tj();
		// Page 1 with the refresh flag "1", so this first reply builds and attaches the supply
		// adapter.
		get_supply(calssname_id, 1, "1");
	}

	@Override
	protected void loadViewLayout() {
		// Runs before findViewById, which depends on the list and header set up here.
		setContentView(R.layout.activity_main);

		sp = this.getSharedPreferences("classfy_type", Context.MODE_PRIVATE);
		ed1 = sp.edit();

		home_maker_list = (XListView) this.findViewById(R.id.home_maker_list);
		View home_view = LayoutInflater.from(this).inflate(R.layout.main_headerview, null);
		// Not selectable: the header is no supply row, and its own views take its taps.
		home_maker_list.addHeaderView(home_view, null, false);

		home_maker_list.setPullLoadEnable(true);
		home_maker_list.setXListViewListener(this);

		mHandler = new Handler();

		application = (TBWApplication) getApplication();

		options = Options.getListOptions();

		// Commit writes the preference before the method goes on.
		ed1.putString("msg_type", "1");
		ed1.commit();

		selectedBottomTab(1);
	}

	@Override
	protected void processLogic() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// All three tiles open HotAdviceActivity with the same recommendation list.
		case R.id.hot_advice_rl:
			Bundle bundle = new Bundle();
			bundle.putSerializable("tJList", tJList);
			Intent intent = new Intent(MainActivity.this, HotAdviceActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.new_product_rl:
			Bundle bundle1 = new Bundle();
			bundle1.putSerializable("tJList", tJList);
			Intent intent1 = new Intent(MainActivity.this, HotAdviceActivity.class);
			intent1.putExtras(bundle1);
			startActivity(intent1);
			break;
		case R.id.discount_rl:
			Bundle bundle2 = new Bundle();
			bundle2.putSerializable("tJList", tJList);
			Intent intent2 = new Intent(MainActivity.this, HotAdviceActivity.class);
			intent2.putExtras(bundle2);
			startActivity(intent2);
			break;
		case R.id.btn_more:
			Intent intent3 = new Intent(MainActivity.this, CategoryListActivity.class);
			// Request code 0 is what onActivityResult checks to read the chosen category.
			startActivityForResult(intent3, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * 首页广告
	 */
	public void get_home_ad() {

		// The ad request sends no parameters and no files.
		HashMap<String, Object> params = new HashMap<String, Object>();
		Map<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(application, AppConfig.get_home_ad(), params, files, new NetRequestCallback() {

			@Override
			public void running(Object result, String url, int urlConst) {

			}

			@Override
			public void erroCallback(Object result, String url, int urlConst) {

				DialogUtils.cancelProgressDialog();
				DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");

			}

			@Override
			public void callback(Object result, String url, int urlConst) {
				String result_bean = result.toString();
				try {
					Gson gson = new Gson();
					HomeAdBean homeadbean = gson.fromJson(result_bean, HomeAdBean.class);
					Log.e("result_bean", homeadbean.toString());
					homeAdBean.clear();
					// Only code "1" counts as success; any other code, or an exception while
					// parsing, closes the progress dialog and shows the same busy message.
					if (homeadbean.getCode().equals("1")) {
						DialogUtils.cancelProgressDialog();
						homeAdBean.addAll(homeadbean.getData());

						syncImageLoader = new SyncImageLoader();
						syncImageLoader.setLoadLimit(0, 1);
						// 创建指示图片
						for (int i = 0; i < homeAdBean.size(); i++) {
							imageview = (ImageView) LayoutInflater.from(MainActivity.this).inflate(R.layout.select_img, null);
							home_slide_ll.addView(imageview, i);
							mSlideViews.add(imageview);
						}
						HomeBannerAdapter adapter = new HomeBannerAdapter(MainActivity.this, homeAdBean);
						mGallery.setAdapter(adapter);

					} else {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
					}
				} catch (Exception ex) {
					DialogUtils.cancelProgressDialog();
					DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
				}

			}
		}, AppConfig.GET_CLASS_REQUEST, true);
	}

	/**
	 * Guards the autoplay chain: runnable reschedules itself only while this is true.
	 */
	private boolean isPlay;
	/**
	 * Each run moves the gallery one item forward and posts itself again 4000 ms later, as long as
	 * isPlay stays true.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (isPlay) {
				mGallery.setSelection(mGallery.getSelectedItemPosition() + 1);
				handler.postDelayed(this, 4000);
			}
		}
	};
	private Handler handler = new Handler();
	private TextView mark_name;

	@Override
	protected void onResume() {
		super.onResume();
		isPlay = true;
		// Calling run directly advances the banner at once instead of after the first 4000 ms
		// delay.
		runnable.run();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the chain, so that onResume starts a single one again.
		isPlay = false;
		handler.removeCallbacks(runnable);
	}

	@Override
	public void onImageLoad(Integer t, Drawable drawable) {

	}

	@Override
	public void onError(Integer t) {

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
		// Maps the gallery position onto a dot by taking it modulo the dot count. With 3 dots,
		// position 7 gives 7 % 3 = 1, so the second dot is highlighted and the others are reset.
		// With no dots, the loop body never runs, so no modulo by zero happens.
		int size = mSlideViews.size();

		for (int i = 0; i < size; i++) {
			index = index % size;
			ImageView iv = mSlideViews.get(i);
			if (index == i) {
				iv.setBackgroundResource(R.drawable.slide_adv_selected);
			} else {
				iv.setBackgroundResource(R.drawable.slide_adv_normal);
			}
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	public void get_home_prduct_tj() {

		HashMap<String, Object> params = new HashMap<String, Object>();
		Map<String, File> files = new HashMap<String, File>();
		// The recommendation reply replaces tJList and fills up to three tiles.
		ApiClient.CommNetPost(application, AppConfig.get_home_prduct_tj(), params, files, new NetRequestCallback() {

			@Override
			public void running(Object result, String url, int urlConst) {

			}

			@Override
			public void erroCallback(Object result, String url, int urlConst) {

				DialogUtils.cancelProgressDialog();
				DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");

			}

			@Override
			public void callback(Object result, String url, int urlConst) {
				String result_bean = result.toString();
				try {
					Gson gson = new Gson();
					HomePrductTJBean tjbean = gson.fromJson(result_bean, HomePrductTJBean.class);

					tJList.clear();
					if (tjbean.getCode().equals("1")) {
						DialogUtils.cancelProgressDialog();
						tJList.addAll(tjbean.getData());
						Log.e("tJList", tJList.toString());
						// Each tile is filled only if the list is long enough; with two items the
						// third tile keeps its previous content.
						if (tJList.size() > 0) {
							company_name1.setText(tJList.get(0).getCompany_name() + "");
							product_name1.setText(tJList.get(0).getProduct_name() + "");
							// Images load through the universal image loader with the list display
							// options set in loadViewLayout.
							imageloader.displayImage(tJList.get(0).getPic() + "", tj_pic1, options);
						}
						if (tJList.size() > 1) {
							company_name2.setText(tJList.get(1).getCompany_name() + "");
							product_name2.setText(tJList.get(1).getProduct_name() + "");
							imageloader.displayImage(tJList.get(1).getPic() + "", tj_pic2, options);
						}
						if (tJList.size() > 2) {
							company_name3.setText(tJList.get(2).getCompany_name() + "");
							product_name3.setText(tJList.get(2).getProduct_name() + "");
							imageloader.displayImage(tJList.get(2).getPic() + "", tj_pic3, options);
						}
					} else {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
					}
				} catch (Exception ex) {
					DialogUtils.cancelProgressDialog();
					DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
				}

			}
		}, AppConfig.GET_CLASS_REQUEST, true);
	}

	/**
	 * 获取首页产品
	 */
	public void get_home_product_market() {

		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, File> files = new HashMap<String, File>();
		// A successful reply is appended to fClassList, which is never cleared here.
		ApiClient.CommNetPost(application, AppConfig.get_home_product_market(), params, files, new NetRequestCallback() {

			@Override
			public void running(Object result, String url, int urlConst) {

			}

			@Override
			public void erroCallback(Object result, String url, int urlConst) {

				DialogUtils.cancelProgressDialog();
				DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");

			}

			@Override
			public void callback(Object result, String url, int urlConst) {
				String result_bean = result.toString();
				try {
					Gson gson = new Gson();
					FClassBean fclassbean = gson.fromJson(result_bean, FClassBean.class);
					Log.e("fclassbean", fclassbean.toString());
					if (fclassbean.getCode().equals("1")) {
						fClassList.addAll(fclassbean.getData());
					} else {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
					}
				} catch (Exception ex) {
					DialogUtils.cancelProgressDialog();
					DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
				}

			}
		}, AppConfig.GET_CLASS_REQUEST, true);
	}

	/**
	 * 首页供应信息
	 * 
	 * @param sortid
	 * @param page
	 * @param refresh
	 */
	public void get_supply(String sortid, int page, final String refresh) {
		// The progress dialog opened here is closed in every branch of the callbacks below.
		DialogUtils.showProgressDialog(MainActivity.this, "正在加载...");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("sortid", sortid);
		// The page parameter shadows the page field; the argument, sent as a string, is the value
		// the server sees.
		params.put("page", page + "");
		HashMap<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_supply(), params, files, new NetRequestCallback() {

			@Override
			public void running(Object result, String url, int urlConst) {
			}

			@Override
			public void erroCallback(Object result, String url, int urlConst) {
				DialogUtils.cancelProgressDialog();
				DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");

			}

			@Override
			public void callback(Object result, String url, int urlConst) {
				// With refresh "1" the list is emptied before parsing, so a failed or malformed
				// reply leaves the supply list empty; "2" keeps the existing rows and appends to
				// them.
				if (refresh.equals("1")) {
					seachSortList.clear();
					if (fclassadapter != null) {
						fclassadapter.notifyDataSetChanged();
					}
				}
				String result_bean = result.toString();
				try {
					Gson gson = new Gson();
					ProductsSortBean psbean = gson.fromJson(result_bean, ProductsSortBean.class);
					if (psbean.getCode().equals("1")) {
						DialogUtils.cancelProgressDialog();
						Log.e("psbean", psbean.toString() + "");

						ArrayList<SeachSortBean.SeachSortSubClassBean> sublassList = new ArrayList<SeachSortBean.SeachSortSubClassBean>();

						// The subclasses of the first search sort are copied into a local list
						// only when at least one sort is present.
						if (psbean.getData().getSeach_sort().size() > 0) {
							sublassList.addAll(psbean.getData().getSeach_sort().get(0).getSubclass());
						}
						seachSortList.addAll(psbean.getData().getInfo().getData());
						// Records this page's count for onLoadMore. For example, a reply with 7
						// entries sets size to 7, so the next load-more shows the last-page dialog
						// instead of requesting more.
						size = psbean.getData().getInfo().getData().size();
						// A new adapter is built and attached only on a refresh; a further page is
						// shown through the attached one, which the item click handler also reads.
						if (refresh.equals("1")) {
							fclassadapter = new FClassAdapter(MainActivity.this, seachSortList);
							home_maker_list.setAdapter(fclassadapter);
						}

						// On a load-more this refreshes the adapter built by the last refresh,
						// which must already exist.
						fclassadapter.notifyDataSetChanged();

					} else {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
					}
				} catch (Exception ex) {
					DialogUtils.cancelProgressDialog();
					DialogUtils.showDialog(MainActivity.this, "提示信息", "系统繁忙，请稍后再试...", "确定");
				}
			}
		}, AppConfig.GET_CLASS_REQUEST, true);
	}

	
	/**
	 * Hides both the pull-down and the load-more indicators and sets the refresh label text.
	 */
	private void onLoad() {
		home_maker_list.stopRefresh();
		home_maker_list.stopLoadMore();
		home_maker_list.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// After 2000 ms, resets paging to page 1 and reloads the current category with the refresh
		// flag.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 1;
				get_supply(calssname_id, 1, "1");

				if (fclassadapter != null) {
					fclassadapter.notifyDataSetChanged();
				}
				// onLoad runs right after get_supply is called, not from its reply callback.
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// After 2000 ms, advances page by one, then either requests that page in append mode "2"
		// or reports that the last page was reached.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = page + 1;
				// A count below 10 means the previous page was short. Starting from page 1 with 10
				// items, the next call sends page 2; if that page returns 4 items, the following
				// call shows the dialog instead.
				if (size < 10) {
					DialogUtils.showDialog(MainActivity.this, "提示信息", "已经是最后一页！", "确定");
					onLoad();
				} else {
					get_supply(calssname_id, page, "2");
					onLoad();
				}
			}
		}, 2000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request code 0 (the category screen) with result code 1 changes the category; any
		// other result leaves the list as it is.
		if (requestCode == 0) {
			if (resultCode == 1) {
				page = 1;
				// The chosen category arrives as the serializable extra "bean"; if it is null, the
				// default category key and name are restored.
				GetProductSortBean.GetProductSortContentBean getproductsortbean = (GetProductSortBean.GetProductSortContentBean) intent.getExtras().getSerializable("bean");
				if (getproductsortbean != null) {
					name = getproductsortbean.getClassname() + "";
					mark_name.setText(name);
					calssname_id = getproductsortbean.getClassname_e() + "";
					// Reloads page 1 in refresh mode, which clears the old category's rows and
					// builds a new adapter.
					get_supply(calssname_id, 1, "1");
				} else {
					name = "运动服";
					calssname_id = "yundongfu";
					mark_name.setText(name);
					get_supply(calssname_id, 1, "1");
				}
			}

		}
	}
}
