/*
 * A yes/no prompt that shows the "Question" extra, uses the short layout when "Short" is true, and
 * returns RESULT_OK for yes.
 */
package com.valderix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class QuestionActivity extends Activity implements View.OnClickListener {

	private Button yes;
	private Button no;
	private TextView question;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getIntent().getBooleanExtra("Short", false))
			setContentView(R.layout.activity_question_short);
		else
			setContentView(R.layout.activity_question);
		
		yes = findViewById(R.id.yes_btn);
		yes.setOnClickListener(this);
		no = findViewById(R.id.no_btn);
		no.setOnClickListener(this);
		
		question = findViewById(R.id.question);
		question.setText(getIntent().getStringExtra("Question"));
		
	}

	@Override
	public void onClick(View view) {
		if(view == yes)
			setResult(RESULT_OK);
		else
			setResult(RESULT_CANCELED);
		finish();
	}

}
