/*
 * Searches recipes by the typed name through a remote POST, six results at a time, and shows them
 * in a pull-to-refresh list whose rows open Zuofa. Each fetch runs mRunnable on a new worker
 * thread. That thread hands the raw reply to mHandler on the main thread, which parses it with
 * Gson and then replaces or appends rows in data. The main thread sets pn and isLoad before a
 * fetch starts, and the runnable reads them when it builds the request.
 */
package com.garsafen.sousuo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.autolistview.widget.AutoListView;
import com.example.autolistview.widget.AutoListView.OnLoadListener;
import com.example.autolistview.widget.AutoListView.OnRefreshListener;
import com.google.gson.Gson;
import com.garsafen.adapter.XiangqingAdapter;
import com.garsafen.fenlei.Zuofa;
import com.garsafen.httpcontent.MyHttpcontent;
import com.garsafen.model.XiangqingModel;
import com.garsafen.mspapp.R;

import java.util.ArrayList;

public class SousuoActivity extends Activity implements OnRefreshListener,
		OnLoadListener {
	private AutoListView lstv;
	XiangqingAdapter mAdapter;
	ProgressDialog mDialog;
	ArrayList<XiangqingModel.Data> data;
	/**
	 * True for a pending pull-to-refresh; false for a load-more and for the first search.
	 */
	boolean isLoad = false;
	ImageView imageView;
	/**
	 * Row offset for the next request. It grows by 6 with each load-more and goes back to 0 on a
	 * new search or a refresh.
	 */
	int pn = 0;
	String name;
	EditText edit_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sousuo);
		imageView = (ImageView) findViewById(R.id.img_bg);
		edit_title = (EditText) findViewById(R.id.editone);

		lstv = (AutoListView) findViewById(R.id.lstv);
		// img_bg is also held as imageView, so the image set on imageView is what shows whenever
		// data is empty.
		lstv.setEmptyView(findViewById(R.id.img_bg));
		data = new ArrayList<XiangqingModel.Data>();
		mAdapter = new XiangqingAdapter(data, this);
		lstv.setAdapter(mAdapter);
		lstv.setOnRefreshListener(this);
		lstv.setOnLoadListener(this);

		lstv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int postion, long id) {
				// 实例化
				Intent mIntent = new Intent(SousuoActivity.this, Zuofa.class);
				// Positions are shifted by one against data, so list position 1 opens data index
				// 0.
				mIntent.putExtra("id", data.get(postion - 1).getId());

				mIntent.putExtra("name", data.get(postion - 1).getTitle());

				startActivity(mIntent);
			}
		});
	}

	/**
	 * 启动所有等待
	 */
	public void getLoad() {
		// Only this path shows a dialog; a refresh or a load-more relies on the list's own
		// indicators.
		mDialog = ProgressDialog.show(this, "提示", "正在玩命加载。。。");
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		Thread mThread = new Thread(mRunnable);
		mThread.start();
	}

	/**
	 * 启动下拉刷新等待
	 */
	public void getLoadTwo() {
		Thread mThread = new Thread(mRunnable);
		mThread.start();
	}

	/**
	 * getLoad and getLoadTwo share this one instance, and each call starts a new thread on it.
	 */
	public Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// Runs on a worker thread. pn is the row offset and rn fixes the page size at 6, so
			// the third page asks for pn=12. The reply carries isLoad, as it was here, in arg1.
			final boolean refresh = isLoad;
			// The menu value is URL-encoded, so spaces or non-ASCII text in the name reach the
			// server as percent escapes.
			String p = "key=YOUR_API_KEY&rn=6&pn=" + pn
					+ "&menu=" + Uri.encode(edit_title.getText().toString());
			// 获取返回数据
			String data = MyHttpcontent.postData(
					"http://apis.juhe.cn/cook/query", p);
			Message msg = new Message();
			msg.obj = data;
			msg.arg1 = refresh ? 1 : 0;

			// 通知主线程解析数据
			mHandler.sendMessage(msg);
		}
	};

	/**
	 * 返回数据 关闭等待
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			// mDialog is set only by getLoad, so it stays null until the first search from Suosou.
			if (mDialog != null) {
				mDialog.dismiss();
			}

			if (msg.obj != null) {
				String json = msg.obj.toString();
				Gson mGson = new Gson();
				XiangqingModel mode = mGson.fromJson(json,
						XiangqingModel.class);
				// 返回数据异常 显示无数据背景
				if (mode.getResult() == null) {
					// 显示背景
					System.out.println("wwwwwwwwwwaiaiwnihi");
					imageView.setImageResource(R.drawable.no_search);
					imageView.getLayoutParams().width = 228;
					imageView.getLayoutParams().height = 400;
					lstv.onRefreshComplete();
					lstv.onLoadComplete();

				} else {
					// arg1 1 means a pull-to-refresh, which replaces the rows. 0 means a load-more,
					// which appends them.
					if (msg.arg1 == 1) {
						lstv.onRefreshComplete();
						data.clear();
						data.addAll(mode.getResult().getData());
					} else {
						lstv.onLoadComplete();
						data.addAll(mode.getResult().getData());
					}

				}

				// 通知列表
				mAdapter.notifyDataSetChanged();
			} else {

				// A missing reply body, when obj is null, is shown the same way as an empty
				// result.
				imageView.setImageResource(R.drawable.no_search);
				imageView.getLayoutParams().width = 228;
				imageView.getLayoutParams().height = 400;
				lstv.onRefreshComplete();
				lstv.onLoadComplete();
			}
		}
	};

	/**
	 * 上拉获取更多数据 (non-Javadoc)
	 * 
	 * @see com.example.autolistview.widget.AutoListView.OnLoadListener#onLoad()
	 */
	@Override
	public void onLoad() {
		// Keeps the existing rows and asks for the next six; starting from pn 0, the first
		// load-more requests offset 6.
		isLoad = false;
		pn = pn + 6;
		getLoadTwo();
	}

	/**
	 * 下拉刷新 (non-Javadoc)
	 * 
	 * @see com.example.autolistview.widget.AutoListView.OnRefreshListener#onRefresh()
	 */
	@Override
	public void onRefresh() {
		// Restarts at offset 0 and flags the reply to replace the rows rather than add to them.
		isLoad = true;
		pn = 0;
		getLoadTwo();
	}

	/**
	 * 返回
	 */
	public void Onaction(View v) {
		finish();
	}

	/**
	 * 搜索
	 */
	public void Suosou(View v) {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit_title.getWindowToken(), 0);
		// An empty name only shows a toast, and no request is made.
		if (edit_title.getText().toString().equals("")) {
			Toast.makeText(SousuoActivity.this, "请输入菜谱名！", Toast.LENGTH_LONG).show();
		} else {
			// data is cleared here, so the reply fills an empty list whatever value isLoad still
			// holds from an earlier refresh or load.
			pn = 0;
			data.clear();
			getLoad();
		}

	}

	/**
	 * 再次回来 清除数据
	 */
	@Override
	protected void onResume() {
		// Resets on every return, including the first display after onCreate. Coming back from
		// Zuofa therefore shows an empty search with the idle placeholder image, not the last
		// results.
		edit_title.setText("");
		data.clear();
		imageView.setImageResource(R.drawable.no_searchss);
		imageView.getLayoutParams().width = 228;
		imageView.getLayoutParams().height = 400;
		mAdapter.notifyDataSetChanged();
		super.onResume();
	}

}
