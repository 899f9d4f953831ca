/*
 * Adds pull-to-refresh and load-more to a ListView: a header row sits above the data, hidden by a
 * top padding of minus its measured height, and a footer row sits below it. Touch events drive a
 * four-state machine (rest, pull, release, refreshing) that slides the header by changing its top
 * padding and swaps its tip text and icons. Letting go past the header's height calls the refresh
 * listener. When scrolling stops with the footer as the last visible row, the load listener is
 * called once until onLoadComplete clears the flag. Callers end each cycle with onRefreshComplete
 * or onLoadComplete.
 */
package com.example.autolistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.garsafen.mspapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A ListView with a pull-to-refresh header and a load-more footer. The header is list position 0,
 * so the caller's data index is the position less one.
 */
public class AutoListView extends ListView implements OnScrollListener {
	/**
	 * Header states; setState maps each one to the arrow, the spinner and the tip text that are
	 * shown.
	 */
	private static final int REST = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;

	private View header, arrow, refreshing, more, loading;
	private TextView tip, lastUpdate;
	/**
	 * Measured once in the constructor; the header is hidden at top padding -headerHeight and
	 * fully shown at 0.
	 */
	private int headerHeight;
	private int state = REST;
	/** Where a pull started, or -1 when the touch did not start at the top. */
	private float startY = -1;
	/**
	 * Set when a load starts and cleared only by onLoadComplete, so another idle stop at the end
	 * does not call onLoad again while a page is on its way.
	 */
	private boolean isLoading;
	private OnRefreshListener onRefreshListener;
	private OnLoadListener onLoadListener;

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		arrow = header.findViewById(R.id.arrow);
		refreshing = header.findViewById(R.id.refreshing);
		tip = (TextView) header.findViewById(R.id.tip);
		lastUpdate = (TextView) header.findViewById(R.id.lastUpdate);
		// measure(0, 0) passes UNSPECIFIED specs, which gives the header's natural height before
		// any layout; the pull distance is compared against this height.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		setHeaderTop(-headerHeight);
		addHeaderView(header);
		View footer = inflater.inflate(R.layout.listview_footer, this, false);
		more = footer.findViewById(R.id.more);
		loading = footer.findViewById(R.id.loading);
		addFooterView(footer);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	/** 刷新结束: 记下时间, 收起头部 */
	public void onRefreshComplete() {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		lastUpdate.setText(getResources().getString(R.string.lastUpdateTime, time));
		setState(REST);
	}

	/** 加载结束: 底部回到"加载更多" */
	public void onLoadComplete() {
		isLoading = false;
		more.setVisibility(VISIBLE);
		loading.setVisibility(GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull can only begin when the header is the first visible row; otherwise -1 blocks
			// the MOVE branch for this whole gesture.
			startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			float space = ev.getY() - startY;
			// The header follows the finger, and upward drags are ignored. With a 100 px header, a
			// 150 px drag gives top padding 50 and RELEASE, and a 30 px drag gives -70 and PULL.
			if (startY >= 0 && state != REFRESHING && space > 0) {
				setHeaderTop((int) space - headerHeight);
				setState(space > headerHeight ? RELEASE : PULL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			// A refresh starts only when a listener is set; without one, RELEASE falls to the next
			// branch and the header collapses.
			if (state == RELEASE && onRefreshListener != null) {
				setState(REFRESHING);
				onRefreshListener.onRefresh();
			} else if (state == PULL || state == RELEASE) {
				setState(REST);
			}
			break;
		}
		// The event still goes to ListView, so normal scrolling and item clicks keep working
		// during a pull.
		return super.onTouchEvent(ev);
	}

	private void setState(int state) {
		this.state = state;
		arrow.setVisibility(state == PULL || state == RELEASE ? VISIBLE : GONE);
		refreshing.setVisibility(state == REFRESHING ? VISIBLE : GONE);
		if (state == REST) {
			setHeaderTop(-headerHeight);
			tip.setText(R.string.pull_to_refresh);
		} else if (state == RELEASE) {
			tip.setText(R.string.release_to_refresh);
		} else if (state == PULL) {
			tip.setText(R.string.pull_to_refresh);
		} else {
			// REFRESHING keeps the header fully open until onRefreshComplete sets REST.
			setHeaderTop(0);
		}
	}

	private void setHeaderTop(int top) {
		header.setPadding(header.getPaddingLeft(), top, header.getPaddingRight(), header.getPaddingBottom());
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/** The list came to rest with its last row (the footer) in view: load the next page. */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With no data rows the footer is always the last visible row, so this check stops an
		// empty list from loading on every idle stop.
		boolean hasRows = getCount() > getHeaderViewsCount() + getFooterViewsCount();
		// Loading waits for any refresh to end and starts only when the footer, at position
		// getCount() - 1, is in view.
		if (scrollState == SCROLL_STATE_IDLE && hasRows && !isLoading && state != REFRESHING
				&& onLoadListener != null && getLastVisiblePosition() == getCount() - 1) {
			isLoading = true;
			more.setVisibility(GONE);
			loading.setVisibility(VISIBLE);
			onLoadListener.onLoad();
		}
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}
}
