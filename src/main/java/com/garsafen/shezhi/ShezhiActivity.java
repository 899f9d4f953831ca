/*
 * Shows the shezhi layout as a screen, with no logic beyond setting the content view.
 */
package com.garsafen.shezhi;

import android.app.Activity;
import android.os.Bundle;

import com.garsafen.mspapp.R;

public class ShezhiActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.shezhi);
	}

}
