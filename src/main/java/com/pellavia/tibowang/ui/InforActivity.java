/*
 * Shows a paged list of news items for one category, held in inforType and sent to the server as
 * sortid. get_info posts the category and page, parses the reply with Gson and then either
 * replaces the shared list or appends to it. Which of the two it does depends on the refresh flag.
 * XListView's pull-to-refresh and load-more callbacks re-run get_info after a two-second delay on
 * mHandler. Tapping a row opens the detail screen with that item. The top bar opens the category
 * picker, and an OK result switches inforType and reloads from page 1.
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
import com.pellavia.tibowang.adapter.NewsAlertsAdapter;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.InforMenuBean;
import com.pellavia.tibowang.bean.InformationListBean;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;
import com.pellavia.tibowang.widget.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InforActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView infor_listview;
	private TextView top_title;

	private Handler mHandler;
	private LinearLayout add_more_ll;

	/**
	 * The one list backing the adapter: the adapter is built on this same instance, so clear and
	 * addAll change what the list view shows once notifyDataSetChanged is called.
	 */
	private ArrayList<InformationListBean.InformationListDatasBean> list = new ArrayList<InformationListBean.InformationListDatasBean>();
	private NewsAlertsAdapter adapter;
	/**
	 * Current category, sent as sortid and passed to the picker; replaced by the chosen menu's
	 * foldername in onActivityResult.
	 */
	private String inforType = "trends";
	/**
	 * One-based page number used by onLoadMore; refresh and a category change set it back to 1.
	 */
	private int page = 1;
	/**
	 * Number of items in the last successful response; starts at 10 so the first load-more is
	 * allowed, and onLoadMore treats any value under 10 as the last page.
	 */
	private int size = 10;

	private InforMenuBean.MenuBean menubean;

	@Override
	protected void findViewById() {
		top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText("企业动态");

		infor_listview = (XListView) findViewById(R.id.infor_listview);
		// Turns on the pull-up footer, which makes XListView call onLoadMore on this listener.
		infor_listview.setPullLoadEnable(true);
		infor_listview.setXListViewListener(this);
		infor_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position 0 is the list header
				InformationListBean.InformationListDatasBean databean = (InformationListBean.InformationListDatasBean) adapter
						.getItem(position - 1);
				// Example: tapping position 3 reads adapter item 2, the third news entry, and
				// sends it to the detail screen as the serializable extra "databean".
				Intent intent = new Intent();
				intent.setClass(InforActivity.this, InforDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("databean", databean);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		add_more_ll = (LinearLayout) findViewById(R.id.add_more_ll);
		add_more_ll.setVisibility(View.VISIBLE);
		add_more_ll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(InforActivity.this,
						InforAddMoreActivity.class);
				intent.putExtra("inforType", inforType);
				// Request code 1, though onActivityResult checks only the result code.
				startActivityForResult(intent, 1);
			}
		});

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.infor_activity);
		// Created here on the main thread, so the delayed runnables in onRefresh and onLoadMore
		// run on the UI thread and may touch views.
		mHandler = new Handler();
		selectedBottomTab(2);
	}

	@Override
	protected void processLogic() {
		// First load: page 1 in refresh mode, which also creates the adapter.
		get_info(inforType, 1, "1");
	}

	/**
	 * refresh "1" clears the list and installs a fresh adapter on success; any other value, such
	 * as "2" from onLoadMore, appends to the existing list and adapter.
	 */
	private void get_info(String sortid, int page, final String refresh) {
		DialogUtils.showProgressDialog(this, "正在加载数据...");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("sortid", sortid);
		// The page travels as a string, e.g. 2 becomes "2".
		params.put("page", page + "");
		Map<String, File> files = new HashMap<String, File>();

		ApiClient.CommNetPost(TBWApplication.getInstance(),
				AppConfig.get_info1(), params, files, new NetRequestCallback() {

					public void callback(Object response, String url,
							int urlConst) {
						// The list is cleared before the reply is parsed, so in refresh mode a
						// failed or rejected reply leaves the list empty.
						if (refresh.equals("1")) {
							list.clear();
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}
						String result = response.toString();
						try {
							Gson gson = new Gson();
							InformationListBean bean = gson.fromJson(result,
									InformationListBean.class);

							// Success is the string code "1"; any other code, a null field or a
							// parse error ends in the same busy dialog.
							if (bean.getCode().equals("1")) {
								DialogUtils.cancelProgressDialog();
								list.addAll(bean.getData().getInfo().getLists()
										.getDatas());
								// Example: a page returning 7 items sets size to 7, so the next
								// load-more shows the last-page dialog instead of requesting.
								size = bean.getData().getInfo().getLists()
										.getDatas().size();
								if (refresh.equals("1")) {
									// A new adapter is built only in refresh mode; append mode
									// relies on the adapter from an earlier refresh.
									adapter = new NewsAlertsAdapter(InforActivity.this,list);
									infor_listview.setAdapter(adapter);
								}
								adapter.notifyDataSetChanged();
							} else {
								DialogUtils.cancelProgressDialog();
								DialogUtils.showDialog(InforActivity.this,
										"提示信息", "系统繁忙，请稍后再试...", "确定");
							}
						} catch (Exception e) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(InforActivity.this,
									"提示信息", "系统繁忙，请稍后再试...", "确定");
						}

					}

					// Network-level failure: closes the progress dialog and shows the same busy
					// message as a bad reply.
					public void erroCallback(Object error, String url,
							int urlConst) {
						DialogUtils.cancelProgressDialog();
						DialogUtils.showDialog(InforActivity.this, "提示信息",
								"系统繁忙，请稍后再试...", "确定");
					};

					@Override
					public void running(Object response, String url,
							int urlConst) {

					}
				}, 1, true);

	}

	/**
	 * Hides both the refresh header and the load-more footer and sets the header's last-refresh
	 * label.
	 */
	private void onLoad() {
		infor_listview.stopRefresh();
		infor_listview.stopLoadMore();
		infor_listview.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// Runs the reload two seconds (2000 ms) after the pull gesture.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				page = 1;
				get_info(inforType, 1, "1");
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				// Called right after get_info returns, not from the network callback.
				onLoad();
			}
		}, 2000);

	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// Example: after the first page, page becomes 2 and that page is requested if size
				// is still 10.
				page = page + 1;
				if (size < 10) {
					DialogUtils.showDialog(InforActivity.this, "提示信息", "已经是最后一页！",
							"确定");
					onLoad();
				} else {
					get_info(inforType, page, "2");
					onLoad();
				}
			}
		}, 2000);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves the current category and list untouched.
		if (resultCode == RESULT_OK) {
			menubean = (InforMenuBean.MenuBean) data.getExtras().getSerializable("menubean");
			top_title.setText(menubean.getClassname() + "");
			// The chosen menu's foldername becomes the sortid for this and every later request.
			inforType = menubean.getFoldername();
			page = 1;
			get_info(inforType, 1, "1");
		}
	}

}
