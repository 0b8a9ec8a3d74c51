/*
 * Shows a three-level product category browser with a free-text search box, and opens
 * SearchDetailActivity either with the typed text or with a chosen third-level category. The first
 * level is fetched from processLogic into leftList. Tapping a first-level row hides the third list
 * and fetches the second level into rightList, then starts the sliding animation. Tapping a
 * second-level row fetches the third level into reghtthreelist, which is shown only when the reply
 * has entries. Every fetch shows a progress dialog, parses the reply with Gson, treats code "1" as
 * success and turns any other code, error callback or exception into the same server-busy dialog.
 */
package com.pellavia.tibowang.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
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

/***
 *             体波网搜索功能
 *
 */
public class SearchActivity extends BaseActivity {

    private Button search_confirm_btn;// 确定按钮
    private EditText search_id;// 输入框
    // 左边的ListView
    public ListView leftList;
    // 中间的ListView
    public ListView rightList;
    // 右边的ListView
    public ListView reghtthreelist;


    /**
     * Preferences file "classfy_type", written once in loadViewLayout through ed1.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor ed1;
    private ListView product_menu_listview;
    private LeftViewAdapter leftadapter;
    private RightListAdapter rightadapter;
    private RightThreeListAdapter rightthreeadapter;
    /**
     * String keys mapped to drawable ids, handed to LeftViewAdapter together with the first-level
     * rows.
     */
    private HashMap<String, Integer> image = new HashMap<String, Integer>();
    /**
     * First-level rows, cleared and refilled by each get_product_sort reply.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sort = new ArrayList<GetProductSortBean.GetProductSortContentBean>();
    /**
     * Second-level rows, cleared at the start of each get_product_sort_TWO reply, so a failed
     * reply leaves them empty.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sorttwo = new ArrayList<GetProductSortBean.GetProductSortContentBean>();
    /**
     * Third-level rows, cleared at the start of each get_product_sort_Three reply.
     */
    private ArrayList<GetProductSortBean.GetProductSortContentBean> sortthree = new ArrayList<GetProductSortBean.GetProductSortContentBean>();
    /**
     * Key of the last tapped first-level row, set in the leftList listener.
     */
    private String classname_e = "";

    /**
     * Trimmed search text from the last button press, sent as the "content" extra.
     */
    private String content = "";

    /**
     * Sliding container, set up with leftList and list_ll in findViewById; its animation is
     * started after a second-level load.
     */
    AnimationSildingLayout layout;
    private LinearLayout list_ll;


    /**
     * The listeners below use leftList, rightList and reghtthreelist, which are assigned only in
     * findViewById(), so that method must have run by the time super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Nine keys are registered; a key not listed here has no entry in the map passed to
        // LeftViewAdapter.
        image.put("tiyuyongpin", R.drawable.tiyuyongpin);
        image.put("jianshenqicai", R.drawable.jianshenqicai);
        image.put("changguansheshi", R.drawable.changguansheshi);
        image.put("youlexiuxian", R.drawable.youlexiuxian);
        image.put("cailiaopeijian", R.drawable.cailiaopeijian);
        image.put("jixianyundongqicai", R.drawable.jixianyundongqicai);
        image.put("shuishangbingxue", R.drawable.shuishangbingxue);
        image.put("tiyuqicai", R.drawable.tiyuqicai);
        image.put("huwaiyundong", R.drawable.huwaiyundong);


        search_id = (EditText) findViewById(R.id.search_id);
        search_confirm_btn = (Button) findViewById(R.id.search_confirm_btn);

        search_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes whitespace-only input empty: "  ball " becomes "ball", while "
                // " becomes "" and gets the prompt dialog.
                content = search_id.getText().toString().trim() + "";

                if (content.equals("")) {
                    DialogUtils.showDialog(SearchActivity.this, "提示信息", "请输入搜索内容！", "确认");

                } else {
                    // The typed text goes under "content"; the third-level listener sends a
                    // Serializable "bean" instead, so SearchDetailActivity receives one extra or
                    // the other.
                    Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
                    intent.putExtra("content", content + "");
                    startActivity(intent);
                }


            }
        });


        // 一级点击事件
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Hides the third level at once, because it belongs to the previously chosen
                // second-level row; only a non-empty get_product_sort_Three reply shows it again.
                reghtthreelist.setVisibility(View.GONE);

                // The item is cast to GetProductSortContentBean, so the adapter must hold beans of
                // that type.
                GetProductSortBean.GetProductSortContentBean bean = (GetProductSortBean.GetProductSortContentBean) leftadapter.getItem(position);
                classname_e = bean.getClassname_e();

                // The row position is passed on so the slide-in animation can start from the
                // tapped row once the second level arrives.
                get_product_sort_TWO(classname_e, position);

            }
        });

        // 二级点击事件
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("static-access")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                GetProductSortBean.GetProductSortContentBean bean = (GetProductSortBean.GetProductSortContentBean) rightadapter.getItem(position);

                // Uses the second-level row's own key; the third level is requested through the
                // same AppConfig.get_product_sort_TWO URL builder as the second.
                get_product_sort_Three(bean.getClassname_e(), position);


            }
        });

        // 三级点击事件
        reghtthreelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                GetProductSortBean.GetProductSortContentBean bean = (GetProductSortBean.GetProductSortContentBean) rightthreeadapter.getItem(position);

                Bundle bundle = new Bundle();
                // The whole third-level bean travels under the key "bean", which requires it to be
                // Serializable.
                bundle.putSerializable("bean", bean);
                Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }


    /**
     * Binds the three lists and the sliding layout; the third list starts hidden, so only two
     * levels show until a third-level reply has rows.
     */
    @Override
    protected void findViewById() {

        list_ll = (LinearLayout) findViewById(R.id.list_ll);
        leftList = (ListView) findViewById(R.id.list);
        rightList = (ListView) findViewById(R.id.list1);
        reghtthreelist = (ListView) findViewById(R.id.list2);
        reghtthreelist.setVisibility(View.GONE);

        layout = (AnimationSildingLayout) findViewById(R.id.main_slayout);
        // Hands the first-level list and list_ll to the sliding layout before any animation can be
        // started from get_product_sort_TWO.
        layout.initLayout(leftList, list_ll);
        layout.setOnSildingFinishListener(new AnimationSildingLayout.OnSildingFinishListener() {

            // No work is done when the slide ends.
            @Override
            public void onSildingFinish() {
            }
        });
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.search_activity);
        // Records msg_type "2" in "classfy_type"; commit() writes synchronously before
        // selectedBottomTab(4) runs.
        sp = getSharedPreferences("classfy_type",
                MODE_PRIVATE);// 存
        ed1 = sp.edit();

