/*
 * Shows three save slots, each labelled by whether its file still reads back as a Game. Tapping a
 * slot stores its index in number and asks for confirmation through QuestionActivity with request
 * code 1. On a yes, it writes a fresh Game built from this activity's own "Difficulty" extra
 * (default 1) into that slot's file, records the slot with Game.setGameSlot and moves on to
 * GameActivity. The index in number is the only state carried between the click and the result.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class NewGameActivity extends Activity implements View.OnClickListener {

	/**
	 * Index of the slot picked by the last click, or -1 when none is pending; onActivityResult
	 * uses it to name the file to write.
	 */
	int number;
	TextView save[];
	TextView title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		number = -1;
		setContentView(R.layout.activity_save);
		
		title = findViewById(R.id.title);
		title.setText(R.string.new_game);
		save = new TextView[3];

		save[0] = findViewById(R.id.save1);
		save[0].setOnClickListener(this);
		save[1] = findViewById(R.id.save2);
		save[1].setOnClickListener(this);
		save[2] = findViewById(R.id.save3);
		save[2].setOnClickListener(this);

		// Slot i maps to file "data" + i + ".save", so slot 0 is data0.save but is labelled "save
		// 1". A missing file, a broken stream or a failed cast all fall to the catch and show
		// no_save.
		for (int i = 0; i < 3; i++) {
			try (FileInputStream file = openFileInput("data" + i + ".save");
					ObjectInputStream objectStream = new ObjectInputStream(file)) {
				Game game = (Game) objectStream.readObject();
				save[i].setText(getString(R.string.save) + " " + (i + 1));
			} catch (Exception e) {
				save[i].setText(R.string.no_save);
			}
		}
	}		

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			// Any answer other than yes (or a result with no pending slot) takes the else branch
			// and clears the picked slot.
			if (resultCode == RESULT_OK && number > -1) {
				try (FileOutputStream file = openFileOutput("data" + number
							+ ".save", MODE_PRIVATE);
						ObjectOutputStream objectStream = new ObjectOutputStream(
							file)) {
					objectStream.reset();
					// The difficulty comes from the intent that launched this activity, not from
					// the confirmation result, so it must be set by whoever opened the new-game
					// screen.
					Game game = new Game(getIntent().getIntExtra("Difficulty",1));
					objectStream.writeObject(game);
					Game.setGameSlot(number);

					Intent intent = new Intent(this,GameActivity.class);
					startActivity(intent);
					// Finishing removes this screen from the back stack, so backing out of the
					// game does not return to slot selection.
					finish();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} else
				number = -1;
		}
	}
	
	@Override
	public void onClick(View view) {
		for(int i=0;i<3;i++) {
			// Views are matched by identity against the three stored slot views.
			if(view==save[i]) {
				number = i;

				Intent intent = new Intent(this, QuestionActivity.class);
				intent.putExtra("Question", getString(R.string.question_new));
				// "Short" makes QuestionActivity use its short layout.
				intent.putExtra("Short",true);
				startActivityForResult(intent, 1);
			}
		}
	}

}
