/*
 * Shows one recipe's details for the id passed in the intent and lets the user mark it as a
 * favourite in a local database. onCreate reads the id and name and sets the checkbox from the
 * stored record. It then shows a progress dialog and starts a thread running mRunnable, which
 * posts the id to a remote endpoint and hands the reply to mHandler on the main thread. The
 * handler dismisses the dialog, parses the JSON with Gson into mode, fills the views and appends
 * the steps to the list behind the adapter. It then resizes the ListView so the enclosing
 * ScrollView shows every step.
 */
package com.garsafen.fenlei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.garsafen.adapter.ZuofaAdapter;
import com.garsafen.httpcontent.MyHttpcontent;
import com.garsafen.model.XiangqingModel;
import com.garsafen.mspapp.R;
import com.dorvirex.wdqdb.DBManger;

import java.util.ArrayList;

public class Zuofa extends Activity {
	ProgressDialog mDialog;
	XiangqingModel mode;
	private TextView title;//标题
	private TextView tags;//标签
	private TextView imtro;//图片下面的介绍
	private TextView ingredients;//食材
	private ImageView albums;//图片集
	/**
	 * Uses the same -1 default that getIntExtra returns when the intent has no "id".
	 */
	int num = -1;
	ListView mListView;// 制作法的listView
	ZuofaAdapter mAdapter;// 制作法的适配器
	ScrollView mScrollView;
	ArrayList<XiangqingModel.Steps> steps;//做法步骤
	DBManger  db;
	SQLiteDatabase database;
	private TextView txt_name;
	String name;
	boolean shuju,shuju1;
	CheckBox check;
	ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuofa);
		db=new DBManger(this);
		check = (CheckBox) findViewById(R.id.chexk);
		title=(TextView)findViewById(R.id.txt_title);
		txt_name=(TextView)findViewById(R.id.txt_name);
		tags=(TextView)findViewById(R.id.txt_tags);
		imtro=(TextView)findViewById(R.id.txt_imtro);
		ingredients=(TextView)findViewById(R.id.txt_ingredients);
		albums=(ImageView)findViewById(R.id.img_albums);
		mScrollView = (ScrollView) findViewById(R.id.mScrollView);
		num = getIntent().getIntExtra("id", -1);
		name=getIntent().getStringExtra("name");//得到值
		// The stored favourite record, not any saved view state, decides the initial checkbox
		// state.
		shuju = db.queryTj(num);//判断所传值是否跟数据库中的值有重合
		System.out.println("///////////>>>>>" + shuju);
		if (shuju) {//如果有重合的话
			check.setChecked(true);
		} else if (!shuju) {//无重合的话
			check.setChecked(false);
		}
		txt_name.setText(name);
		mListView = new ListView(this);
		// The dialog is shown before the thread starts so the handler always has a dialog to
		// dismiss; it still null-checks.
		mDialog = ProgressDialog.show(this, "提示", "正在玩命加载。。。");
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The thread starts before steps and mAdapter exist, but the reply is handled as a
		// main-thread message, which cannot run until onCreate has returned.
		Thread mThread = new Thread(mRunnable);
		mThread.start();
		// The handler appends to this same list instance, so notifyDataSetChanged on the adapter
		// built from it shows the new steps.
		steps = new ArrayList<XiangqingModel.Steps>();
		mListView = (ListView) findViewById(R.id.listview);
		mAdapter = new ZuofaAdapter(steps,this);
		mListView.setAdapter(mAdapter);
	}
	
	/**
	 * Sums each row's measured height, adds one divider per gap, and adds a fixed 50 px. For
	 * example, 3 rows of 100 px with 2 px dividers give 300 + 2*2 + 50 = 354.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
 
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// Zero specs are UNSPECIFIED, so each row reports its natural height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
 
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + 50;
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	public void Onaction(View v) {
		finish();
	}

	/**
	 * Runs off the main thread. A null reply reaches the handler as a null obj, which only
	 * dismisses the dialog.
	 */
	public Runnable mRunnable = new Runnable() {
		public void run() {
			String postParams = "key=YOUR_JUHE_API_KEY&id="
					+ num;
			String data = MyHttpcontent.postData(
					"http://apis.juhe.cn/cook/queryid", postParams);
			Message msg = new Message();
			msg.obj = data;
			mHandler.sendMessage(msg);
		}
	};

	/**
	 * Created in a field initializer on the main thread, so handleMessage runs there and may touch
	 * views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mDialog != null) {
				mDialog.dismiss();
			}
			if (msg.obj != null) {
				String json = msg.obj.toString();
				
				Gson mGson=new Gson();
				mode= mGson.fromJson(json, XiangqingModel.class);
				// A reply without a result shows a toast and leaves the views and mode's data
				// unused.
				if (mode.getResult() == null) {
					Toast.makeText(Zuofa.this, "数据请求失败！", Toast.LENGTH_LONG)
							.show();
				} else {
					// Only the first entry of data is shown.
					steps.addAll(mode.getResult().getData().get(0).getSteps());
					String titles=mode.getResult().getData().get(0).getTitle();//标题
					title.setText(titles);
					String tagss=mode.getResult().getData().get(0).getTags();//标签
					tags.setText(tagss);
					String imtros=mode.getResult().getData().get(0).getImtro();//图片下面文字
					imtro.setText(imtros);
					
					String ingredientss=mode.getResult().getData().get(0).getIngredients();//食材
					String burden=mode.getResult().getData().get(0).getBurden();
					// Ingredients and burden are joined with no separator.
					ingredients.setText(ingredientss+burden);
					
					AQuery aq= new AQuery(Zuofa.this);
					aq.id(albums).image(""+mode.getResult().getData().get(0).getAlbums()[0],true,true,0,R.drawable.default_low);//加图片
					// 一种加载图片的方法
					aq.id(albums).image(""+mode.getResult().getData().get(0).getAlbums()[0],true,true,0,0, null, 0, 0.7f);
					mAdapter.notifyDataSetChanged();
					// Runs after the rows change so the height matches the new step count.
					setListViewHeightBasedOnChildren(mListView);
					mScrollView.scrollTo(0, 0);
				}
			}
		}
	};

	/**
	 * The stored record decides the toggle, not the checkbox state. Inserting reads mode, which is
	 * set only after the request has finished, so without a result nothing is saved.
	 */
	public void Check(View v) {
		shuju1 = db.queryTj(num);//查询是否收藏
		System.out.println("aaaaa" + shuju1);
		if (shuju1) {
			Toast.makeText(Zuofa.this, "你取消了收藏！",
					Toast.LENGTH_LONG).show();
			db.deleteJS(num);
		
		} else if (mode == null || mode.getResult() == null) {
			// Reverts the tick the click just made, since nothing can be saved yet.
			check.setChecked(false);
			Toast.makeText(Zuofa.this, "数据请求失败！", Toast.LENGTH_LONG).show();
		} else if (!shuju1) {
			Toast.makeText(Zuofa.this, "收藏成功！",
					Toast.LENGTH_LONG).show();
			ContentValues cv = new ContentValues();
			// The saved row holds the recipe id, its title and the first album URL; deleteJS above
			// removes it by that id.
			cv.put("cpid", num);//将菜谱id存入数据库
			cv.put("title",mode.getResult().getData().get(0).getTitle());
			cv.put("albums",mode.getResult().getData().get(0).getAlbums()[0]);
			db.insertJS(cv);
		}

	}
}
