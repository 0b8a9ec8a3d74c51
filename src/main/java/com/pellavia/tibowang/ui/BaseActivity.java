/*
 * Base for the app's screens. onCreate installs a shared frame with a bottom tab bar and a content
 * area, then initView runs the subclass hooks in a fixed order. setContentView and findViewById
 * are overridden: subclass layouts go into the frame's content area, and view lookups search only
 * that layout. The base class reaches frame views through super.findViewById. selectedBottomTab
 * marks one of four tabs and records it in Constant.defaultIndex, and ButtomClick opens the screen
 * for a tapped tab.
 */
package com.pellavia.tibowang.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellavia.tibowang.MainActivity;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.util.Constant;

public abstract class BaseActivity extends Activity {
	private RelativeLayout linToolBarrl;
	private LinearLayout layout_content;
	/**
	 * The subclass layout last inflated by setContentView(int); findViewById searches only this
	 * view, so lookups need loadViewLayout to have run first.
	 */
	private View inflate;

	public interface DataCallback<T> {
		public void processData(T paramObject, boolean paramBoolean);
	}
	protected ProgressDialog progressDialog;
	private static final String TAG = "BaseWapperActivity";
	protected int activityCase;
	public static final int LOGIN_SUCCESS = 10000000;
	public static final int NOT_LOGIN = 403;
	private static final Integer DEFAULT_INDEX = Integer.valueOf(1);
	protected Context context;
	protected TextView textShopCarNum;
	private ButtomClick buttomClick;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Calls the superclass directly, because the overrides below use layout_content, which is
		// not yet assigned at this point.
		super.setContentView(R.layout.frame);
		
