/*
 * Tests the search screen. Typing a name and clicking the search image fills an AutoListView page
 * by page, and a tap opens Zuofa. Pausing and resuming clears the field, the rows and the
 * background. An empty field only shows a toast and no dialog, and a search with no matches
 * switches the background to a different drawable.
 */
package com.garsafen.sousuo;

import static com.garsafen.StubApi.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.autolistview.widget.AutoListView;
import com.garsafen.StubApi;
import com.garsafen.fenlei.Zuofa;
import com.garsafen.mspapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SousuoActivityTest {
	private ActivityController<SousuoActivity> controller;
	private SousuoActivity sousuo;

	@Before
	public void open() throws Exception {
		StubApi.start();
		controller = Robolectric.buildActivity(SousuoActivity.class).setup();
		sousuo = controller.get();
	}

	private void search(String menu) {
		((EditText) sousuo.findViewById(R.id.editone)).setText(menu);
		sousuo.findViewById(R.id.imgone).performClick();
	}

	/**
	 * Reads the resource id the background drawable was created from, so the tests can tell which
	 * of the two drawables is showing.
	 */
	private int background() {
		return shadowOf(((ImageView) sousuo.findViewById(R.id.img_bg)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void searchPagesThroughTheMatchesAndOpensOne() throws Exception {
		AutoListView lstv = sousuo.findViewById(R.id.lstv);
		search("鸡");
		StubApi.waitFor(() -> rows(lstv) == 6);
		StubApi.scrollToEnd(lstv);
		// The second page brings the count to 9, so it holds 3 rows, fewer than the six of a full
		// page.
		StubApi.waitFor(() -> rows(lstv) == 9);
		lstv.performItemClick(null, 1, 1);
		Intent next = shadowOf(sousuo).getNextStartedActivity();
		assertEquals(Zuofa.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("id", -1));
		assertEquals("宫保鸡丁", next.getStringExtra("name"));
		// A pause and resume on the same controller resets the screen, as the next three checks
		// show.
		controller.pause().resume();
		assertEquals("", ((EditText) sousuo.findViewById(R.id.editone)).getText().toString());
		assertEquals(0, rows(lstv));
		assertEquals(R.drawable.no_searchss, background());
	}

	@Test
	public void anEmptyFieldAsksForANameAndAMissShowsNoSearch() throws Exception {
		assertEquals(R.drawable.no_searchss, background());
		search("");
		assertEquals("请输入菜谱名！", ShadowToast.getTextOfLatestToast());
		// getLatestDialog is null, so no dialog was shown for the empty search.
		assertNull(ShadowDialog.getLatestDialog());
		search("披萨");
		StubApi.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(R.drawable.no_search, background());
	}
}
