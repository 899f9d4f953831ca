/*
 * Tests Fenlei against the API server started by StubApi. Each case opens the screen for a
 * parentId, waits for the latest dialog to close, and reads the group names straight from the list
 * adapter. The cases check which groups a parentId lists and in what order, that tapping a row
 * starts Xiangqing with its cid and name, and that the back button finishes the activity.
 */
package com.garsafen.fenlei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garsafen.StubApi;
import com.garsafen.model.FenleiModel;
import com.garsafen.mspapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FenleiTest {
	private Fenlei fenlei;

	@Before
	public void startApi() throws Exception {
		StubApi.start();
	}

	/**
	 * Waiting for the dialog covers the worker thread's round trip. The names come from the
	 * adapter, so no layout pass is needed.
	 */
	private List<String> open(int parentId) throws Exception {
		Intent intent = new Intent().putExtra("parentId", parentId).putExtra("name", "分类");
		fenlei = Robolectric.buildActivity(Fenlei.class, intent).setup().get();
		StubApi.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		ListView list = fenlei.findViewById(R.id.listview);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((FenleiModel.List) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	@Test
	public void listsTheGroupsOfItsParentIdAndOpensOne() throws Exception {
		assertEquals(Arrays.asList("孕妇食谱", "儿童食谱", "老人食谱"), open(1));
		ListView list = fenlei.findViewById(R.id.listview);
		// This list has no header, so position 2 is the third name, and the test expects cid 16
		// for it.
		list.performItemClick(null, 2, 2);
		Intent next = shadowOf(fenlei).getNextStartedActivity();
		assertEquals(Xiangqing.class.getName(), next.getComponent().getClassName());
		assertEquals(16, next.getIntExtra("cid", -1));
		assertEquals("老人食谱", next.getStringExtra("name"));
		fenlei.findViewById(R.id.btn_fanhui).performClick();
		assertTrue(fenlei.isFinishing());
	}

	@Test
	public void groupsFollowTheResponseOrderAndMayServeTwoParentIds() throws Exception {
		assertEquals(Arrays.asList("家常菜", "快手菜", "鸡肉", "猪肉", "鱼", "豆腐", "汤"), open(3));
		// One group name is listed under both parentId 9 and parentId 10, so a group is not tied
		// to a single parent.
		assertEquals(Arrays.asList("宴客菜", "下饭菜", "早餐"), open(9));
		assertEquals(Arrays.asList("下饭菜", "麻辣", "酸甜"), open(10));
		// An unknown parentId must give an empty list rather than a crash.
		assertEquals(Arrays.asList(), open(-1));
	}
}
