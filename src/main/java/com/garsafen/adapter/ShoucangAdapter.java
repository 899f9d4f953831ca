/*
 * Shows saved entries as rows with a title and a remotely loaded image, and lets the user remove
 * one by tapping its check image. Removal deletes the entry through DBManger by its id, removes it
 * from the list given to the constructor, and refreshes the rows. Because the adapter keeps that
 * list by reference, both the caller and the adapter see the same contents.
 */
package com.garsafen.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.garsafen.model.ShoucangModel;
import com.garsafen.mspapp.R;
import com.dorvirex.wdqdb.DBManger;

import java.util.ArrayList;

public class ShoucangAdapter extends BaseAdapter {
	ArrayList<ShoucangModel>list;
	Context mContext;
	ShoucangAdapter mAdapter;
	/** 连接类 */
	DBManger db;
	SQLiteDatabase database;
	/**
	 * The list is stored, not copied, so removals made by MyOnclick change the list that getCount
	 * and getView read.
	 */
	public ShoucangAdapter(ArrayList<ShoucangModel>list,Context mContext){
		this.list=list;
		this.mContext=mContext;
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list==null?0:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder=null;
		// A holder is built only when a new row is inflated; recycled rows bring theirs back
		// through the view tag.
		if(convertView==null){
			mHolder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.shoucang, null);
			mHolder.title=(TextView) convertView.findViewById(R.id.txt_title);
			mHolder.albums=(ImageView) convertView.findViewById(R.id.img_albums);
			mHolder.chexk=(ImageView) convertView.findViewById(R.id.chexk);
		    convertView.setTag(mHolder);
		}else{
			mHolder=(ViewHolder)convertView.getTag();
		}
		mHolder.title.setText(list.get(position).getTitle());
		AQuery aq;
		aq = new AQuery(mContext); // mContext是调用aquery的上下文
		aq.id(mHolder.albums).image("" + list.get(position).getAlbums(), true, true, 0, R.drawable.default_low); 
        aq.id(mHolder.albums).image("" + list.get(position).getAlbums(), true, true, 0, 0, null, 0, 0.7f);
        // A new listener is set on every bind, so a recycled row's check image always acts on the
        // position the row now shows.
        mHolder.chexk.setOnClickListener(new MyOnclick(position));
        return convertView;
	}
	public class ViewHolder{
		private TextView title;
		private ImageView albums;
		private ImageView chexk;
	}
	public class MyOnclick implements View.OnClickListener{
		int p ;
		public MyOnclick(int p){
			this.p=p;
		}
		@Override
		public void onClick(View v) {
		    db=new DBManger(mContext);
		    System.out.println("<<<<<"+p);
			Toast.makeText(mContext, "你取消了收藏！", Toast.LENGTH_LONG).show();
			// The database delete uses the item's id before list.remove(p) shifts later items
			// down, after which p would point at a different entry.
			db.deleteJSs(list.get(p).getId());
			list.remove(p);
			// Redraws the rows, which also rebinds each check image to its new, shifted position.
			re();
		}
		
	}
	public void re(){
		notifyDataSetChanged();
	}
}
