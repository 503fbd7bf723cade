/*
 * Lists three save slots and labels each by whether its file reads back as a Game. Tapping a slot
 * marks it as the current slot and opens GameActivity.
 */
package com.valderix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class LoadGameActivity extends Activity implements View.OnClickListener {
	TextView[] save;
	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);

		title = findViewById(R.id.title);
		title.setText(R.string.load_game);
		
		save = new TextView[3];
		save[0] = findViewById(R.id.save1);
		save[0].setOnClickListener(this);
		save[1] = findViewById(R.id.save2);
		save[1].setOnClickListener(this);
		save[2] = findViewById(R.id.save3);
		save[2].setOnClickListener(this);

		// Any read failure, a missing file included, shows the no-save label for that slot.
		for (int i=0;i<3;i++) {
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
	public void onClick(View view) {
		for (int i=0;i<3;i++) {
			if (view == save[i]) {
				try (FileInputStream file = openFileInput("data" + i + ".save");
						ObjectInputStream objectStream = new ObjectInputStream(file)) {
					Game game = (Game) objectStream.readObject();
					
					if (game != null) {
						// The slot is set only for a non-null Game, but GameActivity starts either
						// way. A failed read just closes this screen.
						Game.setGameSlot(i);
					}
					
					startActivity(new Intent(this, GameActivity.class));
					finish();
				} catch (Exception e) {
					finish();
				}
			}
		}
	}
}
