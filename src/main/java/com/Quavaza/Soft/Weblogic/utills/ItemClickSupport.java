/*
 * Attaches one shared click listener to every child view as the RecyclerView attaches it. A click
 * is turned into the position of that child's view holder, which is passed with the list and the
 * view to whichever OnItemClickListener was set last.
 */
package com.Quavaza.Soft.Weblogic.utills;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives a RecyclerView item clicks: every row attached to it gets a click listener that reports
 * the row's adapter position.
 */
public class ItemClickSupport {
	private RecyclerView mRecyclerView;
	private OnItemClickListener mOnItemClickListener;

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Clicks that arrive before a listener is set are dropped.
			if (mOnItemClickListener != null) {
				// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
				// updating, and that value is passed on unchanged.
				int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
				mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
			}
		}
	};

	private ItemClickSupport(RecyclerView recyclerView) {
		mRecyclerView = recyclerView;
		recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View view) {
				// Setting the listener on attach covers rows created later as well as recycled
				// rows, and it replaces any click listener the row already had.
				view.setOnClickListener(mOnClickListener);
			}

			@Override
			public void onChildViewDetachedFromWindow(View view) {
			}
		});
	}

	public static ItemClickSupport addTo(RecyclerView recyclerView) {
		return new ItemClickSupport(recyclerView);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public interface OnItemClickListener {
		void onItemClicked(RecyclerView recyclerView, int position, View v);
	}
}
