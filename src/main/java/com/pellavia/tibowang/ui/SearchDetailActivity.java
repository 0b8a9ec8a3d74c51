/*
 * Shows a paged list of product search results, either for a category passed in as a serialized
 * bean or for a keyword from the intent or the search box. Every load goes through get_supply,
 * which builds the URL with geturl, sends a GET request, parses the JSON reply with Gson and
 * either replaces or appends to seachSortList, which FClassAdapter displays. The fields bean,
 * page, order and size are shared by all load paths: bean picks category or keyword requests, and
 * page, order and size drive sorting and paging. Pull-to-refresh and load-more run after a 2000 ms
 * delay through a Handler. The sort popup sets order and reloads from page 1, and tapping a row
 * that has an id opens ProductDetailActivity.
 */
package com.pellavia.tibowang.ui;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.adapter.FClassAdapter;
import com.pellavia.tibowang.adapter.PopAdapter;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.GetProductSortBean;
import com.pellavia.tibowang.bean.ProductsSortBean;
import com.pellavia.tibowang.bean.SeachSortInfoBean;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;
import com.pellavia.tibowang.widget.XListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchDetailActivity extends BaseActivity implements
		XListView.IXListViewListener {
	/**
	 * A new popup is built on each tap of the sort label and kept here so the item listener can
	 * dismiss it.
	 */
	private PopupWindow popupWindow;
	/**
	 * Sort labels filled in onCreate; getOrderId turns a label back into a code by matching its
	 * exact text.
	 */
	private ArrayList<String> poplist = new ArrayList<String>();
	private TextView choice_textview;
	private Button title_rallback;
	private XListView search_listview;
	private Handler mHandler;
	private EditText sousuo_content;
	private ImageView sousuo;
	/**
	 * Backing list for FClassAdapter; the same instance is handed to each new adapter, cleared on
	 * a fresh load and appended to for further pages.
	 */
	private ArrayList<SeachSortInfoBean.SeachSortDataBean> seachSortList = new ArrayList<SeachSortInfoBean.SeachSortDataBean>();
	/**
	 * When non-null, requests use its classname_e and geturl picks the category URL; a manual
	 * search sets it to null, switching all later loads to keyword requests.
	 */
	private GetProductSortBean.GetProductSortContentBean bean = null;
	/**
	 * Last page requested by load-more; refresh, a sort change and a new search reset it to 1.
	 */
	private int page = 1;
	private String content = "";
	private FClassAdapter fclassadapter;
	private PopAdapter popadapter;
	/**
	 * Item count of the latest successful page; it starts at 10 so the first load-more is allowed.
	 */
	private int size = 10;
	/**
	 * Sort code from getOrderId, empty until a sort is chosen, and passed into every request URL.
	 */
	private String order = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchdetail);
		poplist.add("价格升序");
		poplist.add("价格降序");
		poplist.add("时间升序");
		poplist.add("时间降序");
		poplist.add("默认排序");
		// If the extras hold no "bean" entry this is null, and the screen searches by the
		// "content" string instead.
		bean = (GetProductSortBean.GetProductSortContentBean) getIntent().getExtras()
				.getSerializable("bean");
		if (bean == null) {
			content = getIntent().getStringExtra("content");
		} else {
			content = bean.getClassname();
		}
		choice_textview = (TextView) findViewById(R.id.choice_textview);
		choice_textview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popinit();
			}
		});
		title_rallback = (Button) findViewById(R.id.title_rallback);
		title_rallback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TBWApplication.endActivity(SearchDetailActivity.this);
			}
		});
		search_listview = (XListView) findViewById(R.id.search_listview);
		search_listview.setPullLoadEnable(true);
		search_listview.setXListViewListener(this);
		mHandler = new Handler();
		sousuo_content = (EditText) findViewById(R.id.sousuo_content);
		sousuo_content.setHint("" + content);
		sousuo = (ImageView) findViewById(R.id.sousuo);
		sousuo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The input is trimmed, so input of only spaces counts as empty and just shows a
				// dialog, leaving the current results in place.
				content = "" + sousuo_content.getText().toString().trim();
				if (content.equals("")) {
					DialogUtils.showDialog(SearchDetailActivity.this, "提示信息",
							"请输入搜索内容！", "确认");
				} else {
					// Clearing bean makes geturl build a keyword URL for this search and for every
					// later page.
					bean = null;
					page = 1;
					get_supply("", 1, content, "1", order);
				}
			}
		});
		// Initial load: page 1 with refresh "1", so the list is replaced.
		if (bean != null) {
			get_supply(bean.getClassname_e(), 1, content, "1", order);
		} else {
			get_supply("", 1, content, "1", order);
		}

		search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list position is reduced by one before the lookup, so the row at list
				// position 1 reads the adapter's first item.
				SeachSortInfoBean.SeachSortDataBean productbean = (SeachSortInfoBean.SeachSortDataBean) fclassadapter
						.getItem(position - 1);
				if (productbean.getId() == null) {
					DialogUtils.showDialog(SearchDetailActivity.this, "提示信息",
							"产品暂无详情!", "确定");
				} else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("productbean", productbean);
					Intent intent = new Intent(SearchDetailActivity.this,
							ProductDetailActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void loadViewLayout() {
		this.selectedBottomTab(4);
	}

	@Override
	protected void processLogic() {

	}

	/**
	 * Inflates the popup layout, fills its list with poplist and shows it as a focusable drop-down
	 * below choice_textview.
	 */
	public void popinit() {
		View popview = LayoutInflater.from(this).inflate(
				R.layout.sentmsg_dialog, null);
		ListView pop_listView = (ListView) popview
				.findViewById(R.id.pop_listView);
		popadapter = new PopAdapter(this, poplist);
		pop_listView.setAdapter(popadapter);
		popupWindow = new PopupWindow(popview, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		PaintDrawable cd = new PaintDrawable(0);
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.showAsDropDown(choice_textview);
		pop_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A sort choice restarts paging: the label becomes an order code, the label is
				// shown in choice_textview and page 1 is reloaded with refresh "1".
				page = 1;
				order = getOrderId((String) popadapter.getItem(position));
				choice_textview.setText(""
						+ SearchDetailActivity.this.popadapter
								.getItem(position));
				if (bean != null) {
					get_supply(bean.getClassname_e(), 1, content, "1", order);
				} else {
					get_supply("", 1, content, "1", order);
				}
				popupWindow.dismiss();
			}

		});
	}

	/**
	 * Stops both pull indicators; the callers run it right after a request is sent, not when the
	 * reply arrives.
	 */
	private void onLoad() {
		search_listview.stopRefresh();
		search_listview.stopLoadMore();
		search_listview.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// Runs 2000 ms later on the Handler created in onCreate, then reloads page 1 with refresh
		// "1" so the old rows are cleared.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				page = 1;
				if (bean != null) {
					get_supply(bean.getClassname_e(), 1, content, "1", order);
				} else {
					get_supply("", 1, content, "1", order);
				}
				if (fclassadapter != null) {
					fclassadapter.notifyDataSetChanged();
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
				// The page number goes up before the size check, so it increases even when the
				// last-page dialog is shown.
				page++;
				// A page shorter than 10 items means there is nothing more to load
				if (size < 10) {
					DialogUtils.showDialog(SearchDetailActivity.this, "提示信息",
							"已经是最后一页！", "确定");
					onLoad();
					return;
				} else {
					// Refresh "2" appends the next page to the rows already shown.
					if (bean != null) {
						get_supply(bean.getClassname_e(), page, content, "2",
								order);
					} else {
						get_supply("", page, content, "2", order);
					}
				}
				onLoad();
			}
		}, 2000);
	}

	/**
	 * The page parameter hides the field of the same name, so the request uses the value passed
	 * in; refresh "1" replaces the list and "2" appends. A progress dialog is shown here and
	 * closed in each callback branch.
	 */
	public void get_supply(String sortid, int page, String keywords,
			final String refresh, String order) {
		DialogUtils.showProgressDialog(SearchDetailActivity.this, "正在搜索...");
		HashMap<String, Object> datas = new HashMap<String, Object>();
		HashMap<String, Object> headers = new HashMap<String, Object>();
		try {
			// Exceptions from building the URL are caught below and only printed, so no request is
			// sent.
			ApiClient.CommNetGet(TBWApplication.getInstance(),
					geturl(sortid, page, keywords, order), datas,
					new NetRequestCallback() {

						@Override
						public void running(Object obj, String url, int urlConst) {

						}

						@Override
						public void erroCallback(Object obj, String url,
								int urlConst) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(SearchDetailActivity.this,
									"提示信息", "系统繁忙，请稍后再试...", "确定");
						}

						@Override
						public void callback(Object obj, String url,
								int urlConst) {
							try {
								// The list is cleared before the reply is parsed, so on a fresh
								// load a reply that fails to parse or lacks code "1" leaves the
								// list empty.
								if (refresh.equals("1")) {
									seachSortList.clear();
									if (fclassadapter != null) {
										fclassadapter.notifyDataSetChanged();
									}
								}
								String data = obj.toString();
								Gson gson = new Gson();
								ProductsSortBean psbean = gson.fromJson(data,
										ProductsSortBean.class);
								// Only code "1" counts as success; any other code shows the busy
								// dialog.
								if (psbean.getCode().equals("1")) {
									DialogUtils.cancelProgressDialog();
									Log.e("psbean", "" + psbean.toString());
									seachSortList.addAll(psbean.getData()
											.getInfo().getData());
									// Example: a page of 7 items sets size to 7, and the next
									// load-more shows the last-page dialog instead of sending a
									// request.
									size = psbean.getData().getInfo().getData()
											.size();
									Log.e("seachSortList",
											""
													+ seachSortList.toString());
									// Only a fresh search builds and attaches a new adapter; a
									// further page is shown through the attached one.
									if (refresh.equals("1")) {
										fclassadapter = new FClassAdapter(
												SearchDetailActivity.this,
												seachSortList);
										search_listview
												.setAdapter(fclassadapter);
									}
									fclassadapter.notifyDataSetChanged();
								} else {
									DialogUtils.cancelProgressDialog();
									DialogUtils.showDialog(
											SearchDetailActivity.this, "提示信息",
											"系统繁忙，请稍后再试...", "确定");
								}
							} catch (Exception e) {
								DialogUtils.cancelProgressDialog();
								DialogUtils.showDialog(SearchDetailActivity.this,
										"提示信息", "系统繁忙，请稍后再试...", "确定");
							}
						}
					}, AppConfig.GET_CLASS_REQUEST, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses the URL by the bean field, not by sortid: keyword URL when bean is null, category
	 * URL otherwise, with the page sent as a decimal string.
	 */
	public String geturl(String sortid, int page, String keywords, String order)
			throws UnsupportedEncodingException {
		return bean == null ? AppConfig.get_supplyget1(keywords, "" + page,
				order) : AppConfig.get_supplyget(sortid, "" + page, order);

	}

	/**
	 * Exact text match: "价格升序" gives "1", "价格降序" gives "2", "时间升序" gives "3", and any other string
	 * gives "4".
	 */
	public String getOrderId(String name) {
		return name.equals("价格升序") ? "1" : name.equals("价格降序") ? "2" : name
				.equals("时间升序") ? "3" : name.equals("时间降序") ? "4" : "4";
	}
}
