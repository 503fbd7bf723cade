/*
 * Shows the text passed in the "Information" extra and closes when the OK button is tapped.
 */
package com.valderix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InformationActivity extends Activity implements View.OnClickListener {
	private Button ok;
	private TextView information;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (getIntent().getBooleanExtra("Short", false)) {
			setContentView(R.layout.activity_information);
		}
		else {
			setContentView(R.layout.activity_information);
		}
		
		ok = findViewById(R.id.ok_btn);
		ok.setOnClickListener(this);
		
		information = findViewById(R.id.information);
		information.setText(getIntent().getStringExtra("Information"));
	}

	@Override
	public void onClick(View view) {
		// Finishing returns to the activity that started this one, without setting any result.
		finish();
	}

}
