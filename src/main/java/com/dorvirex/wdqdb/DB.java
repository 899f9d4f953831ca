/*
 * Creates the SQLite file "msp.db" at schema version 1 with one table, msp, whose rows are keyed
 * by id and hold a cpid, a title and albums.
 */
package com.dorvirex.wdqdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB extends SQLiteOpenHelper {

	public DB(Context context) {
		super(context, "msp.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table msp(id integer primary key,cpid int,title text,albums text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
