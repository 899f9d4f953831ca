/*
 * Binds recipe entries to rows that show a title, a tags line and the first album image, loaded
 * through AQuery. A ViewHolder kept in each row's tag saves the three view lookups when a row is
 * recycled.
 */
package com.garsafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.garsafen.model.XiangqingModel;
import com.garsafen.mspapp.R;

import java.util.ArrayList;

/**
 * 菜谱列表的适配器: 图片, 标题, 标签
 */
public class XiangqingAdapter extends BaseAdapter {
	ArrayList<XiangqingModel.Data> data;
	Context mContext;

	public XiangqingAdapter(ArrayList<XiangqingModel.Data> data, Context mContext) {
		this.data = data;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.xiangqing, null);
			mHolder.albums = (ImageView) convertView.findViewById(R.id.img_albums);
			mHolder.title = (TextView) convertView.findViewById(R.id.txt_title);
			mHolder.tags = (TextView) convertView.findViewById(R.id.txt_tags);
			// The holder rides on the row's tag; the else branch relies on every recycled row
			// having been built by this branch.
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		XiangqingModel.Data item = data.get(position);
		mHolder.title.setText(item.getTitle());
		mHolder.tags.setText(item.getTags());
		// Only the first album address is shown. The two true flags turn on memory and file
		// caching, 0 keeps the full image width, and the drawable is shown when the load fails.
		new AQuery(mContext).id(mHolder.albums).image("" + item.getAlbums()[0], true, true, 0, R.drawable.default_low);
		return convertView;
	}

	/**
	 * Holds one row's three views, found once when the row is inflated.
	 */
	public class ViewHolder {
		private ImageView albums;
		private TextView title;
		private TextView tags;
	}
}
