/*
 * Turns drags on the list into refresh and load-more requests for an IXListViewListener. A
 * zero-height header, added in the constructor, grows as the finger pulls down at the top. Letting
 * go past mPullDistance calls onRefresh and holds the header open until stopRefresh. At the
 * bottom, upward drags are summed, and letting go past the same distance, or tapping the footer,
 * calls startLoadMore. That runs only while load-more is enabled and none is pending, until
 * stopLoadMore. The footer is added on the first setAdapter call.
 */
package com.pellavia.tibowang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header, always its first header, and a load-more footer.
 */
public class XListView extends ListView {
	/** The header grows by the pull's distance divided by this. */
	private static final float OFFSET_RADIO = 1.8f;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListViewListener;
	private LinearLayout mHeaderContent;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private LinearLayout mFooterView;
	private TextView mFooterHint;
	/**
	 * Set once the footer has been added, so later setAdapter calls do not add it again.
	 */
	private boolean mIsFooterReady = false;
	/**
	 * Off until setPullLoadEnable(true); while off, the footer hint is hidden and startLoadMore
	 * returns at once.
	 */
	private boolean mEnablePullLoad = false;
	/**
	 * True from a release past the threshold until stopRefresh; it blocks a second onRefresh in
	 * the meantime.
	 */
	private boolean mPullRefreshing = false;
	private boolean mPullLoading = false;
	/** How far the header or the list's end must be pulled before letting go acts. */
	private final int mPullDistance;
	/**
	 * Raw Y of the previous touch event; each move measures its step from here.
	 */
	private float mLastY = -1;
	/**
	 * Upward travel summed over moves while the last row is visible; reset on each down and each
	 * release.
	 */
	private float mPullUp = 0;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Example: at density 2.0 the threshold is 120 pixels.
		mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);

		mHeaderContent = new LinearLayout(context);
		mHeaderContent.setOrientation(LinearLayout.VERTICAL);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeaderContent.addView(mHeaderHint);
		mHeaderContent.addView(mHeaderTime);
		LinearLayout headerView = new LinearLayout(context);
		// Starts at height 0, so nothing shows until a pull; setHeaderHeight edits this params
		// object's height.
		headerView.addView(mHeaderContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// Not selectable. Added in the constructor, so it comes before any header a caller adds
		// and stays at list position 0.
		addHeaderView(headerView, null, false);

		mFooterView = new LinearLayout(context);
		mFooterHint = new TextView(context);
		mFooterHint.setText("查看更多");
		// Hidden until setPullLoadEnable(true).
		mFooterHint.setVisibility(View.GONE);
		mFooterView.addView(mFooterHint);
		// Tapping the footer asks for more; startLoadMore still ignores the tap while load-more is
		// off or pending.
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added once, before the first adapter, so it stays the last row.
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterHint.setVisibility(enable ? View.VISIBLE : View.GONE);
		mFooterView.setClickable(enable);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderHint.setText("下拉刷新");
			// Collapses the header that the release left open at the threshold height.
			setHeaderHeight(0);
		}
	}

	/**
	 * Must be called after each onLoadMore, or startLoadMore keeps returning early.
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterHint.setText("查看更多");
		}
	}

	private int getHeaderHeight() {
		// Reads the layout-param height, not the measured one, so the value changes at once with
		// each setHeaderHeight call.
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Clamped at 0 so an upward drag cannot set a negative height, since -1 and -2 are the
		// MATCH_PARENT and WRAP_CONTENT flags.
		mHeaderContent.getLayoutParams().height = Math.max(0, height);
		mHeaderContent.requestLayout();
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterHint.setText("正在加载...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw coordinates stay steady while the list scrolls under the finger, unlike
			// view-relative Y.
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Once open, the header follows upward moves too, so the user can push it closed.
			// Example: a 90-pixel drag adds 90 / 1.8 = 50 pixels of header.
			if (getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || deltaY > 0)) {
				// At the top: the header follows the finger.
				setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
				mHeaderHint.setText(getHeaderHeight() > mPullDistance ? "松开刷新数据" : "下拉刷新");
			} else if (getLastVisiblePosition() == getCount() - 1) {
				// Upward moves have a negative delta, so subtracting adds to the pull; downward
				// moves take some back.
				mPullUp -= deltaY;
			}
			break;
		// Any action other than down and move, including up and cancel, counts as letting go.
		default:
			if (getFirstVisiblePosition() == 0 && getHeaderHeight() > 0) {
				// Example: at density 2.0, a header taller than 120 pixels starts a refresh and a
				// shorter one just closes.
				if (getHeaderHeight() > mPullDistance && !mPullRefreshing) {
					mPullRefreshing = true;
					mHeaderHint.setText("正在刷新...");
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				}
				// While refreshing, the header stays open until stopRefresh.
				setHeaderHeight(mPullRefreshing ? mPullDistance : 0);
			} else if (mPullUp > mPullDistance) {
				// Reached only when the header is closed or the list is off its top; startLoadMore
				// checks the enable and pending flags itself.
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		// The list still scrolls as usual; the code above only watches the events.
		return super.onTouchEvent(ev);
	}
}
