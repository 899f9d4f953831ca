/*
 * Binds recipe steps to rows, each showing the step text and its image, loaded through AQuery with
 * memory and file caching and a default drawable as fallback.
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
 * 做法步骤的适配器: 步骤图片和文字
 */
public class ZuofaAdapter extends BaseAdapter {
	ArrayList<XiangqingModel.Steps> steps;
	Context mContext;

	public ZuofaAdapter(ArrayList<XiangqingModel.Steps> steps, Context mContext) {
		this.steps = steps;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return steps == null ? 0 : steps.size();
	}

	@Override
	public Object getItem(int position) {
		return steps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Without a holder, findViewById runs on every bind, for both the text view and the
			// image view.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.zflistview, null);
		}
		((TextView) convertView.findViewById(R.id.txt_step)).setText(steps.get(position).getStep());
		ImageView img = (ImageView) convertView.findViewById(R.id.img_img);
		// Each bind creates a new AQuery aimed at this row's image view, so a recycled row's image
		// is replaced by the new position's image.
		new AQuery(mContext).id(img).image("" + steps.get(position).getImg(), true, true, 0, R.drawable.default_low);
		return convertView;
	}
}
