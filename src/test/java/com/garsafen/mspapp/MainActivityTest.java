/*
 * Tests the first screens. MainActivity's tab host must hold four tabs whose tag matches their
 * indicator text and whose content intents start the four screens in order. A tile in
 * ZhuyeActivity's grid must start Fenlei with its parentId, counted from 1, and the tile's text.
 * ShezhiActivity's content must show text containing a fixed word.
 */
package com.garsafen.mspapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garsafen.fenlei.Fenlei;
import com.garsafen.shezhi.ShezhiActivity;
import com.garsafen.shoucang.ShoucangActivity;
import com.garsafen.sousuo.SousuoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsFourTabsWithTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowTabHost tabs = shadowOf(main.getTabHost());
		String[] labels = { "分类", "收藏", "搜索", "简介" };
		Class<?>[] screens = { ZhuyeActivity.class, ShoucangActivity.class, SousuoActivity.class, ShezhiActivity.class };
		for (int i = 0; i < labels.length; i++) {
			// Tabs are looked up by tag, and the tag is the label text, so tag and indicator must
			// agree.
			TabHost.TabSpec spec = tabs.getSpecByTag(labels[i]);
			TextView label = shadowOf(spec).getIndicatorAsView().findViewById(R.id.tab_tv_text);
			assertEquals(labels[i], label.getText().toString());
			assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void gridTileStartsFenleiWithItsParentIdAndName() {
		ZhuyeActivity zhuye = Robolectric.buildActivity(ZhuyeActivity.class).setup().get();
		GridView grid = zhuye.findViewById(R.id.GridView);
		assertEquals(13, grid.getAdapter().getCount());
		// The expected name is read from the built tile itself, so the test follows NAMES without
		// copying it.
		TextView fifth = grid.getAdapter().getView(4, null, grid).findViewById(R.id.ItemText);
		grid.performItemClick(null, 4, 4);
		Intent started = shadowOf(zhuye).getNextStartedActivity();
		assertEquals(Fenlei.class.getName(), started.getComponent().getClassName());
		// The fifth tile, position 4, must send parentId 5.
		assertEquals(5, started.getIntExtra("parentId", -1));
		assertEquals(fifth.getText().toString(), started.getStringExtra("name"));
	}

	@Test
	public void introTabShowsItsText() {
		ShezhiActivity shezhi = Robolectric.buildActivity(ShezhiActivity.class).setup().get();
		// android.R.id.content is the activity's root frame; its first child is the layout given
		// to setContentView, which this test expects to be a TextView.
		ViewGroup content = shezhi.findViewById(android.R.id.content);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("菜谱"));
	}
}
