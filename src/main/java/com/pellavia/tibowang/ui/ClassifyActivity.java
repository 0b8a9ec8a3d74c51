/*
 * Shows a static categories screen: it sets the classify layout, titles it "分类列表", and shows a
 * back control that closes it through TBWApplication.endActivity. It loads no data of its own.
 */
package com.pellavia.tibowang.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.application.TBWApplication;

/**
 * 分类列表
 */
public class ClassifyActivity extends BaseActivity {
    private LinearLayout back_btn_ll;// 返回按钮
    private TextView top_title;// 标题

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.classify_activity);
    }

    protected void processLogic() {

    }

    /**
     * Needs the layout from loadViewLayout to be set first; otherwise these lookups return null
     * and the calls on them fail.
     */
    @Override
    protected void findViewById() {
        top_title = (TextView) findViewById(R.id.top_title);
        top_title.setText("分类列表");
        back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);
        back_btn_ll.setVisibility(View.VISIBLE);
        back_btn_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TBWApplication.endActivity(ClassifyActivity.this);
            }
        });
    }
}
