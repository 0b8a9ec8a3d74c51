/*
 * Shows one product's detail page by reading the product passed in the intent, requesting its
 * company and its details from the server, and filling a header view that sits above a grid of
 * recommended products. findViewById looks widgets up inside the header that loadViewLayout
 * inflates, so that hook must run first, and processLogic then starts the requests. The product
 * response feeds the picture gallery, one indicator dot per picture and the grid adapter. Its
 * Base64 HTML body is rendered on a worker thread whose image getter downloads each picture. A
 * handler-posted runnable advances the gallery every four seconds between onResume and onPause.
 */
package com.pellavia.tibowang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import com.pellavia.tibowang.bean.ProductBean;
import com.pellavia.tibowang.bean.SeachSortInfoBean;
import com.pellavia.tibowang.engine.SyncImageLoader;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.network.NetRequestCallback;
import com.pellavia.tibowang.util.ApiClient;
import com.pellavia.tibowang.util.DialogUtils;
import com.pellavia.tibowang.widget.HeaderGridView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements SyncImageLoader.OnImageLoadListener, AdapterView.OnItemSelectedListener {
	private LinearLayout back_btn_ll;//返回按钮
	private  HeaderGridView product_tj_gridview11;
	private ProductInfoDetailGaleryAdapter galleryAdapter;
	/**
	 * Product passed in the intent under "productbean"; only its company id and product id are
	 * read.
	 */
	private SeachSortInfoBean.SeachSortDataBean productbean;
	private Gallery yifu;
	/**
	 * Set in loadViewLayout with +"" concatenation, so a null id becomes the text "null", which
	 * processLogic checks for.
	 */
	private String companyId="",productId="";
	private  SharedPreferences sp;
	/**
	 * Header view inflated in loadViewLayout and added above the grid; all product and company
	 * widgets are looked up in it.
	 */
	private View view;
	//公司信息
	private TextView main_products;
	private TextView vip_intro;
	private TextView company_name;
	private TextView area;
	private LinearLayout company_msg;
	private View line2;
	
	
     //商品主信息
	private TextView product_detail;
	private TextView product_pice;
	private TextView product_url;
	private TextView product_time;
	private TextView prodcut_detail3;
	private LinearLayout product_slide_ll;
	private ImageView imageview;
	private ProductTJAdapter tjAdapter;
	private FrameLayout login_company;
	/**
	 * Both lists are filled with addAll from the product response, so a second successful response
	 * would append to the entries already there.
	 */
	private ArrayList<ProductBean.ProductPicBean> galleryList = new ArrayList<ProductBean.ProductPicBean>();
	private ArrayList<ProductBean.ProductTj> product_tj = new ArrayList<ProductBean.ProductTj>();
	/**
	 * Indicator dots, one per gallery picture, in the same order as galleryList; onItemSelected
	 * highlights them by index.
	 */
	private List<ImageView> mSlideViews;
    /**
     * True only between onResume and onPause; runnable stops rescheduling itself once this is
     * false.
     */
    private boolean isPlay;
	private SyncImageLoader syncImageLoader;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void findViewById() {
		back_btn_ll = (LinearLayout) findViewById(R.id.back_btn_ll);//返回按钮
		back_btn_ll.setVisibility(View.VISIBLE);
		back_btn_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TBWApplication.endActivity(ProductDetailActivity.this);
			}
		});
		// The following widgets belong to the header layout rather than the activity's content
		// view, so they are found through view; this fails if view has not been inflated yet.
		login_company = (FrameLayout) view.findViewById(R.id.login_company);
			login_company.setVisibility(View.GONE);
		//公司基本信息
		company_msg = (LinearLayout) view.findViewById(R.id.company_msg);
		line2 = view.findViewById(R.id.line2);
		 main_products = (TextView) view.findViewById(R.id.main_products);//公司主营产品、
		 area = (TextView) view.findViewById(R.id.area);//联系地址
		 vip_intro = (TextView) view.findViewById(R.id.vip_intro);
		 company_name = (TextView) view.findViewById(R.id.company_name);//公司名称
         //商品信息
		product_detail = (TextView) view.findViewById(R.id.product_detail);
		product_slide_ll =(LinearLayout) view.findViewById(R.id.product_slide_ll);
	    product_pice = (TextView) view.findViewById(R.id.product_pice);
	    product_url = (TextView) view.findViewById(R.id.product_url);
	    product_time = (TextView) view.findViewById(R.id.product_time);
	    prodcut_detail3= (TextView) view.findViewById(R.id.prodcut_detail3);
	    prodcut_detail3.setMovementMethod(ScrollingMovementMethod.getInstance());  
	    // Only the last movement method set is kept, so this one replaces the scrolling method set
	    // just before it.
	    prodcut_detail3.setMovementMethod(LinkMovementMethod.getInstance());  
	    mSlideViews = new ArrayList<ImageView>();
		yifu=(Gallery) view.findViewById(R.id.yifu);
		yifu.setOnItemSelectedListener(this);
		Log.e("111", "1111");
	}
  
	@Override
	protected void loadViewLayout() {
		struct();
		// Builds the StrictMode policies before the layout is set.
		setContentView(R.layout.productdetail_gridview);
		sp = getSharedPreferences("classfy_type", Activity.MODE_PRIVATE);
		// A missing preference reads as "0": "1" selects bottom tab 1, "2" selects tab 4, and any
		// other value selects no tab.
		String type = sp.getString("msg_type", "0");
		product_tj_gridview11=(HeaderGridView) findViewById(R.id.product_tj_gridview11);
		view = LayoutInflater.from(this).inflate(R.layout.product_detail_headerview, null);
		// The header must be added before setAdapter is called on the grid in get_shop_product.
		product_tj_gridview11.addHeaderView(view);
		productbean = (SeachSortInfoBean.SeachSortDataBean) getIntent().getSerializableExtra("productbean");
		companyId = productbean.getGsid()+"";
		productId = productbean.getId()+"";
		if(type.equals("1")){
			this.selectedBottomTab(1);
		}else if(type.equals("2")){
			this.selectedBottomTab(4);
		}
	}

	@Override
	protected void processLogic() {
		// The company request is made only for a real id; an empty or "null" id hides the company
		// block and its divider line instead.
		if(!companyId.equals("")&&companyId!=null&&!companyId.equals("null")){
			
			get_shop_company(companyId);
		}else{
			company_msg.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
		}
		get_shop_product(productId);
	}
	/**
	 * Posts to the company endpoint with no parameters or files. It opens no progress dialog of
	 * its own and cancels the one that get_shop_product opens.
	 */
	public void get_shop_company(String companyid){
		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_shop_company(companyid), params, files,
				new NetRequestCallback() {
					@Override
					public void running(Object obj, String action, int state) {
					}

					@Override
					public void erroCallback(Object obj, String action,
							int state) {
						DialogUtils.cancelProgressDialog();
						 DialogUtils.showDialog(ProductDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
					}

					@Override
					public void callback(Object obj, String action, int state) {
						String jsonString = obj.toString();
						try {
							Gson gson = new Gson();
							CompanyBean company = gson.fromJson(jsonString, CompanyBean.class);
							// A code of "1" means success; any other code, or any exception while
							// parsing or filling the views, shows the same server-busy dialog.
							if(company.getCode().equals("1")){
								DialogUtils.cancelProgressDialog();
								Log.e("company", company.getData()+"");
								
								main_products.setText(company.getData().getCompany_info().getMain_products());
								company_name.setText(company.getData().getCompany_info().getCompanyname());
								vip_intro.setText(company.getData().getCompany_info().getVip_intro());
								area.setText(company.getData().getCompany_info().getArea());
								if (company.getData().equals("")) {
									company_msg.setVisibility(View.GONE);
								}
							}else{
								DialogUtils.cancelProgressDialog();
								 DialogUtils.showDialog(ProductDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
							}
						} catch (Exception e) {
							DialogUtils.cancelProgressDialog();
							DialogUtils.showDialog(ProductDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
						}
					}
				}, AppConfig.GET_CLASS_REQUEST, true);
	}
	
	/**
	 * Shows the loading dialog, then posts to the product endpoint; the callback runs on the
	 * thread that creates these views, since it touches them directly.
	 */
	public void get_shop_product(String productid){
		DialogUtils.showProgressDialog(this, "正在加载...");
		HashMap<String, Object> params = new HashMap<String, Object>();
		HashMap<String, File> files = new HashMap<String, File>();
		ApiClient.CommNetPost(TBWApplication.getInstance(), AppConfig.get_shop_product(productid), params, files,
				new NetRequestCallback() {
			@Override
			public void running(Object obj, String action, int state) {

			}

			@Override
			public void erroCallback(Object obj, String action,
					int state) {
				DialogUtils.cancelProgressDialog();
				
				DialogUtils.showDialog(ProductDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
			}

			@Override
			public void callback(Object obj, String action, int state) {
				String jsonString = obj.toString();
				try  {
					Gson gson = new Gson();
					ProductBean prodcut = gson.fromJson(jsonString, ProductBean.class);
					if(prodcut.getCode().equals("1")){
						DialogUtils.cancelProgressDialog();
						Log.e("prodcut", prodcut.getData()+"");
						
						Log.e("content", new String(Base64.decode(prodcut.getData().getProduct_details().getContent(), Base64.DEFAULT)));
						// The decoded HTML uses site-relative picture paths, so each "/up/pic" is
						// replaced with an absolute host prefix that new URL in imgGetter can
						// open. For example, src="/up/pic/a.jpg" becomes the host prefix followed
						// by "/a.jpg".
						String content = new String(Base64.decode(prodcut.getData().getProduct_details().getContent(), Base64.DEFAULT)).replaceAll("\\/up\\/pic", "http://www.shop.example/up/pic");

						Log.e("content", content);
						final String html = content;
						// imgGetter fetches each picture, so the HTML is built on a worker thread
						// and the text is set back on this one.
						new Thread() {
							public void run() {
								final Spanned text = Html.fromHtml(html, imgGetter, null);
								handler.post(new Runnable() {
									public void run() {
										prodcut_detail3.setText(text);
										// An empty body still goes through fromHtml and is then
										// overwritten with a no-description placeholder.
										if (html.equals("")) {
											prodcut_detail3.setText("暂无介绍");
										}
									}
								});
							}
						}.start();
						
						product_detail.setText(prodcut.getData().getProduct_details().getTitle()+"");
						product_pice.setText("价格："+prodcut.getData().getProduct_details().getPrice()+"/件");
						product_url.setText("发货地："+prodcut.getData().getProduct_details().getArea());
						product_time.setText("时间："+prodcut.getData().getProduct_details().getAddtime());
						product_tj.addAll(prodcut.getData().getProduct_tj());
						galleryList.addAll(prodcut.getData().getProduct_details().getProduct_pic());
						//设置广告条的点
						syncImageLoader = new SyncImageLoader();
						syncImageLoader.setLoadLimit(0, 1);
						
						// One dot view is inflated per picture and inserted at index i, keeping
						// product_slide_ll, mSlideViews and galleryList aligned.
						for (int i = 0; i < galleryList.size(); i++) {
							imageview = (ImageView) LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.select_img, null);
							product_slide_ll.addView(imageview, i);
							mSlideViews.add(imageview);
						}
						// With zero or one picture there is nothing to page through, so the dot
						// row is hidden.
						if (galleryList.size()<=1) {
							product_slide_ll.setVisibility(View.GONE);	
						}
						galleryAdapter=new ProductInfoDetailGaleryAdapter(ProductDetailActivity.this, galleryList);
						yifu.setAdapter(galleryAdapter);
						tjAdapter=new ProductTJAdapter(ProductDetailActivity.this,product_tj);
						product_tj_gridview11.setAdapter(tjAdapter);	
					}else{
						DialogUtils.cancelProgressDialog();
						 DialogUtils.showDialog(ProductDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
					}
				} catch (Exception e) {
					DialogUtils.cancelProgressDialog();
					DialogUtils.showDialog(ProductDetailActivity.this, "提示信息", "服务器繁忙，请稍后再试！", "确定");
				}
			}
		}, AppConfig.GET_CLASS_REQUEST, true);
	}

	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
		int len = mSlideViews.size();
		for (int i = 0; i < len; i++) {
			int position = index % len;
			ImageView imageView = mSlideViews.get(i);
			if (position == i) {
				imageView.setBackgroundResource(R.drawable.slide_adv_selected);
			} else {
				imageView.setBackgroundResource(R.drawable.slide_adv_normal);
			}
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}

	@Override
	public void onImageLoad(Integer t, Drawable drawable) {
		
	}

	@Override
	public void onError(Integer t) {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// run() is called directly, so the gallery advances at once and then every 4000 ms.
		isPlay = true;
		runnable.run();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the chain, so that onResume starts a single one again.
		isPlay = false;
		handler.removeCallbacks(runnable);
	}

	//每4秒自动切换到下一张图片
	private Runnable runnable = new Runnable() {
		// Each run moves the gallery one item forward and posts itself again, so only the isPlay
		// check and removeCallbacks in onPause end the chain.
		public void run() {
			if (isPlay) {
				yifu.setSelection(yifu.getSelectedItemPosition() + 1);
				handler.postDelayed(this, 4000);
			}
		}
	};
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables, including
	 * the worker thread's setText, run on the main thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Sets a thread policy that logs disk reads, disk writes and network use on the calling
	 * thread. It also sets a VM policy that logs leaked SQLite objects and then ends the process.
	 */
	public static void struct() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }
	/**
	 * Html.fromHtml calls this for each img tag while building the text. The image is fetched on
	 * the calling thread, the worker that get_shop_product starts.
	 */
	final Html.ImageGetter imgGetter = new Html.ImageGetter() 
	{  
	    // Downloads the image at source, which must be an absolute URL. A malformed URL, a failed
	    // stream or an undecodable image returns null. Bounds are set to the intrinsic size
	    // because a drawable with empty bounds draws nothing in the text.
	    @Override
	    public Drawable getDrawable(String source) 
	    {
	        Drawable drawable = null;
	        Log.i("RG","source---?>>>"+source);
            URL url;
	        try 
	        {
	            url = new URL(source);
	    	    Log.i("RG","url---?>>>"+url);
	            InputStream in = url.openStream();
	            drawable = Drawable.createFromStream(in, ""); // 获取网路图片
	            in.close();
	            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),   
	                    drawable.getIntrinsicHeight());
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	            return null;
	        }
	        Log.i("RG","url---?>>>"+url);
	 
	        return drawable;  
	    }
	};
}
