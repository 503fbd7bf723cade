/*
 * Main menu that sends each of its four buttons to a screen: a new game through difficulty choice,
 * loading, achievements, or closing the menu. It also starts the Mobile Ads SDK when it is
 * created.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

public class MainMenuActivity extends Activity implements View.OnClickListener {
	
	private Button newBtn, loadBtn, achiBtn, exitBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		
		newBtn = findViewById(R.id.new_btn);
		newBtn.setOnClickListener(this);
		loadBtn = findViewById(R.id.load_btn);
		loadBtn.setOnClickListener(this);
		achiBtn = findViewById(R.id.achi_btn);
		achiBtn.setOnClickListener(this);
		exitBtn = findViewById(R.id.exit_btn);
		exitBtn.setOnClickListener(this);

		//ADMOB 
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
	}

	@Override
	public void onClick(View view) {
		if (view == newBtn) {
			// The menu stays beneath each screen it starts, so going back returns here.
			startActivity(new Intent(this, ChooseDifficultyActivity.class));
		}
		else if (view == loadBtn) {
			startActivity(new Intent(this, LoadGameActivity.class));
		}
		else if (view == achiBtn) {
			startActivity(new Intent(this, AchievementsActivity.class));
		}
		else if (view == exitBtn) {
			// Exit finishes only this activity; any other activities still on the back stack
			// remain.
			finish();
		}
	}

}
