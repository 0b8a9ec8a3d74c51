package com.pellavia.tibowang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Holds the first-level list and the panel of the lower levels, which slides in from the right
 * edge beside the list when a first-level row is tapped.
 */
public class AnimationSildingLayout extends LinearLayout {
	private ListView mLeftList;
	private LinearLayout mSlidingPanel;
	private OnSildingFinishListener mListener;

	public interface OnSildingFinishListener {
		void onSildingFinish();
	}

	public AnimationSildingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initLayout(ListView leftList, LinearLayout list_ll) {
		mLeftList = leftList;
		mSlidingPanel = list_ll;
		mSlidingPanel.setVisibility(View.GONE);
	}

	public void setOnSildingFinishListener(OnSildingFinishListener listener) {
		mListener = listener;
	}

	/**
	 * Slides the panel in; position is the tapped first-level row, kept in view.
	 */
	public void startSildingInAnimation(int position) {
		mSlidingPanel.setVisibility(View.VISIBLE);
		mLeftList.smoothScrollToPosition(position);
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(300);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (mListener != null) {
					mListener.onSildingFinish();
				}
			}
		});
		mSlidingPanel.startAnimation(animation);
	}
}
