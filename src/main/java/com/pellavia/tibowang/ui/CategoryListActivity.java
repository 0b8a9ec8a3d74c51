/*
 * Drives a three-column category browser. The first column is filled by one request at the end of
 * onCreate. Tapping a row there hides the third column, fetches that row's children by its
 * classname_e into the second column, and plays the sliding animation from the tapped position.
 * Tapping a second-column row fetches its children into the third column, which is shown only when
 * the reply has rows. Tapping a third-column row hands that row back to the caller as the result
 * and closes the screen. The three sort lists are shared by the adapters and the network
 * callbacks: each reply clears its list, and only a reply with code "1" refills it.
 */
package com.pellavia.tibowang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pellavia.tibowang.MainActivity;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.adapter.LeftViewAdapter;
import com.pellavia.tibowang.adapter.RightListAdapter;
import com.pellavia.tibowang.adapter.RightThreeListAdapter;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.GetProductSortBean;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;
import com.pellavia.tibowang.widget.AnimationSildingLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类列表
 */
public class CategoryListActivity extends BaseActivity {

    /**
     * Sliding container. onCreate hands it the first list and list_ll, and it animates in from the
     * tapped first-column position after a second-level load succeeds.
     */
    AnimationSildingLayout layout;

    /**
     * Rows of the first column. get_product_sort clears and refills them, and they are passed to
     * LeftViewAdapter together with the image map.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sort = new ArrayList<GetProductSortBean.GetProductSortContentBean>();
    /**
     * Rows of the second column, cleared at the start of every get_product_sort_TWO reply and
     * refilled only on success.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sorttwo = new ArrayList<GetProductSortBean.GetProductSortContentBean>();
    /**
     * Rows of the third column, rewritten by each get_product_sort_Three reply. When a successful
     * reply leaves this list empty, the third column is hidden.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sortthree = new ArrayList<GetProductSortBean.GetProductSortContentBean>();

    /**
     * Each adapter stays null until the first successful reply of its level. Every later success
     * replaces it with a new instance built over the matching sort list.
     */
    private LeftViewAdapter leftadapter;
    private RightListAdapter rightadapter;
    private RightThreeListAdapter rightthreeadapter;
    public ListView leftList;
    public ListView rightList;
    /**
     * Third column. It starts hidden and is shown only after a third-level reply that contains at
     * least one row.
     */
    public ListView reghtthreelist;
    private LinearLayout back_btn_ll, list_ll;
    private TextView top_title;
    /**
     * Maps a category key to a drawable resource id. It is passed to LeftViewAdapter and is filled
     * once in onCreate, before any request is sent.
     */
    private HashMap<String, Integer> image = new HashMap<String, Integer>();
    /**
     * classname_e of the most recently tapped first-column row, used as the key for the
     * second-level request.
     */
    private String classname_e = "";

