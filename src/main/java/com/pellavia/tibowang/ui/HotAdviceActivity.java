/*
 * Shows a grid of recommended products passed in by the caller and opens a detail screen for the
 * tapped item. The list arrives as the serializable extra "tJList" in loadViewLayout, is given to
 * HotAdviceAdapter in bindView, and is read again by position on each tap. The tapped item's URL
 * picks the target: a path segment such as "123.html" with a numeric prefix opens
 * ProductInfoDetailActivity, and any other URL opens ProductInfoDetailCompanyActivity. Both
 * screens receive the bean under the key "tjbean".
 */
package com.pellavia.tibowang.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.adapter.HotAdviceAdapter;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.bean.HomePrductTJBean;
import com.pellavia.tibowang.util.StringUtils;
import com.pellavia.tibowang.widget.MyGridView;

import java.util.ArrayList;

/**
 * 精品推荐
 */
public class HotAdviceActivity extends BaseActivity {
    private LinearLayout back_btn_ll;// 返回按钮
    private TextView top_title;// 标题
    private HotAdviceAdapter adapter;
    private ArrayList<HomePrductTJBean.HomePrductTJDataBean> tJList;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.hot_advice_activity);
        // Unchecked cast of the caller's extra. tJList must be read before bindView, because
        // bindView passes it to the adapter and the click handler indexes it.
        tJList = (ArrayList<HomePrductTJBean.HomePrductTJDataBean>) getIntent()
                .getSerializableExtra("tJList");
        selectedBottomTab(1);
    }

    protected void processLogic() {

    }

    @Override
    protected void findViewById() {
        top_title = (TextView) findViewById(R.id.top_title);
        top_title.setText("精品推荐");
        back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);
        back_btn_ll.setVisibility(View.VISIBLE);
        back_btn_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TBWApplication.endActivity(HotAdviceActivity.this);
            }
        });
        // Called after the title bar is set up, so the grid gets its adapter and click handler
        // once the layout's views exist.
        bindView();
    }

    private void bindView() {
        MyGridView gridview = (MyGridView) findViewById(R.id.GridView);
        gridview.setFocusable(false);
        // A transparent selector drawable removes the pressed highlight from grid cells.
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new HotAdviceAdapter(this, tJList);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The item is taken from tJList by position, which relies on the adapter showing
                // the list in the same order.
                HomePrductTJBean.HomePrductTJDataBean tjbean = tJList.get(position);
                String urlpath = "";
                String productId = "";
                // Example: "a/b/123.html" splits into "a", "b" and "123.html". The prefix "123" is
                // numeric, so productId becomes "123". When several segments qualify, the last one
                // wins.
                if (tjbean.getUrl().contains(".html")) {
                    String[] urlarr = tjbean.getUrl().split("/");
                    for (int i = 0; i < urlarr.length; i++) {
                        if (urlarr[i].contains(".html") && StringUtils.isNumber(urlarr[i].substring(0, urlarr[i].indexOf(".html")))) {
                            urlpath = urlarr[i];
                            productId = urlpath.substring(0, urlpath.indexOf(".html"));
                            Log.e("productId", productId + "");
                        }
                    }
                    // productId is assigned only when its prefix passed isNumber, so a non-empty
                    // value here opens ProductInfoDetailActivity. For "about.html" it stays empty
                    // and the company detail screen opens.
                    if (!productId.equals("")) {
                        if (StringUtils.isNumber(productId)) {
                            Bundle b = new Bundle();
                            b.putSerializable("tjbean", tjbean);
                            Intent intent = new Intent(HotAdviceActivity.this,
                                    ProductInfoDetailActivity.class);
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            Bundle b = new Bundle();
                            b.putSerializable("tjbean", tjbean);
                            Intent intent = new Intent(HotAdviceActivity.this,
                                    ProductInfoDetailCompanyActivity.class);
                            intent.putExtras(b);
                            startActivity(intent);
                        }
                    } else {
                        Bundle b = new Bundle();
                        b.putSerializable("tjbean", tjbean);
                        Intent intent = new Intent(HotAdviceActivity.this,
                                ProductInfoDetailCompanyActivity.class);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                } else {
                    // URLs without ".html" always open the company detail screen.
                    Bundle b = new Bundle();
                    b.putSerializable("tjbean", tjbean);
                    Intent intent = new Intent(HotAdviceActivity.this,
                            ProductInfoDetailCompanyActivity.class);
                    intent.putExtras(b);
                    startActivity(intent);
                }

            }

        });
    }
}
