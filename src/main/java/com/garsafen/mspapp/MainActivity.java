/*
 * Hosts four tabs in a TabHost, each running its own activity. onCreate sets the tab layout, and
 * prepareIntent builds one Intent per tab. setupIntent then adds the tabs in order: home, collect,
 * search, about. prepareIntent must run first because each tab spec takes its intent as content.
 */
package com.garsafen.mspapp;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garsafen.shezhi.ShezhiActivity;
import com.garsafen.shoucang.ShoucangActivity;
import com.garsafen.sousuo.SousuoActivity;

public class MainActivity extends TabActivity {

	/**
	 * Each label serves both as the tab's tag and as its indicator text.
	 */
	private static final String HOME="分类";
	private static final String COLLECT="收藏";
	private static final String SEARCH="搜索";
	private static final String ABOUT="简介";

	private TabHost tabHost;

	private Intent homeIntent;
	private Intent collectIntent;
	private Intent searchIntent;
	private Intent aboutIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which locks the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tabhost);
		tabHost = getTabHost();
		
		tabHost.setFocusable(true);
		prepareIntent();
		setupIntent();
	}

	private void setupIntent() {
		tabHost.addTab(buildTabSpec(HOME, R.drawable.home_p, homeIntent));
		tabHost.addTab(buildTabSpec(COLLECT, R.drawable.collect_p, collectIntent));
		tabHost.addTab(buildTabSpec(SEARCH, R.drawable.search_p, searchIntent));
		tabHost.addTab(buildTabSpec(ABOUT, R.drawable.setting_p, aboutIntent));
	}

	/**
	 * Inflates a fresh icon-and-label view for each tab; the tag identifies the tab and the
	 * intent's activity fills it when selected.
	 */
	private TabHost.TabSpec buildTabSpec(String tag, int res, final Intent content) {
		View view = View.inflate(this, R.layout.tab, null);
		((ImageView) view.findViewById(R.id.tab_iv_icon)).setImageResource(res);
		((TextView) view.findViewById(R.id.tab_tv_text)).setText(tag);
		return tabHost.newTabSpec(tag).setIndicator(view).setContent(content);
	}

	private void prepareIntent() {
		homeIntent = new Intent(this, ZhuyeActivity.class);

		collectIntent= new Intent(this,ShoucangActivity.class);

		searchIntent= new Intent(this,SousuoActivity.class);
		
		aboutIntent= new Intent(this,ShezhiActivity.class);
		
	}

	
}