    /**
     * Sets the layout and builds the whole screen directly here rather than in the empty hooks
     * below. The first request is started last, so every view and listener already exists when a
     * reply arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorylist_activity);
        // The map is filled before get_product_sort runs, because that method's success callback
        // passes the map to LeftViewAdapter.
        image.put("tiyuyongpin", R.drawable.tiyuyongpin);
        image.put("jianshenqicai", R.drawable.jianshenqicai);
        image.put("changguansheshi", R.drawable.changguansheshi);
        image.put("youlexiuxian", R.drawable.youlexiuxian);
        image.put("cailiaopeijian", R.drawable.cailiaopeijian);
        image.put("jixianyundongqicai", R.drawable.jixianyundongqicai);
        image.put("shuishangbingxue", R.drawable.shuishangbingxue);
        image.put("tiyuqicai", R.drawable.tiyuqicai);
        image.put("huwaiyundong", R.drawable.huwaiyundong);

        top_title = (TextView) findViewById(R.id.top_title);
        top_title.setText("分类列表");
        back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);
        back_btn_ll.setVisibility(View.VISIBLE);
        back_btn_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the screen through the application helper without setting a result,
                // unlike the third-column tap.
                TBWApplication.endActivity(CategoryListActivity.this);
            }
        });
        list_ll = (LinearLayout) findViewById(R.id.list_ll);
        leftList = (ListView) findViewById(R.id.list);
        rightList = (ListView) findViewById(R.id.list1);
        reghtthreelist = (ListView) findViewById(R.id.list2);
        // Kept hidden until a third-level load returns at least one row.
        reghtthreelist.setVisibility(View.GONE);
        layout = (AnimationSildingLayout) findViewById(R.id.main_slayout);
        // Gives the sliding container the first list and the list container it works with. Both
        // must already be found, which the lines above ensure.
        layout.initLayout(leftList, list_ll);

        layout.setOnSildingFinishListener(new AnimationSildingLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {

            }
        });
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter. Its classname_e keys the second-level request,
                // and position is passed on for the slide-in animation.
                GetProductSortBean.GetProductSortContentBean bean = (GetProductSortBean.GetProductSortContentBean) leftadapter.getItem(position);

                // Hides any third column left from an earlier first-column choice, since those
                // rows belong to another branch.
                reghtthreelist.setVisibility(View.GONE);
                classname_e = bean.getClassname_e();
                get_product_sort_TWO(classname_e, position);

            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                GetProductSortBean.GetProductSortContentBean bean = (GetProductSortBean.GetProductSortContentBean) rightadapter
                        .getItem(position);
                // The tapped second-column row's classname_e is the key for loading the third
                // column.
                get_product_sort_Three(bean.getClassname_e(), position);

            }

        });
        reghtthreelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // A third-column tap ends the flow. The chosen bean goes back to the caller under
                // the key "bean" with result code 1, and then the screen finishes.
                GetProductSortBean.GetProductSortContentBean bean = (GetProductSortBean.GetProductSortContentBean) rightthreeadapter
                        .getItem(position);
                Bundle bundle = new Bundle();
                // 为Bundle装入数据
                bundle.putSerializable("bean", bean);
                Intent i = new Intent(CategoryListActivity.this, MainActivity.class);
                i.putExtras(bundle);
                setResult(1, i);
                finish();

            }

        });
        // First-level load. The first list has no adapter until this load succeeds.
        get_product_sort();

    }

    /**
     * These hooks are left empty because this activity does all its setup in onCreate.
     */
    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * Loads the top-level categories with empty params and files. It shows a progress dialog that
     * every callback path below cancels.
     */
    public void get_product_sort() {
        DialogUtils.showProgressDialog(this, "正在加载...");

        HashMap<String, Object> params = new HashMap<String, Object>();

        HashMap<String, File> files = new HashMap<String, File>();

        ApiClient.CommNetPost(TBWApplication.getInstance(),
                AppConfig.get_product_sort(), params, files,
                new NetRequestCallback() {
                    @Override
                    public void running(Object result, String message, int id) {
                    }

                    @Override
                    public void erroCallback(Object error, String msg, int id) {
                        // Network failure: dismisses the progress dialog and shows the generic
                        // busy message, leaving the first list unchanged.
                        DialogUtils.cancelProgressDialog();
                        DialogUtils.showDialog(CategoryListActivity.this,
                                "提示信息", "服务器繁忙，请稍后再试！",
                                "确定");
                    }

                    @Override
                    public void callback(Object callbackObj, String msg, int id) {
                        // Cleared before parsing, so sort stays empty if parsing fails or the code
                        // is not "1".
                        sort.clear();
                        String result = callbackObj.toString() + "";
                        try {
                            Gson gson = new Gson();
                            GetProductSortBean productmenubean = gson.fromJson(result,
                                    GetProductSortBean.class);

                            // Only the code "1" counts as success; any other code ends in the same
                            // busy dialog as a network error.
                            if (productmenubean.getCode().equals("1")) {
                                DialogUtils.cancelProgressDialog();
                                // 成功
                                sort.addAll(productmenubean.getData().getSort());
                                // Each success builds a fresh adapter over sort instead of
                                // notifying an old one.
                                leftadapter = new LeftViewAdapter(
                                        CategoryListActivity.this, sort, image);
                                leftList.setAdapter(leftadapter);

                            } else {

                                DialogUtils.cancelProgressDialog();
                                DialogUtils.showDialog(CategoryListActivity.this,
                                        "提示信息",
                                        "服务器繁忙，请稍后再试！",
                                        "确定");
                            }
                        } catch (Exception e) {
                            // Catches malformed JSON, and also a NullPointerException from a
                            // missing code or data object, so all of these end in the busy dialog.
                            DialogUtils.cancelProgressDialog();
                            DialogUtils.showDialog(CategoryListActivity.this,
                                    "提示信息", "服务器繁忙，请稍后再试！",
                                    "确定");
                        }

                    }

                }, AppConfig.GET_CLASS_REQUEST, true);

    }

