/*
 * Shows a grid of tiles built from two parallel arrays, one name and one drawable per tile. A
 * SimpleAdapter maps the keys ItemImage and ItemText to each tile's image view and text view.
 * Tapping a tile starts Fenlei with parentId set to the tile's position plus one and with the
 * tile's name.
 */
package com.garsafen.mspapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.garsafen.fenlei.Fenlei;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类 (the first tab): 13 category tiles; tile n opens Fenlei with parentId n.
 */
public class ZhuyeActivity extends Activity {
	/**
	 * NAMES and IMAGES must keep the same length and order: the loop indexes IMAGES by NAMES'
	 * length, and a tile's position + 1 is the parentId it sends.
	 */
	private static final String[] NAMES = { "人群膳食", "功效调理", "菜式菜品", "中华菜系", "烘焙甜点",
			"主食面点", "地方小吃", "时令食材", "场景宴客", "口味特色", "烹饪工艺", "厨房器具", "节日食俗" };
	private static final int[] IMAGES = { R.drawable.fl_01, R.drawable.fl_02, R.drawable.fl_03,
			R.drawable.fl_04, R.drawable.fl_05, R.drawable.fl_06, R.drawable.fl_07, R.drawable.fl_08,
			R.drawable.fl_09, R.drawable.fl_10, R.drawable.fl_11, R.drawable.fl_12, R.drawable.fl_13 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuye);
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < NAMES.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", IMAGES[i]);
			map.put("ItemText", NAMES[i]);
			items.add(map);
		}
		GridView mGridView = (GridView) findViewById(R.id.GridView);
		mGridView.setAdapter(new SimpleAdapter(this, items, R.layout.item,
				new String[] { "ItemImage", "ItemText" }, new int[] { R.id.ItemImage, R.id.ItemText }));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				Intent mIntent = new Intent(ZhuyeActivity.this, Fenlei.class);
				// Positions count from 0 and parent ids from 1, so the fifth tile, position 4,
				// sends parentId 5.
				mIntent.putExtra("parentId", position + 1);
				mIntent.putExtra("name", NAMES[position]);
				startActivity(mIntent);
			}
		});
	}
}
