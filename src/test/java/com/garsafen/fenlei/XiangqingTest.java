/*
 * Tests Xiangqing's AutoListView for one cid; setup waits until the first six rows have arrived.
 * One case pages forward by scrolling to the footer, refreshes by pulling, reads a row's title and
 * tags, and opens a recipe. The other drives touches by hand to check that only a pull longer than
 * the header refreshes, and that onRefreshComplete hides the spinner.
 */
package com.garsafen.fenlei;

import static com.garsafen.StubApi.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.autolistview.widget.AutoListView;
import com.garsafen.StubApi;
import com.garsafen.model.XiangqingModel;
import com.garsafen.mspapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XiangqingTest {
	private Xiangqing xiangqing;
	private AutoListView lstv;

	@Before
	public void open() throws Exception {
		StubApi.start();
		Intent intent = new Intent().putExtra("cid", 1).putExtra("name", "家常菜");
		xiangqing = Robolectric.buildActivity(Xiangqing.class, intent).setup().get();
		lstv = xiangqing.findViewById(R.id.lstv);
		// rows leaves out the header and the footer, so 6 means one full first page.
		StubApi.waitFor(() -> rows(lstv) == 6);
	}

	@Test
	public void pagesThroughASubCategoryAndOpensARecipe() throws Exception {
		StubApi.scrollToEnd(lstv);
		// A second page of six is appended, giving 12 rows.
		StubApi.waitFor(() -> rows(lstv) == 12);
		// Position 9 counts the header, so this is data index 8, the third row of page two.
		assertEquals("西红柿炒鸡蛋", ((XiangqingModel.Data) lstv.getItemAtPosition(9)).getTitle());
		// A 150 px pull passes the header's height; the refresh replaces the list with the first
		// page, back to 6 rows.
		StubApi.pull(lstv, 150);
		StubApi.waitFor(() -> rows(lstv) == 6);
		// Adapter position 1 is the first data row, just below the header.
		View row = lstv.getAdapter().getView(1, null, lstv);
		assertEquals("宫保鸡丁", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("川菜;鸡肉;麻辣", ((TextView) row.findViewById(R.id.txt_tags)).getText().toString());
		lstv.performItemClick(null, 1, 1);
		Intent next = shadowOf(xiangqing).getNextStartedActivity();
		assertEquals(Zuofa.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("id", -1));
		assertEquals("宫保鸡丁", next.getStringExtra("name"));
	}

	@Test
	public void onlyAPullPastTheHeaderRefreshes() {
		int[] refreshes = { 0 };
		lstv.setOnRefreshListener(() -> refreshes[0]++);
		TextView tip = lstv.findViewById(R.id.tip);
		StubApi.touch(lstv, MotionEvent.ACTION_DOWN, 10);
		// A 30 px drag stays short of the header's height, so the tip reads the pull text and
		// letting go calls no refresh.
		StubApi.touch(lstv, MotionEvent.ACTION_MOVE, 40);
		assertEquals(xiangqing.getString(R.string.pull_to_refresh), tip.getText().toString());
		StubApi.touch(lstv, MotionEvent.ACTION_UP, 40);
		assertEquals(0, refreshes[0]);
		StubApi.touch(lstv, MotionEvent.ACTION_DOWN, 10);
		StubApi.touch(lstv, MotionEvent.ACTION_MOVE, 150);
		assertEquals(xiangqing.getString(R.string.release_to_refresh), tip.getText().toString());
		StubApi.touch(lstv, MotionEvent.ACTION_UP, 150);
		assertEquals(1, refreshes[0]);
		// REFRESHING shows the spinner until onRefreshComplete returns the header to rest.
		assertEquals(View.VISIBLE, lstv.findViewById(R.id.refreshing).getVisibility());
		lstv.onRefreshComplete();
		assertEquals(View.GONE, lstv.findViewById(R.id.refreshing).getVisibility());
	}
}
