/*
 * Binds a list of sub-group entries to rows, showing each entry's name; a null list counts as
 * empty.
 */
package com.garsafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsafen.model.FenleiModel;
import com.garsafen.mspapp.R;

import java.util.ArrayList;

/**
 * 分类列表的适配器: 每行显示子分类的名字
 */
public class FenleiAdapter extends BaseAdapter {
	ArrayList<FenleiModel.List> list;
	Context mContext;

	public FenleiAdapter(ArrayList<FenleiModel.List> list, Context mContext) {
		this.list = list;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A reused row keeps its inflated layout; only the name text is replaced for the new
			// position.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fenlei, null);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getName());
		return convertView;
	}
}