    /**
     * Loads the children of a first-column category keyed by str. position is the tapped
     * first-column row and is used for the slide-in animation on success.
     */
    public void get_product_sort_TWO(String str, final int position) {

        DialogUtils.showProgressDialog(this, "正在加载...");

        HashMap<String, Object> params = new HashMap<String, Object>();

        HashMap<String, File> files = new HashMap<String, File>();

        ApiClient.CommNetPost(TBWApplication.getInstance(),
                AppConfig.get_product_sort_TWO(str), params, files,
                new NetRequestCallback() {
                    @Override
                    public void running(Object result, String message, int id) {
                    }

                    @Override
                    public void erroCallback(Object error, String msg, int id) {
                        DialogUtils.cancelProgressDialog();
                        DialogUtils.showDialog(CategoryListActivity.this,
                                "提示信息", "服务器繁忙，请稍后再试！",
                                "确定");

                    }

                    @Override
                    public void callback(Object callbackObj, String msg, int id) {
                        // Clears the second-column rows and notifies the previous adapter, which
                        // was built over sorttwo, before the reply is parsed.
                        sorttwo.clear();
                        if (rightadapter != null) {
                            rightadapter.notifyDataSetChanged();
                        }
                        String result = callbackObj.toString() + "";
                        try {
                            Gson gson = new Gson();
                            GetProductSortBean productmenubean = gson.fromJson(result,
                                    GetProductSortBean.class);

                            if (productmenubean.getCode().equals("1")) {
                                DialogUtils.cancelProgressDialog();
                                // 成功
                                sorttwo.addAll(productmenubean.getData().getSort());
                                rightadapter = new RightListAdapter(
                                        CategoryListActivity.this, sorttwo);
                                rightList.setAdapter(rightadapter);
                                // The animation runs only on success, after the new adapter is
                                // attached.
                                layout.startSildingInAnimation(position);

                            } else {

                                DialogUtils.cancelProgressDialog();
                                DialogUtils.showDialog(CategoryListActivity.this,
                                        "提示信息",
                                        "服务器繁忙，请稍后再试！",
                                        "确定");
                            }
                        } catch (Exception e) {
                            DialogUtils.cancelProgressDialog();
                            DialogUtils.showDialog(CategoryListActivity.this,
                                    "提示信息", "服务器繁忙，请稍后再试！",
                                    "确定");
                        }

                    }
                }, AppConfig.GET_CLASS_REQUEST, true);

    }

    /**
     * Loads the children of a second-column category into the third column. The URL comes from the
     * same AppConfig.get_product_sort_TWO helper as the second level, keyed by this row's
     * classname_e.
     */
    public void get_product_sort_Three(String str, final int position) {

        DialogUtils.showProgressDialog(this, "正在加载...");

        HashMap<String, Object> params = new HashMap<String, Object>();

        HashMap<String, File> files = new HashMap<String, File>();

        ApiClient.CommNetPost(TBWApplication.getInstance(),
                AppConfig.get_product_sort_TWO(str), params, files,
                new NetRequestCallback() {
                    @Override
                    public void running(Object result, String message, int id) {
                    }

                    @Override
                    public void erroCallback(Object error, String msg, int id) {
                        DialogUtils.cancelProgressDialog();
                        DialogUtils.showDialog(CategoryListActivity.this,
                                "提示信息", "服务器繁忙，请稍后再试！",
                                "确定");

                    }

                    @Override
                    public void callback(Object callbackObj, String msg, int id) {
                        // The same clear-then-notify step as the second level, applied to the
                        // third column.
                        sortthree.clear();
                        if (rightthreeadapter != null) {
                            rightthreeadapter.notifyDataSetChanged();
                        }
                        String result = callbackObj.toString() + "";
                        try {
                            Gson gson = new Gson();
                            GetProductSortBean productmenubean = gson.fromJson(result,
                                    GetProductSortBean.class);

                            if (productmenubean.getCode().equals("1")) {
                                DialogUtils.cancelProgressDialog();
                                // 成功
                                sortthree.addAll(productmenubean.getData().getSort());
                                Log.e("sortthree", sortthree.toString() + "");
                                // An empty child list hides the third column, so a second-column
                                // row without children shows nothing more. Otherwise a new adapter
                                // is attached and the column is made visible.
                                if (sortthree.size() > 0) {
                                    reghtthreelist.setVisibility(View.VISIBLE);
                                    rightthreeadapter = new RightThreeListAdapter(
                                            CategoryListActivity.this, sortthree);
                                    reghtthreelist.setAdapter(rightthreeadapter);
                                    rightthreeadapter.notifyDataSetChanged();
                                } else {
                                    reghtthreelist.setVisibility(View.GONE);

                                }

                            } else {

                                DialogUtils.cancelProgressDialog();
                                DialogUtils.showDialog(CategoryListActivity.this,
                                        "提示信息",
                                        "服务器繁忙，请稍后再试！",
                                        "确定");
                            }
                        } catch (Exception e) {
                            // Parse or null-field errors are treated like a server error: the
                            // progress dialog is dismissed and the busy message is shown.
                            DialogUtils.cancelProgressDialog();
                            DialogUtils.showDialog(CategoryListActivity.this,
                                    "提示信息", "服务器繁忙，请稍后再试！",
                                    "确定");
                        }

                    }
                }, AppConfig.GET_CLASS_REQUEST, true);

    }
}