		this.buttomClick = new ButtomClick();
		// super.findViewById searches the whole frame; the override below would search only the
		// subclass layout.
		this.linToolBarrl = ((RelativeLayout) super.findViewById(R.id.linToolBarrl));
		this.layout_content = ((LinearLayout) super.findViewById(R.id.frame_content));
		this.context = getApplicationContext();
		initView();
	}
	@Override
	public void setContentView(int layoutResID) {
		// Keeps the inflated layout in inflate, where the View overload and findViewById take it
		// from.
		inflate = getLayoutInflater().inflate(layoutResID, null);
		setContentView(inflate);
	}
	@Override
	public void setContentView(View view) {
		// Adds the layout stored by setContentView(int) to the content area after clearing it, so
		// a second call replaces the earlier layout instead of stacking under it.
		layout_content.removeAllViews();
		layout_content.addView(inflate);
	}
	@Override
	public View findViewById(int id) {
		// Searches only the subclass layout; before setContentView(int) has run, inflate is null
		// and this call throws NullPointerException.
		return inflate.findViewById(id);
	}
	private void initView(){
		// Tabs load first because subclasses call selectedBottomTab from loadViewLayout, and it
		// needs the tab views. Next come layout, view lookup and the toolbar hook, and
		// processLogic runs last so it can use the views already found.
		if (isLoadBottomTab()) {
			loadBottomTab();
		}
		loadViewLayout();

		findViewById();
		setHideToolbar(linToolBarrl);
		processLogic();
	}

	/**
	 * Hook that receives the frame's toolbar after the subclass views are found; it does nothing
	 * here, and subclasses may override it.
	 */
	public void setHideToolbar(View view) {

	}

	/**
	 * Subclasses look up their own views here; it runs after loadViewLayout, so the overridden
	 * lookup has a layout to search.
	 */
	protected abstract void findViewById();

	/**
	 * 设置加载layout
	 */
	protected abstract void loadViewLayout();

	/**
	 * Runs last in initView, after layout and views are ready; subclasses start loading data here.
	 */
	protected abstract void processLogic();

	@Override
	public void setTitle(CharSequence title) {
		head_title.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		head_title.setText(titleId);
	}
	private Button headRightBtn;
	private Button headLeftBtn;

	private RelativeLayout rl_toolbar_home;

	private RelativeLayout rl_toolbar_brand;

	private RelativeLayout rl_toolbar_search;

	private RelativeLayout rl_toolbar_shopCar;

	private RelativeLayout rl_toolbar_more;

	private RelativeLayout head_layout;

	private TextView head_title;

	private ImageView iv_toolbar_selected_bg_1;

	private ImageView iv_toolbar_selected_bg_2;

	private ImageView iv_toolbar_selected_bg_3;

	private ImageView classify;

	private ImageView home;

	private ImageView search;

	private ImageView shopCar;

	private ImageView more;

	private ImageView iv_toolbar_home;

	private ImageView iv_toolbar_infor;

	private ImageView iv_toolbar_baike;

	private ImageView iv_toolbar_selected_bg_4;

	private ImageView iv_toolbar_search;

	private ImageView iv_toolbar_selected_bg_5;

	/**
	 * Finds the four tab rows in the frame and gives each the shared ButtomClick listener. It then
	 * fetches the four highlight backgrounds and the four icons that selectedBottomTab toggles.
	 */
	private void loadBottomTab() {
		this.rl_toolbar_home = ((RelativeLayout) super.findViewById(R.id.rl_toolbar_home));
		this.rl_toolbar_search = ((RelativeLayout) super.findViewById(R.id.rl_toolbar_search));
		this.rl_toolbar_brand = ((RelativeLayout) super.findViewById(R.id.rl_toolbar_brand));
		this.rl_toolbar_shopCar = ((RelativeLayout) super.findViewById(R.id.rl_toolbar_shopCar));

		this.rl_toolbar_home.setOnClickListener(this.buttomClick);
		this.rl_toolbar_search.setOnClickListener(this.buttomClick);
		this.rl_toolbar_brand.setOnClickListener(this.buttomClick);
		this.rl_toolbar_shopCar.setOnClickListener(this.buttomClick);

		iv_toolbar_selected_bg_1 = (ImageView) super.findViewById(R.id.iv_toolbar_selected_bg_1);
		iv_toolbar_selected_bg_2 = (ImageView) super.findViewById(R.id.iv_toolbar_selected_bg_2);
		iv_toolbar_selected_bg_3 = (ImageView) super.findViewById(R.id.iv_toolbar_selected_bg_3);
		iv_toolbar_selected_bg_4 = (ImageView) super.findViewById(R.id.iv_toolbar_selected_bg_4);

		iv_toolbar_home = (ImageView) super.findViewById(R.id.iv_toolbar_home);
		iv_toolbar_infor = (ImageView) super.findViewById(R.id.iv_toolbar_infor);
		iv_toolbar_baike = (ImageView) super.findViewById(R.id.iv_toolbar_baike);
		iv_toolbar_search = (ImageView) super.findViewById(R.id.iv_toolbar_search);

	}

	/**
	 * For a paramViewId from 1 to 4, shows that tab's highlight, hides the other three, sets each
	 * icon's on or off drawable and stores the index in Constant.defaultIndex; any other value
	 * changes nothing. For example, 3 shows bg_3, turns the encyclopedia icon on and the others
	 * off, and stores 3.
	 */
	protected void selectedBottomTab(int paramViewId) {
		switch (paramViewId) {
		case 1:/** 首页 **/
			Constant.defaultIndex=1;
			this.iv_toolbar_selected_bg_1.setVisibility(View.VISIBLE);
			this.iv_toolbar_selected_bg_2.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_3.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_4.setVisibility(View.GONE);
			
			this.iv_toolbar_home.setBackgroundResource(R.drawable.home_bg_on);
			this.iv_toolbar_infor.setBackgroundResource(R.drawable.infor_bg_off);
			this.iv_toolbar_baike.setBackgroundResource(R.drawable.baike_btn_off);
			this.iv_toolbar_search.setBackgroundResource(R.drawable.search_bg_off);
			break;
		case 2:/** 赛事资讯 **/
			this.iv_toolbar_selected_bg_1.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_2.setVisibility(View.VISIBLE);
			this.iv_toolbar_selected_bg_3.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_4.setVisibility(View.GONE);

			this.iv_toolbar_home.setBackgroundResource(R.drawable.home_bg_off);
			this.iv_toolbar_infor.setBackgroundResource(R.drawable.infor_bg_on);
			this.iv_toolbar_baike.setBackgroundResource(R.drawable.baike_btn_off);
			this.iv_toolbar_search.setBackgroundResource(R.drawable.search_bg_off);
			Constant.defaultIndex=2;
			break;
		case 3:/** 百科分类  **/
			this.iv_toolbar_selected_bg_1.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_2.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_3.setVisibility(View.VISIBLE);
			this.iv_toolbar_selected_bg_4.setVisibility(View.GONE);

			this.iv_toolbar_home.setBackgroundResource(R.drawable.home_bg_off);
			this.iv_toolbar_infor.setBackgroundResource(R.drawable.infor_bg_off);
			this.iv_toolbar_baike.setBackgroundResource(R.drawable.baike_bg_on);
			this.iv_toolbar_search.setBackgroundResource(R.drawable.search_bg_off);
			Constant.defaultIndex=3;
			break;
		case 4:/** 设施搜索  **/
			this.iv_toolbar_selected_bg_1.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_2.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_3.setVisibility(View.GONE);
			this.iv_toolbar_selected_bg_4.setVisibility(View.VISIBLE);

			this.iv_toolbar_home.setBackgroundResource(R.drawable.home_bg_off);
			this.iv_toolbar_infor.setBackgroundResource(R.drawable.infor_bg_off);
			this.iv_toolbar_baike.setBackgroundResource(R.drawable.baike_btn_off);
			this.iv_toolbar_search.setBackgroundResource(R.drawable.search_bg_on);
			Constant.defaultIndex=4;
			break;
		}
	}

	/**
	 * A subclass returning false skips loadBottomTab; the tab fields then stay null, so it must
	 * not call selectedBottomTab.
	 */
	protected Boolean isLoadBottomTab() {
		return true;
	}

	/**
	 * Does nothing when progressDialog is null.
	 */
	protected void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * One listener is shared by all four tab rows and routes by view id. Each tap starts a new
	 * activity for that tab, and the current screen stays on the back stack.
	 */
	private class ButtomClick implements View.OnClickListener {
		private ButtomClick() {
		}

		@Override
		public void onClick(View paramView) {
			switch (paramView.getId()) {
			case R.id.rl_toolbar_home:/** 首页 **/
				startActivity(new Intent(BaseActivity.this, MainActivity.class));
				break;
			case R.id.rl_toolbar_search:/** 资讯列表 **/
				startActivity(new Intent(BaseActivity.this, InforActivity.class));
				break;
			case R.id.rl_toolbar_brand:/** 百科分类 **/
				startActivity(new Intent(BaseActivity.this, BaiKeActivity.class));
				break;
			case R.id.rl_toolbar_shopCar:/** 设施搜索 **/
				startActivity(new Intent(BaseActivity.this, SearchActivity.class));
				break;
			}
		}
	}



}
