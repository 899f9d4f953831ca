/*
 * Tests the favourites screen against rows written straight through DBManger. Two saved recipes
 * must be listed with the later save first, and a tap must open Zuofa with the row's cpid as id
 * and with its title. A row's check box must remove that favourite from both the list and the
 * table. With nothing saved, the background image stays visible.
 */
package com.garsafen.shoucang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorvirex.wdqdb.DBManger;
import com.garsafen.fenlei.Zuofa;
import com.garsafen.model.ShoucangModel;
import com.garsafen.mspapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoucangActivityTest {
	private final DBManger db = new DBManger(RuntimeEnvironment.getApplication());

	private void save(int cpid, String title) {
		ContentValues cv = new ContentValues();
		cv.put("cpid", cpid);
		cv.put("title", title);
		// No test here reads the image, so any address of this form will do.
		cv.put("albums", "http://127.0.0.1:1/img/album/" + cpid + ".png");
		db.insertJS(cv);
	}

	@Test
	public void listsFavouritesNewestFirstOpensAndRemovesThem() {
		save(101, "宫保鸡丁");
		save(110, "红烧肉");
		ShoucangActivity activity = Robolectric.buildActivity(ShoucangActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.img_bg).getVisibility());
		// Saved second but listed first, which shows the list runs newest first.
		assertEquals("红烧肉", ((ShoucangModel) list.getAdapter().getItem(0)).getTitle());
		// This list has no header, so position 1 is the older save, cpid 101.
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Zuofa.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("id", -1));
		assertEquals("宫保鸡丁", next.getStringExtra("name"));
		// Clicking the check box in the row built for position 0 removes the newer save and leaves
		// only cpid 101.
		list.getAdapter().getView(0, null, list).findViewById(R.id.chexk).performClick();
		assertEquals("你取消了收藏！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(101, db.queryJS().get(0).getCpid());
		assertEquals(1, db.queryJS().size());
	}

	@Test
	public void showsTheEmptyViewWhenNothingIsSaved() {
		// Robolectric gives each test a fresh application, so no favourites carry over from the
		// other test.
		ShoucangActivity activity = Robolectric.buildActivity(ShoucangActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.img_bg).getVisibility());
	}
}
