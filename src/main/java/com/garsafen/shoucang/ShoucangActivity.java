/*
 * Lists the saved msp rows from DBManger and opens Zuofa for the tapped row, passing its cpid as
 * "id" and its title as "name". The list is rebuilt in onResume, so returning to this screen shows
 * the table's current rows.
 */
package com.garsafen.shoucang;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.garsafen.adapter.ShoucangAdapter;
import com.garsafen.fenlei.Zuofa;
import com.garsafen.model.ShoucangModel;
import com.garsafen.mspapp.R;
import com.dorvirex.wdqdb.DBManger;

import java.util.ArrayList;

public class ShoucangActivity extends Activity {
	ListView mListView;
	ShoucangAdapter mAdapter;
	ProgressDialog mDialog;
	DBManger db;
	SQLiteDatabase database;
	ArrayList<ShoucangModel> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoucanglist);
	}

	/**
	 * 恢复
	 */
	@Override
	protected void onResume() {
		// Runs on every resume, including the one right after onCreate, so the view lookup, the
		// query and a new adapter are redone each time.
		mListView = (ListView) findViewById(R.id.listview);
		// 无数据背景
		mListView.setEmptyView(findViewById(R.id.img_bg));
		db = new DBManger(this);
		list = new ArrayList<ShoucangModel>();
		list.addAll(db.queryJS());
		mAdapter = new ShoucangAdapter(list, this);
		mListView.setAdapter(mAdapter);
		/**
		 * 点击事件 详情
		 */
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
					long id) {
				// 实例化
				Intent mIntent = new Intent(ShoucangActivity.this, Zuofa.class);
				// No offset is applied, because the plain ListView's position indexes list
				// directly: position 0 is the row with the highest id.
				mIntent.putExtra("id", list.get(postion).getCpid());

				mIntent.putExtra("name", list.get(postion).getTitle());

				startActivity(mIntent);

			}
		});

		super.onResume();
	}

}
