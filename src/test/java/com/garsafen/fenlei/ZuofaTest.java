/*
 * Tests Zuofa, which is opened with a recipe id. It fills the title, tags, imtro and ingredients
 * text views and a steps list from the API, and its check box adds or removes the recipe as a
 * favourite through DBManger. The cases cover a known recipe, an id the server rejects, a host
 * that gives no usable answer, and a save, reopen and remove cycle.
 */
package com.garsafen.fenlei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvirex.wdqdb.DBManger;
import com.garsafen.StubApi;
import com.garsafen.model.ShoucangModel;
import com.garsafen.mspapp.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZuofaTest {

	@Before
	public void startApi() throws Exception {
		StubApi.start();
	}

	/**
	 * Each open waits for the latest dialog to close, so the request has ended before any
	 * assertion runs.
	 */
	private Zuofa open(int id) throws Exception {
		Intent intent = new Intent().putExtra("id", id).putExtra("name", "菜谱");
		Zuofa zuofa = Robolectric.buildActivity(Zuofa.class, intent).setup().get();
		StubApi.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return zuofa;
	}

	private static String text(Zuofa zuofa, int id) {
		return ((TextView) zuofa.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheRecipeAndEveryStep() throws Exception {
		Zuofa zuofa = open(102);
		assertEquals("可乐鸡翅", text(zuofa, R.id.txt_title));
		assertEquals("家常菜;鸡肉;儿童", text(zuofa, R.id.txt_tags));
		assertEquals("甜咸适口，孩子爱吃。", text(zuofa, R.id.txt_imtro));
		assertEquals("鸡翅,8个;可乐,1罐;生抽,2勺", text(zuofa, R.id.txt_ingredients));
		ListView steps = zuofa.findViewById(R.id.listview);
		assertEquals(3, steps.getAdapter().getCount());
		// Building row 2 with no parent reads the last step's text without a layout pass.
		TextView last = steps.getAdapter().getView(2, null, steps).findViewById(R.id.txt_step);
		assertEquals("3.倒入可乐和生抽，收汁。", last.getText().toString());
		// The steps list inside the ScrollView is as tall as all its rows, not one.
		assertTrue(steps.getLayoutParams().height > 3 * steps.getAdapter().getView(0, null, steps).getMeasuredHeight());
	}

	@Test
	public void anUnknownRecipeShowsTheFailureToastAndSavesNoFavourite() throws Exception {
		Zuofa zuofa = open(999);
		assertEquals("数据请求失败！", ShadowToast.getTextOfLatestToast());
		assertNothingSavedOnCheck(zuofa);
	}

	@Test
	public void noAnswerClosesTheDialogAndSavesNoFavourite() throws Exception {
		// Appending a path to the host sends every request to addresses under it, which this case
		// relies on giving no usable answer; StubApi.start in the next setup sets the property
		// back.
		System.setProperty("juhe.host", System.getProperty("juhe.host") + "/down");
		assertNothingSavedOnCheck(open(101));
	}

	/**
	 * Clicking the box when no recipe was loaded must leave it unchecked and the favourites table
	 * empty.
	 */
	private static void assertNothingSavedOnCheck(Zuofa zuofa) {
		CheckBox check = zuofa.findViewById(R.id.chexk);
		check.performClick();
		assertFalse(check.isChecked());
		assertEquals(0, new DBManger(zuofa).queryJS().size());
	}

	@Test
	public void checkSavesTheFavouriteAndChecksAgainRemovesIt() throws Exception {
		Zuofa zuofa = open(101);
		DBManger db = new DBManger(zuofa);
		assertFalse(((CheckBox) zuofa.findViewById(R.id.chexk)).isChecked());
		zuofa.findViewById(R.id.chexk).performClick();
		assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
		ArrayList<ShoucangModel> saved = db.queryJS();
		assertEquals(1, saved.size());
		assertEquals(101, saved.get(0).getCpid());
		assertEquals("宫保鸡丁", saved.get(0).getTitle());
		// The host part follows the server's address, so only the ending of the path is compared.
		assertTrue(saved.get(0).getAlbums().endsWith("/img/album/101.png"));
		// Reopening reads the saved state: the box starts checked, clicking it removes the row,
		// and a third open starts unchecked.
		Zuofa again = open(101);
		assertTrue(((CheckBox) again.findViewById(R.id.chexk)).isChecked());
		again.findViewById(R.id.chexk).performClick();
		assertEquals("你取消了收藏！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, db.queryJS().size());
		assertFalse(((CheckBox) open(101).findViewById(R.id.chexk)).isChecked());
	}
}
