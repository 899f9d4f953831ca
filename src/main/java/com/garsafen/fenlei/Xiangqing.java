/*
 * Pages through the items of one sub-category (extra "cid") in an AutoListView with refresh and
 * load-more gestures. Each request runs on a new thread that posts the offset pn, a page size of 6
 * and the cid, then passes the raw reply to mHandler together with a refresh flag. The handler
 * parses the reply with Gson and either replaces or extends data, then ends the list's refresh or
 * load state. Tapping an item opens Zuofa with its id and title.
 */
package com.garsafen.fenlei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.autolistview.widget.AutoListView;
import com.google.gson.Gson;
import com.garsafen.adapter.XiangqingAdapter;
import com.garsafen.httpcontent.MyHttpcontent;
import com.garsafen.model.XiangqingModel;
import com.garsafen.mspapp.R;

import java.util.ArrayList;

public class Xiangqing extends Activity implements AutoListView.OnRefreshListener,
		AutoListView.OnLoadListener {
	private AutoListView lstv;
	XiangqingAdapter mAdapter;
	ArrayList<XiangqingModel.Data> data;
	ProgressDialog mDialog;
	TextView txt_title;
	String name;
	boolean isLoad = false;// false为加载 true为刷新
	/**
	 * Offset of the first item requested; it grows by 6 per load to match rn=6 and returns to 0 on
	 * refresh, so after two loads it is 12.
	 */
	int pn = 0;
	int num = -1;

	// 开启线程请求数据
	public Runnable mRunnable = new Runnable() {
		public void run() {
			// pn, num and isLoad are read when the thread runs, not when it is started; the reply
			// carries isLoad in arg1, so a later gesture doesn't change how it is shown.
			final boolean refresh = isLoad;
			String p = "key=YOUR_JUHE_KEY&rn=6&pn=" + pn
					+ "&cid=" + num;
			String res = MyHttpcontent
					.postData("http://apis.juhe.cn/cook/index", p);
			Message msg = new Message();
			msg.obj = res;
			// A value of 1 makes the handler replace the list; 0 makes it append.
			msg.arg1 = refresh ? 1 : 0;
			mHandler.sendMessage(msg);
		};
	};
    //解析返回的数据
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (mDialog != null) {
				mDialog.dismiss();
			}
			if (msg.obj != null) {
				String json = msg.obj.toString();
				Gson mGson = new Gson();
				XiangqingModel mode = mGson.fromJson(json,
						XiangqingModel.class);
				// With no result both completion calls run, so the list leaves whichever state it
				// was in.
				if (mode.getResult() == null) {
					Toast.makeText(Xiangqing.this, "数据请求失败！", Toast.LENGTH_LONG).show();
					lstv.onRefreshComplete();
					lstv.onLoadComplete();
				} else {
					if (msg.arg1 == 1) {
						lstv.onRefreshComplete();
						// The list is cleared first so that a refresh shows only the first page
						// again.
						data.clear();
						data.addAll(mode.getResult().getData());
					} else {
						lstv.onLoadComplete();
						data.addAll(mode.getResult().getData());

					}
					mAdapter.notifyDataSetChanged();
				}
			} else {

				// A null reply ends both states and shows no toast.
				lstv.onRefreshComplete();
				lstv.onLoadComplete();
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		txt_title = (TextView) findViewById(R.id.txt_title);
		num = getIntent().getIntExtra("cid", -1);
		name = getIntent().getStringExtra("name");
		txt_title.setText(name);
		getLoad();
		lstv = (AutoListView) findViewById(R.id.lstv);
		data = new ArrayList<XiangqingModel.Data>();
		mAdapter = new XiangqingAdapter(data, this);
		lstv.setAdapter(mAdapter);
		lstv.setOnRefreshListener(this);
		lstv.setOnLoadListener(this);
		lstv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long id) {
				Intent mIntent = new Intent(Xiangqing.this, Zuofa.class);
				// The position is reduced by one before indexing data, so data's first item is
				// reached at position 1.
				mIntent.putExtra("id", data.get(postion - 1).getId());
				mIntent.putExtra("name", data.get(postion - 1).getTitle());
				startActivity(mIntent);
			}
		});
	}

	public void getLoad() {
		Thread mThread = new Thread(mRunnable);
		mThread.start();
	}

	@Override
	public void onLoad() {
		isLoad = false;
		// The next page starts 6 past the previous one; isLoad false makes the reply append.
		pn += 6;
		getLoad();
	}

	@Override
	public void onRefresh() {
		isLoad = true;
		// Restarts at offset 0 and marks the reply so that it replaces the list.
		pn = 0;
		getLoad();
	}

	public void Onaction(View v) {
		finish();
	}
}
