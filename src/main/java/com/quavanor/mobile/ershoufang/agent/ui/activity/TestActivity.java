/*
 * Minimal AppCompat activity that only inflates the activity_test layout in onCreate, with no
 * listeners or state.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavanor.mobile.ershoufang.agent.R;

public class TestActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
	}

	
}
