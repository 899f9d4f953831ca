/*
 * Shows the sub-categories of one group. onCreate reads the group number (extra "parentId") and
 * the title, opens a progress dialog and starts a thread that fetches the whole category list as
 * JSON. The thread posts the raw reply to mHandler, which on the main thread parses it with Gson,
 * keeps the sub-lists whose parent id belongs to that group, and refreshes the adapter. Tapping an
 * item opens Xiangqing with the item's id and name.
 */
package com.garsafen.fenlei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garsafen.adapter.FenleiAdapter;
import com.garsafen.httpcontent.MyHttpcontent;
import com.garsafen.model.FenleiModel;
import com.garsafen.mspapp.R;

import java.util.ArrayList;

/**
 * 分类列表
 * 根据传入的 parentId (num) 选出对应父分类下的条目
 */
public class Fenlei extends Activity{
	/**
	 * Shared with FenleiAdapter; created in onCreate and only ever appended to, by handleMessage.
	 */
	ArrayList<FenleiModel.List>list;
	FenleiAdapter mAdapter;
	ProgressDialog mDialog;
	ListView mListView;
	TextView txt_title;
	String name;
	/**
	 * Group number from the intent; stays -1 when the extra is absent, which no case matches.
	 */
	int num=-1;//分类条目
    //开启线程请求数据
	public Runnable mRunnable = new Runnable() {
		public void run() {
	            // Runs on the worker thread; the reply is handed over as a raw string, possibly
	            // null, without parsing.
	            String res = MyHttpcontent.getData("http://apis.juhe.cn/cook/category?key=YOUR_JUHE_KEY");
	            Message msg = new Message();
	            msg.obj = res;
	            // Posting through mHandler moves parsing and all list changes onto the main
	            // thread, where the adapter may be touched.
	            mHandler.sendMessage(msg);
		};
	};	
	//解析返回的数据
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog is dismissed first, so it closes even when the reply is null or has no
			// result.
			if(mDialog!=null){
				mDialog.dismiss();
			}
			// A null reply skips everything else: the list stays empty and no toast is shown.
			if(msg.obj!=null){
				String json = msg.obj.toString();
			    Gson mGson=new Gson();
				FenleiModel mode=mGson.fromJson(json,FenleiModel.class);
				// A parsed reply without a result shows the failure toast instead of changing the
				// list.
				if(mode.getResult()!=null){
					for(int i = 0;i<mode.getResult().size();i++){
						// Each group number from 1 to 13 selects one or more fixed parent ids; for
						// example, num 1 appends every result whose parentId is 10004 or 10013, in
						// the order the reply lists them.
						switch (num) {
						case 1: 
							if(mode.getResult().get(i).getParentId()==10004){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10013){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 2:
							if(mode.getResult().get(i).getParentId()==10012){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						// Group 3 gathers four parent ids, so its list joins four sub-lists.
						case 3: 
							if(mode.getResult().get(i).getParentId()==10001){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10007){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10011){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10010){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 4: 
							if(mode.getResult().get(i).getParentId()==10002){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 5: 
							if(mode.getResult().get(i).getParentId()==10022){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 6: 
							if(mode.getResult().get(i).getParentId()==10008){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 7: 
							if(mode.getResult().get(i).getParentId()==10009){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 8:
							if(mode.getResult().get(i).getParentId()==10003){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10017){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10018){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 9:
							if(mode.getResult().get(i).getParentId()==10014){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10015){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10016){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 10: 
							if(mode.getResult().get(i).getParentId()==10015){
								list.addAll(mode.getResult().get(i).getList());
							}else  if(mode.getResult().get(i).getParentId()==10019){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 11: 
							if(mode.getResult().get(i).getParentId()==10005){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10020){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10021){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						case 12: 
							if(mode.getResult().get(i).getParentId()==10006){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10023){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10024){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						// Group 13 has the most parent ids, four in a row from 10025 to 10028.
						case 13: 
							if(mode.getResult().get(i).getParentId()==10025){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10026){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10027){
								list.addAll(mode.getResult().get(i).getList());
							}else if(mode.getResult().get(i).getParentId()==10028){
								list.addAll(mode.getResult().get(i).getList());
							}
							break;
						// Any other number, including the -1 default, adds nothing, so the list
						// stays empty but is still redrawn.
						default:
							break;
						}
					}
					
						
   				// One notify after the loop, so the list redraws once with every matched sub-list.
   				mAdapter.notifyDataSetChanged();
				}else{
					Toast.makeText(Fenlei.this, "数据请求失败！", Toast.LENGTH_LONG).show();
				}
			}
		};
	};
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_listview);
		txt_title = (TextView) findViewById(R.id.txt_title);
		num=getIntent().getIntExtra("parentId", -1);
		name=getIntent().getStringExtra("name");
		txt_title.setText(name);
		mListView = (ListView) findViewById(R.id.listview);
		mDialog=ProgressDialog.show(this, "提示", "正在玩命加载。。。");
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The list and adapter exist before the thread starts, so handleMessage always finds them
		// set.
		list=new ArrayList<FenleiModel.List>();
		mAdapter=new FenleiAdapter(list, this);
		mListView.setAdapter(mAdapter);
		Thread mThread = new Thread(mRunnable);
		mThread.start();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long id) {
				Intent mIntent = new Intent(Fenlei.this,Xiangqing.class);
				// The tap position indexes list directly; the item id goes out under "cid", the
				// extra Xiangqing reads.
				mIntent.putExtra("cid", list.get(postion).getId());
				mIntent.putExtra("name", list.get(postion).getName());
				System.out.println("wo:>>>"+list.get(postion).getId());
				startActivity(mIntent);
			}});
	}
	/**
	 * Closes the screen; its View parameter lets it serve as a click handler.
	 */
	public void Onaction(View v){
		finish();
	}

}
