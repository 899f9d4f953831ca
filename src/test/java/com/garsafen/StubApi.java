package com.garsafen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.example.autolistview.widget.AutoListView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import juhe.JuheServer;

/** Starts the API stand-in once and points the app at it; drives the app's threads and lists. */
public final class StubApi {
	private static JuheServer server;

	public static void start() throws IOException {
		if (server == null) {
			server = new JuheServer(0);
		}
		System.setProperty("juhe.host", server.url());
	}

	/** Runs the main looper until the worker thread's answer has been handled. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The number of data rows, without the header and the footer. */
	public static int rows(AutoListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	public static void touch(AutoListView list, int action, int y) {
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
	}

	/** Scrolls to the top, touches the list and drags it down by distance before letting go. */
	public static void pull(AutoListView list, int distance) {
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		touch(list, MotionEvent.ACTION_DOWN, 10);
		for (int y = 20; y <= 10 + distance; y += 10) {
			touch(list, MotionEvent.ACTION_MOVE, y);
		}
		touch(list, MotionEvent.ACTION_UP, 10 + distance);
	}

	/** Scrolls to the footer and lets the list come to rest there. */
	public static void scrollToEnd(AutoListView list) {
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}
}