        ed1.putString("msg_type", "2");
        ed1.commit();
        selectedBottomTab(4);

    }

    @Override
    protected void processLogic() {
        // Only the first level is requested up front; the deeper levels load on taps.
        get_product_sort();

    }


    /***
     * 获取产品一级目录代码
     */
    public void get_product_sort() {


        // The progress dialog opened here is cancelled on every path of the callbacks below:
        // success, non-"1" code, exception and error callback.
        DialogUtils.showProgressDialog(SearchActivity.this, "正在加载...");
        HashMap<String, Object> params = new HashMap<String, Object>();// 请求参数
        HashMap<String, File> files = new HashMap<String, File>();

        // Parameter and file maps are empty, so the URL from AppConfig.get_product_sort() alone
        // selects the data; GET_CLASS_REQUEST and true are passed through to ApiClient.
        ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_product_sort(),
                params, files, new NetRequestCallback() {

                    @Override
                    public void running(Object obj, String methodTag, int reTryCount) {


                    }

                    @Override
                    public void erroCallback(Object obj, String methodTag,
                                             int reTryCount) {
                        DialogUtils.cancelProgressDialog();
                        DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");

                    }

                    @SuppressWarnings("static-access")
                    @Override
                    public void callback(Object obj, String methodTag, int reTryCount) {
                        // Clears the old rows before parsing, so a failed parse leaves the first
                        // level empty instead of stale.
                        sort.clear();
                        String result = obj.toString() + "";


                        try {
                            Gson gson = new Gson();
                            // A malformed reply, or one missing code or data, throws inside the
                            // try and lands in the catch with the busy dialog.
                            GetProductSortBean productmenubean = gson.fromJson(result, GetProductSortBean.class);

                            // Only code "1" counts as success; a reply with code "0" shows the
                            // busy dialog and sort stays empty.
                            if (productmenubean.getCode().equals("1")) {
                                DialogUtils.cancelProgressDialog();
                                sort.addAll(productmenubean.getData().getSort());
                                // A new adapter is built on each successful reply instead of
                                // reusing the old one.
                                leftadapter = new LeftViewAdapter(SearchActivity.this, sort, image);
                                leftList.setAdapter(leftadapter);

                            } else {
                                DialogUtils.cancelProgressDialog();
                                DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                            }


                        } catch (Exception e) {
                            DialogUtils.cancelProgressDialog();
                            DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                        }

                    }
                }, AppConfig.GET_CLASS_REQUEST, true);

    }


    /***
     * 获取产品二级目录代码
     */
    public void get_product_sort_TWO(String classname_e, final int position) {


        // Same request pattern as get_product_sort, but the URL is built from the tapped
        // first-level key.
        DialogUtils.showProgressDialog(SearchActivity.this, "正在加载...");
        HashMap<String, Object> params = new HashMap<String, Object>();// 请求参数
        HashMap<String, File> files = new HashMap<String, File>();

        ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_product_sort_TWO(classname_e),
                params, files, new NetRequestCallback() {

                    @Override
                    public void running(Object obj, String methodTag, int reTryCount) {


                    }

                    @Override
                    public void erroCallback(Object obj, String methodTag,
                                             int reTryCount) {
                        DialogUtils.cancelProgressDialog();
                        DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                    }

                    @SuppressWarnings("static-access")
                    @Override
                    public void callback(Object obj, String methodTag, int reTryCount) {
                        sorttwo.clear();
                        // The adapter is null until the first successful second-level reply, hence
                        // the check before notifying it.
                        if (rightadapter != null) {
                            rightadapter.notifyDataSetChanged();
                        }
                        String result = obj.toString() + "";


                        try {
                            Gson gson = new Gson();
                            GetProductSortBean productmenubean = gson.fromJson(result, GetProductSortBean.class);

                            if (productmenubean.getCode().equals("1")) {
                                DialogUtils.cancelProgressDialog();
                                sorttwo.addAll(productmenubean.getData().getSort());
                                // The adapter is recreated over the refilled sorttwo and set on
                                // rightList before the animation starts.
                                rightadapter = new RightListAdapter(SearchActivity.this, sorttwo);
                                rightList.setAdapter(rightadapter);
                                // The animation starts only on success, so an error leaves the
                                // layout where it was.
                                layout.startSildingInAnimation(position);


                            } else {
                                DialogUtils.cancelProgressDialog();
                                DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                            }


                        } catch (Exception e) {
                            DialogUtils.cancelProgressDialog();
                            DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                        }

                    }
                }, AppConfig.GET_CLASS_REQUEST, true);

    }


    /***
     * 获取产品三级目录代码
     */
    public void get_product_sort_Three(String classname_e, final int position) {


        DialogUtils.showProgressDialog(SearchActivity.this, "正在加载...");
        HashMap<String, Object> params = new HashMap<String, Object>();// 请求参数
        HashMap<String, File> files = new HashMap<String, File>();

        // Uses the same URL builder as the second level, with the tapped second-level key.
        ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_product_sort_TWO(classname_e),
                params, files, new NetRequestCallback() {

                    @Override
                    public void running(Object obj, String methodTag, int reTryCount) {


                    }

                    @Override
                    public void erroCallback(Object obj, String methodTag,
                                             int reTryCount) {
                        DialogUtils.cancelProgressDialog();
                        DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                    }

                    @SuppressWarnings("static-access")
                    @Override
                    public void callback(Object obj, String methodTag, int reTryCount) {
                        sortthree.clear();
                        if (rightthreeadapter != null) {
                            // Notifies the previous third-level adapter, if any, right after
                            // sortthree is cleared.
                            rightthreeadapter.notifyDataSetChanged();
                        }
                        String result = obj.toString() + "";


                        try {
                            Gson gson = new Gson();
                            GetProductSortBean productmenubean = gson.fromJson(result, GetProductSortBean.class);

                            if (productmenubean.getCode().equals("1")) {
                                DialogUtils.cancelProgressDialog();
                                sortthree.addAll(productmenubean.getData().getSort());
                                // Logs the parsed rows at error level under the tag "sortthree".
                                Log.e("sortthree", sortthree.toString() + "");

                                // Visibility follows the reply size: three rows show the list with
                                // a fresh adapter, zero rows hide it, as the second-level row has
                                // no children.
                                if (sortthree.size() > 0) {
                                    reghtthreelist.setVisibility(View.VISIBLE);
                                    rightthreeadapter = new RightThreeListAdapter(SearchActivity.this, sortthree);
                                    reghtthreelist.setAdapter(rightthreeadapter);
                                    rightthreeadapter.notifyDataSetChanged();

                                } else {
                                    reghtthreelist.setVisibility(View.GONE);
                                }


                            } else {
                                DialogUtils.cancelProgressDialog();
                                DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                            }


                        } catch (Exception e) {
                            // Any exception while parsing or filling the third level shows the
                            // same busy dialog; reghtthreelist keeps its prior visibility.
                            DialogUtils.cancelProgressDialog();
                            DialogUtils.showDialog(SearchActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
                        }

                    }
                }, AppConfig.GET_CLASS_REQUEST, true);

    }

}
