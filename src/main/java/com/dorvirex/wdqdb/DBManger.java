/*
 * Wraps the msp table in insert, list, lookup, delete and update calls. Each call opens the
 * database through its DB helper, runs one statement and closes the database before returning, so
 * no connection is kept between calls. Rows are matched either by their own id or by cpid.
 */
package com.dorvirex.wdqdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsafen.model.ShoucangModel;

import java.util.ArrayList;

public class DBManger {
	DB mDB;

	public DBManger(Context mContext) {
		mDB = new DB(mContext);
	}

	/**
	 * 插入
	 */
	public long insertJS(ContentValues cv) {
		SQLiteDatabase database = mDB.getWritableDatabase();
		// insert returns the new row id, or -1 when the row could not be written.
		long num = database.insert("msp", null, cv);
		database.close();
		return num;
	}

	/**
	 * 查询
	 */
	public ArrayList<ShoucangModel> queryJS() {
		ArrayList<ShoucangModel> list = new ArrayList<ShoucangModel>();
		SQLiteDatabase database = mDB.getReadableDatabase();
		// Ordering by id desc puts the row with the highest id first in the returned list.
		Cursor c = database.query("msp", null, null, null, null, null,
				"id desc");
		if (c != null) {
			while (c.moveToNext()) {
				ShoucangModel model = new ShoucangModel();
				int id = c.getInt(c.getColumnIndex("id"));
				model.setId(id);

				int cpid = c.getInt(c.getColumnIndex("cpid"));
				model.setCpid(cpid);

				String title = c.getString(c.getColumnIndex("title"));
				model.setTitle(title);

				String albums = c.getString(c.getColumnIndex("albums"));
				model.setAlbums(albums);

				list.add(model);
			}
			c.close();
		}
		database.close();
		return list;
	}

	/**
	 * 查询单条数据
	 */
	public boolean queryTj(int cid) {
		boolean result = false;
		SQLiteDatabase database = mDB.getReadableDatabase();
		// The int is bound as text, so 42 becomes "42"; SQLite converts it to cpid's integer
		// affinity, so the row still matches.
		Cursor c = database.query("msp", null, "cpid=?", new String[] { cid
				+ "" }, null, null, null);

		// moveToFirst is false on an empty cursor, so result stays false when no row has this
		// cpid.
		if (c != null && c.moveToFirst()) {
			result = true;
		}
		if (c != null) {
			c.close();
		}
		database.close();
		return result;

	}

	/**
	 * 根据条件删除
	 * 
	 * @param id
	 */
	public int deleteJS(int id) {
		SQLiteDatabase database = mDB.getWritableDatabase();
		// Matches cpid, not the row id, and removes every row with that cpid; the return is how
		// many rows went.
		int num = database.delete("msp", "cpid=?", new String[] { id + "" });
		database.close();
		return num;
	}

	public int deleteJSs(int id) {
		SQLiteDatabase database = mDB.getWritableDatabase();
		// Matches the row's own primary key, so at most one row is removed.
		int num = database.delete("msp", "id=?", new String[] { id + "" });
		database.close();
		return num;
	}

	/**
	 * 根据条件修改数据
	 * 
	 * @param id
	 */
	public int upadateJS(int id, ContentValues c) {
		SQLiteDatabase database = mDB.getWritableDatabase();
		// Returns the number of rows with this cpid that were changed, or 0 when none match.
		int num = database.update("msp", c, "cpid=?", new String[] { id + "" });
		database.close();
		return num;
	}
}
