/*
 * Lets a grid show full-width header rows by wrapping its adapter. addHeaderView puts each header
 * in a FrameLayout measured to the grid's inner width, and setAdapter swaps in HeaderAdapter when
 * any header exists. HeaderAdapter reserves one full row of cells per header. It returns the
 * header in that row's first cell and invisible fillers of the header's height in the rest, then
 * shifts positions to hand the remaining cells to the wrapped adapter. Headers must be added
 * before setAdapter, because only a call made while headers exist wraps the adapter.
 */
package com.pellavia.tibowang.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView whose header views stand above its items across its full width and scroll with
 * them. Each header takes one whole row of the grid; the adapter's items follow.
 */
public class HeaderGridView extends GridView {
	/**
	 * One wrapper per header in the order added; wrapper i fills grid row i.
	 */
	private final ArrayList<FrameLayout> mHeaders = new ArrayList<FrameLayout>();
	/** The requested column count; set by the constructor through setNumColumns. */
	private int mColumns;

	/**
	 * mColumns has no initializer, so the value that setNumColumns stores during the GridView
	 * constructor is kept.
	 */
	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setNumColumns(int numColumns) {
		// Clamped to at least 1, so the division and modulo in getView never see zero.
		mColumns = Math.max(1, numColumns);
		super.setNumColumns(numColumns);
	}

	public void addHeaderView(View v) {
		FrameLayout row = new FrameLayout(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// The grid's own width less its padding, so the header spans every column and the
				// gaps between them rather than a single cell.
				int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
						- HeaderGridView.this.getPaddingRight();
				super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
			}
		};
		row.addView(v);
		mHeaders.add(row);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Wrapping is decided here: with no headers yet, the adapter goes in unwrapped and later
		// headers never appear.
		super.setAdapter(mHeaders.isEmpty() ? adapter : new HeaderAdapter(adapter));
	}

	private class HeaderAdapter extends BaseAdapter {
		private final ListAdapter mAdapter;

		HeaderAdapter(ListAdapter adapter) {
			mAdapter = adapter;
			// Passes the wrapped adapter's change notices on, so the grid re-reads the shifted
			// counts.
			mAdapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}
			});
		}

		private int headerCells() {
			// Example: two headers in a 3-column grid take cells 0 to 5, and adapter item 0 sits
			// at grid position 6.
			return mHeaders.size() * mColumns;
		}

		@Override
		public int getCount() {
			return headerCells() + mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			// Header cells carry no item, so they give null here and the id -1 below.
			return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
		}

		@Override
		public long getItemId(int position) {
			return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
		}

		@Override
		public boolean areAllItemsEnabled() {
			// False because header cells are disabled, so the grid must ask isEnabled for each
			// position.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Header cells cannot be clicked or selected; item cells keep the wrapped adapter's
			// answer.
			return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
		}

		@Override
		public int getViewTypeCount() {
			// Headers use ITEM_VIEW_TYPE_IGNORE rather than a type of their own, so the wrapped
			// adapter's count is enough.
			return mAdapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// Header cells are never recycled.
			return position < headerCells() ? ITEM_VIEW_TYPE_IGNORE : mAdapter.getItemViewType(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells()) {
				return mAdapter.getView(position - headerCells(), convertView, parent);
			}
			// Example with 3 columns: positions 3, 4 and 5 all belong to header 1, and only
			// position 3 returns the header itself.
			final FrameLayout header = mHeaders.get(position / mColumns);
			if (position % mColumns == 0) {
				return header;
			}
			// The rest of the header's row: empty cells as tall as the header.
			View filler = new View(getContext()) {
				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
					// Width comes from the cell's spec and height from the header's last
					// measurement, so the filler lines up with the header.
					setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
				}
			};
			// Invisible views still take up their space, so the row keeps the header's height
			// while showing nothing.
			filler.setVisibility(View.INVISIBLE);
			return filler;
		}
	}
}
